/*
 * Works the chat's report dialog against the test server, reopening the dialog for each action.
 * Each action is checked on the server, through the isblock query or a direct send by ann, or by
 * the toast it shows. The block row's label is asserted every time, so it must switch from Block
 * to the unblock string and back as the state changes. Last, the VIP bar is checked for a user
 * without VIP.
 */
package com.pelnozo.proo.chat;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelnozo.proo.R;
import com.pelnozo.proo.TestServer;
import com.pelnozo.proo.ui.activity.ChatActivity;
import com.pelnozo.proo.ui.activity.ReportActivity;
import com.pelnozo.proo.ui.activity.VipUsefulActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChatBlockTest {

    /**
     * From a chat's report icon: block (the other's sends are then refused), unblock (they go
     * through again), report (the server takes it); the VIP bar opens the VIP page for a user
     * without VIP.
     */
    @Test
    public void blocksUnblocksReportsAndOffersVip() {
        TestServer.Remote me = TestServer.register(0), ann = TestServer.register(1);
        ChatSteps.sendText(ann, me, "hi");
        ChatActivity chat = ChatSteps.openChat(TestServer.login(me));

        TextView block = operations(chat, "Block");
        block.performClick();
        TestServer.await("blocked", () -> chat.getString(R.string.black_success).equals(ShadowToast.getTextOfLatestToast()));
        // Once the block is stored, isBlock reads 1 from my side and ann's direct send gets
        // isSucceed 0.
        assertEquals(1, me.post("/apolloplatform/space/isblock.json", "remoteUid", ann.guid).get("isBlock").getAsInt());
        JsonObject refused = ann.post("/service/msg/sendtextmessage.json", "remoteUid", me.guid, "content", "hello?", "fromType", "1");
        assertEquals("0", refused.get("isSucceed").getAsString());

        operations(chat, chat.getString(R.string.un_block)).performClick();
        TestServer.await("unblocked", () -> chat.getString(R.string.unblack_success).equals(ShadowToast.getTextOfLatestToast()));
        ChatSteps.sendText(ann, me, "hello again");
        // After unblocking, ann's send goes through and shows in the open chat by polling.
        TestServer.await("ann's message after the unblock", () -> ChatSteps.texts(chat, R.id.chat_qa_msg_question).contains("hello again"));

        // Opened only for its report row; the label check confirms the block row reads Block again
        // after the unblock.
        operations(chat, "Block");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_report).performClick();
        ReportActivity report = TestServer.next(ReportActivity.class);
        report.findViewById(R.id.rb_false).performClick();
        ((EditText) report.findViewById(R.id.et_report)).setText("fake photos");
        report.findViewById(R.id.tv_submit_report).performClick();
        TestServer.await("the report sent", () -> report.getString(R.string.report_success).equals(ShadowToast.getTextOfLatestToast()));
        // A report with a reason and text shows the success toast and finishes the report screen.
        assertEquals(true, report.isFinishing());

        View vip = chat.findViewById(R.id.tv_chat_intercept);
        assertEquals(View.VISIBLE, vip.getVisibility());
        // The bar shows the upgrade label, and tapping it must start VipUsefulActivity.
        assertEquals(chat.getString(R.string.upgrade_mem), ((TextView) vip).getText().toString());
        vip.performClick();
        TestServer.next(VipUsefulActivity.class);
    }

    /** Taps the report icon and waits for the operations dialog; returns its block row, showing the given label. */
    private static TextView operations(ChatActivity chat, String blockLabel) {
        chat.findViewById(R.id.activity_base_iv_right).performClick();
        // Requires a dialog that is showing, since the latest dialog could otherwise be an
        // earlier, dismissed one.
        TestServer.await("the operations dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TextView block = ShadowDialog.getLatestDialog().findViewById(R.id.tv_block);
        assertEquals(blockLabel, block.getText().toString());
        return block;
    }
}
