/*
 * Receives the moment list or a failure message, a nearby list as YoListEntity with no failure
 * method, and the success or failure of a like.
 */
package com.pelnozo.proo.view;

import com.pelnozo.proo.model.BaseModel;
import com.pelnozo.proo.model.MomentEntity;
import com.pelnozo.proo.model.YoListEntity;

public  interface  MomentListCallback {
    void  getMomentListsuccess(MomentEntity momentList);
    void  getMomentListFail(String momentListFail);
    void getNearbyListsuccess(YoListEntity yoListEntity);
    void likeItsuccess(BaseModel baseModel);

    void likeItFail(String msg);
}
