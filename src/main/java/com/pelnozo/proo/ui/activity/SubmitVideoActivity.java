/*
 * Lets the user pick a video from the media store, preview it as a 180x180 thumbnail, set who may
 * view it, add text and upload it through CommitTextPresenter. Both the picker and the visibility
 * chooser return through onActivityResult. The picked URI is kept in selectedVideo, and a worker
 * thread builds the thumbnail and posts to a main-thread Handler, which shows it and sets Tag to
 * 1. Submit needs selectedVideo, resolves it to a file path, refuses files of 31 MiB or more and
 * sends the file as a multipart part. A reply with isSucceed 1 posts MyMomentEvent and closes the
 * screen.
 */
package com.pelnozo.proo.ui.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.pelnozo.proo.R;
import com.pelnozo.proo.base.BaseMvpActivity;
import com.pelnozo.proo.event.MyMomentEvent;
import com.pelnozo.proo.presenter.CommitTextPresenter;
import com.pelnozo.proo.model.CommitCommentEntity;
import com.pelnozo.proo.model.PlatformInfoXml;
import com.pelnozo.proo.utils.BitmapUtil;
import com.pelnozo.proo.utils.ToastUtil;
import com.pelnozo.proo.utils.ToastUtils;
import com.pelnozo.proo.view.CommitTextCallback;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 上传视频界面
 */
public class SubmitVideoActivity extends BaseMvpActivity<CommitTextPresenter> implements View.OnClickListener, CommitTextCallback {
    @BindView(R.id.iv_add_video)
    ImageView add_video;
    @BindView(R.id.id_editor_detail)
    EditText id_editor_detail;
    @BindView(R.id.tv_authority)
    TextView tv_whocansee;
    @BindView(R.id.cl_who_see)
    ConstraintLayout cl_who_see;
    @BindView(R.id.tv_submit_video)
    TextView submit;
    @BindView(R.id.iv_play_video)
    ImageView play;
    @BindView(R.id.iv_back_publish)
    ImageView iv_back_publish;
    @BindView(R.id.id_editor_detail_font_count)
    TextView idEditorDetailFontCount;
    /**
     * Request code for the visibility chooser; its reply is recognised only together with result
     * code 2 in onActivityResult.
     */
    public static final int ACTIVITY_REQUEST_CODE = 200;
    /**
     * Request code for the system video picker; its reply is handled whenever data is non-null,
     * whatever the result code.
     */
    public static final int VIDEO_REQUEST_CODE = 600;
    /**
     * Tag is 1 while a thumbnail preview is shown and 0 otherwise; onClick uses it to choose
     * between opening the picker and offering removal.
     */
    int Tag = 0;
    private Bitmap thumbnail;
    /**
     * Filesystem path resolved from selectedVideo at submit time and used to build the uploaded
     * file.
     */
    private String VIDEOPATH;//视频文件

