/*
 * One page of the area picker, listing the children of a single parent area. Page 0 loads as soon
 * as its view exists. Every other page waits for an AreaEvent carrying its own index, which is
 * posted on the event bus when a row with hasMore is clicked on the page before. Each click is
 * also forwarded to the selection listener, and an empty result ends the selection. Loading goes
 * through an AreaDialogPresenter that is given this fragment as its AreaDialogView.
 */
package com.calverex.fitment.free.ui.widget.area

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.calverex.fitment.free.ui.widget.area.bean.AreaEvent
import com.calverex.fitment.free.ui.widget.area.presenter.AreaDialogPresenter
import com.calverex.fitment.free.ui.widget.area.view.AreaDialogView
import com.calverex.fitment.outlet.R
import com.calverex.fitment.outlet.view.widget.area.bean.AreaBean
import com.calverex.smart.sdk.ThingSdk
import com.calverex.smart.utils.ToastUtil
import com.calverex.stencil.base.fragment.BaseFragment

import kotlin.jvm.JvmStatic

class AreaListFragment : BaseFragment() ,AreaDialogView{

    private var recyclerView : RecyclerView ?= null
    private var adapter: AreaRvAdapter ?= null
    private var selectionListener: IAreaSelectedListener ?= null
    private var finishListener: ILayoutInflaterFinishListener? = null
    /**
     * Level of this page, taken from the "index" argument. It stays -1 when that argument is
     * missing, and then the page never starts the initial load.
     */
    private var pageIndex = -1
    /**
     * Lazy because requireContext() throws before the fragment is attached; the first use comes
     * from onViewCreated or an event.
     */
    private val presenter : AreaDialogPresenter by lazy { AreaDialogPresenter(requireContext(), this) }


    override fun showAreaList(list: List<AreaBean>?) {
        // A null list is treated the same as an empty one.
        if (list.isNullOrEmpty()) {
            //当前地址位行政级别最低的
            selectionListener?.onSelectionFinished()
            return
        }
        adapter?.setItems(list)
    }

    override fun showToast(toastMessage: String) {
        ToastUtil.c(context, toastMessage)
    }

    override fun getFragmentTag(): String? {
        return AreaListFragment::class.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getInt("index")?.let { pageIndex = it }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.o, container, false)
        initView(root)
        return root
    }

    private fun initView(view: View) {
        recyclerView = view.findViewById(R.id.v)
        context?.let {
            recyclerView?.layoutManager = LinearLayoutManager(it)
        }
        context?.let { adapter = AreaRvAdapter(it) }
        adapter?.setOnItemClickListener(object : AreaRvAdapter.OnItemClickListener{
            override fun onItemClick(view: View?, position: Int, bean: AreaBean?) {
                // Example: clicking a row with locationId "12" and hasMore on page 0 posts
                // AreaEvent("12", 1), and only page 1 acts on it. The listener below is notified
                // even when the bean or its id is null.
                if (bean?.locationId != null) {
                    if (bean.hasMore) {
                        ThingSdk.getEventBus().post(AreaEvent(bean.locationId, pageIndex + 1))
                    }
                }
                selectionListener?.onItemSelected(bean, position)
            }
        })
        recyclerView?.adapter = adapter
    }

    override fun onDestroy() {
        super.onDestroy()
        ThingSdk.getEventBus().unregister(this)
    }

    fun onEventMainThread(event: AreaEvent) {
        // Every registered page receives every AreaEvent; this index check lets only the target
        // level load.
        if (event.pageIndex != pageIndex) {
            return
        }
        presenter.loadAreaList(event.parentId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registering here means a page hears events only once its view exists. The dialog's
        // offscreen limit keeps every level's view built.
        ThingSdk.getEventBus().register(this)
        // Fired before the first load starts; the dialog gives a listener to page 0 only.
        finishListener?.onLayoutInflated()
        if (pageIndex == 0) {
            // the first page loads the top-level areas
            presenter.loadAreaList("0")
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(index: Int): AreaListFragment {
            val fragment = AreaListFragment()
            val bundle = Bundle()
            bundle.putInt("index", index)
            fragment.arguments = bundle
            return fragment
        }
    }

    fun setSelectionListener(listener: IAreaSelectedListener) {
        selectionListener = listener
    }
    fun setFinishListener(listener: ILayoutInflaterFinishListener) {
        finishListener = listener
    }

}
