package com.calverex.smart.fitment.ui.base.activity;

import android.os.Bundle;

import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.calverex.smart.fitment.ui.base.viewmodel.BaseViewModel;
import com.calverex.stencil.base.activity.BaseActivity;

import java.lang.reflect.ParameterizedType;

/**
 * Fitment page with a view model and a view binding: the binding's root is the content, the view
 * model (class of the first type argument) starts with the intent extras as its saved state, then
 * initView and initData.
 */
public abstract class FBaseActivity<VM extends BaseViewModel, VB extends ViewBinding> extends BaseActivity {

    private VB binding;
    private VM viewModel;

    public abstract ViewBinding createViewBinding();

    @SuppressWarnings("unchecked")
    public VB getBinding() {
        if (binding == null) binding = (VB) createViewBinding();
        return binding;
    }

    public VM getViewModel() {
        return viewModel;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().getRoot());
        Class<VM> clazz = (Class<VM>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        viewModel = new ViewModelProvider(this, new SavedStateViewModelFactory(getApplication(), this, getIntent().getExtras())).get(clazz);
        initView();
        initData();
    }

    protected void initView() {}

    protected void initData() {}

    @Override
    protected String getPageName() {
        return getClass().getSimpleName();
    }
}
