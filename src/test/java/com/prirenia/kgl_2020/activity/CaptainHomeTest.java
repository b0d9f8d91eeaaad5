/*
 * Drives the captain's home, schedule and match-details screens against LeagueServer, whose data a
 * test may edit through LeagueServer.data before or while a screen loads. A test opens a screen,
 * waits for its list to load, checks the rows' texts, then clicks a row and takes the details
 * screen it starts. The refresh test raises the stored results version and edits a match. It
 * checks when the details screen fetches again and when it only reports that it already shows the
 * latest result.
 */
package com.prirenia.kgl_2020.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.view.View;
import android.widget.ListView;

import com.prirenia.rpgl_2023.R;

import database.LiveScoreHelper;

import java.time.LocalDate;

import league.LeagueServer;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CaptainHomeTest extends CaptainTestBase {

    @Test
    public void homeListsTheTeamsResultsAndOpensOne() {
        CaptainHomeActivity home = captainHome("9800000101");
        ListView results = loaded(home.findViewById(R.id.rv_result));
        assertEquals(2, results.getAdapter().getCount());
        View row = results.getAdapter().getView(0, null, results);
        assertEquals("Match : 4", text(row, R.id.txt_match));
        assertEquals("Fairway Eagles", text(row, R.id.txt_team));
        assertEquals("Sand Wedges", text(row, R.id.txt_team2));
        assertEquals("Sand Wedges won 3½ - 1½", text(row, R.id.txt_result));
        // The local results table holds as many rows as the list shows, 2.
        try (Cursor stored = new LiveScoreHelper(home).getReadableDatabase().rawQuery("SELECT id FROM results", null)) {
            assertEquals(2, stored.getCount());
        }

        row.findViewById(R.id.ll_rootChild).performClick();
        ResultDetailsFromSchedule details = next(home, ResultDetailsFromSchedule.class);
        assertEquals("Game No 1", games(details).getExpandableListAdapter().getGroup(0));
    }

    @Test
    public void resultsShowTheEmptyViewWhenTheTeamHasNone() throws Exception {
        JSONArray matches = LeagueServer.data.getJSONArray("matches");
        // Walks backwards so removing index i does not shift entries still to be visited; dropping
        // every match with a negative day leaves this team with no results to show.
        for (int i = matches.length() - 1; i >= 0; i--) {
            if (matches.getJSONObject(i).getInt("day") < 0) {
                matches.remove(i);
            }
        }
        CaptainHomeActivity home = captainHome("9800000101");
        View empty = home.findViewById(R.id.view_empty);
        // The empty view turns visible only once the load finishes, so it is waited for instead of
        // checked at once.
        waitFor("the empty view", () -> empty.getVisibility() == View.VISIBLE);
        assertEquals("Results yet to posted !!", text(empty, R.id.tv_empty_title));
    }

    @Test
    public void scheduleListsTheTeamsComingMatchesAndOpensOne() {
        CaptainHomeActivity home = captainHome("9800000101");
        home.findViewById(R.id.btn_schedule).performClick();
        CaptainScheduleActivity schedule = next(home, CaptainScheduleActivity.class);
        ListView matches = loaded(schedule.findViewById(R.id.rv_schedule));
        assertEquals(3, matches.getAdapter().getCount());
        View row = matches.getAdapter().getView(1, null, matches);
        assertEquals("Match : 9", text(row, R.id.txt_match));
        assertEquals("Fairway Eagles", text(row, R.id.txt_team));
        assertEquals("Iron Masters", text(row, R.id.txt_team2));
        // The expected day is computed from today because this match lies seven days ahead: on the
        // 28th of a 30-day month it reads "05".
        assertEquals(String.format("%02d", LocalDate.now().plusDays(7).getDayOfMonth()), text(row, R.id.txt_day));

        matches.getAdapter().getView(0, null, matches).findViewById(R.id.ll_rootChild).performClick();
        ResultDetailsFromSchedule details = next(schedule, ResultDetailsFromSchedule.class);
        assertTrue(text(details, R.id.txt_result).startsWith("Live: Fairway Eagles"));
        games(details);
    }

    @Test
    public void detailsRefreshRefetchesOnlyANewerResult() throws Exception {
        CaptainHomeActivity home = captainHome("9800000101");
        ListView results = loaded(home.findViewById(R.id.rv_result));
        results.getAdapter().getView(0, null, results).findViewById(R.id.ll_rootChild).performClick();
        ResultDetailsFromSchedule details = next(home, ResultDetailsFromSchedule.class);
        games(details);

        details.findViewById(R.id.img_Refresh).performClick();
        // With the results version unchanged, refresh answers only with this toast.
        waitFor("the unchanged version's toast", () -> "Showing Latest Result".equals(ShadowToast.getTextOfLatestToast()));

        // Reset so the toast count checked below starts from zero.
        ShadowToast.reset();
        // A higher results version plus a new time for the match at index 3 makes refresh fetch
        // the match again; the new time then ends the date-time text and no toast is shown.
        LeagueServer.data.getJSONObject("versions").put("results", 2);
        LeagueServer.data.getJSONArray("matches").getJSONObject(3).put("time", "08:30 AM");
        details.findViewById(R.id.img_Refresh).performClick();
        waitFor("the refetched match", () -> text(details, R.id.txt_date_time).endsWith(" - 08:30 AM"));
        games(details);
        assertEquals(0, ShadowToast.shownToastCount());

        // the refetched version is the one shown now
        details.findViewById(R.id.img_Refresh).performClick();
        waitFor("the unchanged version's toast", () -> "Showing Latest Result".equals(ShadowToast.getTextOfLatestToast()));

        // a match the server no longer has: its empty details leave the screen open
        LeagueServer.data.getJSONObject("versions").put("results", 3);
        LeagueServer.data.getJSONArray("matches").remove(3);
        details.findViewById(R.id.img_Refresh).performClick();
        waitFor("the empty refetch", () -> text(details, R.id.txt_result).isEmpty());
        // The date and time of the last fetch that found the match stay on screen.
        assertTrue(text(details, R.id.txt_date_time).endsWith(" - 08:30 AM"));
    }
}
