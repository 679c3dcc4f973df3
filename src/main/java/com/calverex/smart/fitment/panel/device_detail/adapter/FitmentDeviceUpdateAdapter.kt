/*
 * Shows a device's firmware update rows in a RecyclerView and runs local (LAN) firmware upgrades
 * from them. Callers fill the adapter through setData, which also supplies the OTA check view
 * model used for listeners, MCU support and upgrade files. onBindViewHolder sends each row to a
 * normal, up-to-date or error binder. A tap on the upgrade button leads through startUpgrade and
 * startOta to the OTA listener callbacks, which refresh the row. One upgradeStatus field is shared
 * by every row: 0 before anything happens, 1 while upgrading, 2 after success, 3 after failure or
 * a check error.
 */
package com.calverex.smart.fitment.panel.device_detail.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.calverex.fitment.sdk.api.nonenet.bean.FirmwareVersionBean
import com.calverex.fitment.sdk.api.nonenet.bean.GwUpgradeStatusBean
import com.calverex.fitment.sdk.api.nonenet.listener.ILanFirmwareOtaListener
import com.calverex.fitment.sdk.nonenet.manager.FitmentManager
import com.calverex.fitment.sdk.nonenet.manager.LocalDeviceManager
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.fitment.device_detail.R
import com.calverex.smart.fitment.device_detail.databinding.ItemFitmentDeviceUpdateLayoutBinding
import com.calverex.smart.fitment.panel.device_detail.bean.FitmentDeviceUpdateBean
import com.calverex.smart.fitment.panel.device_detail.cell.ota.FitmentNonenetOtaCheckVM
import com.calverex.smart.fitment.panel.device_detail.cell.ota.MMKVTool
import com.calverex.smart.fitment.panel.device_detail.cell.ota.UpgradeUtil
import com.calverex.smart.uispecs.component.toast.ThingToast
import com.calverex.smart.utils.DialogUtil
import java.io.File
import kotlin.math.abs

/**
 * devId is the real device id. It is compared with the bean's updateCid to see whether this device
 * started a running upgrade, and it is used to look up the mesh and clear the cached version.
 */
