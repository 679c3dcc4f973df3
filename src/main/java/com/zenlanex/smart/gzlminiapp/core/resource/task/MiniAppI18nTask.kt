/*
 * Fetches the translation package for a launch and outputs it as an I18nResource. run takes the
 * panel path when the launch extra info is a PanelExtra and the mini app path otherwise. Each path
 * builds a key with the requested language and passes MiniAppResourceManager a callback that turns
 * success, cancellation and errors into succeed or fail on this task. Debuggable builds and
 * previews force a fresh request, while other app fetches use CACHE_FIRST_AND_REQUEST and other
 * panel fetches use CACHE_FIRST. The result's type is null for app resources and holds the device
 * or group id for panel ones, which MiniAppConfigTask uses to choose its extractor.
 */
package com.zenlanex.smart.gzlminiapp.core.resource.task

import com.zenlanex.smart.gzlminiapp.arch.task.Task
import com.zenlanex.smart.gzlminiapp.arch.task.TaskContainer
import com.zenlanex.smart.gzlminiapp.arch.task.TaskException
import com.zenlanex.smart.gzlminiapp.core.bean.MiniAppInfo
import com.zenlanex.smart.gzlminiapp.core.resource.I18nResource
import com.zenlanex.smart.gzlminiapp.core.resource.MiniAppExtraInfo
import com.zenlanex.smart.gzlminiapp.core.resource.MiniAppLaunchParams
import com.zenlanex.smart.gzlminiapp.core.resource.manage.MiniAppI18nArtifact
import com.zenlanex.smart.gzlminiapp.core.resource.manage.MiniAppI18nArtifactKey
import com.zenlanex.smart.gzlminiapp.core.resource.manage.MiniAppResourceManager
import com.zenlanex.smart.gzlminiapp.core.resource.manage.PanelI18nArtifact
import com.zenlanex.smart.gzlminiapp.core.resource.manage.PanelI18nKey
import com.zenlanex.smart.gzlminiapp.core.resource.manage.ResourceJob
import com.zenlanex.smart.gzlminiapp.core.resource.manage.ResourcePolicy
import com.zenlanex.smart.gzlminiapp.smart_api.GZLWrapper

class MiniAppI18nTask(container: TaskContainer) : Task<I18nResource>(container) {

    val launchParams by input<MiniAppLaunchParams>()

    val miniAppInfo by input<MiniAppInfo>()

    val isPreview by input<Boolean>()

    val language by input<String>()

    val i18nResource by output<I18nResource>()

    /**
     * The key combines the app id, the launch channel and the language input, so each channel and
     * locale has its own artifact.
     */
    private fun fetchAppResource(params: MiniAppLaunchParams, appId: String) {
        // 使用多语言构件
        val key = MiniAppI18nArtifactKey(
            appId = appId,
            channelId = params.getChannelId(),
            locale = language.getOrThrow()
        )
        // The policy argument below picks a forced request when GZLWrapper is debuggable or
        // isPreview is true, and cache first and then request in all other cases.
        MiniAppResourceManager.fetchMiniAppI18n(
            key,
            object : ResourceJob.Callback<MiniAppI18nArtifact> {
                override fun onSuccess(result: MiniAppI18nArtifact) {
                    succeed(
                        I18nResource(
                            path = result.packagePath,
                            data = result.data,
                            type = null
                        )
                    )
                }

                override fun onCanceled() {
                    fail(TaskException("MiniAppPackageTask was canceled"))
                }

                override fun onError(error: Throwable) {
                    fail(error)
                }
            },
            if (GZLWrapper.isDebuggable || isPreview.getOrThrow()) {
                ResourcePolicy.FORCE_REQUEST
            } else {
                ResourcePolicy.CACHE_FIRST_AND_REQUEST
            }
        )
    }

    /**
     * The product id comes from GZLWrapper's device info for the device or group, and falls back
     * to the launch params' product id when that is null.
     */
    private fun fetchPanelResource(params: MiniAppLaunchParams, appId: String, extra: MiniAppExtraInfo.PanelExtra) {
        // Only one of deviceId and groupId can be set, because extra is at most one of these
        // subtypes; both stay null for any other PanelExtra.
        val deviceId = (extra as? MiniAppExtraInfo.DeviceExtra)?.deviceId
        val groupId = (extra as? MiniAppExtraInfo.GroupExtra)?.groupId
        val timestamp = GZLWrapper.getDeviceTimestamp(deviceId, groupId)
        val productId = GZLWrapper.getDeviceInfo(deviceId, groupId) ?: params.getProductId()
        // The early return stops the fetch after fail when no usable product id is found, whether
        // it is null or empty.
        if (productId.isNullOrEmpty()) {
            fail(TaskException("Product ID is empty for panel i18n resource"))
            return
        }
        val key = PanelI18nKey(
            appId = appId,
            productId = productId,
            timestamp = timestamp,
            locale = language.getOrThrow()
        )
        MiniAppResourceManager.fetchPanelI18n(key, object : ResourceJob.Callback<PanelI18nArtifact> {
            override fun onSuccess(result: PanelI18nArtifact) {
                // A group id is turned into a string here. Any other PanelExtra subtype yields a
                // null type, which MiniAppConfigTask then treats as a mini app resource.
                val id = when (extra) {
                    is MiniAppExtraInfo.DeviceExtra -> extra.deviceId
                    is MiniAppExtraInfo.GroupExtra -> extra.groupId.toString()
                    else -> null
                }
                succeed(
                    I18nResource(
                        path = result.packagePath,
                        data = result.data,
                        type = id
                    )
                )
            }

            override fun onCanceled() {
                fail(TaskException("MiniAppPackageTask was canceled"))
            }

            override fun onError(error: Throwable) {
                fail(error)
            }

        },
            if (GZLWrapper.isDebuggable || isPreview.getOrThrow()) {
                ResourcePolicy.FORCE_REQUEST
            } else {
                ResourcePolicy.CACHE_FIRST
            })

    }

    /**
     * A panel launch is detected only by the type of the extra info, and the mini app id from the
     * info input is used in both branches.
     */
    override fun run() {
        val params = launchParams.getOrThrow()
        if (params.getExtraInfo() is MiniAppExtraInfo.PanelExtra) {
            fetchPanelResource(params, miniAppInfo.getOrThrow().miniProgramId, params.getExtraInfo() as MiniAppExtraInfo.PanelExtra)
        } else {
            fetchAppResource(params, miniAppInfo.getOrThrow().miniProgramId)
        }
    }
}
