/*
 * Immutable holder of one toolbar action: its kind, an icon resource or a text with its weight,
 * and the click listener. The three public constructors all pass through the private one, so a
 * bean never changes after it is built. The type is stored as it is passed and is not tied to the
 * constructor used, so getType() alone decides whether getIconRes() or getText() applies.
 */
package com.calverex.smart.widget.common.toolbar.bean;

import android.view.View;

/**
 * A toolbar action: an icon (drawable resource) or a text, and its click.
 */
public class ToolbarBean {

    private final ToolbarActionType type;
    private final int iconRes;
    private final String text;
    private final TextType textType;
    private final View.OnClickListener listener;

    public ToolbarBean(ToolbarActionType type, int iconRes, View.OnClickListener listener) {
        // Icon form: the text stays null and the weight is Normal.
        this(type, iconRes, null, TextType.Normal, listener);
    }

    public ToolbarBean(ToolbarActionType type, String text, View.OnClickListener listener) {
        // Text form without a weight: iconRes stays 0 and the weight defaults to Normal.
        this(type, 0, text, TextType.Normal, listener);
    }

    public ToolbarBean(ToolbarActionType type, String text, TextType textType, View.OnClickListener listener) {
        this(type, 0, text, textType, listener);
    }

    /**
     * The only place the fields are set; every public constructor delegates here.
     */
    private ToolbarBean(ToolbarActionType type, int iconRes, String text, TextType textType,
                        View.OnClickListener listener) {
        this.type = type;
        this.iconRes = iconRes;
        this.text = text;
        this.textType = textType;
        this.listener = listener;
    }

    public ToolbarActionType getType() {
        return type;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getText() {
        return text;
    }

    public TextType getTextType() {
        return textType;
    }

    public View.OnClickListener getListener() {
        return listener;
    }
}
