/*
 * A screen for composing a date post and sending it through AddNewDatePresenter. The location,
 * time and topic rows open picker activities for result, and onActivityResult copies their answers
 * into locationText, datetime and topic. Photos come from PhotoActivity, or from a camera or
 * gallery pick that is cropped to 480 by 480; each chosen image's file path is appended to imgs.
 * On submit, the radio buttons are read into gender and pay, location and content are checked, the
 * newest image becomes a multipart part, and everything goes to addNewDate. A reply whose
 * isSucceed is "1" closes the screen.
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

public class PublishOtherActivity extends BaseMvpActivity<AddNewDatePresenter> implements View.OnClickListener, AddDateViewCallback {

  /**
   * Request code for the storage permission prompt, shared by both permission helpers.
   */
  private static final int STORAGE_PERMISSIONS_REQUEST_CODE = 6;
  private ArrayList<HashMap<String, Object>> imageItem;//用户排列所有图片列表的容器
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

  @BindView(R.id.tv_topic)
  TextView tv_topic;

  @BindView(R.id.iv_back_publish_dating)
  ImageView iv_back_publish_dating;

  /**
   * Width and height in pixels of every cropped image, passed with a 1:1 aspect to
   * PhotoUtils.cropImageUri.
   */
  private int output_X = 480;
  private int output_Y = 480;
  /**
   * Sent to addNewDate as the category. No code in this class changes it from 4.
   */
  private short topicText = 4;//活动分类
  /**
   * Stays empty until the location picker answers, and an empty value blocks submit.
   */
  private String locationText = "";//地点
  private String topic = "";
  /**
   * Camera output target: a file Uri, or on API 24 and later a FileProvider content Uri for
   * fileUri. It is set before the camera opens and read again when the camera result arrives.
   */
  private Uri imageUri;
  private Uri cropImageUri;
  /**
   * Fixed files on the external storage root. The camera writes photo.jpg and every crop writes
   * crop_photo.jpg, so each new photo or crop overwrites the previous one.
   */
  private File fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");
  private File fileCropUri = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg");
  /**
   * Request codes for the camera, the gallery and the crop step. onActivityResult tells the three
   * results apart by these values.
   */
  private int PHOTOH_OPEN = 5;
  private int IMA_OPEN = 6;
  private int CUTRESOULT = 7;
  Unbinder unbinder;

  private SettingHeadDialog dialog;
  /**
   * Set only on submit: 3 when a photo part is attached, 1 otherwise.
   */
  private short mediaType;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_publish_other);
    // Keeps the soft keyboard hidden when the screen first opens.
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    // Binding must come after setContentView and before initView, since the @BindView fields stay
    // null until bind runs and initView sets listeners on them.
    unbinder = ButterKnife.bind(this);
    initView();
    initData();
  }

  /**
   * This activity is the single listener for every clickable view; onClick tells them apart by id.
   */
  private void initView() {
    location.setOnClickListener(this);
    time_sport.setOnClickListener(this);
    submit.setOnClickListener(this);
    tv_add_sport.setOnClickListener(this);
    iv_sport.setOnClickListener(this);
    tv_topic.setOnClickListener(this);
    iv_back_publish_dating.setOnClickListener(this);
  }

  /**
   * Reads the radio states when the date is submitted. Codes: gender 0 male, 1 female, 2 any; pay
   * 1 dutch, 2 by man, 3 by woman, 0 if none matched.
   */
  private void readChoices() {
    // The checks run with no else. If more than one button of a group were checked, the last match
    // would win. With none checked, a field keeps its earlier value, which is 0 before the first
    // submit.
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

  private void initData() {
    // The list starts with one empty map, so after n crops it holds n + 1 entries.
    imageItem = new ArrayList<HashMap<String, Object>>();
    HashMap<String, Object> map = new HashMap<String, Object>();
    imageItem.add(map);
  }

  private short datetime;

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // The location picker (request 200) answers with result code 3 and the place in the extra
    // locationText.
    if (resultCode == 3 && requestCode == 200) {
      locationText = data.getStringExtra("locationText");
      location.setText(locationText);
    }

    // The topic picker (request 100) answers with result code 2 and the string extra "topicText".
    if (resultCode == 2 && requestCode == 100) {
      topic = data.getStringExtra("topicText");
      tv_topic.setText(topic);
    }

    // The extra datetime defaults to 0 when absent. setPlazaTime then leaves the time label
    // unchanged.
    if (resultCode == 4 && requestCode == 300) {
      datetime = (short) data.getIntExtra("datetime", 0);
      setPlazaTime();
    }
    // Camera return: crops the photo saved at imageUri into crop_photo.jpg at 1:1 and 480 by 480,
    // and the crop answers under CUTRESOULT.
    if (requestCode == PHOTOH_OPEN) {
      cropImageUri = Uri.fromFile(fileCropUri);
      PhotoUtils.cropImageUri(this, imageUri, cropImageUri, 1, 1, output_X, output_Y, CUTRESOULT);

    }

    // a cancelled gallery pick delivers no intent
    if (requestCode == IMA_OPEN && data != null) {
      cropImageUri = Uri.fromFile(fileCropUri);
      // getPath turns the picked Uri into a file path. On API 24 and later, that path is wrapped
      // again as a FileProvider content Uri before it goes to the crop activity.
      Uri newUri = Uri.parse(PhotoUtils.getPath(this, data.getData()));
      if (Build.VERSION.SDK_INT >= 24) {
        newUri = FileProvider.getUriForFile(PublishOtherActivity.this, "com.pelnozo.proo.provider", new File(newUri.getPath()));
      }
      PhotoUtils.cropImageUri(this, newUri, cropImageUri, 1, 1, output_X, output_Y, CUTRESOULT);
    }

    // The bitmap is decoded from crop_photo.jpg. A null result leaves the preview and both lists
    // unchanged.
    if (requestCode == CUTRESOULT) {
      Bitmap cutImage = PhotoUtils.getBitmapFromUri(cropImageUri, this);

      if (cutImage != null) {
        iv_sport.setVisibility(View.VISIBLE);
        // Each crop appends one map whose key itemImage holds the bitmap. A copy compressed at
        // quality 100 is written to a file, and that file's path goes into imgs.
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("itemImage", cutImage);
        imageItem.add(map);
        // dialog() clears the preview and this list together.
        imgs.add(BitmapUtil.bitmapToFileWhithCompress(this, cutImage, 100));
        iv_sport.setImageBitmap(cutImage);
      }
    }
  }

  @Override
  public void onClick(View v) {
    Intent intent = null;
    switch (v.getId()) {
      case R.id.iv_back_publish_dating:
        finish();
        break;
      case R.id.iv_sport:
        dialog();
        break;
      case R.id.tv_add_sport:
        // The picked file is shown in the preview and its path appended to imgs. Since submit
        // sends only the last path, the latest pick is the one uploaded.
        PhotoActivity.start(mContext, false, new PhotoActivity.FileCallback() {
          @Override
          public void onFileSelected(File file) {
            MyApplication.imageUtils.display(iv_sport, file.getAbsolutePath());
            iv_sport.setVisibility(View.VISIBLE);
            imgs.add(file.getAbsolutePath());
          }
        });
        break;

      case R.id.tv_location:
        intent = new Intent(PublishOtherActivity.this, SelectLoactionActivity.class);
        // Request codes 200, 300 and 100 pair with the checks at the top of onActivityResult.
        startActivityForResult(intent, 200);
        break;

      case R.id.tv_time_sport:
        intent = new Intent(PublishOtherActivity.this, SelectTimeActivity.class);
        startActivityForResult(intent, 300);
        break;

      case R.id.tv_topic:
        intent = new Intent(PublishOtherActivity.this, SelectTopicActivity.class);
        startActivityForResult(intent, 100);
        break;

      case R.id.tv_submit_add_date:
        // Radio states are read before validation, so gender and pay are updated even when a check
        // below stops the submit.
        readChoices();
        // Location is checked before content, so with both missing only the location toast
        // appears. Content counts as empty when it is only whitespace, though the untrimmed text
        // is what gets sent.
        if (TextUtils.isEmpty(locationText)) {
          ToastUtil.showToast(PublishOtherActivity.this, "Please upload location information", 1);
          return;
        }
        if (TextUtils.isEmpty(et_content.getText().toString().trim())) {
          ToastUtil.showToast(PublishOtherActivity.this, "Please edit the content", 1);
          return;
        }

        // Only the newest path in imgs is uploaded, under the form field "params"; the array is
        // sized to imgs.size(), so any further slots stay null. mediaType is 3 when a photo part
        // is attached and 1 otherwise.
        if (imgs != null && imgs.size() > 0) {
          part = new MultipartBody.Part[imgs.size()];
          File file = new File(imgs.get(imgs.size() - 1));
          RequestBody requestfile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
          part[0] = MultipartBody.Part.createFormData("params", file.getName(), requestfile);
          if (part[0] != null) {
            mediaType = 3;
          } else {
            mediaType = 1;
          }
        } else {
          mediaType = 1;
        }

        // topicText is the fixed category 4, topic may still be empty, and datetime is 0 if no
        // time was picked. The two float arguments are sent as 0f.
        mvpPresenter.addNewDate(PlatformInfoXml.getPlatformJsonString(), topicText, topic, et_content.getText().toString(), locationText, datetime,
                gender, 0f, 0f, pay, mediaType, part);
        break;

      default:
        break;
    }

  }

  private void setPlazaTime() {
    // Maps the picker's code to a label: 1 any time, 2 weekend, 3 after work, 4 by discussion. Any
    // other value, such as the default 0, leaves the text unchanged.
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

  /**
   * Codes filled by readChoices on submit; both start at 0.
   */
  private short gender = 0;//性别
  private short pay = 0;  //支付类型
  private MultipartBody.Part[] part;
  /**
   * File paths of chosen images in pick order. PhotoActivity picks and crops fill it, the delete
   * dialog empties it, and submit uploads only its last entry.
   */
  List<String> imgs = new ArrayList<>();

  @Override
  public void addNewDateViewsuccess(CommitCommentEntity entity) {
    // The screen closes only when a reply exists and its isSucceed is "1". Any other reply leaves
    // it open with no message.
    if (entity != null && entity.getIsSucceed().equals("1")) {
      ToastUtil.showToast(PublishOtherActivity.this, "Successful message release", 0);
      finish();
    }
  }

  @Override
  public void addNewDateViewFail(String errorInfo) {

  }


  private void autoObtainStoragePermission() {
    //判断读取文件是否有权限,读取文件
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
      ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_PERMISSIONS_REQUEST_CODE);
    } else {
      PhotoUtils.openPic(this, IMA_OPEN);
    }
  }

  private void autoObtainCameraPermission() {
    //判断文件保存是否有权限，通过uri 保存文件
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
      ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_PERMISSIONS_REQUEST_CODE);
    } else {
      imageUri = Uri.fromFile(fileUri);
      //通过FileProvider创建一个content类型的Uri
      if (Build.VERSION.SDK_INT >= 24) {
        imageUri = FileProvider.getUriForFile(this, "com.pelnozo.proo.provider", fileUri);
      }
      //调用相机，拍照后返回拍照后的图片，和 相机回调 对应的 onActivityResult 中的requestCode！
      PhotoUtils.takePicture(this, imageUri, PHOTOH_OPEN);
    }
  }

  private void showDialog() {
    // The dialog reports the tapped choice as a string through onNext. The two known values start
    // the camera or gallery flow and then dismiss the dialog; any other value returns and leaves
    // it open.
    dialog = new SettingHeadDialog(this, new Subscriber() {
      @Override
      public void onError(Throwable e) {

      }

      @Override
      public void onCompleted() {

      }

      @Override
      public void onNext(Object o) {
        onChoice((String) o);
      }

      public void onChoice(String s) {
        if ("takePhoto".equals(s)) {
          //判断文件保存是否有权限，通过uri 保存文件
          autoObtainCameraPermission();


        } else if ("selectFromPhotoalbum".equals(s)) {
          //判断读取文件是否有权限,读取文件
          autoObtainStoragePermission();
        } else {
          return;
        }
        dialog.dismiss();
      }
    });
    Window window = dialog.getWindow();
    WindowManager.LayoutParams layoutParams = window.getAttributes();

    // Anchors the dialog to the bottom of the screen. The attributes are written back as they were
    // read.
    window.setGravity(Gravity.BOTTOM);
    window.setAttributes(layoutParams);
    dialog.show();
  }

  /**
   * Confirming clears and hides the preview and empties imgs.
   */
  protected void dialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setMessage("Are you sure to delete this photo ？");
    builder.setTitle("Hint");
    // imgs is cleared whole, so every chosen path is dropped, not only the one shown in the
    // preview.
    builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        PublishOtherActivity.this.iv_sport.setImageBitmap(null);
        PublishOtherActivity.this.imgs.clear();

        PublishOtherActivity.this.iv_sport.setVisibility(View.GONE);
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
    // Builds the presenter with this activity as its AddDateViewCallback, the view that receives
    // the addNewDate replies.
    return new AddNewDatePresenter(this);
  }
}
