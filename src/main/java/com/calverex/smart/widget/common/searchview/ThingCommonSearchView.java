/*
 * Builds the search bar's views in code and gives each the app id of its name when one exists. The
 * three listener fields are read only when an event fires, so they may be set or swapped at any
 * time after construction. Clearing the field, by cancel or by the clear icon, is itself a text
 * change, so the search listener receives an empty string; with cancel this happens before the
 * cancel listener runs.
 */
package com.calverex.smart.widget.common.searchview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.calverex.smart.widget.ThingTextView;
import com.calverex.smart.widget.common.clearedittext.ThingCommonClearEditText;
import com.calverex.smart.widget.common.searchview.api.OnSearchListener;

/**
 * A search bar: a box (rl_search) holding a row (ll_search) with the clearable field (et_search)
 * and a cancel text (tv_search_cancel). Text changes go to the search listener, the keyboard's
 * search key to the search-click callback; cancel clears the field and reaches its listener.
 */
public class ThingCommonSearchView extends LinearLayout {

    private final RelativeLayout box;
    private final LinearLayout row;
    private final ThingCommonClearEditText field;
    private final ThingTextView cancel;
    private OnSearchListener searchListener;
    private SearchClickCallBack searchClickCallBack;
    private View.OnClickListener cancelClickListener;

    public ThingCommonSearchView(Context context) {
        this(context, null);
    }

    public ThingCommonSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        box = new RelativeLayout(context);
        box.setId(id("rl_search"));
        row = new LinearLayout(context);
        row.setId(id("ll_search"));
        row.setGravity(Gravity.CENTER_VERTICAL);
        field = new ThingCommonClearEditText(context);
        field.setId(id("et_search"));
        // Makes the keyboard offer a search key, whose action the editor listener below handles.
        field.getEditText().setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        cancel = new ThingTextView(context);
        cancel.setId(id("tv_search_cancel"));
        cancel.setText(android.R.string.cancel);
        // Width 0 with weight 1 gives the field all the width the cancel text leaves.
        row.addView(field, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        row.addView(cancel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        box.addView(row, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT));
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        field.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every change, programmatic ones included, and passes the whole text
                // rather than the changed part.
                if (searchListener != null) {
                    searchListener.onSearch(s.toString());
                }
            }
        });
        field.getEditText().setOnEditorActionListener((v, actionId, event) -> {
            // Returns true only when a callback took the search key; false lets the editor run its
            // default action.
            if (actionId == EditorInfo.IME_ACTION_SEARCH && searchClickCallBack != null) {
                searchClickCallBack.onSearchClick(getInputText());
                return true;
            }
            return false;
        });
        cancel.setOnClickListener(v -> {
            // The field is cleared before the listener runs, so getInputText() inside the listener
            // returns an empty string.
            field.getEditText().setText("");
            if (cancelClickListener != null) {
                cancelClickListener.onClick(v);
            }
        });
    }

    /** The app's id of that name (NO_ID when the app has none). */
    private int id(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        // getIdentifier gives 0 for a missing name; that is mapped to View.NO_ID, the id a view
        // has when it has none.
        return id != 0 ? id : View.NO_ID;
    }

    public String getInputText() {
        return field.getEditText().getText().toString();
    }

    public void setSearchEditBackgroud(int color) {
        // Colours the row holding the field and the cancel text, not the outer box.
        row.setBackgroundColor(color);
    }

    public void setSearchViewBackground(Drawable drawable) {
        // Sets the background of the clearable field itself, inside the row's colour.
        field.setBackground(drawable);
    }

    public void setOnSearchListener(OnSearchListener listener) {
        this.searchListener = listener;
    }

    public void setSearchClickListener(SearchClickCallBack callBack) {
        this.searchClickCallBack = callBack;
    }

    public void setCancelClickListener(View.OnClickListener listener) {
        this.cancelClickListener = listener;
    }
}
