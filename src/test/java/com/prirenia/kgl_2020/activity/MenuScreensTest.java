/*
 * Tests the screens that the home's menu grid and buttons open, each against the LeagueServer
 * fixture data: the web pages, committee and referee lists, notifications, the leader board, play
 * along, sponsors with their local store, owners and teams, statistics and reserve players. Most
 * screens are reached by starting a home, clicking a grid cell by position and taking the activity
 * it started, so these tests rely on the grid's cell order. Rows are usually read by building them
 * straight from the adapter rather than from laid-out children; only the statistics test needs
 * real layout. The last test checks which screens only show a toast when there is no network.
 */
package com.prirenia.kgl_2020.activity;

import static com.prirenia.kgl_2020.activity.MainActivityTest.startHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.google.android.material.tabs.TabLayout;
import com.prirenia.kgl_2020.LeagueServerTest;
import com.prirenia.rpgl_2023.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.net.AppConfig;
import app.net.AppPrefs;
import database.LiveScoreHelper;
import league.LeagueServer;
import model.GroupItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The screens the home menu and buttons open.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest extends LeagueServerTest {

    /**
     * Taps the home menu cell at the position and starts the screen it asks for.
     */
    static <T extends Activity> T openFromMenu(int position, Class<T> screen) {
        // Each call starts a new home, so the grid is rebuilt every time. Positions follow the
        // cell order checked in the home screen's tests.
        MainActivity main = startHome();
        GridView grid = main.findViewById(R.id.grid_home);
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, 0);
        return next(main, screen);
    }

    /**
     * Builds a view-type-0 holder for every position, binds it and reads the view with the given
     * id. This assumes every row uses type 0.
     */
    static List<String> recyclerTexts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // A new holder for each row keeps one row's bound views from being overwritten by the
            // next.
            RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
            list.getAdapter().bindViewHolder(holder, i);
            texts.add(text(holder.itemView, id));
        }
        return texts;
    }

    @Test
    public void aboutAndCopdOpenTheWebScreenWithTheirTitleAndPage() {
        // Cells 0 and 1 both open the web screen; the cell chosen decides the header title and the
        // page the WebView loads.
        WebViewActivity about = openFromMenu(0, WebViewActivity.class);
        assertEquals("About", text(about.getWindow().getDecorView(), R.id.tv_HeaderTitle));
        assertEquals("http://league.example/api/about_details/about_new.html",
                shadowOf((WebView) about.findViewById(R.id.web_content)).getLastLoadedUrl());
        WebViewActivity copd = openFromMenu(1, WebViewActivity.class);
        assertEquals("Conditions of Play", text(copd.getWindow().getDecorView(), R.id.tv_HeaderTitle));
        assertEquals("http://league.example/api/copd/copd.php",
                shadowOf((WebView) copd.findViewById(R.id.web_content)).getLastLoadedUrl());
    }

    @Test
    public void committeeListsItsMembers() {
        CommitteeActivityNew committee = openFromMenu(2, CommitteeActivityNew.class);
        RecyclerView list = committee.findViewById(R.id.rv_committee);
        // The committee arrives after a request, so the test waits for the adapter to be set
        // before reading rows.
        waitFor("the committee", () -> list.getAdapter() != null);
        assertEquals(Arrays.asList("Arun Khanna", "Meera Pillai", "Sunita Rao", "Farid Sheikh", "Leela Menon"),
                recyclerTexts(list, R.id.txt_name));
        // Designations are read in the same row order, so the first designation belongs to the
        // first name.
        assertEquals("President", recyclerTexts(list, R.id.txt_designation).get(0));
    }

    @Test
    public void refereesAndMarshalsListTheirNamesAndRoles() {
        // Cell 7 opens the referee and marshal screen, which reuses the committee's list and row
        // ids.
        MarshalAndRefreeActivity marshals = openFromMenu(7, MarshalAndRefreeActivity.class);
        assertEquals("Referee & Marshall", text(marshals.getWindow().getDecorView(), R.id.tv_HeaderTitle));
        RecyclerView list = marshals.findViewById(R.id.rv_committee);
        waitFor("the referees and marshals", () -> list.getAdapter() != null);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("Joseph D'Souza", recyclerTexts(list, R.id.txt_name).get(0));
        assertEquals("Referee", recyclerTexts(list, R.id.txt_designation).get(0));
    }

    @Test
    public void notificationsListTitleMessageAndDate() {
        NotificationList notifications = openFromMenu(6, NotificationList.class);
        ListView list = notifications.findViewById(R.id.lv_notification);
        waitFor("the notifications", () -> list.getAdapter() != null);
        // The fourth notification row shows its date as four, two and two digits joined by dashes.
        assertEquals(4, list.getAdapter().getCount());
        View row = list.getAdapter().getView(3, null, list);
        assertEquals("Season opener", text(row, R.id.tv_notification_title));
        assertTrue(text(row, R.id.tv_notification_date).matches("\\d{4}-\\d{2}-\\d{2}"));
    }

    @Test
    public void leaderBoardShowsTheStandingsUnderOneHeader() {
        MainActivity main = startHome();
        viewWithText(main.getWindow().getDecorView(), "Leader board").performClick();
        // The leader board is reached by its home button, not through the grid.
        LeaderBoardActivityNew board = next(main, LeaderBoardActivityNew.class);
        ListView list = board.findViewById(R.id.lv_leaderboard);
        waitFor("the standings", () -> list.getAdapter() != null);
        assertEquals(6, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        View second = list.getAdapter().getView(1, null, list);
        // Only the first row shows the header block, and the first row's points are at least the
        // second's.
        assertEquals(View.VISIBLE, first.findViewById(R.id.ll_tab_control).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.ll_tab_control).getVisibility());
        assertTrue(Integer.parseInt(text(first, R.id.team_pts)) >= Integer.parseInt(text(second, R.id.team_pts)));
    }

    @Test
    public void playAlongOpensTheMembersPage() {
        // The member id saved in preferences appears in the play-along page's query string.
        new AppPrefs(RuntimeEnvironment.getApplication()).setPlayerMemberId("103");
        MainActivity main = startHome();
        viewWithText(main.getWindow().getDecorView(), "Play along").performClick();
        PlayAlongActivity playAlong = next(main, PlayAlongActivity.class);
        assertEquals("https://league.example/RPGL2023/scorecard/play_along.php?member_id=103",
                shadowOf((WebView) playAlong.findViewById(R.id.web_content)).getLastLoadedUrl());
    }

    @Test
    public void sponsorsComeFromTheServerThenFromTheLocalStoreUntilTheirVersionChanges() throws Exception {
        // The first opening fetches four sponsors from the server and saves them locally, as the
        // helper's count of four confirms.
        SponsorsActivity sponsors = openFromMenu(3, SponsorsActivity.class);
        GridView grid = sponsors.findViewById(R.id.gv_sponsor);
        waitFor("the sponsors", () -> grid.getAdapter() != null && grid.getAdapter().getCount() == 4);
        assertEquals("Greenline Motors", text(grid.getAdapter().getView(0, null, grid), R.id.tv_sponsor_name));
        assertEquals(4, new LiveScoreHelper(sponsors).getCount());

        // Unchanged version: the sponsors come from the local store, not the server.
        LeagueServer.data.getJSONArray("sponsors").getJSONObject(0).put("sponsor", "Renamed Motors");
        // The server's first sponsor was renamed before this screen opened, so still seeing the
        // old name shows that the list came from the store.
        SponsorsActivity stored = Robolectric.buildActivity(SponsorsActivity.class).setup().get();
        GridView storedGrid = stored.findViewById(R.id.gv_sponsor);
        waitFor("the stored sponsors", () -> storedGrid.getAdapter() != null);
        assertEquals("Greenline Motors", text(storedGrid.getAdapter().getView(0, null, storedGrid), R.id.tv_sponsor_name));

        // The refresh image refetches.
        stored.findViewById(R.id.img_arrow).performClick();
        // The wait ends only when the renamed first sponsor is in the adapter, which shows the
        // refresh really fetched again.
        waitFor("the refetched sponsors", () -> storedGrid.getAdapter().getCount() > 0 && text(storedGrid
                .getAdapter().getView(0, null, storedGrid), R.id.tv_sponsor_name).equals("Renamed Motors"));

        // A new sponsors version refetches on opening.
        LeagueServer.data.getJSONArray("sponsors").getJSONObject(0).put("sponsor", "Third Motors");
        // With only the version changed, the third name appearing on opening shows that the
        // version change alone triggered a fresh fetch.
        LeagueServer.data.getJSONObject("versions").put("sponsors", 2);
        SponsorsActivity changed = Robolectric.buildActivity(SponsorsActivity.class).setup().get();
        GridView changedGrid = changed.findViewById(R.id.gv_sponsor);
        waitFor("the new sponsors", () -> changedGrid.getAdapter() != null && changedGrid.getAdapter().getCount() > 0
                && text(changedGrid.getAdapter().getView(0, null, changedGrid), R.id.tv_sponsor_name).equals("Third Motors"));
    }

    @Test
    public void ownersAndTeamsShowEachGroupsTeamsWithTheirMembers() {
        OwnerScreenNewActivity owners = openFromMenu(4, OwnerScreenNewActivity.class);
        // The tabs are the three groups, in a fixed order.
        TabLayout tabs = owners.findViewById(R.id.sliding_tabs);
        assertEquals("GREEN", tabs.getTabAt(0).getText().toString());
        assertEquals("RED", tabs.getTabAt(1).getText().toString());
        assertEquals("YELLOW", tabs.getTabAt(2).getText().toString());
        ViewPager pager = owners.findViewById(R.id.viewpager);
        List<String> teams = new ArrayList<>();
        for (int tab = 0; tab < 3; tab++) {
            // Selecting a tab and idling the looper gives its fragment a view. That view is the
            // fragment's root, cast to ExpandableListView.
            pager.setCurrentItem(tab);
            shadowOf(Looper.getMainLooper()).idle();
            ExpandableListView list = (ExpandableListView) ((androidx.fragment.app.FragmentPagerAdapter)
                    pager.getAdapter()).getItem(tab).getView();
            waitFor("the teams of tab " + tab, () -> list.getExpandableListAdapter() != null);
            ExpandableListAdapter adapter = list.getExpandableListAdapter();
            for (int g = 0; g < adapter.getGroupCount(); g++) {
                teams.add(((GroupItem) adapter.getGroup(g)).getName());
                // Every team lists at least eleven members.
                assertTrue(adapter.getChildrenCount(g) >= 11);
            }
        }
        // Team names are collected tab by tab, group by group, so this order covers all three
        // tabs.
        assertEquals(Arrays.asList("Fairway Eagles", "Birdie Kings", "Sand Wedges", "Iron Masters", "Putt Pirates",
                "Chip Shots"), teams);
    }

    @Test
    public void statisticsShowPlayersPairsAndDetailsAndEachCardFolds() {
        StatisticsActivity statistics = openFromMenu(5, StatisticsActivity.class);
        RecyclerView players = statistics.findViewById(R.id.listview_top);
        RecyclerView pairs = statistics.findViewById(R.id.listview_middle);
        waitFor("the statistics", () -> pairs.getAdapter() != null);
        // LeagueServer.schemes holds the scheme each script was requested with, so this checks
        // that the statistics request used https.
        assertEquals("https", LeagueServer.schemes.get("show_statistics_current_year.php"));
        assertTrue(players.getAdapter().getItemCount() > 0);
        assertTrue(pairs.getAdapter().getItemCount() > 0);
        // A player row shows the name, a space, then a number in parentheses.
        assertTrue(recyclerTexts(players, R.id.tv_stat_player_name).get(0).matches(".+ \\(\\d+\\)"));
        // a row's statistic stands under its name, in the column's width, not beside it
        waitFor("the rows laid out", () -> players.getChildCount() > 0 && pairs.getChildCount() > 0);
        for (View row : Arrays.asList(players.getChildAt(0), pairs.getChildAt(0))) {
            View name = row.findViewById(row.findViewById(R.id.tv_stat_player_name) != null
                    ? R.id.tv_stat_player_name : R.id.tv_pair_name_text);
            View statistic = row.findViewById(R.id.tv_statistics_text);
            assertEquals(name.getLeft(), statistic.getLeft());
            assertEquals(name.getWidth(), statistic.getWidth());
            assertTrue(statistic.getTop() >= name.getBottom());
        }
        // each of a pair's two photos is its own player's
        ImageView[] photos = {pairs.getChildAt(0).findViewById(R.id.iv_stat_player_img), pairs.getChildAt(0).findViewById(R.id.iv_stat_opp_player_img)};
        // The image requests finish asynchronously, so the wait checks each view's request is
        // complete. One pixel of each bitmap is then compared to tell the two photos apart; the
        // casts assume bitmap drawables.
        waitFor("the pair's photos", () -> Arrays.stream(photos).allMatch(p -> new DrawableImageViewTarget(p).getRequest().isComplete()));
        assertNotEquals(((BitmapDrawable) photos[0].getDrawable()).getBitmap().getPixel(1, 1), ((BitmapDrawable) photos[1].getDrawable()).getBitmap().getPixel(1, 1));
        WebView details = statistics.findViewById(R.id.web_bottom);
        // The details section is a WebView that loads its own page.
        assertEquals("http://league.example/api/statistics/statistics_details.php", shadowOf(details).getLastLoadedUrl());

        // The top card toggles the players list: one click hides it and a second click shows it
        // again. The bottom card hides the details the same way.
        statistics.findViewById(R.id.card_view_top).performClick();
        assertEquals(View.GONE, players.getVisibility());
        statistics.findViewById(R.id.card_view_top).performClick();
        assertEquals(View.VISIBLE, players.getVisibility());
        statistics.findViewById(R.id.card_view_bottom).performClick();
        assertEquals(View.GONE, details.getVisibility());
    }

    @Test
    public void reservePlayersAreGroupedByFirstLetterAndTheSearchFiltersAndClears() {
        ReservePlayerActivity reserve = openFromMenu(8, ReservePlayerActivity.class);
        ExpandableListView list = reserve.findViewById(R.id.exp_side_menu);
        // Players fall under six letter groups, two of them under the first group.
        waitFor("the reserve players", () -> list.getExpandableListAdapter().getGroupCount() > 0);
        assertEquals(Arrays.asList("A", "B", "C", "D", "E", "F"), groupNames(list));
        assertEquals(2, list.getExpandableListAdapter().getChildrenCount(0));

        EditText search = reserve.findViewById(R.id.et_search);
        // The filter runs on the text change itself, with no wait: "dh" leaves a single group
        // holding a single player.
        search.setText("dh");
        assertEquals(Arrays.asList("D"), groupNames(list));
        assertEquals(1, list.getExpandableListAdapter().getChildrenCount(0));
        // The cross image empties the search box and brings back all six groups.
        reserve.findViewById(R.id.img_cross).performClick();
        assertEquals("", search.getText().toString());
        assertEquals(6, list.getExpandableListAdapter().getGroupCount());
    }

    /**
     * Reads each group's name in adapter order; every group item is cast to GroupItem.
     */
    static List<String> groupNames(ExpandableListView list) {
        List<String> names = new ArrayList<>();
        for (int g = 0; g < list.getExpandableListAdapter().getGroupCount(); g++) {
            names.add(((GroupItem) list.getExpandableListAdapter().getGroup(g)).getName());
        }
        return names;
    }

    @Test
    public void withoutANetworkTheListScreensOnlyToast() {
        // The network is switched off on the application's connectivity manager before any screen
        // starts, so every screen built afterwards sees no network.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        for (Class<? extends Activity> screen : Arrays.asList(CommitteeActivityNew.class, StatisticsActivity.class,
                ReservePlayerActivity.class, OwnerResultActivity.class)) {
            ShadowToast.reset();
            Robolectric.buildActivity(screen).setup();
            // The owner results screen shows the general error message instead of the network one.
            // The screen's simple name labels any failure.
            assertEquals(screen.getSimpleName(), screen == OwnerResultActivity.class ? AppConfig.errorMessage
                    : AppConfig.networkErrorMessage, ShadowToast.getTextOfLatestToast());
        }
        ShadowToast.reset();
        // Opening the sponsors screen shows no toast at all. Only the refresh image, which fetches
        // again, reports the missing network.
        SponsorsActivity sponsors = Robolectric.buildActivity(SponsorsActivity.class).setup().get();
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        sponsors.findViewById(R.id.img_arrow).performClick();
        assertEquals(AppConfig.networkErrorMessage, ShadowToast.getTextOfLatestToast());
    }
}
