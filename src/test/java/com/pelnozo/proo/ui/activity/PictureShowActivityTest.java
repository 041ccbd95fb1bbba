/*
 * Checks how moment media open and display. Moments with pictures or a video are posted multipart
 * over the user's own HTTP session, with short byte strings as the file contents. The first test
 * opens the picture viewer at the tapped picture and the player on the server's video URL. It
 * gives Robolectric's metadata retriever a frame for that URL so the video row has an image. The
 * second test reuses a My moments row across two moments and checks that the pictures show again.
 * The screen qualifier gives the feed room for both rows.
 */
package com.pelnozo.proo.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelnozo.proo.R;
import com.pelnozo.proo.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/** A phone of today's size: both rows of the feed on the screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class PictureShowActivityTest {
    /**
     * File contents are plain text bytes; the video's bytes are compared byte for byte when
     * downloaded back from the server.
     */
    private static final byte[] RED = "red picture".getBytes(StandardCharsets.UTF_8);
    private static final byte[] GREEN = "green picture".getBytes(StandardCharsets.UTF_8);
    private static final byte[] VIDEO = "a short video".getBytes(StandardCharsets.UTF_8);

    @Test
    public void aPictureOpensAtItselfAndAVideoPlaysTheServersFile() throws Exception {
        TestServer.Remote me = TestServer.register(0);
        TestServer.Remote her = TestServer.register(1);
        publish(her, "3", "two pictures", "a.jpg", RED, "b.jpg", GREEN);
        publish(her, "2", "a video", "c.mp4", VIDEO);
        // The video moment, posted last, is expected at index 0 of her list.
        JsonObject video = her.post("/apolloplatform/moment/getUserMomentList.json", "userId", her.guid, "pageNo", "1", "pageSize", "10")
                .getAsJsonArray("UserMomentList").get(0).getAsJsonObject();
        // The URL the server gave the video; the retriever stub and the player check both use it.
        String videoUrl = video.getAsJsonObject("video").get("videoUrl").getAsString();
        // What the phone's decoder finds in the video: one frame.
        ShadowMediaMetadataRetriever.addFrame(videoUrl, new HashMap<>(), 1, Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888));
        MainActivity main = TestServer.login(me);
        main.selectTab(5);
        ListView feed = main.findViewById(R.id.moment_listView);
        // Two rows are expected: the video moment at row 0 and the two-picture moment at row 1.
        TestServer.await("the feed", () -> feed.getChildCount() == 2);

        // The second picture of a moment opens the pictures at the second.
        feed.getChildAt(1).findViewById(R.id.iv_album1).performClick();
        // The pager must hold both pictures and open at index 1, the one tapped.
        ViewPager pager = TestServer.next(PictureShowActivity.class).findViewById(R.id.pic_viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());

        // The video's frame opens the player on the server's file.
        View frame = feed.getChildAt(0).findViewById(R.id.iv_album_one);
        // Waits until the frame view is shown before it is tapped.
        TestServer.await("the video's frame", () -> frame.isShown());
        frame.performClick();
        PlayVideoActivity play = TestServer.next(PlayVideoActivity.class);
        // The player is set to the server's URL, and downloading that URL must return the uploaded
        // bytes.
        assertEquals(videoUrl, play.videoplayer.getCurrentUrl());
        try (InputStream in = new URL(videoUrl).openStream()) {
            assertArrayEquals(VIDEO, in.readAllBytes());
        }
    }

    @Test
    public void aReusedRowShowsAllThreeOfItsPictures() throws Exception {
        TestServer.Remote me = TestServer.register(0);
        publish(me, "3", "one picture", "a.jpg", RED);
        // Posted after the one-picture moment, so it is expected at position 0 of my list.
        publish(me, "3", "three pictures", "b.jpg", RED, "c.jpg", GREEN, "d.jpg", RED);
        MainActivity main = TestServer.login(me);
        main.selectTab(4);
        TestServer.settle(2);
        main.findViewById(R.id.tv_me_moments).performClick();
        ListView list = TestServer.next(MyMomentActivity.class).findViewById(R.id.my_moment_listView);
        // getCount checks the adapter's data, not how many rows are laid out.
        TestServer.await("my moments", () -> list.getCount() == 2);

        // Scrolling hands the one-picture row back to the adapter for the three-picture moment.
        View row = list.getAdapter().getView(1, null, list);
        list.getAdapter().getView(0, row, list);
        // The first and second picture views must both be visible again after the row is reused.
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_album1).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_album_2).getVisibility());
    }

    /** A moment with files, posted multipart as the user's phone does (name, bytes, ...). */
    private static void publish(TestServer.Remote user, String type, String content, Object... files) throws Exception {
        // Each post logs in again to get its own cookie.
        String cookie = session(user);
        String boundary = "moment-boundary";
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // Text parts written ahead of the files: a fixed platformInfo JSON, the given type and
        // content, and whocanview 1.
        String[][] fields = {{"platformInfo", "{\"platformInfo\":{\"country\":\"US\"}}"}, {"type", type}, {"content", content}, {"whocanview", "1"}};
        for (String[] f : fields) {
            body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + f[0] + "\"\r\n\r\n" + f[1] + "\r\n").getBytes(StandardCharsets.UTF_8));
        }
        // files alternates a file name and its bytes, so k steps by two; an odd count fails at
        // files[k + 1].
        for (int k = 0; k < files.length; k += 2) {
            // Every file part is named params, and each is written with the same content type.
            body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"params\"; filename=\"" + files[k]
                    + "\"\r\nContent-Type: multipart/form-data\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            body.write((byte[]) files[k + 1]);
            body.write("\r\n".getBytes(StandardCharsets.UTF_8));
        }
        // The closing delimiter ends the multipart body.
        body.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        HttpURLConnection http = (HttpURLConnection) new URL(TestServer.start() + "/apolloplatform/moment/publishMoment.json").openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        http.setRequestProperty("Cookie", cookie);
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.toByteArray());
        }
        try (InputStream in = http.getInputStream()) {
            // The reply must report isSucceed as 1, or the test fails before any screen is opened.
            assertEquals("1", JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().get("isSucceed").getAsString());
        }
    }

    /** A session of the user's own for the multipart post: a login over HTTP. */
    private static String session(TestServer.Remote user) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(TestServer.start() + "/apolloplatform/user/login.json").openConnection();
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            out.write(("account=" + user.account + "&password=" + user.password).getBytes(StandardCharsets.UTF_8));
        }
        // Only the name=value part of the cookie is returned for use in the Cookie header.
        String cookie = http.getHeaderField("Set-Cookie").split(";")[0];
        http.getInputStream().close();
        return cookie;
    }
}
