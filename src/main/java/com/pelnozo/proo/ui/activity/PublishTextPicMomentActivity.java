/*
 * Collects a text, up to nine picked pictures and a visibility choice, then sends them in one
 * commitText call. Pictures come back from the system picker through onActivityResult. addPicture
 * copies them to the cache and keeps them in pictures, which onClick later turns into multipart
 * parts. The visibility comes back from WhoCanViewActivity as secretType. The presenter answers
 * through commitTextViewSuccess, which posts MyMomentEvent and closes the screen on "1", or
 * through commitTextViewFail.
 */
package com.pelnozo.proo.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelnozo.proo.R;
import com.pelnozo.proo.base.BaseMvpActivity;
import com.pelnozo.proo.event.MyMomentEvent;
import com.pelnozo.proo.model.CommitCommentEntity;
import com.pelnozo.proo.model.PlatformInfoXml;
import com.pelnozo.proo.presenter.CommitTextPresenter;
import com.pelnozo.proo.utils.ToastUtil;
import com.pelnozo.proo.utils.ToastUtils;
import com.pelnozo.proo.view.CommitTextCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Publishes a text moment (type 1) or a text and pictures moment (type 3); the text and pictures
 * twin of SubmitVideoActivity. AddMomentActivity opens it for the album, photo and text entries.
 */
public class PublishTextPicMomentActivity extends BaseMvpActivity<CommitTextPresenter> implements View.OnClickListener, CommitTextCallback {
    /**
     * Request code for WhoCanViewActivity; its result is read only when the result code is 2.
     */
    public static final int ACTIVITY_REQUEST_CODE = 200;
    /**
     * Request code for the system picture picker; its result is read only on RESULT_OK with a URI.
     */
    public static final int PICTURE_REQUEST_CODE = 700;
    /** At most this many pictures go with one moment. */
    private static final int MAX_PICTURES = 9;

    private ImageView iv_back_publish;
    private EditText id_editor_detail;
    private TextView idEditorDetailFontCount;
    private LinearLayout ll_pictures;
    private ImageView iv_add_pic;
    private ConstraintLayout cl_who_see;
    private TextView tv_whocansee;
    private TextView submit;

