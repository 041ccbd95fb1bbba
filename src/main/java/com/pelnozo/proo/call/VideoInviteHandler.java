/*
 * Turns a server reply to a call request into the next step on screen: a page navigation, a toast,
 * an event, or a call signal through CallManager. The first split is on isRemote together with a
 * stored gender of 0. Both sides then branch on flag: 0 handles the dial reply, 1 accepts an
 * incoming call and 2 sends an invitation. In each case the reply's intercept value is checked
 * first, with 2 leading to the VIP page and 1 to the diamond page, and only otherwise is the
 * remote or bean status consulted.
 */
package com.pelnozo.proo.call;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.pelnozo.proo.MyApplication;
import com.pelnozo.proo.R;
import com.pelnozo.proo.model.PurchaseHowMoneyDionmads;
import com.pelnozo.proo.chat.ARouterHelper;
import com.pelnozo.proo.chat.VideoCallParams.VideoChatParams;
import com.pelnozo.proo.chat.VideoCallParams.VideoInviteParams;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

/**
 * 视频邀请处理 - 根据服务器返回的结果处理视频聊天邀请
 */
public class VideoInviteHandler {

    /**
     * 根据拦截状态和对方状态分发邀请结果
     */
    public static void dispatchInvite(Context context, PurchaseHowMoneyDionmads purchaseHowMoneyDionmads, VideoInviteParams userInfo, VideoChatParams callInfo,
                                      String type, String guidStr, String userGuid, String account, int isVideo, int flag, boolean isRemote) {

        Dialog dialog = new Dialog(context, R.style.BottomDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_msg_video_alert, null);
        //获取dialog布局
        dialog.setContentView(view);
        String toastStr = "";
        // The two outer branches run the same logic for flags 0 and 1 and differ only for flag 2,
        // where this branch sends the invitation without looking at the remote status.
        if (isRemote && MyApplication.preferences.getGender() == 0) {
            if (flag == 0) {
                // The reply must be non-null on this path because it is read without the null
                // check that the flag 1 path has.
                if (purchaseHowMoneyDionmads.getPIntercept() == 2) {
                    ARouterHelper.navigateVipService();
                    return;
                }
                if (purchaseHowMoneyDionmads.getPIntercept() != 1) {
                    int remoteStatus = purchaseHowMoneyDionmads.getRemoteStatus();
                    // Remote status 1 opens the invite page with the caller's parameters;
                    // otherwise a toast is chosen. For example, status 3 with intercept 0 shows
                    // the quiet-hours text, and any value other than 2 or 3 shows the generic
                    // failure text.
                    if (1 == remoteStatus) {
                        //直接跳转到视频邀请页面
                        ARouterHelper.navigateVideoInvite(userInfo);
                        return;
                    }
                    if (2 == remoteStatus) {
                        toastStr = context.getString(R.string.on_the_phone);
                    } else if (3 == remoteStatus) {
                        toastStr = context.getString(R.string.quiet_hours_other);
                    } else {
                        toastStr = context.getString(R.string.video_invite_failed);
                    }
                    Toast.makeText(context, toastStr, Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    ARouterHelper.navigateDiamondService();
                    return;
                }
            } else if (flag == 1) {
                //接受对方邀请
                if (purchaseHowMoneyDionmads == null) return;
                if (purchaseHowMoneyDionmads.getPIntercept() != 1) {
                    if (purchaseHowMoneyDionmads.getPIntercept() == 2) {
                        ARouterHelper.navigateVipService();
                        return;
                    }
                    // A bean status of -1 shows the not-enough-diamonds toast and opens the
                    // diamond page. Any other value opens the video chat page first and then
                    // signals acceptance for the caller's chat account.
                    if (purchaseHowMoneyDionmads.getBeanStatus() != -1) {
                        //跳转到视频通话页面
                        handleTargetIntercept(callInfo);
                        // callInfo must be non-null here because its chatAccount is read.
                        CallManager.getInstance().acceptInvite(type, callInfo.chatAccount);
                    } else {
                        Toast.makeText(context, context.getString(R.string.not_enough_diaminds), Toast.LENGTH_SHORT).show();
                        ARouterHelper.navigateDiamondService();
                    }
                } else {
                    ARouterHelper.navigateDiamondService();
                    return;
                }
            } else if (flag == 2) {
                if (purchaseHowMoneyDionmads.getPIntercept() == 1) {
                    ARouterHelper.navigateDiamondService();
                    return;
                }
                if (purchaseHowMoneyDionmads.getPIntercept() == 2) {
                    ARouterHelper.navigateVipService();
                    return;
                }
                // The fully qualified name is needed because the imported VideoInviteParams is a
                // different class. This one carries the own guid parsed as an int, nickname, icon,
                // isVideo, the constant 1 and the current time, and is sent as JSON to guidStr. A
                // guid that is not a decimal integer makes parseInt throw NumberFormatException.
                com.pelnozo.proo.call.VideoInviteParams message = new com.pelnozo.proo.call.VideoInviteParams(Integer.parseInt(MyApplication.preferences.getGuid()), MyApplication.preferences.getNickName(), MyApplication.preferences.getIcon(), isVideo, 1, System.currentTimeMillis());
                CallManager.getInstance().goInvite(type, guidStr, new Gson().toJson(message));
            }
        } else {
            if (flag == 0) {
                if (purchaseHowMoneyDionmads.getPIntercept() == 2) {
                    ARouterHelper.navigateVipService();
                    return;
                }
                if (purchaseHowMoneyDionmads.getPIntercept() != 1) {
                    int remoteStatus = purchaseHowMoneyDionmads.getRemoteStatus();
                    if (1 == remoteStatus) {
                        //直接跳转到视频邀请页面
                        ARouterHelper.navigateVideoInvite(userInfo);
                        return;
                    }
                    if (2 == remoteStatus) {
                        toastStr = context.getString(R.string.on_the_phone);
                    } else if (3 == remoteStatus) {
                        toastStr = context.getString(R.string.quiet_hours_other);
                    } else {
                        toastStr = context.getString(R.string.video_invite_failed);
                    }
                    Toast.makeText(context, toastStr, Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    ARouterHelper.navigateDiamondService();
                    return;
                }
            } else if (flag == 1) {
                //接受对方邀请
                if (purchaseHowMoneyDionmads == null) return;
                if (purchaseHowMoneyDionmads.getPIntercept() != 1) {
                    if (purchaseHowMoneyDionmads.getPIntercept() == 2) {
                        ARouterHelper.navigateVipService();
                        return;
                    }
                    if (purchaseHowMoneyDionmads.getBeanStatus() != -1) {
                        //跳转到视频通话页面
                        handleTargetIntercept(callInfo);
                        CallManager.getInstance().acceptInvite(type, callInfo.chatAccount);
                    } else {
                        Toast.makeText(context, context.getString(R.string.not_enough_diaminds), Toast.LENGTH_SHORT).show();
                        ARouterHelper.navigateDiamondService();
                    }
                } else {
                    ARouterHelper.navigateDiamondService();
                    return;
                }
            } else if (flag == 2) {

                if (purchaseHowMoneyDionmads.getPIntercept() == 2) {
                    ARouterHelper.navigateVipService();
                    return;
                }
                if (purchaseHowMoneyDionmads.getPIntercept() == 1) {
                    ARouterHelper.navigateDiamondService();
                    return;
                }

                // In this branch flag 2 depends on the remote status. Status 2 posts an
                // OnThePhoneEvent for EventBus subscribers, status 1 sends the same JSON
                // invitation as the other branch, and any other value sends nothing.
                if (purchaseHowMoneyDionmads.getRemoteStatus() == 2) {
                    EventBus.getDefault().post(new OnThePhoneEvent());
                } else if (purchaseHowMoneyDionmads.getRemoteStatus() == 1) {
                    com.pelnozo.proo.call.VideoInviteParams message = new com.pelnozo.proo.call.VideoInviteParams(Integer.parseInt(MyApplication.preferences.getGuid()), MyApplication.preferences.getNickName(), MyApplication.preferences.getIcon(), isVideo, 1, System.currentTimeMillis());
                    CallManager.getInstance().goInvite(type, guidStr, new Gson().toJson(message));
                } else {
                    purchaseHowMoneyDionmads.getRemoteStatus();
                }

            }

        }


    }





    /**
     * 处理目标拦截（跳转到视频通话页面）
     */
    private static void handleTargetIntercept(VideoChatParams info) {
        // Only navigates to the chat page; acceptance is signalled separately by the caller after
        // this returns.
        ARouterHelper.navigateVideoChat(info);

    }

}
