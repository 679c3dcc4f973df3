package com.calverex.smart.widget.common.searchview;

/**
 * The keyboard's search key was pressed.
 */
public interface SearchClickCallBack {
    void onSearchClick(String text);
}
