/*
 * Plays a single video, passed as the videoBean extra, in a JZVideoPlayer view, with a thumbnail
 * built off the main thread. initView sets the player up with the video URL. A worker thread then
 * creates the thumbnail and signals mHandler, which sets the thumbnail on the player's
 * thumbImageView on the main thread. Playback is released on pause, and back presses go to the
 * player first.
 */
package com.pelnozo.proo.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.pelnozo.proo.R;
import com.pelnozo.proo.base.BasePresenter;
import com.pelnozo.proo.base.BaseMvpActivity;
import com.pelnozo.proo.model.MomentEntity;
import com.pelnozo.proo.utils.BitmapUtil;

public class PlayVideoActivity extends BaseMvpActivity {
    @BindView(R.id.video_player)
   JZVideoPlayerStandard videoplayer;
    Unbinder unbinder;

    Handler handler = new Handler();
    private MomentEntity.UserMomentListBean.VideoBean videoBean;
    private Bitmap thumbnail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video);
      unbinder=  ButterKnife.bind(this);
      initIntent();
      initView();
    }

    /**
     * 初始传递过来的参数
     */
    private void initIntent() {
       // The videoBean extra must be present, because initView reads its URL without a null check.
       videoBean= (MomentEntity.UserMomentListBean.VideoBean) getIntent().getSerializableExtra("videoBean");
    }

    /**
     * 初始化布局
     */
    private void initView() {
        subString(videoBean.getVideoUrl());
       videoplayer.setUp
                (videoBean.getVideoUrl(),
                        0, "");
        // Thumbnail creation runs on a worker thread, and the view is touched only from mHandler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = BitmapUtil.createVideoThumbnail(videoBean.getVideoUrl(), 1);
                thumbnail = Bitmap.createBitmap(bitmap);
                Message msg = Message.obtain();
                msg.what = 1;
                mHandler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * Created during field initialisation on the main thread, so its messages are handled there.
     */
    final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
               videoplayer.thumbImageView.setImageBitmap(thumbnail);
            }
        }
    };


    @Override
    protected void onPause() {
        super.onPause();
        // Stops every player when the screen leaves the foreground.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // When JZVideoPlayer.backPress() returns true, the back press is consumed here.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }


    /**
     * Returns the last three characters, so "clip.mp4" gives "mp4"; strings shorter than three
     * characters come back unchanged.
     */
    private String subString(String str) {
        int length = str.length();
        if (length < 3) {
            return str;
        } else {
            return str.substring(length - 3, length);
        }
    }
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
