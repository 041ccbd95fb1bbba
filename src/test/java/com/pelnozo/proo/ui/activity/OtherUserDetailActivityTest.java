/*
 * Drives another user's profile screen through most of what it offers, against the shared test
 * server. Two other users are seeded first. Bob sends me a message, and Ann fills in her profile
 * and uploads three photos over her own HTTP session. The profile opens from Ann's Discover card.
 * The test then checks her fields and photos, toggles follow, greets twice, and blocks and
 * unblocks her. Finally it steps on to Bob, whose earlier message turns the greet button into a
 * chat. After each action, the server's state is read back with direct posts.
 */
package com.pelnozo.proo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelnozo.proo.MyApplication;
import com.pelnozo.proo.R;
import com.pelnozo.proo.TestServer;
import com.pelnozo.proo.ui.fragment.NearbyFragmentTest;
import com.pelnozo.proo.ui.fragment.YoFragment;
import com.pelnozo.proo.ui.fragment.YoFragmentTest;
import com.pelnozo.proo.weight.HorizontalListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

/** Another user's profile, opened from a Discover card: details, photos, follow and unfollow, greet, block, next user and chat. */
@RunWith(RobolectricTestRunner.class)
public class OtherUserDetailActivityTest {

    /** A photo that user's own phone adds to the album: it logs in for a session and uploads a PNG (multipart). */
    static void uploadPhoto(TestServer.Remote user, int rgb) throws IOException {
        // Logs in over plain HTTP as this user, apart from the app's own session, to get a cookie
        // for the upload.
        HttpURLConnection login = (HttpURLConnection) new URL(TestServer.start() + "/apolloplatform/user/login.json").openConnection();
        login.setDoOutput(true);
        try (OutputStream out = login.getOutputStream()) {
            // The form body for the login; only the password is URL-encoded.
            out.write(("account=" + user.account + "&password=" + URLEncoder.encode(user.password, StandardCharsets.UTF_8) + "&loginType=1").getBytes(StandardCharsets.UTF_8));
        }
        // Keeps only the name=value part of the session cookie, dropping the attributes after the
        // first semicolon.
        String cookie = login.getHeaderField("Set-Cookie").split(";")[0];
        // Closes the login response once the cookie has been read.
        login.getInputStream().close();
        // A 16 by 16 image whose top-left pixel alone takes the given colour, so each colour gives
        // a different PNG.
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, rgb);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        HttpURLConnection http = (HttpURLConnection) new URL(TestServer.start() + "/apolloplatform/photo/uploadimg.json").openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Cookie", cookie);
        // photoType is sent as a request header, not as a form field.
        http.setRequestProperty("photoType", "1");
        // The boundary is the string photo, which matches the delimiters written below.
        http.setRequestProperty("Content-Type", "multipart/form-data; boundary=photo");
        try (OutputStream out = http.getOutputStream()) {
            // A single file part named params carries the PNG.
            out.write("--photo\r\nContent-Disposition: form-data; name=\"params\"; filename=\"p.png\"\r\nContent-Type: image/png\r\n\r\n".getBytes(StandardCharsets.UTF_8));
            out.write(png.toByteArray());
            out.write("\r\n--photo--\r\n".getBytes(StandardCharsets.UTF_8));
        }
        // The upload must report isSucceed as the string 1.
        assertTrue(new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"isSucceed\":\"1\""));
    }

    /**
     * Reads a TextView's text from anywhere in the activity's window.
     */
    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /**
     * Looks the id up under the given root; a missing id makes the cast's target null and the call
     * fails.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the report icon and the first row (block or unblock) of the sheet it opens, once that row reads as given. */
    static void blockRow(OtherUserDetailActivity profile, String label) {
        // Clears earlier dialogs so that the wait below can only match the sheet opened by this
        // tap.
        ShadowDialog.reset();
        profile.findViewById(R.id.iv_report_detail).performClick();
        // The sheet may appear after pending work, so the wait checks both that a dialog exists
        // and that it is showing.
        TestServer.await("the sheet", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Fails if the row reads otherwise, for example Unblock when Block was expected, which
        // shows the screen's block state.
        assertEquals(label, text(sheet.getWindow().getDecorView(), R.id.tv_block));
        sheet.findViewById(R.id.tv_block).performClick();
    }

    static int isBlock(TestServer.Remote me, TestServer.Remote other) {
        // Asks the server whether me has blocked other; the test expects 1 after a block and 0
        // after an unblock.
        return me.post("/apolloplatform/space/isblock.json", "remoteUid", other.guid).get("isBlock").getAsInt();
    }

    @Test
    public void showsFollowsGreetsBlocksWalksAndChats() throws IOException {
        // Without a uid the screen says so and closes.
        OtherUserDetailActivity empty = Robolectric.buildActivity(OtherUserDetailActivity.class).setup().get();
        // The exact text, including its full-width exclamation mark, is what the screen shows.
        assertEquals("Params error！", ShadowToast.getTextOfLatestToast());
        assertTrue(empty.isFinishing());

        TestServer.Remote me = TestServer.register(0);
        TestServer.Remote bob = TestServer.register(0);
        // Gives Bob a nickname so that his profile title and the chat intent's extras can be
        // checked.
        bob.post("/apolloplatform/setting/updatemyinfo.json", "uploadInfoParams", "{\"uploadInfoParams\":{\"nickName\":\"Bob\"}}");
        // Bob messages me first; the chat button checked near the end depends on this message.
        bob.post("/service/msg/sendtextmessage.json", "remoteUid", me.guid, "content", "Hello from Bob", "fromType", "0");
        TestServer.Remote ann = TestServer.register(1);
        ann.post("/apolloplatform/setting/updatemyinfo.json", "uploadInfoParams", "{\"uploadInfoParams\":{\"nickName\":\"Ann\",\"ownWords\":\"Walks by the sea\","
                + "\"sign\":5,\"state\":1,\"occupationId\":3,\"educationId\":4,\"relationshipId\":51,\"height\":170}}");
        for (int rgb : new int[]{0xff0000, 0x00ff00, 0x0000ff}) {
            uploadPhoto(ann, rgb);
        }
        MainActivity main = TestServer.login(me);
        // Discover is the grid on tab 2, with two cards and Ann's first.
        RecyclerView grid = YoFragmentTest.tab(main, 2, YoFragment.class).findViewById(R.id.recyclerView);
        TestServer.await("two cards", () -> grid.getAdapter().getItemCount() == 2);
        assertEquals("Ann", YoFragmentTest.card(grid, 0));
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        OtherUserDetailActivity profile = TestServer.next(OtherUserDetailActivity.class);

        TestServer.await("Ann's details", () -> "Ann".equals(text(profile, R.id.tv_title_detail)));
        assertEquals("Walks by the sea", text(profile, R.id.tv_moment_desc));
        assertEquals("Leo", text(profile, R.id.tv_constellation));
        assertEquals("Live alone", text(profile, R.id.tv_residence));
        assertEquals("Teacher", text(profile, R.id.tv_vocation));
        assertEquals("Master", text(profile, R.id.tv_education));
        assertEquals("Single", text(profile, R.id.tv_marital));
        HorizontalListView photos = profile.findViewById(R.id.listview_horizon);
        // Lets the photo strip fill before it is counted; one child is expected for each uploaded
        // photo.
        TestServer.settle(2);
        assertEquals(3, photos.getChildCount());
        // Tapping the third thumbnail must open the viewer at index 2.
        photos.getChildAt(2).findViewById(R.id.iv_head_image_hor).performClick();
        PictureShowActivity picture = TestServer.next(PictureShowActivity.class);
        assertEquals(2, ((ViewPager) picture.findViewById(R.id.pic_viewpager)).getCurrentItem());

        profile.findViewById(R.id.user_follow).performClick();
        // The button's label changes to Following once the server has taken the follow.
        TestServer.await("followed", () -> "Following".equals(text(profile, R.id.user_follow)));
        assertEquals("Followed", ShadowToast.getTextOfLatestToast());
        // The server's follow list for me must hold Ann's guid as its first entry.
        assertEquals(ann.guid, me.post("/apolloplatform/follow/getfollows").getAsJsonArray("listUser").get(0).getAsJsonObject().get("guid").getAsString());
        // A second tap unfollows.
        profile.findViewById(R.id.user_follow).performClick();
        TestServer.await("unfollowed", () -> "Follow".equals(text(profile, R.id.user_follow)));
        assertEquals("Unfollowed", ShadowToast.getTextOfLatestToast());
        assertEquals(0, me.post("/apolloplatform/follow/getfollows").getAsJsonArray("listUser").size());

        profile.findViewById(R.id.user_sayhi).performClick();
        TestServer.await("greeted", () -> "Greeted".equals(text(profile, R.id.user_sayhi)));
        assertEquals("Sent", ShadowToast.getTextOfLatestToast());
        // A second greet must not send again: after settling, the toast still reads Sent and Ann's
        // hello count is 1.
        profile.findViewById(R.id.user_sayhi).performClick();
        TestServer.settle(5);
        assertEquals("Sent", ShadowToast.getTextOfLatestToast());
        assertEquals(1, NearbyFragmentTest.hellos(ann));

        // Blocks and then unblocks through the same sheet row, whose label tracks the current
        // state.
        blockRow(profile, "Block");
        TestServer.await("blocked", () -> "Blocked".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, isBlock(me, ann));
        blockRow(profile, "Unblock");
        TestServer.await("unblocked", () -> "Unblocked".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, isBlock(me, ann));

        // Bob wrote first, so his profile offers a chat, which opens with his account.
        TestServer.await("Bob's message kept", () -> !MyApplication.apolloClient.getMessages(bob.guid, me.guid).isEmpty());
        // Next user switches this same screen to Bob; no new activity is awaited.
        profile.findViewById(R.id.tv_next_user_detail).performClick();
        TestServer.await("Bob's details", () -> "Bob".equals(text(profile, R.id.tv_title_detail)));
        TestServer.await("Bob's chat button", () -> "Chat".equals(text(profile, R.id.user_sayhi)));
        profile.findViewById(R.id.user_sayhi).performClick();
        Application app = RuntimeEnvironment.getApplication();
        // A one-element array lets the lambda keep the intent it finds.
        Intent[] chat = new Intent[1];
        // Polls the application's started activities until the chat intent appears.
        TestServer.await("the chat", () -> (chat[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(ChatActivity.class.getName(), chat[0].getComponent().getClassName());
        assertEquals(bob.guid, chat[0].getStringExtra("fromUid"));
        assertEquals(bob.account, chat[0].getStringExtra("fromAccount"));
        assertEquals("Bob", chat[0].getStringExtra("fromNickName"));
        // Clears toasts so that the wait below only matches one raised by the last tap.
        ShadowToast.reset();
        // No user follows Bob, and the screen is expected to report this with the toast below.
        profile.findViewById(R.id.tv_next_user_detail).performClick();
        TestServer.await("the end's message", () -> "No moments yet".equals(ShadowToast.getTextOfLatestToast()));
    }
}
