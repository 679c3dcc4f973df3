package com.calverex.smart.fitment.ui.base.activity

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.calverex.smart.android.mvp.presenter.BasePresenter
import com.calverex.stencil.base.activity.BaseActivity

/**
 * Fitment page with a presenter and a view binding: the binding's root is the content, then
 * parseArguments (intent extras, may be null), initToolbar, initView and initData, which creates
 * the presenter (subclasses call super.initData() first).
 */
abstract class HBaseActivity<T : BasePresenter?, V : ViewBinding> : BaseActivity() {

    @Suppress("UNCHECKED_CAST")
    private val viewBindingLazy = lazy { createViewBinding() as V }
    private var presenter: T? = null

    abstract fun createViewBinding(): ViewBinding

    protected fun getViewBinding(): V = viewBindingLazy.value

    open fun createPresenter(): T? = null

    open fun getPresenter(): T? = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getViewBinding().root)
        parseArguments(intent.extras)
        initToolbar()
        initView()
        initData()
    }

    open fun parseArguments(bundle: Bundle?) {}

    open fun initView() {}

    open fun initData() {
        presenter = createPresenter()
    }

    override fun getPageName(): String = javaClass.simpleName
}
