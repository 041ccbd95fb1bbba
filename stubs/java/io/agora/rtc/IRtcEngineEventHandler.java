// Stand-in for the Agora RTC SDK (io.agora.rtc): see RtcEngine. As in the SDK, the handler's
// callbacks do nothing until the app overrides them.
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
    }

    public void onError(int err) {
    }
}
