/*
 * A text view that adds no behaviour of its own. The three constructors cover creating it from
 * code and inflating it from XML, with or without a default style attribute.
 */
package com.calverex.smart.message.base.activity.remind.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * The tip bar above the message tab's pager that reminds of alarm messages.
 */
public class AlarmRemindTipView extends AppCompatTextView {

    public AlarmRemindTipView(@NonNull Context context) {
        // Used when the view is built in code.
        super(context);
    }

    public AlarmRemindTipView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Used by layout inflation, which passes the XML attributes.
        super(context, attrs);
    }

    public AlarmRemindTipView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // defStyleAttr names the theme attribute that supplies default styling.
        super(context, attrs, defStyleAttr);
    }
}
