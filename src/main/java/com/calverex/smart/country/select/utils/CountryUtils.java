package com.calverex.smart.country.select.utils;

import android.content.Context;
import android.text.TextUtils;

import com.calverex.smart.android.base.bean.CountryBean;
import com.calverex.smart.country.select.api.bean.CountryData;
import com.calverex.stencil.utils.PreferencesGlobalUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The countries to sign in with: the one last used (saved by a successful login under
 * "countryName"/"phoneCode"), else the device locale's country with the code "86".
 */
public class CountryUtils {

    static final String DEFAULT_PHONE_CODE = "86";

    public static CountryData getCountryData(Context context) {
        String name = PreferencesGlobalUtil.c("countryName");
        String code = PreferencesGlobalUtil.c("phoneCode");
        if (TextUtils.isEmpty(code)) {
            code = DEFAULT_PHONE_CODE;
            name = Locale.getDefault().getDisplayCountry();
        }
        return new CountryData(name, code, "");
    }

    /** The countries on offer: the current one. */
    public static List<CountryBean> getCountryList(Context context) {
        CountryData data = getCountryData(context);
        CountryBean bean = new CountryBean();
        bean.setCode(data.getCountryCode());
        bean.setEnglish(data.getCountryName());
        bean.setChinese(data.getCountryName());
        List<CountryBean> list = new ArrayList<>();
        list.add(bean);
        return list;
    }
}
