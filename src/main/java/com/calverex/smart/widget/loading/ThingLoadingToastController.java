/*
 * Holds one text and hands it to ProgressUtil when show is called. dismiss calls ProgressUtil with
 * no reference to this instance or its text.
 */
package com.calverex.smart.widget.loading;

import android.content.Context;

import com.calverex.smart.utils.ProgressUtil;
import com.calverex.smart.widget.loading.api.IThingLoadingToastController;

/**
 * The loading toast (one at a time, over ProgressUtil's dialog): any controller dismisses the one
 * shown.
 */
public class ThingLoadingToastController implements IThingLoadingToastController {

    /**
     * Starts empty, so show before any c call passes "" rather than null.
     */
    private String text = "";

    public static IThingLoadingToastController newBuilder() {
        return new ThingLoadingToastController();
    }

    /**
     * Same as newBuilder(): each call returns a new controller.
     */
    public static IThingLoadingToastController e() {
        return newBuilder();
    }

    @Override
    public IThingLoadingToastController c(String text) {
        // Null becomes "", the same as the initial value.
        this.text = text == null ? "" : text;
        return this;
    }

    @Override
    public void show(Context context) {
        ProgressUtil.h(context, text);
    }

    @Override
    public void dismiss() {
        ProgressUtil.d();
    }
}
