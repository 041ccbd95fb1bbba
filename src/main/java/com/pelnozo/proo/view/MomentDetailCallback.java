/*
 * Receives three results for a moment detail screen: its detail list, a submitted comment and a
 * like, each as a success result or a failure message.
 */
package com.pelnozo.proo.view;

import com.pelnozo.proo.model.BaseModel;
import com.pelnozo.proo.model.CommitCommentEntity;
import com.pelnozo.proo.model.MomentDetailListEntity;

public interface MomentDetailCallback {
    void getMomentDetailListsuccess(MomentDetailListEntity momentDetailListEntity);
    void getMomentDetailListFail(String Msg);

    void commitCommentListsuccess(CommitCommentEntity commitCommentModel);

    void commitCommentListFail(String msg);

    void likeItsuccess(BaseModel baseModel);

    void likeItFail(String msg);
}
