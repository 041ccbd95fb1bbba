package com.pelnozo.proo.view;

import com.pelnozo.proo.model.YoListEntity;

public  interface  YoListCallback {
    /**
     * Only success is reported, with no failure callback.
     */
    void  getYoListSuccess(YoListEntity yoListEntity);
}
