/*
 * Performs one HTTP request on a background thread through NetworkUtils and reports the response
 * text to a ResultListener on the main thread. The constructor that takes a parameter list makes
 * it a POST to the action; the other two make it a GET. A listener must be set before execute,
 * since onPostExecute calls it without a null check. A progress dialog appears in onPreExecute
 * only when the progress message is non-empty, and it is dismissed after the listener returns.
 */
package app.net;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import cz.msebera.android.httpclient.NameValuePair;

import java.util.List;

public class ServerRequestTask extends AsyncTask<String, Void, String> {
    private Context context;
    private String action = "";
    private List<NameValuePair> params = null;
    private String progressMessage = "";
    private ProgressDialog progressDialog;
    private ResultListener listener;

    public interface ResultListener {
        public void onSuccess(String result);
        public void onFailure(String result);
    }

    /**
     * a single listener for this async task
     * @param listener
     */
    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    public ServerRequestTask(Context context) {
        this.context = context;
    }

    public ServerRequestTask(Context context, String action) {
        this.context = context;
        this.action = action;
    }

    public ServerRequestTask(Context context, String action,  List<NameValuePair> params) {
        this.context = context;
        this.action = action;
        this.params = params;
    }

    @Override
    protected String doInBackground(String... params) {
        String result = null;
        // A non-null list, even an empty one, selects POST.
        if (this.params != null) {
            result = NetworkUtils.post(context, action, this.params);
        } else {
            result = NetworkUtils.get(context, action);
        }
        return result;
    }

    @Override
    protected void onPostExecute(String result) {
        Log.d("result----", String.valueOf(result).concat(">>>"));
        // notify the callback
        if (result != null && !result.equals("")) {
            listener.onSuccess(result);
        } else {
            listener.onFailure(result);
        }

        // dismiss the dialog if User have set progress message
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onPreExecute() {
        // show a normal progress dialog while processing your request
        if (progressMessage != null && !progressMessage.equals("")) {
            progressDialog = ProgressDialog.show(context, "", progressMessage);
        }
        super.onPreExecute();
    }
}
