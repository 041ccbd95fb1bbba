/*
 * Runs a one-to-one chat screen with the peer named by four routed extras, which onCreate fills
 * and initIntentAndView checks before any loading. The whole conversation is read on an IO thread
 * through MyApplication.apolloClient and replaces the list. That reload runs on pull-to-refresh,
 * on a local new-message broadcast for this peer, on an UpdateChatEvent, after a successful send
 * and after a QA answer. Text goes straight out. Images come from the camera or album, then a crop
 * step, then compression. Voice uses hold-to-talk with a 250 ms timer that stops at 60 s and drops
 * clips under 1 s. The report/block menu and its results go through BlackListPresenter callbacks,
 * and QAEvent shows one answer popup at a time.
 */
package com.pelnozo.proo.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelnozo.proo.MyApplication;
import com.pelnozo.proo.R;
import com.pelnozo.proo.adapter.ChatMessageAdapter;
import com.pelnozo.proo.adapter.QaQuestionAdapter;
import com.pelnozo.proo.adapter.item.ChatMessageItem;
import com.pelnozo.proo.base.BaseMvpActivity;
import com.pelnozo.proo.chat.ARouterHelper;
import com.pelnozo.proo.event.QAEvent;
import com.pelnozo.proo.event.RefreshMessageEvent;
import com.pelnozo.proo.event.UpdateChatEvent;
import com.pelnozo.proo.model.BaseModel;
import com.pelnozo.proo.model.PhotoViewParams;
import com.pelnozo.proo.model.PlatformInfoXml;
import com.pelnozo.proo.model.QaAnswer;
import com.pelnozo.proo.presenter.BlackListPresenter;
import com.pelnozo.proo.utils.BitmapUtil;
import com.pelnozo.proo.utils.FileUtil;
import com.pelnozo.proo.utils.FileUtils;
import com.pelnozo.proo.utils.FirebaseAnalyticsUtil;
import com.pelnozo.proo.utils.KeyboardUtils;
import com.pelnozo.proo.utils.LogUtils;
import com.pelnozo.proo.utils.PhotoUtils;
import com.pelnozo.proo.utils.RecordUtil;
import com.pelnozo.proo.utils.SwitchInfo;
import com.pelnozo.proo.utils.ThreadUtils;
import com.pelnozo.proo.utils.ToastUtil;
import com.pelnozo.proo.utils.ToastUtils;
import com.pelnozo.proo.utils.Utils;
import com.pelnozo.proo.view.BlackListCallback;
import com.pelnozo.proo.weight.AutoSwipeRefreshLayout;
import com.pelnozo.proo.weight.ClearableEditText;
import com.pelnozo.proo.weight.OperationDialog;
import com.pelnozo.proo.weight.SettingHeadDialog;
import com.ixdadex.im.listener.BaseChatMessageReceiver;
import com.ixdadex.im.model.MessageInterceptBean;
import com.ixdadex.im.model.SendMessageParam;
import com.ixdadex.im.net.MessageInterceptCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;

@Route(path = "/chat/chat")
public class ChatActivity extends BaseMvpActivity<BlackListPresenter> implements View.OnClickListener, BlackListCallback {

    /**
     * Holds whichever dialog was created last, the photo-source one or the report/block one. Both
     * onNext callbacks dismiss through this field, so it always refers to the dialog just shown.
     */
    private Dialog dialog;

    private ChatMessageAdapter chatMessageAdapter;
    private List<ChatMessageItem> chatMessageWrapList;
    private BaseChatMessageReceiver chatMessageReceiver;
    /**
     * On API 24 and above this is a FileProvider content URI for fileUri, otherwise a file URI.
     * The camera result branch of onActivityResult crops from it.
     */
    private Uri imageUri;//用来保存拍照图片的uri，主要是为了在startActivityResult时候使用

    /**
     * The request codes 5, 6 and 7 only meet in onActivityResult. IMA_OPEN shares the value 6 with
     * STORAGE_PERMISSIONS_REQUEST_CODE, but that one is only used for permission requests, so the
     * two do not collide.
     */
    private int PHOTOH_OPEN = 5;//调用系统相机
    private int IMA_OPEN = 6;
    private int CUTRESOULT = 7;
    /**
     * Set to the crop output file just before a crop is launched. It is read back when the
     * CUTRESOULT result arrives.
     */
    private Uri cropImageUri;


    /**
     * Fixed names in the external storage root. Every photo and every crop overwrites the same two
     * files.
     */
    private File fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");
    private File fileCropUri = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg");


