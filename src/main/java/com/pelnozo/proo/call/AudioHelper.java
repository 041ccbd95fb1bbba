/*
 * Plays a looping start sound and checks which activity is on top, using the application context
 * for both. One static player is shared between the calls. playStartMusic releases any existing
 * player and creates a new one. stopStartMusic only stops the player, so the stopped player stays
 * referenced until the next play call releases it.
 */
package com.pelnozo.proo.call;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import com.pelnozo.proo.MyApplication;
import com.pelnozo.proo.R;

import java.util.List;

/**
 * 音频助手 - 处理音频播放和应用状态相关的功能
 */
public class AudioHelper {

    private static MediaPlayer mediaPlayer;
    private static long startTime = System.currentTimeMillis();

    /**
     * 播放开始音乐
     */
    public static void playStartMusic() {
        // 如果播放器已存在，则释放
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        AudioManager audioManager = (AudioManager) MyApplication.getContext().getSystemService(Context.AUDIO_SERVICE);
        // Sets the music stream to half its maximum using integer division, so a maximum of 15
        // gives 7. This runs on every play and replaces whatever volume the user had set.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 2,4);
        mediaPlayer = MediaPlayer.create(MyApplication.getContext(), R.raw.start);
        mediaPlayer.setLooping(true);  // 设置循环播放
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                return false;
            }
        });
        mediaPlayer.start();

    }

    /**
     * 检查指定的 Activity 是否在前台
     */
    public static boolean isTopActivity(String className) {
        ActivityManager activityManager = (ActivityManager) MyApplication.getContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Only the most recent task is requested, so only its top activity is compared.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);

        if (!runningTaskInfos.isEmpty()) {
            ComponentName topActivity = runningTaskInfos.get(0).topActivity;
            Log.i("Main===", topActivity.toString());
            // The match is a substring test on the component's text, so a name like "Chat" also
            // matches any component whose package or class contains it.
            if (topActivity.toString().contains(className)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 停止开始音乐
     */
    public static void stopStartMusic() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }

    }
}
