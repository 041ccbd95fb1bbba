/*
 * Binds the video player view for PlayVideoActivity, throwing if it is missing or has another
 * type, and nulls it in unbind. A second unbind throws IllegalStateException because the first one
 * cleared target.
 */
package com.pelnozo.proo.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JZVideoPlayerStandard;

import com.pelnozo.proo.R;

public class PlayVideoActivity_ViewBinding implements Unbinder {
    private PlayVideoActivity target;

    public PlayVideoActivity_ViewBinding(PlayVideoActivity playVideoActivity, View view) {
        this.target = playVideoActivity;
        playVideoActivity.videoplayer = Utils.findRequiredViewAsType(view, R.id.video_player, "field 'videoplayer'", JZVideoPlayerStandard.class);
    }

    @Override
    public void unbind() {
        PlayVideoActivity playVideoActivity = this.target;
        if (playVideoActivity != null) {
            this.target = null;
            playVideoActivity.videoplayer = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
