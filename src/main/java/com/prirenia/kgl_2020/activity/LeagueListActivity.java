/*
 * Base for screens that show one list. onCreate sets the subclass's layout, the header title and
 * the back button, then calls load. load posts to the subclass's url with its params through
 * Volley. On a reply, the body is parsed as JSON and given to showList, whose returned row count
 * decides whether the shared empty view shows; a parse failure counts as zero rows. Subclasses
 * supply layout, title, url and showList, may override params, and may call load again to refresh.
 */
package com.prirenia.kgl_2020.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.prirenia.rpgl_2023.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import app.net.ActivityHook;
import app.net.AppConfig;
import app.net.AppPrefs;

/**
 * A screen that shows one list from the league server under the shared header, with the empty
 * view when the list has no rows.
 */
public abstract class LeagueListActivity extends FragmentActivity {
    /**
     * Set in onCreate before load runs, so a params() override can read it.
     */
    AppPrefs prefs;

    protected abstract int layout();

    protected abstract String title();

    protected abstract String url();

    /**
     * Shows the list the response holds and returns its number of rows.
     */
    protected abstract int showList(JSONObject response) throws JSONException;

    /**
     * Returns a new map on each call, so a subclass can add its own keys to super's result.
     */
    protected Map<String, String> params() {
        return new HashMap<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain tv_HeaderTitle, img_HeaderBack and view_empty with its child
        // views, because they are looked up and cast below.
        setContentView(layout());
        new ActivityHook().notifyActivity(this, AppConfig.highlightColor);
        prefs = new AppPrefs(getApplicationContext());
        // The width is stored as text, so it is parsed here.
        int screenWidth = Integer.parseInt(prefs.getDeviceWidth());
        ((TextView) findViewById(R.id.tv_HeaderTitle)).setText(title());
        ImageView back = (ImageView) findViewById(R.id.img_HeaderBack);
        // Left padding is 3% of the screen width in whole pixels: a width of 1080 gives 3240 / 100
        // = 32.
        back.setPadding(3 * screenWidth / 100, 0, 0, 0);
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        load();
    }

    public void load() {
        // When offline, the screen shows a toast and sends no request, so the list and the empty
        // view keep their current state.
        if (!AppConfig.isConnected(this)) {
            Toast.makeText(this, AppConfig.networkErrorMessage, Toast.LENGTH_SHORT).show();
            return;
        }
        StringRequest request = new StringRequest(Request.Method.POST, url(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Stays 0 if the reply is not valid JSON or lacks the expected array.
                int rows = 0;
                try {
                    rows = showList(new JSONObject(response));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                View empty = findViewById(R.id.view_empty);
                // For example, 5 rows hide the empty view and 0 rows show it.
                empty.setVisibility(rows == 0 ? View.VISIBLE : View.GONE);
                ((ImageView) empty.findViewById(R.id.iv_empty_section)).setImageResource(R.drawable.noresult);
                ((TextView) empty.findViewById(R.id.tv_empty_title)).setText("Nothing to show yet !!");
                ((TextView) empty.findViewById(R.id.tv_empty_details)).setText("Lookout for this space for updates");
                // The empty view's redirect link closes the screen.
                empty.findViewById(R.id.tv_empty_redirect).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        finish();
                    }
                });
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or HTTP error only a toast shows; the list and the empty view are
                // not changed.
                Toast.makeText(LeagueListActivity.this, AppConfig.errorMessage, Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley sends this map form-encoded as the POST body.
                return params();
            }
        };
        // Each call creates a new request queue for its one request.
        Volley.newRequestQueue(this).add(request);
    }
}
