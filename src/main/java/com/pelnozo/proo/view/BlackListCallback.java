/*
 * Reports blacklist outcomes to a LoadingView: success or failure of adding, success of removing,
 * and a block message.
 */
package com.pelnozo.proo.view;

import com.pelnozo.proo.base.LoadingView;
import com.pelnozo.proo.model.BaseModel;

public interface BlackListCallback extends LoadingView {
    void dragBlackSuccess(BaseModel baseModel);

    void dragBlackFail(String msg);

    void cancelBlackSuccess(BaseModel baseModel);

    void isBlock(String msg);
}
