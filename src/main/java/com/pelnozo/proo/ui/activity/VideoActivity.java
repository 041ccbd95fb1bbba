/*
 * Runs the screen for a video call that is in progress. initViews reads the injected call
 * parameters, shows the peer's avatar and name, and builds a VideoChatPresenter that drives the
 * call. The presenter calls back through the VideoView methods to show tips, append chat messages,
 * start the timer and close the screen. A Handler ticks the call duration once per second, takes
 * the per-minute price from the stored balance, and runs the delayed finish after hang-up. The
 * isFinish flag makes the call record and the return to chat happen once, whether through that
 * finish message or through onDestroy.
 */
package com.pelnozo.proo.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.pelnozo.proo.MyApplication;
import com.pelnozo.proo.R;
import com.pelnozo.proo.call.AudioHelper;
import com.pelnozo.proo.call.CallEvent;
import com.pelnozo.proo.call.CallManager;
import com.pelnozo.proo.call.CallStateEvent;
import com.pelnozo.proo.adapter.VideoMsgAdapter;
import com.pelnozo.proo.chat.ARouterHelper;
import com.pelnozo.proo.chat.VideoCallParams;
import com.pelnozo.proo.base.BaseFragmentActivity;
import com.pelnozo.proo.contract.VideoContract;
import com.pelnozo.proo.presenter.VideoChatPresenter;
import com.pelnozo.proo.model.VideoMsg;
import com.pelnozo.proo.utils.ActivityUtils;
import com.pelnozo.proo.utils.DialogUtil;
import com.pelnozo.proo.utils.RingManage;
import com.pelnozo.proo.utils.ToastUtils;
import com.pelnozo.proo.utils.dialog.OnDoubleDialogClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * This is the route path ARouter uses to open this screen; callers must pass the videoChatParams
 * extra.
 */
@Route(path = "/chat/video")
public class VideoActivity extends BaseFragmentActivity implements VideoContract.VideoView, View.OnClickListener {

    /**
     * ARouterHelper.injectRouter fills this in initViews. If it is null the screen closes at once,
     * and later code reads it with no null checks.
     */
    @Autowired
    VideoCallParams.VideoChatParams videoChatParams;

    @BindView(R.id.video_root)
    RelativeLayout mRlRoot;
    @BindView(R.id.video_local)
    FrameLayout mFlLocal;
    @BindView(R.id.video_remote)
    FrameLayout mFlRemote;

    @BindView(R.id.video_report)
    ImageView mIvReport;

    @BindView(R.id.video_switch)
    ImageView mIvSwitch;

    @BindView(R.id.video_exit)
    ImageView mIvExit;

    @BindView(R.id.video_time)
    TextView mTvTime;

    @BindView(R.id.video_balance)
    TextView mTvBalance;


    @BindView(R.id.video_chat_list)
    RecyclerView mRecyclerView;

    @BindView(R.id.video_input)
    EditText mEtInput;

    @BindView(R.id.video_send)
    Button mBtnSend;

    @BindView(R.id.video_chat_iv_msg)
    ImageView iv_msg;
    @BindView(R.id.video_rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id.video_chat_iv_vioce)
    ImageView iv_vioce;
    /**
     * True while the microphone is live; the mute button in onClick flips it.
     */
    private boolean vioce_status = true;
    @BindView(R.id.video_activity_avatar_big)
    ImageView iv_avatar_big;
    @BindView(R.id.video_activity_invite_mask)
    View viewmask;


    @BindView(R.id.video_chat_iv_gift)
    ImageView iv_gift;


    /**
     * Takes the delay in seconds and converts it to milliseconds for the Handler, so a time of 5
     * posts the runnable 5000 ms later. Values above 2147483 overflow the int product.
     */
    @Override
    public void postDelayed(Runnable runnable, int time) {
        mHandler.postDelayed(runnable, time * 1000);
    }


    public void setFollowVisibility(boolean visibility) {


    }

    @Override
    public void startAnimation() {

    }

