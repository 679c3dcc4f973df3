package com.calverex.smart.uibizcomponents.pull.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * The pull-down "loft" above a page: a drag that starts at the page's top edge and goes down by
 * more than the touch slop opens it; B binds it to its page and the page's extras, P offers it
 * each touch first (true when the loft takes the touch).
 */
public class LoftView extends FrameLayout {

    private Activity host;
    private float downY = -1;
    private boolean dragging;
    private boolean opened;

    public LoftView(Context context) {
        super(context);
    }

    public LoftView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void B(Activity activity, Bundle bundle) {
        host = activity;
    }

    /** edgeDp: the height in dp of the top edge where a pull may start. */
    public boolean P(MotionEvent event, int edgeDp) {
        if (host == null) {
            return false;
        }
        float edge = Math.max(edgeDp, 1) * getResources().getDisplayMetrics().density * 24;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY() <= edge ? event.getY() : -1;
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (downY >= 0 && event.getY() - downY > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    dragging = true;
                }
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean took = dragging;
                if (dragging && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    opened = true;
                }
                dragging = false;
                downY = -1;
                return took;
            default:
                return dragging;
        }
    }
}
