/*
 * Starts registration and automatic login requests and passes each outcome to the attached
 * RegisterCallback. Registration shows the loading indicator while the request runs; automatic
 * login does not touch it.
 */
package com.pelnozo.proo.presenter;

import com.pelnozo.proo.base.BasePresenter;
import com.pelnozo.proo.model.RegisterEntity;
import com.pelnozo.proo.model.UserInfo;
import com.pelnozo.proo.net.ApiCallback;
import com.pelnozo.proo.view.RegisterCallback;

public class RegisterPresenter extends BasePresenter<RegisterCallback> {

    public RegisterPresenter(RegisterCallback view) {
        attachView(view);
    }

    /**
     * Shows loading before the request starts. Both onFailure and onComplete hide it.
     */
    public void register(String account, String pwd, int countryId,
                         int gender, String birthday){
        // Shown before the subscription is made, so the indicator is visible for the whole
        // request.
        view.showLoading();
        addSubscription(RequestFactory.register(account, pwd, countryId, gender,
                birthday), new ApiCallback<RegisterEntity>() {
            @Override
            public void onSuccess(RegisterEntity value) {
                // Loading is not hidden here; on success it is hidden by onComplete, which Rx
                // calls after onNext.
                view.registerSuccess(value);
            }

            @Override
            public void onFailure(String msg) {
                // Rx calls onError instead of onCompleted on failure, so loading would stay
                // visible unless it is hidden here too.
                view.hideLoading();
                // The server message is discarded; the view always receives this fixed text.
                view.registerFail("Network error, please try again");
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    /**
     * Shows no loading indicator; onComplete is left empty, so nothing else happens when the
     * request finishes.
     */
    public void autoLogin(String guid,String token,String type){

        // The trailing 1, "1" and 0 are fixed arguments, the same ones StartupPresenter.autoLogin
        // passes.
        addSubscription(RequestFactory.autoLogin(guid,token,type,1,"1",0), new ApiCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo value) {
                view.onAutoLoginSuccess(value);
            }

            @Override
            public void onFailure(String msg) {
                // Unlike register, the failure message is passed to the view as received.
                view.onAutoLoginFailure(msg);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
