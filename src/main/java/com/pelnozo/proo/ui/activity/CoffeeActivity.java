/*
 * Screen for publishing a date post. The user picks a location and a time in separate activities
 * started for result, and can attach a photo from the camera, the gallery or PhotoActivity. The
 * user also chooses gender and payment radios, then submits. onActivityResult sends camera and
 * gallery results into a crop request, and the crop result goes into the preview and the imgs
 * upload list. On submit, onClick turns imgs into multipart parts, reads the radios and checks
 * that location and content are set before passing everything to the presenter's addNewDate. A
 * reply through addNewDateViewsuccess closes the screen when the entity reports success.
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
import android.util.Log;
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
 * Acts as the click listener for the location, time, submit, add and preview views, and is the
 * AddDateViewCallback implementation given to the presenter.
 */
public class CoffeeActivity extends BaseMvpActivity<AddNewDatePresenter> implements View.OnClickListener,AddDateViewCallback {
    /**
     * Request code both permission helpers pass to requestPermissions; it belongs to the
     * permission channel, separate from the activity-result codes below.
     */
    private static final int STORAGE_PERMISSIONS_REQUEST_CODE = 6;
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
    @BindView(R.id.iv_back_publish_dating)
    ImageView iv_back_publish_dating;
    Unbinder unbinder;
    /**
     * Width and height handed to PhotoUtils.cropImageUri, together with aspect 1:1, by both the
     * camera and the gallery branch.
     */
    private int output_X = 480;
    private int output_Y = 480;
    /**
     * Topic value sent with every addNewDate call; nothing in this class changes it.
     */
    private short topicText = 2;
    /**
     * Set only from the location picker result; while it is empty, submit shows a toast and sends
     * nothing.
     */
    private String locationText = "";
    /**
     * Time choice shown by setPlazaTime and sent with the date; it starts at 1, which onCreate
     * displays as "at any time".
     */
    private short datetime = 1;
    /**
     * Camera output file; its Uri is also the crop source once the camera returns.
     */
    private  File  fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");
    /**
     * Single file every crop writes to and the crop-result branch reads back, so each crop
     * overwrites the previous one.
     */
    private  File  fileCropUri = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg");
    /**
     * Set when the camera is launched and read again in onActivityResult, so it must keep its
     * value until the camera returns.
     */
    private Uri imageUri;
    private Uri cropImageUri;
    private int PHOTOH_OPEN = 5;  //打开相机
    private int IMA_OPEN = 6;   //打开相册
    /**
     * Request code of the crop step that both the camera and the gallery branch start.
     */
    private int CUTRESOULT = 7;
    /**
     * Seeded with one empty map by initData; each successful crop adds a map holding the bitmap
     * under "itemImage".
     */
    private ArrayList<HashMap<String, Object>> imageItem;
    /**
     * Chosen on submit: 1 when no image parts were built, 3 when at least one was.
     */
    private short mediaType = 1;
    /**
     * gender is 0 male, 1 female, 2 any. pay is 1 dutch, 2 by man, 3 by woman. Both mappings come
     * from readChoices.
     */
    private short gender = 0;
    private short pay = 1;
    /**
     * Kept as a field so handleChoice, inside the subscriber, can dismiss it.
     */
    private SettingHeadDialog dialog;
    /**
     * Rebuilt on each submit with one entry per imgs path, so its length tells whether a photo is
     * attached.
     */
    private MultipartBody.Part[] part;
    /**
     * Upload queue of file paths. The crop result appends here, the PhotoActivity picker replaces
     * it with its file and the delete dialog empties it; each path becomes one multipart part on
     * submit.
     */
    List<String> imgs = new ArrayList<>();


