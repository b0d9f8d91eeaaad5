/*
 * Opens a page inside the app. After setting the header and back button it checks the network,
 * then loads either the intent's link or AppConfig.webUrl into a WebView. The title and the
 * default URL are static fields, so whichever screen set them last decides what this screen shows.
 */
package com.prirenia.kgl_2020.activity;

import android.os.Bundle;
import android.view.View;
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

/**
 * The app's one web screen, titled AppConfig.webTitle. It loads the intent's "Web_link" when one
 * is given, else AppConfig.webUrl, and follows links in place.
 */
public class WebViewActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_copd);
        new ActivityHook().notifyActivity(this, AppConfig.highlightColor);
        // The stored width is text and is parsed here for the back button's padding.
        int screenWidth = Integer.parseInt(new AppPrefs(getApplicationContext()).getDeviceWidth());
        ((TextView) findViewById(R.id.tv_HeaderTitle)).setText(AppConfig.webTitle);
        ImageView back = (ImageView) findViewById(R.id.img_HeaderBack);
        // Left padding is 3% of the screen width: 1080 gives 32.
        back.setPadding(3 * screenWidth / 100, 0, 0, 0);
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        // When offline, no page is loaded and only a toast shows.
        if (AppConfig.isConnected(this)) {
            String link = getIntent().getStringExtra("Web_link");
            WebView webView = (WebView) findViewById(R.id.web_content);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Loading the link in the same view keeps navigation inside the app; returning
                    // true tells the WebView this call has handled it.
                    view.loadUrl(url);
                    return true;
                }
            });
            // JavaScript is off by default in a WebView and is turned on here for pages that need
            // scripts.
            webView.getSettings().setJavaScriptEnabled(true);
            // The intent's link, when present, takes precedence over the shared default URL.
            webView.loadUrl(link != null ? link : AppConfig.webUrl);
        } else {
            // The header and back button stay usable, so the user can leave the screen.
            Toast.makeText(this, AppConfig.networkErrorMessage, Toast.LENGTH_LONG).show();
        }
    }
}
