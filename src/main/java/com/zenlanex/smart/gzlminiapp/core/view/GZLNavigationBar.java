/*
 * Builds a horizontal bar in code with a back button, a home button and a title that takes the
 * rest of the width; callers can change the title and its alignment, set the home click and hide
 * either button.
 */
package com.zenlanex.smart.gzlminiapp.core.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The navigation bar of an embedded mini-app page: back and home buttons and the page's title. */
public class GZLNavigationBar extends LinearLayout {
    private final ImageButton backButton;
    private final ImageButton homeButton;
    private final TextView titleView;

    public GZLNavigationBar(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        backButton = new ImageButton(context);
        homeButton = new ImageButton(context);
        titleView = new TextView(context);
        addView(backButton);
        addView(homeButton);
        // Zero width with weight 1 makes the title fill whatever the two buttons leave.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        // The title starts centred; setTitleLeft is the only way to move it.
        titleView.setGravity(Gravity.CENTER);
    }

    public void setOnHomeClickListener(View.OnClickListener listener) {
        homeButton.setOnClickListener(listener);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    public void setTitleLeft() {
        // Moves the title to the start while keeping it vertically centred.
        titleView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
    }

    public void hideBackButton() {
        // GONE, unlike INVISIBLE, frees the button's space for the title.
        backButton.setVisibility(GONE);
    }

    public void hideHomeButton() {
        homeButton.setVisibility(GONE);
    }
}
