/*
 * Drives the publish-a-date flow through the real screens against the test server, then reads the
 * result back over the server's own API. publish walks one kind from the plaza's add button
 * through place, content, gender and payment choices, and a topic for the other kind, checking
 * each refusal toast on the way. check compares one returned date with what was entered.
 * publishesEachKind publishes all four kinds and expects them newest first, both from the server
 * and in the plaza list. sendsTheShownPhotoOnly uses photo to attach pictures through the picker
 * and crop, then checks which picture the server keeps.
 */
package com.pelnozo.proo.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelnozo.proo.R;
import com.pelnozo.proo.TestServer;
import com.pelnozo.proo.ui.fragment.PlazaFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class PublishDateTest {

    /** Publishes one date from the plaza's add: the menu row, then the kind's screen. */
    static void publish(MainActivity main, int row, String label, Class<? extends Activity> type, String noPlace,
                            String content, int genderButton, int payButton) {
        main.findViewById(R.id.iv_add).performClick();
        PublishDatingActivity menu = TestServer.next(PublishDatingActivity.class);
        // The menu row's first child holds its label, so a wrong row id fails here, before the
        // click can open the wrong kind's screen.
        assertEquals(label, ((TextView) ((ViewGroup) menu.findViewById(row)).getChildAt(0)).getText().toString());
        menu.findViewById(row).performClick();
        Activity screen = TestServer.next(type);
        // Submitting before a place is chosen must be refused; the message differs by kind, which
        // is why the caller passes noPlace.
        screen.findViewById(R.id.tv_submit_add_date).performClick();
        assertEquals(noPlace, ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.tv_location).performClick();
        // place answers the location screen and hands its result back, so tv_location shows the
        // chosen text only after this returns.
        SearchFilterActivityTest.place(screen, "Paris");
        assertEquals("Paris", ((TextView) screen.findViewById(R.id.tv_location)).getText().toString());
        // With a place but no content the screen refuses again, so the checks run place first,
        // then content.
        screen.findViewById(R.id.tv_submit_add_date).performClick();
        assertEquals("Please edit the content", ShadowToast.getTextOfLatestToast());
        ((TextView) screen.findViewById(R.id.et_publish_sport)).setText(content);
        screen.findViewById(genderButton).performClick();
        screen.findViewById(payButton).performClick();
        // Only the other kind has a topic; its title comes from the topic screen and is the only
        // non-empty title that check expects.
        if (type == PublishOtherActivity.class) {
            screen.findViewById(R.id.tv_topic).performClick();
            SelectTopicActivity topic = TestServer.next(SelectTopicActivity.class);
            ((TextView) topic.findViewById(R.id.et_sport_topic)).setText("Board games");
            topic.findViewById(R.id.tv_submit_publish_sport).performClick();
            SearchFilterActivityTest.answer(screen, topic);
            assertEquals("Board games", ((TextView) screen.findViewById(R.id.tv_topic)).getText().toString());
        }
        screen.findViewById(R.id.tv_submit_add_date).performClick();
        // The screen finishes only once the date is sent, so waiting on isFinishing puts the
        // success toast check, and the next publish's reopening of the menu, after the send.
        TestServer.await("the date published", screen::isFinishing);
        assertEquals("Successful message release", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The field names are those the server returns; place is fixed because publish always picks
     * Paris.
     */
    static void check(JsonObject date, int theme, String title, String content, int gender, int zfmd) {
        assertEquals(theme, date.get("theme").getAsInt());
        assertEquals(title, date.get("title").getAsString());
        assertEquals(content, date.get("content").getAsString());
        assertEquals("Paris", date.get("place").getAsString());
        assertEquals(gender, date.get("gender").getAsInt());
        assertEquals(zfmd, date.get("zfmd").getAsInt());
    }

    @Test
    public void publishesEachKind() {
        TestServer.Remote me = TestServer.register(0);
        MainActivity main = TestServer.login(me);
        String upload = "Please upload location information";
        publish(main, R.id.coffee_dating, "coffee", CoffeeActivity.class, "Please fill in your location information",
                "café at noon", R.id.rb_female, R.id.rb_byman);
        publish(main, R.id.restaurant_dating, "restaurant", PublishRestaurantActivity.class, upload,
                "dinner at eight", R.id.rb_any, R.id.rb_bywoman);
        publish(main, R.id.sport_dating, "sport", PublishSportActivity.class, upload,
                "tennis on sunday", R.id.rb_female, R.id.rb_bywoman);
        publish(main, R.id.other_dating, "other", PublishOtherActivity.class, upload,
                "come and play", R.id.rb_any, R.id.rb_byman);

        // Reads my dates through the server's API with my own session, ten per page, which covers
        // the four published here.
        JsonArray mine = me.post("/apolloplatform/plaza/getUserDateList.json", "userId", me.guid, "pageNo", "1", "pageSize", "10")
                .getAsJsonArray("dateList");
        assertEquals(4, mine.size());
        // The list is newest first, so the last published date (other) comes first. The numbers
        // follow the buttons given to publish: the coffee date, sent with rb_female and rb_byman,
        // is expected with gender 1 and zfmd 2, while the restaurant date, sent with rb_any and
        // rb_bywoman, is expected as 2 and 3; each kind's theme is set by its screen.
        check(mine.get(0).getAsJsonObject(), 4, "Board games", "come and play", 2, 2);
        check(mine.get(1).getAsJsonObject(), 3, "", "tennis on sunday", 1, 3);
        check(mine.get(2).getAsJsonObject(), 1, "", "dinner at eight", 2, 3);
        check(mine.get(3).getAsJsonObject(), 2, "", "café at noon", 1, 2);

        ListView list = main.findViewById(R.id.lv_plaza);
        // Tapping the all tab reloads the plaza, and its rows must show the same four contents in
        // the server's order.
        PlazaFragmentTest.tap(main.findViewById(R.id.all));
        TestServer.await("my dates in the plaza", () -> PlazaFragmentTest.rows(list)
                .equals(List.of("come and play", "tennis on sunday", "dinner at eight", "café at noon")));
    }

    /** Adds a photo from the gallery as the user would, answering the picker and its crop; returns the cut's bytes. */
    static byte[] photo(Activity screen, int rgb) throws IOException {
        // The album choice starts an activity for a result; the test answers it with a file of its
        // own instead of a real gallery.
        screen.findViewById(R.id.tv_add_sport).performClick();
        PhotoActivity picker = TestServer.next(PhotoActivity.class);
        picker.findViewById(R.id.tv_select_from_photoalbum).performClick();
        Intent pick = shadowOf(picker).getNextStartedActivityForResult().intent;
        File chosen = new File(picker.getCacheDir(), rgb + ".png");
        // The picked image is blank: only the crop's output is checked later, so this file just
        // has to be a readable PNG.
        ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "png", chosen);
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(chosen)));
        // After the pick, the picker starts a crop whose EXTRA_OUTPUT names the file it expects;
        // the test writes the cropped image there itself before answering.
        Intent crop = shadowOf(picker).getNextStartedActivityForResult().intent;
        File cut = new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        BufferedImage image = new BufferedImage(30, 40, BufferedImage.TYPE_INT_RGB);
        // One pixel set to rgb makes cuts of different colours differ in bytes, so the test can
        // tell which photo the server kept.
        image.setRGB(0, 0, rgb);
        ImageIO.write(image, "png", cut);
        shadowOf(picker).receiveResult(crop, Activity.RESULT_OK, new Intent());
        // Lets the screen's handling of the crop result run before the bytes are read and the
        // caller goes on.
        TestServer.settle(2);
        return Files.readAllBytes(cut.toPath());
    }

    /** The photo of a date is the one the screen shows when it is sent: a replaced one or a deleted one is not. */
    @Test
    public void sendsTheShownPhotoOnly() throws IOException {
        TestServer.Remote me = TestServer.register(0);
        MainActivity main = TestServer.login(me);
        // Granting these permissions up front keeps a permission request from stopping the album
        // choice.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        byte[] shown = null;
        for (String content : new String[]{"the second photo", "no photo"}) {
            main.findViewById(R.id.iv_add).performClick();
            TestServer.next(PublishDatingActivity.class).findViewById(R.id.sport_dating).performClick();
            PublishSportActivity screen = TestServer.next(PublishSportActivity.class);
            screen.findViewById(R.id.tv_location).performClick();
            SearchFilterActivityTest.place(screen, "Paris");
            ((TextView) screen.findViewById(R.id.et_publish_sport)).setText(content);
            // Two photos in a row: the second replaces the first, so only the 0xcc6633 cut should
            // reach the server.
            photo(screen, 0x3366cc);
            // Both rounds write the same image for this colour, so the last cut's bytes also stand
            // for the first date's photo.
            shown = photo(screen, 0xcc6633);
            if (content.equals("no photo")) {
                // Clicking the shown photo offers to delete it; the dialog's positive button
                // confirms, and settle lets the removal run before submit.
                screen.findViewById(R.id.iv_sport).performClick();
                ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                TestServer.settle(1);
            }
            screen.findViewById(R.id.tv_submit_add_date).performClick();
            TestServer.await("the date published", screen::isFinishing);
        }

        JsonArray mine = me.post("/apolloplatform/plaza/getUserDateList.json", "userId", me.guid, "pageNo", "1", "pageSize", "10")
                .getAsJsonArray("dateList");
        // Newest first: the second round, whose photo was deleted, must come back with a JSON null
        // image.
        assertEquals("no photo", mine.get(0).getAsJsonObject().get("content").getAsString());
        assertTrue(mine.get(0).getAsJsonObject().get("image").isJsonNull());
        // The first round's image URL is fetched from the test server and must return exactly the
        // bytes of the last cut, not those of the replaced one.
        try (InputStream served = new URL(mine.get(1).getAsJsonObject().getAsJsonObject("image").get("imageUrl").getAsString()).openStream()) {
            assertArrayEquals(shown, served.readAllBytes());
        }
    }
}
