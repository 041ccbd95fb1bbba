/*
 * Builds and submits a date post: the user picks a location and a time in other screens,
 * optionally adds one image, writes text and checks radio choices, then the post goes to
 * AddNewDatePresenter.addNewDate as a multipart request. Results from the location screen (request
 * 200), time screen (300), camera (5), gallery (6) and crop (7) all return through
 * onActivityResult, which fills locationText, datetime and the imgs path list. onClick reads those
 * fields at submit time. The delete dialog empties imgs, and the PhotoActivity callback appends to
 * it. A success callback with isSucceed "1" closes the screen.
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
 * Acts as the click listener for its own views and as the AddDateViewCallback that the presenter
 * reports back to.
 */
public class PublishRestaurantActivity extends BaseMvpActivity<AddNewDatePresenter> implements View.OnClickListener,AddDateViewCallback {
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
    /**
     * Holds the ButterKnife binding made in onCreate.
     */
    Unbinder unbinder;

    /*设置条目菜单*/
    private SettingHeadDialog dialog;
    //剪裁之后的图片地址
    private Uri cropImageUri;

    /**
     * Crop output size in pixels, passed together with a 1:1 aspect ratio, so every crop comes
     * back 480 by 480.
     */
    private int output_X = 480, output_Y = 480;
    /**
     * Stays empty until the location screen answers, and submit refuses to post while it is empty.
     */
    private String locationText = "";
    /**
     * Fixed camera output file in the external storage root, so each new photo overwrites the
     * previous one, as the crop file below does for crops.
     */
    private File fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");
    //临时剪裁地址
    private File fileCropUri = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg");
    //拍照返回uri
    private Uri imageUri;
    //拍照打开
    private int PHOTOH_OPEN = 5;
    //图库
    private int IMA_OPEN = 6;
    //裁剪返回
    private int CUTRESOULT = 7;

    /**
     * Gender codes set in readChoices: male 0, female 1, any 2.
     */
    private short gender = 0;
    /**
     * Time code from the time screen, 0 until one is chosen; setPlazaTime shows text only for 1 to
     * 4.
     */
    private short datetime;
    /**
     * Payment codes set in readChoices: dutch 1, by man 2, by woman 3. It defaults to 1.
     */
    private short pay=1;
    /**
     * Sent as the second argument of addNewDate and never changed here.
     */
    private short topicText=1;
    /**
     * Set at submit: 1 when no image was collected, 3 when one is uploaded.
     */
    private short mediaType;
    /**
     * Sized to the number of collected paths at each submit.
     */
    private MultipartBody.Part[] part;

    //选图权限
    private static final int STORAGE_PERMISSIONS_REQUEST_CODE = 6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife binds, and binding must come before initView,
        // which registers listeners on the bound fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_restaurant);
        // Keeps the keyboard closed when the screen opens, even though it has an EditText.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        unbinder = ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * Starts with one empty map from initData, and each successful crop appends a map holding the
     * bitmap under "itemImage".
     */
    private ArrayList<HashMap<String, Object>> imageItem;

    private void initData() {
        imageItem = new ArrayList<HashMap<String, Object>>();
        HashMap<String, Object> map = new HashMap<String, Object>();
        imageItem.add(map);
    }

    /**
     * Radio buttons get no listener here; their states are read only at submit by readChoices.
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
        // Each check overwrites the previous one, so with none checked the last value stays
        // (gender 0, pay 1 at first).
        if(rb_male.isChecked()){
            gender=0;
        }
        if(rb_female.isChecked()){
            gender=1;
        }
        if(rb_any.isChecked()){
            gender=2;
        }
        if(by_dutch.isChecked()){
            pay=1;
        }
        if(by_man.isChecked()){
            pay=2;
        }
        if(by_woman.isChecked()){
            pay=3;
        }
    }
    /**
     * File paths of the chosen images. Both the crop result and the PhotoActivity callback append
     * here, and submit reads only the last entry.
     */
    List<String> imgs = new ArrayList<String>();


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The location and time branches need both the expected request code and the custom result
        // code (3 and 4), so a cancelled screen changes nothing.
        if (resultCode == 3 && requestCode == 200) {
            locationText = data.getStringExtra("locationText");
            location.setText(locationText);
        }
        if(resultCode==4&&requestCode==300){
            // For example, a returned datetime of 2 is stored and setPlazaTime shows "weekend".
            datetime= (short) data.getIntExtra("datetime",0);
            setPlazaTime();
        }
        //拍照打开
        if (requestCode == PHOTOH_OPEN) {
            // Runs for any result code and crops the photo written to imageUri into fileCropUri,
            // which answers with request code 7.
            cropImageUri = Uri.fromFile(fileCropUri);
            PhotoUtils.cropImageUri(this, imageUri, cropImageUri, 1, 1, output_X, output_Y, CUTRESOULT);
        }

