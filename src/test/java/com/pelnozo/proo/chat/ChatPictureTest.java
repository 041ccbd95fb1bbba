/*
 * Covers pictures in both directions. ann's upload goes out through ChatSteps.sendFile, and the
 * copy the photo view saves is compared byte for byte with it. For sending, the test plays the
 * gallery and crop apps itself. It reads each intent the chat starts, writes image files where the
 * intent points, and hands the result back with receiveResult, so each answer must follow the
 * intent it answers.
 */
package com.pelnozo.proo.chat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelnozo.proo.R;
import com.pelnozo.proo.TestServer;
import com.pelnozo.proo.ui.activity.ActivityPhotoView;
import com.pelnozo.proo.ui.activity.ChatActivity;
import com.pelnozo.proo.utils.FileUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ChatPictureTest {

    /**
     * Pictures in a chat: a received picture opens in the photo view and is saved; a picture picked
     * from the gallery and cropped (the host's apps answered with the test's own files) is sent and
     * reaches the other user; a crop the user cancels sends nothing.
     */
    @Test
    public void receivedPictureIsSavedAndPickedPictureIsSent() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        TestServer.Remote me = TestServer.register(0), ann = TestServer.register(1);
        // A blank 60 by 40 RGB PNG; the saved file must equal these bytes.
        byte[] beach = png(60, 40);
        ChatSteps.sendFile(ann, me, "msg/sendimagemessage.json", "beach.png", beach);
        ChatActivity chat = ChatSteps.openChat(TestServer.login(me));

        TestServer.await("ann's picture", () -> ChatSteps.rows(chat.findViewById(R.id.recyclerView)).size() == 1);
        ChatSteps.rows(chat.findViewById(R.id.recyclerView)).get(0).findViewById(R.id.chat_image_msg_left).performClick();
        ActivityPhotoView photo = TestServer.next(ActivityPhotoView.class);
        // The save control is found by position, as the third child of the content root.
        ViewGroup root = (ViewGroup) ((ViewGroup) photo.findViewById(android.R.id.content)).getChildAt(0);
        View save = root.getChildAt(2);
        assertEquals(View.VISIBLE, save.getVisibility());
        save.performClick();
        TestServer.await("the saved toast", () -> photo.getString(R.string.save_successfully).equals(ShadowToast.getTextOfLatestToast()));
        File[] saved = new File(FileUtil.getExternalFilesDir(Environment.DIRECTORY_PICTURES)).listFiles();
        assertEquals(1, saved.length);
        // Exactly one file lands in the app's pictures folder, and it holds the received PNG
        // unchanged.
        assertArrayEquals(beach, Files.readAllBytes(saved[0].toPath()));

        chat.findViewById(R.id.iv_chat_send_photo).performClick();
        Dialog choose = ShadowDialog.getLatestDialog();
        choose.findViewById(R.id.tv_select_from_photoalbum).performClick();
        File picked = new File(Environment.getExternalStorageDirectory(), "picked.png");
        // The picked file is 90 by 120 and the crop output is 48 by 64, so the uploaded size tells
        // which file was sent.
        Files.write(picked.toPath(), png(90, 120));
        Intent gallery = started(app, Intent.ACTION_PICK);
        // The pick answers with a file URI; the chat then starts a crop intent whose EXTRA_OUTPUT
        // names the file it will read back.
        shadowOf(chat).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = started(app, "com.android.camera.action.CROP");
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.write(new File(output.getPath()).toPath(), png(48, 64));
        // The crop result carries an empty intent, so the image can only come from the output file
        // written just before.
        shadowOf(chat).receiveResult(crop, Activity.RESULT_OK, new Intent());

        TestServer.await("my picture on my side", () -> ChatSteps.rows(chat.findViewById(R.id.recyclerView)).size() == 2
                && ChatSteps.rows(chat.findViewById(R.id.recyclerView)).get(1).findViewById(R.id.chat_image_msg_right) != null);
        JsonArray toAnn = ChatSteps.received(ann);
        assertEquals(1, toAnn.size());
        JsonObject sent = toAnn.get(0).getAsJsonObject();
        // ann's queue holds one message of baseType 3, whose url serves a 48 by 64 image, the
        // cropped file.
        assertEquals(3, sent.get("baseType").getAsInt());
        try (InputStream in = new URL(sent.get("url").getAsString()).openStream()) {
            BufferedImage image = ImageIO.read(in);
            assertNotNull(image);
            assertEquals(List.of(48, 64), List.of(image.getWidth(), image.getHeight()));
        }

        TestServer.settle(15);
        chat.findViewById(R.id.iv_chat_send_photo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_select_from_photoalbum).performClick();
        shadowOf(chat).receiveResult(started(app, Intent.ACTION_PICK), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // Cancelling the crop, with null data, must upload nothing: ann's queue stays at one.
        shadowOf(chat).receiveResult(started(app, "com.android.camera.action.CROP"), Activity.RESULT_CANCELED, null);
        TestServer.settle(20);
        assertEquals(1, ChatSteps.received(ann).size());
    }

    /** The host's picker or crop app as the chat started it. */
    private static Intent started(Application app, String action) {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each call takes the next
        // activity the chat starts.
        TestServer.await(action, () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(action, next[0].getAction());
        return next[0];
    }

    private static byte[] png(int width, int height) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Only the image's size and its exact bytes are checked later.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }
}
