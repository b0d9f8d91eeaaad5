/*
 * Shows the signed-in member's play-along scorecard page inside an in-app WebView. The screen also
 * has a tinted status bar and a header with a back arrow. onCreate inflates the layout and then
 * calls setupViews, which reads the stored screen size and the member id from AppPrefs. The page
 * is requested only when a connected network is found; otherwise a long toast shows the configured
 * network error message. Links followed inside the page are kept in the same WebView by the inner
 * client.
 */
package com.prirenia.kgl_2020.activity;

import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.prirenia.rpgl_2023.R;

import app.net.ActivityHook;
import app.net.AppConfig;
import app.net.AppPrefs;

public class PlayAlongActivity extends FragmentActivity {

    public int screenWidth;
    public int screenHeight;
    Typeface regularFont;
    Typeface boldFont;
    AppPrefs session;
    Boolean initialized = true;

    /**
     * Returns false when the ConnectivityManager reports no active network (null). Otherwise it
     * returns whether that active network is connected.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager)
                getSystemService(getApplicationContext().CONNECTIVITY_SERVICE);

        NetworkInfo ni = cm.getActiveNetworkInfo();
        if (ni == null) {
            // There are no active networks.
            return false;
        } else
            return ni.isConnected();
    }

    public void setupViews() {
        ActivityHook statusBarTinter = new ActivityHook();
        statusBarTinter.notifyActivity(this,AppConfig.highlightColor);
        session = new AppPrefs(getApplicationContext());
        // Device dimensions are stored as strings, so parseInt throws NumberFormatException if a
        // stored value is not numeric.
        screenHeight=Integer.parseInt(session.getDeviceHeight());
        screenWidth=Integer.parseInt(session.getDeviceWidth());
        regularFont =  Typeface.createFromAsset(getAssets(), "fonts/regular.ttf");
        boldFont =  Typeface.createFromAsset(getAssets(), "fonts/bold.ttf");
        TextView tv_HeaderTitle=(TextView)findViewById(R.id.tv_HeaderTitle);
        ImageView img_HeaderBack=(ImageView)findViewById(R.id.img_HeaderBack);
        tv_HeaderTitle.setText("Play Along");
        tv_HeaderTitle.setTypeface(regularFont);
        // The left padding is 3% of the stored width using integer division. For example, a width
        // of 1080 gives 3*1080/100 = 32 px.
        img_HeaderBack.setPadding(3*screenWidth/100,0, 0,0);
        img_HeaderBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });

        if(isNetworkConnected())
        {
            WebView webView = (WebView) findViewById(R.id.web_content);
            webView.setWebViewClient(new InAppWebViewClient());
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDisplayZoomControls(true);
            webView.getSettings().setJavaScriptEnabled(true);
            // Clearing history and the cache, including disk files because of true, means the page
            // is fetched anew on each setup.
            webView.clearHistory();
            webView.clearCache(true);
            // The stored member id is appended as the member_id query parameter, so the page is
            // specific to the signed-in member.
            webView.loadUrl("https://league.example/RPGL2023/scorecard/play_along.php?member_id="+session.getPlayerMemberId());
        }
        else
        {
            Toast.makeText(this, AppConfig.networkErrorMessage, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupViews must run after setContentView, because its findViewById calls look inside
        // this layout.
        setContentView(R.layout.activity_copd);
        setupViews();
    }

    // Keeps followed links inside the WebView.
    private class InAppWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true tells the WebView the host has handled it.
            // Navigation therefore stays in the app instead of going to an external browser.
            view.loadUrl(url);
            return true;
        }
    }

}
