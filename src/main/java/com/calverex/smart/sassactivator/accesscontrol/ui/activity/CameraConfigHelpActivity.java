/*
 * Help screen for camera network setup. It enables the toolbar and sets its title, and it turns
 * the left toolbar item into a plain text label that acts as a back button.
 */
package com.calverex.smart.sassactivator.accesscontrol.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.calverex.smart.android.mvp.presenter.BasePresenter;
import com.calverex.smart.sassactivator.accesscontrol.R;
import com.calverex.smart.sassactivator.accesscontrol.ui.activity.base.HBaseActivity;

/**
 * 摄像头配网帮助页面
 */
public class CameraConfigHelpActivity extends HBaseActivity<BasePresenter> {
    @Override
    public int getLayoutId() {
        return R.layout.b;
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    /**
     * Calls super first so the toolbar exists before the title and left item are changed.
     */
    @Override
    protected void initToolbar() {
        super.initToolbar();
        setTitle(R.string.l);
        // Tapping the label runs the normal back handling instead of finishing the screen
        // directly.
        TextView leftTitle = setDisplayLeftTitle(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        leftTitle.setText(getResources().getString(R.string.a));
        leftTitle.setTextColor(getResources().getColor(R.color.c));
        // Removes every compound drawable, so the left item shows only its text and color.
        leftTitle.setCompoundDrawables(null, null, null, null);
    }
}
