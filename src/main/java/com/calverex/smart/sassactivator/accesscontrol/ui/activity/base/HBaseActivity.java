package com.calverex.smart.sassactivator.accesscontrol.ui.activity.base;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.calverex.smart.android.mvp.presenter.BasePresenter;
import com.calverex.stencil.base.activity.BaseActivity;

/**
 * Base page of the access-control screens: sets getLayoutId() as content, reads the intent extras
 * in parseBundle, puts up the title bar when isToolbarEnabled(), then calls initView().
 */
public abstract class HBaseActivity<T extends BasePresenter> extends BaseActivity {

    protected T mPresenter;

    public abstract int getLayoutId();

    public boolean isToolbarEnabled() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        parseBundle(getIntent() == null ? null : getIntent().getExtras());
        if (isToolbarEnabled()) {
            initToolbar();
        }
        initView();
    }

    public void parseBundle(@Nullable Bundle saveInstanceState) {
    }

    public void initView() {
    }

    /** A text at the start of the title bar that runs the listener when tapped. */
    public TextView setDisplayLeftTitle(View.OnClickListener listener) {
        // The base title bar, not a subclass's initToolbar (which may call this method).
        super.initToolbar();
        TextView leftTitle = new TextView(this);
        leftTitle.setOnClickListener(listener);
        Toolbar.LayoutParams params = new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT,
                Toolbar.LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL);
        mToolBar.addView(leftTitle, params);
        return leftTitle;
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        super.onDestroy();
    }
}
