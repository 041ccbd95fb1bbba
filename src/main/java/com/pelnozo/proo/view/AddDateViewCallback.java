/*
 * Reports adding a date entry: a CommitCommentEntity on success, an error message on failure.
 */
package com.pelnozo.proo.view;

import com.pelnozo.proo.model.CommitCommentEntity;

public  interface  AddDateViewCallback {
    void addNewDateViewsuccess(CommitCommentEntity commitCommentModel);
    void addNewDateViewFail(String msg);
}
