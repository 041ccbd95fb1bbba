/*
 * Builds the intents that send the user to the camera, the gallery or a crop screen, each started
 * for a result under the caller's request code. It also turns what those screens return into a
 * Bitmap or a file path. takePicture and cropImageUri make the other app write to a uri the caller
 * passes in, so the picture is read from that uri rather than from the result Intent. getPath
 * resolves a picked uri by its authority and scheme, using getDataColumn for media documents and
 * UriUtils.uri2File for downloads and plain content uris. No state is kept between calls.
 */
package com.pelnozo.proo.utils;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;
import java.io.InputStream;

/**
 * Camera, gallery and crop intents, and reading the pictures they return.
 */
public final class PhotoUtils {

    private PhotoUtils() {
    }

    /**
     * Opens the camera, which writes its picture to imageUri.
     */
    public static void takePicture(Activity activity, Uri imageUri, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // On API 24 and up, where a content uri replaces a file uri, these flags grant the camera
        // app read and write access to imageUri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // The camera writes the full picture to imageUri, so the caller reads the result from that
        // uri and not from the returned Intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the gallery to pick one picture.
     */
    public static void openPic(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Crops orgUri at aspectX:aspectY to width x height into desUri.
     */
    public static void cropImageUri(Activity activity, Uri orgUri, Uri desUri, int aspectX, int aspectY, int width, int height, int requestCode) {
        // startActivityForResult throws ActivityNotFoundException when no installed app handles
        // this action.
        Intent intent = new Intent("com.android.camera.action.CROP");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        intent.setDataAndType(orgUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        // outputX and outputY set the pixel size of the result, and aspectX and aspectY set the
        // shape of the crop box; for example 1, 1, 300, 300 gives a square 300x300 picture.
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);
        intent.putExtra("scale", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, desUri);
        // With return-data false, the picture is not put into the result Intent as a Bitmap; it is
        // written to desUri as JPEG.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Reads the picture at uri, or null when it can't be read.
     */
    public static Bitmap getBitmapFromUri(Uri uri, Context context) {
        // try-with-resources closes the stream. decodeStream gives null for data it can't decode,
        // and any exception, such as a missing uri or no permission, also gives null.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The file path behind a gallery uri (document, media or file uri), or null.
     */
    public static String getPath(Context context, Uri uri) {
        // Document uris from the system picker are resolved by provider authority, other content
        // uris go through UriUtils.uri2File, and file uris give their path directly. Any other
        // uri, or a document uri from an unknown authority, gives null.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            String authority = uri.getAuthority();
            if ("com.android.externalstorage.documents".equals(authority)) {
                // External storage ids look like "primary:DCIM/a.jpg", which gives <external
                // storage dir>/DCIM/a.jpg. Ids for volumes other than primary fall through to
                // null.
                String[] split = docId.split(":");
                if ("primary".equalsIgnoreCase(split[0])) {
                    return android.os.Environment.getExternalStorageDirectory() + "/" + (split.length > 1 ? split[1] : "");
                }
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                // Some download ids hold the path itself after the 4-character "raw:" prefix, so
                // "raw:/sdcard/Download/a.pdf" gives "/sdcard/Download/a.pdf".
                if (docId.startsWith("raw:")) {
                    return docId.substring(4);
                }
                Uri contentUri;
                try {
                    // Other ids are read as numeric row ids appended to the public downloads uri.
                    // A non-numeric id gives null instead of an exception.
                    contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                } catch (NumberFormatException e) {
                    return null;
                }
                File file = UriUtils.uri2File(contentUri, MediaStore.MediaColumns.DATA);
                return file == null ? null : file.getPath();
            } else if ("com.android.providers.media.documents".equals(authority)) {
                // Media ids look like "image:42": the type picks the media table and the number is
                // looked up as _id. A type other than image, video or audio leaves contentUri
                // null, which getDataColumn answers with null.
                String[] split = docId.split(":");
                Uri contentUri = null;
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                return getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            File file = UriUtils.uri2File(uri, MediaStore.MediaColumns.DATA);
            return file == null ? null : file.getPath();
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    /**
     * Returns the DATA (file path) column of the first row that matches the selection. A null uri,
     * a null cursor or no rows gives null, and the cursor is closed by try-with-resources.
     */
    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        if (uri == null) return null;
        String column = MediaStore.MediaColumns.DATA;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(column));
            }
        }
        return null;
    }
}
