/*
 * Tests the home screen under Robolectric against LeagueServer's data: the greeting, the menu
 * grid, the live-score slider with its dots, the intro overlay, the update and exit dialogs,
 * logout, and how the buttons behave without a network. Each test starts a fresh home through
 * startHome, which waits until the slider has pages, so the asserts that follow can read it
 * directly. Slider pages are built through the pager adapter itself. Dialog buttons are pressed
 * through press, which also idles the main looper so the work a click posts has finished before
 * the asserts run. Several tests edit LeagueServer.data before starting a home to steer what the
 * server answers.
 */
package com.prirenia.kgl_2020.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.prirenia.kgl_2020.LeagueServerTest;
import com.prirenia.rpgl_2023.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.net.AppConfig;
import app.net.AppPrefs;
import league.LeagueServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The home screen: its start, the live-score slider, the menu and buttons, the dialogs.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends LeagueServerTest {

    /**
     * Other test classes use this too. It returns only once the slider's adapter has at least one
     * page, so server data with no live match would keep the wait from succeeding.
     */
    static MainActivity startHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager slider = main.findViewById(R.id.vp_slider);
        waitFor("the live matches", () -> slider.getAdapter().getCount() > 0);
        return main;
    }

    /**
     * Builds the page at the position through the adapter into a throwaway FrameLayout instead of
     * reading the pager's children, so pages that are not laid out can be read as well. The cast
     * assumes instantiateItem returns the page view itself.
     */
    static View sliderPage(MainActivity main, int position) {
        PagerAdapter adapter = ((ViewPager) main.findViewById(R.id.vp_slider)).getAdapter();
        return (View) adapter.instantiateItem(new FrameLayout(main), position);
    }

    /**
     * Idling the main looper after the click runs whatever the button posted, such as closing the
     * dialog or starting an activity, before the caller asserts.
     */
    static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startShowsTheGreetingTheMenuAndTodaysMatchesAndRecordsTheDevice() throws Exception {
        MainActivity main = startHome();
        assertEquals("Welcome to Fairway Golf League", text(main.getWindow().getDecorView(), R.id.tv_show_msg));
        // The grid holds ten menu cells; the slider and the dot row hold three each, one dot per
        // slider page.
        assertEquals(10, ((GridView) main.findViewById(R.id.grid_home)).getAdapter().getCount());
        assertEquals(3, ((ViewPager) main.findViewById(R.id.vp_slider)).getAdapter().getCount());
        assertEquals(3, ((ViewGroup) main.findViewById(R.id.ll_dots)).getChildCount());
        View live = sliderPage(main, 0);
        assertEquals("Fairway Eagles", text(live, R.id.tv_team_one));
        assertEquals("Birdie Kings", text(live, R.id.tv_team_two));
        // The first page shows its match's two teams and the score as two numbers around a dash.
        assertEquals("2 - 3", text(live, R.id.tv_result_score));
        // The device record arrives through a separate request, so the test waits for the server's
        // devices list to fill. It then compares the first entry's id with the id kept in
        // preferences.
        waitFor("the tracking log", () -> LeagueServer.data.optJSONArray("devices").length() > 0);
        JSONObject device = LeagueServer.data.getJSONArray("devices").getJSONObject(0);
        assertEquals(new AppPrefs(main).getDeviceId(), device.optString("device_id"));
    }

    @Test
    public void firstVisitShowsTheIntroOnceAndGotItDismissesIt() {
        MainActivity main = startHome();
        // The intro appears after a delay, so the looper is advanced 600 ms before looking for its
        // button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        View gotIt = viewWithText(main.getWindow().getDecorView(), "GOT IT");
        assertTrue(gotIt instanceof Button);
        assertTrue(viewWithText(main.getWindow().getDecorView(),
                "Welcome to RPGL 2023. Stay updated on live screen") != null);
        gotIt.performClick();
        assertNull(viewWithText(main.getWindow().getDecorView(), "GOT IT"));

        // A second home in the same test shows no intro, so the earlier dismissal outlives the
        // first activity.
        MainActivity again = startHome();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertNull(viewWithText(again.getWindow().getDecorView(), "GOT IT"));
    }

    @Test
    public void aNewerVersionAsksToUpdateAndAMandatoryOneCannotBeDismissed() throws Exception {
        // Raising the server's current version above the app's makes the home offer an update.
        // Without the mandatory flag the dialog is cancelable, and the negative button only closes
        // it, leaving the home running.
        JSONObject version = LeagueServer.data.getJSONObject("app_version");
        version.put("current_app_version", "2.10");
        MainActivity main = startHome();
        waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog optional = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Update is available. Do you want to update?",
                ((TextView) optional.findViewById(android.R.id.message)).getText().toString());
        assertTrue(shadowOf(optional).isCancelable());
        press(optional, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(optional.isShowing());
        assertFalse(main.isFinishing());

        // Changing the same JSON object in place makes the update mandatory for the next home. The
        // wait skips the earlier dialog by comparing identity.
        version.put("mandatory", "Yes");
        MainActivity forced = startHome();
        waitFor("the mandatory dialog", () -> ShadowDialog.getLatestDialog() != optional
                && ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog mandatory = (AlertDialog) ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(mandatory).isCancelable());
        // The positive button of the mandatory dialog opens the store listing through the intent's
        // data and finishes the home, so the app cannot be used without updating.
        press(mandatory, DialogInterface.BUTTON_POSITIVE);
        Intent store = shadowOf(forced).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.prirenia.rpgl_2023",
                store.getData().toString());
        assertTrue(forced.isFinishing());
    }

    @Test
    public void theRefreshImageAndTheNoResultTextReloadTheSlider() throws Exception {
        MainActivity main = startHome();
        ViewPager slider = main.findViewById(R.id.vp_slider);
        PagerAdapter first = slider.getAdapter();
        // A refresh replaces the slider's adapter, so the wait compares adapters by identity;
        // counting pages alone could not tell old from new.
        main.findViewById(R.id.iv_Livescore_refresh).performClick();
        waitFor("a new slider", () -> slider.getAdapter() != first);
        assertEquals(3, slider.getAdapter().getCount());

        // Moving every match with day 0 to day -1 leaves the server no day-0 match. The next
        // refresh then shows the no-result text and hides the slider.
        for (int i = 0; i < LeagueServer.data.getJSONArray("matches").length(); i++) {
            JSONObject match = LeagueServer.data.getJSONArray("matches").getJSONObject(i);
            if (match.optInt("day") == 0) {
                match.put("day", -1);
            }
        }
        main.findViewById(R.id.iv_Livescore_refresh).performClick();
        TextView noResult = main.findViewById(R.id.tv_no_result_score);
        // The wait also needs the progress dialog closed, so the request has finished before the
        // slider's visibility is checked.
        waitFor("the no-result text", () -> noResult.getVisibility() == View.VISIBLE && !main.progressDialog.isShowing());
        assertEquals(View.GONE, slider.getVisibility());
        // After LeagueServer.reload, a tap on the no-result text loads the slider again with the
        // three pages it had at the start.
        LeagueServer.reload();
        noResult.performClick();
        waitFor("the slider again", () -> slider.getVisibility() == View.VISIBLE);
        assertEquals(3, slider.getAdapter().getCount());
    }

    @Test
    public void aSliderPageOpensTheMatchDetailsWithItsGames() {
        MainActivity main = startHome();
        // Tapping the first page starts the match details screen. Its extras carry the match id
        // and a label starting with "Live: ", and that same intent then builds the details screen
        // so its first game group can be checked.
        sliderPage(main, 0).performClick();
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(ResultDetailsFromSchedule.class.getName(), details.getComponent().getClassName());
        assertEquals("6", details.getStringExtra("ID"));
        assertTrue(details.getStringExtra("text2").startsWith("Live: "));
        ResultDetailsFromSchedule screen = Robolectric.buildActivity(ResultDetailsFromSchedule.class, details)
                .setup().get();
        assertEquals("Game No 1", games(screen).getExpandableListAdapter().getGroup(0));
    }

    @Test
    public void theMenuShowsItsLabelsAndRoutesEveryCodeToItsScreen() {
        MainActivity main = startHome();
        GridView grid = main.findViewById(R.id.grid_home);
        List<String> labels = new ArrayList<>();
        List<String> opened = new ArrayList<>();
        // Each cell is built from the adapter and clicked in turn, and the started intent is read
        // after every click. This pairs each label with exactly the screen its own click opened.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            labels.add(text(cell, R.id.tv_item));
            grid.performItemClick(cell, i, 0);
            Intent next = shadowOf(main).getNextStartedActivity();
            // In-app screens are recorded by short class name with the package removed. An intent
            // without a component is recorded by its data URI instead.
            opened.add(next.getComponent() != null ? next.getComponent().getShortClassName()
                    .replace("com.prirenia.kgl_2020.activity", "") : next.getDataString());
        }
        // Labels may contain line breaks, and the last cell shows the app version instead of a
        // screen name.
        assertEquals(Arrays.asList("About", "Copd", "Committee", "Sponsors", "Owners &\nTeams", "Statistics",
                "Notifications", "Referee &\nMarshall", "Reserve\nPlayers", "Version:\n2.03"), labels);
        assertEquals(Arrays.asList(".WebViewActivity", ".WebViewActivity", ".CommitteeActivityNew",
                ".SponsorsActivity", ".OwnerScreenNewActivity", ".StatisticsActivity", ".NotificationList",
                ".MarshalAndRefreeActivity", ".ReservePlayerActivity",
                "https://play.google.com/store/apps/details?id=com.prirenia.rpgl_2023"), opened);
    }

    @Test
    public void awardsOpensTheAwardsPageAndBackAsksBeforeExit() {
        MainActivity main = startHome();
        main.findViewById(R.id.ll_gt_awards).performClick();
        // The awards button opens an external page through the intent's data, not an activity of
        // the app.
        assertEquals("https://league.example/awards", shadowOf(main).getNextStartedActivity().getDataString());

        // Back on the home asks before exiting; pressing the positive button finishes the
        // activity.
        main.onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you want to exit?", ((TextView) exit.findViewById(android.R.id.message)).getText().toString());
        press(exit, DialogInterface.BUTTON_POSITIVE);
        assertTrue(main.isFinishing());
    }

    @Test
    public void logoutClearsTheSessionAndReloadsTheHome() {
        // Preferences written before the home starts make it greet the logged-in member by name.
        AppPrefs prefs = new AppPrefs(RuntimeEnvironment.getApplication());
        prefs.setPlayerMemberName("Rohan Sharma");
        prefs.setPlayerPhoneno("9800000101");
        prefs.setLoginFlag("true");
        prefs.setLoginFlagPlayer("true");
        prefs.setCaptainTeamId("1");
        MainActivity main = startHome();
        TextView greeting = main.findViewById(R.id.tv_show_msg);
        assertEquals("Welcome, Rohan Sharma", greeting.getText().toString());

        viewWithText(main.getWindow().getDecorView(), "Logout").performClick();
        // Confirming the logout resets each session preference at once, to an empty string or
        // "false". The greeting only changes back after the home reloads, so that check waits.
        press((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("Logout successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("", prefs.getPlayerMemberName());
        assertEquals("", prefs.getPlayerPhoneno());
        assertEquals("false", prefs.getLoginFlag());
        assertEquals("false", prefs.getLoginFlagPlayer());
        assertEquals("", prefs.getCaptainTeamId());
        waitFor("the greeting of a guest", () -> greeting.getText().toString().equals("Welcome to Fairway Golf League"));
    }

    @Test
    public void withoutANetworkTheButtonsOnlyToast() {
        MainActivity main = startHome();
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, each of the six buttons must show the network error toast and
        // start nothing. The toast is reset before each button so an older toast cannot pass the
        // assert, and the button's name labels any failure.
        shadowOf(cm).setActiveNetworkInfo(null);
        for (String button : new String[]{"Captain room", "Player room", "Results", "Schedule", "Leader board",
                "Play along"}) {
            ShadowToast.reset();
            viewWithText(main.getWindow().getDecorView(), button).performClick();
            assertEquals(button, AppConfig.networkErrorMessage, ShadowToast.getTextOfLatestToast());
            assertNull(button, shadowOf(main).getNextStartedActivity());
        }
    }
}