        //图库打开（取消选择时没有返回数据）
        if (requestCode == IMA_OPEN && data != null) {
            cropImageUri = Uri.fromFile(fileCropUri);
            // The gallery Uri is turned into a file path first; on API 24 and above that file is
            // wrapped as a content Uri through the app's FileProvider authority.
            Uri inputUri = Uri.parse(PhotoUtils.getPath(this, data.getData()));
            //7.0及以上需要通过FileProvider获取content类型的Uri
            if (Build.VERSION.SDK_INT >= 24) {
                inputUri = FileProvider.getUriForFile(this, "com.pelnozo.proo.provider", new File(inputUri.getPath()));
            }
            PhotoUtils.cropImageUri(this, inputUri, cropImageUri, 1, 1, output_X, output_Y, CUTRESOULT);
        }


        //裁剪
        if (requestCode == CUTRESOULT) {
            //得到剪裁完的图片
            Bitmap bitmap = PhotoUtils.getBitmapFromUri(cropImageUri, this);

            // A null bitmap from a failed or cancelled crop adds nothing and leaves the image view
            // as it was.
            if (bitmap != null) {
                iv_sport.setVisibility(View.VISIBLE);
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("itemImage", bitmap);
                imageItem.add(map);
                // The bitmap is compressed at quality 100 into a file, and its path joins imgs for
                // upload.
                imgs.add(BitmapUtil.bitmapToFileWhithCompress(this, bitmap, 100));
                iv_sport.setImageBitmap(bitmap);
            }
        }
    }


    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_back_publish_dating:
                finish();
                break;
            case R.id.iv_sport:
                dialog();
                break;
            case R.id.tv_location:
                //位置
                intent = new Intent(this, SelectLoactionActivity.class);
                startActivityForResult(intent,200);
                break;
            case R.id.tv_time_sport:
                //时间
                intent = new Intent(this, SelectTimeActivity.class);
                startActivityForResult(intent,300);
                break;
            case R.id.tv_add_sport:
                //上传图片
                PhotoActivity.start(mContext,false, new PhotoActivity.FileCallback() {
                    @Override
                    public void onFileSelected(File file) {
                        // A file picked through PhotoActivity skips cropping and is shown and
                        // queued as is.
                        MyApplication.imageUtils.display(iv_sport,file.getAbsolutePath());
                        iv_sport.setVisibility(View.VISIBLE);
                        imgs.add(file.getAbsolutePath());
                    }
                });
                break;
            case R.id.tv_submit_add_date:

                // Radio states are read before validation, so gender and pay are current even if
                // validation stops the post.
                readChoices();
                // Checks run in order: location first, then the trimmed text, and only one toast
                // shows.
                if (TextUtils.isEmpty(locationText)) {
                    ToastUtil.showToast(this, "Please upload location information", Toast.LENGTH_LONG);
                } else if (TextUtils.isEmpty(et_content.getText().toString().trim())) {
                    ToastUtil.showToast(this, "Please edit the content", Toast.LENGTH_LONG);
                } else {
                    part = new MultipartBody.Part[imgs.size()];
                   if(part.length==0){
                       mediaType=1;
                       // With no image, one empty form part is still sent, together with mediaType
                       // 1.
                       MultipartBody.Part part = MultipartBody.Part.createFormData("", "");
                       // Arguments in order: platform JSON, topicText, an empty string, the
                       // untrimmed text, location, datetime, gender, two zeros, pay, mediaType and
                       // the parts.
                       mvpPresenter.addNewDate(PlatformInfoXml.getPlatformJsonString(),topicText,"",et_content.getText().toString(),locationText,datetime,gender,0,0,pay,mediaType,new MultipartBody.Part[]{part});
                   }else{
                       // Only the most recently collected path is uploaded, under the form field "params".
                       mediaType=3;
                       // For example, with imgs holding a.jpg then b.jpg, part has length 2 and
                       // part[0] is built from b.jpg.
                       String path = imgs.get(imgs.size() - 1);
                       File file = new File(path);
                       // The file is streamed as the body with media type multipart/form-data.
                       RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                       part[0] = MultipartBody.Part.createFormData("params", file.getName(), fileBody);
                       mvpPresenter.addNewDate(PlatformInfoXml.getPlatformJsonString(),topicText,"",et_content.getText().toString(),locationText,datetime,gender,0,0,pay,mediaType,part);
                   }
                }

                break;
        }
    }

    //根据选择的时间类型设置显示文字
    private void setPlazaTime() {
        // Any other code, such as the default 0, leaves the label unchanged.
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
        }
    }

    //删除图片的确认dialog
    protected void dialog() {
        // Confirming clears the whole imgs list and hides the image, so the next submit goes out
        // with mediaType 1; cancelling keeps everything.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure to delete this photo ？");
        builder.setTitle("Hint");
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                iv_sport.setImageBitmap(null);
                iv_sport.setVisibility( View.GONE);
                imgs.clear();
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

    private void autoObtainCameraPermission() {
        // When permission is missing the request is made and nothing else happens, so the user
        // must start the camera again after granting it.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            //请求权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_PERMISSIONS_REQUEST_CODE);
        } else {
            imageUri = Uri.fromFile(fileUri);
            //通过FileProvider创建一个content类型的Uri
            if (Build.VERSION.SDK_INT >= 24) {
                // On API 24 and above the camera gets a content Uri for the same file instead of a
                // file Uri.
                imageUri = FileProvider.getUriForFile(this, "com.pelnozo.proo.provider", fileUri);
            }
            PhotoUtils.takePicture(this, imageUri, PHOTOH_OPEN);
        }
    }

    private void autoObtainStoragePermission() {
        // Same pattern as the camera: either request permission, or open the gallery, which
        // answers with request code 6.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_PERMISSIONS_REQUEST_CODE);

        } else {
            PhotoUtils.openPic(this, IMA_OPEN);
        }
    }

    //显示dialog
    private void showDialog() {
        dialog = new SettingHeadDialog(this, new Subscriber<String>() {
            public void onOptionSelected(String s) {
                // "takePhoto" starts the camera path and "selectFromPhotoalbum" the gallery path;
                // any other string returns early, which leaves the dialog open.
                if ("takePhoto".equals(s)) {
                    //拍照
                    autoObtainCameraPermission();
                } else if ("selectFromPhotoalbum".equals(s)) {
                    //选择照片
                    autoObtainStoragePermission();
                } else {
                    return;
                }
                dialog.dismiss();
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(String s) {
                // Each emitted option string is handled at once; completion and errors do nothing.
                onOptionSelected(s);
            }

            @Override
            public void onError(Throwable e) {

            }
        });

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // Places the option dialog at the bottom of the screen.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setAttributes(params);
        dialog.show();
    }

    @Override
    protected AddNewDatePresenter createPresenter() {
        // Passes this activity as the view callback, so presenter results arrive in
        // addNewDateViewsuccess and addNewDateViewFail.
        return new AddNewDatePresenter(this);
    }

    @Override
    public void addNewDateViewsuccess(CommitCommentEntity commitCommentEntity) {
        // Only a non-null entity whose isSucceed is "1" shows the toast and closes the screen; any
        // other result keeps it open without a message.
        if(commitCommentEntity!=null){
        if(commitCommentEntity.getIsSucceed().equals("1")){
            ToastUtil.showToast(this, "Successful message release", Toast.LENGTH_SHORT);
            finish();
        }
        }

    }

    @Override
    public void addNewDateViewFail(String msg) {

    }
}
