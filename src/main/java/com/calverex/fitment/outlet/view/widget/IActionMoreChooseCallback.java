package com.calverex.fitment.outlet.view.widget;

/** The entry picked in the outlet's "more" menu. */
public interface IActionMoreChooseCallback {
    void onUpdateChosen();

    void onRemoveChosen();
}
