/*
 * Reports to a LoadingView an info update result as UpdateUserInfoEntity or an error message.
 */
package com.pelnozo.proo.view;

import com.pelnozo.proo.base.LoadingView;
import com.pelnozo.proo.model.UpdateUserInfoEntity;

public  interface  UploadInfoCallback  extends LoadingView {

    public  void uploadInfoSuccess(UpdateUserInfoEntity updateUserInfoEntity);
    public  void uploadInfoFail(String errorMsg);

}
