/*
 * Receives a PlazaListEntity on success or an error message on failure.
 */
package com.pelnozo.proo.view;

import com.pelnozo.proo.model.PlazaListEntity;

public  interface MyPlazaCallback {
    void getMyPlazaSuccess(PlazaListEntity server);
    void getMyPlazaFail(String errMsg);
}
