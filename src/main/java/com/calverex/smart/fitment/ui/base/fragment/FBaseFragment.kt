/*
 * Base fragment that wires a ViewBinding layout, a ViewModel created from the subclass's first
 * generic type argument, and observers that turn the ViewModel's toast and loading LiveData into
 * toasts and a full-page loader. onCreateView stores the container, calls onBeforeViewCreate and
 * returns the lazily built binding root. onViewCreated then calls onArgumentsParsed, initViewModel
 * and initData in that order. The default initData starts observeViewModel, which needs mViewModel
 * to be set. Dialogs from showTipsDialog are held weakly and dismissed in onDestroyView.
 */
package com.calverex.smart.fitment.ui.base.fragment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import com.calverex.smart.api.MicroContext
import com.calverex.smart.fitment.ui.base.bean.LoadingData
import com.calverex.smart.fitment.ui.base.bean.ToastData
import com.calverex.smart.fitment.ui.base.enum_.ToastStatus
import com.calverex.smart.fitment.ui.base.view.BaseView
import com.calverex.smart.fitment.ui.base.viewmodel.BaseViewModel
import com.calverex.smart.uispecs.component.ProgressUtils
import com.calverex.smart.uispecs.component.toast.ThingToast
import com.calverex.smart.uispecs.component.toast.core.ToastIcon
import com.calverex.smart.uispecs.component.util.FamilyDialogUtils
import com.calverex.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener
import com.calverex.stencil.base.fragment.BaseFragment

import java.lang.ref.WeakReference
import java.lang.reflect.ParameterizedType

/**
 * <Fragment base class>
 */
abstract class FBaseFragment<VM : BaseViewModel, VB : ViewBinding> : BaseFragment(),
    BaseView {

    open fun onArgumentsParsed(extras: Bundle?) {
    }

    /**
     * Initialize ViewModel from the class's generic type argument
     */

    open fun initViewModel(view: View) {
        // The factory receives the fragment's arguments as default state, so they reach a
        // SavedStateHandle in the ViewModel, and the class key comes from getVmClazz.
        mViewModel = ViewModelProvider(
            this,
            SavedStateViewModelFactory(MicroContext.getApplication(), this, arguments)
        )[getVmClazz<Class<VM>>(this)]
    }

    open fun onBeforeViewCreate() {
    }

    open fun showToast(message: String, status: ToastStatus) {
        // NONE shows a plain toast; each other status maps to the ToastIcon of the same name.
        when (status) {
            ToastStatus.NONE -> ThingToast.d(getContext2(), message)
            ToastStatus.RIGHT -> ThingToast.j(getContext2(), message, ToastIcon.RIGHT)
            ToastStatus.ATTENTION -> ThingToast.j(getContext2(), message, ToastIcon.ATTENTION)
            ToastStatus.TIME -> ThingToast.j(getContext2(), message, ToastIcon.TIME)
        }
    }

    open fun showLoading(loadingMessage: String?) {
        ProgressUtils.showFullPageLoadingText(getContext2(), loadingMessage)
    }

    protected open fun getTagName(): String {
        return javaClass.simpleName
    }

    override fun hideLoading() {
        ProgressUtils.dismissFullPageLoading()
    }

    /**
     * Initialize data, override
     */
    open fun initData() {
        observeViewModel()
    }

    /**
     * Set only in initViewModel; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: VM
    protected var container: ViewGroup? = null
        private set

    /**
     * Weak references keep this list from holding dialogs alive; entries that were already
     * collected are skipped on dismissal.
     */
    private val dialogs = mutableListOf<WeakReference<Dialog>>()

    open fun observeViewModel() {
        // Observing with viewLifecycleOwner removes both observers when the view is destroyed, so
        // a recreated view does not stack them.
        mViewModel.getToastData().observe(viewLifecycleOwner) {
            handleToastData(it)
        }
        mViewModel.getLoadingData().observe(viewLifecycleOwner) {
            handleLoadingData(it)
        }
    }

    private fun <E> getVmClazz(obj: Any): E {
        // Reads the first type argument of the direct superclass, which is VM. This works as
        // intended only when the concrete class extends FBaseFragment directly with concrete
        // types, e.g. class A : FBaseFragment<AViewModel, ABinding>(). Otherwise the cast throws
        // or picks another class.
        return (obj.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as E
    }

    private fun dismissDialogs() {
        if (dialogs.isNotEmpty()) {
            dialogs.forEach {
                it.get()?.dismiss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        this.container = container
        onBeforeViewCreate()
        // The first access to viewBinding builds it through createViewBinding, and later accesses
        // return that same binding.
        return viewBinding.root
    }

    override fun onDestroyView() {
        dismissDialogs()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are parsed before the ViewModel is created, and initData runs last because its
        // default observeViewModel reads mViewModel.
        onArgumentsParsed(arguments)
        initViewModel(view)
        initData()
    }

    abstract fun createViewBinding(): ViewBinding

    protected val viewBinding: VB by lazy {
        createViewBinding() as VB
    }

    override val mContext: Context
        get() = getContext2()

    fun getContext2(): Context {
        // requireContext throws IllegalStateException when the fragment is not attached, so
        // mContext and the toast, loading and dialog helpers must be called while the fragment is
        // attached.
        return requireContext()
    }

    override fun showTipsDialog(
        title: String,
        tips: String,
        negative: String,
        positive: String,
        negativeAction: () -> Boolean,
        positiveAction: () -> Boolean,
    ): Dialog {
       return FamilyDialogUtils.showBooleanConfirmAndCancelDialog(
            getContext2(),
            title,
            tips,
            positive,
            negative,
            object : BooleanConfirmAndCancelListener {
                // Each callback passes the caller's Boolean result unchanged back to the dialog
                // listener.
                override fun onCancel(any: Any?): Boolean {
                    return negativeAction()
                }

                override fun onConfirm(any: Any?): Boolean {
                    return positiveAction()
                }
            }
        ).also {
            // Records the dialog so that dismissDialogs can close it in onDestroyView.
            dialogs.add(WeakReference(it))
        }
    }

    private fun handleToastData(data: ToastData?) {
        data?.let {
            showToast(it.message, it.status)
        }
    }

    private fun handleLoadingData(data: LoadingData?) {
        data?.let {
            // Null data is ignored; show true displays the loader with loadingTips, which may be
            // null, and false hides it.
            if (it.show) {
                showLoading(it.loadingTips)
            } else {
                hideLoading()
            }
        }
    }
}
