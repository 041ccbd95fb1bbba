/*
 * Sends a login request and routes the returned UserInfo or failure message to the view.
 */
package com.pelnozo.proo.presenter;

import com.pelnozo.proo.base.BasePresenter;
import com.pelnozo.proo.model.UserInfo;
import com.pelnozo.proo.net.ApiCallback;
import com.pelnozo.proo.view.LoginCallback;

/**
 * Presenter for login. Credentials pass unchanged to apiService.loginUser.
 */
public class LoginPresenter extends BasePresenter<LoginCallback>{
    public LoginPresenter(LoginCallback view) {
        attachView(view);
    }

    /**
     * No state is kept. Each call starts its own request, and onStart does nothing, so any
     * progress display is up to the caller.
     */
    public void login(String Account, String Pwd, String Postcode,int ContactType,String CertCode,int FromDID) {
        addSubscription(apiService.loginUser(Account, Pwd, Postcode, ContactType, CertCode, FromDID), new ApiCallback<UserInfo>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(UserInfo model) {
                view.loginSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                view.loginFail(msg);
            }
        });
    }
}
