package com.calverex.stencil.base.activity;

import android.content.Context;
import android.view.View;

/**
 * Reshapes a screen's content view for tablets (BaseActivity applies it on a tablet).
 */
public interface PadStyleAdapter {

    View modify(Context context, View contentView);
}
