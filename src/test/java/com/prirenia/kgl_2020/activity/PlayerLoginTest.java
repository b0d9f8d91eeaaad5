/*
 * Robolectric tests of the player login reached from the home screen's "Player room" button. The
 * static helpers are also used by PlayerRoomTest. tapPlayerRoom returns the intent that button
 * starts, and openLogin checks that the intent targets the login screen and builds it. generateOtp
 * asks for a code and returns the dialog, and tap types a code, presses a dialog button and runs
 * the main thread's pending work. sentOtp reads the code the app saved in its preferences, so a
 * test can type the right code. The tests cover a login that opens the member's game, refused
 * numbers, a saved login the server no longer accepts, and wrong codes and resending.
 */
package com.prirenia.kgl_2020.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.prirenia.kgl_2020.LeagueServerTest;
import com.prirenia.rpgl_2023.R;

import app.net.AppConfig;
import app.net.AppPrefs;
import league.LeagueServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlayerLoginTest extends LeagueServerTest {

    /** Taps the home screen's "Player room" and returns the screen it starts. */
    static Intent tapPlayerRoom() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        viewWithText(main.getWindow().getDecorView(), "Player room").performClick();
        // peek does not consume the intent, so the get on the next line still returns it.
        waitFor("the next screen", () -> shadowOf(main).peekNextStartedActivity() != null);
        return shadowOf(main).getNextStartedActivity();
    }

    static PlayerloginActivity openLogin() {
        Intent next = tapPlayerRoom();
        assertEquals(PlayerloginActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(PlayerloginActivity.class, next).setup().get();
    }

    static AlertDialog generateOtp(PlayerloginActivity login, String phone) {
        ((EditText) login.findViewById(R.id.edt_member_id)).setText(phone);
        login.findViewById(R.id.btn_generate_otp).performClick();
        // A null previous means any OTP dialog that is showing counts.
        return waitForOtpDialog(null);
    }

    static AlertDialog waitForOtpDialog(Dialog previous) {
        waitFor("the OTP dialog", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // ProgressDialog is a subclass of AlertDialog, so it is excluded by name. Excluding
            // previous makes a dialog shown again after a wrong code count only if it is a new
            // instance.
            return d instanceof AlertDialog && !(d instanceof ProgressDialog) && d != previous && d.isShowing();
        });
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static void tap(AlertDialog dialog, int button, String otp) {
        if (otp != null) ((EditText) dialog.findViewById(R.id.etOtp)).setText(otp);
        dialog.getButton(button).performClick();
        // Idling the main looper runs the work the click posted, such as showing the next dialog
        // or starting the room, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String sentOtp() {
        return new AppPrefs(RuntimeEnvironment.getApplication()).getOtp();
    }

    @Test
    public void loggedOutPlayerRoomLogsInWithOtpAndOpensTheMembersGame() {
        PlayerloginActivity login = openLogin();
        Spinner teams = login.findViewById(R.id.spin_team_name);
        // The team spinner fills after a load; the test expects six teams with Fairway Eagles
        // first.
        waitFor("the teams", () -> teams.getAdapter() != null && teams.getAdapter().getCount() == 6);
        assertEquals("Fairway Eagles", teams.getAdapter().getItem(0));

        AlertDialog otp = generateOtp(login, "9800000103");
        // The scheme recorded for the login endpoint must be https.
        assertEquals("https", LeagueServer.schemes.get("ws_main_login_v2.php"));
        // Typing the saved code logs the player in, and the login screen then starts the players'
        // room.
        tap(otp, DialogInterface.BUTTON_POSITIVE, sentOtp());

        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(NewPlayersRoomActivity.class.getName(), next.getComponent().getClassName());
        NewPlayersRoomActivity room = Robolectric.buildActivity(NewPlayersRoomActivity.class, next).setup().get();
        TextView pair = room.findViewById(R.id.tv_result_txt2);
        waitFor("the score card", () -> pair.getText().length() > 0);
        assertEquals("Fairway Eagles: Suresh Iyer & Karan Menon, 37 points", pair.getText().toString());
        assertEquals("Birdie Kings 3 UP thru 12", ((TextView) room.findViewById(R.id.tv_result_txt1)).getText().toString());
        assertEquals(Color.WHITE, ((TextView) room.findViewById(R.id.game_2)).getCurrentTextColor());
    }

    @Test
    public void loginRefusesAShortNumberAnUnknownOneAndWorksOnlyOnline() {
        PlayerloginActivity login = openLogin();
        EditText number = login.findViewById(R.id.edt_member_id);
        // Nine digits are refused on the phone itself, so the toast is there at once.
        number.setText("980000010");
        login.findViewById(R.id.btn_generate_otp).performClick();
        assertEquals("Please enter 10 digit mobile number.", ShadowToast.getTextOfLatestToast());

        // Ten digits pass the local check, but the server answers "Wrong credential." and no
        // screen is started.
        number.setText("1234567890");
        login.findViewById(R.id.btn_generate_otp).performClick();
        waitFor("the server's message", () -> "Wrong credential.".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());

        ConnectivityManager cm = (ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the button shows the network error at once and sends nothing.
        shadowOf(cm).setActiveNetworkInfo(null);
        number.setText("9800000103");
        login.findViewById(R.id.btn_generate_otp).performClick();
        assertEquals(AppConfig.networkErrorMessage, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loggedInWithANumberTheServerNoLongerKnowsAsksToLogInAgain() {
        AppPrefs prefs = new AppPrefs(RuntimeEnvironment.getApplication());
        // The saved flag is the string "true". With a number the server does not know, "Player
        // room" opens the login screen instead of the room, after a login call made over https.
        prefs.setLoginFlagPlayer("true");
        prefs.setPlayerPhoneno("1234567890");
        assertEquals(PlayerloginActivity.class.getName(), tapPlayerRoom().getComponent().getClassName());
        assertEquals("https", LeagueServer.schemes.get("ws_main_login_v2.php"));
    }

    @Test
    public void shortOrWrongOtpAsksAgainAndResendSendsANewCode() {
        PlayerloginActivity login = openLogin();
        AlertDialog dialog = generateOtp(login, "9800000103");
        String first = sentOtp();

        // A two-digit code fails the four-digit check, and the OTP dialog is shown again as a new
        // instance.
        tap(dialog, DialogInterface.BUTTON_POSITIVE, "12");
        assertEquals("Please enter 4 digit OTP", ShadowToast.getTextOfLatestToast());
        AlertDialog again = waitForOtpDialog(dialog);

        // Whichever of 1111 and 2222 differs from the sent code is certainly wrong, so the "valid
        // OTP" message is tested without guessing.
        tap(again, DialogInterface.BUTTON_POSITIVE, first.equals("1111") ? "2222" : "1111");
        assertEquals("Please enter valid OTP", ShadowToast.getTextOfLatestToast());
        AlertDialog third = waitForOtpDialog(again);
        assertNull(shadowOf(login).getNextStartedActivity());

        // The negative button resends: a new dialog appears and a new code is saved, different
        // from the first.
        tap(third, DialogInterface.BUTTON_NEGATIVE, null);
        AlertDialog resent = waitForOtpDialog(third);
        assertNotEquals(first, sentOtp());
        tap(resent, DialogInterface.BUTTON_POSITIVE, sentOtp());
        assertEquals(NewPlayersRoomActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
