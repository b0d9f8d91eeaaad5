/*
 * Robolectric tests that open the home screen's Results and Schedule lists and check their row
 * counts, the team names in each row and the day and month labels. They also tap a row and check
 * the match details screen it opens, and check the empty view shown when the league server's match
 * list is emptied. The two static helpers are the shared path: openFromButton reaches a list
 * screen through the home screen, and tapRow goes from a row to ResultDetailsFromSchedule. The
 * tests read and change the in-memory LeagueServer.data, so each expectation depends on that data.
 */
package com.prirenia.kgl_2020.activity;

import static com.prirenia.kgl_2020.activity.MainActivityTest.startHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.prirenia.kgl_2020.LeagueServerTest;
import com.prirenia.rpgl_2023.R;

import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.Locale;

import app.net.AppPrefs;
import league.LeagueServer;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The home screen's Results and Schedule, their rows and the match details they open.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultsAndScheduleTest extends LeagueServerTest {

    /**
     * Starts the home activity, clicks the view whose text is the button label, and returns the
     * screen of the given class that the click led to; the label must match the shown text
     * exactly.
     */
    static <T extends Activity> T openFromButton(String button, Class<T> screen) {
        MainActivity main = startHome();
        viewWithText(main.getWindow().getDecorView(), button).performClick();
        return next(main, screen);
    }

    /**
     * The row is built by the adapter with a null convertView, so it is a fresh view. The click
     * goes to its ll_rootChild child, not to the ListView item, and the details screen must be the
     * next activity launched from the given screen.
     */
    static ResultDetailsFromSchedule tapRow(Activity screen, ListView list, int position) {
        list.getAdapter().getView(position, null, list).findViewById(R.id.ll_rootChild).performClick();
        return next(screen, ResultDetailsFromSchedule.class);
    }

    @Test
    public void resultsListTheFinishedMatchesAndOneOpensItsGames() {
        OwnerResultActivity results = openFromButton("Results", OwnerResultActivity.class);
        ListView list = loaded(results.findViewById(R.id.rv_result));
        // Expects six finished matches in the loaded data.
        assertEquals(6, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        // Row 0 is the match with id 8, the newest finished match, because the server sorts
        // finished matches newest first.
        assertEquals("Match : 8", text(row, R.id.txt_match));
        assertEquals("Putt Pirates", text(row, R.id.txt_team));
        assertEquals("Chip Shots", text(row, R.id.txt_team2));

        ResultDetailsFromSchedule details = tapRow(results, list, 0);
        ExpandableListView games = games(details);
        View game = shownGame(games);
        assertEquals("Putt Pirates", text(game, R.id.tv_team1_name));
        assertEquals("Chip Shots", text(game, R.id.tv_team2_name));
        assertTrue(text(game, R.id.tv_team1_players).contains("Gopal Sharma"));
        // For a finished match the details screen hides txt_text1, the view that shows "VS" for an
        // upcoming match in the last test.
        assertEquals(View.GONE, details.findViewById(R.id.txt_text1).getVisibility());
    }

    @Test
    public void rowsSplitTheDateIntoDayAndMonthName() {
        PlayerScheduleActivity schedule = openFromButton("Schedule", PlayerScheduleActivity.class);
        ListView list = loaded(schedule.findViewById(R.id.rv_schedule));
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            // The item's date must be ISO yyyy-MM-dd for LocalDate.parse. The row's labels are
            // then checked against that date, for example 2023-12-05 gives "05" and "DEC".
            LocalDate date = LocalDate.parse(((models.ScheduleItem) list.getAdapter().getItem(i)).getDate());
            assertEquals(String.format("%02d", date.getDayOfMonth()), text(row, R.id.txt_day));
            assertEquals(date.getMonth().getDisplayName(TextStyle.SHORT, Locale.ENGLISH).toUpperCase(),
                    text(row, R.id.txt_date));
        }
        // An out-of-range month number gives an empty name, while 12 gives the upper-case short
        // name.
        assertEquals("", adapters.ResultAdapter.monthName(13));
        assertEquals("DEC", adapters.ResultAdapter.monthName(12));
    }

    @Test
    public void scheduleListsThePlayersComingMatchesAndOneOpensItsDetails() {
        // Setting the player's team to id 3 before the screen opens means every schedule row must
        // name that team, Sand Wedges, on one side or the other.
        new AppPrefs(RuntimeEnvironment.getApplication()).setPlayerTeamId("3");
        PlayerScheduleActivity schedule = openFromButton("Schedule", PlayerScheduleActivity.class);
        ListView list = loaded(schedule.findViewById(R.id.rv_schedule));
        // More than one row is required so that tapping the last row is a different case from
        // tapping the first.
        assertTrue(list.getAdapter().getCount() > 1);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            assertTrue((text(row, R.id.txt_team) + text(row, R.id.txt_team2)).contains("Sand Wedges"));
        }
        int last = list.getAdapter().getCount() - 1;
        ResultDetailsFromSchedule details = tapRow(schedule, list, last);
        assertEquals("VS", text(details.getWindow().getDecorView(), R.id.txt_text1));
        assertEquals("Upcoming Match", text(details.getWindow().getDecorView(), R.id.txt_result));
        // An upcoming match has no games to show, so the expandable list has zero groups; the
        // server's result_data stays empty until a game has started.
        assertEquals(0, ((ExpandableListView) details.findViewById(R.id.list_group_result))
                .getExpandableListAdapter().getGroupCount());
    }

    @Test
    public void emptyListsShowTheEmptyView() throws Exception {
        // Emptying the matches array in the server's in-memory state gives both lists no rows; the
        // activities are then built directly rather than through the home screen.
        LeagueServer.data.put("matches", new JSONArray());
        PlayerScheduleActivity schedule = Robolectric.buildActivity(PlayerScheduleActivity.class).setup().get();
        View empty = schedule.findViewById(R.id.view_empty);
        // The test waits, through waitFor, until the empty view becomes visible rather than
        // checking it once.
        waitFor("the empty schedule", () -> empty.getVisibility() == View.VISIBLE);
        assertEquals("Schedule to be updated !!", text(empty, R.id.tv_empty_title));
        empty.findViewById(R.id.tv_empty_redirect).performClick();
        // The redirect link on the empty view must finish the schedule screen.
        assertTrue(schedule.isFinishing());

        OwnerResultActivity results = Robolectric.buildActivity(OwnerResultActivity.class).setup().get();
        View noResults = results.findViewById(R.id.view_empty);
        waitFor("the empty results", () -> noResults.getVisibility() == View.VISIBLE);
        assertEquals("Results yet to posted !!", text(noResults, R.id.tv_empty_title));
    }
}
