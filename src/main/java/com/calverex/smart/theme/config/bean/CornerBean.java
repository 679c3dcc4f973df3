/*
 * Holds three corner-style strings, fixed at construction and read through getters only. The empty
 * constructor leaves each one null, and no value is checked against the named styles.
 */
package com.calverex.smart.theme.config.bean;

/**
 * Theme corner styles of cards, buttons and dialogs ("angle" or "round").
 */
public class CornerBean {

    private String card;
    private String button;
    private String dialog;

    public CornerBean() {
    }

    public CornerBean(String card, String button, String dialog) {
        this.card = card;
        this.button = button;
        this.dialog = dialog;
    }

    public String getCard() {
        return card;
    }

    public String getButton() {
        return button;
    }

    public String getDialog() {
        return dialog;
    }
}
