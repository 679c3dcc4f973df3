/*
 * Shows a four-column grid of products from the view model and opens the QR code activation screen
 * for the tapped product. When the view is created, it reads the task ID, namespace and gid from
 * the arguments. It then builds the RecyclerView with this fragment as the item click listener and
 * starts observing the product list. While the request runs it shows a loading indicator. On
 * success it replaces the adapter's items, and on failure it hides the loading and shows the
 * reason as a toast. A tap reads the product's productId and passes it, with the stored arguments,
 * to AccessControlQRCodeActivity.
 */
package com.calverex.smart.sassactivator.accesscontrol.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calverex.smart.sassactivator.accesscontrol.R
import com.calverex.smart.sassactivator.accesscontrol.adapter.AccessControlDeviceListAdapter
import com.calverex.smart.sassactivator.accesscontrol.base.RecycleGridDivider
import com.calverex.smart.sassactivator.accesscontrol.ui.activity.AccessControlQRCodeActivity
import com.calverex.smart.sassactivator.accesscontrol.viewmodle.AccessControlDeviceListModle
import com.calverex.stencil.base.fragment.BaseFragment
import com.calverex.smart.uispecs.component.ProgressUtils
import com.calverex.smart.uispecs.component.toast.ThingToast

class AccessControlDeviceListFragment : BaseFragment(), AccessControlDeviceListAdapter.OnItemClickListener {

    companion object {
        fun newInstance(bundle: Bundle?): AccessControlDeviceListFragment {
            val fragment = AccessControlDeviceListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var taskId : String

    private lateinit var namespace : String

    private var gid : Long = -1L

    private val viewModelLazy by viewModels<AccessControlDeviceListModle>()

    private val adapterLazy by lazy {
        AccessControlDeviceListAdapter(arrayListOf())
    }

    private fun readArguments(bundle: Bundle?) {
        taskId = bundle?.getString("BUNDLE_KEY_TASK_ID", "").toString()
        namespace = bundle?.getString("BUNDLE_KEY_NAMESPACE", "").toString()
        // The default of -1L matches the field's initial value, so a missing gid key leaves it
        // unchanged.
        gid = bundle?.getLong("BUNDLE_KEY_GID", -1L)!!
    }


    private fun initData() {
        // Observing with viewLifecycleOwner ties the subscription to the view, so the callbacks
        // stop once the view is destroyed.
        viewModel.getVisibleProductList().observe(viewLifecycleOwner) {
            it.handle ( {
                //请求中 显示loading
                ProgressUtils.showLoading(requireContext())
            }, {list ->
                //请求成功 隐藏loading
                ProgressUtils.hideLoading()
                // A null list leaves the previous items on screen; a non-null list replaces them
                // all, and the whole grid is redrawn.
                list?.let {
                    adapter.data?.clear()
                    adapter.data?.addAll(list)
                    adapter.notifyDataSetChanged()
                }
            }, {_, reason ->
                //失败
                ProgressUtils.hideLoading()
                ThingToast.show(requireContext(), reason)
            })
        }
    }

    private fun initView(view: View) {
        val recyclerView = view.findViewById<RecyclerView>(R.id.n)
        val layoutManager = GridLayoutManager(requireContext(), 4)
        recyclerView.layoutManager = layoutManager
        // Clicks go to onItemClick below, because this fragment implements the adapter's listener
        // interface.
        adapter.onItemClickListener = this
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(RecycleGridDivider(requireContext()))
    }

    /**
     * The adapter is built on first access, which happens in initView, so the same instance is
     * reused across view recreations.
     */
    private val adapter : AccessControlDeviceListAdapter
    get() = adapterLazy

    private val viewModel : AccessControlDeviceListModle
    get() = viewModelLazy

    override fun onItemClick(adapter: AccessControlDeviceListAdapter?, view: View?, position: Int) {
        val productBean = adapter?.data?.get(position)
        val productId = productBean?.productId
        // Products without a productId are ignored, and no screen opens.
        productId?.let {
            openQrCodeActivity(productId)
        }
    }

    private fun openQrCodeActivity(productId: String) {
        // This needs taskId and namespace, which readArguments sets in onViewCreated before any
        // click can happen.
        AccessControlQRCodeActivity.startWithNewApi(
            requireContext(),
            1,
            taskId,
            productId,
            namespace,
            "NEW_API",
            gid
        )
    }

    override fun getLogTag(): String {
        return "AccessControlDeviceListFragment"

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val inflate =
            LayoutInflater.from(context)
                .inflate(
                    R.layout.n,
                    container,
                    false
                )
        return inflate
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Empties the cache so that it keeps no views from the destroyed layout.
        clearViewCache()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are read first because the click handler and the QR screen depend on them.
        readArguments(arguments)
        initView(view)
        initData()
    }


    /**
     * 视图缓存
     */
    val viewCache : MutableMap<Int, View> = mutableMapOf()


    fun clearViewCache(){
        viewCache.clear()
    }

}
