/*
 * Receives follow-related results: a list of UserBase entries, a generic data result, and follow
 * and unfollow outcomes, each paired with a failure method that takes a message string.
 */
package com.pelnozo.proo.view;

import com.pelnozo.proo.model.BaseModel;
import com.pelnozo.proo.model.UserBase;

import java.util.List;

public interface FollowListCallback {
    public void onGetFollowsSuccess(List<UserBase> userList);
    public void onGetFollowsFailure(String msg);

    void dataSuccess(BaseModel baseModel);

    void dataFail(String errorMsg);

    void followsuccess(BaseModel baseModel);

    void followFail(String errorMsg);

    void unfollowSuccess(BaseModel baseModel);

    void unfollowFail(String errorMsg);
}
