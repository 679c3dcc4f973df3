/*
 * Base fragment that inflates the layout from getLayoutResId. In onViewCreated it marks the view
 * attached, passes the arguments to onHandleArguments, calls initView with the root, and then
 * calls initData, which creates the presenter. The viewAttached flag answers isViewAttached.
 * onDestroyView sets the flag to false before it destroys the presenter, so a ProxyViewT that
 * wraps this fragment stops forwarding calls from then on.
 */
package com.calverex.fitment.free.ui.base

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calverex.smart.android.mvp.presenter.BasePresenter
import com.calverex.stencil.base.fragment.BaseFragment

abstract class HBaseFragment<T : BasePresenter?> : BaseFragment(),BaseView {

    @SuppressLint("ThingCheckDestroy")
    private var presenter: T? = null
    private var viewAttached = true

    override fun getFragmentTag(): String {
        return javaClass.name
    }

    protected open fun getPresenter() = presenter
    protected fun getBasePresenter() = presenter
    open fun createPresenter(): T? = null
    abstract fun getLayoutResId(): Int

    override fun isViewAttached(): Boolean = viewAttached

    open fun onHandleArguments(bundle: Bundle?) {

    }

    open fun initView(contentView: View) {

    }

    /**
     * need to call super.initData()
     */
    open fun initData() {
        presenter = createPresenter()
    }

    open fun onPreCreateView() {

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        onPreCreateView()
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        val rootView = LayoutInflater.from(context)
            .inflate(getLayoutResId(), container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag is set back to true here because a fragment can recreate its view after
        // onDestroyView has cleared it.
        viewAttached = true
        onHandleArguments(arguments)
        initView(view)
        initData()
    }

    override fun onDestroyView() {
        viewAttached = false
        super.onDestroyView()
        presenter?.onDestroy()
    }
}
