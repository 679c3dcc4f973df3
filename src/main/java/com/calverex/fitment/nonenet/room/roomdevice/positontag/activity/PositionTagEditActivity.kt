/*
 * Screen for editing the position tags of a room's devices. start() passes a record id and a room
 * id as extras. initData asks the view model to load devices, and devicesLiveData feeds them to
 * the adapter. Tapping the child view with id X opens a tag dialog. Confirming it sets the tags in
 * PositionTagManager, saves them through PositionTagDao, marks the house task record pending and
 * refreshes the list.
 */
package com.calverex.fitment.nonenet.room.roomdevice.positontag.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calverex.fitment.nonenet.R
import com.calverex.fitment.nonenet.databinding.ActivityLayoutPositionTagEditBinding
import com.calverex.fitment.nonenet.room.roomdevice.positontag.adapter.PositionTagAdapter
import com.calverex.fitment.nonenet.room.roomdevice.positontag.logic.PositionTagManager
import com.calverex.fitment.nonenet.room.roomdevice.positontag.viewmodel.PositionTagViewModel
import com.calverex.fitment.nonenet.utils.TagEditDialogUtil
import com.calverex.fitment.sdk.api.nonenet.bean.FDeviceBean
import com.calverex.fitment.sdk.api.positiontag.IQueryResult
import com.calverex.fitment.sdk.api.positiontag.PositionTagDao
import com.calverex.fitment.sdk.base.persistence.HouseTaskStatusDao
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.fitment.ui.base.activity.FBaseActivity
import com.calverex.smart.fitment.ui.base.adapter.BaseQuickAdapter
import com.calverex.smart.fitment.ui.base.adapter.listener.OnItemChildClickListener
import com.calverex.smart.theme.ThingTheme
import com.calverex.smart.uispecs.component.toolbar.ToolbarIcon
import com.calverex.smart.utils.CommonUtil

/**
 * @see [com.calverex.fitment.nonenet.databinding.ActivityLayoutPositionTagEditBinding]
 * @see [com.calverex.fitment.nonenet.room.roomdevice.positontag.viewmodel.PositionTagViewModel]
 *
 * **/
