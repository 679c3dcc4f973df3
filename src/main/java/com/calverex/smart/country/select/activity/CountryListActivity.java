/*
 * Shows the countries from CountryUtils.getCountryList as a plain one-line list. A tap returns the
 * chosen country's name and phone code to the calling screen.
 */
package com.calverex.smart.country.select.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.calverex.smart.android.base.bean.CountryBean;
import com.calverex.smart.country.select.utils.CountryUtils;
import com.calverex.stencil.base.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a country; the result carries COUNTRY_NAME and PHONE_CODE.
 */
public class CountryListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept final for the click lambda, which maps a tapped position straight back to its bean
        // because the rows are built in the same order.
        final List<CountryBean> countries = CountryUtils.getCountryList(this);
        List<String> rows = new ArrayList<>();
        for (CountryBean bean : countries) {
            // Each row is the English name plus the code, for example name "Norway" with code "47"
            // shows "Norway +47".
            rows.add(bean.getEnglish() + " +" + bean.getCode());
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        list.setOnItemClickListener((parent, view, position, id) -> {
            CountryBean bean = countries.get(position);
            Intent data = new Intent();
            data.putExtra("COUNTRY_NAME", bean.getEnglish());
            data.putExtra("PHONE_CODE", bean.getCode());
            // Closing without a tap leaves Android's default canceled result, so callers get the
            // extras only on RESULT_OK.
            setResult(RESULT_OK, data);
            finish();
        });
        setContentView(list);
    }
}
