/*
 * Sends one filter request built from six arguments and passes the resulting CommitCommentEntity
 * or error message to the SearchFilterCallback view. Each callback logs a fixed debug line first.
 */
package com.pelnozo.proo.presenter;

import com.pelnozo.proo.base.BasePresenter;
import com.pelnozo.proo.model.CommitCommentEntity;
import com.pelnozo.proo.net.ApiCallback;
import com.pelnozo.proo.utils.LogUtils;
import com.pelnozo.proo.view.SearchFilterCallback;

public class SearchFilterPresenter extends BasePresenter<SearchFilterCallback> {

    public SearchFilterPresenter(SearchFilterCallback view) {
        attachView(view);
    }

    public void searchFilter(String password, int address, int ids, String spare, int versionGuide, int regiistType){
        // Arguments go to RequestFactory.searchFilter in the order received and are not validated
        // here, so empty strings or zero values are sent as given.
        addSubscription(RequestFactory.searchFilter(password,address,ids,spare,versionGuide,regiistType), new ApiCallback<CommitCommentEntity>() {
            @Override
            public void onSuccess(CommitCommentEntity value) {
                LogUtils.d("上行url------->");
                view.SearchFilterSuccess(value);
            }

            @Override
            public void onFailure(String msg) {
                LogUtils.d("上行url------->");
                view.SearchFilterFail(msg);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
