/*
 * Base fragment that inflates a layout chosen by the subclass and manages an optional presenter.
 * In onViewCreated it runs readArguments, initViews and then initData. initData destroys any
 * existing presenter and builds a new one through createPresenter, which returns null by default.
 * The presenter is destroyed in onDestroy, and the view cache is cleared in onDestroyView.
 */
package com.calverex.smart.sassactivator.accesscontrol.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.calverex.smart.android.mvp.presenter.BasePresenter
import com.calverex.stencil.base.fragment.BaseFragment

abstract class HBaseFragment<T : BasePresenter>: BaseFragment()  {

    @LayoutRes
    abstract fun getLayoutResId(): Int

    private var presenter : T? = null

    open fun createPresenter() : T? {
        return null
    }
    override fun getLogTag(): String {
        return javaClass.name
    }

    protected fun getPresenter() : T? = presenter

    open fun initData() {
        // Destroying the old presenter first means that recreating the view does not leave two
        // presenters alive.
        presenter?.onDestroy()
        presenter = createPresenter()
    }

    open fun readArguments(bundle: Bundle?){}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        beforeCreateView()
        val inflate =
            LayoutInflater.from(context)
                .inflate(
                    getLayoutResId(),
                    container,
                    false
                )
        return inflate
    }

    open fun beforeCreateView() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readArguments(arguments)
        initViews(view)
        initData()
    }

    open fun initViews(contentView: View) {}

    override fun onDestroy() {
        super.onDestroy()
        // Tied to onDestroy rather than onDestroyView, so a presenter recreated by initData stays
        // active until the fragment itself is destroyed.
        presenter?.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * 视图缓存
     */
    open val viewCache : MutableMap<Int, View> = mutableMapOf()

    open fun clearViewCache(){
        viewCache.clear()
    }

}
