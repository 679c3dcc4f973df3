/*
 * Collects a toast's style and text in a fresh instance per with() call. show() then hands them to
 * ThingToast and adds an icon only for styles that carry one. The style defaults to NORMAL, so
 * setting only the text gives a plain toast.
 */
package com.calverex.smart.widget.common.toast;

import android.content.Context;

import com.calverex.smart.uispecs.component.toast.ThingToast;
import com.calverex.smart.widget.common.toast.api.ThingCommonToastStyleEnum;

/**
 * A common toast built in steps: style, text, show.
 */
public class ThingCommonToastManager {

    private final Context context;
    private ThingCommonToastStyleEnum style = ThingCommonToastStyleEnum.NORMAL;
    private CharSequence text;

    private ThingCommonToastManager(Context context) {
        this.context = context;
    }

    public static ThingCommonToastManager with(Context context) {
        return new ThingCommonToastManager(context);
    }

    public static ThingCommonToastManager b(Context context) {
        return with(context);
    }

    public ThingCommonToastManager setStyle(ThingCommonToastStyleEnum style) {
        this.style = style;
        return this;
    }

    public ThingCommonToastManager a(ThingCommonToastStyleEnum style) {
        return setStyle(style);
    }

    public ThingCommonToastManager setText(CharSequence text) {
        this.text = text;
        return this;
    }

    public ThingCommonToastManager a(CharSequence text) {
        return setText(text);
    }

    public void show() {
        // An icon resource of 0 means no icon: NORMAL has 0, while SUCCESS and ERROR carry one.
        if (style.getIconRes() == 0) {
            ThingToast.show(context, text);
        } else {
            ThingToast.showWithIcon(context, text, style.getIconRes());
        }
    }
}
