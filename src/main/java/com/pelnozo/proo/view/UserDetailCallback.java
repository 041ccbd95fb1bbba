/*
 * Receives a user's detail as UserInfo or an error message, and the result of updating info as
 * UpdateUserInfoEntity or an error message.
 */
package com.pelnozo.proo.view;

import com.pelnozo.proo.model.UpdateUserInfoEntity;
import com.pelnozo.proo.model.UserInfo;

public interface  UserDetailCallback {
    void getUserDetailSuccess(UserInfo userInfo);
    void getUserDetailFail(String errorMsg);
    void uploadInfoSuccess(UpdateUserInfoEntity updateUserInfoEntity);
    void uploadInfoFail(String errorMsg);
}
