/*
 * Sets up a call with both sides paid: the peer buys through the server, and the app's user buys
 * VIP and diamonds from the me tab, then calls the peer, who accepts. The test advances the server
 * clock minute by minute to watch the balance drop and answers the low-balance dialog. It then
 * sends messages both ways through the relay and ends the call. Last it checks the saved balance,
 * the server's connect status and the call record the peer receives.
 */
package com.pelnozo.proo.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnozo.proo.MyApplication;
import com.pelnozo.proo.R;
import com.pelnozo.proo.TestServer;
import com.pelnozo.proo.ui.activity.MainActivity;
import com.pelnozo.proo.ui.activity.StartVideoActivity;
import com.pelnozo.proo.ui.activity.VideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The call itself: charged by time through the heartbeat, messages both ways, and its end. */
@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {

    @Test
    public void theCallIsChargedCarriesMessagesAndEndsWithItsRecord() {
        CallPeer her = new CallPeer(1).paid();
        TestServer.Remote me = TestServer.register(0);
        CallPeer.allowCamera();
        MainActivity main = TestServer.login(me);
        her.online(me);
        main.selectTab(4);
        TestServer.settle(1);
        main.findViewById(R.id.tv_me_vip).performClick();
        CallSteps.buyVip(me);
        main.findViewById(R.id.tv_me_diamonds).performClick();
        CallSteps.buyDiamonds(me);
        CallSteps.video(CallSteps.profile(main, her.name()));
        TestServer.next(StartVideoActivity.class);
        her.accept(me, her.await("onInviteReceived").get("channelID").getAsString());
        VideoActivity call = TestServer.next(VideoActivity.class);
        // The balance shown starts at the 100 diamonds bought above.
        assertEquals("100", ReceiveCallTest.text(call, R.id.video_balance));
        // A tap on the background, with no view focused, hides the input bar.
        call.findViewById(R.id.video_root).performClick();
        assertEquals(View.GONE, call.findViewById(R.id.video_rl_bottom).getVisibility());

        // Each minute costs 20 diamonds (callType 1); under two minutes left, the code offers to buy.
        for (int left : new int[] {80, 60, 40}) {
            // Each pass moves the server's clock a minute and runs 20 s of the app's main-looper
            // timers so a heartbeat charges the minute: 100 drops to 80, 60, then 40.
            TestServer.server().advanceClock(60000);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
            TestServer.await(left + " diamonds on the server", () -> beans(me) <= left);
        }
        // At 40 diamonds, two minutes at 20 each, the dialog checked next is expected; settle
        // gives the app time to raise it.
        TestServer.settle(3);
        CallSteps.confirm(call, R.string.less_two_minutes);
        // The dialog's first button opens the diamond page.
        TestServer.next(com.pelnozo.proo.ui.activity.MyDiamondActivity.class);

        call.findViewById(R.id.video_chat_ll_msg).performClick();
        // Sending with an empty input shows the tip toast instead of a message.
        call.findViewById(R.id.video_send).performClick();
        assertEquals(call.getString(R.string.video_send_tip), ShadowToast.getTextOfLatestToast());
        ((TextView) call.findViewById(R.id.video_input)).setText("Hello there");
        call.findViewById(R.id.video_send).performClick();
        assertEquals("Hello there", her.await("onMessageInstantReceive").get("msg").getAsString());
        // The peer replies over the relay, so the chat list should hold the sent and the received
        // message in that order.
        her.signal("message", "peer", me.account, "msg", "Hi back", "msgId", "1");
        RecyclerView list = call.findViewById(R.id.video_chat_list);
        TestServer.await("both messages", () -> list.getAdapter().getItemCount() == 2);
        TestServer.settle(1);
        assertEquals("Hello there", message(list, 0));
        assertEquals("Hi back", message(list, 1));
        // The input is cleared once the message is sent.
        assertEquals("", ReceiveCallTest.text(call, R.id.video_input));

        call.findViewById(R.id.video_exit).performClick();
        TestServer.await("the call to close", call::isFinishing);
        // After the call the app's saved balance matches the server's.
        assertEquals(beans(me), MyApplication.preferences.getBeanCount());
        // Asked from her side, the heartbeat reports status "0" once the call has ended.
        assertEquals("0", her.user.post("/apolloplatform/chat/callheartbeat.json", "remoteUid", me.guid).get("connectStatus").getAsString());
        TestServer.await("the call record", () -> her.messages().stream().anyMatch(m -> m.startsWith(call.getString(R.string.video_call))));
        // Strips the duration label from the timer text, leaving the time shown.
        String time = ReceiveCallTest.text(call, R.id.video_time).substring(call.getString(R.string.duration).length());
        assertTrue(time, time.startsWith("01:"));
        // The record the peer gets is the video-call label followed by that same time.
        assertTrue(her.messages().contains(call.getString(R.string.video_call) + time));
    }

    /**
     * Reads the user's diamond count from the server's account info.
     */
    private static int beans(TestServer.Remote me) {
        return me.post("/apolloplatform/setting/myinfo.json").getAsJsonObject("userDetail").getAsJsonObject("userBean").get("counts").getAsInt();
    }

    private static String message(RecyclerView list, int i) {
        return ((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.item_video_msg)).getText().toString();
    }
}
