/*
 * Base page for a running activation. initData asks the presenter to start the run, and the
 * IActivatorView callbacks write the status line and the remaining-time text through a cache of
 * views looked up by id.
 */
package com.calverex.smart.sassactivator.accesscontrol.ui.fragment.base

import android.view.View
import android.widget.TextView
import com.calverex.smart.sassactivator.accesscontrol.R
import com.calverex.smart.sassactivator.accesscontrol.ui.contract.presenter.base.BaseActivatorPresenter
import com.calverex.smart.sassactivator.accesscontrol.ui.contract.view.IActivatorView
import com.calverex.smart.sassactivator.accesscontrol.ui.fragment.HBaseFragment

/**
 * The page of a running activation: a status line and the seconds left. The presenter starts the
 * run (retryActivator) once it is made.
 */
abstract class BaseActivatorPageFragment<T : BaseActivatorPresenter> : HBaseFragment<T>(), IActivatorView {

    override fun getLayoutResId(): Int = R.layout.sass_fragment_activator_page

    open fun isTitleBarShown(): Boolean = true

    open fun isBackButtonShown(): Boolean = true

    /**
     * Each id is looked up once and kept in viewCache; when the view is not found or the fragment
     * has no view, null is returned without caching, so a later call tries again.
     */
    open fun findViewCached(id: Int): View? {
        viewCache[id]?.let { return it }
        val found = view?.findViewById<View>(id) ?: return null
        viewCache[id] = found
        return found
    }

    override fun initData() {
        super.initData()
        // If getPresenter returns null, no run starts and the page shows nothing new.
        getPresenter()?.retryActivator()
    }

    private fun setStatus(text: String) {
        (findViewCached(R.id.sass_activator_status) as? TextView)?.text = text
    }

    override fun onActivatorStart() {
        setStatus(getString(R.string.sass_activator_device_found))
    }

    override fun onActivatorSuccess() {
        setStatus(getString(R.string.sass_activator_success))
    }

    /**
     * The number is written exactly as given, with no unit or formatting.
     */
    override fun updateProgress(timeDelay: Long) {
        (findViewCached(R.id.sass_activator_progress) as? TextView)?.text = timeDelay.toString()
    }

    override fun hideProgress() {
        // Once hidden, the progress text stays hidden for the rest of this page, since no callback
        // here shows it again.
        findViewCached(R.id.sass_activator_progress)?.visibility = View.GONE
    }

    override fun showErrorDialog(stage: Int) {
        setStatus(getString(R.string.sass_activator_failure))
    }
}
