/*
 * Runs one voice or video call screen, turning call-state and chat events into view updates and
 * CallManager actions. It keeps the call going with self-repeating heartbeat requests and reports
 * the call's end to the server. The constructor stores the session, channel and peer details that
 * later requests, channel calls and the call record reuse. startLocalPreview joins the channel,
 * handleCallEvent state 1 starts the timer and heartbeats, and the call leaves its channel on an
 * exhausted balance, states 2 and 3, or chat type 6.
 */
package com.pelnozo.proo.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.pelnozo.proo.MyApplication;
import com.pelnozo.proo.R;
import com.pelnozo.proo.base.BasePresenter;
import com.pelnozo.proo.call.CallEvent;
import com.pelnozo.proo.call.CallManager;
import com.pelnozo.proo.call.CallStateEvent;
import com.pelnozo.proo.contract.VideoContract.VideoView;
import com.pelnozo.proo.event.UpdateChatEvent;
import com.pelnozo.proo.model.PlatformInfoXml;
import com.pelnozo.proo.model.VideoHeartBeat;
import com.pelnozo.proo.model.VideoMsg;
import com.pelnozo.proo.model.VideoStop;
import com.pelnozo.proo.net.ApiCallback;
import com.pelnozo.proo.utils.TimeUtil;
import com.ixdadex.im.model.MessageInterceptBean;
import com.ixdadex.im.model.SendMessageParam;
import com.ixdadex.im.net.MessageInterceptCallback;

import org.greenrobot.eventbus.EventBus;

public class VideoChatPresenter extends BasePresenter<VideoView> {
    /**
     * Taken from the view in the constructor; it is used for string resources and for
     * CallManager's video setup.
     */
    private Context context;
    /**
     * Every view call in this class goes through this field, which holds the same view handed to
     * attachViewWithClient.
     */
    private VideoView videoView;
    private int missedHeartbeats = 0;

    /**
     * Starts true; setInterceptEnabled lets the screen turn off the low-balance prompt that
     * heartbeats otherwise raise.
     */
    private boolean interceptEnabled = true;

    /**
     * Only the value 1 is tested, in sendCallRecord, where it picks the voice-call label; any
     * other value gets the video-call label.
     */
    private int callType;

    private String sessionId, channelId, nickName, peerId, peerAvatar;
    private boolean isIncoming;

    public VideoChatPresenter(VideoView view, String channelId, String nickName, String peerAvatar,
                              String sessionId, String peerId,int callType, boolean isIncoming) {
        this.videoView = view;
        this.context = view.obtainContext();
        this.channelId = channelId;
        this.nickName = nickName;
        this.sessionId = sessionId;
        this.peerId = peerId;
        this.callType = callType;
        this.peerAvatar = peerAvatar;
        this.isIncoming = isIncoming;
        attachViewWithClient(view);

    }

    public void setInterceptEnabled(boolean interceptEnabled) {
        this.interceptEnabled = interceptEnabled;
    }