class PositionTagEditActivity :
    FBaseActivity<PositionTagViewModel, ActivityLayoutPositionTagEditBinding>() {

    companion object {
        /**
         * start PositionTagEditActivity
         *
         * @param context context
         * @param roomId roomId
         */
        @JvmStatic
        fun start(
            context: Context,
            recordId: String,
            roomId: String,
        ) {
            // Both ids travel as string extras under these literal keys, so whatever reads them
            // back must use the same strings.
            val intent = Intent(context, PositionTagEditActivity::class.java)
            val bundle = Bundle()
            bundle.putString("BUNDLE_KEY_RECORD_ID", recordId)
            bundle.putString("BUNDLE_KEY_ROOM_ID", roomId)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    /**
     * The adapter is built on first access, so the child-click listener is attached exactly once.
     * The listener reacts only to the view with id X.
     */
    private val adapterLazy = lazy {
        val adapter = PositionTagAdapter()
        adapter.q(
            R.id.X
        )
        adapter.v0(object : OnItemChildClickListener {
            override fun a(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The cast throws if the item at this position is not an FDeviceBean.
                val fDevice = adapter.U(position) as FDeviceBean
                // Clicks on any other child view of the row are ignored.
                if (view.id == R.id.X) {
                    editPositionTag(fDevice)
                }
            }

        })
        adapter
    }

    // 位置标签页adapter
    private val adapter by adapterLazy

    /**
     * 编辑位置标签
     */
    private fun editPositionTag(fDevice: FDeviceBean) {
        // The same devId is the dialog's positionId and the key under which PositionTagManager
        // stores the chosen tags.
        val devId = fDevice.devId
        // Inside actionConfirm, `it` is the confirmed tag selection. The in-memory tags are set
        // first, then the save and the pending mark are issued. notifyDataSetChanged is called
        // from the lambda itself, not from either callback.
        TagEditDialogUtil.showTagEditDialog(
            context = this,
            positionId = devId,
            actionConfirm = {
                PositionTagManager.setPositionTags(devId, it)
                PositionTagDao.getInstance().saveTags(
                    it,
                    object : IQueryResult<Boolean> {
                        override fun onSuccess(data: Boolean?) {
                            "updateAsync action onSuccess: $data"
                            // On success a fixed message is posted. On error the error text is
                            // posted only when it is non-null, so a null error shows nothing.
                            mModel.postShowMessage(getString(R.string.J1))
                        }

                        override fun onError(s: String?) {
                            "updateAsync action onError: $s"
                            // A null error string leaves the screen silent.
                            s?.let {
                                mModel.postShowMessage(s)
                            }
                        }
                    }
                )
                HouseTaskStatusDao.getInstance().markRecordPending(
                    mModel.recordId,
                    mModel.roomId,
                    object : IQueryResult<Boolean>,
                        com.calverex.fitment.sdk.base.IQueryResult<Boolean> {
                        // The pending mark uses the view model's recordId and roomId and runs
                        // whatever the save outcome. The object implements both IQueryResult
                        // interfaces, so it fits either callback type. Both outcomes are only
                        // logged.
                        override fun onSuccess(data: Boolean?) {
                            L.i(
                                "POSITION_PAGE_TAG",
                                "createOrUpdateStatusFalse onSuccess"
                            )
                        }

                        override fun onError(s: String?) {
                            L.i(
                                "POSITION_PAGE_TAG",
                                "createOrUpdateStatusFalse onError"
                            )
                        }
                    }
                )
                adapter.notifyDataSetChanged()
            },
            selectLimitMaxCall = {
                mModel.postShowMessage(getString(R.string.Q0))
            }
        )
    }

    override fun initData() {
        super.initData()
        // Loading only starts here; results reach the screen through devicesLiveData, which
        // initObserver watches.
        mModel.loadDevices()
    }

    override fun initToolbar() {
        super.initToolbar()
        hideTitleBarLine()
        setTitle(getString(R.string.R0))
        setToolBarColor(ThingTheme.getColor(this@PositionTagEditActivity, R.color.t))
        setDisplayLeftFirstIcon(ToolbarIcon.CLOSE) { onBackPressed() }
        // Both the close icon and the right text leave the screen the same way. Tags are already
        // saved at each dialog confirm, so nothing extra is stored on exit.
        setDisplayRightBlackText { onBackPressed() }.setText(getString(R.string.b))
    }

    override fun initObserver() {
        super.initObserver()
        // 房间设备数据监听
        mModel.devicesLiveData.observe(this) { data ->
            mBinding.contentLayout.visibility = View.GONE
            // contentLayout acts as the empty state. With 0 devices it becomes visible; with 3 it
            // stays gone. The adapter still receives the list, so an empty result also clears old
            // rows.
            if (data.isEmpty()) {
                mBinding.contentLayout.visibility = View.VISIBLE
            }
            adapter.s0(data)
        }
    }

    override fun initView() {
        super.initView()
        // 设置位置标签设备列表
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // 添加分割线
        val itemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        // The !! throws if the divider drawable cannot be resolved.
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.custom_rv_divider)!!)
        mBinding.recyclerView.addItemDecoration(itemDecoration)
        mBinding.recyclerView.adapter = adapter
        // The empty-state layout starts hidden and only appears once the observer receives an
        // empty list.
        mBinding.contentLayout.visibility = View.GONE
    }

    override fun initSystemBar() {
        super.initSystemBar()
        CommonUtil.setStatusBarColor(
            this@PositionTagEditActivity,
            ThingTheme.b1
        )
    }

    override fun createViewBinding(): ActivityLayoutPositionTagEditBinding {
        return ActivityLayoutPositionTagEditBinding.inflate(layoutInflater)
    }

}
