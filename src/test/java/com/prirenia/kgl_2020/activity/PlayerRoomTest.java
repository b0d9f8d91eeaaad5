package com.prirenia.kgl_2020.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.prirenia.kgl_2020.LeagueServerTest;
import com.prirenia.rpgl_2023.R;

import app.net.AppConfig;
import app.net.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlayerRoomTest extends LeagueServerTest {

    /** Logged in with this number: the home screen's "Player room" logs in again and opens the room. */
    static NewPlayersRoomActivity openRoom(String phone) {
        AppPrefs prefs = new AppPrefs(RuntimeEnvironment.getApplication());
        // The login flag and number are saved before the tap, so "Player room" logs in again with
        // this number and goes straight to the room.
        prefs.setLoginFlagPlayer("true");
        prefs.setPlayerPhoneno(phone);
        Intent next = PlayerLoginTest.tapPlayerRoom();
        assertEquals(NewPlayersRoomActivity.class.getName(), next.getComponent().getClassName());
        NewPlayersRoomActivity room = Robolectric.buildActivity(NewPlayersRoomActivity.class, next).setup().get();
        ViewPager pager = room.findViewById(R.id.view_value);
        waitFor("the hole pages", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 18);
        // Running the main thread's pending work lets the pager finish setting up its pages before
        // tests read them.
        shadowOf(Looper.getMainLooper()).idle();
        return room;
    }

    static String text(NewPlayersRoomActivity room, int id) {
        return text(room.getWindow().getDecorView(), id);
    }

    /** What the page of the pager's position shows. */
    static String card(NewPlayersRoomActivity room, int position) {
        ViewPager pager = room.findViewById(R.id.view_value);
        // Each field is read from the view of the fragment the adapter returns for this position.
        View p = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(position).getView();
        StringBuilder b = new StringBuilder();
        for (int id : new int[] {R.id.tv_hole_no, R.id.tv_par, R.id.tv_stroke_index, R.id.tv_pace, R.id.tv_my_team, R.id.tv_my_status,
                R.id.tv_my_p1, R.id.tv_my_p2, R.id.tv_opp_team, R.id.tv_opp_status, R.id.tv_opp_p1, R.id.tv_opp_p2})
            b.append(b.length() == 0 ? "" : " | ").append(text(p, id));
        return b.toString();
    }

    /** The hole number shown on the current page. */
    static String hole(NewPlayersRoomActivity room) {
        // Idling first lets a page change that is still pending take effect before getCurrentItem
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = room.findViewById(R.id.view_value);
        // split takes a regex, so the pipe is escaped.
        return card(room, pager.getCurrentItem()).split(" \\| ")[0];
    }

    static void pick(NewPlayersRoomActivity room, int arrow, int cell) {
        room.findViewById(arrow).performClick();
        // The latest popup window is the one the arrow click just opened.
        GridView grid = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.grid);
        // The click carries the bound cell view, its position and an id of 0.
        grid.performItemClick(grid.getAdapter().getView(cell, null, grid), cell, 0);
    }

    @Test
    public void roomShowsBothPairsPointsOfTheMembersGameHoleByHole() {
        NewPlayersRoomActivity room = openRoom("9800000101");
        assertEquals("Fairway Eagles 2 UP thru 14", text(room, R.id.tv_result_txt1));
        assertEquals("Fairway Eagles: Rohan Sharma & Vikram Verma, 48 points", text(room, R.id.tv_result_txt2));
        assertEquals("Birdie Kings: Ajay Sen & Bimal Malhotra, 48 points", text(room, R.id.tv_result_txt3));
        assertEquals("Hole 1 | Par 4 | Stroke index 7 | 14 min (finish by 0:14 after tee-off) | Fairway Eagles | 1 DN"
                + " | Rohan Sharma  0 pts  net 6 * | Vikram Verma  2 pts  net 4 * | Birdie Kings | 1 UP"
                + " | Ajay Sen  3 pts  net 3 * | Bimal Malhotra  3 pts  net 3", card(room, 0));
        assertEquals("Hole 14 | Par 4 | Stroke index 6 | 14 min (finish by 3:13 after tee-off) | Fairway Eagles | 2 UP"
                + " | Rohan Sharma  2 pts  net 4 * | Vikram Verma  1 pts  net 5 * | Birdie Kings | 2 DN"
                + " | Ajay Sen  2 pts  net 4 * | Bimal Malhotra  2 pts  net 4", card(room, 13));
    }

    @Test
    public void tabsHolePickersAndArrowsMoveBetweenTheHolesInOrder() {
        NewPlayersRoomActivity room = openRoom("9800000101");
        // Tab 1 starts at hole 1 and tab 2 at hole 10. The left arrow does nothing on hole 1, and
        // the right arrow moves from 10 to 11.
        room.findViewById(R.id.ll_tab1).performClick();
        assertTrue(card(room, 0), card(room, 0).startsWith("Hole 1 | Par 4 | Stroke index 7 |"));
        assertEquals("Hole 1", hole(room));
        room.findViewById(R.id.img_left_arrow).performClick();
        assertEquals("Hole 1", hole(room));
        room.findViewById(R.id.ll_tab2).performClick();
        assertEquals("Hole 10", hole(room));
        assertTrue(card(room, 9), card(room, 9).startsWith("Hole 10 | Par 4 | Stroke index 8 |"));
        room.findViewById(R.id.img_right_arrow).performClick();
        assertEquals("Hole 11", hole(room));

        room.findViewById(R.id.ll_tab1).performClick();
        // In tab 2's grid, cell n opens hole 10 + n even while tab 1 is selected: cell 0 gives
        // hole 10 and cell 8 gives hole 18. The right arrow stays on 18, and tab 1's cell 2 gives
        // hole 3.
        pick(room, R.id.tv_drop_down_tab2, 0);
        assertEquals("Hole 10", hole(room));
        assertEquals("Hole 10", text(room, R.id.tv_show_hole));
        pick(room, R.id.tv_drop_down_tab2, 8);
        assertEquals("Hole 18", hole(room));
        room.findViewById(R.id.img_right_arrow).performClick();
        assertEquals("Hole 18", hole(room));
        pick(room, R.id.tv_drop_down_tab1, 2);
        assertEquals("Hole 3", hole(room));
    }

    @Test
    public void iAmWaitingIsAnsweredAndRefreshShowsItInTheUpdateLog() {
        NewPlayersRoomActivity room = openRoom("9800000103");
        // This player's room opens on hole 13.
        assertEquals("Hole 13", hole(room));
        room.findViewById(R.id.tv_iam_waiting).performClick();
        waitFor("the answer", () -> "The marshal knows you are waiting at hole 13.".equals(ShadowToast.getTextOfLatestToast()));

        room.findViewById(R.id.img_Refresh).performClick();
        // The new log entry starts with a time that is not fixed, so only its end is compared. It
        // follows the one earlier entry, making two in all.
        waitFor("the new update", () -> text(room, R.id.tv_last_updated_text).endsWith("Suresh Iyer (Fairway Eagles) is waiting at hole 13"));
        room.findViewById(R.id.tv_last_updated_text).performClick();
        ListAdapter log = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter();
        assertEquals(2, log.getCount());
        assertEquals("09:31 Hole 12 scores entered by the marker", log.getItem(0));
        assertTrue(log.getItem(1).toString().endsWith(" Suresh Iyer (Fairway Eagles) is waiting at hole 13"));
        // A refresh keeps all 18 hole pages.
        assertEquals(18, ((ViewPager) room.findViewById(R.id.view_value)).getAdapter().getCount());
    }

    @Test
    public void refreshReloadsTheGameTheRoomWasOpenedOn() {
        // openRoom is run only to save a logged-in player. The room checked below is built from
        // its own intent for match 6, game1.
        openRoom("9800000103");
        Intent game1 = new Intent(RuntimeEnvironment.getApplication(), NewPlayersRoomActivity.class)
                .putExtra("page", "Adapter").putExtra("match_id", "6").putExtra("game_id", "game1");
        NewPlayersRoomActivity room = Robolectric.buildActivity(NewPlayersRoomActivity.class, game1).setup().get();
        waitFor("game 1", () -> "Fairway Eagles 2 UP thru 14".equals(text(room, R.id.tv_result_txt1)));
        room.findViewById(R.id.img_Refresh).performClick();
        // The reload is taken as finished once the latest dialog is no longer showing. The header
        // must still show game1's result.
        waitFor("the reload", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Fairway Eagles 2 UP thru 14", text(room, R.id.tv_result_txt1));
    }

    @Test
    public void gameButtonsAndPinPositionOpenTheWebScreen() {
        NewPlayersRoomActivity room = openRoom("9800000103");
        int[] buttons = {R.id.game_1, R.id.game_2, R.id.game_3, R.id.game_4, R.id.game_5};
        for (int g = 1; g <= 5; g++) {
            room.findViewById(buttons[g - 1]).performClick();
            // Button g opens the score card of game g in match 6: the intent carries the title and
            // the address, and the web screen shows the one and loads the other.
            assertEquals("Score card http://league.example/LEAGUE2023/scorecard/score_card.php?match_id=6&game_id=game" + g,
                    loadedPage(room));
        }
        room.findViewById(R.id.tv_pin_position).performClick();
        assertEquals("Pin Position http://league.example/LEAGUE2023/pin_position.php?match_id=6", loadedPage(room));
    }

    /** The title and address of the web screen the room started last. */
    static String loadedPage(NewPlayersRoomActivity room) {
        Intent next = shadowOf(room).getNextStartedActivity();
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
        return ((TextView) web.findViewById(R.id.tv_HeaderTitle)).getText() + " "
                + shadowOf((WebView) web.findViewById(R.id.web_content)).getLastLoadedUrl();
    }

    @Test
    public void withoutNetworkRefreshAndIAmWaitingShowTheNoNetworkToast() {
        NewPlayersRoomActivity room = openRoom("9800000103");
        // Clearing the active network makes both taps below fail locally.
        shadowOf((ConnectivityManager) room.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        room.findViewById(R.id.img_Refresh).performClick();
        assertEquals(AppConfig.networkErrorMessage, ShadowToast.getTextOfLatestToast());
        // Resetting the toasts keeps the second assertion from passing on the first tap's toast.
        ShadowToast.reset();
        room.findViewById(R.id.tv_iam_waiting).performClick();
        assertEquals(AppConfig.networkErrorMessage, ShadowToast.getTextOfLatestToast());
        // The offline refresh left the 18 pages in place.
        assertEquals(18, ((ViewPager) room.findViewById(R.id.view_value)).getAdapter().getCount());
    }
}
