/*
 * Sends the two video-call requests to the server and hands each reply to
 * VideoInviteHandler.dispatchInvite. sendInviteFromInfo copies the caller's invite parameters and
 * dials through callDial, dispatching with flag 0 and isRemote true. sendInviteRequest answers an
 * incoming call through callAnswer and dispatches with flag 1 and isRemote false. Both build the
 * shared ApiService lazily and go through subscribeRequest, which runs the request on an IO
 * thread, delivers callbacks on the main thread and tracks the live subscription in a shared
 * composite.
 */
package com.pelnozo.proo.call;

import android.content.Context;

import com.pelnozo.proo.R;
import com.pelnozo.proo.model.PlatformInfoXml;
import com.pelnozo.proo.model.PurchaseHowMoneyDionmads;
import com.pelnozo.proo.net.ApiCallback;
import com.pelnozo.proo.net.ApiClient;
import com.pelnozo.proo.net.ApiService;
import com.pelnozo.proo.chat.VideoCallParams.VideoChatParams;
import com.pelnozo.proo.chat.VideoCallParams.VideoInviteParams;
import com.pelnozo.proo.utils.LogUtils;
import com.pelnozo.proo.utils.ResourceHelper;
import com.pelnozo.proo.utils.ToastUtils;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.Subscriptions;

/**
 * 邀请处理器 - 处理视频邀请相关的 API 请求
 */
public class InviteApiHelper {

    private static CompositeSubscription subscriptions;
    /**
     * Created from the shared Retrofit client on the first request of either kind and reused
     * afterwards.
     */
    private static ApiService apiService;

    /**
     * 发起邀请请求到服务器
     */
    public static void sendInviteRequest(VideoChatParams info, String type, Context context, String token) {
        // The answer request sends the call type as text: callType 1 becomes "2" and any other
        // value, such as 0, becomes "1".
        String av = info.callType == 1 ? "2" : "1";

        if (apiService == null) {
            apiService = ApiClient.getApolloRetrofit().create(ApiService.class);
        }

        subscribeRequest(
                apiService.callAnswer(av, String.valueOf(info.userId), token, PlatformInfoXml.getPlatformJsonString()),
                new ApiCallback<PurchaseHowMoneyDionmads>() {
                    @Override
                    public void onStart() {
                        // 请求开始
                    }

                    // The reply goes to the dispatcher with only the chat parameters and the type
                    // filled in, plus flag 1 and isRemote false, so the dispatcher takes its
                    // accept path. The navigation and toasts it performs rely on this callback
                    // running on the main thread.
                    @Override
                    public void onSuccess(PurchaseHowMoneyDionmads purchaseHowMoneyDionmads) {

                        // 分发处理接收方的响应
                        VideoInviteHandler.dispatchInvite(
                                context,
                                purchaseHowMoneyDionmads,
                                null,  // VideoInviteParams（对于接收方，为null）
                                info,
                                type,
                                null,
                                null,
                                null,
                                0,
                                1,     // 接受邀请
                                false  // 接收方逻辑
                        );
                    }

                    @Override
                    public void onError(String errorBody) {
                        // A failed answer is logged and shows the same invite-failed toast as a failed dial.
                        LogUtils.d("AAAAA", "onError: -------------------" + errorBody + "---------------------");
                        ToastUtils.showShort(ResourceHelper.getString(R.string.video_invite_failed));
                    }
                }
        );
    }

    /**
     * 复制邀请参数后发起邀请
     */
    public static void sendInviteFromInfo(VideoInviteParams info, Context context, String token) {
        // A new VideoInviteParams is built field by field from the given one, so the dial request
        // and its later dispatch work on their own object rather than the caller's instance.
        VideoInviteParams params = new VideoInviteParams(
                info.channelId,
                info.isInvited,
                info.uid,
                info.account,
                info.nickname,
                info.avatarUrl,
                info.type,
                info.state,
                info.videoUrl
        );
        sendUserInviteRequest(params, context, token);
    }

    /**
     * 统一订阅方法
     */
    public static void subscribeRequest(Observable observable, Subscriber subscriber) {
        // The field is created on the first request and shared by every later request from this
        // class. Each subscription leaves it once its request ends, so no finished callback (and its
        // context) is kept.
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
        // subscribeOn moves the network call to the IO scheduler and observeOn moves every
        // callback to the main thread, which the dispatcher needs for its toasts and page changes.
        Subscription subscription = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        subscriptions.add(subscription);
        // The cleanup is attached to the subscriber, so it runs when that subscriber is
        // unsubscribed, which RxJava does after onCompleted or onError.
        subscriber.add(Subscriptions.create(() -> subscriptions.remove(subscription)));
    }

    /**
     * 发起用户的邀请
     */
    private static void sendUserInviteRequest(VideoInviteParams videoInviteParams, Context context, String token) {
        // Dialing uses the same text encoding as answering: type 1 sends "2" and anything else
        // sends "1", and the target is the uid as text.
        String av = videoInviteParams.type == 1 ? "2" : "1";

        if (apiService == null) {
            apiService = ApiClient.getApolloRetrofit().create(ApiService.class);
        }

        subscribeRequest(
                apiService.callDial(av, String.valueOf(videoInviteParams.uid), token, PlatformInfoXml.getPlatformJsonString()),
                new ApiCallback<PurchaseHowMoneyDionmads>() {
                    @Override
                    public void onStart() {
                        // 请求开始
                    }

                    // The dial reply is dispatched with the invite parameters, flag 0 and isRemote
                    // true, so the dispatcher chooses between the invite page, a status toast, or
                    // the VIP or diamond page.
                    @Override
                    public void onSuccess(PurchaseHowMoneyDionmads purchaseHowMoneyDionmads) {
                        // 分发处理邀请结果
                        VideoInviteHandler.dispatchInvite(
                                context,
                                purchaseHowMoneyDionmads,
                                videoInviteParams,  // VideoInviteParams（发起方）
                                null,
                                null,
                                null,
                                null,
                                null,
                                0,
                                0,
                                true   // 发起方逻辑
                        );
                    }

                    @Override
                    public void onError(String errorBody) {
                        ToastUtils.showShort(ResourceHelper.getString(R.string.video_invite_failed));
                    }
                }
        );
    }
}
