/*
 * Receives a MomentEntity list or a failure message, and the success or failure of liking a
 * moment.
 */
package com.pelnozo.proo.view;

import com.pelnozo.proo.model.BaseModel;
import com.pelnozo.proo.model.MomentEntity;

public interface MyMomentListCallback {
    void  getMyMomentListSuccess(MomentEntity momentList);
    void  getMyMomentListFail(String momentListFail);
    void likeItsuccess(BaseModel baseModel);

    void likeItFail(String msg);

}
