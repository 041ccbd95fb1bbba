/*
 * Runs follow-related requests between two users and passes each result to its own pair of methods
 * on FollowListCallback. The calls are getFollows, follow, unfollow and queryData. The presenter
 * keeps no state, and each onStart is empty.
 */
package com.pelnozo.proo.presenter;

import com.pelnozo.proo.base.BasePresenter;
import com.pelnozo.proo.model.BaseModel;
import com.pelnozo.proo.model.FollowsEntity;
import com.pelnozo.proo.net.ApiCallback;
import com.pelnozo.proo.utils.LogUtils;
import com.pelnozo.proo.view.FollowListCallback;

public class FollowPresenter extends BasePresenter<FollowListCallback>{
    public FollowPresenter(FollowListCallback view){
        attachView(view);
    }

    public void getFollows(String P_GUID) {
        addSubscription(apiService.getFollows(P_GUID), new ApiCallback<FollowsEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(FollowsEntity model) {
                // Only the user list inside the entity reaches the view. The model is dereferenced
                // without a null check.
                view.onGetFollowsSuccess(model.getListUser());
            }

            @Override
            public void onFailure(String msg) {
                view.onGetFollowsFailure(msg);

            }
        });
    }
    /**
     * 关注
     */
    public void follow(String P_GUID, String P_ToUserId){
        addSubscription(apiService.followUser(P_GUID, P_ToUserId), new ApiCallback<BaseModel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(BaseModel model) {
                LogUtils.d("上行url------->");
                view.followsuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                LogUtils.d("上行url------->");
                // Only follow writes log lines; unfollow and queryData forward without logging.
                view.followFail(msg);
            }
        });
    }
    /**
     * 取消关注
     */
    public void unfollow(String P_GUID, String P_ToUserId){

        addSubscription(apiService.unfollowUser(P_GUID, P_ToUserId), new ApiCallback<BaseModel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(BaseModel model) {
                view.unfollowSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                view.unfollowFail(msg);
            }
        });
    }
    /**
     * Sends acceptDateRequest for the two IDs and reports through dataSuccess or dataFail.
     */
    public void queryData(String P_GUID, String P_ToUserId){
        addSubscription(apiService.acceptDateRequest(P_GUID, P_ToUserId), new ApiCallback<BaseModel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(BaseModel model) {
                view.dataSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                view.dataFail(msg);
            }
        });
    }
}