    /**
     * Content URI of the picked video; a non-null value is what lets submit proceed, and dialog
     * clears it.
     */
    private Uri selectedVideo;
    /**
     * Armed when the text length reaches 139 so the warning toast fires once on the step to 140.
     */
    private boolean islMaxCount;
    private Unbinder unbind;
    /**
     * Sent as the visibility argument of commitText; stays 1 if the chooser is never used.
     */
    private int secretType = 1;/**可见类型 1：所有，2：朋友，3：粉丝，4：自己**/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_video);
        unbind = ButterKnife.bind(this);
        initView();
    }


    private void initView() {
        cl_who_see.setOnClickListener(this);
        add_video.setOnClickListener(this);
        submit.setOnClickListener(this);
        iv_back_publish.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Created here on the main thread, so handleMessage runs on the main thread and may touch
        // views after the worker thread posts what 1.
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    // If no thumbnail was produced, Tag stays 0 and the add button keeps opening
                    // the picker.
                    if (thumbnail != null) {
                        add_video.setImageBitmap(thumbnail);
                        play.setVisibility(View.VISIBLE);
                        Tag = 1;
                    }
                }
            }
        };
        // The visibility chooser replies with result code 2; any other code leaves secretType and
        // its label unchanged.
        if (resultCode == 2) {
            switch (requestCode) {
                case ACTIVITY_REQUEST_CODE:
                    // A missing extra falls back to 1; a value outside 1 to 4 is stored and later
                    // sent but leaves the label text as it was.
                    secretType = data.getIntExtra("secretType", 1);
                    if (secretType==1){
                        tv_whocansee.setText("All people can view");
                    }else if (secretType==2){
                        tv_whocansee.setText("Only my friends can view");
                    }else if (secretType==3){
                        tv_whocansee.setText("Only my follower can view");
                    }else if (secretType==4){
                        tv_whocansee.setText("Only I can see");
                    }
                    break;
                default:
                    break;
            }
        }
        // Not gated on resultCode: a cancelled pick normally returns null data and is ignored
        // here.
        if (requestCode == VIDEO_REQUEST_CODE && data != null) {
            selectedVideo = data.getData();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Runs off the main thread because extracting a video frame can be slow.
                    // The picked content URI is resolved to its file through the DATA column, as submit does.
                    Cursor cursor = getContentResolver().query(selectedVideo, new String[]{MediaStore.Video.Media.DATA}, null, null, null);
                    cursor.moveToFirst();
                    String videoPath = cursor.getString(0);
                    cursor.close();
                    Bitmap thumb = BitmapUtil.createVideoThumbnail(videoPath, MediaStore.Video.Thumbnails.MINI_KIND);
                    // createScaledBitmap can return the same bitmap when the size already matches,
                    // so recycling it would destroy the preview; this size check avoids that.
                    if (thumb.getWidth() == 180 && thumb.getHeight() == 180) {
                        thumbnail = thumb;
                    } else {
                        // Any other size, for example 512x384, is stretched to 180x180 and the
                        // original is released.
                        thumbnail = Bitmap.createScaledBitmap(thumb, 180, 180, true);
                        thumb.recycle();
                    }
                    //创建消息对象
                    Message msg = Message.obtain();
                    msg.what = 1;
                    //发送消息
                    handler.sendMessage(msg);
                }
            }).start();
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_add_video:
                // Tag 1 means a video is already previewed, so a tap asks whether to remove it
                // instead of picking another.
                if (Tag == 1) {
                    dialog();
                } else if (Tag == 0) {
                    intent = new Intent(Intent.ACTION_PICK,
                            android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, VIDEO_REQUEST_CODE);
                }
                break;
            case R.id.tv_submit_video:
                if (selectedVideo != null) {
                    PlatformInfoXml.getPid();
                    // On API 23 and later a missing storage permission triggers a request with
                    // code 101 and ends this tap without uploading; the upload runs only on a
                    // later tap once it is granted.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        String[] perss = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                        for (String per : perss) {
                            if (checkSelfPermission(per) != PackageManager.PERMISSION_GRANTED) {
                                requestPermissions(perss, 101);
                                return;
                            }
                        }
                    }
                    // Resolves the picked URI to a file path through the media DATA column, as the
                    // thumbnail thread does.
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    Cursor cursor = this.getContentResolver().query(selectedVideo, filePathColumn,
                            null, null, null);
                    cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    VIDEOPATH = cursor.getString(columnIndex);
                    cursor.close();
                    MultipartBody.Part[] parts = new MultipartBody.Part[1];
                    File file1 = new File(VIDEOPATH);
                    Log.i("========file1.length()", file1.length() + "------");
                    long fileSize = file1.length();
                    // Integer division by 1048576 truncates to whole MiB, so the check refuses
                    // files from 31 MiB up: 32,505,855 bytes gives 30 and passes, while 32,505,856
                    // gives 31 and is refused.
                    long fileS = fileSize / 1048576;
                    if (fileS > 30){
                        ToastUtil.showToast(this,"Unable to upload video lager than 30 MB",Toast.LENGTH_SHORT);
                        return;
                    }
                    RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file1);
                    // The whole file goes in one part named params, with the file's own name as
                    // its filename.
                    parts[0] = MultipartBody.Part.createFormData("params", file1.getName(), requestFile);
                    String localCity="beijing";
                    // Line breaks are stripped before sending, so text typed as a on one line and
                    // b on the next is posted as ab.
                    String content =id_editor_detail.getText().toString().replace("\n","");
                    // Type 2 and the fixed city string are passed with the text, visibility and
                    // file part; the reply arrives in commitTextViewSuccess or commitTextViewFail.
                    mvpPresenter.commitText(PlatformInfoXml.getPlatformJsonString(), 2, localCity, content, secretType, parts);
                } else {
                       ToastUtil.showToast(this, "Please upload video!",Toast.LENGTH_SHORT);
                }
                break;
            case R.id.cl_who_see:
                // The chooser's reply comes back through onActivityResult with
                // ACTIVITY_REQUEST_CODE.
                intent = new Intent(SubmitVideoActivity.this, WhoCanViewActivity.class);
                startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
                break;
            case R.id.iv_back_publish:
                finish();
                break;
            default:
                break;

        }

    }

    /**
     * Ok resets the preview, the play icon and Tag and drops selectedVideo, so submit asks for a
     * video again.
     */
    protected void dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure to delete this photo？");
        builder.setTitle("Hint");
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.add_pic);
                add_video.setImageBitmap(bm);
                play.setVisibility(View.INVISIBLE);
                Tag = 0;
                selectedVideo = null;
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


    /**
     * Runs after every edit of the detail text, through the TextWatcher the view binding adds. The
     * counter shows the length over 800, for example 57/800. The warning toast appears only when
     * the length reaches 140 while the flag is armed; pasting straight from 100 to 140 skips 139
     * and shows nothing unless the flag was already set.
     */
    @OnTextChanged(value = R.id.id_editor_detail, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void editTextDetailChange(Editable s) {
        int size = s.length();
        idEditorDetailFontCount.setText(size + "/800");
        if (size == 139) {
            islMaxCount = true;
        }
        if (size == 140) {
            if (islMaxCount) {
                ToastUtil.showToast(this, "You can't type any more words", Toast.LENGTH_SHORT);
                islMaxCount = false;
            }
        }
    }

    @Override
    protected CommitTextPresenter createPresenter() {
        return new CommitTextPresenter(this);
    }

    @Override
    public void commitTextViewSuccess(CommitCommentEntity commitCommentEntity) {
        // A null entity or a null isSucceed ends the call silently; any isSucceed other than 1
        // shows the no-network toast and keeps the screen open.
        if (commitCommentEntity!=null){
            Log.e("commitCommentEntity",commitCommentEntity.toString());
            String isSucceed = commitCommentEntity.getIsSucceed();
            if (isSucceed!=null){
                Log.e("commitCommentEntity",commitCommentEntity.getIsSucceed());
                Log.e("commitCommentEntity",commitCommentEntity.getMsg());
                if (commitCommentEntity.getIsSucceed().equals("1")) {
                    // The event is posted on the default EventBus before the screen closes, so
                    // subscribers can react to the new upload.
                    EventBus.getDefault().post(new MyMomentEvent());
                    ToastUtil.showToast(this,"Upload successfully,display after review!",Toast.LENGTH_SHORT);
                    finish();
                } else {
                    ToastUtils.showShort(R.string.no_network);
                }
            }
        }
    }

    @Override
    public void commitTextViewFail(String msg) {

    }
}
