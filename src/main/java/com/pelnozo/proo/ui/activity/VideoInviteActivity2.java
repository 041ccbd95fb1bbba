package com.pelnozo.proo.ui.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pelnozo.proo.MyApplication;
import com.pelnozo.proo.R;
import com.pelnozo.proo.base.BaseMvpActivity;
import com.pelnozo.proo.base.BasePresenter;
import com.pelnozo.proo.call.AudioHelper;
import com.pelnozo.proo.chat.ARouterHelper;
import com.pelnozo.proo.event.ShowVideoInvite;
import com.pelnozo.proo.model.VideoMessage;
import com.pelnozo.proo.utils.DialogUtil;
import com.pelnozo.proo.utils.ToastUtil;
import com.pelnozo.proo.utils.dialog.OnDoubleDialogClickListener;

import java.util.Random;

import org.greenrobot.eventbus.EventBus;

/**
 * Full-screen invite built from the VideoMessage extra. It blocks the back key, so it closes only
 * through its buttons or the 30-second timeout.
 */
public class VideoInviteActivity2 extends BaseMvpActivity {

    @BindView(R.id.iv_avatar_big)
    ImageView ivAvatarBig;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_reject)
    TextView tvReject;
    @BindView(R.id.tv_accept)
    TextView tvAccept;
    @BindView(R.id.video_cancel)
    TextView tvCancel;

    private VideoMessage message;
    private MediaPlayer mMediaPlayer;
    private boolean isClickCancel = false;

    @Override
    protected BasePresenter createPresenter() {
        // Returns null; this screen makes no presenter calls of its own.
        return null;
    }

    /**
     * Created while the activity is constructed on the main thread. Any message it gets counts as
     * the no-answer timeout, whatever its what value.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A second guard besides removeMessages in the cancel branch: once cancel was pressed,
            // no "no answer" toast is shown.
            if (!isClickCancel) {
                ToastUtil.showToast(VideoInviteActivity2.this, getString(R.string.no_answer), Toast.LENGTH_SHORT);
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_invite_video);

        // Tells listeners the invite is on screen. onDestroy always posts false to pair with this.
        EventBus.getDefault().post(new ShowVideoInvite(true));

        // Rings only when ring mode is 0 and ringing is on. onDestroy stops the music either way.
        if (MyApplication.preferences.getRingMode() == 0 && MyApplication.preferences.getIsRinging()) {
            AudioHelper.playStartMusic();
        }

        ButterKnife.bind(this);

        // This is null when the intent has no "message" extra. The views then keep their layout
        // defaults and no timeout is queued, so the screen stays until a button is pressed.
        message = (VideoMessage) getIntent().getSerializableExtra("message");

        if (null != message) {
            //头像设置部分
            MyApplication.imageUtils.display(ivAvatarBig, message.getFromAvatar());
            Glide.with(this).load(message.getFromAvatar())
                    .placeholder(R.drawable.img_default_circle)
                    .error(R.drawable.img_default_circle)
                    .into(ivAvatar);

            tvNickname.setText(message.getFromNickName());

            // Types 11 and 2 get the video title. Type 30 leaves only the cancel button, with the
            // waiting title. Every other value gets the voice title.
            if (message.getExtendType() == 11 || message.getExtendType() == 2) {
                tvTitle.setText(getString(R.string.invite_video));
            } else if (message.getExtendType() == 30) {
                tvAccept.setVisibility(View.GONE);
                tvCancel.setVisibility(View.VISIBLE);
                tvReject.setVisibility(View.GONE);
                tvTitle.setText(getString(R.string.invite_waitting));
            } else {
                tvTitle.setText(getString(R.string.invite_voice));
            }

            // 30秒无人接听则关闭
            mHandler.sendEmptyMessageDelayed(0, 30000L);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().post(new ShowVideoInvite(false));
        AudioHelper.stopStartMusic();
        mHandler.removeCallbacksAndMessages(null);
    }

    @OnClick({R.id.tv_reject, R.id.tv_accept, R.id.video_cancel})
    public void onViewClicked(View view) {
        String vipDays;
        switch (view.getId()) {
            case R.id.tv_reject:
                if (null != message)
                    ARouterHelper.navigateChat(message.getFromUid(), message.getFromAccount(), message.getFromNickName(), message.getFromAvatar());

                // onDestroy repeats both calls. Doing them here first sends false and stops the
                // ring before finish, so on this path each runs twice.
                EventBus.getDefault().post(new ShowVideoInvite(false));
                AudioHelper.stopStartMusic();

                finish();
                break;

            case R.id.tv_accept:
                // This branch never finishes the activity. An empty vipDays, or a count of 0 or
                // less, opens the upgrade dialog. A positive count shows one of two messages
                // picked at random. Integer.valueOf throws NumberFormatException on non-numeric
                // text.
                vipDays = MyApplication.preferences.getVipDays();
                if (!TextUtils.isEmpty(vipDays)) {
                    if (Integer.valueOf(vipDays) > 0) {
                        // A duration of 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(this, getString(new Random().nextInt(2) == 1 ? R.string.user_off_line : R.string.user_no_disturb), 0).show();
                    } else {
                        DialogUtil.showDoubleBtnDialog(getSupportFragmentManager(), "", getString(R.string.upgrade_mem), getString(R.string.upgrade_now), getString(R.string.later), false, new OnDoubleDialogClickListener() {

                            @Override
                            public void onPositiveClick(View v) {
                                ARouterHelper.navigateVipService();
                            }

                            @Override
                            public void onNegativeClick(View v) {

                            }
                        });
                    }
                } else {
                    DialogUtil.showDoubleBtnDialog(getSupportFragmentManager(), "", getString(R.string.upgrade_mem), getString(R.string.upgrade_now), getString(R.string.later), false, new OnDoubleDialogClickListener() {

                        @Override
                        public void onPositiveClick(View v) {
                            ARouterHelper.navigateVipService();
                        }

                        @Override
                        public void onNegativeClick(View v) {

                        }
                    });
                }

                break;

            case R.id.video_cancel:
                // Drops the pending timeout so it cannot fire after this finish.
                mHandler.removeMessages(0);
                isClickCancel = true;

                finish();
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Consumes back by returning true, and super is never reached for it.
            case KeyEvent.KEYCODE_BACK:
                //屏蔽返回键
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
