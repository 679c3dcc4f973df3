/*
 * Shows the location access modes of one device as a list of checkbox rows and reports on back
 * press whether the mode changed. onCreate builds the presenter, then binds the RecyclerView to a
 * single checkbox delegate. Each onResume reads the device id, records the starting mode once and
 * asks the presenter for menus. The presenter answers through onMenusLoaded, which rebuilds the
 * rows. Picking a different row writes a per-device preference and requests the menus again, so
 * the rows are redrawn the same way. The presenter has to exist before initView runs, because the
 * delegate's listener and updateMenus dereference it with !!.
 */
package com.calverex.smart.location.ui

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calverex.smart.android.base.utils.PreferencesUtil
import com.calverex.smart.location.plug.CheckBoxTextBean
import com.calverex.smart.location.plug.CheckBoxTextUIDelegate
import com.calverex.smart.location.plug.OnCheckBoxChangedListener
import com.calverex.smart.location.presenter.LocationAccessPresenter
import com.calverex.smart.uispec.list.bean.IUIItemBean
import com.calverex.smart.uispec.list.delegate.BaseUIDelegate
import com.calverex.smart.uispec.list.manager.RecyclerViewManager
import com.calverex.stencil.base.activity.BaseActivity
import com.calverex.stencil.bean.MenuBean

class LocationAccessSettingsActivity : BaseActivity(), ILocationAccessView {
    private var recyclerView: RecyclerView? = null
    private var recyclerViewManager: RecyclerViewManager? = null
    private var presenter: LocationAccessPresenter? = null

    // Location mode read when the page is shown, compared again on back press
    private var originalMode = 0
    /**
     * Set once the starting mode has been recorded, so that later onResume calls keep the first
     * value.
     */
    private var originalModeRead = false
    private val pageName = "LocationAccessSettingsActivity"
    private val menuBeans: MutableList<MenuBean> = ArrayList()
    private val items: MutableList<IUIItemBean> = ArrayList()
    private var delegates: MutableList<BaseUIDelegate<*, *>> = ArrayList()
    /**
     * Replaced with the intent extra, or with the fallback id, on every initData before menus are
     * requested.
     */
    private var devId: String? = ""

    /**
     * Builds one CheckBoxTextBean for each non-null menu whose tag is non-empty. The current mode
     * decides which row is checked: with mode 1, only the row whose switchMode is 1 is set
     * checked. Any mode other than 0 or 1 leaves every row unchanged. When no row qualifies, the
     * adapter is not updated and it keeps its previous rows.
     */
    private fun updateMenus(menus: ArrayList<MenuBean>?) {
        menuBeans.clear()
        items.clear()
        if (menus != null && !menus.isEmpty()) {
            menuBeans.addAll(menus)
            for (menuBean in menus) {
                val tag: CharSequence? = menuBean?.tag
                if (!tag.isNullOrEmpty() && menuBean != null) {
                    val checkBoxTextBean = CheckBoxTextBean()
                    checkBoxTextBean.setTitle(menuBean.title)
                    val switchMode = menuBean.switchMode
                    checkBoxTextBean.setSwitchMode(switchMode)

                    // The mode is read again for every menu through the presenter, which must
                    // already have been created by initPresenter.
                    val currentMode = presenter!!.getLocationMode(this.devId)
                    when (currentMode) {
                        0 -> checkBoxTextBean.setChecked(switchMode == 0)
                        1 -> checkBoxTextBean.setChecked(switchMode == 1)
                    }
                    items.add(checkBoxTextBean)
                }
            }
        }
        if (items.size > 0) {
            showItems(this.items)
        }
    }

    /**
     * Each call throws away the old delegate list and builds a new one.
     */
    private fun getDelegates(): List<BaseUIDelegate<*, *>> {
        initDelegate()
        return delegates
    }

    private fun initTitleBar() {
        setDisplayHomeAsUpEnabled()
        setTitle(getString(R.string.location_access_settings))
    }

    private fun showItems(list: List<IUIItemBean>) {
        this.recyclerViewManager!!.updateData(list)
    }

    /**
     * Runs on every onResume. originalMode is read only on the first call, and menus are
     * requested again each time the page returns to the foreground.
     */
    private fun initData() {
        // When the intent carries no dev_id, a fixed device id is used instead.
        var extraDevId = intent.getStringExtra("dev_id")
        if (extraDevId == null) {
            extraDevId = "HLM-TEST-DEVID-1234567890"
        }
        this.devId = extraDevId

        val presenter = this.presenter
        if (!this.originalModeRead) {
            this.originalMode = presenter?.getLocationMode(this.devId) ?: 0
            this.originalModeRead = true
        }
        this.presenter?.requestMenus()
    }

    /**
     * The listener acts only when the selected row's switchMode differs from the presenter's
     * current mode. It then stores "true" for switchMode 1 and "false" for any other value, under
     * "location-dimensionKey-" plus devId, and requests the menus again. For example, with mode 0
     * and the row whose switchMode is 1 picked, the key gets "true".
     */
    private fun initDelegate() {
        this.delegates = ArrayList()
        val checkBoxTextUIDelegate = CheckBoxTextUIDelegate(this)
        checkBoxTextUIDelegate.setOnCheckBoxChangedListener(object : OnCheckBoxChangedListener {
            override fun onCheckBoxChanged(selectedBean: CheckBoxTextBean) {
                val oldMode = presenter!!.getLocationMode(devId)
                if (oldMode != selectedBean.getSwitchMode()) {
                    StringBuilder().append("select mode: ").append(selectedBean.getSwitchMode())
                        .append(", old mode: ").append(oldMode)
                    runOnUiThread {
                        val key = "location-dimensionKey-" + devId
                        if (selectedBean.getSwitchMode() == 1) {
                            PreferencesUtil.set(key, "true")
                        } else {
                            PreferencesUtil.set(key, "false")
                        }
                        presenter!!.requestMenus()
                    }
                }
            }
        })
        this.delegates.add(checkBoxTextUIDelegate)
    }

    private fun initPresenter() {
        if (this.presenter == null) {
            this.presenter = LocationAccessPresenter(this, this)
        }
    }

    private fun initView() {
        this.recyclerView = findViewById(R.id.recycler_view)
        this.recyclerViewManager = RecyclerViewManager()
        this.recyclerViewManager!!.bindRecyclerView(this.recyclerView, getDelegates(), LinearLayoutManager(this))
    }

    override fun onMenusLoaded(menus: ArrayList<MenuBean>?) {
        updateMenus(menus)
    }

    override fun getPageName(): String {
        return this.pageName
    }

    /**
     * Compares the mode against the value read when the page was first opened.
     */
    override fun onBackPressed() {
        // A missing presenter gives a null mode, which counts as a change and returns RESULT_OK.
        val mode: Int? = this.presenter?.getLocationMode(this.devId)
        if (mode == null || this.originalMode != mode) {
            val intent = Intent()
            intent.action = "LOCATION_ACCESS_SETTINGS_CHANGED"
            // setResult must run before super.onBackPressed finishes the activity, or the caller
            // never sees it.
            setResult(RESULT_OK, intent)
        } else {
            setResult(RESULT_CANCELED)
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_location_access_settings)
        initToolbar()
        hideTitleBarLine()
        // The presenter is created before initView, because the delegates and later menu updates
        // rely on it.
        initPresenter()
        initTitleBar()
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lets the presenter release its resources after the activity is torn down.
        this.presenter?.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        initData()
    }
}
