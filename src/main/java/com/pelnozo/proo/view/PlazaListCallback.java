/*
 * Receives a PlazaListEntity on success or a failure message, with the same shapes as
 * MyPlazaCallback.
 */
package com.pelnozo.proo.view;

import com.pelnozo.proo.model.PlazaListEntity;

public interface PlazaListCallback {
    void  getPlazaListViewSuccess(PlazaListEntity plazaList);
    void  getPlazaListViewFail(String plazaListFail);
}