    /** The picked pictures, copied into the cache folder, in the order they were picked. */
    private final List<File> pictures = new ArrayList<>();
    /**
     * Sent as it is if the user never opens the visibility screen.
     */
    private int secretType = 1;/**可见类型 1：所有，2：朋友，3：粉丝，4：自己**/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_text_pic_moment);
        iv_back_publish = findViewById(R.id.iv_back_publish);
        id_editor_detail = findViewById(R.id.id_editor_detail);
        idEditorDetailFontCount = findViewById(R.id.id_editor_detail_font_count);
        ll_pictures = findViewById(R.id.ll_pictures);
        iv_add_pic = findViewById(R.id.iv_add_pic);
        cl_who_see = findViewById(R.id.cl_who_see);
        tv_whocansee = findViewById(R.id.tv_authority);
        submit = findViewById(R.id.tv_submit_moment);
        iv_back_publish.setOnClickListener(this);
        iv_add_pic.setOnClickListener(this);
        cl_who_see.setOnClickListener(this);
        submit.setOnClickListener(this);
        id_editor_detail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts every character, line breaks included, and submit removes those, so the
                // text sent can be shorter than the count shown.
                idEditorDetailFontCount.setText(s.length() + "/800");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A missing extra gives 1. A value outside 1 to 4 is stored but leaves the label
        // unchanged.
        if (resultCode == 2 && requestCode == ACTIVITY_REQUEST_CODE) {
            secretType = data.getIntExtra("secretType", 1);
            if (secretType == 1) {
                tv_whocansee.setText("All people can view");
            } else if (secretType == 2) {
                tv_whocansee.setText("Only my friends can view");
            } else if (secretType == 3) {
                tv_whocansee.setText("Only my follower can view");
            } else if (secretType == 4) {
                tv_whocansee.setText("Only I can see");
            }
        }
        // Only a successful pick with a URI adds a picture; a cancel leaves the list unchanged.
        if (requestCode == PICTURE_REQUEST_CODE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            addPicture(data.getData());
        }
    }

    /**
     * Copies the picked picture into the cache folder (the upload reads it from there) and shows
     * it before the add button.
     */
    private void addPicture(Uri uri) {
        // The current count is added to the time, so two pictures picked in the same millisecond
        // get different names.
        File file = new File(getCacheDir(), "moment_" + System.currentTimeMillis() + "_" + pictures.size() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException | NullPointerException e) {
            ToastUtil.showToast(this, "Unable to read this picture", Toast.LENGTH_SHORT);
            return;
        }
        pictures.add(file);
        ImageView picture = new ImageView(this);
        // Thumbnails are square, with the add button's layout width as both sides.
        int size = iv_add_pic.getLayoutParams().width;
        picture.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the bounds, so no pixels are loaded.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        options.inSampleSize = 1;
        // Doubles the sample size while both sides would still reach size at the next step. For a
        // 4000 by 3000 picture with size 200, the loop passes 2, 4 and 8 and stops at 16 because
        // 3000/16 = 187, so the picture decodes at 8 as 500 by 375.
        while (options.outWidth / (options.inSampleSize * 2) >= size
                && options.outHeight / (options.inSampleSize * 2) >= size) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        // A file that can't be decoded still stays in pictures and is uploaded, but its view stays
        // empty.
        if (bitmap != null) {
            picture.setImageBitmap(bitmap);
        }
        // Inserted at the add button's index, so the button stays last in the row.
        ll_pictures.addView(picture, ll_pictures.indexOfChild(iv_add_pic));
        // Hiding the button is what stops picking: at nine pictures no further pick can start.
        if (pictures.size() >= MAX_PICTURES) {
            iv_add_pic.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_add_pic:
                intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, PICTURE_REQUEST_CODE);
                break;
            case R.id.tv_submit_moment:
                // Line breaks are removed from the text before it is sent, as for a video.
                String content = id_editor_detail.getText().toString().replace("\n", "");
                // A moment needs either a picture or non-blank text; pictures alone are accepted
                // with empty text.
                if (pictures.isEmpty() && TextUtils.isEmpty(content.trim())) {
                    ToastUtil.showToast(this, "Text cannot be empty", Toast.LENGTH_SHORT);
                    return;
                }
                // A text moment sends one empty part, as the dating screens do: a multipart body needs one.
                MultipartBody.Part[] parts = pictures.isEmpty() ? new MultipartBody.Part[]{MultipartBody.Part.createFormData("", "")} : new MultipartBody.Part[pictures.size()];
                // With no pictures the loop doesn't run and the single empty part is kept.
                // Otherwise each file becomes one part named params, in picking order.
                for (int i = 0; i < pictures.size(); i++) {
                    File file = pictures.get(i);
                    RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    parts[i] = MultipartBody.Part.createFormData("params", file.getName(), requestFile);
                }
                String localCity = "beijing";
                // Type 1 for text only, 3 when any picture is attached.
                int type = pictures.isEmpty() ? 1 : 3;
                mvpPresenter.commitText(PlatformInfoXml.getPlatformJsonString(), type, localCity, content, secretType, parts);
                break;
            case R.id.cl_who_see:
                intent = new Intent(this, WhoCanViewActivity.class);
                startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
                break;
            case R.id.iv_back_publish:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected CommitTextPresenter createPresenter() {
        return new CommitTextPresenter(this);
    }

    @Override
    public void commitTextViewSuccess(CommitCommentEntity commitCommentEntity) {
        // A null entity or a null flag shows nothing and keeps the screen open; any flag other
        // than "1" shows the no-network text.
        if (commitCommentEntity != null && commitCommentEntity.getIsSucceed() != null) {
            if (commitCommentEntity.getIsSucceed().equals("1")) {
                EventBus.getDefault().post(new MyMomentEvent());
                ToastUtil.showToast(this, "Upload successfully,display after review!", Toast.LENGTH_SHORT);
                finish();
            } else {
                ToastUtils.showShort(R.string.no_network);
            }
        }
    }

    @Override
    public void commitTextViewFail(String msg) {
        // The presenter's message is shown as given, and the screen stays open with its text and
        // pictures.
        ToastUtils.showShort(msg);
    }
}
