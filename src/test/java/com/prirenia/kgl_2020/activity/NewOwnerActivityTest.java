/*
 * Robolectric tests of two activities that are each built straight from an explicit intent. rows
 * turns each entry of the new-owner list into "name mobile status" by asking the adapter for a new
 * view per position, and tapAssign clicks the status view of such a view, so both work through
 * whatever the adapter binds in getView, not through what is on screen. The tests check the
 * candidate list and that assigning marks one candidate, that an offline tap changes nothing, and
 * the play page's title and back button.
 */
package com.prirenia.kgl_2020.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.prirenia.kgl_2020.LeagueServerTest;
import com.prirenia.rpgl_2023.R;

import java.util.ArrayList;
import java.util.List;

import app.net.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The two screens nothing in the app starts, each started by its intent.
 */
@RunWith(RobolectricTestRunner.class)
public class NewOwnerActivityTest extends LeagueServerTest {

    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        // Checking for a null adapter makes rows return an empty list while loading, so polling
        // for four rows does not throw.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            // With a null convertView each call inflates and binds a new row view.
            View row = list.getAdapter().getView(i, null, list);
            rows.add(((TextView) row.findViewById(R.id.tv_waiting_name)).getText() + " "
                    + ((TextView) row.findViewById(R.id.tv_participant_mob)).getText() + " "
                    + ((TextView) row.findViewById(R.id.tv_waiting_status)).getText());
        }
        return rows;
    }

    private static NewOwnerActivity openNewOwner() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewOwnerActivity.class);
        // setup() runs the activity through create, start and resume, so its load has begun when
        // this returns.
        return Robolectric.buildActivity(NewOwnerActivity.class, intent).setup().get();
    }

    private static void tapAssign(ListView list, int position) {
        list.getAdapter().getView(position, null, list).findViewById(R.id.tv_waiting_status).performClick();
    }

    @Test
    public void newOwnerListsTheCandidatesAndAssignShowsAssigned() {
        NewOwnerActivity screen = openNewOwner();
        ListView list = screen.findViewById(R.id.lv_new_owner);
        waitFor("the candidates", () -> rows(list).size() == 4);
        assertEquals("New Owner", ((TextView) screen.findViewById(R.id.tv_HeaderTitle)).getText().toString());
        assertEquals(List.of("Harpreet Gill 9800000801 Assign", "Nandini Rao 9800000802 Assigned",
                "Sudhir Kamath 9800000803 Assign", "Ayesha Khan 9800000804 Assign"), rows(list));

        // Assigning the first candidate reloads the list. Only row 0 changes from "Assign" to
        // "Assigned", and the other rows must stay as they were.
        tapAssign(list, 0);
        waitFor("the reloaded list", () -> rows(list).get(0).endsWith("Assigned"));
        assertEquals(List.of("Harpreet Gill 9800000801 Assigned", "Nandini Rao 9800000802 Assigned",
                "Sudhir Kamath 9800000803 Assign", "Ayesha Khan 9800000804 Assign"), rows(list));
        assertEquals("Harpreet Gill is now an owner.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void assignWithoutANetworkOnlySaysSo() {
        NewOwnerActivity screen = openNewOwner();
        ListView list = screen.findViewById(R.id.lv_new_owner);
        waitFor("the candidates", () -> rows(list).size() == 4);
        // The current network info is kept so it can be put back after the offline tap; clearing
        // it makes the screen see no connection.
        ConnectivityManager cm = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);

        tapAssign(list, 2);
        // The toast is checked at once, with no wait, because the screen answers without sending a
        // request.
        assertEquals(AppConfig.networkErrorMessage, ShadowToast.getTextOfLatestToast());
        shadowOf(cm).setActiveNetworkInfo(network);
        // load() sets a new adapter, so waiting for the adapter to differ from this one tells when
        // the reload has finished.
        ListAdapter before = list.getAdapter();
        screen.load();
        waitFor("the reloaded list", () -> list.getAdapter() != before);
        // Sudhir Kamath is still "Assign", which shows the offline tap reached nothing on the
        // server.
        assertEquals("Sudhir Kamath 9800000803 Assign", rows(list).get(2));
    }

    @Test
    public void playRpglShowsItsPageWithItsTitleAndBackCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayRpglActivity.class);
        PlayRpglActivity screen = Robolectric.buildActivity(PlayRpglActivity.class, intent).setup().get();
        assertEquals("Play RPGL", ((TextView) screen.findViewById(R.id.tv_HeaderTitle)).getText().toString());
        ((ImageView) screen.findViewById(R.id.img_HeaderBack)).performClick();
        // The header's back arrow finishes the activity.
        assertTrue(screen.isFinishing());
    }
}
