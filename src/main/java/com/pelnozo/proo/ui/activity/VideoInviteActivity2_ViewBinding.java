package com.pelnozo.proo.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnozo.proo.R;

/**
 * Binds VideoInviteActivity2's views and sends its three buttons to onViewClicked. unbind reverses
 * this and may run only once.
 */
public class VideoInviteActivity2_ViewBinding implements Unbinder {
    private VideoInviteActivity2 activity;
    private View rejectView;
    private View acceptView;
    private View cancelView;

    public VideoInviteActivity2_ViewBinding(VideoInviteActivity2 target, View view) {
        this.activity = target;

        target.ivAvatarBig = Utils.findRequiredViewAsType(view, R.id.iv_avatar_big, "field 'ivAvatarBig'", ImageView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(view, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View tvRejectView =Utils.findRequiredView(view, R.id.tv_reject, "field 'tvReject' and method 'onViewClicked'");
        target.tvReject = Utils.castView(tvRejectView, R.id.tv_reject, "field 'tvReject'", TextView.class);
        // The view is kept so unbind can detach its listener.
        rejectView = tvRejectView;
        // ButterKnife's DebouncingOnClickListener ignores further clicks until it re-enables
        // itself on the main thread. A double tap therefore reaches onViewClicked once.
        tvRejectView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        View tvAcceptView =Utils.findRequiredView(view, R.id.tv_accept, "field 'tvAccept' and method 'onViewClicked'");
        target.tvAccept =  Utils.castView(tvAcceptView, R.id.tv_accept, "field 'tvAccept'", TextView.class);
        acceptView = tvAcceptView;
        tvAcceptView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        View tvCancelView = Utils.findRequiredView(view, R.id.video_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(tvCancelView, R.id.video_cancel, "field 'tvCancel'", TextView.class);
        cancelView = tvCancelView;
        tvCancelView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        VideoInviteActivity2 target = this.activity;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else so the guard above trips on every later call.
        this.activity = null;
        target.ivAvatarBig = null;
        target.ivAvatar = null;
        target.tvNickname = null;
        target.tvTitle = null;
        target.tvReject = null;
        target.tvAccept = null;
        target.tvCancel = null;
        // Removing the listeners stops the views from holding the activity through target.
        rejectView.setOnClickListener(null);
        rejectView = null;
        acceptView.setOnClickListener(null);
        acceptView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
