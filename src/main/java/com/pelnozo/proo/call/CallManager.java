/*
 * Runs voice and video calls as one shared instance. It pairs a signaling client, which handles
 * login, invitations and instant messages, with a media engine that carries audio and video. The
 * private constructor creates both once. Their callbacks turn each signaling or media event into a
 * CallEvent, CallStateEvent or OnThePhoneEvent posted on the default EventBus for screens to react
 * to. Server requests through apiService run on an IO thread and report back on the main thread
 * via subscribe. They fetch a token before signaling login or a media join, and confirm with the
 * server before a fast-mode invite is answered.
 */
package com.pelnozo.proo.call;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.pelnozo.proo.MyApplication;
import com.pelnozo.proo.chat.ARouterHelper;
import com.pelnozo.proo.chat.VideoCallParams;
import com.pelnozo.proo.constant.AppConstants;
import com.pelnozo.proo.model.AgoraChannelKey;
import com.pelnozo.proo.model.AgoraToken;
import com.pelnozo.proo.model.PlatformInfoXml;
import com.pelnozo.proo.model.PurchaseHowMoneyDionmads;
import com.pelnozo.proo.net.ApiCallback;
import com.pelnozo.proo.net.ApiClient;
import com.pelnozo.proo.net.ApiService;
import com.pelnozo.proo.ui.activity.LoginActivity;
import com.pelnozo.proo.utils.LogUtils;
import com.pelnozo.proo.utils.NotificationHelper;
import com.ixdadex.im.util.JsonUtils;

