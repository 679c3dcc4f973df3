/*
 * Answers feature-flag queries for the personal area by reading keys from PackConfig. Most lookups
 * pass a boolean resource bundled with the app as the second argument. The LINE Notify check also
 * tests the region of the logged-in user. Parent authorization is the one asynchronous call: it
 * builds a new ParentCertificationBusiness, whose reply reaches the caller through
 * ShowParentAuthorizeCallback. The only state is the lazily loaded Resources, shared by every flag
 * method.
 */
package com.calverex.smart.personal.core

import android.content.res.Resources
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.personal.core.api.IPersonalConfigCore
import com.calverex.smart.personal.core.business.ParentCertificationBusiness
import com.calverex.smart.scene.api.IResultCallback
import com.calverex.smart.sdk.ThingSdk
import com.calverex.smart.thingpackconfig.PackConfig

internal class PersonalConfigCoreImpl : IPersonalConfigCore {

    /**
     * Resolved on the first flag query from the application held by ThingSdk, then reused, so the
     * application must exist before any flag method runs.
     */
    private val resources: Resources by lazy { ThingSdk.getApplication().resources }

    /**
     * 隐私撤销开关
     *
     * @return true：开启隐私撤销功能
     *
     */
    override fun isPrivacyWithdrawEnabled(): Boolean {
        return PackConfig.getBoolean("is_privacy_withdraw_enable", resources.getBoolean(R.bool.is_privacy_withdraw_enable))
    }

    /**
     * 儿童隐私
     *
     * @return true 有儿童隐私
     *
     */
    override fun isChildPrivacyEnabled(): Boolean {
        return PackConfig.getBoolean("is_child_privacy_enable", resources.getBoolean(R.bool.is_child_privacy_enable))
    }

    /**
     * 第三方SDK
     *
     * @return true 有第三方SDK
     *
     */
    override fun isThirdSdkEnabled(): Boolean {
        return PackConfig.getBoolean("is_third_sdk_enable", resources.getBoolean(R.bool.is_third_sdk_enable))
    }

    /**
     * 数据分析：
     *
     * @return true：勾选，false：不勾选
     *
     */
    override fun isDataAnalysisChecked(): Boolean {
        return PackConfig.getBoolean(
            "privacy_settings_data_analysis_checked",
            resources.getBoolean(R.bool.privacy_settings_data_analysis_checked)
        )
    }

    /**
     * 个性化推送：
     *
     * @return true：勾选，false：不勾选
     *
     */
    override fun isPersonalizedPushChecked(): Boolean {
        return PackConfig.getBoolean(
            "privacy_settings_personalized_push_checked",
            resources.getBoolean(R.bool.privacy_settings_personalized_push_checked)
        )
    }

    /**
     * 在线客服
     *
     * @return true 在线客服可以
     *
     */
    override fun isOnlineCustomerServiceSupported(): Boolean {
        return PackConfig.getBoolean(
            "is_online_customer_service_support",
            resources.getBoolean(R.bool.is_online_customer_service_support)
        )
    }

    /**
     * 展示导出个人信息页面
     */
    override fun isPersonInfoExportShown(): Boolean {
        // Unlike the other flags, no bundled resource backs this key; the second argument is
        // simply false.
        return PackConfig.getBoolean("is_show_person_info_export", false)
    }

    /**
     * 查询父母授权
     */
    override fun queryParentAuthorize(callback: IResultCallback<Boolean>) {
        // A new business object is created on every call, so concurrent queries do not share
        // request state.
        val business = ParentCertificationBusiness()
        // The caller's Boolean callback is handed to ShowParentAuthorizeCallback, which is what
        // the request reports to.
        business.queryParentAuthorizeInfo(ShowParentAuthorizeCallback(callback))
    }

    /**
     * True only when a user is logged in, that user has a domain, and its regionCode equals "AY";
     * writing the literal first makes a null regionCode give false instead of throwing.
     */
    private fun isAyRegion(): Boolean {
        val user = ThingHomeSdk.getUserInstance().user ?: return false
        if (user.domain == null) {
            return false
        }
        return "AY" == user.domain.regionCode
    }

    /**
     * 是否支持LINE Notify消息推
     */
    override fun isLineNotifySupported(): Boolean {
        // The && short-circuits, so the region is read only when the flag is on. For example, flag
        // true and region "AY" gives false, while flag false gives false without touching the
        // user.
        return (PackConfig.getBoolean(
            "isSupportLineNotify",
            resources.getBoolean(R.bool.isSupportLineNotify)
        ) && !isAyRegion())
    }

    override fun getLineNotifyClientId(): String {
        return PackConfig.getString("lineNotifyClientID", "")
    }

    override fun getLineNotifyCallbackUrl(): String {
        return PackConfig.getString("lineNotifyCallbackURL", "")
    }

}
