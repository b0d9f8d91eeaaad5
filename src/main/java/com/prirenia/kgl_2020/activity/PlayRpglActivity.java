/*
 * Shows a static "Play RPGL" screen with no data loading. After its layout is inflated, it tints
 * the status bar and reads the stored screen size. It then fills in the header title and a back
 * arrow that finishes the activity.
 */
package com.prirenia.kgl_2020.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.prirenia.rpgl_2023.R;

import app.net.ActivityHook;
import app.net.AppConfig;
import app.net.AppPrefs;

public class PlayRpglActivity extends FragmentActivity {

    public int screenWidth;
    public int screenHeight;
    AppPrefs session;

    public void setupViews() {
        ActivityHook statusBarTinter = new ActivityHook();
        statusBarTinter.notifyActivity(this,AppConfig.highlightColor);
        session = new AppPrefs(getApplicationContext());
        screenHeight=Integer.parseInt(session.getDeviceHeight());
        screenWidth=Integer.parseInt(session.getDeviceWidth());
        TextView tv_HeaderTitle=(TextView)findViewById(R.id.tv_HeaderTitle);
        ImageView img_HeaderBack=(ImageView)findViewById(R.id.img_HeaderBack);
        tv_HeaderTitle.setText("Play RPGL");
        // The back arrow is inset by 3% of the stored screen width, so 720 px gives 21 px.
        img_HeaderBack.setPadding(3*screenWidth/100,0, 0,0);
        img_HeaderBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    @Override
    public void onBackPressed() {
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated first because setupViews looks up the header views inside it.
        setContentView(R.layout.activity_play_rpgl);
        setupViews();
    }
}
