/*
 * Receives outcomes of three separate requests, image upload, image deletion and user info, each
 * as a success result or a failure message.
 */
package com.pelnozo.proo.view;

import com.pelnozo.proo.model.SendPhotoEntity;
import com.pelnozo.proo.model.UpLoadImgEntitiy;
import com.pelnozo.proo.model.UserInfo;

public interface ImageCallback {
    void uploadImgSuccess(UpLoadImgEntitiy uploadImgEntity);

    void uploadImgFail(String errorMsg);

    void deleteImgSuccess(SendPhotoEntity sendPhotoEntity);

    void deleteImgFail(String msg);

    void getUserInfoSuccess(UserInfo userInfo);

    void getUserInfoFail(String error);

}
