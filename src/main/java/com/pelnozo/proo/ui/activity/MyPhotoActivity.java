/*
 * Manages the user's photo album shown in a grid. PhotoPresenter.getUserInfo loads the profile,
 * getUserInfoSuccess rebuilds the grid adapter from its photos, and each successful upload or
 * delete loads the profile again. A footer cell opens PhotoActivity to pick a file, which is
 * uploaded as a one-part multipart request, and tapping a grid item asks for confirmation before
 * deleting that photo by guid. onActivityResult handles a camera or gallery path: PHOTOHRAPH and
 * IMA_OPEN start a crop whose result returns as PHOTORESOULT, where the bitmap is compressed to a
 * file and uploaded through the same uploadImage call.
 */
package com.pelnozo.proo.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelnozo.proo.MyApplication;
import com.pelnozo.proo.R;
import com.pelnozo.proo.adapter.PhotoAdapter;
import com.pelnozo.proo.base.BaseMvpActivity;
import com.pelnozo.proo.presenter.PhotoPresenter;
import com.pelnozo.proo.model.PlatformInfoXml;
import com.pelnozo.proo.model.SendPhotoEntity;
import com.pelnozo.proo.model.UpLoadImgEntitiy;
import com.pelnozo.proo.model.UserInfo;
import com.pelnozo.proo.model.UserPhoto;
import com.pelnozo.proo.utils.BitmapUtil;
import com.pelnozo.proo.utils.PhotoUtils;
import com.pelnozo.proo.utils.ToastUtil;
import com.pelnozo.proo.view.ImageCallback;
import com.pelnozo.proo.weight.MyGridView;
import com.pelnozo.proo.weight.SettingHeadDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MyPhotoActivity extends BaseMvpActivity<PhotoPresenter>
        implements AdapterView.OnItemClickListener, ImageCallback {

    private static final int STORAGE_PERMISSIONS_REQUEST_CODE = 6;

    @BindView(R.id.gridview_myphoto)
    MyGridView gridview_myphoto;
    @BindView(R.id.iv_back_publish_dating)
    ImageView iv_back_publish_dating;
    // 记录照片数据的数据源
    ArrayList<UserPhoto> listImages = new ArrayList<UserPhoto>();
    private PhotoAdapter photoAdapter;
    Unbinder unbinder;
    private File tempFile;
    private final int IMAGE_OPEN = 4;//打开图片标记
    public static final int PHOTORESOULT = 3;// 结果
    public static final int PHOTOHRAPH = 1;// 拍照
    private static final int IMA_OPEN = 6;
    private Bitmap bmp;
    private File fileUri = new File(Environment.getExternalStorageDirectory()
            .getPath() + "/photo.jpg");
    /**
     * Crop output target for the gallery branch of onActivityResult.
     */
    private File fileCropUri = new File(Environment
            .getExternalStorageDirectory().getPath() + "/crop_photo.jpg");
    private Uri imageUri;
    private Uri cropImageUri;
    /**
     * Passed to every crop request as the output width and height, along with a 3:4 aspect ratio.
     */
    private int output_X = 480;
    private int output_Y = 480;
    /**
     * Holds the path of a compressed crop. The PHOTORESOULT branch uploads imgs.get(0), and
     * uploadImgSuccess empties the list.
     */
    List<String> imgs = new ArrayList<>();
    private String pathImage;
    private SettingHeadDialog dialog;
    /**
     * Rebuilt as a one-element array before each upload.
     */
    private MultipartBody.Part[] part;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myphoto);
        unbinder = ButterKnife.bind(this);
        initView();
    }


    private void initView() {
        // The initial profile load fills the grid through getUserInfoSuccess.
        mvpPresenter.getUserInfo(PlatformInfoXml.getPlatformJsonString());
        gridview_myphoto.setOnItemClickListener(this);
        // The add-picture cell is inflated with no parent and added as the grid footer, so it
        // stays after the photos when the adapter is replaced.
        View view = getLayoutInflater().inflate(R.layout.griditem_album_addpic, null);
        gridview_myphoto.addFooterView(view);

        iv_back_publish_dating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A file chosen in PhotoActivity is uploaded under the form field "params", with
                // "1" as the second uploadImage argument. The loading indicator shown here is
                // hidden in uploadImgSuccess or uploadImgFail.
                PhotoActivity.start(mContext, false, new PhotoActivity.FileCallback() {
                    @Override
                    public void onFileSelected(File file) {
                        showLoading();
                        part = new MultipartBody.Part[1];
                        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        part[0] = MultipartBody.Part.createFormData("params", file.getName(), requestFile);
                        mvpPresenter.uploadImage(part, "1", PlatformInfoXml.getPlatformJsonString());
                    }
                });

            }
        });
    }

    @Override
    protected PhotoPresenter createPresenter() {
        return new PhotoPresenter(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        dialog(position);
    }

    /***************************************************************************************************************************************************
     *                                     删除和上传
     ***************************************************************************************************************************************************/

    protected void dialog(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.delete_photo);
        builder.setTitle(R.string.delete_photo_hint);

        builder.setPositiveButton(R.string.delete_photo_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Deletion is skipped when the list is empty. The guid is turned into a String by
                // concatenating an empty string.
                if (listImages != null && listImages.size() > 0) {
                    mvpPresenter.deleteImage(PlatformInfoXml.getPlatformJsonString(), listImages.get(position).getGuid() + "");
                }

            }
        });
        builder.setNegativeButton(R.string.delete_photo_cancel, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) { // 选择了取消按钮
                dialog.dismiss();// 触发dialog的消失动作
            }
        });


        builder.create().show();
    }

    @Override
    public void uploadImgSuccess(UpLoadImgEntitiy info) {
        hideLoading();
        imgs.clear();
        // The success toast and the profile reload happen only when the response carries a
        // userPhoto.
        if (info.getUserPhoto() != null) {
            ToastUtil.showToast(MyPhotoActivity.this, R.string.upload_successful, Toast.LENGTH_SHORT);
            mvpPresenter.getUserInfo(PlatformInfoXml.getPlatformJsonString());
        }
    }

    @Override
    public void uploadImgFail(String message) {
        hideLoading();
        ToastUtil.showToast(MyPhotoActivity.this, R.string.no_network, Toast.LENGTH_LONG);
    }

    @Override
    public void deleteImgSuccess(SendPhotoEntity entity) {
        // Only an isSucceed of "1" reloads the profile, and the grid is rebuilt from the new data.
        if (entity.getIsSucceed().equals("1")) {
            ToastUtil.showToast(MyPhotoActivity.this, R.string.delete_successful, Toast.LENGTH_SHORT);
            mvpPresenter.getUserInfo(PlatformInfoXml.getPlatformJsonString());
        }
    }

    @Override
    public void deleteImgFail(String message) {
        ToastUtil.showToast(MyPhotoActivity.this, R.string.no_network, Toast.LENGTH_LONG);
    }

    @Override
    public void getUserInfoSuccess(UserInfo userInfo) {
        if (userInfo != null) {
            MyApplication.saveUserInfo(userInfo);
            // A new list and a new adapter are made on every load. With no photos, the adapter
            // gets an empty list and the grid shows only the footer.
            listImages = new ArrayList<>();
            if (userInfo.getUserDetail().getUserPhotos() != null && userInfo.getUserDetail().getUserPhotos().size() > 0) {
                listImages.addAll(userInfo.getUserDetail().getUserPhotos());
                photoAdapter = new PhotoAdapter(this, listImages);
            } else {
                photoAdapter = new PhotoAdapter(this, listImages);
            }
            gridview_myphoto.setAdapter(photoAdapter);
        }
    }

    @Override
    public void getUserInfoFail(String message) {
        ToastUtil.showToast(MyPhotoActivity.this, R.string.no_network, Toast.LENGTH_LONG);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PHOTOHRAPH:// 当选择拍照时调用
                // cropImageUri is set before the result code is checked. On API 24 and above, the
                // camera file is exposed through a FileProvider URI with the app's provider
                // authority as the crop source. Below API 24 no crop is started.
                cropImageUri = Uri.fromFile(tempFile);
                Uri photoH_uri;
                if (resultCode == RESULT_OK) {
                    if (Build.VERSION.SDK_INT >= 24) {
                        photoH_uri = FileProvider.getUriForFile(this, "com.pelnozo.proo.provider", tempFile);
                        // Crop with aspect 3:4 and 480 by 480 output. The result comes back as
                        // PHOTORESOULT.
                        PhotoUtils.cropImageUri(this, photoH_uri, cropImageUri, 3, 4, output_X, output_Y, PHOTORESOULT);
                    }

                }
                break;

            case PHOTORESOULT: // 结果
                // The crop output is read from cropImageUri set by the earlier branch. Upload
                // happens only when the bitmap decoded and the result Intent is non-null.
                Bitmap bitmap = PhotoUtils.getBitmapFromUri(cropImageUri, this);
                if (bitmap != null && data != null) {
                    // The bitmap is compressed to a file at quality 100, and the returned path is
                    // used to build the upload part.
                    String path = BitmapUtil.bitmapToFileWhithCompress(this, bitmap, 100);
                    imgs.add(path);
                    part = new MultipartBody.Part[1];
                    String name = imgs.get(0);
                    File file = new File(name);
                    RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    part[0] = MultipartBody.Part.createFormData("params", file.getName(), requestFile);
                    mvpPresenter.uploadImage(part, "1", PlatformInfoXml.getPlatformJsonString());
                }
                break;
            case IMA_OPEN:
                if (data != null) {
                    cropImageUri = Uri.fromFile(fileCropUri);
                    Uri imgCropUri;
                    // The picked content URI is resolved to a file path and parsed back into a
                    // Uri. On API 24 and above, that path is wrapped in a FileProvider URI before
                    // cropping.
                    String uri = PhotoUtils.getPath(this, data.getData());
                    Uri uris = Uri.parse(uri);
                    if (Build.VERSION.SDK_INT >= 24) {
                        imgCropUri = FileProvider.getUriForFile(this, "com.pelnozo.proo.provider", new File(uris.getPath()));
                        PhotoUtils.cropImageUri(this, imgCropUri, cropImageUri, 3, 4, output_X, output_Y, PHOTORESOULT);
                    } else {
                        PhotoUtils.cropImageUri(this, uris, cropImageUri, 3, 4, output_X, output_Y, PHOTORESOULT);

                    }
                }
                break;
        }
    }

}
