package com.calverex.smart.widget.common.dialog.api;

/**
 * A common dialog, as its button listeners see it.
 */
public interface IThingCommonDialog {

    void dismiss();

    /** A button was clicked (which: DialogInterface.BUTTON_*). */
    interface OnClickListener {
        void a(IThingCommonDialog dialog, int which);
    }
}
