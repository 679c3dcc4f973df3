package com.calverex.smart.widget.loading.api;

import android.content.Context;

/**
 * A loading toast: shown with a text until dismissed.
 */
public interface IThingLoadingToastController {

    /** Sets the text; returns this. */
    IThingLoadingToastController c(String text);

    void show(Context context);

    void dismiss();
}
