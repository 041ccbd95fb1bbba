/*
 * Loads the nearby list and moment lists, and sends likes, forwarding each result to
 * MomentListCallback. The two list loads also save their result as a fastjson string in
 * MyApplication.preferences, but only when a specific argument equals 1. The saved JSON comes from
 * the same model the view just received.
 */
package com.pelnozo.proo.presenter;

import com.alibaba.fastjson.JSON;
import com.pelnozo.proo.MyApplication;
import com.pelnozo.proo.base.BasePresenter;
import com.pelnozo.proo.model.BaseModel;
import com.pelnozo.proo.model.MomentEntity;
import com.pelnozo.proo.model.YoListEntity;
import com.pelnozo.proo.net.ApiCallback;
import com.pelnozo.proo.utils.LogUtils;
import com.pelnozo.proo.view.MomentListCallback;

public class MomentListPresenter extends BasePresenter<MomentListCallback> {
    public MomentListPresenter(MomentListCallback view) {
        attachView(view);
    }

    /**
     * 获取附近的动态列表
     */

    public void getNearbyList(String P_Latitude, int P_Longitude, int P_PageNum) {
        // Latitude is a String and longitude an int here, and both pass through unchanged.
        addSubscription(apiService.getNearbyUsers(P_Latitude, P_Longitude, P_PageNum), new ApiCallback<YoListEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(YoListEntity model) {
                view.getNearbyListsuccess(model);
                // The cache is written only when P_Longitude is 1. For example, 1 saves the list
                // and 0 or 5 do not. The view is updated first, so the write follows the display.
                if (P_Longitude == 1) {
                    //保存数据方便启动显示
                    MyApplication.preferences.setNearbyData(JSON.toJSONString(model));
                }
            }

            @Override
            public void onFailure(String msg) {
                // A nearby failure is reported through getMomentListFail, the same method used for
                // getMomentList failures.
                view.getMomentListFail(msg);
            }
        });
    }

    /**
     * 获取我的动态列表  /  好友动态
     */

    public void getMomentList(String P_ContactType, int P_Permission, int P_PageNum, int P_PageSize) {
        addSubscription(apiService.getAllMoments(P_ContactType, P_Permission, P_PageNum, P_PageSize), new ApiCallback<MomentEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(MomentEntity model) {
                view.getMomentListsuccess(model);
                // Only P_Permission 1 is saved. Other permission values update the view without
                // touching preferences.
                if (P_Permission == 1) {
                    //保存数据方便启动显示
                    String jsonString = JSON.toJSONString(model);
                    MyApplication.preferences.setMomentData(jsonString);
                }
            }

            @Override
            public void onFailure(String msg) {
                view.getMomentListFail(msg);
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

}
