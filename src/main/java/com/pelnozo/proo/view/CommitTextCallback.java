/*
 * Reports a text commit to a LoadingView as the returned CommitCommentEntity or a failure message.
 */
package com.pelnozo.proo.view;

import com.pelnozo.proo.base.LoadingView;
import com.pelnozo.proo.model.CommitCommentEntity;

public interface CommitTextCallback extends LoadingView {
    void commitTextViewSuccess(CommitCommentEntity commitCommentModel);
    void commitTextViewFail(String msg);

}
