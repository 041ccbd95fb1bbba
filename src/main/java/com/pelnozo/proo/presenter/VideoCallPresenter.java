/*
 * Runs the call-invite screen for an InviteContract.InviteView and holds the call's identifiers
 * given to the constructor. handleCallEvent turns CallEvent types 0 to 5 into view state changes,
 * activity finishes, channel leaves and navigation to the video chat screen. cancelCall and
 * rejectCall follow a fixed sequence. They signal CallManager, report the closed call to the
 * server through RequestFactory, and send a chat message so the other side sees a canceled or
 * refused notice. Server report results are only logged.
 */
package com.pelnozo.proo.presenter;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.pelnozo.proo.MyApplication;
import com.pelnozo.proo.R;
import com.pelnozo.proo.base.BasePresenter;
import com.pelnozo.proo.call.AudioHelper;
import com.pelnozo.proo.call.CallEvent;
import com.pelnozo.proo.call.CallManager;
import com.pelnozo.proo.call.InviteApiHelper;
import com.pelnozo.proo.chat.ARouterHelper;
import com.pelnozo.proo.chat.VideoCallParams.VideoChatParams;
import com.pelnozo.proo.contract.InviteContract;
import com.pelnozo.proo.model.PlatformInfoXml;
import com.pelnozo.proo.model.VideoStop;
import com.pelnozo.proo.net.ApiCallback;
import com.pelnozo.proo.ui.activity.StartVideoActivity;
import com.pelnozo.proo.utils.ActivityUtils;
import com.ixdadex.im.model.MessageInterceptBean;
import com.ixdadex.im.model.SendMessageParam;
import com.ixdadex.im.net.MessageInterceptCallback;

public class VideoCallPresenter extends BasePresenter<InviteContract.InviteView> {
    /**
     * Read from the view in the constructor and used for string resources in call messages and
     * invite states.
     */
    private Context context;
    private long callId;
    private String sessionId;
    private String targetId;
    private String callerId;
    private int callType;
    private String roomId;
    private Camera camera;
    private InviteContract.InviteView inviteView;

    public VideoCallPresenter(InviteContract.InviteView view,long callId,
                              String sessionId, String targetId, String callerId,
                              int callType, String roomId){
        // The identifiers are stored for later messages and navigation, and context is read from
        // the view before attachViewWithClient is called.
        this.inviteView=view;
        context=view.obtainContext();
        this.callId=callId;
        this.sessionId=sessionId;
        this.targetId=targetId;
        this.callerId=callerId;
        this.callType=callType;
        this.roomId=roomId;
        attachViewWithClient(view);
    }

