package com.prirenia.kgl_2020.activity;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.widget.TextView;

import com.prirenia.kgl_2020.LeagueServerTest;

import app.net.AppPrefs;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Steps the captain's tests share: the home screen's buttons and
 * the captain's home reached from the home screen's "Captain room" button while logged in.
 */
abstract class CaptainTestBase extends LeagueServerTest {

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static void tap(Activity activity, String text) {
        TextView view = viewWithText(activity.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text, view);
        view.performClick();
    }

    /** The captain's home of a captain logged in earlier, through the home screen's "Captain room". */
    static CaptainHomeActivity captainHome(String phone) {
        AppPrefs prefs = new AppPrefs(RuntimeEnvironment.getApplication());
        prefs.setPlayerPhoneno(phone);
        prefs.setLoginFlag("true");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, "Captain room");
        return next(main, CaptainHomeActivity.class);
    }
}
