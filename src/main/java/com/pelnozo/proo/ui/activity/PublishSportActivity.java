/*
 * Builds the form for publishing a sport posting: location and time are chosen in child activities
 * started for result, a photo can be attached, and submitting sends everything through the
 * presenter. onCreate binds the views with ButterKnife before initView makes the activity the
 * click listener of six views. Photo paths collect in imgs, either from the camera or gallery crop
 * results or from the PhotoActivity callback, and the confirm dialog empties it. On submit,
 * readChoices refreshes gender and pay, location and content are checked, and
 * AddNewDatePresenter.addNewDate gets either an empty form part (mediaType 1) or one file part
 * (mediaType 3). The presenter answers through addNewDateViewsuccess, which closes the screen only
 * when isSucceed is "1".
 */
package com.pelnozo.proo.ui.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelnozo.proo.MyApplication;
import com.pelnozo.proo.R;
import com.pelnozo.proo.base.BaseMvpActivity;
import com.pelnozo.proo.model.CommitCommentEntity;
import com.pelnozo.proo.model.PlatformInfoXml;
import com.pelnozo.proo.presenter.AddNewDatePresenter;
import com.pelnozo.proo.utils.BitmapUtil;
import com.pelnozo.proo.utils.PhotoUtils;
import com.pelnozo.proo.utils.ToastUtil;
import com.pelnozo.proo.view.AddDateViewCallback;
import com.pelnozo.proo.weight.SettingHeadDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;

/**
 * Acts both as the click listener for its views and as the AddDateViewCallback that the presenter
 * reports to.
 */
public class PublishSportActivity extends BaseMvpActivity<AddNewDatePresenter> implements View.OnClickListener, AddDateViewCallback {

    @BindView(R.id.tv_location)
    TextView location;
    @BindView(R.id.tv_time_sport)
    TextView time_sport;
    @BindView(R.id.tv_submit_add_date)
    TextView submit;
    @BindView(R.id.iv_sport)
    ImageView iv_sport;
    @BindView(R.id.tv_add_sport)
    TextView tv_add_sport;
    @BindView(R.id.et_publish_sport)
    EditText et_content;
    @BindView(R.id.rb_dutch)
    RadioButton by_dutch;
    @BindView(R.id.rb_byman)
    RadioButton by_man;
    @BindView(R.id.rb_bywoman)
    RadioButton by_woman;
    @BindView(R.id.rb_male)
    RadioButton rb_male;
    @BindView(R.id.rb_female)
    RadioButton rb_female;
    @BindView(R.id.rb_any)
    RadioButton rb_any;
    /**
     * Holds the Unbinder returned by ButterKnife.bind in onCreate; its unbind nulls every bound
     * view field.
     */
    Unbinder unbinder;
    @BindView(R.id.iv_back_publish_dating)
    ImageView iv_back_publish_dating;
    private Uri imageUri;//原图
    private Uri cropImageUri;//裁剪图片
    /**
     * Passed to PhotoUtils.cropImageUri with an aspect of 1:1, so crops come out square at 480 by
     * 480.
     */
    private int output_X = 480;// 裁剪图片的宽
    private int output_Y = 480; //裁剪图片的高
    /**
     * Starts with one empty map from initData; each successful crop appends a map holding the
     * bitmap under "itemImage", so after one crop it holds two entries.
     */
    private ArrayList<HashMap<String, Object>> imageItem;
    /**
     * Stays empty until the location picker returns, and submit stops with a toast while it is
     * empty.
     */
    private String locationText = "";
    /**
     * Set from the time picker's "datetime" extra, which defaults to 0; setPlazaTime shows a label
     * only for 1 to 4.
     */
    private short datetime;//时间段
    private static final int STORAGE_PERMISSIONS_REQUEST_CODE = 6;//读取储存权限
    /**
     * Camera output and crop target are fixed paths in the external storage root, so each new
     * photo overwrites the previous file.
     */
    private File fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");//原图
    private File fileCropUri = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg");//裁剪图
    private SettingHeadDialog dialog;
    /**
     * Request codes matched in onActivityResult: camera 5, gallery 6, crop 7.
     */
    private int PHOTOH_OPEN = 5;
    private int IMA_OPEN = 6;
    private int CUTRESOULT = 7;