    private void reportCallState(String guid, String callId) {
        // Reports call state for the given guid. The result is only logged, and nothing reaches
        // the view.
        addSubscription(RequestFactory.reportCallState(guid,callId, PlatformInfoXml.getPlatformJsonString()), new ApiCallback<VideoStop>() {
            @Override
            public void onSuccess(VideoStop value) {
                Log.e("AAAAA",value.getIsSucceed());
            }

            @Override
            public void onFailure(String msg) {
                Log.e("AAAAA",msg);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void releaseCamera() {
        // Stops the preview and releases only when a camera is held, then clears the field, so a
        // second call does nothing.
        if (camera!=null){
            camera.stopPreview();
            camera.release();
            camera=null;
        }
    }

    private void reportCallClosed(final String channelId, String callId,final String content){
        // The channel is left only after the close report answers, on success and on failure
        // alike. The leave reason is content followed by a success or failure suffix.
        addSubscription(RequestFactory.reportCallClosed(MyApplication.preferences.getGuid(),callId, PlatformInfoXml.getPlatformJsonString()), new ApiCallback<VideoStop>() {
            @Override
            public void onSuccess(VideoStop value) {
                CallManager.getInstance().leaveChannel(channelId,content + "回调callclose成功");
                Log.e("AAAAA",value.getIsSucceed());
            }

            @Override
            public void onFailure(String msg) {
                Log.e("AAAAA",msg);
                CallManager.getInstance().leaveChannel(channelId,content + "回调callclose失败");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void sendCallMessage(int type){
        // No message is sent when sessionId is null or empty.
        if (!TextUtils.isEmpty(sessionId)) {

            // The text is the call kind followed by the outcome. callType 1 gives the voice-call
            // string and any other value the video-call string; type 1 appends the canceled string
            // and any other value the refused string. For example, callType 2 with type 2 gives
            // the video-call string followed by the refused string. The last argument is fixed at
            // 1.
            SendMessageParam sendMessageParam = new SendMessageParam(String.valueOf(callId), sessionId, targetId, roomId,MyApplication.preferences.getGuid(),  (callType == 1 ? context.getString(R.string.voice_call)
                    : context.getString(R.string.video_call))  + (type == 1 ? context.getString(R.string.canceled) : context.getString(R.string.refused)), 1);
            // Both intercept callbacks are empty, so the result of the send never reaches the
            // view.
            MyApplication.apolloClient.sendMessageWithIntercept(sendMessageParam, new MessageInterceptCallback() {
                @Override
                public void onSuccess(MessageInterceptBean response) {
                    //可以不做任何操作
                }

                @Override
                public void onFailure(int code, String message) {
                    //可以不做任何操作
                }
            });

        }
    }

    public void handleCallEvent(CallEvent event) {
        // A null event is ignored, and types outside 0 to 5 fall to the empty default.
        if (event != null) {
            switch (event.type) {
                case 0:
                    // The channel is left at once, but the view is updated and finished only 50
                    // seconds later. That runs through a Handler bound to the calling thread's
                    // Looper, so this must be called on a thread that has one.
                    CallManager.getInstance().leaveChannel(event.channelId, "单发：发起视频呼叫失败");
                    //超过50秒自己挂断
                    new Handler().postDelayed(new Runnable(){
                        public void run() {
                            // inviteView is null-checked only here, because this runs 50 s later; the
                            // other cases use it directly.
                            if (inviteView!=null) {
                                inviteView.changeInviteState(context.getString(R.string.video_invite_failed));
                                inviteView.finishActivity(2);
                            }
                        }
                    }, 50*1000);
                    break;
                case 1:
                    // Only the state text changes; the activity stays open.
                    inviteView.changeInviteState(context.getString(R.string.video_inviting));
                    break;
                case 2:
                    CallManager.getInstance().leaveChannel(event.channelId, "取消已经发起的呼叫");
                    // finishActivity gets 1 here and in rejectCall, and 2 after a failure, a
                    // refusal or a remote cancel. The view decides what each code means.
                    inviteView.finishActivity(1);
                    break;
                //对方接受
                case 3:
                    //开始视频通话Activity或者通知在线
                    ARouterHelper.navigateVideoChat(new VideoChatParams(callId, sessionId, roomId, targetId, event.channelId, callerId, callType,false));
                    ActivityUtils.finishActivity(StartVideoActivity.class);
                    break;
                //对方拒绝
                case 4:
                    CallManager.getInstance().leaveChannel(event.channelId, "单发：对方拒绝了呼叫");
                    // callType 1 selects the refused2 string, and any other value selects the
                    // plain refused string.
                    inviteView.changeInviteState(callType == 1 ? context.getString(R.string.video_invite_refused2) : context.getString(R.string.video_invite_refused));
                    inviteView.finishActivity(2);
                    break;
                //取消
                case 5:
                    //结束音乐
                    AudioHelper.stopStartMusic();
                    // callType 1 selects the canceled2 string, and any other value selects the
                    // plain canceled string.
                    inviteView.changeInviteState(callType == 1 ? context.getString(R.string.video_invite_canceled2) : context.getString(R.string.video_invite_canceled));
                    inviteView.finishActivity(2);
                    break;
                default:
            }
        }
    }


    public void startCall(String channelId,String time){
        // The invite carries "0" where handleCallEvent passes callerId, and true for the boolean
        // flag.
        InviteApiHelper.
                sendInviteRequest(new VideoChatParams(callId, sessionId, roomId, targetId, channelId, "0", callType,true), channelId,context,"1");
    }

    public void logCall(String channelId, String operationId, String targetId){
        CallManager.getInstance().goInvite(channelId, operationId, targetId);
    }

    public void cancelCall(String channelId, String operationId, String callId){
        // The steps run in order: stop the invite, report the close (the channel is left when that
        // report answers), then send the canceled message with type 1.
        CallManager.getInstance().stopInvite(channelId, operationId);
        reportCallClosed(channelId,callId,"单发：取消呼叫。");
        //通知对方不响铃
        sendCallMessage(1);
    }

    public void clearCall(){

    }

    public void rejectCall(String channelId, String operationId, String callId){
        // The invite is refused and the channel left before the activity finishes with code 1.
        // Then the close is reported, which calls leaveChannel again when answered, the refused
        // message goes out with type 2, and the call state is reported for the current user.
        CallManager.getInstance().refuseInvite(channelId,operationId);
        CallManager.getInstance().leaveChannel(channelId,"单收：拒绝对方的呼叫");
        inviteView.finishActivity(1);
        reportCallClosed(channelId,callId,"单收：拒绝对方的呼叫。");
        sendCallMessage(2);
        reportCallState(MyApplication.preferences.getGuid(),callId);
    }

    public void releaseResources(){
        releaseCamera();
    }
    public void reportCallInvite(String guid,String callId,String aliCallId){
        // Reports the invite with both callId and aliCallId; the result is only logged.
        addSubscription(RequestFactory.reportCallInvite(guid,callId,aliCallId, PlatformInfoXml.getPlatformJsonString()), new ApiCallback<VideoStop>() {
            @Override
            public void onSuccess(VideoStop value) {
                Log.e("AAAAA",value.getIsSucceed());
            }

            @Override
            public void onFailure(String msg) {
                Log.e("AAAAA",msg);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
