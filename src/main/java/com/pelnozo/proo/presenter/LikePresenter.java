/*
 * Serves a user's moment list with two requests, liking an item and loading a page of moments for
 * a target user. Both results go to MyMomentListCallback. Each request logs on success and on
 * failure, then forwards the model or message unchanged.
 */
package com.pelnozo.proo.presenter;

import com.pelnozo.proo.base.BasePresenter;
import com.pelnozo.proo.model.BaseModel;
import com.pelnozo.proo.model.MomentEntity;
import com.pelnozo.proo.net.ApiCallback;
import com.pelnozo.proo.utils.LogUtils;
import com.pelnozo.proo.view.MyMomentListCallback;

public class LikePresenter extends BasePresenter<MyMomentListCallback> {
    public LikePresenter(MyMomentListCallback view) {
        attachView(view);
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
     * 获取我的动态列表
     *
     * @param P_GUID     用户id
     * @param P_pageNum  页码
     * @param P_PageSize 一次加载条数
     */
    public void getMyMomentList(String P_GUID, String P_ToUserID, int P_pageNum, int P_PageSize) {
        // Page number and size pass straight to getUserMoments, and the presenter tracks no page.
        // Unlike MomentListPresenter, the result is not cached.
        addSubscription(apiService.getUserMoments(P_GUID, P_ToUserID, P_pageNum, P_PageSize), new ApiCallback<MomentEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(MomentEntity model) {
                LogUtils.d("上行url------->");
                view.getMyMomentListSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                LogUtils.d("上行url------->");
                view.getMyMomentListFail(msg);
            }
        });
    }
}
