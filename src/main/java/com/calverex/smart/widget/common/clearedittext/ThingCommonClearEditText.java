/*
 * Builds a single-line text field with a clear icon beside it, all in code. A text watcher keeps
 * the icon's visibility tied to whether the field holds text. Tapping the icon empties the field,
 * and that change hides the icon again through the same watcher. Callers reach the inner EditText
 * and the icon through the getters.
 */
package com.calverex.smart.widget.common.clearedittext;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import com.calverex.smart.widget.ThingImageView;

/**
 * A text field with a clear button that shows while there is text.
 */
public class ThingCommonClearEditText extends LinearLayout {

    private final EditText editText;
    private final ThingImageView clearView;

    public ThingCommonClearEditText(Context context) {
        this(context, null);
    }

    public ThingCommonClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        editText = new EditText(context);
        editText.setSingleLine(true);
        editText.setBackground(null);
        clearView = new ThingImageView(context);
        // The id is looked up by name at run time; when the app defines no iv_clear id,
        // getIdentifier returns 0 and the icon is left without an id.
        int clearId = getResources().getIdentifier("iv_clear", "id", context.getPackageName());
        if (clearId != 0) {
            clearView.setId(clearId);
        }
        clearView.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        // Starts hidden because the field starts empty; the watcher only acts on later changes.
        clearView.setVisibility(GONE);
        clearView.setOnClickListener(v -> editText.setText(""));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                clearView.setVisibility(s.length() > 0 ? VISIBLE : GONE);
            }
        });
        // Width 0 with weight 1 gives the field all the width the icon leaves.
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(clearView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public EditText getEditText() {
        return editText;
    }

    public View getClearView() {
        return clearView;
    }

    public void setEditTextStr(String text) {
        editText.setText(text);
        // Puts the cursor after the new text; skipped for null, which has no length to use.
        if (text != null) {
            editText.setSelection(text.length());
        }
    }

    /** Takes the focus off the field and hides the keyboard. */
    public void clearInputFocus() {
        editText.clearFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
