/*
 * One end-to-end Robolectric test signs a new user in and walks from the Me tab through My moments
 * and Add moment to SubmitVideoActivity. It then checks three refused submits and one upload that
 * succeeds. The Gallery provider is registered under the media store authority, and it answers
 * every query with the path held in the static video field. pick taps the add button, checks the
 * picker intent and feeds back a content uri that Gallery resolves. Swapping video between picks
 * therefore changes the file the activity receives. After the upload, the test asks the server for
 * the saved moment and fetches its served bytes.
 */
package com.pelnozo.proo.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelnozo.proo.R;
import com.pelnozo.proo.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SubmitVideoActivityTest {
    /**
     * Static because Robolectric builds the Gallery provider itself, so the test can only reach it
     * through this field; it is reassigned before each pick that needs a different file.
     */
    private static File video;

    /** The phone's media store: the picked video's file. */
    public static class Gallery extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The uri, projection and selection are ignored, so any picked content uri resolves to
            // one row holding the current video path.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
            cursor.addRow(new Object[]{video.getPath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "video/mp4";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aPickedVideoIsPublishedAndServedBack() throws Exception {
        video = File.createTempFile("picked", ".mp4");
        Files.write(video.toPath(), "a short video".getBytes(StandardCharsets.UTF_8));
        // Picked uris under the media store authority now reach Gallery, so the activity reads the
        // temporary file's path.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        TestServer.Remote me = TestServer.register(0);
        MainActivity main = TestServer.login(me);
        main.selectTab(4);
        TestServer.settle(2);
        main.findViewById(R.id.tv_me_moments).performClick();
        // The list is captured now so that its count can show, after the upload, that the moments
        // page reloaded with the new entry.
        MyMomentActivity mine = TestServer.next(MyMomentActivity.class);
        ListView list = mine.findViewById(R.id.my_moment_listView);
        TestServer.settle(12); // the empty page's spinner closes after a second
        mine.findViewById(R.id.iv_add_ed_moment).performClick();
        TestServer.next(AddMomentActivity.class).findViewById(R.id.tv_video_add).performClick();
        SubmitVideoActivity submit = TestServer.next(SubmitVideoActivity.class);

        // No video: refused.
        submit.findViewById(R.id.tv_submit_video).performClick();
        assertEquals("Please upload video!", ShadowToast.getTextOfLatestToast());

        // A picked video whose preview is deleted in the dialog is not sent: refused as no video.
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "1000");
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 500000, Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888));
        pick(submit);
        // The test waits for Tag to reach 1, its sign that the preview of the picked video is
        // showing.
        TestServer.await("the preview", () -> submit.Tag == 1);
        // With a preview showing, tapping the add button again opens a dialog whose positive
        // button deletes the preview.
        submit.findViewById(R.id.iv_add_video).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.settle(1);
        // Reset so the assertion below sees the toast from this submit and not the one from the
        // first refusal.
        ShadowToast.reset();
        submit.findViewById(R.id.tv_submit_video).performClick();
        assertEquals("Please upload video!", ShadowToast.getTextOfLatestToast());

        // A video picked from the gallery; the storage permission asked for and granted; over 30 MB refused.
        File small = video;
        video = File.createTempFile("large", ".mp4");
        try (RandomAccessFile large = new RandomAccessFile(video, "rw")) {
            // 31 × 1024 × 1024 = 32,505,856 bytes, just over the 31,457,280 bytes of 30 MB; only
            // the length is set and nothing is written.
            large.setLength(31L * 1024 * 1024);
        }
        pick(submit);
        ((TextView) submit.findViewById(R.id.id_editor_detail)).setText("my video");
        // Submit is tapped twice: the first tap only asks for storage permission, and the second,
        // after the grant, reaches the size check.
        submit.findViewById(R.id.tv_submit_video).performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(submit).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        submit.findViewById(R.id.tv_submit_video).performClick();
        assertEquals("Unable to upload video lager than 30 MB", ShadowToast.getTextOfLatestToast());

        // A small one is sent.
        video = small;
        pick(submit);
        submit.findViewById(R.id.tv_submit_video).performClick();
        // Both conditions are awaited together, because the success toast alone does not show that
        // the screen has closed.
        TestServer.await("the upload", () -> "Upload successfully,display after review!".equals(ShadowToast.getTextOfLatestToast()) && submit.isFinishing());
        TestServer.await("my video moment", () -> list.getCount() == 1);

        // The moment is read back from the server with the user's session, asking for page 1 with
        // up to 10 moments.
        JsonArray moments = me.post("/apolloplatform/moment/getUserMomentList.json", "userId", me.guid, "pageNo", "1", "pageSize", "10")
                .getAsJsonArray("UserMomentList");
        assertEquals(1, moments.size());
        JsonObject moment = moments.get(0).getAsJsonObject();
        // The test expects type 2 for a video moment, and the text typed into the editor as its
        // content.
        assertEquals(2, moment.get("type").getAsInt());
        assertEquals("my video", moment.get("content").getAsString());
        // The URL the server reports is opened, and its bytes must match the small file exactly,
        // which proves the real file was uploaded.
        try (InputStream in = new URL(moment.getAsJsonObject("video").get("videoUrl").getAsString()).openStream()) {
            assertArrayEquals(Files.readAllBytes(video.toPath()), in.readAllBytes());
        }
    }

    /** The gallery answers the picker with a video of its store. */
    private static void pick(SubmitVideoActivity submit) {
        // Tapping the add button with no preview opens the picker, which must target the external
        // video content uri. The reply carries that uri with the id 7 appended, and Gallery maps
        // it back to the current video file.
        submit.findViewById(R.id.iv_add_video).performClick();
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, picker.getData());
        shadowOf(submit).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "7")));
    }
}
