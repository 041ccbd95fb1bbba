/*
 * Runs startup requests for a LocationLoginCallback view: a switch lookup, a location upload and
 * an automatic login. loadSwitch reports nothing to the view. It writes the total-switch flag into
 * SwitchInfo and the pass value into MyApplication.preferences, so code that reads those sees the
 * new values only after its success. The location upload and login pass both success and failure
 * to the view.
 */
package com.pelnozo.proo.presenter;

import android.util.Log;

import com.pelnozo.proo.MyApplication;
import com.pelnozo.proo.base.BasePresenter;
import com.pelnozo.proo.model.BaseModel;
import com.pelnozo.proo.model.Open;
import com.pelnozo.proo.model.UserInfo;
import com.pelnozo.proo.net.ApiCallback;
import com.pelnozo.proo.utils.LogUtils;
import com.pelnozo.proo.utils.SwitchInfo;
import com.pelnozo.proo.view.LocationLoginCallback;

public class StartupPresenter extends BasePresenter<LocationLoginCallback> {

    public StartupPresenter(LocationLoginCallback view) {
        attachView(view);
    }
    public void loadSwitch(String version){
        // The first argument is always the string "0"; only the version changes.
        addSubscription(RequestFactory.loadSwitch("0", version), new ApiCallback<Open>() {
            @Override
            public void onSuccess(Open value) {
                // The total switch is set on only when getAllpaySwitch returns exactly -1; 0, 1 or
                // any other value sets it off.
                SwitchInfo.setTotalSwitch(value.getAllpaySwitch() == -1);
                MyApplication.preferences.setPass(value.getPass());
                Log.e("switch开关接口", "0");

            }

            // A failed lookup changes nothing, so SwitchInfo and the stored pass keep their
            // earlier values.
            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
    public void uploadLocation(String guid,String location){
        // location is sent as one string, exactly as received, and the BaseModel result is passed
        // on unchecked.
        addSubscription(RequestFactory.uploadLocation(guid,location), new ApiCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel value) {
                LogUtils.d("上行url------->");
                view.upLoadLocationSuccess(value);
            }

            @Override
            public void onFailure(String msg) {
                LogUtils.d("上行url------->");
                view.upLoadLocationFail(msg);
            }

            @Override
            public void onComplete() {

            }
        });
    }
    public void autoLogin(String guid,String token,String type){
        // Sends the same fixed arguments as RegisterPresenter.autoLogin, but results go to
        // autoLoginSuccess and autoLoginFailure.
        addSubscription(RequestFactory.autoLogin(guid,token,type,1,"1",0), new ApiCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo value) {
                view.autoLoginSuccess(value);
            }

            @Override
            public void onFailure(String msg) {
                view.autoLoginFailure(msg);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
