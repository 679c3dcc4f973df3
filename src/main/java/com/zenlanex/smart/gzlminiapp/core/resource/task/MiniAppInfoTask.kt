/*
 * Looks up the MiniAppInfo for a launch. createKey gathers the optional app id, entry code, JS
 * framework version and product id inputs, together with the channel, version flag and experience
 * code from the launch params, into one MiniAppInfoKey. run passes that key to
 * MiniAppResourceManager with a cache-first-then-request policy. A success outputs the info, a
 * cancellation cancels this task, and an error fails it.
 */
package com.zenlanex.smart.gzlminiapp.core.resource.task

import com.zenlanex.smart.gzlminiapp.arch.task.Task
import com.zenlanex.smart.gzlminiapp.arch.task.TaskContainer
import com.zenlanex.smart.gzlminiapp.core.bean.MiniAppInfo
import com.zenlanex.smart.gzlminiapp.core.resource.MiniAppLaunchParams
import com.zenlanex.smart.gzlminiapp.core.resource.manage.MiniAppInfoArtifact
import com.zenlanex.smart.gzlminiapp.core.resource.manage.MiniAppInfoKey
import com.zenlanex.smart.gzlminiapp.core.resource.manage.MiniAppResourceManager
import com.zenlanex.smart.gzlminiapp.core.resource.manage.ResourceJob
import com.zenlanex.smart.gzlminiapp.core.resource.manage.ResourcePolicy

class MiniAppInfoTask(container: TaskContainer) : Task<MiniAppInfo>(container){

    val launchParams by input<MiniAppLaunchParams>()

    val miniAppId by input<String?>()

    val entryCode by input<String?>()

    val jsFrameworkVersion by input<String?>()

    val productId by input<String?>()

    val miniAppInfo by output<MiniAppInfo>()

    /**
     * Only launchParams is read with getOrThrow; the other inputs are read with getOrNull, so a
     * missing input becomes a null field in the key instead of an exception.
     */
    private fun createKey(): MiniAppInfoKey{
        val params = launchParams.getOrThrow()
        val appId = miniAppId.getOrNull()
        val entryCode = this.entryCode.getOrNull()
        val channelId = params.getChannelId()
        val productId = this.productId.getOrNull()
        val useMiniAppCurrentVersion = params.getUseMiniAppVersion()
        val jsFrameworkVersion = this.jsFrameworkVersion.getOrNull()
        val experienceCode = params.getExperienceCode()
        return MiniAppInfoKey(appId, entryCode, experienceCode, jsFrameworkVersion, useMiniAppCurrentVersion, channelId, productId)
    }

    override fun run() {
        // 使用小程序信息构件
        val key = createKey()
        MiniAppResourceManager.fetchMiniAppInfo(key, object : ResourceJob.Callback<MiniAppInfoArtifact> {
            override fun onSuccess(result: MiniAppInfoArtifact) {
                succeed(result.miniAppInfo)
            }

            override fun onCanceled() {
                // Unlike MiniAppI18nTask, a cancelled fetch cancels this task instead of failing
                // it with a TaskException.
                cancel()
            }

            override fun onError(error: Throwable) {
                fail(error)
            }
        }, ResourcePolicy.CACHE_FIRST_AND_REQUEST)
    }
}
