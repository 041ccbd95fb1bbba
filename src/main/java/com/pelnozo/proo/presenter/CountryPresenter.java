/*
 * Fetches the country list and then the country details through RequestFactory, sending the
 * platform JSON string with both, and hands the results to the attached CountryListCallback view.
 * A successful list request starts the detail request before the list is delivered. The view
 * therefore gets getCountryListSuccess first and, if the second call returns a non-null body,
 * getCountrySuccess later. Both requests report failure through getCountryListFail, so the
 * callback alone cannot tell the view which request failed.
 */
package com.pelnozo.proo.presenter;

import com.pelnozo.proo.base.BasePresenter;
import com.pelnozo.proo.model.CountryInfo;
import com.pelnozo.proo.model.GetCountry;
import com.pelnozo.proo.model.PlatformInfoXml;
import com.pelnozo.proo.net.ApiCallback;
import com.pelnozo.proo.ui.activity.SelectCountryActivity;
import com.pelnozo.proo.utils.LogUtils;
import com.pelnozo.proo.view.CountryListCallback;

public class CountryPresenter extends BasePresenter<CountryListCallback> {

    /**
     * The constructor takes the concrete SelectCountryActivity, so only that activity can create
     * this presenter, though it is held as a CountryListCallback.
     */
    public CountryPresenter(SelectCountryActivity view) {
        attachView(view);
    }

    public void getCountryList(){
        addSubscription(RequestFactory.getCountryList(PlatformInfoXml.getPlatformJsonString()), new ApiCallback<CountryInfo>() {
            @Override
            public void onSuccess(CountryInfo value) {
                // The detail request is subscribed before the view is notified, so it is sent even
                // if the view's success handler throws.
                getCountryDetail();
                view.getCountryListSuccess(value);
            }

            @Override
            public void onFailure(String msg) {
                LogUtils.d("上行url------->");
                view.getCountryListFail(msg);
            }

            @Override
            public void onComplete() {

            }
        });
    }
    public void getCountryDetail(){
        addSubscription(RequestFactory.getCountryDetail(PlatformInfoXml.getPlatformJsonString()), new ApiCallback<GetCountry>() {
            @Override
            public void onSuccess(GetCountry value) {
                // A null detail body is dropped without any notice: neither success nor failure
                // reaches the view.
                if (value!=null) {
                    view.getCountrySuccess(value);
                }
            }

            @Override
            public void onFailure(String msg) {
                LogUtils.d("上行url------->");
                view.getCountryListFail(msg);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
