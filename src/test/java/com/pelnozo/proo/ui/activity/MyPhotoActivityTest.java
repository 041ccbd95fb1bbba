/*
 * Walks My photos through two uploads and a delete, answering every outside screen the picker
 * starts. The gallery pick, the camera and the crop screen are answered by writing JPEG files and
 * handing results back through Robolectric. The size of each cropped file is compared with the
 * fileSize list the server returns, which ties the grid and the toasts to what was stored. The
 * grid's last tile is the add tile, so its child count is the number of photos plus one.
 */
package com.pelnozo.proo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.pelnozo.proo.R;
import com.pelnozo.proo.TestServer;
import com.pelnozo.proo.weight.MyGridView;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My photos from the Me tab: a gallery pick and a camera shot, each cropped and uploaded, then one deleted. */
@RunWith(RobolectricTestRunner.class)
public class MyPhotoActivityTest {
    /**
     * Holds the gallery picture; JUnit deletes the folder after the test.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void addsFromGalleryAndCameraThenDeletesOne() throws IOException {
        TestServer.Remote me = TestServer.register(0);
        MainActivity main = TestServer.login(me);
        // Grants the camera and storage permissions up front, so the picker starts its intents
        // without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.selectTab(4);
        TestServer.settle(1);
        main.findViewById(R.id.tv_me_photos).performClick();
        MyPhotoActivity screen = TestServer.next(MyPhotoActivity.class);
        MyGridView grid = screen.findViewById(R.id.gridview_myphoto);
        TestServer.await("the grid with its add tile", () -> grid.getChildCount() == 1);

        PhotoActivity picker = addTile(grid);
        picker.findViewById(R.id.tv_select_from_photoalbum).performClick();
        // The picker starts the gallery for a result; the intent is captured so that it can be
        // answered below.
        Intent pick = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File beach = dir.newFile("beach.jpg");
        try (OutputStream out = new FileOutputStream(beach)) {
            jpeg(out, 400, 400, 0x3366cc);
        }
        // Hands the file's URI back as the gallery result, and the picker is then expected to
        // start the crop screen.
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(beach)));
        // The crop writes a 300 by 400 picture; its length in bytes becomes the expected size of
        // the first photo on the server.
        long first = crop(picker, 300, 0x3366cc);
        TestServer.await("the gallery photo in the grid", () -> grid.getChildCount() == 2);
        assertEquals(screen.getString(R.string.upload_successful), ShadowToast.getTextOfLatestToast());

        picker = addTile(grid);
        picker.findViewById(R.id.tv_take_photo).performClick();
        Intent shot = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.getAction());
        // The camera intent carries an output URI in EXTRA_OUTPUT; the test writes a 640 by 480
        // JPEG there through the content resolver, as a camera app would.
        try (OutputStream out = picker.getContentResolver().openOutputStream(shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            jpeg(out, 640, 480, 0xcc6633);
        }
        // No data intent is returned, because the picture was written to EXTRA_OUTPUT.
        shadowOf(picker).receiveResult(shot, Activity.RESULT_OK, null);
        // A width of 360 gives a 360 by 480 crop in the camera's colour.
        long second = crop(picker, 360, 0xcc6633);
        TestServer.await("the camera photo in the grid", () -> grid.getChildCount() == 3);
        // The server lists the photos in upload order.
        assertEquals(List.of(first, second), sizes(me));

        // Tapping the first photo opens a confirm dialog; the negative button must leave both
        // photos on the server.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Gives any delete request time to reach the server before the sizes are read again.
        TestServer.settle(3);
        assertEquals(List.of(first, second), sizes(me));
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.delete_photo), ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        // Confirming removes the first photo from both the grid and the server, so only the second
        // size remains.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.await("the photo gone from the grid", () -> grid.getChildCount() == 2);
        assertEquals(screen.getString(R.string.delete_successful), ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(second), sizes(me));
    }

    /** The add tile, after the photos, opens the picker. */
    private static PhotoActivity addTile(MyGridView grid) {
        // The add tile is the last child; tapping it must start PhotoActivity.
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        return TestServer.next(PhotoActivity.class);
    }

    /** Answers the crop screen: writes a 3:4 cut of the picture where it is told to, returns its size. */
    private static long crop(PhotoActivity picker, int width, int rgb) throws IOException {
        // The picker is expected to start the stock crop action next.
        Intent crop = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The picture is written where the crop intent's EXTRA_OUTPUT points. For example, a width
        // of 300 gives 300 * 4 / 3 = 400 in height.
        File out = new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        try (OutputStream stream = new FileOutputStream(out)) {
            jpeg(stream, width, width * 4 / 3, rgb);
        }
        // Returns success with an empty data intent; the cropped picture is the file just written.
        shadowOf(picker).receiveResult(crop, Activity.RESULT_OK, new Intent());
        // The length is read after the stream has closed, so it is the full JPEG size.
        return out.length();
    }

    /**
     * Writes a single-colour JPEG of the given size; rgb is a 0xRRGGBB value passed to
     * java.awt.Color.
     */
    private static void jpeg(OutputStream out, int width, int height, int rgb) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new java.awt.Color(rgb));
        g.fillRect(0, 0, width, height);
        g.dispose();
        ImageIO.write(image, "jpg", out);
    }

    /** The sizes of my photos on the server, in order. */
    private static List<Long> sizes(TestServer.Remote me) {
        // Collects fileSize from each entry of the user's userPhotos array, in the order the
        // server returns them.
        List<Long> sizes = new ArrayList<>();
        me.post("/apolloplatform/setting/myinfo.json").getAsJsonObject("userDetail").getAsJsonArray("userPhotos")
                .forEach(p -> sizes.add(p.getAsJsonObject().get("fileSize").getAsLong()));
        return sizes;
    }
}
