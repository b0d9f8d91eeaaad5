package com.prirenia.kgl_2020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.prirenia.kgl_2020.activity.ResultDetailsFromSchedule;
import com.prirenia.rpgl_2023.R;

import java.util.function.BooleanSupplier;

import league.LeagueServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;

/**
 * Base of the tests that reach the league server stand-in: it is started once per JVM, and its
 * state is reloaded from the data file before each test.
 */
public abstract class LeagueServerTest {

    @BeforeClass
    public static void startLeagueServer() {
        LeagueServer.start();
    }

    @Before
    public void resetLeague() throws Exception {
        LeagueServer.reload();
    }

    /**
     * Runs the main looper until the condition holds, failing after 20 seconds.
     */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * The view under root showing exactly this text, or null.
     */
    public static TextView viewWithText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = viewWithText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Waits until the activity starts another, checks that it is the screen, and sets it up.
     */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        waitFor("a screen started by " + from.getClass().getSimpleName(),
                () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    public static ListView loaded(ListView list) {
        waitFor("the list", () -> list.getAdapter() != null);
        return list;
    }

    /**
     * The five games a match's details screen shows, once loaded and laid out with every game open.
     */
    public static ExpandableListView games(ResultDetailsFromSchedule details) {
        ExpandableListView games = details.findViewById(R.id.list_group_result);
        waitFor("the games", () -> games.getExpandableListAdapter().getGroupCount() == 5 && shownGame(games) != null);
        for (int i = 0; i < 5; i++) {
            assertTrue("game " + (i + 1) + " stands open", games.isGroupExpanded(i));
        }
        return games;
    }

    /**
     * The first game, with its players and score, among the rows the list shows, or null.
     */
    public static View shownGame(ExpandableListView games) {
        for (int i = 0; i < games.getChildCount(); i++) {
            View row = games.getChildAt(i);
            if (row.findViewById(R.id.tv_team1_players) != null && !text(row, R.id.tv_team1_score).isEmpty()) {
                return row;
            }
        }
        return null;
    }
}
