/*
 * Reports a login to a LoadingView as the UserInfo on success or an error message on failure.
 */
package com.pelnozo.proo.view;

import com.pelnozo.proo.base.LoadingView;
import com.pelnozo.proo.model.UserInfo;

public  interface  LoginCallback extends LoadingView{
    public  void  loginSuccess(UserInfo userInfo);
    public  void  loginFail(String errorMsg);

}
