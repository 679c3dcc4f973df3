/*
 * Creates its binding lazily on first use and finds the view model class from the subclass's own
 * generic superclass, so no subclass passes either class in. After initView, the view model's
 * toast and loading LiveData are tied to ThingToast and to the full-page loader of ProgressUtils
 * for the page's lifetime, and only then do initObserver and initData run. Every init hook is
 * empty by default. showTipsDialog turns two Boolean lambdas into the listener of a
 * confirm-and-cancel dialog.
 */
package com.calverex.smart.fitment.ui.base.activity

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.calverex.smart.fitment.ui.base.enum_.ToastStatus
import com.calverex.smart.fitment.ui.base.view.BaseView
import com.calverex.smart.fitment.ui.base.viewmodel.BaseViewModel
import com.calverex.smart.uispecs.component.ProgressUtils
import com.calverex.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener
import com.calverex.smart.uispecs.component.toast.ThingToast
import com.calverex.smart.uispecs.component.toast.core.ToastIcon
import com.calverex.smart.uispecs.component.util.FamilyDialogUtils
import com.calverex.stencil.base.activity.BaseActivity
import java.lang.reflect.ParameterizedType

/**
 * Fitment page with a view model (the class's first type argument, its saved state starting with
 * the intent extras) and a view binding: the binding's root is the content, then initParams
 * (extras, may be null), the view model, initSystemBar, initToolbar, initView, initObserver and
 * initData. The view model's toast and loading data are shown by the page.
 */
abstract class FBaseActivity<VM : BaseViewModel, VB : ViewBinding> : BaseActivity(), BaseView {

    /**
     * Assigned in onCreate; reading it (or mModel) earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: VM

    val mModel: VM
        get() = viewModel

    /**
     * createBinding runs on the first getBinding call, and that result is reused afterwards.
     */
    private val bindingLazy = lazy { createBinding() }

    /** Subclasses give their binding here or through createViewBinding. */
    @Suppress("UNCHECKED_CAST")
    open fun createBinding(): VB = createViewBinding() as VB

    /**
     * This is the default when neither this nor createBinding is overridden, so the first
     * getBinding call, in onCreate, throws.
     */
    open fun createViewBinding(): ViewBinding =
        throw IllegalStateException("${javaClass.simpleName} gives no view binding")

    fun getBinding(): VB = bindingLazy.value

    val mBinding: VB
        get() = getBinding()

    override val mContext: Context
        get() = this

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getBinding().root)
        initParams(intent.extras)
        // The runtime class must extend FBaseActivity directly with a concrete class as its first
        // type argument; through a generic intermediate class, the casts throw ClassCastException.
        val vmClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>
        // The provider returns the view model already kept for this page, for example after
        // rotation, instead of making a new one; the extras only seed the saved state of a new
        // instance.
        viewModel = ViewModelProvider(this, SavedStateViewModelFactory(application, this, intent.extras))[vmClass]
        initSystemBar()
        initToolbar()
        initView()
        // Null values are skipped, and observing with this page as owner stops updates once the
        // page is destroyed.
        viewModel.getToastData().observe(this) { data -> data?.let { showToast(it.message, it.status) } }
        viewModel.getLoadingData().observe(this) { data ->
            data?.let { if (it.show) ProgressUtils.showFullPageLoadingText(this, it.loadingTips) else ProgressUtils.dismissFullPageLoading() }
        }
        initObserver()
        initData()
    }

    open fun initParams(bundle: Bundle?) {}

    open fun initSystemBar() {}

    open fun initView() {}

    open fun initObserver() {}

    open fun initData() {}

    open fun showToast(message: String, status: ToastStatus) {
        when (status) {
            ToastStatus.NONE -> ThingToast.d(this, message)
            ToastStatus.RIGHT -> ThingToast.j(this, message, ToastIcon.RIGHT)
            ToastStatus.ATTENTION -> ThingToast.j(this, message, ToastIcon.ATTENTION)
            ToastStatus.TIME -> ThingToast.j(this, message, ToastIcon.TIME)
        }
    }

    override fun showTipsDialog(
        title: String,
        tips: String,
        negative: String,
        positive: String,
        negativeAction: () -> Boolean,
        positiveAction: () -> Boolean,
    ): Dialog {
        // positive is passed before negative; onCancel runs negativeAction and onConfirm runs
        // positiveAction, and each lambda's Boolean goes back to the dialog as the listener's
        // result.
        return FamilyDialogUtils.showBooleanConfirmAndCancelDialog(this, title, tips, positive, negative,
            object : BooleanConfirmAndCancelListener {
                override fun onCancel(any: Any?): Boolean = negativeAction()

                override fun onConfirm(any: Any?): Boolean = positiveAction()
            })
    }
}
