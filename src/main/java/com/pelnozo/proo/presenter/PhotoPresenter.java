/*
 * Sends three photo-screen requests (fetching a user's info, deleting one photo and uploading a
 * batch of file parts) and hands each outcome to the ImageCallback view. Every request is
 * registered with addSubscription together with an ApiCallback whose onSuccess and onFailure call
 * the matching view method and whose onStart does nothing. The constructor attaches the view that
 * all these callbacks call.
 */
package com.pelnozo.proo.presenter;

import com.pelnozo.proo.base.BasePresenter;
import com.pelnozo.proo.model.SendPhotoEntity;
import com.pelnozo.proo.model.UpLoadImgEntitiy;
import com.pelnozo.proo.model.UserInfo;
import com.pelnozo.proo.net.ApiCallback;
import com.pelnozo.proo.view.ImageCallback;

import okhttp3.MultipartBody;
import retrofit2.http.Part;

public class PhotoPresenter extends BasePresenter<ImageCallback> {
    public PhotoPresenter(ImageCallback view) {
        attachView(view);
    }

    public void getUserInfo(String guid){

        // Makes the same service call as UserProfilePresenter.getUserDetail, but the result goes
        // to getUserInfoSuccess or getUserInfoFail.
        addSubscription(apiService.getUserInfo(guid), new ApiCallback<UserInfo>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(UserInfo model) {
                view.getUserInfoSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                view.getUserInfoFail(msg);
            }
        });
    }
    /**
     * 删除一张图片
     *
     * @param guid    会员id
     * @param imageId 图片id
     */
    public void deleteImage(String guid, String imageId) {
        addSubscription(apiService.deletePhoto(guid, imageId), new ApiCallback<SendPhotoEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(SendPhotoEntity model) {
                view.deleteImgSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                view.deleteImgFail(msg);
            }
        });
    }
    /**
     * 上传图片
     */
    public void uploadImage(@Part MultipartBody.Part[] fileList, String guid , String title) {
        // The service receives title first, then guid, an empty string and the parts, unlike this
        // method's own parameter order; keep that mapping when editing either side.
        addSubscription(apiService.uploadPhoto(title, guid, "",fileList), new ApiCallback<UpLoadImgEntitiy>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(UpLoadImgEntitiy entitiy) {
                view.uploadImgSuccess(entitiy);
            }

            @Override
            public void onFailure(String msg) {
                view.uploadImgFail(msg);
            }
        });
    }
}