    /**
     * Checks storage read permission; if it is missing the method only requests it, otherwise it
     * builds the output Uri for fileUri and starts the camera with PHOTOH_OPEN.
     */
    private void autoObtainCameraPermission() {
        if ( androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_PERMISSIONS_REQUEST_CODE);
        } else {
            imageUri = Uri.fromFile(fileUri);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //7.0以上
                imageUri = FileProvider.getUriForFile(this, "com.pelnozo.proo.provider", fileUri);
            }
            PhotoUtils.takePicture(this, imageUri, PHOTOH_OPEN);
        }
    }
    /**
     * Same permission check; when it is granted, the gallery picker opens with IMA_OPEN and its
     * result feeds the crop step.
     */
    private void autoObtainStoragePermission() {
        if ( androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_PERMISSIONS_REQUEST_CODE);
        } else {
            PhotoUtils.openPic(this, IMA_OPEN);
        }
    }


    private void initData() {
        imageItem = new ArrayList<HashMap<String, Object>>();
        HashMap<String, Object> map = new HashMap<String, Object>();
        imageItem.add(map);
    }

    /**
     * Sends the location, time, submit, add and preview views to this class's onClick by id; the
     * back arrow gets its own listener that just finishes.
     */
    private void initView() {
        location.setOnClickListener(this);
        time_sport.setOnClickListener(this);
        submit.setOnClickListener(this);
        tv_add_sport.setOnClickListener(this);
        iv_sport.setOnClickListener(this);
        iv_back_publish_dating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Radio states are read when the date is submitted. If nothing is checked, the field defaults
     * stay: gender 0 and pay 1.
     */
    private void readChoices() {
        if (rb_male.isChecked()) {
            gender = 0;
        }
        if (rb_female.isChecked()) {
            gender = 1;
        }
        if (rb_any.isChecked()) {
            gender = 2;
        }
        // The checks run in order and the last checked one wins, so with by_dutch and by_woman
        // both checked, pay ends as 3.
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
     * Turns datetime into its label. A value outside 1 to 4 leaves the current text unchanged,
     * such as the 0 that getIntExtra returns when the extra is missing.
     */
    private void setPlazaTime() {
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

        }
    }

    /**
     * Shows SettingHeadDialog; its subscriber receives the chosen option as a string and routes it
     * to the camera or gallery helper.
     */
    private void showDialog() {
        dialog = new SettingHeadDialog(this, new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(String s) {
                handleChoice( s);
            }

            // Only a recognised choice closes the dialog
            public void handleChoice(String result) {
                if ("takePhoto".equals(result)) {
                    autoObtainCameraPermission();
                } else if ("selectFromPhotoalbum".equals(result)) {
                    autoObtainStoragePermission();
                } else {
                    return;
                }
                dialog.dismiss();
            }
        });
        // Gravity is set on the window before show(), so the dialog opens anchored at the bottom.
        Window win = dialog.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        win.setGravity(Gravity.BOTTOM);
        win.setAttributes(lp);
        dialog.show();
    }

    @Override
    public void addNewDateViewsuccess(CommitCommentEntity entity) {
        // Only isSucceed equal to "1" counts as success; a null entity or any other value leaves
        // the screen open with no message.
        if (entity != null &&entity.getIsSucceed().equals("1")){
            ToastUtil.showToast(this,"Successful message release",0);
            finish();
        }
    }

    @Override
    public void addNewDateViewFail(String msgError) {

    }

    @Override
    protected AddNewDatePresenter createPresenter() {
        return new AddNewDatePresenter(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 3 && requestCode == 200) {
            locationText = data.getStringExtra("locationText");
            location.setText(locationText);
        }
        if (resultCode == 4 && requestCode == 300) {
            datetime = (short) data.getIntExtra("datetime",0);
            setPlazaTime();
        }
        // The camera wrote through imageUri, so that same Uri is the crop source.
        if (requestCode == PHOTOH_OPEN) {  //  拍照获得的照片
            cropImageUri = Uri.fromFile(fileCropUri);
            PhotoUtils.cropImageUri(this, imageUri, cropImageUri, 1, 1, output_X, output_Y, CUTRESOULT);
        }

        if (requestCode == IMA_OPEN) {
            cropImageUri = Uri.fromFile(fileCropUri);
            // The gallery Uri is turned into a file path by PhotoUtils.getPath and, on 7.0 and
            // above, wrapped in a FileProvider Uri before the crop app gets it.
            String path = PhotoUtils.getPath(this, data.getData());
            Uri newUri = Uri.parse(path);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //7.0以上
                newUri = FileProvider.getUriForFile(this, "com.pelnozo.proo.provider", new File(newUri.getPath()));
            }
            PhotoUtils.cropImageUri(this, newUri, cropImageUri, 1, 1, output_X, output_Y, CUTRESOULT);

        }

        if (requestCode == CUTRESOULT) {
            // Decodes from cropImageUri as set when the crop was started; a null bitmap skips the
            // preview and queues nothing.
            Bitmap head_pic = PhotoUtils.getBitmapFromUri(cropImageUri, this);
            if (head_pic != null) {
                iv_sport.setVisibility(View.VISIBLE);
                HashMap<String, Object> map =new HashMap<String, Object>();
                map.put("itemImage", head_pic);
                imageItem.add(map);
                // The bitmap is written to a file at quality 100 and that path is appended.
                // Repeated crops therefore queue several paths, while only the latest is
                // previewed.
                String fileStr= BitmapUtil.bitmapToFileWhithCompress(this,head_pic,100);
                imgs.add(fileStr);
               iv_sport.setImageBitmap(head_pic);
            }
        }
    }



    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.tv_location:
                intent = new Intent(CoffeeActivity.this, SelectLoactionActivity.class);
                startActivityForResult(intent, 200);
                break;
            case R.id.iv_sport:
                // Tapping the preview asks whether to delete the attached photo.
                dialog();
                break;
            case R.id.tv_add_sport:
                // A file from PhotoActivity skips cropping; it replaces the whole queue with that
                // one path and is displayed through MyApplication.imageUtils.
                PhotoActivity.start(mContext, false, new PhotoActivity.FileCallback() {
                    @Override
                    public void onFileSelected(File file) {
                        MyApplication.imageUtils.display(iv_sport, file.getAbsolutePath());
                        iv_sport.setVisibility(View.VISIBLE);
                        imgs.clear();
                        imgs.add(file.getAbsolutePath());

                    }
                });
                break;
            case R.id.tv_time_sport:
                intent = new Intent(CoffeeActivity.this, SelectTimeActivity.class);
                startActivityForResult(intent, 300);
                break;
            case R.id.tv_submit_add_date:
                 // Parts are built before validation, so they are rebuilt on every tap. Each path
                 // becomes a form-data part named "params" with the file's own name, so two queued
                 // crops give a two-element array.
                 part = new MultipartBody.Part[imgs.size()];
                Log.i("imgssize--------",imgs.size()+"......");
                for (int i=0; i< imgs.size();i++){

                    String imagePath= imgs.get(i);
                    File file =new File(imagePath);
                    RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    part[i] = MultipartBody.Part.createFormData("params", file.getName(), requestBody);
                }
                // Radios are read at this tap, so gender and pay match the form as it is now.
                readChoices();
                if (TextUtils.isEmpty(locationText)) {
                    ToastUtil.showToast(this,"Please fill in your location information",Toast.LENGTH_LONG);
                } else if (TextUtils.isEmpty(et_content.getText().toString().trim())) {
                    ToastUtil.showToast(this,"Please edit the content",Toast.LENGTH_LONG);
                } else {
                    // With no photo, mediaType 1 is sent with one placeholder part instead of an
                    // empty array; with photos, mediaType 3 is sent with the built parts.
                    if (part.length==0) {
                        mediaType = 1;
                        Log.i("PlatformInfoXml.",PlatformInfoXml.getPlatformJsonString());
                        MultipartBody.Part imagePart = MultipartBody.Part.createFormData("", "");
                        mvpPresenter.addNewDate(PlatformInfoXml.getPlatformJsonString(), topicText, "", et_content.getText().toString().trim(),locationText, datetime, gender, 0f, 0f, pay, mediaType,new MultipartBody.Part[]{imagePart});
                    } else {
                        mediaType = 3;
                        Log.i("PlatformInfoXml.",PlatformInfoXml.getPlatformJsonString());
                        mvpPresenter.addNewDate(PlatformInfoXml.getPlatformJsonString(), topicText, "",et_content.getText().toString(),locationText,  datetime, gender, 0f, 0f, pay, mediaType, part);
                    }
                }

                break;


        }
    }


    /**
     * Confirming clears and hides the preview and empties imgs.
     */
    protected void dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure to delete this photo ？");
        builder.setTitle("Hint");
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                iv_sport.setImageBitmap(null);
                iv_sport.setVisibility(View.GONE);
                imgs.clear();
                dialog.dismiss();
            }
        });

        // Cancel leaves the preview and the queue untouched.
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Views must be bound before initView attaches listeners to them. setPlazaTime then labels the
     * default datetime of 1, and the keyboard stays hidden on entry.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coffee);
        unbinder = ButterKnife.bind(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        initView();
        initData();
        setPlazaTime();
    }
}
