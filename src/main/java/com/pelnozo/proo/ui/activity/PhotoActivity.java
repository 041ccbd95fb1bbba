/*
 * Shows a bottom-anchored chooser that gets an image from the camera or the gallery, sends it to
 * the system crop action and hands the cropped JPEG to a caller-supplied callback. Callers go
 * through start, which stores the callback and the square flag in static fields that the running
 * instance reads later. Both buttons first need CAMERA and WRITE_EXTERNAL_STORAGE, and resume in
 * onRequestPermissionsResult when these are requested. Camera results (request code 0) and gallery
 * picks (code 1) both lead to startCrop. Its result (code 2) is read back from the single file at
 * photoPath before the activity finishes.
 */
package com.pelnozo.proo.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnozo.proo.R;
import com.pelnozo.proo.utils.FileUtil;

import java.io.File;

public class PhotoActivity extends Activity {

    @BindView(R.id.tv_take_photo)
    TextView mTvTakePhoto;
    @BindView(R.id.tv_select_from_photoalbum)
    TextView mTvChooseFromAlbum;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.photo_root)
    LinearLayout mLlRoot;
    /**
     * Absolute path of the one JPEG this instance works with: the camera stores its shot there and
     * the crop then overwrites it with the cropped image. It is kept across recreation by
     * onSaveInstanceState.
     */
    private String photoPath;

    /**
     * Static, so the value from the most recent start call applies to whichever instance is
     * running; true gives a 1:1 crop at 480x480, false a 3:4 crop with no fixed output size.
     */
    private static boolean squareCrop = false;
    /**
     * Order matters: onRequestPermissionsResult checks only grantResults[0], which pairs with
     * CAMERA, the first entry here.
     */
    private static String[] permissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Held in static fields, so they outlive the activity; each one is called only if non-null and
     * only when the cropped file exists.
     */
    private static FileCallback fileCallback;
    private static PathCallback pathCallback;

    /**
     * Below API 24 this returns a plain file Uri. From 24 on it goes through FileProvider, whose
     * authority string must match a provider declared in the manifest or getUriForFile throws. A
     * null context or file gives null.
     */
    private Uri getFileUri(final Context context, final File f) {
        if(context == null || f == null) {
            return null;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(PhotoActivity.this, "com.pelnozo.proo.provider", f);
        } else {
            return Uri.fromFile(f);
        }
    }

    /**
     * The new-task flag lets a non-Activity context, such as the application, launch this screen.
     */
    public static void start(final Context context, final boolean square,
                             final FileCallback callback) {
        fileCallback = callback;
        squareCrop = square;
        final Intent i = new Intent(context, PhotoActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }



    /**
     * Request code 2 routes the result to the crop case of onActivityResult. Since return-data is
     * false, the cropped image is written to photoPath instead of coming back in the Intent, so
     * that case reads the file.
     */
    private void startCrop(final Uri uri) {
        final Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("scale", true);
        if (squareCrop) {
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", 480);
            intent.putExtra("outputY", 480);
            intent.putExtra("noFaceDetection", true); // no face detection
        } else {
            intent.putExtra("aspectX", 3);
            intent.putExtra("aspectY", 4);
        }
        intent.putExtra("return-data", false);

        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(photoPath)));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());

        startActivityForResult(intent, 2);
    }

    /**
     * 将文件路径转成MediaStoreUri
     */
    private Uri toMediaStoreUri(Context context, File filePath){

        // Returns null for a null argument, for a file that has no MediaStore row and doesn't
        // exist on disk, or on any exception.
        if(context == null || filePath == null){
            return null;
        }

        try{
            final String absPath= filePath.getAbsolutePath();
            if(TextUtils.isEmpty(absPath)){
                return null;
            }

            Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[] { MediaStore.Images.Media._ID },
                    MediaStore.Images.Media.DATA + "=? ",
                    new String[] { absPath }, null);
            if (cursor != null && cursor.moveToFirst()) {
                int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
                cursor.close();
                Uri baseUri = Uri.parse("content://media/external/images/media");
                return Uri.withAppendedPath(baseUri, "" + id);
            } else {
                if (cursor != null) {
                    cursor.close();
                }
                // With no row yet, a file that exists gets a new row holding only its path, and
                // the Uri returned by insert is used.
                if (filePath.exists()) {
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.DATA, absPath);
                    return context.getContentResolver().insert(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                }
            }
        }catch (Exception e){
            return null;
        }
        return null;
    }

    /**
     * Request code 0 routes the camera result to onActivityResult, and EXTRA_OUTPUT points the
     * photo at photoPath. From API 24 on a read grant is added for the FileProvider Uri.
     */
    private void launchCamera() {
        final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getFileUri(this,new File(photoPath)) );
        startActivityForResult(intent, 0);
    }

    /**
     * Called once from onCreate after ButterKnife.bind, because it uses the bound views.
     */
    protected void initListeners() {

        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    finish();
            }
        });

        mTvChooseFromAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From API 21 on, both permissions must already be held; otherwise they are
                // requested with code 1 and the pick resumes in onRequestPermissionsResult.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (ContextCompat.checkSelfPermission(PhotoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED
                            || ActivityCompat.checkSelfPermission(PhotoActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(PhotoActivity.this, permissions, 1);
                        return;
                    }
                }
                // Hides the chooser panel so only the transparent window remains while the gallery
                // is open.
                mLlRoot.setVisibility(View.GONE);
                final Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, 1);
            }
        });

        mTvTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The panel is hidden before the permission check here, so it stays hidden while
                // the request dialog shows; code 2 resumes at launchCamera.
                mLlRoot.setVisibility(View.GONE);
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (ContextCompat.checkSelfPermission(PhotoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED
                            || ActivityCompat.checkSelfPermission(PhotoActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(PhotoActivity.this, permissions, 2);
                        return;
                    }
                }
                launchCamera();
            }
        });
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_OK, including a cancelled crop, falls through to finish.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {

                // Camera result: a Uri in the returned data is cropped directly. Otherwise the
                // file at photoPath is used, as a file Uri below API 24 and as a MediaStore
                // content Uri from 24 on. Returning keeps the activity open for the crop.
                case 0:
                    if (data != null) {
                        Uri uri = data.getData();
                        if (uri != null) {
                            startCrop(uri);
                            return;
                        }

                        if (android.os.Build.VERSION.SDK_INT < 24) {
                            uri = Uri.fromFile(new File(photoPath));
                        } else {
                            uri = toMediaStoreUri(this,new File(photoPath));
                        }
                        startCrop(uri);
                    } else {
                        if (android.os.Build.VERSION.SDK_INT < 24) {
                            final Uri uri = Uri.fromFile(new File(photoPath));
                            startCrop(uri);
                        } else {
                            Uri uri = toMediaStoreUri(this,new File(photoPath));
                            startCrop(uri);
                        }
                    }
                    return;

                // Gallery pick: crops the picked Uri, or the photoPath file when the result
                // carries none.
                case 1: {
                    if (data != null) {
                        Uri uri = data.getData();
                        if (uri != null) {
                            startCrop(uri);
                        } else {
                            uri = Uri.fromFile(new File(photoPath));
                            startCrop(uri);
                        }
                    } else {
                        final Uri uri = Uri.fromFile(new File(photoPath));
                        startCrop(uri);
                    }
                }
                return;

                // Crop result: the cropped JPEG at photoPath goes to each non-null callback only
                // if the file exists, and the break then leads to finish.
                case 2: {
                    final File file = new File(photoPath);
                    if (file.exists()) {
                        if (fileCallback != null) {
                            fileCallback.onFileSelected(file);
                        }
                        if (pathCallback != null) {
                            pathCallback.onPathSelected(photoPath);
                        }
                    }
                }
                break;

                // Unknown request codes return without finishing.
                default:
                    return;
            }
        }
        finish();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_setting_head);

        Window window = getWindow();
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. With bottom gravity and a
        // transparent background, the layout shows as a full-width panel at the bottom of the
        // screen.
        window.setLayout(-1, -2);
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(R.color.transparent);

        // Must follow setContentView so that the annotated views can be found.
        ButterKnife.bind(this);

        // The millisecond prefix gives each new instance its own file, e.g. <Pictures
        // dir>/<millis>photo.jpg. A recreated instance keeps its saved path.
        photoPath = savedInstanceState != null ? savedInstanceState.getString("photoPath") : null;
        if (photoPath == null) {
            photoPath = FileUtil.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator + System.currentTimeMillis() + "photo.jpg";
        }
        initListeners();
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the path the camera or crop is writing to, so a recreated instance reads the same
        // file in onActivityResult.
        outState.putString("photoPath", photoPath);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 2 comes from the take-photo button and code 1 from the album button. A grant
        // resumes that action, while a denial or an empty result finishes. Any other code returns
        // and leaves the activity open.
        if (requestCode == 2) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                launchCamera();
                return;
            }
        } else if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mLlRoot.setVisibility(View.GONE);
                final Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, 1);
                return;
            }
        } else {
            return;
        }
        finish();
    }

    /**
     * Receives the cropped image file once cropping has produced it.
     */
    public interface FileCallback {
        void onFileSelected(File file);
    }

    /**
     * Receives the absolute path of that same cropped file.
     */
    public interface PathCallback {
        void onPathSelected(String path);
    }
}
