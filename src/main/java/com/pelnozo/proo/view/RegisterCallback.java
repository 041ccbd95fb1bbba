/*
 * Reports to a LoadingView the results of registering and of an auto-login, each as a success
 * object or an error message.
 */
package com.pelnozo.proo.view;

import com.pelnozo.proo.base.LoadingView;
import com.pelnozo.proo.model.RegisterEntity;
import com.pelnozo.proo.model.UserInfo;

public interface RegisterCallback extends LoadingView{
    public  void registerSuccess(RegisterEntity registerEntity);
    public  void registerFail(String errorMsg);
    void  onAutoLoginSuccess(UserInfo userInfo);
    void onAutoLoginFailure(String msg);


}
