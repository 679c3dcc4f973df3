package com.calverex.smart.widget.common.dialog.api;

/**
 * A common dialog, as its button listeners see it.
 */
public interface IThingCommonDialog {

    void dismiss();

    /** A button was clicked (which: DialogInterface.BUTTON_*); callers override one of the two names. */
    interface OnClickListener {
        default void a(IThingCommonDialog dialog, int which) {
            onClick(dialog, which);
        }

        default void onClick(IThingCommonDialog dialog, int which) {
        }
    }
}
