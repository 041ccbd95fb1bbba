/*
 * Binds VideoActivity's view fields to views found under a given root, and clears them again. The
 * constructor looks up each id under source and assigns it, type-checked, to the matching field.
 * unbind sets the same fields to null and drops the target, so the activity stops holding those
 * views after teardown. The constructor must come before unbind, and unbind may run only once.
 */
package com.pelnozo.proo.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnozo.proo.R;

public class VideoActivity_ViewBinding implements Unbinder {
    /**
     * Set only between construction and unbind; null means the bindings are already cleared.
     */
    private VideoActivity target;

    /**
     * Each lookup uses findRequiredViewAsType, which fails when the id is missing or the view is
     * of the wrong class. The quoted field name describes the field in that failure.
     */
    public VideoActivity_ViewBinding(VideoActivity target, View source) {
        this.target = target;

        target.mRlRoot = Utils.findRequiredViewAsType(source, R.id.video_root, "field 'mRlRoot'", RelativeLayout.class);
        target.mFlLocal = Utils.findRequiredViewAsType(source, R.id.video_local, "field 'mFlLocal'", FrameLayout.class);
        target.mFlRemote = Utils.findRequiredViewAsType(source, R.id.video_remote, "field 'mFlRemote'", FrameLayout.class);
        target.mIvReport = Utils.findRequiredViewAsType(source, R.id.video_report, "field 'mIvReport'", ImageView.class);
        target.mIvSwitch = Utils.findRequiredViewAsType(source, R.id.video_switch, "field 'mIvSwitch'", ImageView.class);
        target.mIvExit = Utils.findRequiredViewAsType(source, R.id.video_exit, "field 'mIvExit'", ImageView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.video_time, "field 'mTvTime'", TextView.class);
        target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.video_balance, "field 'mTvBalance'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.video_chat_list, "field 'mRecyclerView'", RecyclerView.class);
        target.mEtInput = Utils.findRequiredViewAsType(source, R.id.video_input, "field 'mEtInput'", EditText.class);
        target.mBtnSend = Utils.findRequiredViewAsType(source, R.id.video_send, "field 'mBtnSend'", Button.class);
        target.iv_msg = Utils.findRequiredViewAsType(source, R.id.video_chat_iv_msg, "field 'iv_msg'", ImageView.class);
        target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.video_rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
        target.iv_vioce = Utils.findRequiredViewAsType(source, R.id.video_chat_iv_vioce, "field 'iv_vioce'", ImageView.class);
        target.iv_avatar_big = Utils.findRequiredViewAsType(source, R.id.video_activity_avatar_big, "field 'iv_avatar_big'", ImageView.class);
        // viewmask is a plain View, so findRequiredView is used with no cast to a narrower type.
        target.viewmask = Utils.findRequiredView(source, R.id.video_activity_invite_mask, "field 'viewmask'");
        target.iv_gift = Utils.findRequiredViewAsType(source, R.id.video_chat_iv_gift, "field 'iv_gift'", ImageView.class);
        target.videoChatTvMsg = Utils.findRequiredViewAsType(source, R.id.video_chat_tv_msg, "field 'videoChatTvMsg'", TextView.class);
        target.videoChatLlMsg = Utils.findRequiredViewAsType(source, R.id.video_chat_ll_msg, "field 'videoChatLlMsg'", LinearLayout.class);
        target.videoUserAvatar = Utils.findRequiredViewAsType(source, R.id.video_user_avatar, "field 'videoUserAvatar'", ImageView.class);
        target.videoUserNickname = Utils.findRequiredViewAsType(source, R.id.video_user_nickname, "field 'videoUserNickname'", TextView.class);
        target.videoUserInfo = Utils.findRequiredViewAsType(source, R.id.video_user_info, "field 'videoUserInfo'", LinearLayout.class);
    }

    /**
     * Sets every field from the constructor back to null, in the same order, so the views can be
     * released along with the activity.
     */
    @Override
    public void unbind() {
        VideoActivity target = this.target;
        // A second call finds target already null and throws IllegalStateException instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the stored target first is what makes any later unbind call fail.
        this.target = null;

        target.mRlRoot = null;
        target.mFlLocal = null;
        target.mFlRemote = null;
        target.mIvReport = null;
        target.mIvSwitch = null;
        target.mIvExit = null;
        target.mTvTime = null;
        target.mTvBalance = null;
        target.mRecyclerView = null;
        target.mEtInput = null;
        target.mBtnSend = null;
        target.iv_msg = null;
        target.rl_bottom = null;
        target.iv_vioce = null;
        target.iv_avatar_big = null;
        target.viewmask = null;
        target.iv_gift = null;
        target.videoChatTvMsg = null;
        target.videoChatLlMsg = null;
        target.videoUserAvatar = null;
        target.videoUserNickname = null;
        target.videoUserInfo = null;
    }
}