    /**
     * 发送心跳包
     */
    private void sendHeartbeat() {
        // Each successful reply with connectStatus "1" and a beanStatus other than "-1" schedules
        // the next heartbeat, so a chain runs until a reply breaks that rule or a request fails.
        // onFailure is empty, so one failed request ends its chain.
        addSubscription(apiService.getCallHeartBeat(sessionId, PlatformInfoXml.getPlatformJsonString()), new ApiCallback<VideoHeartBeat>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(VideoHeartBeat model) {
                if ("1".equals(model.getConnectStatus())) {
                    missedHeartbeats = 0;
                    // When the balance is exhausted, the call leaves the channel at once and then
                    // reports the close; reportCallClose calls leaveChannel again whether its
                    // request succeeds or fails.
                    if ("-1".equals(model.getBeanStatus())) {
                        videoView.showTip(context.getString(R.string.video_balance_not_empty));
                        CallManager.getInstance().leaveChannel(channelId,"心跳包显示钻石余额不足");
                        reportCallClose();
                    } else {
                        if (null != videoView) {
                            // The delay of 20 goes to the view's postDelayed. The next request is
                            // issued only after this reply arrives, so requests within one chain
                            // never overlap.
                            videoView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    sendHeartbeat();
                                }
                            }, 20);
                        }
                        // Anchors never see the prompt. For others it is shown on every heartbeat
                        // reporting 120 or fewer available seconds (120 shows it, 121 does not),
                        // so it can repeat on each beat.
                        if (interceptEnabled && !MyApplication.preferences.isAnchor()){
                            if(model.getAvalibleSeconds()<=120){
                                videoView.showIntercept();
                            }
                        }
                    }
                }

            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }

    /**
     * 时间
     */
    public String formatDuration(int videoTime) {
        return TimeUtil.convertSecondsToString(videoTime);
    }

    /**
     * Handles types 6, 7, 8, 9 and 10; any other type falls through the switch with no effect.
     */
    public void handleChatEvent(CallEvent chatEvent) {
        switch (chatEvent.type) {
            case 9: // 发送失败
                videoView.showTip(context.getString(R.string.video_send_failed));

                break;
            case 10: // 收到消息
                VideoMsg recvMsg = new VideoMsg();
                recvMsg.setNickname(nickName);
                recvMsg.setMessage(chatEvent.message);
                recvMsg.setType(1);
                videoView.updateMsgList(recvMsg);

                // Any received text holding both braces triggers the animation, e.g. "{x}" or
                // "a}b{" but not "hi"; the message is added to the list first either way.
                if (chatEvent.getMessage().contains("{") && chatEvent.getMessage().contains("}")){
                    videoView.startAnimation();
                }
                break;
            case 6: // 加入频道失败
                videoView.showTip(context.getString(R.string.video_join_failed));
                CallManager.getInstance().leaveChannel(channelId,"加入频道失败");
                break;
            case 8: // 发送成功
                // A stored gift content other than null or "0" is shown as the user's own message,
                // and the case stops early. Otherwise the typed input is shown. The input box is
                // cleared in both paths.
                VideoMsg giftsMsg = null;
                if (MyApplication.preferences.getGiftsContent() != null) {
                    if (!MyApplication.preferences.getGiftsContent().equals("0")) {
                        giftsMsg = new VideoMsg();
                        giftsMsg.setNickname(MyApplication.preferences.getNickName());
                        giftsMsg.setMessage(MyApplication.preferences.getGiftsContent());
                        giftsMsg.setType(0);
                        videoView.updateMsgList(giftsMsg);
                        videoView.clearInput();
                        videoView.startAnimation();
                        break;
                    } else {
                        giftsMsg = new VideoMsg();
                    }
                } else {
                    giftsMsg = new VideoMsg();
                }
                giftsMsg.setNickname(MyApplication.preferences.getNickName());
                giftsMsg.setMessage(videoView.getInputMessage());
                giftsMsg.setType(0);
                videoView.updateMsgList(giftsMsg);
                videoView.clearInput();
                break;
            case 7: // 离开通话
                // Finishing is posted with delay 1 rather than done inline, and the null check
                // runs when the task executes.
                videoView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (null != videoView) {
                            videoView.finishActivity();
                        }
                    }
                }, 1);

                break;
        }
    }

    public void handleCallEvent(CallStateEvent callEvent) {
        if (null != callEvent) {
            // A null event is ignored, and states other than 0 to 3 do nothing.
            switch (callEvent.state) {
                case 2: // 对方离开
                    videoView.showTip(context.getString(R.string.video_leave));
                    CallManager.getInstance().leaveChannel(channelId,"用户离线或掉线");
                    break;
                case 0: // 远端视频
                    // After the remote stream is bound by uid, the local container is emptied and
                    // the local preview re-attached.
                    CallManager.getInstance().setupRemoteVideo(context, videoView.getRemoteVideoView(), callEvent.uid);
                    videoView.getLocalVideoView().removeAllViews();
                    CallManager.getInstance().setupLocalVideo(context, videoView.getLocalVideoView());

                    break;
                case 1: // 加入成功
                    // Starts the call timer, then calls sendHeartbeat now and again after 20. Each
                    // call begins its own self-rescheduling chain, so two chains run side by side.
                    videoView.videoTimeing();
                    if (null != videoView) {
                        sendHeartbeat();
                        videoView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                sendHeartbeat();
                            }
                        }, 20);
                    }

                    break;
                case 3: // 发生错误
                    // The uid from the event is appended to the error text.
                    videoView.showTip(context.getString(R.string.video_error) + callEvent.uid);
                    CallManager.getInstance().leaveChannel(channelId,"视频发生错误");

                    break;
            }
        }
    }

    /**
     * 发送消息
     */
    public void sendChatMessage(String inner) {
        // Empty or null input only shows a tip. Non-empty input is sent without clearing the box
        // here; case 8 of handleChatEvent clears it and, when no gift content is stored, reads
        // this same text into the list.
        String inputMessage = videoView.getInputMessage();
        if (!TextUtils.isEmpty(inputMessage)) {
            CallManager.getInstance().sendInstantMessage(inner, inputMessage);
        } else {
            videoView.showTip(context.getString(R.string.video_send_tip));
        }
    }

    /**
     * The local preview is attached before the join request is issued.
     */
    public void startLocalPreview() {
        CallManager.getInstance().setupLocalVideo(context, videoView.getLocalVideoView());
        CallManager.getInstance().joinChannel(channelId);
    }

    public void switchCamera() {

        CallManager.getInstance().switchCamera();
    }

    /**
     * 上报通话关闭
     * callClose
     */
    public void reportCallClose() {
        // Sends the user guid, session id and platform JSON. Success stores the returned bean
        // count before leaving the channel, and failure leaves the channel too, so leaveChannel
        // runs in both outcomes.
        addSubscription(apiService.callClose(MyApplication.preferences.getGuid(), sessionId, PlatformInfoXml.getPlatformJsonString()), new ApiCallback<VideoStop>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(VideoStop model) {

                MyApplication.preferences.setBeanCount(model.getBeanCount());
                CallManager.getInstance().leaveChannel(channelId,"调callclose成功");
            }

            @Override
            public void onFailure(String msg) {
                CallManager.getInstance().leaveChannel(channelId,"调callclose失败");
            }
        });
    }

    /**
     * 发送通话记录
     */
    public void sendCallRecord() {
        // No record is sent without a peer id.
        if (!TextUtils.isEmpty(peerId)) {
            String callType = "";
            // The local callType shadows the field, hence this.callType in the test.
            if (this.callType == 1){
                callType = context.getString(R.string.voice_call);
            }else {
                callType = context.getString(R.string.video_call);
            }
            // The label and the view's call-time text are joined with no separator.
            String message = callType + videoView.getVideoTime();
            SendMessageParam param = new SendMessageParam(sessionId, peerId, nickName, peerAvatar,
                    MyApplication.preferences.getGuid(), message, 1);

            // On success an UpdateChatEvent is posted on the default EventBus; failures are
            // ignored and nothing is retried.
            MyApplication.apolloClient.sendMessageWithIntercept(param, new MessageInterceptCallback() {
                @Override
                public void onSuccess(MessageInterceptBean msg) {

                    //通知会话页面消息发送成功
                    EventBus.getDefault().post(new UpdateChatEvent());
                }

                @Override
                public void onFailure(final int code, String msg) {

                }
            });
        }

    }
}
