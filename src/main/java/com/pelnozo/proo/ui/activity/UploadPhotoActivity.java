/*
 * Profile-picture upload screen: tapping the image opens PhotoActivity, and the chosen file is
 * uploaded at once through ImageUploadPresenter while a circular preview is shown. isUploadSuccess
 * is set true as soon as a file is chosen. A failed call, or a reply whose isSucceed is not 1,
 * puts it back to false. Done moves on to MainActivity only while it is true. A successful reply
 * stores the returned photo URLs in the app preferences.
 */
package com.pelnozo.proo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelnozo.proo.MyApplication;
import com.pelnozo.proo.R;
import com.pelnozo.proo.base.BaseMvpActivity;
import com.pelnozo.proo.presenter.ImageUploadPresenter;
import com.pelnozo.proo.model.PlatformInfoXml;
import com.pelnozo.proo.model.UpLoadImgEntitiy;
import com.pelnozo.proo.utils.ToastUtil;
import com.pelnozo.proo.view.UploadImgCallback;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 上传头像界面
 */
public class UploadPhotoActivity extends BaseMvpActivity<ImageUploadPresenter> implements UploadImgCallback {
    @BindView(R.id.iv_photo_upload)
    ImageView ivPhotoUpload;
    @BindView(R.id.tv_done_upload_photo)
    TextView tvDoneUploadPhoto;
    /**
     * Gates the Done button; it turns true before the server replies, so Done can proceed while an
     * upload is still pending.
     */
    private boolean isUploadSuccess = false;  //是否上传过图片
    private long mLastClickTime = 0;

    @Override
    protected ImageUploadPresenter createPresenter() {
        return new ImageUploadPresenter(this);
    }

    //避免多次点击
    public boolean isFastDoubleClick() {
        // Returns true for a click within 2000 ms of the last accepted one and leaves the
        // timestamp unchanged, so rapid taps never extend the window. Example: accepted at 10,000
        // ms, a tap at 11,500 gives 1,500 and is ignored, and a tap at 12,001 gives 2,001 and is
        // accepted and recorded. A negative difference, as after a clock change, counts as
        // accepted.
        long time = System.currentTimeMillis();
        long timeD = time - mLastClickTime;
        if (0 <= timeD && timeD <= 2000) {
            return true;
        }
        mLastClickTime = time;
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_photo);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_photo_upload, R.id.tv_done_upload_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_photo_upload:
                PhotoActivity.start(mContext, true, new PhotoActivity.FileCallback() {
                    @Override
                    public void onFileSelected(final File file) {
                        if (file != null) {
                            isUploadSuccess = true;
                            MultipartBody.Part[] parts = new MultipartBody.Part[1];
                            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                            // The file is sent as one multipart part named params; type 2 and the
                            // platform string go alongside it.
                            parts[0] = MultipartBody.Part.createFormData("params", file.getName(), requestFile);
                            mvpPresenter.uploadImage(parts, "2", PlatformInfoXml.getPlatformJsonString());
                            MyApplication.imageUtils.displayCircle(ivPhotoUpload, file.getAbsolutePath());
                        }
                    }
                });
                break;
            case R.id.tv_done_upload_photo:
                // Done opens MainActivity and closes this screen only after a file has been
                // chosen and its upload has not failed.
                if (isUploadSuccess) {
                    if (isFastDoubleClick()) {// 避免多次点击
                        return;
                    }
                    startActivity(new Intent(this, MainActivity.class));
                    finish();
                } else {
                    ToastUtil.showToast(this, "Please upload your profile picture.", Toast.LENGTH_SHORT);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void upLoadImgSuccess(UpLoadImgEntitiy upLoadImgEntitiy) {
        if (upLoadImgEntitiy != null) {
            if (upLoadImgEntitiy.getIsSucceed().equals("1")) {
                // The middle-size URL is stored as the icon, the icon URL and the middle URL, and
                // the minimum-size URL is stored separately.
                MyApplication.preferences.setIcon(upLoadImgEntitiy.getUserPhoto().getFileUrlMiddle());
                MyApplication.preferences.setIconUrl(upLoadImgEntitiy.getUserPhoto().getFileUrlMiddle());
                MyApplication.preferences.setIconUrlMiddle(upLoadImgEntitiy.getUserPhoto().getFileUrlMiddle());
                MyApplication.preferences.setIconUrlMininum(upLoadImgEntitiy.getUserPhoto().getFileUrlMinimum());
            } else {
                // Clearing the flag makes Done ask for a picture again; a null reply leaves the
                // flag as it was.
                isUploadSuccess = false;
            }
        }
    }

    @Override
    public void upLoadImgFail(String msg) {
        // A failed call also clears the flag, so Done shows the prompt instead of moving on.
        isUploadSuccess = false;
        ToastUtil.showToast(this, R.string.no_network, Toast.LENGTH_SHORT);
    }
}
