/*
 * An AppCompatImageView that adds no behaviour of its own; each of its three constructors passes
 * its arguments straight to the superclass, so the view can be built in code or inflated from
 * layout XML.
 */
package com.calverex.smart.activator.ui.kit.viewutil;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The image view the activation tips play their animated guide in.
 */
public class GifPlayView extends AppCompatImageView {

    public GifPlayView(Context context) {
        super(context);
    }

    public GifPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
