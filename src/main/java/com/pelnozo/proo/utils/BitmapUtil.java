package com.pelnozo.proo.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

public final class BitmapUtil {

    private BitmapUtil() {
    }

    /**
     * Writes bitmap as a JPEG of that quality into the app's cache folder and returns its path,
     * or null when it can't be written.
     */
    public static String bitmapToFileWhithCompress(Context context, Bitmap bitmap, int quality) {
        File file = new File(context.getCacheDir(), "img_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A frame of the video at filePath, a local path or an http(s) URL; kind is a
     * MediaStore thumbnail kind for local files. Null when the video can't be read.
     */
    public static Bitmap createVideoThumbnail(String filePath, int kind) {
        if (filePath == null) return null;
        if (!AppUtils.isHttpUrl(filePath)) {
            return ThumbnailUtils.createVideoThumbnail(filePath, kind);
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(filePath, new HashMap<String, String>());
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
