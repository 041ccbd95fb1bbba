/*
 * Places a video call from the Discover tab's first profile, checking that the app asks for VIP,
 * then for diamonds, and only then invites. A paid peer on the relay receives the invite and its
 * channel id is checked. The peer's accept then opens VideoActivity showing her nickname.
 */
package com.pelnozo.proo.call;

import static org.junit.Assert.assertEquals;

import com.pelnozo.proo.R;
import com.pelnozo.proo.TestServer;
import com.pelnozo.proo.ui.activity.MainActivity;
import com.pelnozo.proo.ui.activity.OtherUserDetailActivity;
import com.pelnozo.proo.ui.activity.StartVideoActivity;
import com.pelnozo.proo.ui.activity.VideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Placing a video call from another user's profile: the VIP and diamond dialogs, then the call. */
@RunWith(RobolectricTestRunner.class)
public class PlaceCallTest {

    @Test
    public void theVideoButtonAsksForVipThenDiamondsThenCalls() {
        CallPeer her = new CallPeer(1).paid();
        TestServer.Remote me = TestServer.register(0);
        CallPeer.allowCamera();
        MainActivity main = TestServer.login(me);
        her.online(me);
        String name = her.name();
        OtherUserDetailActivity profile = CallSteps.profile(main, name);

        // Without VIP the first tap raises the upgrade dialog, and its first button leads to the
        // VIP page that buyVip buys through.
        CallSteps.video(profile);
        CallSteps.confirm(profile, R.string.upgrade_mem);
        CallSteps.buyVip(me);

        CallSteps.video(profile);
        CallSteps.confirm(profile, R.string.not_enough_diaminds);
        CallSteps.buyDiamonds(me);

        CallSteps.video(profile);
        ActivityController<StartVideoActivity> opened = CallSteps.opened(StartVideoActivity.class);
        StartVideoActivity inviting = opened.get();
        String channel = her.await("onInviteReceived").get("channelID").getAsString();
        // The channel is the caller's guid followed by the callee's, here my guid then hers.
        assertEquals(me.guid + her.user.guid, channel);
        TestServer.await("the inviting tip", () -> profile.getString(R.string.video_inviting).equals(ReceiveCallTest.text(inviting, R.id.video_invite_tip)));

        her.accept(me, channel);
        VideoActivity call = TestServer.next(VideoActivity.class);
        assertEquals(name, ReceiveCallTest.text(call, R.id.video_user_nickname));
        CallSteps.closed(opened);
    }
}
