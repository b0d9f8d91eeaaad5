/*
 * Robolectric tests of the captain's team screen, driven through its RecyclerView. members opens
 * the screen from the captain's home, hands the activity back through a one-slot array so tests
 * can read the intents it starts, and lays the list out tall enough to bind every row. row reads a
 * bound row, and rebound forces that row to be bound again. The tests cover the row texts and the
 * call and SMS intents, the edit flow for a mobile number checked by the server, and that recycled
 * or rebound rows keep no other member's checkbox or edit mode.
 */
package com.prirenia.kgl_2020.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.prirenia.rpgl_2023.R;

import app.net.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyTeamTest extends CaptainTestBase {

    /** My Team of Fairway Eagles, opened from the captain's home, with every row laid out. */
    private static RecyclerView members(MyTeamActivity[] screen) {
        // The captain's number chosen here decides which team, and so which twelve members, the
        // assertions expect.
        CaptainHomeActivity home = captainHome("9800000101");
        home.findViewById(R.id.btn_my_team).performClick();
        // The method returns the list, so the activity goes back to the caller through the array
        // slot, where tests use it for shadowOf(...).getNextStartedActivity().
        screen[0] = next(home, MyTeamActivity.class);
        RecyclerView list = screen[0].findViewById(R.id.rv_team_member);
        // The adapter is only set once the members have loaded, and laying out before that would
        // bind no rows.
        waitFor("the members", () -> list.getAdapter() != null);
        // 20000 px is tall enough for all 12 rows, so findViewHolderForAdapterPosition finds a
        // holder for every position.
        layOut(list, 20000);
        return list;
    }

    private static void layOut(RecyclerView list, int height) {
        // Both specs are EXACTLY, so the list takes a size of 1080 by height whatever its content;
        // measure has to come before layout.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, height);
    }

    private static View row(RecyclerView list, int position) {
        // A position that is not laid out has no holder, and this line then throws a
        // NullPointerException, so callers lay the list out first.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row's view once the list has bound it again. */
    private static View rebound(RecyclerView list, int position) {
        // Without an item animator the change is applied without an animation, so the holder found
        // after the next layout is the one that was just bound.
        list.setItemAnimator(null);
        list.getAdapter().notifyItemChanged(position);
        layOut(list, 20000);
        return row(list, position);
    }

    @Test
    public void myTeamListsTheMembersWithTheirNumbers() {
        MyTeamActivity[] screen = new MyTeamActivity[1];
        RecyclerView list = members(screen);
        assertEquals(12, list.getAdapter().getItemCount());
        View owner = row(list, 0);
        assertEquals("Rohan Sharma", text(owner, R.id.tv_team_member));
        assertEquals("9800000101", text(owner, R.id.tv_team_mobile_no));

        // The call icon starts an intent whose data is a tel: URI built from the row's number.
        owner.findViewById(R.id.img_call).performClick();
        assertEquals("tel:9800000101", shadowOf(screen[0]).getNextStartedActivity().getData().toString());
        owner.findViewById(R.id.img_msg).performClick();
        Intent sms = shadowOf(screen[0]).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:9800000101", sms.getData().toString());

        // Position 9 is a member with no number, so the call icon shows a toast and starts
        // nothing.
        View noNumber = row(list, 9);
        assertEquals("Uday Kulkarni", text(noNumber, R.id.tv_team_member));
        noNumber.findViewById(R.id.img_call).performClick();
        assertEquals("Please enter mobile no.", ShadowToast.getTextOfLatestToast());

        // Tapping the row's root opens the member's details, which show the team name with a
        // "Team: " prefix.
        owner.findViewById(R.id.ll_rootChild).performClick();
        MemberDetailsActivity details = next(screen[0], MemberDetailsActivity.class);
        assertEquals("Rohan Sharma", text(details, R.id.tv_member_name));
        assertEquals("Team: Fairway Eagles", text(details, R.id.tv_member_team));
    }

    @Test
    public void newMobileNumberIsCheckedThenStoredOnTheServer() {
        MyTeamActivity[] screen = new MyTeamActivity[1];
        RecyclerView list = members(screen);
        View uday = row(list, 9);
        assertEquals("+ Add Mobile No", text(uday, R.id.tv_team_mobile_no));
        uday.findViewById(R.id.tv_team_mobile_no).performClick();
        EditText edit = uday.findViewById(R.id.edt_team_mobile_no);
        assertEquals(View.VISIBLE, edit.getVisibility());

        // Five digits are refused on the phone itself: the toast is already there, with no wait
        // for the server.
        edit.setText("98111");
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("Please enter a valid mobile number.", ShadowToast.getTextOfLatestToast());

        // The owner's own number passes the local check, but the server refuses it, so the edit
        // box stays open and the label keeps its placeholder.
        edit.setText("9800000101");
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor("the server's refusal", () -> "This number belongs to Rohan Sharma.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, edit.getVisibility());
        assertEquals("+ Add Mobile No", text(uday, R.id.tv_team_mobile_no));

        // An unused ten-digit number is accepted: the label takes the number and the edit box is
        // hidden.
        edit.setText("9811100110");
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor("the server's answer", () -> "Mobile number of Uday Kulkarni updated.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("9811100110", text(uday, R.id.tv_team_mobile_no));
        assertEquals(View.GONE, edit.getVisibility());
        // Binding the row again still shows the number, so the adapter's data holds it, not just
        // the label view.
        assertEquals("9811100110", text(rebound(list, 9), R.id.tv_team_mobile_no));

        // A freshly opened screen loads the members again and still shows the number, so it was
        // stored on the server.
        assertEquals("9811100110", text(row(members(screen), 9), R.id.tv_team_mobile_no));
    }

    @Test
    public void aReusedRowShowsOnlyItsOwnMembersSelectionAndMode() {
        MyTeamActivity[] screen = new MyTeamActivity[1];
        RecyclerView list = members(screen);
        CheckBox owner = row(list, 0).findViewById(R.id.chk_box);
        // Checking and then unchecking the owner leaves the saved phone list empty. A third click
        // leaves the box checked for the recycling check below.
        owner.performClick();
        owner.performClick();
        assertTrue(new AppPrefs(screen[0]).getPhonenoList().isEmpty());
        owner.performClick();
        // the owner's checked row, scrolled out, is reused for a later member
        layOut(list, 200);
        list.scrollBy(0, 2000);
        // No visible row may be checked, because the owner's checked state must not come along
        // with the reused holder.
        for (int i = 0; i < list.getChildCount(); i++) {
            assertFalse(((CheckBox) list.getChildAt(i).findViewById(R.id.chk_box)).isChecked());
        }

        // Uday's row left in edit mode, then bound again
        layOut(list, 20000);
        // The full height brings row 9 back into the layout, and the tap puts it in edit mode
        // before it is bound again.
        row(list, 9).findViewById(R.id.tv_team_mobile_no).performClick();
        View uday = rebound(list, 9);
        assertEquals(View.VISIBLE, uday.findViewById(R.id.tv_team_mobile_no).getVisibility());
        assertEquals(View.GONE, uday.findViewById(R.id.edt_team_mobile_no).getVisibility());
    }
}
