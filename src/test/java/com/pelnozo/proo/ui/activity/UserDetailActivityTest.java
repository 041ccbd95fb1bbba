/*
 * One Robolectric test edits the signed-in user's profile on UserDetailActivity, saves it, checks
 * what the server stored and reopens the screen to check what is shown. open reaches the screen
 * from the Me tab and waits until its profile has loaded. tap clicks a field, runs the main looper
 * so the dialog fragment is added, then finds it by tag. edit, wheel and check build on tap: each
 * fills its dialog, confirms it and idles the looper again. The final loop pairs the ids and
 * expected texts by index, so the two arrays must stay the same length and order.
 */
package com.pelnozo.proo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;
import com.pelnozo.proo.R;
import com.pelnozo.proo.TestServer;
import com.pelnozo.proo.utils.HeightUtils;
import com.pelnozo.proo.utils.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Editing my profile from the Me tab: the edit, wheel and check-box dialogs, Save, the server and a reopen. */
@RunWith(RobolectricTestRunner.class)
public class UserDetailActivityTest {

    @Test
    public void editsSavesAndReopensMyProfile() {
        TestServer.Remote me = TestServer.register(1);
        MainActivity main = TestServer.login(me);
        UserDetailActivity screen = open(main);
        // The nickname is kept so the next step can show that confirming an empty edit leaves the
        // name unchanged.
        String nick = text(screen, R.id.tv_name);

        edit(screen, R.id.tv_name, "");
        assertEquals(nick, text(screen, R.id.tv_name));
        edit(screen, R.id.tv_name, "Robin");
        edit(screen, R.id.tv_moment_desc, "Walks by the sea");
        // This is the 13th entry of the height list; the server is later expected to hold "12" for
        // it.
        String height = HeightUtils.getInchCmList().get(12);
        wheel(screen, R.id.tv_constellation, "Leo");
        wheel(screen, R.id.tv_residence, "Live with roommates");
        wheel(screen, R.id.tv_height, height);
        wheel(screen, R.id.tv_education, "Master");
        wheel(screen, R.id.tv_vocation, "Teacher");
        wheel(screen, R.id.tv_relationship, "Divorced");
        wheel(screen, R.id.tv_last_sex, "This month");
        wheel(screen, R.id.tv_sex_place, "A hotel");
        wheel(screen, R.id.tv_attitude, "Just chatting");
        check(screen, R.id.tv_sport, "Yoga");
        check(screen, R.id.tv_hobby, "Travel");
        // After ticking, the sport field shows only the ticked label.
        assertEquals("Yoga", text(screen, R.id.tv_sport));

        screen.findViewById(R.id.bt_save).performClick();
        // Save is confirmed by the screen finishing; only then is the success toast checked.
        TestServer.await("the save", screen::isFinishing);
        assertEquals(screen.getString(R.string.save_successfully), ShadowToast.getTextOfLatestToast());

        // The server's view of the profile is split into base, mend and date-info objects, and
        // each is checked by the value the server stores for the chosen label, not by the label
        // itself.
        JsonObject detail = me.post("/apolloplatform/setting/myinfo.json").getAsJsonObject("userDetail");
        JsonObject base = detail.getAsJsonObject("userBase"), mend = detail.getAsJsonObject("userMend"), date = detail.getAsJsonObject("userDateInfo");
        assertEquals("Robin", base.get("nickName").getAsString());
        assertEquals("Walks by the sea", base.get("ownWords").getAsString());
        assertEquals(5, base.get("sign").getAsInt());
        assertEquals(3, base.get("state").getAsInt());
        assertEquals("12", mend.get("height").getAsString());
        assertEquals("4", mend.get("educationId").getAsString());
        assertEquals("3", mend.get("occupationId").getAsString());
        assertEquals("52", mend.get("relationshipId").getAsString());
        assertEquals("4", date.get("sports").getAsString());
        assertEquals("3", date.get("interests").getAsString());
        assertEquals(62, date.get("lastDate").getAsInt());
        assertEquals(83, date.get("expectPlace").getAsInt());
        assertEquals(73, date.get("dateAttitude").getAsInt());

        // A new screen loads its values from the server, so matching texts here show that the
        // saved profile round-trips.
        UserDetailActivity again = open(main);
        String[] shown = {"Robin", "Walks by the sea", "Leo", "Live with roommates", height, "Master", "Teacher", "Divorced",
                "Yoga", "Travel", "This month", "A hotel", "Just chatting"};
        int[] ids = {R.id.tv_name, R.id.tv_moment_desc, R.id.tv_constellation, R.id.tv_residence, R.id.tv_height, R.id.tv_education,
                R.id.tv_vocation, R.id.tv_relationship, R.id.tv_sport, R.id.tv_hobby, R.id.tv_last_sex, R.id.tv_sex_place, R.id.tv_attitude};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(shown[i], text(again, ids[i]));
        }
    }

    /** Me tab, My profile: the screen once its profile has loaded. */
    private static UserDetailActivity open(MainActivity main) {
        main.selectTab(4);
        TestServer.settle(1);
        main.findViewById(R.id.tv_me_profile).performClick();
        UserDetailActivity screen = TestServer.next(UserDetailActivity.class);
        // The title is checked against the_personal_data string, and it matches only once the
        // profile has loaded.
        TestServer.await("the profile", () -> screen.getString(R.string.the_personal_data).equals(text(screen, R.id.tv_title)));
        return screen;
    }

    private static String text(UserDetailActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static DialogFragment tap(UserDetailActivity screen, int id, String tag) {
        screen.findViewById(id).performClick();
        // A fragment transaction may not be committed right after the click, so the looper is
        // idled first; otherwise the lookup by tag could return null.
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static void edit(UserDetailActivity screen, int id, String typed) {
        // The edit dialog and the check-box dialog share the tag "doubleBtnDialog".
        DialogFragment dialog = tap(screen, id, "doubleBtnDialog");
        ((EditText) dialog.getDialog().findViewById(R.id.et_dialog_edit)).setText(typed);
        dialog.getDialog().findViewById(R.id.dialog_edit_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Turns the wheel row by row, from its top, to the wanted text, then confirms. */
    private static void wheel(UserDetailActivity screen, int id, String wanted) {
        DialogFragment dialog = tap(screen, id, "singleWheelDialog");
        WheelView wheel = dialog.getDialog().findViewById(R.id.dialog_one_wheelview);
        // The wheel is first dragged down to index 0, so the search below starts from the top
        // whatever value was preselected.
        while (wheel.getSelectedIndex() > 0) {
            drag(wheel, 1);
        }
        // The wheel then steps down at most 100 rows; if the text is never found, the loop stops
        // and the assertion below fails instead of looping forever.
        for (int i = 0; i < 100 && !wanted.equals(wheel.getSelectedText()); i++) {
            drag(wheel, -1);
        }
        dialog.getDialog().findViewById(R.id.dialog_one_wheel_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(wanted, text(screen, id));
    }

    /** Drags the column by one row: down (+1) shows the text above, up (-1) the text below. */
    private static void drag(WheelView wheel, int rows) {
        // One row is 40 dp in pixels; at density 2 that is 80 px. A drag of +1 then moves from
        // y=160 to y=240, and a drag of -1 moves to y=80.
        float row = 40 * wheel.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        // All three events share one timestamp and start at x=10, two rows down.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 2 * row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, (2 + rows) * row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, (2 + rows) * row, 0));
    }

    /** Ticks the row showing the label in the check-box dialog, then confirms. */
    private static void check(UserDetailActivity screen, int id, String label) {
        DialogFragment dialog = tap(screen, id, "doubleBtnDialog");
        ListView rows = dialog.getDialog().findViewById(R.id.dialog_two_btn_content);
        boolean ticked = false;
        // Only the rows currently laid out as children are searched. If no row's label matches,
        // the assertion fails and reports the label.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (label.equals(((TextView) row.findViewById(R.id.tv_dialog_item)).getText().toString())) {
                row.findViewById(R.id.cb_dialog_item).performClick();
                ticked = true;
            }
        }
        assertTrue(label, ticked);
        dialog.getDialog().findViewById(R.id.dialog_two_btn_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
