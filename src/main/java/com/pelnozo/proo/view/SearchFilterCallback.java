/*
 * Receives a search filter result as a CommitCommentEntity or a failure message.
 */
package com.pelnozo.proo.view;

import com.pelnozo.proo.model.CommitCommentEntity;

public  interface  SearchFilterCallback {
    void SearchFilterSuccess(CommitCommentEntity commitCommentModel);
    void SearchFilterFail(String msg);


}
