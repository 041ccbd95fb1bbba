/*
 * Plays one video URL on the SurfaceView inflated into this layout, building a new MediaPlayer
 * each time a source is set and starting it once asynchronous preparation finishes, when the
 * callback's onStart is called. The looping and muted flags are kept in fields so they apply to
 * the current player and to any player built later. The surface callbacks attach and detach the
 * display as the surface appears and goes. A source may be set before the surface exists, and then
 * surfaceCreated attaches it. Leaving the window releases the player.
 */
package com.pelnozo.proo.weight;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.widget.FrameLayout;

import com.pelnozo.proo.databinding.CustomVideoPlayerBinding;

import java.io.IOException;

/**
 * Plays one video from a URL on the SurfaceView of custom_video_player, started as soon as it is
 * prepared. The callback hears when playback starts.
 */
public class CustomVideoPlayer extends FrameLayout implements SurfaceHolder.Callback {

    public interface Callback {
        void onStart();
    }

    private final CustomVideoPlayerBinding binding;
    private MediaPlayer mediaPlayer;
    /**
     * Remembered apart from the player so that setVideoSource can apply it again to each new
     * player.
     */
    private boolean looping;
    private boolean muted;
    private Callback callback;

    public CustomVideoPlayer(Context context) {
        this(context, null);
    }

    public CustomVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = CustomVideoPlayerBinding.inflate(LayoutInflater.from(context), this, true);
        binding.surfaceView.getHolder().addCallback(this);
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(looping);
        }
    }

    /** Plays without sound. */
    public void mute() {
        muted = true;
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(0f, 0f);
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setVideoSource(String url) {
        // Any earlier player is released first, so at most one player is held at a time.
        release();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setLooping(looping);
        if (muted) {
            mediaPlayer.setVolume(0f, 0f);
        }
        SurfaceHolder holder = binding.surfaceView.getHolder();
        // The display is only attached to a valid surface; otherwise surfaceCreated attaches it
        // when the surface is ready.
        if (holder.getSurface() != null && holder.getSurface().isValid()) {
            mediaPlayer.setDisplay(holder);
        }
        // Set before prepareAsync so the listener is in place when preparation completes; onStart
        // fires only after start has been called.
        mediaPlayer.setOnPreparedListener(mp -> {
            mp.start();
            if (callback != null) {
                callback.onStart();
            }
        });
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            // On a failed source the player is released and the field set back to null, so no
            // onStart follows and the setters only store their flags.
            release();
        }
    }

    private void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mediaPlayer != null) {
            // Detaches the player from the surface being destroyed; the player itself is kept and
            // is reattached by surfaceCreated.
            mediaPlayer.setDisplay(null);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Once detached, the view holds no player; a later setVideoSource builds a new one.
        release();
    }
}
