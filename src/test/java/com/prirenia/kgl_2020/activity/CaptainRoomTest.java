/*
 * Drives the captain's pairing rooms under Robolectric: each test logs a captain in by phone
 * through the shared home-screen steps, presses a button on the captain's home and takes the room
 * that the press started. Slots are filled the way a user fills them: a click on the slot opens a
 * dialog, the player list is read out of that dialog and the matching row is clicked. Saves are
 * checked through the latest toast and by opening the room again, which must show the stored
 * picks. Some tests change LeagueServer.data before saving to get the server's other answers.
 */
package com.prirenia.kgl_2020.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.prirenia.rpgl_2023.R;

import app.net.HomeMenuItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import league.LeagueServer;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CaptainRoomTest extends CaptainTestBase {

    /** The captain's room behind the home's button (Make my pair or Tie breaker). */
    private static <T extends Activity> T room(String phone, int button, Class<T> cls) {
        // The phone stored at login decides which captain, team and match the room loads, so tests
        // pick a phone to pick a starting state.
        CaptainHomeActivity home = captainHome(phone);
        home.findViewById(button).performClick();
        // The button's click must have started an activity of class cls; next is given the home
        // and that class to hand back the started room.
        return next(home, cls);
    }

    /** Taps a slot and returns the picker's list of players. */
    private static ListView picker(Activity room, int slot) {
        // The picker is taken as the most recent dialog, so this works only if the slot's click
        // opens its dialog before returning. A slot that opens nothing would hand back an earlier
        // dialog's list.
        room.findViewById(slot).performClick();
        return ShadowDialog.getLatestDialog().findViewById(R.id.lv_player);
    }

    /**
     * Collects the name of every row the picker lists, the "Choose Player" placeholder included,
     * into a set, so the assertions ignore order and duplicates.
     */
    private static Set<String> offered(ListView players) {
        Set<String> names = new HashSet<>();
        for (int i = 0; i < players.getAdapter().getCount(); i++) {
            // Each adapter item is cast to HomeMenuItem; an item of any other type would throw
            // ClassCastException.
            names.add(((HomeMenuItem) players.getAdapter().getItem(i)).getName());
        }
        return names;
    }

    /**
     * Opens the slot's picker and clicks the first row whose name equals the given one exactly.
     * The row view is built fresh from the adapter, and the position is passed as both position
     * and id.
     */
    private static void pick(Activity room, int slot, String name) {
        ListView players = picker(room, slot);
        for (int i = 0; i < players.getAdapter().getCount(); i++) {
            if (((HomeMenuItem) players.getAdapter().getItem(i)).getName().equals(name)) {
                players.performItemClick(players.getAdapter().getView(i, null, players), i, i);
                return;
            }
        }
        // Reaching this line means no row matched, for example because the player is already
        // picked in another slot, so the test fails with that name.
        throw new AssertionError(name + " not offered");
    }

    /**
     * Fills both slots of games 4 and 5 with four distinct players, always the same four, so tests
     * that save and reopen a room can check fixed slots.
     */
    private static void pickGames4And5(Activity room) {
        pick(room, R.id.spin_g4_p1, "Tejas Saxena");
        pick(room, R.id.spin_g4_p2, "Vivek Mishra");
        pick(room, R.id.spin_g5_p1, "Alok Pandey");
        pick(room, R.id.spin_g5_p2, "Bhavin Hegde");
    }

    /**
     * The saved message only appears after the server answers, so this waits on the latest toast
     * instead of asserting it at once.
     */
    private static void savedToast() {
        waitFor("the save", () -> "Successfully saved players.".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void makeMyPairShowsTodaysPicksAndSavesTheTenPicks() {
        // This captain's match already has games 1 to 3 picked and games 4 and 5 empty, as the
        // asserts below show.
        CaptainRoomActivityNew room = room("9800000401", R.id.btn_make_my_pair, CaptainRoomActivityNew.class);
        assertEquals("Sand Wedges vs Iron Masters", text(room, R.id.tv_teams));
        assertEquals("Kiran Sen", text(room, R.id.spin_g1_p1));
        assertEquals("Sachin Naidu", text(room, R.id.spin_g3_p2));
        // An empty slot shows an empty string, not the placeholder.
        assertEquals("", text(room, R.id.spin_g4_p1));
        pickGames4And5(room);
        room.findViewById(R.id.btn_save).performClick();
        savedToast();
        // A successful save finishes the room.
        assertTrue(room.isFinishing());

        // Opening the room again loads every pick from the server. Five games with two slots each
        // make the ten picks: the first three games keep their picks and games 4 and 5 now hold
        // the four just chosen.
        CaptainRoomActivityNew again = room("9800000401", R.id.btn_make_my_pair, CaptainRoomActivityNew.class);
        assertEquals("Kiran Sen", text(again, R.id.spin_g1_p1));
        assertEquals("Tejas Saxena", text(again, R.id.spin_g4_p1));
        assertEquals("Bhavin Hegde", text(again, R.id.spin_g5_p2));
    }

    @Test
    public void slotsOfferOnlyPlayersNotChosenAndSaveNamesTheFirstEmptyOne() {
        // This captain's room starts with no picks. The toast is checked right away, without
        // waiting, and it names game 1's first slot.
        CaptainRoomActivityNew room = room("9800000305", R.id.btn_make_my_pair, CaptainRoomActivityNew.class);
        room.findViewById(R.id.btn_save).performClick();
        assertEquals("Please choose first player from Game1", ShadowToast.getTextOfLatestToast());

        room = room("9800000401", R.id.btn_make_my_pair, CaptainRoomActivityNew.class);
        // Game 4's picker offers the placeholder plus only the six players not already picked in
        // games 1 to 3.
        assertEquals(new HashSet<>(Arrays.asList("Choose Player", "Tejas Saxena", "Vivek Mishra", "Alok Pandey",
                "Bhavin Hegde", "Chetan Shetty", "Dev Kamath")), offered(picker(room, R.id.spin_g4_p1)));
        // The picker is closed without a choice, so game 4 stays empty for the next save.
        ShadowDialog.getLatestDialog().dismiss();
        room.findViewById(R.id.btn_save).performClick();
        // Save checks the slots in game order and names the first empty one. Games 1 to 3 are
        // full, so game 4's first slot is named.
        assertEquals("Please choose first player from Game4", ShadowToast.getTextOfLatestToast());

        pickGames4And5(room);
        // Picking the placeholder empties a filled slot, so game 2's second slot becomes the first
        // empty one, ahead of games 4 and 5.
        pick(room, R.id.spin_g2_p2, "Choose Player");
        room.findViewById(R.id.btn_save).performClick();
        assertEquals("Please choose second player from Game2", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void roomIsReadOnlyOnceEditingIsDisabled() {
        // This captain's match has started, so the home shows an alert instead of opening the
        // room.
        CaptainHomeActivity home = captainHome("9800000101");
        home.findViewById(R.id.btn_make_my_pair).performClick();
        waitFor("the closed selections' message",
                () -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        assertEquals("The match has started: selections are closed.",
                text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message));
        // No activity was started, so the closed-selections alert takes the place of the room.
        assertNull(shadowOf(home).getNextStartedActivity());

        // The room is built straight from an intent with the extras it reads. Each game's two
        // player ids are joined by a semicolon, and " ; " leaves both of that game's slots empty.
        // Displayed names come from the matching ids in participentListItem.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CaptainRoomActivityNew.class)
                .putExtra("teams", "Fairway Eagles vs Birdie Kings").putExtra("schedule_id", "6").putExtra("team_id", "1")
                .putExtra("game_1_participents", "101;102").putExtra("game_2_participents", "103;104")
                .putExtra("game_3_participents", " ; ").putExtra("game_4_participents", " ; ")
                .putExtra("game_5_participents", " ; ")
                .putExtra("participentListItem", "[{\"player_id\":\"101\",\"player_name\":\"Rohan Sharma\"},"
                        + "{\"player_id\":\"103\",\"player_name\":\"Suresh Iyer\"}]")
                .putExtra("editableFieldStatus", "Disable");
        CaptainRoomActivityNew room = Robolectric.buildActivity(CaptainRoomActivityNew.class, intent).setup().get();
        assertEquals("Rohan Sharma", text(room, R.id.spin_g1_p1));
        assertEquals("Suresh Iyer", text(room, R.id.spin_g2_p1));
        // With editing disabled the save button is gone, and a slot has no click handler, so
        // performClick returns false.
        assertEquals(View.GONE, room.findViewById(R.id.btn_save).getVisibility());
        assertFalse(room.findViewById(R.id.spin_g3_p1).performClick());
        room.onBackPressed();
        // Back finishes a read-only room without asking.
        assertTrue(room.isFinishing());

        // while editing, back with unsaved picks asks first
        CaptainRoomActivityNew open = Robolectric.buildActivity(CaptainRoomActivityNew.class,
                intent.putExtra("editableFieldStatus", "Enable")).setup().get();
        // putExtra changed the same intent in place, so this room keeps every other extra and
        // differs only in editing being enabled.
        open.onBackPressed();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("You have not save the player. Do you want to proceed?", shadowOf(confirm).getMessage().toString());
        // The room stays open while the question shows. Only the positive button finishes it, and
        // the test waits for that instead of checking at once.
        assertFalse(open.isFinishing());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("the room to close", open::isFinishing);
    }

    @Test
    public void refusedSaveShowsTheServersMessage() throws Exception {
        // The picks are made first. Then the member with id 410, the player picked for game 5's
        // second slot, loses its team_id in the server data, so the client accepts the picks and
        // only the server refuses them.
        CaptainRoomActivityNew room = room("9800000401", R.id.btn_make_my_pair, CaptainRoomActivityNew.class);
        pickGames4And5(room);
        JSONArray members = LeagueServer.data.getJSONArray("members");
        for (int i = 0; i < members.length(); i++) {
            if (members.getJSONObject(i).getString("id").equals("410")) {
                members.getJSONObject(i).put("team_id", "");
            }
        }
        room.findViewById(R.id.btn_save).performClick();
        String refusal = "Player 410 (second player of game 5) is not a player of Iron Masters.";
        // The toast carries the server's message text, and the room stays open so the picks can be
        // changed.
        waitFor("the refusal", () -> refusal.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(room.isFinishing());
    }

    @Test
    public void tieRoomSavesTheTieBreakerPairOfTheTiedMatch() {
        // the pairing's closed-selections alert keeps the home open: the tie room still gets each player once
        CaptainHomeActivity home = captainHome("9800000501");
        home.findViewById(R.id.btn_make_my_pair).performClick();
        waitFor("the closed selections' message", () -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        // The alert did not replace the home, so the tie button is pressed on the same home.
        home.findViewById(R.id.btn_tie).performClick();
        CaptainRoomTieActivity room = next(home, CaptainRoomTieActivity.class);
        ArrayList<String> players = room.getIntent().getStringArrayListExtra("participentListItem1");
        assertEquals(players.size(), new HashSet<>(players).size());
        assertEquals("Putt Pirates vs Chip Shots", text(room, R.id.tv_teams));
        pick(room, R.id.spin_g1_p1, "Gopal Sharma");
        // A player chosen for the first slot is no longer offered for the second.
        assertFalse(offered(picker(room, R.id.spin_g1_p2)).contains("Gopal Sharma"));
        ShadowDialog.getLatestDialog().dismiss();
        room.findViewById(R.id.btn_save).performClick();
        // The tie game's slots use the game 1 views, yet the save messages call the tie game
        // Game6.
        assertEquals("Please choose second player from Game6", ShadowToast.getTextOfLatestToast());
        pick(room, R.id.spin_g1_p2, "Hari Verma");
        room.findViewById(R.id.btn_save).performClick();
        savedToast();

        // Opening the tie room again shows the stored pair, so the save reached the server.
        CaptainRoomTieActivity again = room("9800000501", R.id.btn_tie, CaptainRoomTieActivity.class);
        assertEquals("Gopal Sharma", text(again, R.id.spin_g1_p1));
        assertEquals("Hari Verma", text(again, R.id.spin_g1_p2));
    }

    @Test
    public void tieButtonOnlyOpensTheTieRoomOfATiedMatch() {
        CaptainHomeActivity home = captainHome("9800000101");
        // This match is not tied, so the tie button only shows a toast and starts no activity.
        home.findViewById(R.id.btn_tie).performClick();
        waitFor("the toast", () -> "The match is not in tie breaking situation.".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
