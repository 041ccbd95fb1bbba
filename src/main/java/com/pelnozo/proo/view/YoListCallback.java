/*
 * Receives a YoListEntity on success or a failure message.
 */
package com.pelnozo.proo.view;

import com.pelnozo.proo.model.YoListEntity;

public  interface  YoListCallback {
    void  getYoListSuccess(YoListEntity yoListEntity);

    void  getYoListFail(String msg);
}