import io.agora.AgoraAPIOnlySignal;
import io.agora.IAgoraAPI;
import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class CallManager{

    /**
     * Receives every signaling event. Empty callbacks are ignored; the others log and map the
     * event to a CallEvent type (0–10) or a CallStateEvent. Login retries and incoming-invite
     * handling also live here.
     */
    private IAgoraAPI.ICallBack signalCallback = new IAgoraAPI.ICallBack() {
        @Override
        public void onBCCall_result(String s, String s1, String s2) {
        }

        @Override
        public void onChannelAttrUpdated(String s, String s1, String s2, String s3) {
        }

        @Override
        public void onChannelJoinFailed(String channel, int ecode) {
            LogUtils.e("AAAAAA", "声网信令回调::onChannelJoined::加入频道成功-->[channelID:" + channel + "]");
            logDebug("加入频道失败:channelID=" + channel +
                    "-错误码=" +
                    ecode, channelTag);

            // Type 6 reports the failed join, and an OnThePhoneEvent is posted right after it as
            // well.
            CallEvent callEvent = new CallEvent();
            callEvent.setType(6);
            EventBus.getDefault().post(callEvent);
            EventBus.getDefault().post(new OnThePhoneEvent());

        }

        @Override
        public void onChannelJoined(String channel) {
            LogUtils.e("AAAAAA", "onChannelJoined::加入频道成功--->[channel:" + channel + "]");
        }

        @Override
        public void onChannelLeaved(String channel, int ecode) {
            LogUtils.e("AAAAAA", "声网信令回调::onChannelLeaved::离开频道-->[channelID:" + channel + ",ecode:" + ecode + "]");
            // Type 7 is posted with no channel or account set.
            CallEvent callEvent = new CallEvent();
            callEvent.setType(7);
            EventBus.getDefault().post(callEvent);
        }

        @Override
        public void onChannelQueryUserIsIn(String s, String s1, int i) {
        }

        @Override
        public void onChannelQueryUserNumResult(String s, int i, int i1) {
        }

        @Override
        public void onChannelUserJoined(String account, int uid) {
            LogUtils.e("AAAAAA", "声网信令回调::onChannelUserJoined::有新用户加入频道-->[account:" + account + "]");

        }

        @Override
        public void onChannelUserLeaved(String account, int uid) {
            LogUtils.e("AAAAAA", "声网信令回调::onChannelUserLeaved::有用户离开频道-->[account:" + account + "]");

        }

        @Override
        public void onChannelUserList(String[] strings, int[] ints) {
        }

        @Override
        public void onDbg(String s, byte[] bytes) {
        }

        @Override
        public void onError(String s, int i, String s1) {
        }

        @Override
        public void onInviteAcceptedByPeer(String channelID, String account, int uid, String extra) {
            LogUtils.e("AAAAAA", "声网信令回调::onInviteAcceptedByPeer::远端已接受呼叫邀请-->[channelID:" + channelID + ",account:" + account + "]");
            // Type 3 marks the call as connected on the calling side and carries the channel and
            // peer account.
            CallEvent callEvent = new CallEvent();
            callEvent.setType(3);
            callEvent.setChannelId(channelID);
            callEvent.setAccount(account);
            EventBus.getDefault().post(callEvent);
        }

        @Override
        public void onInviteEndByMyself(String channelID, String account, int uid) {
            LogUtils.e("AAAAAA", "声网信令回调::onInviteEndByMyself::本地结束挂断呼叫-->[channelID:" + channelID + ",account:" + account + "]");
            CallEvent callEvent = new CallEvent();
            callEvent.setType(2);
            callEvent.setChannelId(channelID);
            callEvent.setAccount(account);
            EventBus.getDefault().post(callEvent);
        }

        @Override
        public void onInviteEndByPeer(String channelID, String account, int uid, String extra) {
            logDebug("对方取消呼叫邀请:channelID=" +
                    channelID +
                    "-extra=" + extra+"-------对比channelId="+channelID, channelTag);
            LogUtils.e("AAAAAA", "声网信令回调::onInviteEndByPeer::对方已结束呼叫-->[channelID:" + channelID + ",account:" + account
                    + ",extra:" + extra + "]" );
            // Type 5 plus CallStateEvent state 2 with uid 0 are both posted, so invite listeners
            // and call-state listeners each see the peer end the call.
            CallEvent callEvent = new CallEvent();
            callEvent.setType(5);
            callEvent.setChannelId(channelID);
            callEvent.setAccount(account);

            EventBus.getDefault().post(callEvent);
            EventBus.getDefault().post(new CallStateEvent(2,0));
        }

        @Override
        public void onInviteFailed(String channelID, String account, int uid, int ecode, String extra) {
            LogUtils.e("AAAAAA", "声网信令回调::onInviteFailed::呼叫失败-->[channelID:" + channelID + ",account:" + account + ",ecode:" + ecode + "]");
            // Type 0 carries the channel and account of the failed invite.
            CallEvent callEvent = new CallEvent();
            callEvent.setType(0);
            callEvent.setChannelId(channelID);
            callEvent.setAccount(account);
            EventBus.getDefault().post(callEvent);
            logDebug("主动发起呼叫失败:channelID=" +
                    channelID +
                    "-错误代码=" +
                    ecode +
                    "-extra=" + extra, channelTag);

        }

        @Override
        public void onInviteMsg(String s, String s1, int i, String s2, String s3, String s4) {
        }

        // Incoming invites go one of two ways. Fast mode answers automatically; otherwise a
        // notification and possibly a full-screen prompt are shown.
        @Override
        public void onInviteReceived(String channelID, String account, int uid, String extra) {
            LogUtils.e("AAAAAA", "声网信令回调::onInviteReceived::收到呼叫邀请-->[channelID:" + channelID + ",account:" + account
                    + ",extra:" + extra + "]");
            // Takes the first six characters of the channel id as the tag passed to logDebug;
            // goInvite takes the last six instead. The channel id must have at least six
            // characters.
            channelTag = channelID.substring(0,6);

            // Default when extra is empty: callMode 0 and expireTime 0. Traced through below, such
            // an invite takes the prompt branch, shows a notification if no Video screen is on
            // top, and skips showVideoInvite.
            VideoInviteParams videoInviteParams = new VideoInviteParams(0, "", "", 0, 0, 0);
            if (!TextUtils.isEmpty(extra)) {
                // A non-empty extra replaces the default entirely with the parsed JSON.
                videoInviteParams = JsonUtils.fromJson(extra,VideoInviteParams.class);
            }

            // Only callMode 1 auto-answers; every other value goes to the prompt branch.
            if (videoInviteParams.getCallMode() == 1) {
                // 快速接通
                synchronized (this) {
                    // Fills the chat parameters from the inviter's fields and the channel; the
                    // empty string and false are fixed values.
                    VideoCallParams.VideoChatParams videoChatParams = new VideoCallParams.VideoChatParams(
                            videoInviteParams.getUserId(),
                            account,
                            videoInviteParams.getImageUrl(),
                            videoInviteParams.getNickname(),
                            channelID,
                            "",
                            videoInviteParams.getCallType(),
                            false
                    );
                    openVideoChat(videoChatParams);

                }
            } else {
                // If a screen matching "Video" is already in front, nothing is shown for this
                // invite.
                boolean isTopActivity = AudioHelper.isTopActivity("Video");
                if (!isTopActivity) { //如果不是视频界面再弹出
                    // 展示通知 - 系统通知栏
                    showInviteNotification(videoInviteParams, account, channelID);
                    // 弹出是否加入通话窗口 - 弹窗形式
                    if (videoInviteParams.getExpireTime() != 0) {
                        showVideoInvite(channelID, account, videoInviteParams);
                    }
                }
            }
        }

        // Clears earlier notifications first so only the newest invite is shown. callType 1 picks
        // the voice wording; any other value picks the video wording.
        private void showInviteNotification(VideoInviteParams videoInviteParams, String account, String channelID) {
            if (videoInviteParams != null) {
                String nickname = videoInviteParams.getNickname();
                NotificationHelper.getInstance().cancelAll();
                String videoContent = nickname + " invites you to join us for video...";
                // 通话类型 1 为语音
                String content = videoInviteParams.getCallType() == 1 ? nickname + " invites you to join us..." : videoContent;
                NotificationHelper.getInstance().showNofication(nickname, content);
            }
        }

        // 接通前调用接口，成功后打开视频聊天并接受邀请
        private void openVideoChat(final VideoCallParams.VideoChatParams videoChatParams) {

            // The answer request goes to the server first. Only a reply with remoteStatus 1 opens
            // the chat screen and accepts the invite; any other status or an error leaves the
            // invite unanswered.
            subscribe(apiService.callAnswer(
                    String.valueOf(videoChatParams.callType) ,
                    String.valueOf(videoChatParams.userId),
                    "2",
                    PlatformInfoXml.getPlatformJsonString()
            ), new ApiCallback<PurchaseHowMoneyDionmads>() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(PurchaseHowMoneyDionmads purchaseHowMoneyDionmads) {
                    if (purchaseHowMoneyDionmads.getRemoteStatus() == 1) {
                        ARouterHelper.navigateVideoChat(videoChatParams);
                        //回话邀请
                        getInstance().acceptInvite(videoChatParams.channel, videoChatParams.chatAccount);
                    }
                }

                @Override
                public void onError(String message) {
                    LogUtils.e("AAAAAA", "onError: -------------------" + message + "---------------------");

                }
            });
        }


        @Override
        public void onInviteReceivedByPeer(String channelID, String account, int uid) {
            LogUtils.e("AAAAAA", "声网信令回调::onInviteReceivedByPeer::远端已收到呼叫邀请-->[channelID:" + channelID + ",account:" + account + "]");
            // Type 1 is posted with neither channel nor account.
            CallEvent callEvent = new CallEvent();
            callEvent.setType(1);
            EventBus.getDefault().post(callEvent);
        }

        @Override
        public void onInviteRefusedByPeer(String channelID, String account, int uid, String extra) {
            LogUtils.e("AAAAAA", "声网信令回调::onInviteRefusedByPeer::远端拒绝了呼叫邀请-->[channelID:" + channelID + ",account:" + account + "]");
            // Type 4 carries the refusing peer's channel and account.
            CallEvent callEvent = new CallEvent();
            callEvent.setType(4);
            callEvent.setChannelId(channelID);
            callEvent.setAccount(account);
            EventBus.getDefault().post(callEvent);
        }

        @Override
        public void onInvokeRet(String s, String s1, String s2) {
        }

        @Override
        public void onLog(String s) {
        }

        @Override
        public void onLoginFailed(int ecode) {
            LogUtils.e("AAAAAA", "声网信令回调::onLoginFailed::登录失败-->[ecode:" + ecode + "]");
            // Each reported failure counts toward MAX_ATTEMPTS and triggers another login. With
            // MAX_ATTEMPTS 4, the fourth consecutive failure returns without retrying, so one
            // first attempt is followed by at most three retries.
            loginAttempts++;
            if (loginAttempts >= MAX_ATTEMPTS) {
                return;
            }
            login();
        }

        @Override
        public void onLoginSuccess(int uid, int fd) {
            LogUtils.e("AAAAAA", "声网信令回调::onLoginSuccess::登录成功...");
            // Resetting on success gives the next run of failures a fresh set of retries.
            loginAttempts = 0;
        }

        @Override
        public void onLogout(int error) {
            LogUtils.e("AAAAAA", "声网信令回调::onLogout::退出登录-->[ecode:" + error + "]");
            // Only error code 103 sends the user to LoginActivity, clears notifications and logs
            // out; other codes are only logged.
            if (103 == error) {
                // Starting an activity from the application context requires
                // FLAG_ACTIVITY_NEW_TASK.
                MyApplication.getContext().startActivity((new Intent(MyApplication.getContext(), LoginActivity.class)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                NotificationHelper.getInstance().cancelAll();
                getInstance().logout();
            }
        }

        @Override
        public void onMessageAppReceived(String s) {

        }

        @Override
        public void onMessageChannelReceive(String channelID, String account, int uid, String msg) {
            LogUtils.e("AAAAAA", "声网信令回调::onMessageChannelReceive::收到频道消息-->[channelID:" +
                    channelID + ",account:" + account + ",msg:" + msg + "]");

        }

        @Override
        public void onMessageInstantReceive(String account, int uid, String msg) {
            LogUtils.e("AAAAAA", "声网信令回调::onMessageInstantReceive::消息已送达-->[account:" + account + ",msg:" + msg + "]");

            // Type 10 carries the message text but not the sender's account.
            CallEvent callEvent = new CallEvent();
            callEvent.setType(10);
            callEvent.setMessage(msg);
            EventBus.getDefault().post(callEvent);

        }

        @Override
        public void onMessageSendError(String messageID, int ecode) {
            LogUtils.e("AAAAAA", "声网信令回调::onMessageSendError::消息发送失败-->[messageID:" + messageID + ",ecode:" + ecode + "]");
            // Types 9 here and 8 below carry no message id.
            CallEvent callEvent = new CallEvent();
            callEvent.setType(9);
            EventBus.getDefault().post(callEvent);

        }

        @Override
        public void onMessageSendProgress(String s, String s1, String s2, String s3) {

        }

        @Override
        public void onMessageSendSuccess(String messageID) {
            LogUtils.e("AAAAAA", "声网信令回调::onMessageSendSuccess::消息发送成功-->[messageID:" + messageID + "]");
            CallEvent callEvent = new CallEvent();
            callEvent.setType(8);
            EventBus.getDefault().post(callEvent);

        }

        @Override
        public void onMsg(String s, String s1, String s2) {

        }

        @Override
        public void onQueryUserStatusResult(String name, String status) {
            LogUtils.e("AAAAAA", "用户账号名称=" + name + "-所处状态=" + status);

        }

        @Override
        public void onReconnected(int fd) {
            LogUtils.e("AAAAAA", "声网信令回调::onReconnected::重连成功...");
            // 重连成功
        }

        @Override
        public void onReconnecting(int nretry) {
            LogUtils.e("AAAAAA", "声网信令回调::onReconnecting::连接丢失，正在重连-->[nretry:" + nretry + "]");
            // 掉线
        }

        @Override
        public void onUserAttrAllResult(String s, String s1) {

        }

        @Override
        public void onUserAttrResult(String s, String s1, String s2) {

        }

    };

    /**
     * Maps media-engine callbacks onto CallStateEvent. State 0 comes with the first decoded remote
     * video frame, 1 when the local join succeeds (uid 0), and 2 when a remote user goes offline.
     */
    private IRtcEngineEventHandler rtcHandler = new IRtcEngineEventHandler() {

        @Override
        public void onUserOffline(int uid, int reason) {
            super.onUserOffline(uid, reason);
            LogUtils.e("AAAAAA", "IRtcEngineEventHandler::onUserOffline::用户离线--->[reason:" +
                    reason + "(0:主动离开;1:掉线)]");
            logDebug("用户离线或掉线:主播ID=" +
                    uid +
                    "-离线原因=" +
                    reason,channelTag);

            // State 2 is posted with the offline user's uid, whatever the reason code.
            EventBus.getDefault().post(new CallStateEvent(2,uid));
        }

        @Override
        public void onError(int errorCode) {
            super.onError(errorCode);
        }

        @Override
        public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
            LogUtils.e("AAAAAA", "onFirstRemoteVideoDecoded");
            EventBus.getDefault().post(new CallStateEvent(0,uid));

        }

        @Override
        public void onJoinChannelSuccess(String channelId, int uid, int elapsed) {
            super.onJoinChannelSuccess(channelId, uid, elapsed);
            LogUtils.e("AAAAAA", " onJoinChannelSuccess==进入频道成功，此处开启视频轮询");
            EventBus.getDefault().post(new CallStateEvent(1,0));
        }
    };

    /**
     * A static tag shared by all callbacks and passed to every logDebug call. It is reassigned by
     * onInviteReceived and goInvite.
     */
    static String channelTag = "123456";

    public static void logDebug(String debugMsg,String channelTag) {
    }

    protected ApiService apiService;
    private CompositeSubscription subscriptions;

    /**
     * Creates the CompositeSubscription on first use. It runs each request on the IO scheduler and
     * delivers results on the Android main thread, so ApiCallback methods run on the UI thread.
     */
    public void subscribe(Observable observable, Subscriber subscriber) {
        if (null == subscriptions) {
            subscriptions = new CompositeSubscription();
        }
        subscriptions.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }


    /**
     * The engines are static fields, assigned by the constructor that getInstance runs once.
     */
    private static CallManager instance;
    private static AgoraAPIOnlySignal signalApi;
    private static RtcEngine rtcEngine;

    /**
     * Counts consecutive login failures reported by the signaling client; it is shared across all
     * login calls.
     */
    private static int loginAttempts = 0;
    private static final int MAX_ATTEMPTS = 4;

    /**
     * Both clients are created with AppConstants.apiKey. The signaling callback is registered
     * here, before any login can be made.
     */
    private CallManager() {
        signalApi = AgoraAPIOnlySignal.getInstance(MyApplication.getContext(), AppConstants.apiKey);
        signalApi.callbackSet(signalCallback);
        try {
            rtcEngine = RtcEngine.create(MyApplication.getContext(), AppConstants.apiKey, rtcHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sets the channel profile and client role once for every later media join.
        rtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_COMMUNICATION);
        rtcEngine.setClientRole(Constants.CLIENT_ROLE_BROADCASTER);

        if (null == apiService) {
            apiService = ApiClient.getApolloRetrofit().create(ApiService.class);
        }
    }

    /**
     * Creates the instance on first call, checking again under the class lock so two threads
     * cannot both construct it.
     */
    public static CallManager getInstance() {
        if (instance == null) {
            synchronized (CallManager.class) {
                if (instance == null) {
                    instance = new CallManager();
                }
            }
        }
        return instance;
    }

    /**
     * Disables the keyguard and takes a wake lock with ACQUIRE_CAUSES_WAKEUP, which turns the
     * screen on. The lock is released immediately after it is acquired.
     */
    @SuppressLint("InvalidWakeLockTag")
    private static void wakeUpScreen(Context context) {
        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        KeyguardManager.KeyguardLock kl = km.newKeyguardLock("unLock");
        //解锁
        kl.disableKeyguard();
        //获取电源管理器对象
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP |
                PowerManager.SCREEN_DIM_WAKE_LOCK, "bright");
        //点亮屏幕
        wl.acquire();
        //释放
        wl.release();
    }


    /**
     * Opens the invite screen with the inviter's details, then starts AudioHelper's start music
     * and wakes the screen. The true flag and 0 are fixed values.
     */
    private void showVideoInvite(String channelId, String account, VideoInviteParams videoInviteParams) {
        Log.e("AAAAAA", "弹出视频邀请");
        ARouterHelper.navigateVideoInvite(new VideoCallParams.VideoInviteParams(channelId,
                true,
                videoInviteParams.getUserId(),
                account,
                videoInviteParams.getNickname(),
                videoInviteParams.getImageUrl(),
                videoInviteParams.getCallType(),
                0,
                videoInviteParams.getExtra()
        ));
        AudioHelper.playStartMusic();
        wakeUpScreen(MyApplication.getContext());
    }

    /**
     * Enables video and adds a full-size renderer bound to the local stream (uid 0).
     * setZOrderMediaOverlay draws it above another SurfaceView in the window. Each call adds one
     * more view to the container.
     */
    public void setupLocalVideo(Context context, FrameLayout agoraConteinerLocal) {
        rtcEngine.setVideoProfile(50, true);

        rtcEngine.enableVideo();

        SurfaceView surfaceView = RtcEngine.CreateRendererView(context);
        surfaceView.setZOrderMediaOverlay(true);
        agoraConteinerLocal.addView(surfaceView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        rtcEngine.setupLocalVideo(new VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, 0));
    }

    public void setupRemoteVideo(Context context, FrameLayout agoraContainer, int remoteId) {
        LogUtils.e("AAAAAA", "setupRemoteVideo#uId = " + remoteId);

        // Any existing child makes this return early. The first remote uid bound to a container
        // stays, and later calls for other uids do nothing.
        if (agoraContainer.getChildCount() >= 1) {
            return;
        }
        SurfaceView surface = RtcEngine.CreateRendererView(context);
        agoraContainer.addView(surface, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        rtcEngine.setupRemoteVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, remoteId));
        // Tags the surface with the uid it renders.
        surface.setTag(remoteId);
    }

    public void muteAudio() {
        // Stops publishing local audio while staying in the channel; unmuteAudio resumes it.
        rtcEngine.muteLocalAudioStream(true);
    }

    public void unmuteAudio() {
        rtcEngine.muteLocalAudioStream(false);
    }

    public void switchCamera() {
        rtcEngine.switchCamera();
    }

    /**
     * Joins the signaling channel immediately, then asks the server for a channel key and joins
     * the media channel with it. A null or empty channelId is sent to the server as an empty
     * string.
     */
    public void joinChannel(String channelId) {
        LogUtils.e("AAAAAA", "joinChannel");
        signalApi.channelJoin(channelId);
        subscribe(apiService.getChannelKey(TextUtils.isEmpty(channelId) ? "" : channelId,
                PlatformInfoXml.getPlatformJsonString()
        ), new ApiCallback<AgoraChannelKey>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(AgoraChannelKey agoraKey) {
                if (null != agoraKey) {
                    String channelKey = agoraKey.getKey();
                    if (!TextUtils.isEmpty(channelKey)) {
                        // The stored guid becomes the media uid and must parse as an int. A null
                        // reply or an empty key only logs and leaves the signaling join in place.
                        rtcEngine.joinChannel(channelKey, channelId, null, Integer.parseInt(MyApplication.preferences.getGuid()));
                    } else {
                        logDebug("加入指定频道错误:channelID=" +
                                channelId +
                                "-channelKey=null", channelTag);

                    }
                } else {
                    logDebug("加入指定频道错误:channelID=" +
                            channelId +
                            "-agoraChannelKey=null", ""+channelTag);
                }
            }

            @Override
            public void onError(String message) {
                // A failed key request leaves the signaling channel again, undoing the join made
                // above.
                signalApi.channelLeave(channelId);
            }
        });
    }


    /**
     * Leaves both the signaling and media channels and stops the local preview. The reason only
     * goes to the logs.
     */
    public void leaveChannel(String channelId,String reason) {
        logDebug("leaveChannel=离开频道:Channel="+ channelId+"-原因："+reason, channelTag);
        LogUtils.e("AAAAAA", "leaveChannel#channelId = " + channelId + "-原因：" + reason);
        signalApi.channelLeave(channelId);
        rtcEngine.leaveChannel();
        rtcEngine.stopPreview();

    }

    public void sendInstantMessage(String account, String msg) {
        // The outcome comes back through onMessageSendSuccess or onMessageSendError as CallEvent
        // type 8 or 9.
        signalApi.messageInstantSend(account, 0, msg, "0");
    }

    public void goInvite(String channel, String account, String extra) {
        // Uses the last six characters of the channel as the tag, unlike onInviteReceived, which
        // takes the first six. The channel must have at least six characters.
        channelTag = channel.substring(channel.length() - 6,channel.length());
        LogUtils.e("AAAAAA", "goInvite: shipinyaoiqng-------" + channel + "---" + account + "--" + extra);
        // The extra string reaches the receiving side's onInviteReceived, which parses it as
        // VideoInviteParams JSON.
        signalApi.channelInviteUser2(channel, account, extra);
    }

    public void acceptInvite(String channelID, String account) {
        LogUtils.e("AAAAAAA", "accept");
        signalApi.channelInviteAccept(channelID, account, 0, "");
    }

    public void refuseInvite(String channelID, String account) {
        signalApi.channelInviteRefuse(channelID, account, 0, null);
    }

    public void logout() {
        // Calls logout only when isOnline returns 1.
        if (signalApi.isOnline() == 1) {
            signalApi.logout();
        }
    }


    /**
     * Skips the request when signalApi is null or getStatus returns 2. A null reply, an empty
     * token or a request error ends the attempt without reaching onLoginFailed, so loginAttempts
     * only grows on failures the signaling client reports.
     */
    public void login() {
        if(signalApi != null && signalApi.getStatus() != 2){
            subscribe(apiService.getSignalingKey(
                    PlatformInfoXml.getPlatformJsonString()
            ), new ApiCallback<AgoraToken>() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(AgoraToken agoraToken) {
                    if (null != agoraToken) {
                        String token = agoraToken.getToken();
                        if (!TextUtils.isEmpty(token)) {
                            signalApi.login(AppConstants.apiKey, MyApplication.preferences.getAccount(), token, 0, null);
                        }
                    }
                }

                @Override
                public void onError(String message) {
                    LogUtils.e("AAAAAA", "onError: -------------------" + message + "---------------------");

                }
            });
        }
    }

    /**
     * Cancels the outgoing invite to account on channelId.
     */
    public void stopInvite(String channelId, String account) {
        LogUtils.e("AAAAAA", "stopInvite");
        signalApi.channelInviteEnd(channelId, account, 0);
    }



}
