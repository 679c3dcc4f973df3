package com.calverex.smart.commonbiz.api.iconfont;

import android.graphics.Typeface;

import com.calverex.smart.api.service.MicroService;

/** The app's icon font, for the panels' "iconfont" text. */
public abstract class AbsIconFontService extends MicroService {

    public abstract Typeface getIconFontTypeface();
}
