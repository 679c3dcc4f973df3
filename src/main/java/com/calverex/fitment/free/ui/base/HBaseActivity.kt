/*
 * Base activity that builds its view binding lazily and runs a fixed startup order in onCreate:
 * onPreInit, setContentView with the binding root, onHandleExtras with the intent extras,
 * setupToolbar, then initData. The presenter is created and stored in initData, so it stays null
 * until then, and a subclass that overrides initData must call super or no presenter is ever set.
 * When the activity is destroyed, the stored presenter's onDestroy runs after the superclass
 * teardown.
 */
package com.calverex.fitment.free.ui.base

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.calverex.smart.android.mvp.presenter.BasePresenter
import com.calverex.smart.utils.CommonUtil
import com.calverex.stencil.base.activity.BaseActivity

abstract class HBaseActivity<T : BasePresenter?, V : ViewBinding> : BaseActivity() {

    /**
     * The cast to V is unchecked. The first read of viewBinding calls createViewBinding once, and
     * later reads reuse that result.
     */
    private val viewBindingLazy = lazy { createViewBinding() as V }
    @SuppressLint("ThingCheckDestroy")
    private var presenter: T? = null

    abstract fun createViewBinding(): ViewBinding
    protected val viewBinding get() = viewBindingLazy.value

    open fun createPresenter(): T? = null

    open fun setPresenter(presenter: T?) {
        this.presenter = presenter
    }

    open fun getPresenter(): T? = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onPreInit()
        // The first access to viewBinding happens here, so createViewBinding runs after onPreInit
        // and before any hook that touches views.
        setContentView(viewBinding.root)

        onHandleExtras(intent.extras)
        setupToolbar()
        initData()
    }

    open fun onPreInit() {}

    open fun onHandleExtras(bundle: Bundle?) {

    }

    override fun getPageName(): String {
        return javaClass.simpleName
    }

    /**
     * open->init->initToolbar->initData
     */
    open fun setupToolbar() {
        initToolbar()
    }

    /**
     * need to call super.initData()
     */
    open fun initData() {
        setPresenter(createPresenter())
    }

    override fun onDestroy() {
        super.onDestroy()
        getPresenter()?.onDestroy()
    }

    open fun isCustomSystemBar(): Boolean = false

    override fun initSystemBarColor() {
        // When this returns true, the superclass system bar setup is skipped and the CommonUtil
        // call runs with a transparent color instead.
        if (isCustomSystemBar()) {
            CommonUtil.k(this, Color.TRANSPARENT,
                true, true)
        } else {
            super.initSystemBarColor()
        }
    }
}
