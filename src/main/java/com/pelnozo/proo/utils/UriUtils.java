/*
 * Converts a File to a Uri, using a FileProvider content Uri from API 24 and a plain file Uri
 * before that, and converts back by querying one path column of the Uri and wrapping the first
 * row's value in a File.
 */
package com.pelnozo.proo.utils;

import android.content.CursorLoader;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * <pre>
 * desc  : Uri 相关工具类
 * </pre>
 */
public final class UriUtils {

    private UriUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * File 转 Uri
     *
     * @param file File
     * @return Uri
     */
    public static Uri file2Uri(final File file) {
        if (file == null) return null;
        // From API 24 handing a file Uri to another app throws, so getUriForFile is used instead;
        // the authority built here must match a provider declared for the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String authority = Utils.getApp().getPackageName() + ".utilcode.provider";
            return FileProvider.getUriForFile(Utils.getApp(), authority, file);
        } else {
            return Uri.fromFile(file);
        }
    }

    /**
     * Uri 转 File
     *
     * @param uri         Uri
     * @param column_name 存放文件路径的列名
     * @return File
     */
    public static File uri2File(final Uri uri, String column_name) {
        if (uri == null) return null;
        final CursorLoader cl = new CursorLoader(Utils.getApp());
        cl.setUri(uri);
        cl.setProjection(new String[]{column_name});
        // loadInBackground runs the query on the calling thread, so the caller should not be the
        // UI thread.
        Cursor cursor = cl.loadInBackground();
        try {
            int column_index = cursor.getColumnIndexOrThrow(column_name);
            // A query with no rows yields null; a missing column throws on the line above, and the
            // finally block still closes the cursor on both paths.
            if (!cursor.moveToFirst()) return null;
            return new File(cursor.getString(column_index));
        } finally {
            cursor.close();
        }
    }

}
