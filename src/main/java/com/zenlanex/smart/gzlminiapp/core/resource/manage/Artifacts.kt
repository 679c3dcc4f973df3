package com.zenlanex.smart.gzlminiapp.core.resource.manage

import com.zenlanex.smart.gzlminiapp.core.bean.MiniAppInfo

/** Key of a mini-app's info. */
data class MiniAppInfoKey(
    val appId: String?,
    val entryCode: String?,
    val experienceCode: String?,
    val jsFrameworkVersion: String?,
    val useMiniAppVersion: String?,
    val channelId: String?,
    val productId: String?,
) : ResourceJob.Key

class MiniAppInfoArtifact(val miniAppInfo: MiniAppInfo)

/** Key of a mini-app's texts in one locale. */
data class MiniAppI18nArtifactKey(
    val appId: String,
    val channelId: String?,
    val locale: String,
) : ResourceJob.Key

/** Key of a panel's texts for a product (timestamp: the device's, to refresh on change). */
data class PanelI18nKey(
    val appId: String,
    val productId: String,
    val timestamp: Long?,
    val locale: String,
) : ResourceJob.Key

/** Texts (JSON) and the file they are stored in. */
class MiniAppI18nArtifact(val packagePath: String, val data: String)

class PanelI18nArtifact(val packagePath: String, val data: String)

/** A mini-app package of one version. */
data class MiniAppPackageKey(val appId: String, val versionCode: String?) : ResourceJob.Key

/** An installed package: the directory of its files. */
class MiniAppPackageArtifact(val packagePath: String)
