/*
 * Renders a list as its size followed by each element's toString with no separators, or as "null"
 * when the list is unset.
 */
package com.calverex.fitment.sdk.base.utils;

import java.util.List;

public class ListStringUtil<T> {
    List<T> items;

    @Override
    public String toString() {
        if (items != null) {
            StringBuilder builder = new StringBuilder();
            builder.append(items.size());
            // For example, ["ab", "c"] gives "2abc"; a null element throws.
            for (T item : items) {
                builder.append(item.toString());
            }
            return builder.toString();
        } else {
            return "null";
        }
    }
}
