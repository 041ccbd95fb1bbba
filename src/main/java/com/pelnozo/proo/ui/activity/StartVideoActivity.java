/*
 * Runs the video-call invite screen for either side of a call, chosen by
 * videoInviteParams.isInvited: the invited side sees the caller's big avatar and an optional
 * looping muted video, the caller sees a preview surface and a cancel button. Parameters come from
 * ARouter injection or, when present, a VideoInviteParcelable bundle. initViews then fills the UI,
 * settles the channel ID and creates the VideoCallPresenter that setListeners, loadData, clicks,
 * EventBus events and surface callbacks all use. The presenter is handed this activity, whose
 * InviteView methods update the tip text and close the screen after a delay.
 */
package com.pelnozo.proo.ui.activity;

import android.Manifest.permission;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.pelnozo.proo.MyApplication;
import com.pelnozo.proo.R;
import com.pelnozo.proo.call.AudioHelper;
import com.pelnozo.proo.call.CallEvent;
import com.pelnozo.proo.call.VideoInviteParams;
import com.pelnozo.proo.chat.ARouterHelper;
import com.pelnozo.proo.chat.VideoCallParams;
import com.pelnozo.proo.base.BaseFragmentActivity;
import com.pelnozo.proo.contract.InviteContract;
import com.pelnozo.proo.model.VideoInviteParcelable;
import com.pelnozo.proo.presenter.VideoCallPresenter;
import com.pelnozo.proo.utils.DialogUtil;
import com.pelnozo.proo.utils.ToastUtils;
import com.pelnozo.proo.utils.dialog.OnDoubleDialogClickListener;
import com.pelnozo.proo.weight.CustomVideoPlayer;
import com.google.gson.Gson;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Opened through ARouter at /chat/video_invite; the activity is its own surface callback for the
 * caller's preview, its own click listener for the three buttons and the InviteView handed to
 * VideoCallPresenter.
 */
@Route(path = "/chat/video_invite")
public class StartVideoActivity extends BaseFragmentActivity implements SurfaceHolder.Callback, View.OnClickListener, InviteContract.InviteView {
    /**
     * Filled by ButterKnife.bind in onCreate and cleared by the matching unbind; the fields are
     * package-private because the binding class assigns them directly.
     */
    @BindView(R.id.video_invite_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.video_invite_nickname)
    TextView mTvNickname;
    @BindView(R.id.video_invite_tip)
    TextView mTvVideoTip;
    @BindView(R.id.video_cancel)
    TextView mTvVideoCancel;
    @BindView(R.id.video_reject)
    TextView mTvVideoReject;
    @BindView(R.id.video_accept)
    TextView mTvVideoAccept;
    @BindView(R.id.video_invite_avatar_big)
    ImageView mIvAvatarBig;
    @BindView(R.id.video_invite_mask)
    View mMaskView;
    @BindView(R.id.video_invite_preview)
    SurfaceView mSurfaceView;
    @BindView(R.id.video_player)
    CustomVideoPlayer videoPlay;
    /**
     * Set only on the caller side in setListeners, so getHolder returns null for the invited side.
     */
    private SurfaceHolder mSurfaceHolder;
    // 传递过来的参数
    @Autowired()
    VideoCallParams.VideoInviteParams videoInviteParams;
    /**
     * Created near the end of initViews; onClick, onEvent, loadData and the surface callbacks
     * dereference it, so they rely on initViews having got past its null-params check.
     */
    private VideoCallPresenter mStartVideoPresenter;
    /**
     * Invited side copies channelId from the params; caller side concatenates its own guid with
     * the callee uid, so guid "12" and uid 34 give channel "1234".
     */
    private String mChannelId;
    /**
     * One debounce timestamp shared by all three buttons: a click counts only if more than 1000 ms
     * passed since the last counted click, so accept at 5000 ms blocks reject at 5800 but not at
     * 6001.
     */
    private long lastClickTime = 0;
    /**
     * Requested together whenever any one of the three checks in initViews finds its permission
     * missing.
     */
    private static String[] PERMISSIONS_STORAGE = {
            permission.CAMERA,
            permission.WRITE_EXTERNAL_STORAGE,
            permission.RECORD_AUDIO};
    private static int REQUEST_PERMISSION_CODE = 1;
    /**
     * 震动
     */
    public static void shake(Context context) {
        Vibrator v = (Vibrator) context.getSystemService(Service.VIBRATOR_SERVICE);
        v.vibrate(88);

    }


