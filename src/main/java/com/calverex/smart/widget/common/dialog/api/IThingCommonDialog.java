package com.calverex.smart.widget.common.dialog.api;

/**
 * A common dialog, as its button listeners see it.
 */
public interface IThingCommonDialog {

    void dismiss();

    /**
     * A button was clicked (which: DialogInterface.BUTTON_*). Listeners override onClick or its
     * shrunk name a; the dialog calls a, which goes on to onClick unless overridden.
     */
    interface OnClickListener {
        default void a(IThingCommonDialog dialog, int which) {
            onClick(dialog, which);
        }

        default void onClick(IThingCommonDialog dialog, int which) {
        }
    }
}
