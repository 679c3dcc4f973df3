/*
 * Wraps a list to build a debug string: the size followed by each element's toString with no
 * separators, or "null" for a null list.
 */
package com.calverex.fitment.sdk.api.util;

import java.util.List;

public class ListStringUtil<T> {
    List<T> list;

    public ListStringUtil(List<T> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        if (list != null) {
            StringBuilder sb = new StringBuilder();
            // For a list of "a" and "b" the result is "2ab".
            sb.append(list.size());
            for (T t : list) {
                sb.append(t.toString());
            }
            return sb.toString();
        }
        return "null";
    }
}
