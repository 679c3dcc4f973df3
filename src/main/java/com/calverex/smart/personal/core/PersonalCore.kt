/*
 * Exposes the personal core through one Kotlin object. It serves the config interface by
 * forwarding each call to a single PersonalConfigCoreImpl, and it implements the DIY-home
 * interface with a held PersonalDiyHomeCoreImpl. Both delegates are created once, when the object
 * initializes, so every caller shares the same config instance and its cached Resources. The
 * center and privacy cores come from factory methods that return a fresh instance on each call.
 * @JvmStatic lets Java callers invoke those factories as static methods.
 */
package com.calverex.smart.personal.core

import com.calverex.smart.personal.core.api.IPersonalCenterCore
import com.calverex.smart.personal.core.api.IPersonalConfigCore
import com.calverex.smart.personal.core.api.IPersonalDiyHomeCore
import com.calverex.smart.personal.core.api.IPersonalPrivacyCore
import com.calverex.smart.scene.api.IResultCallback
import kotlin.jvm.JvmStatic

object PersonalCore : IPersonalConfigCore, IPersonalDiyHomeCore {

    /**
     * One instance serves the whole process, so the lazy Resources inside it load once, on the
     * first flag query through this object.
     */
    private val configCore = PersonalConfigCoreImpl()
    private val diyHomeCore = PersonalDiyHomeCoreImpl()

    /**
     * Not cached: each call yields a separate instance that belongs to the caller.
     */
    @JvmStatic
    fun createPersonalCenterCore() : IPersonalCenterCore = PersonalCenterCoreImpl()

    /**
     * Each call builds its own PrivacyBusiness inside the new instance, so the caller should call
     * onDestroy on that same instance when finished.
     */
    @JvmStatic
    fun createPersonalPrivacyCore() : IPersonalPrivacyCore = PersonalPrivacyCoreImpl()

    /**
     * 隐私撤销开关
     *
     * @return true：开启隐私撤销功能
     *
     */
    override fun isPrivacyWithdrawEnabled(): Boolean {
        return configCore.isPrivacyWithdrawEnabled()
    }

    /**
     * 儿童隐私
     *
     * @return true 有儿童隐私
     *
     */
    override fun isChildPrivacyEnabled(): Boolean {
        return configCore.isChildPrivacyEnabled()
    }

    /**
     * 第三方SDK
     *
     * @return true 有第三方SDK
     *
     */
    override fun isThirdSdkEnabled(): Boolean {
        return configCore.isThirdSdkEnabled()
    }

    /**
     * 数据分析：
     *
     * @return true：勾选，false：不勾选
     *
     */
    override fun isDataAnalysisChecked(): Boolean {
        return configCore.isDataAnalysisChecked()
    }

    /**
     * 个性化推送：
     *
     * @return true：勾选，false：不勾选
     *
     */
    override fun isPersonalizedPushChecked(): Boolean {
        return configCore.isPersonalizedPushChecked()
    }

    /**
     * 在线客服
     *
     * @return true 在线客服可以
     *
     */
    override fun isOnlineCustomerServiceSupported(): Boolean {
        return configCore.isOnlineCustomerServiceSupported()
    }

    /**
     * 展示导出个人信息页面
     */
    override fun isPersonInfoExportShown(): Boolean {
        return configCore.isPersonInfoExportShown()
    }

    /**
     * 查询父母授权
     */
    override fun queryParentAuthorize(callback: IResultCallback<Boolean>) {
        // The callback is passed on unchanged, and its result arrives asynchronously from the
        // parent-authorization request.
        configCore.queryParentAuthorize(callback)
    }

    /**
     * 是否支持LINE Notify消息推
     */
    override fun isLineNotifySupported(): Boolean {
        // The result already includes the "AY" region exclusion applied in the config
        // implementation.
        return configCore.isLineNotifySupported()
    }

    override fun getLineNotifyClientId(): String {
        return configCore.getLineNotifyClientId()
    }

    override fun getLineNotifyCallbackUrl(): String {
        return configCore.getLineNotifyCallbackUrl()
    }

}
