/*
 * Publishes a moment with optional file parts. It shows the view's loading state before the
 * request and hides it on either outcome. The code and content are encoded with
 * Constant.encodeHeadInfo, and the contact type, permission and files go unchanged.
 */
package com.pelnozo.proo.presenter;

import com.pelnozo.proo.base.BasePresenter;
import com.pelnozo.proo.model.CommitCommentEntity;
import com.pelnozo.proo.net.ApiCallback;
import com.pelnozo.proo.utils.Constant;
import com.pelnozo.proo.view.CommitTextCallback;

import okhttp3.MultipartBody;

import retrofit2.http.Part;

public class CommitTextPresenter extends BasePresenter<CommitTextCallback> {
    public CommitTextPresenter(CommitTextCallback view) {
        attachView(view);
    }

    /**
     * 添加文本评论
     */

    public void commitText(String P_GUID, int P_ContactType, String P_Code, String P_Content, int P_Permission, @Part MultipartBody.Part[] files) {
        //网络请求先显示dialog
        view.showLoading();
        // hideLoading runs before the result callback in both branches, so loading ends no matter
        // what the view does next. onStart stays empty because showLoading has already run
        // synchronously above.
        addSubscription(apiService.publishMoment(P_GUID, P_ContactType, Constant.encodeHeadInfo(P_Code), Constant.encodeHeadInfo(P_Content), P_Permission, files), new ApiCallback<CommitCommentEntity>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(CommitCommentEntity model) {
                view.hideLoading();
                view.commitTextViewSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                view.hideLoading();
                view.commitTextViewFail(msg);
            }
        });
    }
}
