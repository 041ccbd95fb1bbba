/*
 * Submits a report about another user, made of a token, content text and a report identifier. The
 * server's BaseModel or error message goes to the ReportCallback view, and each callback writes a
 * fixed debug line first.
 */
package com.pelnozo.proo.presenter;

import com.pelnozo.proo.base.BasePresenter;
import com.pelnozo.proo.model.BaseModel;
import com.pelnozo.proo.net.ApiCallback;
import com.pelnozo.proo.utils.LogUtils;
import com.pelnozo.proo.view.ReportCallback;

public class ReportPresenter extends BasePresenter<ReportCallback> {

    public ReportPresenter(ReportCallback view) {
        attachView(view);
    }
    public void reportUser(String otherGuid, String token, String content, String reportguid){
        // The response is passed on without checking its success flag, so the view must inspect
        // the BaseModel itself.
        addSubscription(RequestFactory.reportUser(otherGuid,token,content,reportguid), new ApiCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel value) {
                LogUtils.d("上行url------->");
                view.reportSuccess(value);
            }

            @Override
            public void onFailure(String msg) {
                LogUtils.d("上行url------->");
                view.reportFail(msg);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
