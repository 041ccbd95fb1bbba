// Stand-in for the Agora RTC SDK 3.x (io.agora.rtc:full-sdk): its engine is native code for a
// device and is not rebuilt here. A plain stand-in of the video engine: it keeps the engine's
// settings and channel state, makes SurfaceView renderers, and answers joinChannel with
// onJoinChannelSuccess on the main thread. It carries no audio or video.
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;

import io.agora.rtc.video.VideoCanvas;

public class RtcEngine {

    private final IRtcEngineEventHandler handler;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private int channelProfile;
    private int clientRole;
    private int videoProfile;
    private boolean videoEnabled;
    private boolean localAudioMuted;
    private boolean frontCamera = true;
    private VideoCanvas localCanvas;
    private VideoCanvas remoteCanvas;
    private String channel;
    private int uid;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (context == null || appId == null) {
            throw new IllegalArgumentException("context and appId are needed");
        }
        return new RtcEngine(handler);
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public int setChannelProfile(int profile) {
        channelProfile = profile;
        return 0;
    }

    public int setClientRole(int role) {
        clientRole = role;
        return 0;
    }

    public int setVideoProfile(int profile, boolean swapWidthAndHeight) {
        videoProfile = profile;
        return 0;
    }

    public int enableVideo() {
        videoEnabled = true;
        return 0;
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        localCanvas = canvas;
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        remoteCanvas = canvas;
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        return 0;
    }

    public int switchCamera() {
        frontCamera = !frontCamera;
        return 0;
    }

    /**
     * Joins the channel as uid (0: the engine picks one) and reports it on the main thread.
     */
    public int joinChannel(String token, final String channelName, String optionalInfo, int optionalUid) {
        final long start = SystemClock.elapsedRealtime();
        channel = channelName;
        uid = optionalUid != 0 ? optionalUid : (int) (System.nanoTime() & 0x7fffffff);
        final int joinedUid = uid;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (handler != null) {
                    handler.onJoinChannelSuccess(channelName, joinedUid, (int) (SystemClock.elapsedRealtime() - start));
                }
            }
        });
        return 0;
    }

    public int leaveChannel() {
        channel = null;
        uid = 0;
        remoteCanvas = null;
        return 0;
    }

    public int stopPreview() {
        localCanvas = null;
        return 0;
    }
}
