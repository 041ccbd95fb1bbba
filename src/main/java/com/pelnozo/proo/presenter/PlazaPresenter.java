/*
 * Loads one page of plaza entries for a sender and target user through getUserDates. The model or
 * failure message goes to MyPlazaCallback, with a debug log on each outcome.
 */
package com.pelnozo.proo.presenter;

import com.pelnozo.proo.base.BasePresenter;
import com.pelnozo.proo.model.PlazaListEntity;
import com.pelnozo.proo.net.ApiCallback;
import com.pelnozo.proo.utils.LogUtils;
import com.pelnozo.proo.view.MyPlazaCallback;

public class PlazaPresenter extends BasePresenter<MyPlazaCallback> {
    public PlazaPresenter(MyPlazaCallback view) {
        attachView(view);
    }
    /**
     * 获取我的广场/他人广场
     * @param P_GUID 用户id
     * @param P_pageNum 页码
     * @param P_PageSize 一次加载条数
     */

    public void  getMyPlaza(String P_GUID, String P_ToUserID, int P_pageNum, int P_PageSize){
        // Page number and size pass through unchanged, and no paging state is kept, so each call
        // fetches exactly the page requested.
        addSubscription(apiService.getUserDates(P_GUID, P_ToUserID, P_pageNum, P_PageSize), new ApiCallback<PlazaListEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(PlazaListEntity model) {
                LogUtils.d("上行url------->");
                view.getMyPlazaSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                LogUtils.d("上行url------->");
                view.getMyPlazaFail(msg);
            }
        });
    }
}
