/*
 * Lays out the code as a single numeric EditText, capped at ET_NUMBER digits and widened by letter
 * spacing. A TextWatcher compares the length before and after each edit: a shorter text calls
 * deleteContent, and reaching exactly ET_NUMBER digits calls inputComplete. The listener is
 * optional and is read on every edit, so it can be set or replaced at any time.
 */
package com.calverex.smart.login.base.utils;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * The input of a verification code of a fixed number of digits (6); it tells its listener when a
 * digit is deleted and when the code is complete.
 */
public class VerificationCodeView extends LinearLayout {

    public interface InputCompleteListener {
        void inputComplete();

        void deleteContent();
    }

    private static final int ET_NUMBER = 6;

    private final EditText editText;
    private InputCompleteListener listener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The filter cuts typed or pasted text at 6 characters, so the length can reach 6 but
        // never exceed it.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(ET_NUMBER)});
        editText.setLetterSpacing(0.5f);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editText.addTextChangedListener(new TextWatcher() {
            private int before;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Only the old length is kept, so that afterTextChanged can tell a removal from an
                // addition.
                before = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int b, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener == null) {
                    return;
                }
                // A shrink is checked first. For example, 6 digits edited down to 5 reports
                // deleteContent, and 5 going to 6 reports inputComplete. Replacing all 6 digits
                // with 6 others reports inputComplete again.
                if (s.length() < before) {
                    listener.deleteContent();
                } else if (s.length() == ET_NUMBER) {
                    listener.inputComplete();
                }
            }
        });
    }

    public void setInputCompleteListener(InputCompleteListener listener) {
        this.listener = listener;
    }

    /** Digits shown as dots when true. */
    public void setPwdMode(boolean pwdMode) {
        editText.setTransformationMethod(pwdMode ? PasswordTransformationMethod.getInstance() : null);
    }

    public String getInputContent() {
        return editText.getText().toString();
    }

    public int getEtNumber() {
        return ET_NUMBER;
    }

    /**
     * Setting empty text also runs the watcher, so a listener hears deleteContent whenever any
     * text was present.
     */
    public void clearInput() {
        editText.setText("");
    }

    public void clearInputContent() {
        clearInput();
    }
}
