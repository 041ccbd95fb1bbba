/*
 * Receives a report result as a BaseModel or a failure message.
 */
package com.pelnozo.proo.view;

import com.pelnozo.proo.model.BaseModel;

public interface ReportCallback {
    void reportSuccess(BaseModel reportBean);
    void reportFail(String msg);
}
