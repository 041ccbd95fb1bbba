/*
 * Receives the country list or a failure message, plus a single GetCountry result that has no
 * failure method of its own.
 */
package com.pelnozo.proo.view;

import com.pelnozo.proo.model.CountryInfo;
import com.pelnozo.proo.model.GetCountry;

public interface CountryListCallback {
    void  getCountryListSuccess(CountryInfo countryInfo);
    void  getCountryListFail(String countryListFail);

    void getCountrySuccess(GetCountry countryInfo);
}
