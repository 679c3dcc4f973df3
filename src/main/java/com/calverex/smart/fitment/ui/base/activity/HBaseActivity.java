package com.calverex.smart.fitment.ui.base.activity;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.calverex.smart.android.mvp.presenter.BasePresenter;
import com.calverex.stencil.base.activity.BaseActivity;

/**
 * Fitment page with a presenter and a view binding: the binding's root is the content, then
 * parseArguments (intent extras, may be null), restoreState, the toolbar, setupViews, initView and
 * initData, which creates the presenter (subclasses call super.initData() first).
 */
public abstract class HBaseActivity<T extends BasePresenter, V extends ViewBinding> extends BaseActivity {

    protected T mPresenter;
    private V binding;

    public abstract ViewBinding createViewBinding();

    @SuppressWarnings("unchecked")
    public V getBinding() {
        if (binding == null) binding = (V) createViewBinding();
        return binding;
    }

    protected V getViewBinding() {
        return getBinding();
    }

    public T createPresenter() {
        return null;
    }

    public T getPresenter() {
        return mPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().getRoot());
        parseArguments(getIntent().getExtras());
        restoreState(savedInstanceState);
        setupToolbarStyle();
        initToolbar();
        setupViews();
        initView();
        initData();
    }

    public void parseArguments(Bundle bundle) {}

    protected void restoreState(Bundle savedInstanceState) {}

    protected void setupToolbarStyle() {}

    protected void setupViews() {}

    public void initView() {}

    public void initData() {
        mPresenter = createPresenter();
    }

    @Override
    protected String getPageName() {
        return getClass().getSimpleName();
    }
}