    /**
     * Shows a two-button dialog with the R.string.less_two_minutes text. The positive button opens
     * the diamond purchase screen and the negative button only closes the dialog.
     */
    @Override
    public void showIntercept() {
        DialogUtil.showDoubleBtnDialog(getSupportFragmentManager(), "",
                mContext.getString(R.string.less_two_minutes), mContext.getString(R.string.buy), mContext.getString(R.string.cancel), false, new OnDoubleDialogClickListener() {
                    @Override
                    public void onPositiveClick(View v) {
                        ARouterHelper.navigateDiamondService();
                    }

                    @Override
                    public void onNegativeClick(View v) {

                    }
                });
    }

    public void showNetworkError() {

    }

    @Override
    public Context obtainContext() {
        return mContext;
    }

    @Override
    protected void getBundleExtras(Parcelable bundle) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @SuppressLint("InvalidWakeLockTag")
    @Override
    protected void initViews() {
        // Injection has to run before the null check below, because injection is what sets
        // videoChatParams.
        ARouterHelper.injectRouter(this);
        if (videoChatParams == null) {
            ToastUtils.showShort("参数错误！");
            finish();
            return;
        }

        AudioHelper.stopStartMusic();

        if (!TextUtils.isEmpty(videoChatParams.avatar)) {
            Glide.with(this).load(videoChatParams.avatar)
                    .placeholder(R.drawable.img_default_circle)
                    .error(R.drawable.img_default_circle)
                    .into(videoUserAvatar);
        }
        videoUserNickname.setText(videoChatParams.nickname);

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mVideoMsgAdapter = new VideoMsgAdapter(this, R.layout.item_video_msg_list);
        mRecyclerView.setAdapter(mVideoMsgAdapter);

        mTvBalance.setText(String.valueOf(MyApplication.preferences.getBeanCount()));

        // The presenter gets every call field it needs here, with userId converted to a string.
        mVideoPresenter = new VideoChatPresenter(this, videoChatParams.channel, videoChatParams.nickname,
                videoChatParams.avatar, String.valueOf(videoChatParams.userId), videoChatParams.chatAccount,
                videoChatParams.callType, videoChatParams.skipCallRecord);

        mVideoPresenter.startLocalPreview();

        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE); //输入法管理器
        powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // FULL_WAKE_LOCK keeps the screen lit. The lock is only created here; onResume acquires it
        // and onPause releases it.
        wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Lock");

        // For callType 1 the local and remote video frames are hidden, and the peer's enlarged
        // avatar is shown behind the mask instead.
        if (videoChatParams.callType == 1) {
            mFlRemote.setVisibility(View.GONE);
            mFlLocal.setVisibility(View.GONE);
            viewmask.setVisibility(View.VISIBLE);
            iv_avatar_big.setVisibility(View.VISIBLE);
            Glide.with(this).load(videoChatParams.avatar)
                    .placeholder(R.drawable.img_default)
                    .error(R.drawable.img_default)
                    .into(iv_avatar_big);
        }

        // Closes any open VideoInviteActivity2 and stops the ringtone now that the call screen is
        // up.
        ActivityUtils.finishActivity(VideoInviteActivity2.class);
        RingManage.getInstance().closeRing();

