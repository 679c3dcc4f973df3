/*
 * Static checks for whether a device is in the "kg" or "tdq" category, either by its own category
 * string or by a product category list.
 */
package com.calverex.fitment.free.ui.logic.device;

import android.text.TextUtils;

import java.util.List;

public class CategoryHelp {

    private CategoryHelp() {

    }

    public static boolean isKgCategory(String category, List<String> productCategory) {
        // A null category or a null list simply fails its half of the test.
        return TextUtils.equals(category, "kg")
                || (productCategory != null && productCategory.contains("kg"));
    }

    public static boolean isTdqCategory(String category, List<String> productCategory) {
        return TextUtils.equals(category, "tdq")
                || (productCategory != null && productCategory.contains("tdq"));
    }

}
