/*
 * Receives a ReplyUse result or a failure message, and separately the outcome of a reply as a
 * BaseModel or an error message.
 */
package com.pelnozo.proo.view;

import com.pelnozo.proo.model.BaseModel;
import com.pelnozo.proo.model.ReplyUse;

public interface ReplyUseCallback {
    void getReplyUseSuccess(ReplyUse replyUse);
    void getReplyUseFailure(String s);

    void ReplySuccess(BaseModel baseModel);

    void ReplyFailure(String errorMsg);
}