    /**
     * Plays videoInviteParams.videoUrl muted and looping; the player is made visible only from its
     * callback, so it stays as laid out until that callback fires.
     */
    private void showVideo() {
        videoPlay.setLooping(true);
        videoPlay.mute();
        videoPlay.setVideoSource(videoInviteParams.videoUrl);
        videoPlay.setCallback(() -> videoPlay.setVisibility(View.VISIBLE));
    }

    /**
     * A null or empty message leaves the current tip text untouched.
     */
    @Override
    public void changeInviteState(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            mTvVideoTip.setText(msg);
        }
    }

    /**
     * Delay is in seconds, converted to milliseconds for postDelayed (2 becomes 2000); the
     * no-argument Handler binds to the calling thread's looper, so this must be called on a thread
     * that has one.
     */
    @Override
    public void finishActivity(int delay) {
        new Handler().postDelayed(() -> {
            this.finish();
            ARouterHelper.navigateChat(String.valueOf(videoInviteParams.uid), videoInviteParams.account, videoInviteParams.nickname, videoInviteParams.avatarUrl);
        }, delay * 1000);
    }

    /**
     * Runs ARouter injection first, then, if extras exist, replaces the injected params with ones
     * built from the VideoInviteParcelable, isInvited fixed to true so a bundle launch shows the
     * incoming layout; other Parcelable types fail the cast.
     */
    @Override
    protected void getBundleExtras(Parcelable extras) {
        ARouterHelper.injectRouter(this);
        if (extras == null) return;
        VideoInviteParcelable videoInviteParcelable = (VideoInviteParcelable) extras;
        videoInviteParams = new VideoCallParams.VideoInviteParams(
                videoInviteParcelable.channelId,
                true,
                videoInviteParcelable.uId,
                videoInviteParcelable.account,
                videoInviteParcelable.nickname,
                videoInviteParcelable.avatarUrl,
                videoInviteParcelable.type,
                0,
                videoInviteParcelable.videoUrl
        );
    }

    public SurfaceHolder getHolder() {
        return mSurfaceHolder;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_video_invite;
    }

    @Override
    protected View getNoticeView() {
        return null;
    }

    public void hideSurfaceView() {
        mSurfaceView.setVisibility(View.GONE);
    }

    /**
     * Null params end the activity at once and skip all setup, including the presenter.
     */
    @Override
    protected void initViews() {
        Log.e("AAAAA", "VideoInviterActivity====initViews");
        if (videoInviteParams == null) {
            finish();
            return;
        }
        // Checks run only above API 21; each missing permission sends a request for all three, so
        // up to three identical requests can be issued, and setup continues without waiting for
        // the answers.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            /* 访问SD卡 */
            int permissionStatus = ActivityCompat.checkSelfPermission(StartVideoActivity.this, permission.WRITE_EXTERNAL_STORAGE);
            if (permissionStatus != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(StartVideoActivity.this, PERMISSIONS_STORAGE, REQUEST_PERMISSION_CODE);
            }
            /* 调用相机 */
            permissionStatus = ActivityCompat.checkSelfPermission(StartVideoActivity.this, permission.CAMERA);
            if (permissionStatus != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(StartVideoActivity.this, PERMISSIONS_STORAGE, REQUEST_PERMISSION_CODE);
            }
            /* 录音 */
            permissionStatus = ActivityCompat.checkSelfPermission(StartVideoActivity.this, permission.RECORD_AUDIO);
            if (permissionStatus != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(StartVideoActivity.this, PERMISSIONS_STORAGE, REQUEST_PERMISSION_CODE);
            }
        }

        // init ui
        Glide.with(this).load(videoInviteParams.avatarUrl).placeholder(R.drawable.img_default_circle).error(R.drawable.img_default_circle).into(mIvAvatar);
        mTvNickname.setText(videoInviteParams.nickname);
        // Type 1 picks the strings with suffix 2, any other type the plain ones; isInvited then
        // chooses the invited or inviting wording.
        if (videoInviteParams.type == 1) {
            mTvVideoTip.setText(getString(videoInviteParams.isInvited ? R.string.video_invited2 : R.string.video_invite2));
        } else {
            mTvVideoTip.setText(getString(videoInviteParams.isInvited ? R.string.video_invited : R.string.video_invite));
        }

        // 被邀请者不显示取消按钮, 邀请者不显示拒绝与接受按钮
        mTvVideoCancel.setVisibility(videoInviteParams.isInvited ? View.GONE : View.VISIBLE);
        mTvVideoReject.setVisibility(videoInviteParams.isInvited ? View.VISIBLE : View.GONE);
        mTvVideoAccept.setVisibility(videoInviteParams.isInvited ? View.VISIBLE : View.GONE);


        // holder 视频渲染
        if (videoInviteParams.isInvited) {
            // Invited side: big avatar and mask cover the hidden preview surface, the channel
            // comes from the params, and message 1 switches the handler flags once.
            Glide.with(this).load(videoInviteParams.avatarUrl).placeholder(R.drawable.img_default).error(R.drawable.img_default).into(mIvAvatarBig);
            mIvAvatarBig.setVisibility(View.VISIBLE);
            mMaskView.setVisibility(View.VISIBLE);
            mSurfaceView.setVisibility(View.GONE);
            this.mChannelId = videoInviteParams.channelId;
            handler.sendEmptyMessage(1);
            if (!TextUtils.isEmpty(videoInviteParams.videoUrl)) {
                showVideo();
            }
        } else {
            mIvAvatarBig.setVisibility(View.GONE);
            mMaskView.setVisibility(View.GONE);
            mSurfaceView.setVisibility(View.VISIBLE);
            // 频道名：自己的ID + 被呼叫的ID
            this.mChannelId = MyApplication.preferences.getGuid() + videoInviteParams.uid;
        }

        // 邀请主叫
        mStartVideoPresenter = new VideoCallPresenter(this, videoInviteParams.uid, videoInviteParams.account, videoInviteParams.nickname, "", videoInviteParams.type, videoInviteParams.avatarUrl);
        // Only the caller reports the invite: the second argument is "1" here and "2" in the
        // cancel branch, and the third is "2" for type 1 and "1" otherwise.
        if (!videoInviteParams.isInvited) {
            if (videoInviteParams.type == 1) {
                mStartVideoPresenter.reportCallInvite(String.valueOf(videoInviteParams.uid), "1", "2");
            } else {
                mStartVideoPresenter.reportCallInvite(String.valueOf(videoInviteParams.uid), "1", "1");
            }
        }

    }

    @Override
    protected boolean isApplyTranslucentStatusBar() {
        return false;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Caller side only: logs the call on the channel with a Gson JSON of a
     * com.pelnozo.proo.call.VideoInviteParams built from the user's own guid, nickname and icon
     * plus invite type, state and current time; Long.parseLong throws NumberFormatException on a
     * non-numeric guid.
     */
    @Override
    protected void loadData() {
        if (!videoInviteParams.isInvited) {
            // 主动发消息
            mStartVideoPresenter.logCall(mChannelId, videoInviteParams.account, new Gson().toJson(new VideoInviteParams(Long.parseLong(MyApplication.preferences.getGuid()), MyApplication.preferences.getNickName(), MyApplication.preferences.getIcon(), videoInviteParams.type, videoInviteParams.state, System.currentTimeMillis(), "")));
        }
    }

    @Override
    protected void networkDisconnected() {

    }

    @Override
    public Context obtainContext() {
        return this.mContext;
    }

    public FragmentManager obtainFragmentManager() {
        return this.getSupportFragmentManager();
    }

    /**
     * Left empty, together with onKeyDown consuming KEYCODE_BACK, so back navigation does not
     * leave the invite screen.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.video_accept:
                if (System.currentTimeMillis() - lastClickTime > 1000) {
                    lastClickTime = System.currentTimeMillis();
                    // Accept: below 10 beans the user is offered the diamond service instead of a
                    // call; otherwise the call starts, the phone vibrates and the screen closes
                    // 3000 ms later.
                    if (MyApplication.preferences.getBeanCount() < 10) {
                        DialogUtil.showDoubleBtnDialog(getSupportFragmentManager(), "", getString(R.string.not_enough_diaminds), getString(R.string.upgrade_now), getString(R.string.later), false, new OnDoubleDialogClickListener() {
                            @Override
                            public void onPositiveClick(View view) {
                                ARouterHelper.navigateDiamondService();
                            }

                            @Override
                            public void onNegativeClick(View view) {

                            }
                        });
                    } else {
                        mStartVideoPresenter.startCall(mChannelId, videoInviteParams.account);
                        shake(this);
                        new Handler().postDelayed(() -> this.finish(), 3000);
                    }
                }

                break;
            case R.id.video_reject:
                // Reject and cancel stop the start music before the debounce check, so even an
                // ignored repeat tap silences it.
                AudioHelper.stopStartMusic();
                if (System.currentTimeMillis() - lastClickTime > 1000) {
                    lastClickTime = System.currentTimeMillis();
                    handler.sendEmptyMessage(3);
                    mStartVideoPresenter.rejectCall(mChannelId, videoInviteParams.account, String.valueOf(videoInviteParams.uid));
                    ARouterHelper.navigateChat(String.valueOf(videoInviteParams.uid), videoInviteParams.account, videoInviteParams.nickname, videoInviteParams.avatarUrl);
                    shake(this);
                }
                break;
            case R.id.video_cancel:
                AudioHelper.stopStartMusic();
                if (System.currentTimeMillis() - lastClickTime > 1000) {
                    lastClickTime = System.currentTimeMillis();
                    mStartVideoPresenter.cancelCall(mChannelId, videoInviteParams.account, String.valueOf(videoInviteParams.uid));
                    if (videoInviteParams.type == 1) {
                        mStartVideoPresenter.reportCallInvite(String.valueOf(videoInviteParams.uid), "2", "2");
                    } else {
                        mStartVideoPresenter.reportCallInvite(String.valueOf(videoInviteParams.uid), "2", "1");
                    }
                    shake(this);
                }

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.sendEmptyMessage(3);
        Log.e("AAAAA", "VideoInviterActivity====onDestroy");
    }

    /**
     * Main-thread EventBus handler; each CallEvent is passed unchanged to the presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CallEvent callEvent) {
        mStartVideoPresenter.handleCallEvent(callEvent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.e("AAAAA", "VideoInviterActivity====onNewIntent");
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * All three buttons share onClick; only the caller side attaches the preview surface callback,
     * so surfaceCreated and surfaceDestroyed reach the presenter only there.
     */
    @Override
    protected void setListeners() {
        mTvVideoCancel.setOnClickListener(this);
        mTvVideoReject.setOnClickListener(this);
        mTvVideoAccept.setOnClickListener(this);

        // holder 视频渲染
        if (!videoInviteParams.isInvited) {
            mSurfaceHolder = mSurfaceView.getHolder();
            mSurfaceHolder.addCallback(this);
        }
    }

    public void showTip(String tip) {
        ToastUtils.showShort(tip);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mStartVideoPresenter.clearCall();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mStartVideoPresenter.releaseResources();
    }

    /**
     * One-shot pair: the first message 1 sets flag false and flag2 true, later ones find flag
     * false and change nothing.
     */
    private boolean flag = true;
    private boolean flag2 = false;
    /**
     * Bound to the looper of the thread constructing the activity; message 1 comes from initViews,
     * message 3 from reject and onDestroy.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (flag) {
                        flag = false;
                        flag2 = true;
                    }
                    break;
                case 3:
                    if (flag2) {
                    }
                    break;

            }
        }
    };
}
