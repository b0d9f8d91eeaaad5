package com.prirenia.kgl_2020;

import android.app.Application;
import android.util.DisplayMetrics;

import app.net.AppPrefs;

/**
 * The app's start: stores the display size in pixels, which every screen reads from AppPrefs.
 */
public class LeagueApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        AppPrefs prefs = new AppPrefs(this);
        prefs.setDeviceHeight(String.valueOf(metrics.heightPixels));
        prefs.setDeviceWidth(String.valueOf(metrics.widthPixels));
    }
}
