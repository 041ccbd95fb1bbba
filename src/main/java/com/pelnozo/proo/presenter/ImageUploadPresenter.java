/*
 * Uploads an array of multipart image parts for an event and passes the result to the
 * UploadImgCallback view: success as the parsed entity, failure as a message.
 */
package com.pelnozo.proo.presenter;

import com.pelnozo.proo.base.BasePresenter;
import com.pelnozo.proo.model.UpLoadImgEntitiy;
import com.pelnozo.proo.net.ApiCallback;
import com.pelnozo.proo.view.UploadImgCallback;

import okhttp3.MultipartBody;
import retrofit2.http.Part;

public class ImageUploadPresenter extends BasePresenter<UploadImgCallback> {

    public ImageUploadPresenter(UploadImgCallback view) {
        attachView(view);
    }

    public void uploadImage(@Part MultipartBody.Part[] imgs, String EventId, String operationId){
        // The arguments are reordered for RequestFactory: operationId first, then EventId, an
        // empty string in the third slot, then the parts.
        addSubscription(RequestFactory.uploadImage(operationId,EventId,"",imgs), new ApiCallback<UpLoadImgEntitiy>() {
            @Override
            public void onSuccess(UpLoadImgEntitiy value) {
                view.upLoadImgSuccess(value);
            }

            @Override
            public void onFailure(String msg) {
                view.upLoadImgFail(msg);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
