package com.pelnozo.proo.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pelnozo.proo.R;
import com.pelnozo.proo.TestServer;
import com.pelnozo.proo.ui.activity.ChatActivity;
import com.pelnozo.proo.ui.activity.MainActivity;
import com.pelnozo.proo.ui.activity.StartVideoActivity;
import com.pelnozo.proo.ui.activity.VideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Receiving a video call: another user's invite through the relay rings on the incoming screen. */
@RunWith(RobolectricTestRunner.class)
public class ReceiveCallTest {

    @Test
    public void anInviteRingsAndIsRefusedCanceledOrAnswered() {
        MediaPlayer[] ring = new MediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((player, shadow) -> ring[0] = player);
        CallPeer her = new CallPeer(1);
        TestServer.Remote me = TestServer.register(0);
        CallPeer.allowCamera();
        MainActivity main = TestServer.login(me);
        her.online(me);
        String name = her.name();

        String channel = invite(her, me);
        ActivityController<StartVideoActivity> incoming = CallSteps.opened(StartVideoActivity.class);
        StartVideoActivity screen = incoming.get();
        assertEquals(name, text(screen, R.id.video_invite_nickname));
        assertEquals(screen.getString(R.string.video_invited), text(screen, R.id.video_invite_tip));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.video_accept).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.video_cancel).getVisibility());
        Notification notice = shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
        assertEquals(name + " invites you to join us for video...", notice.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertTrue(ring[0].isPlaying());

        // Accepting without diamonds: the code's own dialog, whose button opens the diamond page, where I buy some.
        screen.findViewById(R.id.video_accept).performClick();
        CallSteps.confirm(screen, R.string.not_enough_diaminds);
        CallSteps.buyDiamonds(me);

        // Refusing: the caller gets the refusal and its message, and the chat with her opens.
        TestServer.settle(11); // the screen ignores a tap within a second of the last one
        screen.findViewById(R.id.video_reject).performClick();
        assertEquals(channel, her.await("onInviteRefusedByPeer").get("channelID").getAsString());
        TestServer.await("the refusal message", () -> her.messages().contains(screen.getString(R.string.video_call) + screen.getString(R.string.refused)));
        CallSteps.closed(incoming);
        assertFalse(ring[0].isPlaying());
        CallSteps.started(ChatActivity.class);

        // The caller cancels: the incoming screen says so and closes.
        invite(her, me);
        ActivityController<StartVideoActivity> canceled = CallSteps.opened(StartVideoActivity.class);
        her.signal("end", "channel", channel, "peer", me.account);
        TestServer.await("the cancel", () -> screen.getString(R.string.video_invite_canceled).equals(text(canceled.get(), R.id.video_invite_tip)));
        CallSteps.closed(canceled);
        CallSteps.started(ChatActivity.class);

        // Accepting without VIP: the server's answer opens the VIP page, where I buy it; the next call connects.
        invite(her, me);
        ActivityController<StartVideoActivity> unpaid = CallSteps.opened(StartVideoActivity.class);
        unpaid.get().findViewById(R.id.video_accept).performClick();
        CallSteps.buyVip(me);
        CallSteps.closed(unpaid);
        invite(her, me);
        ActivityController<StartVideoActivity> accepted = CallSteps.opened(StartVideoActivity.class);
        accepted.get().findViewById(R.id.video_accept).performClick();
        VideoActivity call = TestServer.next(VideoActivity.class);
        assertEquals(name, text(call, R.id.video_user_nickname));
        assertEquals(me.account, her.await("onInviteAcceptedByPeer").get("account").getAsString());
        CallSteps.closed(accepted);
    }

    /** She calls me as her app does: channel = her guid + mine, extra = her invite parameters. */
    static String invite(CallPeer her, TestServer.Remote me) {
        String channel = her.user.guid + me.guid;
        String extra = new Gson().toJson(new VideoInviteParams(Long.parseLong(her.user.guid), her.name(), "", 0, 0, System.currentTimeMillis(), ""));
        her.signal("invite", "channel", channel, "peer", me.account, "extra", extra);
        return channel;
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
