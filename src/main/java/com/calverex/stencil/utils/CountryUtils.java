package com.calverex.stencil.utils;

import android.content.Context;

import com.calverex.smart.android.base.bean.CountryBean;

import java.util.List;

/**
 * The countries on offer to sign in with (getCountryList), as the country selection lists them.
 */
public class CountryUtils {

    public static List<CountryBean> getCountryList(Context context) {
        return com.calverex.smart.country.select.utils.CountryUtils.getCountryList(context);
    }
}
