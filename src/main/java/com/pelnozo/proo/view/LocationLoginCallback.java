/*
 * Receives results of two separate calls, uploading a location and logging in automatically, each
 * as a success result or an error message.
 */
package com.pelnozo.proo.view;

import com.pelnozo.proo.model.BaseModel;
import com.pelnozo.proo.model.UserInfo;

public interface LocationLoginCallback {
    public void upLoadLocationSuccess(BaseModel baseModel);
    public void upLoadLocationFail(String errrorMsg);

    public  void  autoLoginSuccess(UserInfo userInfo);
    public  void  autoLoginFailure(String errorMsg);


}
