/*
 * Receives an image upload result as UpLoadImgEntitiy or an error message.
 */
package com.pelnozo.proo.view;

import com.pelnozo.proo.model.UpLoadImgEntitiy;

public interface UploadImgCallback {
    public void upLoadImgSuccess(UpLoadImgEntitiy upLoadImgEntitiy);
    public void upLoadImgFail(String errrorMsg);
}
