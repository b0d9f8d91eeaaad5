package com.prirenia.kgl_2020.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prirenia.kgl_2020.LeagueServerTest;

import app.net.AppPrefs;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Steps the captain's tests share: the home screen's buttons, the next screen an activity starts,
 * and the captain's home reached from the home screen's "Captain room" button while logged in.
 */
abstract class CaptainTestBase extends LeagueServerTest {

    /** The view under root showing exactly this text. */
    static TextView viewWithText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = viewWithText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static void tap(Activity activity, String text) {
        TextView view = viewWithText(activity.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text, view);
        view.performClick();
    }

    /** Waits until the activity starts another, checks that it is a cls, and sets it up. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        waitFor("a screen started by " + from.getClass().getSimpleName(),
                () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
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
