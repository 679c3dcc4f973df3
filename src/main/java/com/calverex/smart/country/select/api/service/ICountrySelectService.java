package com.calverex.smart.country.select.api.service;

import android.content.Context;

import com.calverex.smart.android.base.bean.CountryBean;
import com.calverex.smart.country.select.api.bean.CountryData;

import java.util.List;

/**
 * The country a user signs in with.
 */
public interface ICountrySelectService {

    /** The current (or default) country. */
    CountryData getCountryData(Context context);

    /** The countries offered for sign-in (comma-separated phone codes), "" for all. */
    String Y0(Context context);

    /** The phone codes that sign in with a phone number (comma-separated). */
    String getPhoneCountryCodes(Context context);

    /** The countries whose dialling code is not shown (comma-separated). */
    String getHiddenCodeCountries(Context context);

    /** The countries on offer. */
    List<CountryBean> getCountryList();
}
