/*
 * Each request reports separately, and only some have both success and failure methods, so
 * moment-list failure, the nearby and Yo lists, blacklist removal and block state each report one
 * side only.
 */
package com.pelnozo.proo.view;

import com.pelnozo.proo.base.LoadingView;
import com.pelnozo.proo.model.BaseModel;
import com.pelnozo.proo.model.UserInfo;
import com.pelnozo.proo.model.YoListEntity;

/**
 * Results for another user's profile: detail, lists, blacklisting, block state, follow and unfollow.
 */
public  interface UserProfileCallback  extends LoadingView{
    public  void  getOtherUserDetailSuccess(UserInfo userInfo);
    public  void  getOtherUserDetailFail(String detailFail);

    /**
     * Has no matching success method in this interface.
     */
    void getMomentListFail(String momentListFail);
    void  getNearbyListsuccess(YoListEntity yolist);
    void  getYoListSuccess(YoListEntity yoListEntity);

    void dragBlackSuccess(BaseModel baseModel);

    void dragBlackFail(String msg);

    void cancelBlackSuccess(BaseModel baseModel);

    void isBlock(String msg);

    void followSuccess(BaseModel baseModel);

    void followFail(String msg);

    void cancleFollowSuccess(BaseModel baseModel);

    void cancleFollowFail(String msg);
}
