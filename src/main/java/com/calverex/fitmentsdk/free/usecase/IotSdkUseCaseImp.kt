/*
 * Reads device data from the ThingHomeSdk data cache and opens or closes device panels through
 * services found in MicroServiceManager. Cached DeviceBeans are converted with toFitmentDevice
 * before they are returned. The list method first works out which home to read, then orders the
 * devices newest first. The panel methods look up the panel caller service on every call and do
 * nothing when it is absent.
 */
package com.calverex.fitmentsdk.free.usecase

import android.app.Activity
import android.os.Bundle
import com.calverex.fitmentsdk.free.api.bean.FitmentDevice
import com.calverex.fitmentsdk.free.common.toFitmentDevice
import com.calverex.fitmentsdk.free.usecase.standard.IotSdkUseCase
import com.calverex.smart.api.service.MicroServiceManager
import com.calverex.smart.commonbiz.api.family.AbsFamilyService
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.panelcaller.api.AbsPanelCallerService
import com.calverex.smart.sdk.bean.DeviceBean

/**
 *
 * 通过 IoT SDK 获取设备信息、打开设备面板的 UseCase
 *
 */
class IotSdkUseCaseImp : IotSdkUseCase {

  override fun getFitmentDevice(deviceId: String):  FitmentDevice? {
    return ThingHomeSdk.getDataInstance().getDeviceBean(deviceId)?.toFitmentDevice()
  }

  /**
   * If groupId is null or not above zero, the current home is used instead: 0 falls back to
   * currentHomeId, while 42 reads home 42. The non-null cast means that a missing family service
   * throws rather than falling back.
   */
  override fun getTaskCacheDeviceList(groupId: Long?): MutableList<FitmentDevice>? {
    // 未传入有效的家庭id时使用当前家庭
    val targetHomeId: Long = if (groupId != null && groupId > 0) {
      groupId
    } else {
      val service: AbsFamilyService =
        MicroServiceManager.getInstance().findServiceByInterface(AbsFamilyService::class.java.name) as AbsFamilyService
      service.currentHomeId
    }
    val homeDeviceList: List<DeviceBean> =
      ThingHomeSdk.getDataInstance().getHomeDeviceList(targetHomeId)
    // Devices are sorted by time in descending order, so times 5, 9, 7 come out as 9, 7, 5. An
    // empty cache gives a new empty list, never null.
    return if (homeDeviceList.isNotEmpty()) {
      homeDeviceList.asSequence()
        .map { it.toFitmentDevice() }
        .sortedByDescending { it.time }
        .toMutableList()
    } else {
      ArrayList()
    }
  }

  override fun openPanel(context: Activity, deviceDevice: DeviceBean) {
    val absPanelCallerService: AbsPanelCallerService? =
      MicroServiceManager.getInstance().findServiceByInterface(AbsPanelCallerService::class.java.name) as AbsPanelCallerService?
    absPanelCallerService?.let {
      val bundle = Bundle()
      // The Bundle carries one boolean extra under this key, and it is set to true for every panel
      // opened here.
      bundle.putBoolean("fitment_show_panel_more", true)
      it.goPanel(context, deviceDevice, bundle)
    }
  }

  override fun destroyPanel() {
    val absPanelCallerService: AbsPanelCallerService? =
      MicroServiceManager.getInstance().findServiceByInterface(AbsPanelCallerService::class.java.name) as AbsPanelCallerService?
    absPanelCallerService?.let {
      // The service is looked up again here, not reused from openPanel, so no state is held
      // between opening and destroying a panel.
      it.onDestroy()
    }
  }


}
