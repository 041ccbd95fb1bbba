/*
 * Keeps one shared recorder and one shared player behind a single instance, so starting a new
 * recording or a new playback first ends the one before it. startRecord sets up MediaRecorder to
 * write AAC audio into an MPEG-4 file, and stopRecord stops and releases it. play prepares
 * MediaPlayer asynchronously and starts it once it is ready. finish releases that player and tells
 * its listener onCompleted, but clears the shared fields only while that player is still the
 * current one.
 */
package com.pelnozo.proo.utils;

import android.media.MediaPlayer;
import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

/**
 * Records voice messages with MediaRecorder and plays them (files or URLs) with MediaPlayer.
 */
public class RecordUtil {

    private static final RecordUtil INSTANCE = new RecordUtil();

    private MediaRecorder mediaRecorder;
    private MediaPlayer mediaPlayer;
    private OnPlayerListener playerListener;

    private RecordUtil() {
    }

    public static RecordUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Starts recording from the microphone into outputPath, creating its folder.
     */
    public void startRecord(String outputPath) {
        // Ends and releases any recording still running, so only one recorder holds the
        // microphone.
        stopRecord();
        File parent = new File(outputPath).getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        mediaRecorder = new MediaRecorder();
        try {
            // MediaRecorder needs this order: source, output format, encoder, output file, then
            // prepare and start. Calling them in another order throws IllegalStateException.
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setOutputFile(outputPath);
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (IOException | RuntimeException e) {
            LogUtils.e("startRecord failed", e);
            // On failure the half-built recorder is released and cleared, so a later stopRecord
            // does nothing.
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }

    public void stopRecord() {
        if (mediaRecorder == null) return;
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            // stop() throws when nothing was recorded yet; the file is then unusable.
            LogUtils.e("stopRecord", e);
        }
        // Released even when stop threw, so the recorder is not left open.
        mediaRecorder.release();
        mediaRecorder = null;
    }

    /**
     * Plays url; a playback already running is stopped first and its listener hears onPaused.
     * The listener hears onCompleted at the end (also when the clip can't be played).
     */
    public void play(String url, final OnPlayerListener listener) {
        // The old player is released, and its listener, if any, hears onPaused rather than
        // onCompleted.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            if (playerListener != null) {
                playerListener.onPaused();
            }
        }
        playerListener = listener;
        final MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                finish(player, listener);
            }
        });
        try {
            player.setDataSource(url);
            // prepareAsync returns at once. The OnPreparedListener set above starts playback when
            // preparing is done, which is why it is set before this call.
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            LogUtils.e("play failed: " + url, e);
            finish(player, listener);
        }
    }

    private void finish(MediaPlayer player, OnPlayerListener listener) {
        player.release();
        // Only the current player clears the shared fields. A finish for a player that play has
        // already replaced leaves the newer player and its listener alone.
        if (mediaPlayer == player) {
            mediaPlayer = null;
            playerListener = null;
        }
        if (listener != null) {
            listener.onCompleted();
        }
    }

    public interface OnPlayerListener {
        void onCompleted();

        void onPaused();
    }
}