    /**
     * Set to 1 when no photo is sent and to 3 when one is, just before each addNewDate call.
     */
    private short mediaType;
    private MultipartBody.Part[] part;
    /**
     * gender 0 male, 1 female, 2 any; pay 1 dutch, 2 by man, 3 by woman. Both are read from the
     * radio buttons by readChoices when the date is submitted.
     */
    private short gender = 0;//性别
    private short pay = 1;//支付方式
    /**
     * Passed unchanged as the module argument of addNewDate; it is never reassigned in this class.
     */
    private short topicText = 3;//哪个模块

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_sport);
        // Keeps the keyboard hidden when the screen opens, even though the content field can take
        // focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Binding must come before initView, which calls methods on the bound views.
        unbinder = ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * Confirm before removing the shown photo; Ok hides the image view and drops the chosen paths.
     */
    protected void dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure to delete this photo ？");
        builder.setTitle("Hint");
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                iv_sport.setImageBitmap(null);
                // With imgs emptied, a later submit sends no file and uses mediaType 1.
                imgs.clear();
                iv_sport.setVisibility(View.GONE);
                dialog.dismiss();
            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    protected AddNewDatePresenter createPresenter() {
        // The presenter receives this activity as its view callback.
        return new AddNewDatePresenter(this);
    }


    @Override
    public void addNewDateViewsuccess(CommitCommentEntity entity) {
        // A null entity or any isSucceed value other than "1" leaves the screen open with no
        // message.
        if (entity != null && entity.getIsSucceed().equals("1")) {
            ToastUtil.showToast(PublishSportActivity.this, "Successful message release", Toast.LENGTH_SHORT);
            finish();
        }
    }

    @Override
    public void addNewDateViewFail(String msg) {

    }

    private void initData() {
        // Seeds imageItem with one empty map before any photo is added.
        imageItem = new ArrayList<>();
        HashMap<String, Object> map = new HashMap<>();
        imageItem.add(map);
    }

    /**
     * 绑定点击事件
     */
    private void initView() {
        location.setOnClickListener(this);
        time_sport.setOnClickListener(this);
        submit.setOnClickListener(this);
        tv_add_sport.setOnClickListener(this);
        iv_sport.setOnClickListener(this);
        iv_back_publish_dating.setOnClickListener(this);
    }

    /**
     * Reads the radio states when the date is submitted.
     */
    private void readChoices() {
        // If no button of a set is checked, the field keeps its previous value (initially gender 0
        // and pay 1); the checks run in order, so the last checked button of a set decides.
        if (rb_male.isChecked()) {
            gender = 0;
        }
        if (rb_female.isChecked()) {
            gender = 1;
        }
        if (rb_any.isChecked()) {
            gender = 2;
        }
        if (by_dutch.isChecked()) {
            pay = 1;
        }
        if (by_man.isChecked()) {
            pay = 2;
        }
        if (by_woman.isChecked()) {
            pay = 3;
        }
    }

    /**
     * Local file paths of attached photos in the order they were added; submit sends only the last
     * one.
     */
    List<String> imgs = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The location picker started with 200 answers with result code 3 and the "locationText"
        // extra.
        if (resultCode == 3 && requestCode == 200) {
            locationText = data.getStringExtra("locationText");
            location.setText(locationText);
        }
        // The time picker started with 300 answers with result code 4, and its int extra is
        // narrowed to short.
        if (resultCode == 4 && requestCode == 300) {
            datetime = (short) data.getIntExtra("datetime", 0);
            setPlazaTime();
        }
        // Camera result: the photo written to imageUri is cropped into fileCropUri with the crop
        // request code, so the crop result arrives in the CUTRESOULT branch below.
        if (requestCode == PHOTOH_OPEN) {
            cropImageUri = Uri.fromFile(fileCropUri);
            PhotoUtils.cropImageUri(PublishSportActivity.this, imageUri, cropImageUri, 1, 1, output_X, output_Y, CUTRESOULT);
        }
        // 取消选择相册图片时没有返回数据
        if (requestCode == IMA_OPEN && data != null) {
            cropImageUri = Uri.fromFile(fileCropUri);
            // The gallery data is turned into a file path and, from API 24, wrapped in a content
            // URI from the app's FileProvider authority, because file URIs cannot be handed to
            // other apps there.
            Uri newUri = Uri.parse(PhotoUtils.getPath(this, data.getData()));
            if (Build.VERSION.SDK_INT >= 24) {
                newUri = FileProvider.getUriForFile(this, "com.pelnozo.proo.provider", new File(newUri.getPath()));
            }
            PhotoUtils.cropImageUri(PublishSportActivity.this, newUri, cropImageUri, 1, 1, output_X, output_Y, CUTRESOULT);
        }
        if (requestCode == CUTRESOULT) {
            // The cropped bitmap is read back from cropImageUri, then shown, stored in imageItem,
            // and saved through BitmapUtil, whose returned string is appended to imgs.
            Bitmap bitmap = PhotoUtils.getBitmapFromUri(cropImageUri, this);
            if (bitmap != null) {
                iv_sport.setVisibility(View.VISIBLE);
                HashMap<String, Object> map = new HashMap<>();
                map.put("itemImage", bitmap);
                imageItem.add(map);
                imgs.add(BitmapUtil.bitmapToFileWhithCompress(this, bitmap,100));
                iv_sport.setImageBitmap(bitmap);
            }
        }
    }

    private void setPlazaTime() {
        // Maps datetime codes 1 to 4 to labels; 0 or any other value leaves the previous text
        // unchanged.
        switch (datetime) {
            case 1:
                time_sport.setText("at any time");
                break;
            case 2:
                time_sport.setText("weekend");
                break;
            case 3:
                time_sport.setText("usually after work");
                break;
            case 4:
                time_sport.setText("by discuss");
                break;
            default:
                break;

        }
    }

    @Override
    public void onClick(View view) {
        // Picker cases set intent and requestCode and break to the shared startActivityForResult
        // at the end; all other cases return early.
        Intent intent;
        int requestCode;
        switch (view.getId()) {
            case R.id.iv_sport:
                dialog();
                return;
            case R.id.tv_location:
                intent = new Intent(this, SelectLoactionActivity.class);
                requestCode = 200;
                break;
            case R.id.tv_time_sport:
                intent = new Intent(this, SelectTimeActivity.class);
                requestCode = 300;
                break;
            case R.id.tv_add_sport:
                // PhotoActivity returns the file through this callback rather than
                // onActivityResult, so its absolute path is shown and added to imgs directly.
                PhotoActivity.start(mContext, false, new PhotoActivity.FileCallback() {
                    @Override
                    public void onFileSelected(File file) {
                        MyApplication.imageUtils.display(iv_sport, file.getAbsolutePath());
                        iv_sport.setVisibility(View.VISIBLE);
                        imgs.add(file.getAbsolutePath());
                    }
                });
                return;
            case R.id.iv_back_publish_dating:
                finish();
                return;
            case R.id.tv_submit_add_date:
                String toast = "";
                // Radio states are read before validation, so they reflect the screen at the
                // moment of the tap.
                readChoices();
                // Location is checked first, then the trimmed content; only the first failing
                // check shows a toast.
                if (TextUtils.isEmpty(locationText)) {
                    toast = "Please upload location information";
                    ToastUtil.showToast(PublishSportActivity.this, toast, Toast.LENGTH_LONG);
                } else if (TextUtils.isEmpty(et_content.getText().toString().trim())) {
                    toast = "Please edit the content";
                    ToastUtil.showToast(PublishSportActivity.this, toast, Toast.LENGTH_LONG);
                } else {
                    // The array is sized from imgs; the last file in imgs is sent under the form
                    // name "params".
                    part = new MultipartBody.Part[imgs.size()];
                    // With no photos, a single form part with empty name and value is still sent,
                    // as a one-element array.
                    if (part.length == 0) {
                        mediaType = 1;
                        MultipartBody.Part part1 = MultipartBody.Part.createFormData("", "");
                        // The content is sent untrimmed, even though the check above trimmed it.
                        mvpPresenter.addNewDate(PlatformInfoXml.getPlatformJsonString(), topicText, "", et_content.getText().toString(), locationText, datetime, gender, 0.0F, 0.0F, pay, mediaType, new MultipartBody.Part[]{part1});
                    } else {
                        mediaType = 3;
                        // Example: with imgs holding a.jpg then b.jpg, b.jpg is read from disk and
                        // becomes part[0].
                        String path = imgs.get(imgs.size() - 1);
                        File file = new File(path);
                        // The body is typed multipart/form-data, and the server receives the local
                        // file's name as the file name.
                        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), (file));
                        part[0] = MultipartBody.Part.createFormData("params", file.getName(), requestBody);
                        mvpPresenter.addNewDate(PlatformInfoXml.getPlatformJsonString(), topicText, "", et_content.getText().toString(), locationText, datetime, gender, 0.0F, 0.0F, pay, mediaType, part);
                    }
                }

                return;
            default:
                return;
        }
        // Reached only from the location and time cases, whose result codes onActivityResult
        // checks.
        startActivityForResult(intent, requestCode);
    }

    /**
     * 获取储存权限后拍照
     */
    private void autoObtainCameraPermission() {
        // Only READ_EXTERNAL_STORAGE is checked; when it is missing, the permission is requested
        // and this call returns without opening the camera.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            //没有授权，编写申请权限代码
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_PERMISSIONS_REQUEST_CODE);

        } else {
            imageUri = Uri.fromFile(fileUri);
            // From API 24 the camera receives a FileProvider content URI for the same file instead
            // of a file URI.
            if (Build.VERSION.SDK_INT >= 24) imageUri = FileProvider.getUriForFile(this, "com.pelnozo.proo.provider", fileUri);
            PhotoUtils.takePicture(this, imageUri, PHOTOH_OPEN);
        }
    }


    /**
     * 自动获取储存权限
     */
    private void autoObtainStoragePermission() {
        // Same check and request code as the camera path; once granted, the gallery opens with
        // request code 6.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            //没有授权，编写申请权限代码
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_PERMISSIONS_REQUEST_CODE);

        } else {
            PhotoUtils.openPic(this, IMA_OPEN);
        }
    }

    /**
     * 头像弹出框
     */
    private void showDialog() {
        // The Subscriber's onNext receives the chosen item as a string.
        dialog = new SettingHeadDialog(this, new Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(Object o) {
                onItemSelected((String) o);
            }

            public void onItemSelected(String value) {
                // Unknown values return before dismiss and leave the dialog open; the two known
                // values start the permission-gated camera or gallery flow and then close it.
                if ("takePhoto".equals(value)) {
                    autoObtainCameraPermission();
                } else if ("selectFromPhotoalbum".equals(value)) {
                    autoObtainStoragePermission();
                } else {
                    return;
                }
                dialog.dismiss();
            }

            @Override
            public void onError(Throwable throwable) {
            }
        });
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Only the gravity changes; the attributes are set back as they were fetched.
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(lp);
        dialog.show();
    }
}