class FitmentDeviceUpdateAdapter(private val activity: Activity, private val devId: String) :
    RecyclerView.Adapter<FitmentDeviceUpdateAdapter.ViewHolder>() {

    /**
     * This is a single status for the whole list, not one per row. It is written by click
     * handling, OTA callbacks and bindErrorCase, and read by bindProgress and the click guard. So
     * one row's failure changes how every new-version row draws its progress area.
     */
    private var upgradeStatus: Int = 0
    private val TAG = "FitmentDeviceUpdateAdapter"
    private val layoutInflater by lazy { LayoutInflater.from(activity) }
    /**
     * This can be null. In that case no LAN OTA listener is attached, getUpgradeFile yields null
     * so the missing-file dialog shows, and hasMcu is null so type "9" rows fall into the
     * MCU-unsupported error.
     */
    private var fitmentOtaCheckVM: FitmentNonenetOtaCheckVM? = null
    /**
     * The adapter owns this copy. setData replaces its contents, and refreshItem finds beans in it
     * by indexOf, so equality decides which row is treated as updated.
     */
    private val items = mutableListOf<FitmentDeviceUpdateBean>()
    private var currentBean: FitmentDeviceUpdateBean? = null

    companion object

    class ViewHolder(val item: ItemFitmentDeviceUpdateLayoutBinding) :
        RecyclerView.ViewHolder(item.root)

    /**
     * Replaces every row and the view model, then redraws the full list. upgradeStatus is not
     * reset here, so a failure or running upgrade carries over into the new data.
     */
    fun setData(
        list: List<FitmentDeviceUpdateBean>,
        fitmentOtaCheckVM: FitmentNonenetOtaCheckVM?,
    ) {
        this.fitmentOtaCheckVM = fitmentOtaCheckVM
        this.items.clear()
        this.items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Exposes the shared status code so the host screen can tell whether an upgrade is running
     * (1), succeeded (2) or failed (3).
     */
    fun getUpgradeStatus(): Int {
        return upgradeStatus
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // This guards against a stale position after the list is replaced.
        if (position < 0 || position >= items.size) {
            return
        }
        val deviceUpdateBean = items[position]
        // Type 1 is a row with a newer version, type 2 is already up to date, and type 3 is a
        // failed update check. Any other type binds nothing, so the recycled view keeps whatever
        // it showed before.
        when (deviceUpdateBean.type) {
            1 -> bindItem(holder, deviceUpdateBean, true)
            2 -> bindItem(holder, deviceUpdateBean, false)
            3 -> bindErrorCase(holder, deviceUpdateBean)
        }
    }

    /**
     * Binds a version row in a fixed order. Status visibility comes first, then the click handler,
     * then progress and failure styling, then the current version. Last is the MCU check, which
     * can hide everything above and replace it with an error message.
     */
    @SuppressLint("SetTextI18n")
    private fun bindItem(
        holder: ViewHolder,
        deviceUpdateBean: FitmentDeviceUpdateBean,
        isNewVersion: Boolean,
    ) {
        holder.item.llErrorInfo.visibility = View.GONE
        holder.item.tvTitle.text = when {
            isNewVersion -> "${activity.resources.getString(R.string.fitment_new_version_title)}V${deviceUpdateBean.upgradeConfigBean?.upgradeVersion}"
            else -> activity.resources.getString(R.string.fitment_no_update_title)
        }
        deviceUpdateBean.versionBean?.let { versionBean ->
            bindTypeLabel(holder, versionBean.firmwareType.toString())
            L.i(TAG, "ugType:${versionBean.ugType}, firmwareType:${versionBean.firmwareType}")
        }

        bindStatus(holder, deviceUpdateBean, isNewVersion)

        // The guards run only when versionBean is present. A bean without one skips both checks
        // and starts the upgrade straight away.
        holder.item.tvUpgrade.setOnClickListener {
            deviceUpdateBean.versionBean?.let {
                // The device reports an upgrade in progress (updateStatus 1) that another id
                // started. That blocks a new upgrade from this screen.
                if (it.updateStatus == 1L && devId != deviceUpdateBean.versionBean?.updateCid) {
                    ThingToast.showWithIcon(
                        activity,
                        activity.resources.getString(R.string.fitment_upgrade_unavailable),
                        R.drawable.not_support_tips_icon
                    )
                    return@setOnClickListener
                }
                // A nonzero ugType means the device already has an upgrade of some kind going.
                // Status 1 means this adapter has one running. Either blocks a second start.
                if (it.ugType.toInt() != 0 || upgradeStatus == 1) {
                    ThingToast.showWithIcon(
                        activity,
                        activity.resources.getString(R.string.fitment_upgrade_unavailable),
                        R.drawable.not_support_tips_icon
                    )
                    return@setOnClickListener
                }
            }
            // The shared state and the views are switched to "upgrading" before startUpgrade runs.
            // A missing upgrade file sets status 3 but does not refresh the row, so the progress
            // views stay until the next bind.
            upgradeStatus = 1
            currentBean = deviceUpdateBean
            holder.item.llUpgradeInfo.visibility = View.GONE
            holder.item.tvUpgrade.visibility = View.GONE
            holder.item.llUpgradeProgress.visibility = View.VISIBLE
            holder.item.pbUpgrade.progressDrawable =
                ContextCompat.getDrawable(activity, R.drawable.fitment_progress_bar_bg)
            holder.item.tvUpgradeStatus.setTextColor(activity.resources.getColor(R.color.fitment_upgrading_text_color))
            holder.item.tvUpgradeStatus.text = activity.resources.getString(R.string.fitment_upgrading)
            startUpgrade(deviceUpdateBean, holder.item.pbUpgrade)
            L.i(TAG, "start upgrade")
        }

        bindProgress(holder, deviceUpdateBean, isNewVersion)
        holder.item.tvCurrentVersion.text =
            "${activity.resources.getString(R.string.fitment_current_version)}v${deviceUpdateBean.versionBean?.softVer}"
        L.i(TAG, "upgradeStatus:$upgradeStatus isNewVersion:${isNewVersion}")

        // upgradeConfigBean is taken to be present only for rows that have an upgrade package.
        // Rows without it skip the MCU check.
        deviceUpdateBean.upgradeConfigBean?.let {
            val fDevice =
                FitmentManager.getInstance().getFDeviceBeanByRealDevId(devId)
            val meshId = fDevice?.deviceBean?.meshId

            val hasSupportMcu = fitmentOtaCheckVM?.hasMcu(meshId)
            L.i(TAG, "FitmentDeviceUpdateAdapter() hasSupportMcu:${hasSupportMcu}")
            // Type "9" upgrades are only possible when the mesh reports MCU support
            if (it.type == "9" && hasSupportMcu != true) {
                holder.item.llErrorInfo.visibility = View.VISIBLE
                holder.item.llVersionInfo.visibility = View.GONE
                holder.item.llUpgradeInfo.visibility = View.GONE
                holder.item.llUpgradeProgress.visibility = View.GONE
                holder.item.tvErrorMessage.text = activity.resources.getString(R.string.fitment_mcu_upgrade_unsupported)
                holder.item.tvCurrentVersion.text = "${activity.resources.getString(R.string.fitment_current_version)}--"
            }
        }
    }

    /**
     * Fills the file size for new-version rows. When the shared status is 3, it chooses between
     * showing the failed/retry progress state and hiding the progress area. Rows only show the
     * failed state if their own bean is marked hasUpgrading, so other rows just lose their
     * progress bar.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun bindProgress(
        holder: ViewHolder,
        deviceUpdateBean: FitmentDeviceUpdateBean,
        isNewVersion: Boolean,
    ) {
        if (deviceUpdateBean.versionBean == null) return

        if (isNewVersion) {
            deviceUpdateBean.upgradeConfigBean?.fileSize?.let {
                holder.item.tvFileSize.text = UpgradeUtil.formatSize(it.toLong())
            }
        }

        // Status 1 and 2 leave the progress area as bindStatus or the click handler set it.
        if (this.upgradeStatus == 3) {
            if (isNewVersion && deviceUpdateBean.hasUpgrading) {
                holder.item.llUpgradeProgress.visibility = View.VISIBLE
                holder.item.tvUpgrade.text = activity.resources.getString(R.string.fitment_upgrade_retry)
                holder.item.pbUpgrade.progressDrawable =
                    ContextCompat.getDrawable(activity, R.drawable.fitment_pb_upgrade_fail)
                holder.item.tvUpgradeStatus.setTextColor(activity.resources.getColor(R.color.fitment_upgrade_fail_text_color))
                holder.item.tvUpgradeStatus.text =
                    activity.resources.getString(R.string.fitment_upgrade_failed)
            } else {
                holder.item.llUpgradeProgress.visibility = View.GONE
            }
        }
    }

    /**
     * Decides visibility from the device's reported state. When the device says it is updating
     * (updateStatus 1) and ugType equals this row's firmwareType, this new-version row is treated
     * as the upgrade in progress. It attaches a progress listener and shows the upgrading look.
     * For example, ugType 10 with firmwareType 10 attaches; ugType 0 or ugType 19 with
     * firmwareType 10 does not.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun bindStatus(
        holder: ViewHolder,
        deviceUpdateBean: FitmentDeviceUpdateBean,
        isNewVersion: Boolean,
    ) {
        deviceUpdateBean.versionBean?.let { versionBean ->
            if (versionBean.updateStatus == 1L) {
                val ugType = deviceUpdateBean.versionBean!!.ugType.toInt()
                val firmwareType = deviceUpdateBean.versionBean!!.firmwareType.toInt()

                if (ugType != 0 && ugType == firmwareType && isNewVersion) {
                    // The listener is registered again on every bind of the matching row. Each
                    // callback then updates the holder it was bound with.
                    fitmentOtaCheckVM?.getLanOta(firmwareType)
                        ?.firmwareOtaProgressed(object : ILanFirmwareOtaListener {
                            override fun onFailure(code: String?, error: String?) {
                                onUpgradeFailed(deviceUpdateBean, error)
                                L.i(TAG, "firmwareOtaProgressed onFailure")
                            }

                            override fun onProgress(progress: Int) {
                                holder.item.pbUpgrade.progress = progress
                                upgradeStatus = 1
                                L.i(TAG, "firmwareOtaProgressed onProgress: $progress")
                            }

                            override fun onSuccess(bean: FirmwareVersionBean?) {
                                onUpgradeSuccess(deviceUpdateBean, bean)
                                L.i(TAG, "firmwareOtaProgressed onSuccess")
                            }
                        })
                    showUpgradingProgress(deviceUpdateBean, holder)
                    L.i(
                        TAG,
                        "ugType:$ugType, firmwareType:${deviceUpdateBean.versionBean!!.firmwareType} hasUpgrading:${deviceUpdateBean.hasUpgrading}"
                    )
                    holder.item.llVersionInfo.visibility = View.VISIBLE
                    holder.item.llUpgradeInfo.visibility = View.VISIBLE
                    return
                }
                // The device is updating, but not this row's firmware. The button and size are
                // still shown on new-version rows, and the click guard on ugType later refuses the
                // tap.
                if (isNewVersion) {
                    holder.item.tvUpgrade.visibility = View.VISIBLE
                    holder.item.tvFileSize.visibility = View.VISIBLE
                    ContextCompat.getDrawable(
                        activity,
                        R.drawable.fitment_upgrade_bg_white
                    )?.also { drawable ->
                        holder.item.pbUpgrade.progressDrawable = drawable
                    }
                }
                holder.item.llVersionInfo.visibility = View.VISIBLE
                holder.item.llUpgradeInfo.visibility = View.VISIBLE
                return
            }
        }

        // The device reports no running update: the button and size appear only when a newer
        // version exists.
        if (isNewVersion) {
            holder.item.tvUpgrade.visibility = View.VISIBLE
            holder.item.tvFileSize.visibility = View.VISIBLE
        } else {
            holder.item.tvUpgrade.visibility = View.GONE
            holder.item.tvFileSize.visibility = View.GONE
        }
        holder.item.llUpgradeProgress.visibility = View.GONE
        holder.item.llVersionInfo.visibility = View.VISIBLE
        holder.item.llUpgradeInfo.visibility = View.VISIBLE
    }

    /**
     * Marks the shared failure state and flags this bean so bindProgress draws the retry/failed
     * look on its next bind. The toast appears unless disableShowToast has stored false under
     * "has_show_toast", which defaults to true.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun onUpgradeFailed(deviceUpdateBean: FitmentDeviceUpdateBean, error: String?) {
        this@FitmentDeviceUpdateAdapter.upgradeStatus = 3
        deviceUpdateBean.hasUpgrading = true
        refreshItem(deviceUpdateBean)
        if (MMKVTool.getStorage(activity).getBoolean("has_show_toast", true)) {
            ThingToast.showWithIcon(
                activity,
                activity.resources.getString(R.string.fitment_upgrade_failed_toast),
                R.drawable.upgrade_faile_icon
            )
        }
        L.e(TAG, "ota fail $error upgradeStatus:$upgradeStatus")
    }

    /**
     * Turns the row into an up-to-date row (type 2) and copies the target version into softVer, so
     * the rebind shows the new current version with no upgrade button.
     */
    private fun onUpgradeSuccess(
        deviceUpdateBean: FitmentDeviceUpdateBean,
        bean: FirmwareVersionBean?,
    ) {
        this@FitmentDeviceUpdateAdapter.upgradeStatus = 2
        deviceUpdateBean.type = 2
        deviceUpdateBean.versionBean?.softVer = deviceUpdateBean.upgradeConfigBean?.upgradeVersion
        refreshItem(deviceUpdateBean)
        if (MMKVTool.getStorage(activity).getBoolean("has_show_toast", true)) {
            ThingToast.showWithIcon(
                activity,
                activity.resources.getString(R.string.fitment_upgrade_success_toast),
                R.drawable.upgrade_success_icon
            )
        }
        "upgrade success version:${bean?.softVer}"
    }

    /**
     * Restores progress from the device's reported ugProgress. A value of 0 leaves the bar's
     * current progress and the shared status unchanged, but still shows the upgrading views and
     * hides the button and size.
     */
    private fun showUpgradingProgress(
        deviceUpdateBean: FitmentDeviceUpdateBean,
        holder: ViewHolder,
    ) {
        if (deviceUpdateBean.versionBean!!.ugProgress.toInt() != 0) {
            upgradeStatus = 1
            holder.item.pbUpgrade.progress = deviceUpdateBean.versionBean!!.ugProgress.toInt()
        }
        holder.item.llUpgradeProgress.visibility = View.VISIBLE
        holder.item.pbUpgrade.progressDrawable =
            ContextCompat.getDrawable(activity, R.drawable.fitment_progress_bar_bg)

        holder.item.tvUpgrade.visibility = View.GONE
        holder.item.tvFileSize.visibility = View.GONE
        holder.item.tvUpgradeStatus.setTextColor(activity.resources.getColor(R.color.fitment_upgrading_text_color))
        holder.item.tvUpgradeStatus.text = activity.resources.getString(R.string.fitment_upgrading)
    }

    /**
     * Shows only the error block with a "--" version. Visibility of the other blocks is reset here
     * because recycled holders may come from version rows.
     */
    @SuppressLint("SetTextI18n")
    private fun bindErrorCase(holder: ViewHolder, deviceUpdateBean: FitmentDeviceUpdateBean) {
        holder.item.llErrorInfo.visibility = View.VISIBLE
        holder.item.llVersionInfo.visibility = View.GONE
        holder.item.llUpgradeInfo.visibility = View.GONE
        holder.item.llUpgradeProgress.visibility = View.GONE

        bindTypeLabel(holder, deviceUpdateBean.versionBean?.firmwareType.toString())
        holder.item.tvErrorMessage.text = activity.resources.getString(R.string.fitment_check_update_failed)
        holder.item.tvCurrentVersion.text = "${activity.resources.getString(R.string.fitment_current_version)}--"

        // Binding an error row also sets the shared status to 3 unless an upgrade is running,
        // which changes how bindProgress treats the other rows.
        if (upgradeStatus != 1) upgradeStatus = 3
        L.i(TAG, "handleErrorCase: ${deviceUpdateBean.errorMsg}")
    }

    /**
     * Only "19" gets its own label. "10", any other code, and the string "null" produced from a
     * missing firmwareType all get the default label.
     */
    private fun bindTypeLabel(holder: ViewHolder, type: String) {
        val label = when (type) {
            "19" -> activity.resources.getString(R.string.fitment_firmware_type_19_label)
            "10" -> activity.resources.getString(R.string.fitment_firmware_type_default_label)
            else -> activity.resources.getString(R.string.fitment_firmware_type_default_label)
        }
        holder.item.tvFirmwareType.text = label
    }

    /**
     * Clears the locally stored device version before flashing. The LAN OTA channel is chosen by
     * firmwareType. If there is no channel, because firmwareType or the view model is null or
     * getLanOta returns null, the upgrade fails at once through onUpgradeFailed.
     */
    private fun startOta(
        otaFile: File,
        deviceUpdateBean: FitmentDeviceUpdateBean,
        progressBar: ProgressBar,
    ) {
        LocalDeviceManager.getInstance().removeDeviceVersion(devId)
        val firmwareType = deviceUpdateBean.versionBean?.firmwareType?.toInt()
        val lanOta = if (firmwareType != null) fitmentOtaCheckVM?.getLanOta(firmwareType) else null
        if (lanOta != null) {
            lanOta
                .startFirmwareOta(otaFile, object : ILanFirmwareOtaListener {
                    override fun onFailure(code: String?, error: String?) {
                        onUpgradeFailed(deviceUpdateBean, error)
                    }

                    // The gateway itself reports an upgrade of type "engr_gw_upgrade_status" with
                    // updateStatus 1. The user is told in a dialog, and no status or row changes
                    // are made.
                    override fun onGwUpgradeStatus(upgradeStatusBean: GwUpgradeStatusBean?) {
                        upgradeStatusBean?.also {
                            if (TextUtils.equals(
                                    upgradeStatusBean.reqType,
                                    "engr_gw_upgrade_status"
                                )
                                && upgradeStatusBean.updateStatus == 1
                            ) {
                                DialogUtil.showMessageDialog(
                                    activity,
                                    activity.getString(R.string.fitment_gateway_upgrading_tip),
                                    null
                                )
                            }
                        }
                    }

                    // Progress is written straight to the bar captured at click time, not through
                    // a rebind. If that view has been recycled, the value lands on whichever row
                    // now uses it.
                    override fun onProgress(progress: Int) {
                        progressBar.progress = progress
                        upgradeStatus = 1
                        "update progress changed : $progress"
                    }

                    override fun onSuccess(bean: FirmwareVersionBean?) {
                        onUpgradeSuccess(deviceUpdateBean, bean)
                    }
                })
        } else {
            onUpgradeFailed(deviceUpdateBean, null)
        }
    }

    /**
     * Looks up the downloaded package for the row's upgrade config. Only an existing file goes on
     * to startOta. A null or absent file marks failure and shows a dialog.
     */
    private fun startUpgrade(
        deviceUpdateBean: FitmentDeviceUpdateBean,
        pbProgressBar: ProgressBar,
    ) {
        val otaFile: File? = fitmentOtaCheckVM?.getUpgradeFile(deviceUpdateBean.upgradeConfigBean)
        if (otaFile != null && otaFile.exists()) {
            startOta(otaFile, deviceUpdateBean, pbProgressBar)
        } else {
            upgradeStatus = 3
            DialogUtil.showMessageDialog(activity, activity.getString(R.string.fitment_upgrade_file_missing), null)
        }
    }

    /**
     * Re-inserts the bean at its index and redraws. For a positive index it notifies from row 0
     * through that index; for example, index 2 refreshes rows 0 to 2. Index 0, or -1 when the bean
     * is no longer in the list, refreshes only row 0.
     */
    private fun refreshItem(data: FitmentDeviceUpdateBean) {
        val position = items.indexOf(data)
        if (position > 0) {
            items.removeAt(position)
            items.add(position, data)
            notifyItemRangeChanged(
                position.coerceAtMost(0),
                abs(position) + 1
            )
        } else {
            notifyItemChanged(0)
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemFitmentDeviceUpdateLayoutBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    /**
     * Stores false under "has_show_toast" in MMKVTool storage. After that the success and failure
     * toasts stay silent for later upgrades, since both read this key with a default of true.
     */
    fun disableShowToast() {
        MMKVTool.getStorage(activity).putBoolean("has_show_toast", false)
    }
}
