package com.calverex.smart.fitment.ui.base.activity

import android.os.Bundle
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.calverex.smart.fitment.ui.base.viewmodel.BaseViewModel
import com.calverex.smart.uispecs.component.ProgressUtils
import com.calverex.smart.uispecs.component.toast.ThingToast
import com.calverex.stencil.base.activity.BaseActivity
import java.lang.reflect.ParameterizedType

/**
 * Fitment page with a view model (made from the first type argument, its saved state starting
 * with the intent extras) and a view binding, whose root is the content. onCreate runs
 * initSystemBar, initToolbar, initView, initObserver and initData in that order; the model's
 * toasts and loading states are shown by the page.
 */
abstract class FBaseActivity<VM : BaseViewModel, VB : ViewBinding> : BaseActivity() {

    lateinit var mModel: VM

    @Suppress("UNCHECKED_CAST")
    protected val mBinding: VB by lazy { createViewBinding() as VB }

    abstract fun createViewBinding(): ViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        val clazz = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>
        mModel = ViewModelProvider(this, SavedStateViewModelFactory(application, this, intent.extras))[clazz]
        setContentView(mBinding.root)
        initSystemBar()
        initToolbar()
        initView()
        initObserver()
        initData()
    }

    open fun initSystemBar() {}

    override fun initToolbar() {
        super.initToolbar()
    }

    open fun initView() {}

    open fun initObserver() {
        mModel.getToastData().observe(this) { ThingToast.d(this, it.message) }
        mModel.getLoadingData().observe(this) {
            if (it.show) ProgressUtils.D(this, it.loadingTips) else ProgressUtils.l()
        }
    }

    open fun initData() {}
}
