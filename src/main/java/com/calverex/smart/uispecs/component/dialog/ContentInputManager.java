/*
 * Builds a single-line EditText preset with text and hint as the dialog content, reports text
 * changes through g, and hands out the current text as the data.
 */
package com.calverex.smart.uispecs.component.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * A dialog content with one text field; its data is the text.
 */
public class ContentInputManager extends IContentManager {

    /** The text changed. */
    public interface TextChangeListener {
        void a(String text);
    }

    protected final EditText editText;

    public ContentInputManager(Context context, String text, String hint) {
        super(context, 0, null);
        editText = new EditText(context);
        editText.setSingleLine(true);
        editText.setHint(hint);
        editText.setText(text);
        mContentView = editText;
    }

    /** Reports every text change to the listener. */
    public void g(final TextChangeListener listener) {
        // Each call adds another watcher, so two calls report every change twice; the listener
        // must not be null.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reports the whole text after each change, not just the changed part.
                listener.a(s.toString());
            }
        });
    }

    @Override
    public Object getData() {
        return editText.getText().toString();
    }
}
