/*
 * Reports another user from her profile and checks what the server records. The test registers two
 * users, names the second one Ann through the server, finds her card in the grid, opens her
 * profile and the report sheet, then fills in and sends the report. reports reads the server's
 * stored records by reflection, because no API call returns them.
 */
package com.pelnozo.proo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnozo.proo.R;
import com.pelnozo.proo.TestServer;
import com.pelnozo.proo.ui.fragment.YoFragment;
import com.pelnozo.proo.ui.fragment.YoFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Reporting a user from the report icon of a profile. */
@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {

    /** The reports the server holds (no user can read them back, so the test looks at the server's records). */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> reports() throws ReflectiveOperationException {
        // Reaches into the server object's private backend field and its records list; the field
        // names must match the server's code, or this throws.
        Field backend = TestServer.server().getClass().getDeclaredField("backend");
        backend.setAccessible(true);
        Object state = backend.get(TestServer.server());
        Field records = state.getClass().getDeclaredField("records");
        records.setAccessible(true);
        List<Map<String, Object>> out = new ArrayList<>();
        // Holds the backend state's lock while walking its records, and copies only those of kind
        // report into a new list, so the caller never iterates the server's own list.
        synchronized (state) {
            for (Map<String, Object> r : (List<Map<String, Object>>) records.get(state)) {
                if ("report".equals(r.get("kind"))) {
                    out.add(r);
                }
            }
        }
        return out;
    }

    @Test
    public void sendsTheReasonAndTextAndCloses() throws ReflectiveOperationException {
        TestServer.Remote me = TestServer.register(0);
        TestServer.Remote ann = TestServer.register(1);
        // The nickname is set on the server before login, so Ann's card and profile show it.
        ann.post("/apolloplatform/setting/updatemyinfo.json", "uploadInfoParams", "{\"uploadInfoParams\":{\"nickName\":\"Ann\"}}");
        MainActivity main = TestServer.login(me);
        RecyclerView grid = YoFragmentTest.tab(main, 2, YoFragment.class).findViewById(R.id.recyclerView);
        // Ann is the only other registered user, so the grid is expected to hold exactly one card.
        TestServer.await("Ann's card", () -> grid.getAdapter().getItemCount() == 1);
        YoFragmentTest.card(grid, 0);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        OtherUserDetailActivity profile = TestServer.next(OtherUserDetailActivity.class);
        TestServer.await("Ann's details", () -> "Ann".equals(((TextView) profile.findViewById(R.id.tv_title_detail)).getText().toString()));

        profile.findViewById(R.id.iv_report_detail).performClick();
        // The report icon opens a dialog; waiting until it shows avoids reading an earlier dialog.
        TestServer.await("the sheet", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.tv_report).performClick();
        ReportActivity report = TestServer.next(ReportActivity.class);
        // Choosing report in the sheet must dismiss the sheet as well as start the report screen.
        assertFalse(sheet.isShowing());
        assertEquals("Ann", ((TextView) report.findViewById(R.id.tv_nickname)).getText().toString());

        report.findViewById(R.id.rb_money).performClick();
        ((TextView) report.findViewById(R.id.et_report)).setText("Asked me for money");
        report.findViewById(R.id.tv_submit_report).performClick();
        TestServer.await("the success message", () -> "Report sent".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(report.isFinishing());
        List<Map<String, Object>> reports = reports();
        assertEquals(1, reports.size());
        // The record's user is stored as a Long while params hold strings: the reporter's guid is
        // compared as a number, the reported uid as text.
        assertEquals(Long.valueOf(me.guid), reports.get(0).get("user"));
        Map<?, ?> params = (Map<?, ?>) reports.get(0).get("params");
        assertEquals(ann.guid, params.get("remoteUid"));
        // rb_money is expected to be sent as reason code "3".
        assertEquals("3", params.get("reasonCode"));
        // The sent content is expected to be the typed text followed by one space.
        assertEquals("Asked me for money ", params.get("content"));
    }
}
