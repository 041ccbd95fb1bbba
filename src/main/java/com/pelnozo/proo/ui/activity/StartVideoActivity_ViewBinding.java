/*
 * Connects StartVideoActivity's view fields to the views under a given root and clears them again:
 * the constructor looks each id up with ButterKnife's required-view helpers, which throw when a
 * view is absent or of another type, and unbind nulls the same ten fields.
 */
package com.pelnozo.proo.ui.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnozo.proo.R;
import com.pelnozo.proo.weight.CustomVideoPlayer;

public class StartVideoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; null marks the bindings as already cleared.
   */
  private StartVideoActivity target;

  public StartVideoActivity_ViewBinding(StartVideoActivity target, View source) {
    this.target = target;

    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.video_invite_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.video_invite_nickname, "field 'mTvNickname'", TextView.class);
    target.mTvVideoTip = Utils.findRequiredViewAsType(source, R.id.video_invite_tip, "field 'mTvVideoTip'", TextView.class);
    target.mTvVideoCancel = Utils.findRequiredViewAsType(source, R.id.video_cancel, "field 'mTvVideoCancel'", TextView.class);
    target.mTvVideoReject = Utils.findRequiredViewAsType(source, R.id.video_reject, "field 'mTvVideoReject'", TextView.class);
    target.mTvVideoAccept = Utils.findRequiredViewAsType(source, R.id.video_accept, "field 'mTvVideoAccept'", TextView.class);
    target.mIvAvatarBig = Utils.findRequiredViewAsType(source, R.id.video_invite_avatar_big, "field 'mIvAvatarBig'", ImageView.class);
    // The mask field is a plain View, so the untyped lookup suffices and no type check is made.
    target.mMaskView = Utils.findRequiredView(source, R.id.video_invite_mask, "field 'mMaskView'");
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.video_invite_preview, "field 'mSurfaceView'", SurfaceView.class);
    target.videoPlay = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlay'", CustomVideoPlayer.class);
  }

  @Override
  public void unbind() {
    StartVideoActivity target = this.target;
    // A second unbind throws IllegalStateException instead of nulling fields again; target is
    // cleared before the fields so the binding keeps no reference to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mTvNickname = null;
    target.mTvVideoTip = null;
    target.mTvVideoCancel = null;
    target.mTvVideoReject = null;
    target.mTvVideoAccept = null;
    target.mIvAvatarBig = null;
    target.mMaskView = null;
    target.mSurfaceView = null;
    target.videoPlay = null;
  }
}
