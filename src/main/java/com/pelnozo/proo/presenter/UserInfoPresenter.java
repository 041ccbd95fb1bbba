/*
 * Uploads changed profile fields for a user guid, given as a keyValues string and an ids string.
 * The resulting UpdateUserInfoEntity or error message goes to the UploadInfoCallback view.
 */
package com.pelnozo.proo.presenter;

import com.pelnozo.proo.base.BasePresenter;
import com.pelnozo.proo.model.UpdateUserInfoEntity;
import com.pelnozo.proo.net.ApiCallback;
import com.pelnozo.proo.utils.LogUtils;
import com.pelnozo.proo.view.UploadInfoCallback;

public class UserInfoPresenter extends BasePresenter<UploadInfoCallback> {

    public UserInfoPresenter(UploadInfoCallback view) {
        attachView(view);
    }

    public void uploadUserInfo(String guid,String keyValues,String ids){
        // The three strings are forwarded unchanged, and both callbacks log a fixed debug line
        // before notifying the view.
        addSubscription(RequestFactory.uploadUserInfo(guid,keyValues,ids), new ApiCallback<UpdateUserInfoEntity>() {
            @Override
            public void onSuccess(UpdateUserInfoEntity value) {
                LogUtils.d("上行url------->");
                view.uploadInfoSuccess(value);
            }

            @Override
            public void onFailure(String msg) {
                LogUtils.d("上行url------->");
                view.uploadInfoFail(msg);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
