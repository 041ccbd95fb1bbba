/*
 * Requests one page of plaza entries and passes the outcome to the PlazaListCallback view. Each
 * callback writes a fixed debug line before it notifies the view.
 */
package com.pelnozo.proo.presenter;

import com.pelnozo.proo.base.BasePresenter;
import com.pelnozo.proo.model.PlazaListEntity;
import com.pelnozo.proo.net.ApiCallback;
import com.pelnozo.proo.utils.LogUtils;
import com.pelnozo.proo.view.PlazaListCallback;

public class PlazaListPresenter extends BasePresenter<PlazaListCallback> {

    public PlazaListPresenter(PlazaListCallback view) {
        attachView(view);
    }

    public void getPlazaList(String guid,int start,int size, final int type){
        // start and size are passed unchanged to select the page. type is declared final but is
        // only forwarded here; the callbacks never read it.
        addSubscription(RequestFactory.getPlazaList(guid,start,size,type), new ApiCallback<PlazaListEntity>() {
            @Override
            public void onSuccess(PlazaListEntity value) {
                LogUtils.d("上行url------->");
                view.getPlazaListViewSuccess(value);
            }

            @Override
            public void onFailure(String msg) {
                LogUtils.d("上行url------->");
                view.getPlazaListViewFail(msg);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
