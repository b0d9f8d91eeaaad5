package app.net;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;

import models.ScoreEntry;

/**
 * Values the screens share: the page the web screen shows, the score card's lists, the user
 * messages, and small helpers for logging, the network state, input checks and the device id.
 */
public class AppConfig {
    public static String webUrl;
    public static String webTitle;
    public static boolean todayMatchActive = false;
    public static final String highlightColor = "#135841";

    public static ArrayList<ScoreEntry> myFrontScores = new ArrayList<>();
    public static ArrayList<ScoreEntry> myBackScores = new ArrayList<>();
    public static ArrayList<ScoreEntry> oppFrontScores = new ArrayList<>();
    public static ArrayList<ScoreEntry> oppBackScores = new ArrayList<>();

    public static final String networkErrorMessage = "No internet connection. Please check your network and try again.";

    public static final String errorMessage = "Something went wrong. Please try again.";

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    /**
     * True only when there is an active network and it is connected.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * A mobile number is exactly ten digits.
     */
    public static boolean isValidMobile(String mobile) {
        return mobile != null && mobile.matches("\\d{10}");
    }

    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus == null) {
            focus = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * The device id the league server records for this device.
     */
    public static String getDeviceInfo(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
