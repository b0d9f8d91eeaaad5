/*
 * Checks which logins on the captain room reach the captain's home. Each test starts from a
 * logged-out main screen, taps "Captain room", enters a phone number, asks for an OTP and types
 * back the one stored in AppPrefs. It then checks which screen started or which toast was shown.
 * Once logged in, tapping "Captain room" on a new main screen goes on without the login screen: an
 * owner or admin reaches the same results, a plain member gets the same refusal.
 */
package com.prirenia.kgl_2020.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.prirenia.rpgl_2023.R;

import app.net.AppPrefs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CaptainLoginTest extends CaptainTestBase {

    /** Logs in on the captain's login screen with the OTP the login stored, and taps Ok. */
    private static void logIn(CaptainLoginActivity login, String phone) {
        ((EditText) login.findViewById(R.id.edt_member_id)).setText(phone);
        // The latest dialog before the click is kept so the wait ends only on a newly shown
        // dialog, not a stale one.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        login.findViewById(R.id.btn_generate_otp).performClick();
        waitFor("the OTP dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != before
                && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.etOtp) != null);
        AlertDialog otp = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) otp.findViewById(R.id.etOtp)).setText(new AppPrefs(login).getOtp());
        otp.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work the Ok click posted, so the next screen or toast exists when the caller
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The home screen after a logout. */
    private static MainActivity loggedOutHome() {
        // Clearing the phone number and both login flags in the application's preferences gives
        // the next main screen the logged-out state.
        AppPrefs prefs = new AppPrefs(RuntimeEnvironment.getApplication());
        prefs.setPlayerPhoneno("");
        prefs.setLoginFlag("false");
        prefs.setLoginFlagPlayer("false");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static CaptainLoginActivity captainLogin() {
        MainActivity main = loggedOutHome();
        tap(main, "Captain room");
        return next(main, CaptainLoginActivity.class);
    }

    /** The matches of the results list the captain's home shows. */
    private static List<String> resultsShown(CaptainHomeActivity home) {
        ListView list = home.findViewById(R.id.rv_result);
        waitFor("the results", () -> list.getAdapter() != null);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            shown.add(text(list.getAdapter().getView(i, null, list), R.id.txt_match));
        }
        return shown;
    }

    @Test
    public void captainRoomLogsAnOwnerInThenOpensHisHomeDirectly() {
        CaptainLoginActivity login = captainLogin();
        assertEquals("Captain Room", text(login, R.id.tv_HeaderTitle));
        logIn(login, "9800000101");
        CaptainHomeActivity home = next(login, CaptainHomeActivity.class);
        assertEquals("Captain Home", text(home, R.id.tv_HeaderTitle));
        assertEquals(Arrays.asList("Match : 4", "Match : 1"), resultsShown(home));

        // now logged in: the home screen's "Captain room" logs in again and opens the captain's home
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, "Captain room");
        assertEquals(Arrays.asList("Match : 4", "Match : 1"), resultsShown(next(main, CaptainHomeActivity.class)));
    }

    @Test
    public void onlyOwnersAndAdminMembersReachTheCaptainHome() {
        CaptainLoginActivity admin = captainLogin();
        logIn(admin, "9800000305");
        assertEquals(Arrays.asList("Match : 4", "Match : 2"), resultsShown(next(admin, CaptainHomeActivity.class)));

        CaptainLoginActivity member = captainLogin();
        logIn(member, "9800000103");
        // A plain member's login ends with this toast, the login screen finishing and no screen
        // started.
        assertEquals("Only team owners and admin members can open the captain room.", ShadowToast.getTextOfLatestToast());
        assertTrue(member.isFinishing());
        assertNull(shadowOf(member).getNextStartedActivity());

        // now logged in, the member gets the same message from the home screen's "Captain room"
        ShadowToast.reset();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, "Captain room");
        waitFor("the accessible message", () -> "Only team owners and admin members can open the captain room."
                .equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
