/*
 * Backs a moment detail screen with three requests: loading comments, liking a moment, and posting
 * a comment. Each result goes to its matching MomentDetailCallback method. Every handler writes a
 * debug log, and posting a comment also logs its outcome to Logcat. The presenter keeps no state
 * between calls.
 */
package com.pelnozo.proo.presenter;

import android.util.Log;

import com.pelnozo.proo.base.BasePresenter;
import com.pelnozo.proo.model.BaseModel;
import com.pelnozo.proo.model.CommitCommentEntity;
import com.pelnozo.proo.model.MomentDetailListEntity;
import com.pelnozo.proo.net.ApiCallback;
import com.pelnozo.proo.utils.LogUtils;
import com.pelnozo.proo.view.MomentDetailCallback;

public class MomentDetailPresenter extends BasePresenter<MomentDetailCallback> {

    public MomentDetailPresenter(MomentDetailCallback view) {
        attachView(view);
    }

    /**
     * 获取动态详情
     */

    public void getMomentDetailList(String P_ContactType, int P_AreaCode, int P_Permission, int P_PageNum) {
        // P_PageNum passes straight through and no page counter is kept here, so the caller has to
        // choose the page for each load.
        addSubscription(apiService.getMomentComments(P_ContactType, P_AreaCode, P_Permission, P_PageNum), new ApiCallback<MomentDetailListEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(MomentDetailListEntity model) {
                LogUtils.d("上行url------->");
                view.getMomentDetailListsuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                LogUtils.d("上行url------->");
                view.getMomentDetailListFail(msg);
            }
        });
    }

    /**
     * 点赞
     *
     * @param P_GUID    操作人GUID
     * @param P_ContUid 内容UID
     */
    public void likeItem(String P_GUID, String P_ContUid) {
        addSubscription(apiService.praiseMoment(P_GUID, P_ContUid), new ApiCallback<BaseModel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(BaseModel model) {
                LogUtils.d("上行url------->");
                view.likeItsuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                LogUtils.d("上行url------->");
                view.likeItFail(msg);
            }
        });
    }

    /**
     * 评论信息列表
     */
    public void commitComment(String P_GUID, String P_ContUid, int P_Permission) {
        // Only the GUID, content ID and a permission value are sent; no comment text is a
        // parameter of this call.
        addSubscription(apiService.commentMoment(P_GUID, P_ContUid, P_Permission), new ApiCallback<CommitCommentEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(CommitCommentEntity model) {
                LogUtils.d("上行url------->");
                view.commitCommentListsuccess(model);
                // Logging happens after the view call, so an exception thrown in the view would
                // skip it.
                Log.e("AAAAA","评论成功");
            }

            @Override
            public void onFailure(String msg) {
                Log.e("AAAAA","评论失败");
                LogUtils.d("上行url------->");
                view.commitCommentListFail(msg);
            }
        });
    }
}
