/*
 * Runs two independent account requests, binding an email and changing the password, and passes
 * each result or failure message to the BondEmailPasswordCallback. Neither call keeps state in the
 * presenter. The password change also writes a log line on each outcome.
 */
package com.pelnozo.proo.presenter;

import com.pelnozo.proo.base.BasePresenter;
import com.pelnozo.proo.model.BaseModel;
import com.pelnozo.proo.model.BondEmailBean;
import com.pelnozo.proo.net.ApiCallback;
import com.pelnozo.proo.utils.LogUtils;
import com.pelnozo.proo.view.BondEmailPasswordCallback;

public class BondEmailPresenter extends BasePresenter<BondEmailPasswordCallback> {
    public BondEmailPresenter(BondEmailPasswordCallback view) {
        attachView(view);
    }

    /**
     * 绑定邮箱
     */

    public void bondEmail(String P_GUID, String P_Email) {
        addSubscription(apiService.bondEmail(P_GUID, P_Email), new ApiCallback<BondEmailBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(BondEmailBean model) {
                view.bondEmailSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                view.bondEmailFail(msg);
            }
        });
    }

    /**
     * 修改密码
     */

    public void changePassword(String P_GUID, String P_CurrentPsw, String P_NewPsw) {
        // P_NewPsw fills both of the last two parameters of modifyPassword, so the caller supplies
        // the new password only once.
        addSubscription(apiService.modifyPassword(P_GUID, P_CurrentPsw, P_NewPsw, P_NewPsw), new ApiCallback<BaseModel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(BaseModel model) {
                LogUtils.d("上行url------->");
                view.changePswSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                LogUtils.d("上行url------->");
                view.changePswSFail(msg);
            }
        });
    }
}
