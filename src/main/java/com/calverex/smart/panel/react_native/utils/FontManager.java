/*
 * A lazily created singleton. It looks up the icon font service once, at construction. On each
 * applyIconFontTypeface call it registers that service's typeface with React Native's font manager
 * under the family name "iconfont".
 */
package com.calverex.smart.panel.react_native.utils;

import android.graphics.Typeface;

import com.facebook.react.views.text.ReactFontManager;
import com.calverex.smart.api.MicroContext;
import com.calverex.smart.commonbiz.api.iconfont.AbsIconFontService;

public class FontManager {

    private AbsIconFontService iconFontService;

    public static FontManager getInstance() {
        return Holder.instance;
    }

    /**
     * The holder class is initialized on the first getInstance call, so construction and the
     * service lookup happen then, and only once.
     */
    static class Holder {
        static final FontManager instance = new FontManager();
    }

    private FontManager() {
        // The service is looked up only once. If it is not registered at that moment, the field
        // stays null and applyIconFontTypeface never does anything for this instance.
        iconFontService = (AbsIconFontService) MicroContext.getServiceManager().findServiceByInterface(AbsIconFontService.class.getName());
    }

    public void applyIconFontTypeface(){
        if(iconFontService != null){
            Typeface typeface = iconFontService.getIconFontTypeface();
            ReactFontManager.getInstance().setTypeface("iconfont", Typeface.NORMAL, typeface);
        }
    }
}
