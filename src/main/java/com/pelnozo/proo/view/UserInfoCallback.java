/*
 * Receives UserInfo on success or an error message on failure.
 */
package com.pelnozo.proo.view;

import com.pelnozo.proo.model.UserInfo;

public interface UserInfoCallback {
    public void getUserInfoSuccess(UserInfo userInfo);
    public void getUserInfoFailure(String errorMsg);

}
