package com.calverex.smart.widget.common.searchview.api;

/**
 * The search text changed.
 */
public interface OnSearchListener {
    void onSearch(String text);
}
