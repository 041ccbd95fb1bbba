/*
 * Sends a new entry to the server and passes the outcome to the attached AddDateViewCallback. One
 * of two api calls is chosen by whether file parts were given. In both cases the code, content and
 * feeling strings go through Constant.encodeHeadInfo, and the GUID, numbers and coordinates go as
 * given. Both branches report to the same two view methods, so the view cannot tell which endpoint
 * was used.
 */
package com.pelnozo.proo.presenter;

import com.pelnozo.proo.base.BasePresenter;
import com.pelnozo.proo.model.CommitCommentEntity;
import com.pelnozo.proo.net.ApiCallback;
import com.pelnozo.proo.utils.Constant;
import com.pelnozo.proo.view.AddDateViewCallback;

import okhttp3.MultipartBody;

import retrofit2.http.Part;

public class AddNewDatePresenter extends BasePresenter<AddDateViewCallback> {
    public AddNewDatePresenter(AddDateViewCallback view) {
        attachView(view);
    }

    /**
     * 添加新的节点
     */

    public void addNewDate(String P_GUID, short P_ContactType, String P_Code,
                           String P_Content, String P_Feeling, short P_voiceLong,
                           short P_FeelingSize, float P_Latitude, float P_Longitude,
                           short P_addrShow, short P_Permission, @Part MultipartBody.Part[] files) {

        // A null array selects addNewDate, which sends no file parts. Any non-null array,
        // including an empty one, goes to addNewDateWithMedia.
        if (files != null) {
            addSubscription(apiService.addNewDateWithMedia(P_GUID, P_ContactType, Constant.encodeHeadInfo(P_Code),
                    Constant.encodeHeadInfo(P_Content), Constant.encodeHeadInfo(P_Feeling), P_voiceLong, P_FeelingSize,
                    P_Latitude, P_Longitude, P_addrShow, P_Permission, files), new ApiCallback<CommitCommentEntity>() {
                // onStart is empty in both branches, so no loading state is driven from here.
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(CommitCommentEntity model) {
                    view.addNewDateViewsuccess(model);
                }

                @Override
                public void onFailure(String msg) {
                    view.addNewDateViewFail(msg);
                }
            });
        } else {
            // Same fields and the same encoding as the media branch, without the files argument.
            addSubscription(apiService.addNewDate(P_GUID, P_ContactType, Constant.encodeHeadInfo(P_Code),
                    Constant.encodeHeadInfo(P_Content), Constant.encodeHeadInfo(P_Feeling), P_voiceLong, P_FeelingSize,
                    P_Latitude, P_Longitude, P_addrShow, P_Permission), new ApiCallback<CommitCommentEntity>() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(CommitCommentEntity model) {
                    view.addNewDateViewsuccess(model);
                }

                @Override
                public void onFailure(String msg) {
                    view.addNewDateViewFail(msg);
                }
            });
        }
    }

}
