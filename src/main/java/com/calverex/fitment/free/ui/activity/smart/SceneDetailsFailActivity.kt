/*
 * Shows a list of failure entries, with the screen built through HBaseActivity hooks:
 * createViewBinding supplies the layout, initView sets up the toolbar, initData attaches the
 * RecyclerView and createPresenter supplies the presenter. The adapter is created lazily, so
 * initData and any later getAdapter caller share one instance. The status bar and the toolbar's
 * parent both use R.color.r, and the status bar icon mode follows whether that color is dark.
 */
package com.calverex.fitment.free.ui.activity.smart

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.calverex.fitment.free.R
import com.calverex.fitment.free.databinding.FitmentActivitySceneDetailsFailLayoutBinding
import com.calverex.fitment.free.ui.adapter.SceneDetailsFailAdapter
import com.calverex.fitment.free.ui.contract.SceneDetailsFailContract
import com.calverex.fitment.free.ui.contract.presenter.SceneDetailsFailPresenter
import com.calverex.smart.base.utils.ThingBarUtils
import com.calverex.smart.fitment.ui.base.activity.HBaseActivity
import com.calverex.smart.theme.ThingTheme

class SceneDetailsFailActivity : HBaseActivity<SceneDetailsFailContract.ISceneDetailsFailPresenter, FitmentActivitySceneDetailsFailLayoutBinding>(), SceneDetailsFailContract.ISceneDetailsFailView {

    /**
     * The adapter is built on the first getAdapter call, and every later call returns that same
     * instance, so data given to getAdapter() reaches the list bound in initData.
     */
    private val adapterLazy: Lazy<SceneDetailsFailAdapter> = lazy { SceneDetailsFailAdapter(this, null) }

    override fun createViewBinding(): ViewBinding {
        return FitmentActivitySceneDetailsFailLayoutBinding.inflate(
            layoutInflater)
    }

    override fun finishActivity() {
        super.finishActivity()
    }

    override fun initView() {
        super.initView()
        (mToolBar.parent as ViewGroup).setBackgroundColor(resources.getColor(R.color.r))
        setToolBarColor(resources.getColor(R.color.F))
        // The left icon acts as a back button.
        setDisplayLeftFirstIcon {
            onBackPressed()
        }.setImageResource(R.drawable.fitment_toolbar_left)

        setTitle("Failure details ")
    }

    fun getAdapter() = adapterLazy.value

    override fun initData() {
        super.initData()
        getBinding().apply {
            failList.layoutManager = LinearLayoutManager(this@SceneDetailsFailActivity)
            failList.adapter = getAdapter()
        }
    }

    override fun initSystemBarColor() {
        // Light status bar mode is requested only when R.color.r is not a dark color.
        val isLightColor = !ThingTheme.isDarkColor(ContextCompat.getColor(this, R.color.r))
        ThingBarUtils.setStatusBarLightMode(this, isLightColor)
        ThingBarUtils.setStatusBarColor(this,
                ContextCompat.getColor(this, R.color.r), true)
    }

    override fun createPresenter(): SceneDetailsFailPresenter? {
        // Reuses the presenter the base already holds, otherwise creates one bound to this view;
        // the cast throws if the held presenter is of another type.
        return if (getPresenter() != null) {
            getPresenter() as SceneDetailsFailPresenter
        } else SceneDetailsFailPresenter(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Presenter cleanup runs after the base's onDestroy, and the safe call skips it when no
        // presenter is held.
        getPresenter()?.onDestroy()
    }

    companion object

}