    /**
     * Called from the photo dialog's "takePhoto" choice. Without READ_EXTERNAL_STORAGE or CAMERA it
     * only asks for the permissions, and the user has to pick the option again once they are granted.
     */
    private void autoObtainCameraPermission() {

        // Both permissions are needed: storage to read the captured file and camera to take the
        // picture. If either is missing, both are requested together.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, STORAGE_PERMISSIONS_REQUEST_CODE);
        } else { // 有权限直接调用系统相机拍照
            imageUri = Uri.fromFile(fileUri);
            if (Build.VERSION.SDK_INT >= 24) {//Android 7.0及以上通过FileProvider获取Uri
                imageUri = FileProvider.getUriForFile(this, "com.pelnozo.proo.provider", fileUri);
            }
            // The result returns through onActivityResult with PHOTOH_OPEN, which hands imageUri
            // on to the crop step.
            PhotoUtils.takePicture(this, imageUri, PHOTOH_OPEN);
        }

    }

    /**
     * Opens the system album for a picture to send. Without READ_EXTERNAL_STORAGE it only requests
     * the permission, and the user has to choose the album again.
     */
    private void autoObtainStoragePermission() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_PERMISSIONS_REQUEST_CODE);
        } else {
            PhotoUtils.openPic(this, IMA_OPEN);//打开系统相册
        }
    }

    /**
     * Android 6.0 动态权限申请
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO
    };

    /**
     * Request code for requesting read external storage permissions.
     */
    private static final int STORAGE_PERMISSIONS_REQUEST_CODE = 6;

    /**
     * Request code for the three permissions that onCreate asks for up front.
     */
    private static int REQUEST_PERMISSION_CODE = 1;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only forwards to super. Nothing here reacts to a grant, so neither the camera nor the
        // album opens by itself after the user allows access.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * ButterKnife fills these views in onCreate's bind call. They are null before that, so
     * initIntentAndView and addListeners must run after it.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ced_chat_inputedit)
    ClearableEditText ced_chat_inputedit;
    @BindView(R.id.rl_chat_bottom_bar)
    RelativeLayout rl_chat_bottom_bar;
    @BindView(R.id.tv_chat_intercept)
    TextView tv_chat_intercept;

    /**
     * Works as a toggle through its selected state. Selected means voice mode, with the record
     * button shown; unselected means text mode.
     */
    @BindView(R.id.tv_chat_msg_switch)
    ImageView tv_chat_msg_switch;
    @BindView(R.id.iv_chat_send_photo)
    ImageView iv_chat_send_photo;
    @BindView(R.id.bt_chat_send_text)
    Button bt_chat_send_text;

    @BindView(R.id.rl_chat_operate_container)
    RelativeLayout rl_chat_operate_container;

    @BindView(R.id.activity_base_iv_left)
    ImageView activity_base_iv_left;
    @BindView(R.id.title)
    TextView title;

    /**
     * Anchor for the QA answer popup; it is hidden once an answer is picked.
     */
    @BindView(R.id.chat_activity_bottom_view)
    TextView qaView;
    /**
     * Hold-to-talk button. Its touch listener drives startRecord, stopRecordAndSend and
     * cancelRecord.
     */
    @BindView(R.id.record)
    Button mBtnRecord;
    Unbinder unbinder;
    /**
     * Created lazily on the first showRecordPopupWindow call and reused afterwards. Only its
     * content is switched between states.
     */
    private PopupWindow mRecordPopupWindow;
    /**
     * Recording clock that ticks every mRefreshInterval ms and adds one interval per tick. After n
     * ticks the duration is 250·n, so it first goes past 60000 on tick 241 (60250 ms), and that
     * tick stops the recording and sends it.
     */
    private Handler mTimerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 录音计时，超过60秒自动停止并发送
            if (msg.what == MSG_TYPE_TIMER && mIsRecording) {
                mRecordDuration += mRefreshInterval;
                if (mRecordDuration > 60000) {
                    stopRecordAndSend();
                } else {
                    mTimerHandler.sendEmptyMessageDelayed(MSG_TYPE_TIMER, mRefreshInterval);
                }
            }
        }
    };
    /**
     * Counted time, built only from timer ticks and reset to 0 by startRecord. stopRecordAndSend
     * compares it with 1000 to spot clips that are too short.
     */
    private long mRecordDuration;
    private final long mRefreshInterval = 250;// 刷新的时间间隔，即250毫秒
    private String mRecordFileName;// 录音的文件名
    /**
     * Full path of the current clip. sendVoiceMsg reads it, cancelRecord deletes it, and
     * startRecord replaces it on every new recording.
     */
    private String mOutputPath;
    /**
     * Set only by startRecord. stopRecordAndSend, cancelRecord and onDestroy clear it.
     */
    private boolean mIsRecording;// 是否正在录音
    /**
     * Set when the finger moves above the button. On ACTION_UP it decides between cancelling and
     * sending.
     */
    private boolean mIsRecordCanceled;
    @BindView(R.id.activity_base_iv_right)
    ImageView right;
    /**
     * 录音、播放的状态
     */
    private enum STATE {
        IDLE,
        RECORDING,
        CANCELED,
        TOO_SHORT
    }

    /**
     * Pull-to-refresh reloads the whole conversation through loadChatHistory. The scroll listener
     * enables it only when the list is at its top.
     */
    @BindView(R.id.chat_auto_swiperefresh)
    AutoSwipeRefreshLayout swipeRefreshLayout;

    /**
     * Filled from the intent extra of the same name. fromUid identifies the peer for loading,
     * sending, reporting and blocking.
     */
    @Autowired
    String fromUid;
    @Autowired
    String fromAccount;
    @Autowired
    String fromNickName;
    @Autowired
    String fromAvatar;


    @Override
    protected BlackListPresenter createPresenter() {
        // Passes this activity as the BlackListCallback. isBlock, dragBlackSuccess,
        // cancelBlackSuccess and dragBlackFail are then called with the results.
        return new BlackListPresenter(this);
    }

    protected void initIntentAndView() {
        // fromUid, fromAvatar and fromNickName must be non-empty, while fromAccount is not
        // checked. On failure the activity finishes and the rest of the view setup here is
        // skipped.
        if (TextUtils.isEmpty(fromUid) || TextUtils.isEmpty(fromAvatar) || TextUtils.isEmpty(fromNickName)) {
            ToastUtils.showShort("参数错误！");
            finish();
            return;
        }

        // Starts the background load, which pulls and marks this conversation read before it reads
        // the messages.
        loadChatHistory();
        FirebaseAnalyticsUtil.seeMsg(ChatActivity.this, fromUid);
        if (!TextUtils.isEmpty(fromNickName)) {
            title.setText(fromNickName);
        }


        // Only these four views go to onClick. The photo button and record button get their own
        // listeners in addListeners.
        bt_chat_send_text.setOnClickListener(this);
        tv_chat_intercept.setOnClickListener(this);
        tv_chat_msg_switch.setOnClickListener(this);
        activity_base_iv_left.setOnClickListener(this);

        swipeRefreshLayout.setColorSchemeResources(R.color.color_orange);
        swipeRefreshLayout.setProgressBackgroundColorSchemeColor(Color.WHITE);


        // Messages are shown top to bottom in the order getMessages returns them, and each load
        // scrolls to the last one.
        LinearLayoutManager layout = new LinearLayoutManager(this);
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layout);
        chatMessageWrapList = new ArrayList<>();
        chatMessageAdapter = new ChatMessageAdapter(chatMessageWrapList);
        // Tapping an image opens the photo viewer. Tapping the avatar of a received message opens
        // the sender's profile.
        chatMessageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ChatMessageItem item = chatMessageAdapter.getItem(position);
            switch (view.getId()) {
                case R.id.chat_image_msg_left:
                case R.id.chat_image_msg_right:
                    PhotoViewParams params = new PhotoViewParams(item.getMessage().getUrl());
                    // Download is allowed only for images shown on the left side, never for
                    // right-side images.
                    params.setCanDownload(view.getId() == R.id.chat_image_msg_left);
                    ARouterHelper.navigatePhotoView(params);
                    break;
                case R.id.chat_image_msg_avatar_left:
                case R.id.chat_voice_avatar_left:
                case R.id.chat_qa_msg_avatar_left:
                    // A fast repeat tap is dropped so the profile screen does not open twice.
                    if (MyApplication.isDoubleClick()) {
                        return;
                    }
                    // Uses the sender uid stored on the message itself, with fixed null, 0 and
                    // false values for the other arguments.
                    ARouterHelper.navigateOtherUserDetail(item.getMessage().getFromUid(), null, 0,
                            0,false, 0);
                    break;
            }
        });
        recyclerView.setAdapter(chatMessageAdapter);

        right.setImageResource(R.drawable.icon_report);

        // isOpenDialog is cleared when a block-state query goes out and set again in isBlock. Taps
        // while a query is pending are therefore ignored.
        right.setOnClickListener((view) -> {
            if (isOpenDialog) {
                isOpenDialog = false;
                mvpPresenter.queryBlockState(PlatformInfoXml.getPlatformJsonString(), fromUid);
            }
        });

    }

    @Override
    public void isBlock(String data) {
        // Called by the presenter with the block-state label. The label is passed on so the dialog
        // can show it and choose the block action.
        isOpenDialog = true;
        showOperDialog(data);
    }

    private void showDialog() {
        dialog = new SettingHeadDialog(ChatActivity.this, new Subscriber() {
            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(Object object) {
                // onNext expects a String; any other value would throw a ClassCastException at
                // this cast.
                String value = (String) object;
                if ("takePhoto".equals(value)) {//拍照
                    autoObtainCameraPermission();

                } else if ("selectFromPhotoalbum".equals(value)) {//从相册选取
                    autoObtainStoragePermission();
                } else {
                    // An unrecognised choice returns before the dismiss, so the dialog stays open.
                    return;
                }
                dialog.dismiss();
            }
        });

        // The attributes are read and written back unchanged; only the gravity moves the dialog to
        // the bottom.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(wl);
        dialog.show();
    }

    private void showOperDialog(String data) {
        dialog = new OperationDialog(ChatActivity.this, data, new Subscriber() {
            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(Object object) {
                String value = (String) object;
                // The report screen gets the peer's uid and nickname as the extras "uid" and
                // "nickName".
                if ("report".equals(value)) {//举报
                    Intent intent = new Intent(ChatActivity.this, ReportActivity.class);
                    intent.putExtra("uid", fromUid);
                    intent.putExtra("nickName", fromNickName);
                    startActivity(intent);
                } else if ("block".equals(value)) {//拉黑
                    // If the label equals the un_block string the peer is already blocked, so this
                    // unblocks. Any other label blocks.
                    if (data.equals(getString(R.string.un_block))) {
                        mvpPresenter.cancelBlack(PlatformInfoXml.getPlatformJsonString(), fromUid);
                    } else {
                        mvpPresenter.dragBlack(PlatformInfoXml.getPlatformJsonString(), fromUid);
                    }
                } else {
                    return;
                }
                dialog.dismiss();
            }
        });

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(wl);
        dialog.show();
    }


    protected void addListeners() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads the full history rather than an older page. All three outcomes of the
                // load stop the spinner.
                loadChatHistory();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Uses the top edge of the first attached child; an empty or missing list counts
                // as 0. Example: with that child scrolled to top = -30 the refresh is disabled,
                // and at top = 0 it is enabled.
                int top = (ChatActivity.this.recyclerView == null
                        || ChatActivity.this.recyclerView.getChildCount() == 0 ? 0
                        : ChatActivity.this.recyclerView.getChildAt(0).getTop());
                swipeRefreshLayout.setEnabled(top >= 0);
            }
        });

        ced_chat_inputedit.setTextWatcherCallback(new ClearableEditText.TextWatcherCallback() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field shows the photo button and any text shows the send button. The
                // voice-mode switch in onClick applies the same rule when it goes back to text.
                if (ced_chat_inputedit.length() > 0) {
                    bt_chat_send_text.setVisibility(View.VISIBLE);
                    iv_chat_send_photo.setVisibility(View.GONE);
                } else {
                    bt_chat_send_text.setVisibility(View.GONE);
                    iv_chat_send_photo.setVisibility(View.VISIBLE);
                }
            }
        });
        mBtnRecord.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    // The popup is shown before recording starts, and the cancel flag is cleared
                    // afterwards. A press always begins as a recording that will be sent.
                    case MotionEvent.ACTION_DOWN://按下录音
                        mBtnRecord.setText(getString(R.string.loose_to_end));
                        showRecordPopupWindow(STATE.RECORDING);// 弹窗显示录音动画
                        startRecord();// 开始录音

                        mIsRecordCanceled = false;// 录音没有取消
                        break;
                    case MotionEvent.ACTION_MOVE://滑动手指
                        // 上滑超出按钮则为取消录音
                        if (motionEvent.getY() < -100) {
                            mIsRecordCanceled = true;
                            showRecordPopupWindow(STATE.CANCELED);
                        } else {
                            mIsRecordCanceled = false;
                            showRecordPopupWindow(STATE.RECORDING);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // The release sends the clip unless it was marked cancelled.
                        // stopRecordAndSend does nothing if the 60 s timer has already sent it.
                        mBtnRecord.setText(getString(R.string.press_to_speak));

                        // 是否录音已经取消
                        if (mIsRecordCanceled) {
                            cancelRecord();
                        } else {
                            stopRecordAndSend();
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        mBtnRecord.setText(getString(R.string.press_to_speak));
                        // Discards the recording still running; a clip already sent at 60 s stays.
                        mIsRecordCanceled = mIsRecording;
                        cancelRecord();
                        break;
                    default:
                        break;
                }
                // Consuming every event keeps the MOVE and UP events coming to this button.
                return true;
            }
        });
        iv_chat_send_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog();
            }
        });

        // Registered here and unregistered in onDestroy.
        registerChatMessageReceiver();

    }


    /**
     * 获取聊天记录
     */
    private void loadChatHistory() {

        // On the IO thread it runs apolloClient.pullMessages and markConversationRead for this
        // peer. It then returns all messages between fromUid and the current user's guid.
        ThreadUtils.executeByIo(new ThreadUtils.Task<List<com.ixdadex.im.db.Message>>() {
            @Override
            public List<com.ixdadex.im.db.Message> doInBackground() {
                MyApplication.apolloClient.pullMessages();
                MyApplication.apolloClient.markConversationRead(fromUid);
                //获取数据
                return MyApplication.apolloClient.getMessages(fromUid, MyApplication.preferences.getGuid());
            }

            @Override
            public void onSuccess(List<com.ixdadex.im.db.Message> result) {
                // The spinner is stopped on success, cancel and failure alike.
                swipeRefreshLayout.setRefreshing(false);
                List<ChatMessageItem> chatEntityList = convertMessage2MessageItemEntity(result);
                // Replaces the whole list with the new load instead of merging it.
                chatMessageAdapter.setNewData(chatEntityList);
                recyclerView.scrollToPosition(chatMessageAdapter.getData().size() - 1);
            }

            @Override
            public void onCancel() {
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFail(Throwable t) {
                swipeRefreshLayout.setRefreshing(false);
            }
        });

    }

    private List<ChatMessageItem> convertMessage2MessageItemEntity(List<com.ixdadex.im.db.Message> messageList) {
        // Keeps the order and builds one item per message. A null list would throw at the size
        // call.
        List<ChatMessageItem> list = new ArrayList<>(messageList.size());
        for (com.ixdadex.im.db.Message message : messageList) {
            list.add(new ChatMessageItem(message));
        }
        return list;
    }

    /**
     * Listens for the local broadcast action "im.room.intent.ReceiveNewMessage" for as long as the
     * activity exists.
     */
    private void registerChatMessageReceiver() {
        chatMessageReceiver = new BaseChatMessageReceiver() {
            @Override
            public void onNewMessage(String msgUid) {
                //只收当前聊天对象的消息
                if (msgUid.equals(fromUid)) {
                    loadChatHistory();
                }
            }
        };
        LocalBroadcastManager.getInstance(this).registerReceiver(chatMessageReceiver, new IntentFilter("im.room.intent.ReceiveNewMessage"));
    }

    private void sendImageMsg(File fileImage) {
        // Type 3 is sent with a file. Type codes used here: 1 is text with content, 2 is voice and
        // 3 is image.
        sendMessage(3, null, fileImage);
    }


    private void sendVoiceMsg() {
        // Sends the file at mOutputPath as it is when called, so it has to run before the next
        // startRecord replaces the path.
        sendMessage(2, null, new File(mOutputPath));
    }

    private void sendTextMessage() {

        Editable editable = ced_chat_inputedit.getText();
        // Empty input is not sent and the field is cleared; sent text is cleared once the send succeeds.
        if (editable != null && !TextUtils.isEmpty(editable)) {
            // Only the trimmed text is sent. The field is cleared by sendMessage's success
            // callback, not here.
            sendMessage(1, ced_chat_inputedit.getText().toString().trim(), null);
        } else {
            ced_chat_inputedit.setText("");
        }

    }

    private void sendMessage(int chatMsgType, String content, File file) {
        // Debounce shared with avatar taps. A send that counts as a double click is dropped
        // silently, whether it is text, image or voice.
        if (MyApplication.isDoubleClick()) {
            return;
        }

        SendMessageParam messageParam;
        // Text uses the constructor that takes content. Voice and image use the one that takes a
        // file.
        if (chatMsgType == 1) {
            messageParam = new SendMessageParam(fromUid, fromAccount, fromNickName, fromAvatar, MyApplication.preferences.getGuid(), content, chatMsgType);
        } else {
            messageParam = new SendMessageParam(fromUid, fromAccount, fromNickName, fromAvatar, MyApplication.preferences.getGuid(), file, chatMsgType);
        }
        MyApplication.apolloClient.sendMessageWithIntercept(messageParam, new MessageInterceptCallback() {
            @Override
            public void onSuccess(MessageInterceptBean model) {
                // The input is cleared after any successful send, including image and voice sends.
                ced_chat_inputedit.setText("");
                loadChatHistory();
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failure codes -31 and -32 produce no toast. Every other failure shows the
                // server's message.
                if (code != -32 && code != -31) {
                    ToastUtils.showShort(msg);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_chat_intercept:
                // The VIP day count is stored as a string. An empty value or a count of 0 or less
                // leads to the VIP screen, and a non-numeric value would throw from
                // Integer.valueOf.
                String VipDay = MyApplication.preferences.getVipDays();
                MyApplication.preferences.getErr();

                if (TextUtils.isEmpty(VipDay) || Integer.valueOf(VipDay) <= 0) {
                    ARouterHelper.navigateVipService();
                } else {
                    tv_chat_intercept.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_chat_msg_switch:
                // Flips between voice mode (selected) and text mode. In voice mode the record
                // button replaces the input field and both send buttons.
                tv_chat_msg_switch.setSelected(!tv_chat_msg_switch.isSelected());
                if (tv_chat_msg_switch.isSelected()) {
                    mBtnRecord.setText(getString(R.string.press_to_speak));
                    mBtnRecord.setVisibility(View.VISIBLE);
                    ced_chat_inputedit.setVisibility(View.GONE);

                    bt_chat_send_text.setVisibility(View.GONE);
                    iv_chat_send_photo.setVisibility(View.GONE);

                    // While mIsShowWriteMsgIntercept is set, the record button is shown disabled
                    // and grey.
                    if (mIsShowWriteMsgIntercept) {
                        mBtnRecord.setClickable(false);
                        mBtnRecord.setEnabled(false);
                        mBtnRecord.setTextColor(getResources().getColor(R.color.textcolor_light_gray));
                    } else {
                        mBtnRecord.setClickable(true);
                        mBtnRecord.setEnabled(true);
                        mBtnRecord.setTextColor(getResources().getColor(R.color.main_color));
                    }

                } else {
                    mBtnRecord.setVisibility(View.GONE);
                    ced_chat_inputedit.setVisibility(View.VISIBLE);
                    if (ced_chat_inputedit.getText().length() > 0) {
                        bt_chat_send_text.setVisibility(View.VISIBLE);
                        iv_chat_send_photo.setVisibility(View.GONE);
                    } else {
                        bt_chat_send_text.setVisibility(View.GONE);
                        iv_chat_send_photo.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.bt_chat_send_text:
                // Sending is not blocked here; the double-click guard in sendMessage is the only
                // limit on repeated taps.
                bt_chat_send_text.setEnabled(true);
                sendTextMessage();
                break;
            case R.id.activity_base_iv_left:
                // Posts the same RefreshMessageEvent that onKeyDown posts for the back key, then
                // closes.
                EventBus.getDefault().post(new RefreshMessageEvent());
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Crops the captured photo from imageUri into cropImageUri. The crop result comes back
        // with CUTRESOULT.
        if (requestCode == PHOTOH_OPEN && resultCode == RESULT_OK) {//开启相机的回调
            //去裁剪

            cropImageUri = Uri.fromFile(fileCropUri);
            PhotoUtils.cropImageUri(this, imageUri, cropImageUri, 3, 4, 480, 480, CUTRESOULT);

        }
        // The album branch does not check resultCode. A cancelled pick gives null data and is
        // skipped.
        if (requestCode == IMA_OPEN) {//开启相册的回调

            if (data != null) {
                cropImageUri = Uri.fromFile(fileCropUri);
                // Turns the picked content URI into a file path. On API 24 and above that file is
                // wrapped in a FileProvider URI before it goes to the crop app.
                Uri uri = Uri.parse(PhotoUtils.getPath(ChatActivity.this, data.getData()));
                PhotoUtils.cropImageUri(this, Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(this, "com.pelnozo.proo.provider", new File(uri.getPath())) : uri, cropImageUri, 3, 4, 480, 480, CUTRESOULT);
            }
        }

        if (requestCode == CUTRESOULT && resultCode == RESULT_OK) {//开启裁剪的回调

            // Reads the cropped file back. If it cannot be decoded, nothing is sent.
            Bitmap bitmap = PhotoUtils.getBitmapFromUri(cropImageUri, this);
            if (bitmap != null) {
                // The cropped bitmap is written to a file by BitmapUtil with the value 100, and
                // that file is sent as an image message.
                String piaoPath = BitmapUtil.bitmapToFileWhithCompress(ChatActivity.this, bitmap, 100);
                File file = FileUtils.getFileByPath(piaoPath);
                sendImageMsg(file);
            }
        }
    }

    /**
     * 检查VIP状态
     */
    private void checkVipStatus() {
        // Example: "0" or an empty value shows the intercept view unless SwitchInfo.isHideTotal
        // says to hide it. "3" hides it.
        String VipDay = MyApplication.preferences.getVipDays();
        if (TextUtils.isEmpty(VipDay) || Integer.valueOf(VipDay) <= 0) {
            if (SwitchInfo.isHideTotal()) {
                tv_chat_intercept.setVisibility(View.GONE);
            } else {
                tv_chat_intercept.setVisibility(View.VISIBLE);
            }
        } else {
            // Only reached with a positive count, so this always gives GONE.
            tv_chat_intercept.setVisibility(Integer.valueOf(VipDay) <= 0 ? View.VISIBLE : View.GONE);
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound and the route extras injected before initIntentAndView, which reads
        // both.
        setContentView(R.layout.activity_chat);
        unbinder = ButterKnife.bind(this);
        ARouterHelper.injectRouter(this);
        initIntentAndView();
        addListeners();

        // On API levels above Lollipop, the camera, storage and audio permissions are requested
        // together if any one of them is missing.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, REQUEST_PERMISSION_CODE);
            }
        }

        // From here the @Subscribe methods qaDialog and updateMsg receive events until onDestroy
        // unregisters.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A recording still running is stopped so the recorder is not left open. Pending timer
        // ticks are removed as well.
        if (mIsRecording) {
            mIsRecording = false;
            RecordUtil.getInstance().stopRecord();
        }
        mTimerHandler.removeMessages(MSG_TYPE_TIMER);
        // Unregisters the new-message receiver that registerChatMessageReceiver set up, and hides
        // the soft keyboard.
        if (chatMessageReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(chatMessageReceiver);
            KeyboardUtils.hideSoftInput(this);
        }

        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The event is posted on every back press, and then default handling continues.
            EventBus.getDefault().post(new RefreshMessageEvent());
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so a change in VIP days, for example after visiting
        // the VIP screen, updates the intercept view.
        checkVipStatus();

    }

    @Override
    public void cancelBlackSuccess(BaseModel response) {
        Log.e("dragBlackSuccess", "-----------：" + response.getIsSucceed() + "：-----------");
        // Shows a toast only when getIsSucceed is "1". Any other value is only logged.
        if (response.getIsSucceed().equals("1")) {
            ToastUtil.showToast(ChatActivity.this, getString(R.string.unblack_success), 0);
        }
    }


    @Override
    public void dragBlackSuccess(BaseModel response) {
        Log.e("dragBlackSuccess", "-----------：" + response.getIsSucceed() + "：-----------");
        // Any value other than "1" counts as a failed block.
        if (response.getIsSucceed().equals("1")) {
            ToastUtil.showToast(ChatActivity.this, getString(R.string.black_success), 0);
        } else {
            ToastUtil.showToast(ChatActivity.this, getString(R.string.black_fail), 0);
        }
    }

    @Override
    public void dragBlackFail(String data) {
        // Shown when the presenter reports a failed request.
        ToastUtil.showToast(this, getString(R.string.net_error), 1);
    }


    /**
     * 设置录音锁定部分提示信息和图标，以及显示PopupWindow
     *
     * @param state 状态
     */
    private void showRecordPopupWindow(STATE state) {
        // 显示录音的图像
        if (null == mRecordPopupWindow) {
            // Focusable is true, so while the popup shows it holds focus. The background is set to
            // a transparent ColorDrawable.
            View contentView = LayoutInflater.from(this).inflate(R.layout.popup_chat_record, null);
            mRecordPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

            mRecordPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        }
        View targetView = mRecordPopupWindow.getContentView();
        if (null != targetView) {
            RelativeLayout recordingContainer = targetView.findViewById(R.id.popup_recording_container);
            ImageView recordAnim = targetView.findViewById(R.id.popup_record_anim);

            // A new six-frame animation is built on every call. Each ACTION_MOVE update therefore
            // restarts the recording animation.
            List<Drawable> drawables = new ArrayList<>();
            drawables.add(getResources().getDrawable(R.drawable.voice1));
            drawables.add(getResources().getDrawable(R.drawable.voice2));
            drawables.add(getResources().getDrawable(R.drawable.voice3));
            drawables.add(getResources().getDrawable(R.drawable.voice4));
            drawables.add(getResources().getDrawable(R.drawable.voice5));
            drawables.add(getResources().getDrawable(R.drawable.voice6));

            AnimationDrawable frameAnim = Utils.getFrameAnim(drawables, true, 150);
            recordAnim.setImageDrawable(frameAnim);
            ImageView cancel = targetView.findViewById(R.id.popup_cancel_record);
            ImageView tooShort = targetView.findViewById(R.id.popup_record_too_short);
            TextView recordState = targetView.findViewById(R.id.popup_record_state);

            // RECORDING shows the animated recording view. CANCELED and TOO_SHORT hide it and show
            // their own icon and hint text.
            switch (state) {
                case RECORDING:
                    recordingContainer.setVisibility(View.VISIBLE);
                    frameAnim.start();
                    cancel.setVisibility(View.GONE);
                    tooShort.setVisibility(View.GONE);
                    recordState.setText(getString(R.string.slideup_to_cancel));
                    break;
                case CANCELED:
                    recordingContainer.setVisibility(View.GONE);
                    if (frameAnim.isRunning()) {
                        frameAnim.stop();
                    }
                    cancel.setVisibility(View.VISIBLE);
                    tooShort.setVisibility(View.GONE);
                    recordState.setText(getString(R.string.loose_to_cancel));
                    break;
                case TOO_SHORT:
                    recordingContainer.setVisibility(View.GONE);
                    if (frameAnim.isRunning()) {
                        frameAnim.stop();
                    }
                    cancel.setVisibility(View.GONE);
                    tooShort.setVisibility(View.VISIBLE);
                    recordState.setText(getString(R.string.record_too_short));
                    break;
                default:
                    break;
            }
        }
        // PopupWindow.showAtLocation returns at once if the popup is already showing. Later calls
        // then only change the shared content view above.
        mRecordPopupWindow.showAtLocation(recyclerView, Gravity.CENTER, 0, 0);
    }

    private void startRecord() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // A short vibration marks the start of recording.
        vibrator.vibrate(88);

        mRecordFileName = FileUtil.createFileNameByTime() + ".mp3";

        // Clips are saved under RECORD_DIRECTORY_PATH, in a folder named after the user's guid,
        // with a time-based .mp3 name.
        mOutputPath = FileUtil.RECORD_DIRECTORY_PATH + File.separator + MyApplication.preferences.getGuid() + File.separator + mRecordFileName;

        LogUtils.e("录音存放路径：" + mOutputPath);
        RecordUtil.getInstance().startRecord(mOutputPath);

        // 开始Timer
        mIsRecording = true;
        mRecordDuration = 0L;// 重置录音时间
        // The first tick comes one interval after the start, so the counted time trails the real
        // time by up to 250 ms.
        mTimerHandler.sendEmptyMessageDelayed(MSG_TYPE_TIMER, mRefreshInterval);// 开始计时
    }

    /**
     * The message code shared by the timer handler's check, its re-posts and the removeMessages
     * calls.
     */
    private static final int MSG_TYPE_TIMER = 1;

    /***
     * 停止录音并发送录音
     */
    private void stopRecordAndSend() {
        if (mIsRecording) {
            // Guarded so only one stop runs per recording. Clearing the flag also ends the timer
            // chain, because handleMessage only re-posts while it is set.
            mIsRecording = false;

            // Under 1000 counted ms the clip is discarded. The recorder stops (unless a new
            // recording has begun) and this clip's file is deleted 500 ms later, while the
            // TOO_SHORT hint is showing.
            if (mRecordDuration < 1000) {
                showRecordPopupWindow(STATE.TOO_SHORT);
                // Keeps this clip's path. A recording started during the 500 ms delay replaces
                // mOutputPath, and its file must not be deleted.
                final String shortClipPath = mOutputPath;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!mIsRecording) {
                            RecordUtil.getInstance().stopRecord();
                        }
                        FileUtil.deleteFile(shortClipPath);
                    }
                }, 500);
            } else {
                // Stops the recorder before handing mOutputPath to sendVoiceMsg.
                RecordUtil.getInstance().stopRecord();
                sendVoiceMsg();
            }

            // Closes the popup after 500 ms in both cases, so the TOO_SHORT hint stays visible for
            // that time.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (null != mRecordPopupWindow && mRecordPopupWindow.isShowing()) {
                        mRecordPopupWindow.dismiss();
                    }
                }
            }, 500);
        }
    }

    private void cancelRecord() {
        // Does nothing unless the recording was marked cancelled. After an automatic 60 s send,
        // ACTION_CANCEL passes a false flag and nothing here runs.
        if (mIsRecordCanceled) {
            RecordUtil.getInstance().stopRecord();
            mIsRecordCanceled = false;
            mIsRecording = false;
            mTimerHandler.removeMessages(MSG_TYPE_TIMER);

            // The cancelled clip's file is deleted right after the recorder stops.
            FileUtil.deleteFile(mOutputPath);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (null != mRecordPopupWindow && mRecordPopupWindow.isShowing()) {
                        mRecordPopupWindow.dismiss();
                    }
                }
            }, 500);
        }
    }

    private void playAudio(final String fileURL, final AnimationDrawable animation) {
        // Only logs the URL.
        LogUtils.e("playAudio:" + fileURL);
    }

    /**
     * Gates the report button; see the right-icon click listener.
     */
    private boolean isOpenDialog = true;
    /**
     * Allows one QA popup at a time. The popup's dismiss listener resets it.
     */
    private boolean qaIsShowing = false;
    private boolean mIsShowSendVipByPraise = false;
    /**
     * Read by the voice-mode switch to decide whether the record button is enabled.
     */
    private boolean mIsShowWriteMsgIntercept = false;

    /**
     * EventBus delivers on the posting thread by default. Because this builds views, the QAEvent
     * must be posted on the main thread.
     */
    @Subscribe
    public void qaDialog(QAEvent qaEvent) {

        if (isFinishing()) {
            return;
        }
        // Events that arrive while a QA popup is already open are dropped, not queued.
        if (qaEvent != null && !qaIsShowing) {
            qaIsShowing = true;

            View contentView = LayoutInflater.from(ChatActivity.this).inflate(R.layout.dialog_qa_receive, null);
            contentView.setFocusable(false);// 不获取焦点
            contentView.setFocusableInTouchMode(false); // 触摸时不获取焦点
            // The focusable value set here is overridden by setFocusable(false) before the popup
            // is shown.
            PopupWindow popupWindow = new PopupWindow(contentView, androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.MATCH_PARENT,
                    androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setOnDismissListener(() -> qaIsShowing = false);
            TextView questionView = contentView.findViewById(R.id.dialog_qa_receive_tv_question);

            RecyclerView answerList = contentView.findViewById(R.id.dialog_qa_receive_recyclerview);
            answerList.setLayoutManager(new LinearLayoutManager(ChatActivity.this, LinearLayoutManager.VERTICAL, false));

            QaQuestionAdapter qaAdapter = new QaQuestionAdapter(R.layout.item_chat_qa_answer_list, qaEvent.getQaMessage().getAnswers());

            String questionContent = qaEvent.getQaMessage().getQuestionContent();
            // A question whose content contains ".mp3" has its text view hidden instead of showing
            // the raw content.
            if (questionContent.contains(".mp3")){
                questionView.setVisibility(View.GONE);
            } else {
                questionView.setText(qaEvent.getQaMessage().getQuestionContent());
            }
            answerList.setAdapter(qaAdapter);
            qaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    QaAnswer answer = qaAdapter.getItem(position);
                    if (answer != null) {

                        FirebaseAnalyticsUtil.replyQA(ChatActivity.this,questionContent,answer.getContent());

                        // The chosen answer's id and content go to mvpPresenter.blockUser together
                        // with the event's guid, before the answer is sent as a chat message.
                        mvpPresenter.blockUser(PlatformInfoXml.getPlatformJsonString(), answer.getAnswerId(), answer.getContent(), qaEvent.getGuid());
                        SendMessageParam aram = new SendMessageParam(fromUid, fromAccount, fromNickName, fromAvatar, MyApplication.preferences.getGuid(),
                                answer.getContent().trim(), 1);
                        // Sends the answer as a text message (type 1) through plain sendMessage.
                        // It has no intercept callback, no failure toast and no double-click
                        // guard.
                        MyApplication.apolloClient.sendMessage(aram);
                        // Marks the original QA message read, then reloads so the answer shows in
                        // the list.
                        MyApplication.apolloClient.markMessageRead(qaEvent.getQaMsg().getMsgId());
                        loadChatHistory();
                    }
                    // The popup closes and qaView is hidden on every tap, even when the item at
                    // that position is null.
                    popupWindow.dismiss();
                    qaView.setAnimation(null);
                    qaView.setVisibility(View.GONE);
                }
            });
            popupWindow.setFocusable(false);// 不获取焦点
            popupWindow.showAtLocation(qaView, Gravity.BOTTOM, 0, 0);
        }

    }

    @Subscribe
    public void updateMsg(UpdateChatEvent messageEvent) {
        // Any UpdateChatEvent reloads the full history, whichever conversation it concerns.
        loadChatHistory();
    }

}
