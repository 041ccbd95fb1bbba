package com.pelnozo.proo.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.pelnozo.proo.R;
import com.pelnozo.proo.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class PublishTextPicMomentActivityTest {
    private static final String PUBLISHED = "Upload successfully,display after review!";

    @Test
    public void publishesTextTextWithPicturesAndAMomentOnlyIMaySee() throws Exception {
        TestServer.Remote me = TestServer.register(0);
        TestServer.Remote her = TestServer.register(1);
        MainActivity main = TestServer.login(me);
        // Tab 4 holds the entry to my moments; settle lets the tab's fragment attach before its
        // button is clicked.
        main.selectTab(4);
        TestServer.settle(2);
        main.findViewById(R.id.tv_me_moments).performClick();
        MyMomentActivity mine = TestServer.next(MyMomentActivity.class);
        ListView list = mine.findViewById(R.id.my_moment_listView);
        // Starting from zero means each later count (1, 2, 3) proves exactly one new moment.
        shows(list, 0);
        mine.findViewById(R.id.iv_add_ed_moment).performClick();
        AddMomentActivity add = TestServer.next(AddMomentActivity.class);

        // Text: nothing typed is refused; then published.
        add.findViewById(R.id.tv_text_add).performClick();
        PublishTextPicMomentActivity publish = TestServer.next(PublishTextPicMomentActivity.class);
        // Submitting an empty editor must be refused before any upload.
        publish.findViewById(R.id.tv_submit_moment).performClick();
        assertEquals("Text cannot be empty", ShadowToast.getTextOfLatestToast());
        ((TextView) publish.findViewById(R.id.id_editor_detail)).setText("hello all");
        submit(publish);
        shows(list, 1);

        // Text with two pictures of my own, picked from the album.
        add.findViewById(R.id.tv_album_add).performClick();
        publish = TestServer.next(PublishTextPicMomentActivity.class);
        ((TextView) publish.findViewById(R.id.id_editor_detail)).setText("two pictures");
        // Different first pixels make the two files differ, so the order check below can tell them
        // apart.
        File first = picture(0xFF0000), second = picture(0x00FF00);
        pick(publish, first);
        pick(publish, second);
        assertEquals(3, ((ViewGroup) publish.findViewById(R.id.ll_pictures)).getChildCount());
        submit(publish);
        shows(list, 2);
        // Row 0 is the newest moment.
        assertEquals("two pictures", ((TextView) list.getChildAt(0).findViewById(R.id.tv_desc_moment)).getText().toString());
        // Reads my newest moment as the server holds it; its two images must be served back byte
        // for byte, in the order they were picked.
        JsonArray images = moments(me, me).get(0).getAsJsonObject().getAsJsonArray("momentImageList");
        assertEquals(2, images.size());
        assertArrayEquals(Files.readAllBytes(first.toPath()), fetch(images.get(0).getAsJsonObject().get("imageUrl").getAsString()));
        assertArrayEquals(Files.readAllBytes(second.toPath()), fetch(images.get(1).getAsJsonObject().get("imageUrl").getAsString()));

        // Only I can see: chosen on the who-can-view screen, shown in my moments, kept from hers.
        add.findViewById(R.id.tv_text_add).performClick();
        publish = TestServer.next(PublishTextPicMomentActivity.class);
        ((TextView) publish.findViewById(R.id.id_editor_detail)).setText("just for me");
        publish.findViewById(R.id.cl_who_see).performClick();
        WhoCanViewActivity who = TestServer.next(WhoCanViewActivity.class);
        who.findViewById(R.id.rl_secret).performClick();
        who.findViewById(R.id.tv_submit_publish).performClick();
        // The who-can-view screen was started for a result; its result is handed back by hand, and
        // the publish screen then labels the choice.
        shadowOf(publish).receiveResult(who.getIntent(), shadowOf(who).getResultCode(), shadowOf(who).getResultIntent());
        assertEquals("Only I can see", ((TextView) publish.findViewById(R.id.tv_authority)).getText().toString());
        submit(publish);
        shows(list, 3);
        assertEquals("just for me", ((TextView) list.getChildAt(0).findViewById(R.id.tv_desc_moment)).getText().toString());

        // Her public feed must contain my two public moments but not the private one, and so must
        // her request for my own list.
        String feed = her.post("/apolloplatform/moment/getAllMomentList.json", "pageNo", "1", "pageSize", "10", "type", "1").toString();
        assertTrue(feed.contains("hello all") && feed.contains("two pictures"));
        assertFalse(feed.contains("just for me") || moments(her, me).toString().contains("just for me"));
    }

    private static void submit(PublishTextPicMomentActivity publish) {
        publish.findViewById(R.id.tv_submit_moment).performClick();
        // Both conditions are needed: the toast shows on success, and the screen finishes after
        // it.
        TestServer.await("the upload", () -> PUBLISHED.equals(ShadowToast.getTextOfLatestToast()) && publish.isFinishing());
        // Clearing the toast stops the next submit from passing on this one's stale message.
        ShadowToast.reset();
    }

    /** My moments show n rows, and their spinner has closed (a second). */
    private static void shows(ListView list, int n) {
        // getCount is polled because the list fills asynchronously after the publish screen
        // closes.
        TestServer.await(n + " moments of mine", () -> list.getCount() == n);
        TestServer.settle(12);
    }

    /** The album answers the picker with a file of the test's own. */
    private static void pick(Activity publish, File file) {
        publish.findViewById(R.id.iv_add_pic).performClick();
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Confirms the add-picture button fires a plain pick intent; the test answers it with its
        // own file.
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        shadowOf(publish).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    private static File picture(int rgb) throws Exception {
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, rgb);
        // A temporary file gives each picture a path of its own, so its bytes can be compared
        // later.
        File file = File.createTempFile("picked", ".png");
        ImageIO.write(image, "png", file);
        return file;
    }

    private static JsonArray moments(TestServer.Remote viewer, TestServer.Remote owner) {
        // The viewer's session asks for the owner's moments, so the same call checks both my own
        // view and hers.
        return viewer.post("/apolloplatform/moment/getUserMomentList.json", "userId", owner.guid, "pageNo", "1", "pageSize", "10")
                .getAsJsonArray("UserMomentList");
    }

    private static byte[] fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }
}
