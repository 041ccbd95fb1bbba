/*
 * Handles block-list requests between a sender ID and a receiver ID and turns the server answers
 * into view updates. queryBlockState does not pass the model on. It hands the view a label string
 * from resources: R.string.un_block when isBlock is 1, otherwise R.string.block. dragBlack
 * forwards both its success and its failure to the view. cancelBlack forwards its success, but on
 * failure it resets the label to un_block. blockUser sends through sendAnswerMessage and ignores
 * both outcomes.
 */
package com.pelnozo.proo.presenter;

import com.pelnozo.proo.MyApplication;
import com.pelnozo.proo.R;
import com.pelnozo.proo.base.BasePresenter;
import com.pelnozo.proo.model.BaseModel;
import com.pelnozo.proo.model.BlockBean;
import com.pelnozo.proo.net.ApiCallback;
import com.pelnozo.proo.utils.LogUtils;
import com.pelnozo.proo.view.BlackListCallback;

public class BlackListPresenter extends BasePresenter<BlackListCallback> {
    public BlackListPresenter(BlackListCallback view) {
        attachView(view);
    }

    /**
     * 查询拖入黑名单状态
     *
     * @param P_GUID     发送方ID
     * @param P_ToUserId 接收方ID
     */
    public void queryBlockState(String P_GUID, String P_ToUserId) {
        addSubscription(apiService.getBlockStatus(P_GUID, P_ToUserId), new ApiCallback<BlockBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(BlockBean model) {
                LogUtils.d("上行url------->");
                // A null model, or any isBlock other than 1 (for example 0 or 2), leads to the
                // block label, the same result as a network failure.
                if (model != null && model.getIsBlock() == 1) {
                    //已拖入黑名单,显示为已拖入
                    view.isBlock(MyApplication.getAppContext().getString(R.string.un_block));
                } else {
                    // 显示为正常拖离黑名单
                    view.isBlock(MyApplication.getAppContext().getString(R.string.block));
                }
            }

            @Override
            public void onFailure(String msg) {
                LogUtils.d("上行url------->");
                //显示为正常拖入黑名单
                view.isBlock(MyApplication.getAppContext().getString(R.string.block));
            }
        });
    }

    /**
     * 屏蔽UID
     *
     * @param P_GUID     发送方ID
     * @param P_ToUserId 接收方ID
     */
    public void blockUser(String P_GUID, String P_ToUserId, String P_Code, String P_Content) {
        // The success and failure handlers are both empty, so the caller gets no signal about
        // whether this request went through.
        addSubscription(apiService.sendAnswerMessage(P_GUID, P_ToUserId, P_Code, P_Content), new ApiCallback<BaseModel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(BaseModel model) {
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    /**
     * 拖入黑名单
     *
     * @param P_GUID     发送方ID
     * @param P_ToUserId 接收方ID
     */
    public void dragBlack(String P_GUID, String P_ToUserId) {
        addSubscription(apiService.blockUser(P_GUID, P_ToUserId), new ApiCallback<BaseModel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(BaseModel model) {
                LogUtils.d("上行url------->");
                // A failed block passes the server message on through dragBlackFail. cancelBlack
                // does not pass its message on; it sets the label instead.
                view.dragBlackSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                LogUtils.d("上行url------->");
                view.dragBlackFail(msg);
            }
        });
    }


    /**
     * 拖离黑名单
     *
     * @param P_GUID     发送方ID
     * @param P_ToUserId 接收方ID
     */
    public void cancelBlack(String P_GUID, String P_ToUserId) {
        addSubscription(apiService.unblockUser(P_GUID, P_ToUserId), new ApiCallback<BaseModel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(BaseModel model) {
                LogUtils.d("上行url------->");
                view.cancelBlackSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                LogUtils.d("上行url------->");
                // 拖离失败,仍显示为已拖入
                view.isBlock(MyApplication.getAppContext().getString(R.string.un_block));
            }
        });
    }
}
