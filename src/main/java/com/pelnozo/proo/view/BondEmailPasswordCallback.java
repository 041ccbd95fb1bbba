/*
 * Reports two separate operations, binding an email and changing a password, each as a success
 * result or a failure message.
 */
package com.pelnozo.proo.view;

import com.pelnozo.proo.model.BaseModel;
import com.pelnozo.proo.model.BondEmailBean;

public interface BondEmailPasswordCallback {
    void bondEmailSuccess(BondEmailBean bondEmailBean);
    void bondEmailFail(String msg);
    void changePswSuccess(BaseModel baseModel);
    void changePswSFail(String msg);

}
