/*
 * A dialog anchored to the bottom of the screen that picks an area one level per page, then
 * reports the joined names and ids. It builds one AreaListFragment per level in a pager and
 * registers itself as each page's selection listener. Each pick is stored in selectedBeans under
 * its page index, and then the pager either advances or the selection ends. On finish, names are
 * joined with "/" and ids with ",", passed to the block from setAddressCallback, and the dialog
 * dismisses. Build it through newInstance, because onCreate reads the page count from the
 * arguments that newInstance sets.
 */
package com.calverex.fitment.free.ui.widget.area

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.DialogFragment

import com.calverex.fitment.outlet.R
import com.calverex.fitment.outlet.view.widget.area.AreaPagerTab
import com.calverex.fitment.outlet.view.widget.area.bean.AreaBean
import com.calverex.smart.uispecs.component.NoScrollViewPager
import com.calverex.smart.uispecs.component.util.Utils

import kotlin.jvm.JvmStatic

class AreaDialogFragment : DialogFragment(),
    AreaPagerTab.OnItemTabClickListener,
    IAreaSelectedListener {

    private var areaTab: AreaPagerTab? = null
    private var contentLayout : FrameLayout? = null
    private var viewPager: NoScrollViewPager? = null
    /**
     * Read from the "size" argument in onCreate. It stays 0 when that argument is missing, and
     * then no pages are built.
     */
    private var pageCount = 0 // 地区选择级数
    private var pagerAdapter : AreaFragmentPagerAdapter ?= null
    private var selectionListener : IAreaSelectedListener?= null
    private var layoutInflaterFinishListener : ILayoutInflaterFinishListener?= null
    /**
     * 地址变化回调
     * @return 地址
     * @return 地址id
     */
    private var addressCallback : ((String, String)->Unit)?= null
    /**
     * Page index of the latest pick. -1 means nothing has been picked since the dialog last
     * closed, and it makes the next onItemSelected discard old selections.
     */
    private var currentTabIndex = -1
    private val fragments = ArrayList<AreaListFragment>()
    /**
     * Picks keyed by page index. LinkedHashMap keeps the order in which each key was first put,
     * and onSelectionFinished joins the levels in that order.
     */
    private val selectedBeans = LinkedHashMap<Int, AreaBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getInt("size")?.let {
            pageCount = it
        }
        setStyle(DialogFragment.STYLE_NORMAL, R.style.a)
    }

    companion object {
        @JvmStatic
        fun newInstance(size: Int): AreaDialogFragment {
            val fragment = AreaDialogFragment()
            val bundle = Bundle()
            bundle.putInt("size", size)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root =  inflater.inflate(R.layout.p, container, false)
        root.setBackgroundResource(R.drawable.shape_dialog_select_address_bg)
        initView(root)
        return root
    }

    private fun initView(view: View) {
        areaTab = view.findViewById(R.id.r)
        contentLayout = view.findViewById(R.id.f)
        viewPager = view.findViewById(R.id.c0)
        setupViewPager()
    }

    /**
     * The adapter is only created when a context is attached; without one, pages are still built
     * but the pager gets a null adapter.
     */
    private fun setupViewPager() {
        context?.let {
            pagerAdapter = AreaFragmentPagerAdapter(childFragmentManager, it)
        }
        setupPages(pageCount)

        // Keeping pageCount pages off-screen keeps every level's view alive. Each page therefore
        // stays registered on the event bus and can receive the AreaEvent that loads its list.
        viewPager?.offscreenPageLimit = pageCount

        viewPager?.let {
            it.adapter = pagerAdapter
            areaTab?.setViewPager(it)
            areaTab?.setIndicatorMode(2)
            areaTab?.setOnItemTabClickListener(this@AreaDialogFragment)
            it.currentItem = 0
        }
    }

    private fun setupPages(count: Int) {
        fragments.clear()
        for (i in 0 until count) {

            val fragment = AreaListFragment.newInstance(i)
            fragment.setSelectionListener(this)
            fragments.add(fragment)
            // Only the first page reports inflation. The anonymous listener reads
            // layoutInflaterFinishListener when it fires, so a value assigned after setup is still
            // used.
            if (i == 0) {
                fragment.setFinishListener(object :ILayoutInflaterFinishListener{
                    override fun onLayoutInflated() {
                        this@AreaDialogFragment.layoutInflaterFinishListener?.onLayoutInflated()
                    }
                })
            }
        }

        pagerAdapter?.apply {
            this.setFragments(fragments)
            notifyDataSetChanged()
        }

    }

    /**
     * Example: picks {0: name "A", id "1"; 1: name "B", id "12"} give "A/B" and "1,12". index
     * counts entries so that no separator follows the last one.
     */
    override fun onSelectionFinished() {
        var builder = StringBuilder()
        var addressIds = StringBuilder()
        var index = 0
        selectedBeans.values.forEach {
            index++
            builder.append(it.locationName)
            addressIds.append(it.locationId)
            if (index < selectedBeans.size) {
                builder.append("/")
                addressIds.append(",")
            }
        }
        addressCallback?.invoke(builder.toString(),addressIds.toString())
        dismiss()
    }

    override fun onItemSelected(bean: AreaBean?, position: Int) {
        bean ?: return
        var curIndex = viewPager?.currentItem ?: return
        // A pick made after the dialog closed starts a new session, so levels kept from the
        // previous one are dropped.
        if (currentTabIndex == -1) {
            selectedBeans.clear()
        }
        currentTabIndex = curIndex
        // Re-picking on a page replaces that page's entry. Entries for later pages stay until
        // onItemTabClick removes them.
        selectedBeans.put(curIndex, bean)
        // Advances only when a later page exists and the area has children. With pageCount 3, a
        // pick on page 2, or any pick with hasMore false, finishes instead.
        if (pageCount > 0 && currentTabIndex < pageCount - 1 && bean.hasMore) {
            areaTab?.showTab(curIndex + 1)
            viewPager?.setCurrentItem(curIndex + 1, true)
            // Forwarded to this dialog's own selectionListener, if one is set, only when the pager
            // advances; a finishing pick is not forwarded.
            selectionListener?.onItemSelected(bean, position)
            return
        }

        onSelectionFinished()
    }

    /**
     * Resets the session marker before closing; onDismiss does the same for closes that do not go
     * through this method.
     */
    override fun dismiss() {
        currentTabIndex = -1
        super.dismiss()
    }

    fun getLayoutInflaterFinishListener(): ILayoutInflaterFinishListener? { return layoutInflaterFinishListener }

    override fun onItemTabClick(position: Int) {
        // Tabs beyond the latest pick are ignored. Example: with currentTabIndex 2, clicking tab 1
        // removes keys 1 and 2 and keeps 0, and currentTabIndex itself is left unchanged.
        if (position > currentTabIndex) return
        // drop the selections of the clicked tab and all later tabs
        val iterator = selectedBeans.entries.iterator()
        while (iterator.hasNext()) {
            if (iterator.next().key >= position) {
                iterator.remove()
            }
        }
    }

    fun setAddressCallback(block: (String, String) -> Unit) {
        addressCallback = block
    }

    /**
     * Also runs when the dialog is cancelled without dismiss() being called, so the next opening
     * starts a fresh session on the first page.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        currentTabIndex = -1
        viewPager?.setCurrentItem(0)
    }

    /**
     * Window attributes are applied on every resume: full width, half of Utils.d for the current
     * context as height, bottom gravity and the spec window animation style.
     */
    override fun onResume() {
        val attributes = dialog?.window?.attributes
        attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        context?.let {
            attributes?.height = Utils.d(it)/2
        }
        dialog?.window?.attributes = attributes
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.window?.setWindowAnimations(com.calverex.smart.uispecs.R.style.f)
        super.onResume()
    }

}
