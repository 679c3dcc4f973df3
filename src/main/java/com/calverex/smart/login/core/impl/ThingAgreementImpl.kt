/*
 * Supplies and persists the privacy, service, third-party SDK and child privacy agreement URLs.
 * Construction looks up the agreement API from ISktLoginApiService and prepares agreementUrls.
 * That lazy value is built from the network support host and app details only when it is first
 * read. saveAgreementConfig is the write side: AgreementUrlCallback calls it with a server result,
 * and it stores each non-empty URL under fixed preference keys.
 */
package com.calverex.smart.login.core.impl

import android.app.Application
import android.text.TextUtils
import com.calverex.smart.android.base.utils.PreferencesUtil
import com.calverex.smart.android.common.utils.ThingUtil
import com.calverex.smart.android.network.ThingSmartNetWork
import com.calverex.smart.android.sec.storage.ThingSecurityPreferenceGlobalUtil
import com.calverex.smart.api.MicroContext
import com.calverex.smart.framework.util.AppUtils
import com.calverex.smart.login.core.api.IThingAgreement
import com.calverex.smart.login.plug.sdk.R
import com.calverex.smart.login.skt.api.IThingAgreementApi
import com.calverex.smart.login.skt.api.entity.AgreementEntity
import com.calverex.smart.login.skt.api.service.ISktLoginApiService
import com.calverex.smart.sdk.ThingSdk

/**
 * <p>
 * 用于管理隐私协议和服务协议地址
 * </p>
 *
 */
internal class ThingAgreementImpl : IThingAgreement {
    /**
     * 条款协议接口
     */
    private val agreementApi: IThingAgreementApi?

    private val application: Application

    /**
     * Kotlin's default lazy is synchronized, so the URLs are computed once per instance. Later
     * changes to the support host, version name or language are not reflected.
     */
    private val agreementUrls: Lazy<AgreementEntity>

    init {
        // A missing service yields a null agreementApi rather than an exception; a registered
        // object of another type would throw ClassCastException.
        val service = MicroContext.findService(ISktLoginApiService::class.java.name) as ISktLoginApiService?
        agreementApi = service?.agreementApi
        application = ThingSdk.getApplication()
        agreementUrls = lazy {
            val serviceHost = ThingSmartNetWork.getSupportUrl()
            // An empty or null support host falls back to the default_support_url string resource.
            var url = if (TextUtils.isEmpty(serviceHost)) {
                application.getString(R.string.default_support_url)
            } else {
                serviceHost
            }

            val appVersion = AppUtils.getVersionName(application)
            val packageName = application.packageName
            val lang = ThingUtil.getLang(application)

            val privacyUrl = """$url/apps/privacy"""
            val serviceAgreement = """$url/apps/service"""
            val thirdPartySDK = """$url/apps/thirdSdk"""
            val childPrivacyUrl = """$url/apps/childPrivacy"""

            // Each URL is the base plus a path plus a query. With base B it becomes
            // B/apps/privacy?packageName=P&version=V&lang=L&os=android, where P, V and L are the
            // package name, version name and language.
            AgreementEntity(
                """${String.format("%s?packageName=%s&version=%s&lang=%s&os=%s", privacyUrl, packageName, appVersion, lang, "android")}""",
                """${String.format("%s?packageName=%s&version=%s&lang=%s&os=%s", serviceAgreement, packageName, appVersion, lang, "android")}""",
                """${String.format("%s?packageName=%s&version=%s&lang=%s&os=%s", thirdPartySDK, packageName, appVersion, lang, "android")}""",
                """${String.format("%s?packageName=%s&version=%s&lang=%s&os=%s", childPrivacyUrl, packageName, appVersion, lang, "android")}""",
            )
        }
    }

    internal fun saveAgreementConfig(entity: AgreementEntity) {
        val privacy = entity.getPrivacyUrl()
        val serviceAgreement = entity.getServiceUrl()
        val thirdPartyDataSharingAgreement = entity.getThirdSdkUrl()
        val childrenPrivacy = entity.getChildPrivacyUrl()

        // 缓存 http 协议
        if (!TextUtils.isEmpty(privacy)) {
            // Privacy and service URLs go to both PreferencesUtil and the security preference
            // store. Null or empty values are skipped, which keeps whatever was stored before.
            PreferencesUtil.set("common_config_privacy", privacy)
            ThingSecurityPreferenceGlobalUtil.set(
                "common_config_privacy", privacy
            )
        }
        if (!TextUtils.isEmpty(serviceAgreement)) {
            PreferencesUtil.set(
                "common_config_serviceagreement", serviceAgreement
            )
            ThingSecurityPreferenceGlobalUtil.set(
                "common_config_serviceagreement", serviceAgreement
            )
        }
        // Third-party SDK and child privacy URLs are written only to the security preference
        // store.
        if (!TextUtils.isEmpty(thirdPartyDataSharingAgreement)) {
            ThingSecurityPreferenceGlobalUtil.set(
                "common_config_third_sdk",
                thirdPartyDataSharingAgreement
            )
        }
        if (!TextUtils.isEmpty(childrenPrivacy)) {
            ThingSecurityPreferenceGlobalUtil.set(
                "common_config_children_privacy", childrenPrivacy
            )
        }
    }

    companion object
}
