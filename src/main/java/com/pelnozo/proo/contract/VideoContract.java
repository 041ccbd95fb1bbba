/*
 * Declares the view callbacks a video screen exposes: reading and clearing message input, delayed
 * posting, the local and remote video containers, message list updates, timing and tips.
 */
package com.pelnozo.proo.contract;

import android.content.Context;
import android.widget.FrameLayout;

import com.pelnozo.proo.model.VideoMsg;

public interface VideoContract {
    interface VideoView {
        String getInputMessage();

        void clearInput();

        void postDelayed(Runnable r,int delayMillis);

        Context obtainContext();

        void finishActivity();

        FrameLayout getLocalVideoView();
        FrameLayout getRemoteVideoView();
        void showIntercept();
        void startAnimation();

        void updateMsgList(VideoMsg msg);

        String getVideoTime();
        void videoTimeing();

        void showTip(String tip);
    }
}
