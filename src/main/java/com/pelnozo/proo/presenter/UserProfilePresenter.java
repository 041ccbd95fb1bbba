/*
 * Loads a user's details and changes one profile field, forwarding each reply model or failure
 * message to the UserDetailCallback view. Both requests go through addSubscription with
 * ApiCallback handlers whose onStart is empty.
 */
package com.pelnozo.proo.presenter;

import com.pelnozo.proo.base.BasePresenter;
import com.pelnozo.proo.model.UpdateUserInfoEntity;
import com.pelnozo.proo.model.UserInfo;
import com.pelnozo.proo.net.ApiCallback;
import com.pelnozo.proo.view.UserDetailCallback;

public class UserProfilePresenter extends BasePresenter<UserDetailCallback> {
    public UserProfilePresenter(UserDetailCallback view) {
        attachView(view);
    }

    public void getUserDetail(String guid) {
        // Success and failure go to getUserDetailSuccess and getUserDetailFail; no state is kept
        // between calls.
        addSubscription(apiService.getUserInfo(guid), new ApiCallback<UserInfo>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(UserInfo model) {
                view.getUserDetailSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                view.getUserDetailFail(msg);
            }
        });
    }

    public void uploadUserInfo(String guid,String key,String value) {
        // updateUserInfo takes value before key, the reverse of this method's parameters:
        // uploadUserInfo(g, "k", "v") calls updateUserInfo(g, "v", "k").
        addSubscription(apiService.updateUserInfo(guid, value, key), new ApiCallback<UpdateUserInfoEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(UpdateUserInfoEntity model) {
                view.uploadInfoSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                view.uploadInfoFail(msg);
            }
        });
    }
}
