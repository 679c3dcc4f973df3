/*
 * Wraps the title bar built by the parent constructor in a vertical column with a centred tip line
 * under it, then makes the column the title view a; an empty tip is GONE, so it takes no space.
 */
package com.calverex.smart.uispecs.component.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog title with a tip line under it.
 */
public class TitleAndTipManager extends TitleManager {

    public TitleAndTipManager(Context context, String title, String tip, boolean showClose) {
        super(context, title, showClose);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.addView(a);
        TextView tipView = new TextView(context);
        tipView.setGravity(Gravity.CENTER);
        tipView.setText(tip);
        tipView.setVisibility(TextUtils.isEmpty(tip) ? android.view.View.GONE : android.view.View.VISIBLE);
        column.addView(tipView);
        a = column;
    }
}