        // Resets the stored gifts content to "0" at the start of each call.
        MyApplication.preferences.setGiftsContent("0");

    }


    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // Shares the isFinish guard with the MSG_TYPE_FINISH branch. If the screen is destroyed
        // before the delayed finish fires, the call record is sent and the chat screen opened
        // once, and pending timer and finish messages are dropped.
        if (!isFinish) {
            CallManager.logDebug("onDestroy==VideoActivity页面杀死:Channel=" + videoChatParams.channel, videoChatParams.userId + "");
            isFinish = true;
            // skipCallRecord lets the caller turn off the record upload; the same check is made in
            // the finish branch.
            if (!videoChatParams.skipCallRecord)
                mVideoPresenter.sendCallRecord();
            ARouterHelper.navigateChat(String.valueOf(videoChatParams.userId), videoChatParams.chatAccount,
                    videoChatParams.nickname, videoChatParams.avatar);
            if (null != mHandler) {
                mHandler.removeMessages(MSG_TYPE_TIMER);
                mHandler.removeMessages(MSG_TYPE_FINISH);
            }
        }
        super.onDestroy();
    }

    /**
     * Both subscribers run on the main thread and pass call events straight to the presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CallEvent event) {
        mVideoPresenter.handleChatEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CallStateEvent event) {
        mVideoPresenter.handleCallEvent(event);
    }

    @Override
    protected void setListeners() {
        mIvReport.setOnClickListener(this);
        mIvSwitch.setOnClickListener(this);
        mIvExit.setOnClickListener(this);
        mBtnSend.setOnClickListener(this);
        videoChatLlMsg.setOnClickListener(this);
        mRlRoot.setOnClickListener(this);
        iv_vioce.setOnClickListener(this);
        iv_gift.setOnClickListener(this);
    }

    /**
     * The override is empty, so the back key does nothing; the call ends only through the exit
     * button or the presenter closing the screen.
     */
    @Override
    public void onBackPressed() {

    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_video;
    }

    @Override
    protected View getNoticeView() {
        return null;
    }

    /**
     * On network loss the call is reported closed through the presenter, as the exit button does,
     * but no delayed finish is scheduled here.
     */
    @Override
    protected void networkDisconnected() {
        CallManager.logDebug("leaveChannel==客户端判断网络出现问题主动挂断:Channel=" + videoChatParams.channel, videoChatParams.userId + "");
        mVideoPresenter.reportCallClose();
    }

    @Override
    protected void loadData() {

    }


    /**
     * Starts the one-second timer chain; each MSG_TYPE_TIMER message schedules the next one.
     */
    @Override
    public void videoTimeing() {

        mHandler.sendEmptyMessageDelayed(MSG_TYPE_TIMER, 1000);

    }

    @Override
    public void showTip(final String s) {
        ToastUtils.showShort(s);
    }

    @Override
    public void finishActivity() {
        finish();
    }


    /**
     * Wraps the single message in a list for appendToList, then scrolls to the newest entry at
     * index size minus one.
     */
    @Override
    public void updateMsgList(VideoMsg msg) {
        List<VideoMsg> list = new ArrayList<>();
        list.add(msg);
        mVideoMsgAdapter.appendToList(list);
        if (mVideoMsgAdapter.mDataList != null && mVideoMsgAdapter.mDataList.size() > 0) {
            mRecyclerView.scrollToPosition(mVideoMsgAdapter.mDataList.size() - 1);
        }
    }

    @Override
    public String getInputMessage() {
        return mEtInput.getText().toString();
    }

    @Override
    public void clearInput() {
        mEtInput.setText("");
    }

    @Override
    public FrameLayout getLocalVideoView() {
        return mFlLocal;
    }

    @Override
    public FrameLayout getRemoteVideoView() {
        return mFlRemote;
    }

    /**
     * mVideoTime counts whole seconds since videoTimeing started the timer.
     */
    @Override
    public String getVideoTime() {
        return mVideoPresenter.formatDuration(mVideoTime);
    }

    /**
     * These are the message codes mHandler handles; onDestroy and the finish branch both remove
     * them.
     */
    private static final int MSG_TYPE_TIMER = 0;
    private static final int MSG_TYPE_FINISH = 1;

    private VideoChatPresenter mVideoPresenter;

    private VideoMsgAdapter mVideoMsgAdapter;

    InputMethodManager imm;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Reports the call closed, then waits 4000 ms for the close before MSG_TYPE_FINISH
            // takes the screen down.
            case R.id.video_exit:
                mVideoPresenter.reportCallClose();
                mHandler.sendEmptyMessageDelayed(MSG_TYPE_FINISH, 4000);
                break;
            case R.id.video_send:
                mVideoPresenter.sendChatMessage(videoChatParams.chatAccount);
                break;
            case R.id.video_switch:
                mVideoPresenter.switchCamera();
                break;
            // Tapping the background hides the keyboard and the input bar and brings back the
            // message and mute buttons; the message-button case below does the reverse.
            case R.id.video_root:
                videoChatLlMsg.setVisibility(View.VISIBLE);
                iv_vioce.setVisibility(View.VISIBLE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                rl_bottom.setVisibility(View.GONE);
                break;
            case R.id.video_chat_ll_msg:
                rl_bottom.setVisibility(View.VISIBLE);
                videoChatLlMsg.setVisibility(View.GONE);
                iv_vioce.setVisibility(View.GONE);
                break;
            case R.id.video_chat_iv_vioce:
                // Toggles CallManager's audio mute and swaps the icon to match the new state.
                if (vioce_status) {
                    CallManager.getInstance().muteAudio();
                    vioce_status = false;
                    iv_vioce.setImageResource(R.drawable.vioce_close);
                } else {
                    if (!vioce_status) {
                        CallManager.getInstance().unmuteAudio();
                        vioce_status = true;
                        iv_vioce.setImageResource(R.drawable.vioce_open);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Elapsed call seconds, raised by one on each timer tick.
     */
    private int mVideoTime;

    /**
     * Built without a Looper argument on the thread that creates the activity, so its messages run
     * there and may update views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_TYPE_TIMER:
                    mVideoTime++;
                    mTvTime.setText(getString(R.string.duration) + mVideoPresenter.formatDuration(mVideoTime));
                    // 计算余额
                    if (mVideoTime % 60 == 0) {
                        if (!TextUtils.isEmpty(videoChatParams.pricePerMinute)) {
                            MyApplication.preferences.setBeanCount(MyApplication.preferences.getBeanCount() - Integer.parseInt(videoChatParams.pricePerMinute));
                            mTvBalance.setText(String.valueOf(MyApplication.preferences.getBeanCount()));
                        }
                    }
                    // Re-posts itself, so the tick keeps going until the messages are removed.
                    mHandler.sendEmptyMessageDelayed(MSG_TYPE_TIMER, 1000);
                    break;
                case MSG_TYPE_FINISH:
                    // Skips all the work if onDestroy has already run it.
                    if (!isFinish) {
                        isFinish = true;
                        if (!videoChatParams.skipCallRecord)
                            mVideoPresenter.sendCallRecord();
                        ARouterHelper.navigateChat(String.valueOf(videoChatParams.userId), videoChatParams.chatAccount, videoChatParams.nickname, videoChatParams.avatar);
                        if (null != mHandler) {
                            mHandler.removeMessages(MSG_TYPE_TIMER);
                            mHandler.removeMessages(MSG_TYPE_FINISH);
                        }
                        // finish leads to onDestroy, which sees isFinish already true and skips
                        // the same work.
                        finish();
                    }
                    break;
                default:
                    break;
            }
        }
    };


    @BindView(R.id.video_chat_tv_msg)
    TextView videoChatTvMsg;
    @BindView(R.id.video_chat_ll_msg)
    LinearLayout videoChatLlMsg;

    @BindView(R.id.video_user_avatar)
    ImageView videoUserAvatar;
    @BindView(R.id.video_user_nickname)
    TextView videoUserNickname;
    @BindView(R.id.video_user_info)
    LinearLayout videoUserInfo;

    PowerManager powerManager = null;
    PowerManager.WakeLock wakeLock = null;
    /**
     * While the screen is not in front, the wake lock is released and the presenter's intercept is
     * turned off; onResume turns both back on.
     */
    @Override
    protected void onPause() {
        super.onPause();
        wakeLock.release();
        mVideoPresenter.setInterceptEnabled(false);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        wakeLock.acquire();
        mVideoPresenter.setInterceptEnabled(true);
    }

    @Override
    protected boolean isApplyTranslucentStatusBar() {
        return true;
    }


    /**
     * Set once the call record and chat navigation have run, by whichever of onDestroy or
     * MSG_TYPE_FINISH comes first.
     */
    private boolean isFinish = false;

}
