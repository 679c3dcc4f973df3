package com.calverex.smart.country.select.api.service;

import android.content.Context;

import com.calverex.smart.country.select.api.bean.CountryData;

/**
 * The country a user signs in with.
 */
public interface ICountrySelectService {

    /** The current (or default) country. */
    CountryData A(Context context);

    /** Same as {@link #A(Context)}. */
    CountryData getCountryData(Context context);
}
