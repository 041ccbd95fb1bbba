/*
 * Fetches app-wide settings and stores most of them in MyApplication.preferences and SwitchInfo
 * rather than handing them to the view. fetchSwitchInfo sets the global switch and pass.
 * submitReply caches a ReplyUse or clears it. getUserInfo either stores the VIP fields or passes
 * the info to the view, depending on its flag. uploadLocation sends platform JSON and locale
 * values read from preferences, then stores the returned err value and broadcasts it through
 * EventBus. Only getUserInfo reports to the view.
 */
package com.pelnozo.proo.presenter;

import android.util.Log;

import com.pelnozo.proo.MyApplication;
import com.pelnozo.proo.R;
import com.pelnozo.proo.base.BasePresenter;
import com.pelnozo.proo.event.IsShowMyInfoEvent;
import com.pelnozo.proo.model.Open;
import com.pelnozo.proo.model.PlatformInfoXml;
import com.pelnozo.proo.model.ReplyUse;
import com.pelnozo.proo.model.UplocateInfo;
import com.pelnozo.proo.model.UserInfo;
import com.pelnozo.proo.net.ApiCallback;
import com.pelnozo.proo.utils.SwitchInfo;
import com.pelnozo.proo.view.UserInfoCallback;

import org.greenrobot.eventbus.EventBus;

public class ConfigPresenter extends BasePresenter<UserInfoCallback> {

    public ConfigPresenter(UserInfoCallback view) {
        attachView(view);
    }

    /**
     *    总开关接口
     */
    public void fetchSwitchInfo(String P_GUID){
        // The first argument is fixed at "0". A failure leaves SwitchInfo and the stored pass
        // unchanged.
        addSubscription(apiService.getSwitchInfo("0",P_GUID), new ApiCallback<Open>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Open model) {
               // The total switch is true only when getAllpaySwitch returns -1. A value of 0, 1 or
               // anything else sets it to false.
               SwitchInfo.setTotalSwitch(model.getAllpaySwitch() == -1 ? true:false);
               MyApplication.preferences.setPass(model.getPass());
               Log.e("switch开关接口","aOpen.getAllpaySwitch()="+model.getAllpaySwitch());
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    /**
     *        提交回复接口
     */
    public void submitReply(String P_GUID,String P_ContactType,String P_PushContent){

        addSubscription(apiService.askForVipInfo(P_GUID,P_ContactType,P_PushContent), new ApiCallback<ReplyUse>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ReplyUse model) {

                // Only the string "1" counts as success. A null model, or a value such as "0", is
                // routed through onFailure with a no-network message, and that message is then
                // ignored.
                if(model != null && "1".equals(model.getIsSucceed())){
                    MyApplication.preferences.setReplyUse(model);
                }else{
                    onFailure(MyApplication.getContext().getString(R.string.no_network));
                }
            }

            @Override
            public void onFailure(String msg) {
               // Storing null removes any earlier cached reply, so a failed or rejected submission
               // leaves no previous ReplyUse in preferences.
               MyApplication.preferences.setReplyUse(null);
            }
        });
    }

    public void getUserInfo(String P_GUID,boolean is) {
        addSubscription(apiService.getUserInfo(P_GUID), new ApiCallback<UserInfo>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(UserInfo model) {
                // When is is true, the result only updates VIP days and the VIP show flag in
                // preferences, and the view gets nothing. When it is false, the model goes to the
                // view and preferences are left alone. A failure reaches the view in both modes.
                if (is){
                    Log.e("AAAA","更新VIP");
                    MyApplication.preferences.setVipDays(model.getUserDetail().getVipDays());
                    MyApplication.preferences.setVipShow(model.getUserDetail().getVipShow());
                } else {
                    view.getUserInfoSuccess(model);
                }
            }

            @Override
            public void onFailure(String msg) {
                view.getUserInfoFailure(msg);
            }
        });
    }

    public void uploadLocation() {

        // The four locale values are read from preferences at call time, so whatever is stored at
        // that moment is what gets sent.
        String NetworkCountry= MyApplication.preferences.getNetworkCountry();
        String LocalCountry =MyApplication.preferences.getLocalCountry();
        String LocationCountry  = MyApplication.preferences.getLocationCountry();
        String LocalLanguage = MyApplication.preferences.getLocalLanguage();
        addSubscription(apiService.getUplocateInfo(PlatformInfoXml.getPlatformJsonString(),NetworkCountry
        ,LocalCountry,LocationCountry,LocalLanguage), new ApiCallback<UplocateInfo>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(UplocateInfo model) {
                // err is stored before the event is posted, so a subscriber that reads preferences
                // on IsShowMyInfoEvent sees the new value. A failure only logs; nothing is stored
                // or posted.
                if(model!= null) {
                    MyApplication.preferences.setErr(model.getErr());
                    //通过EventBus通知err状态
                    EventBus.getDefault().post(new IsShowMyInfoEvent(model.getErr()));
                }

            }

            @Override
            public void onFailure(String msg) {
                Log.e("AAAAA",msg);
            }
        });

    }
}
