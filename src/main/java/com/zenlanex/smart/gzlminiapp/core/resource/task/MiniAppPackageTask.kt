/*
 * Finds or installs the package for the version named by the mini-app info and succeeds with its
 * path. The key is the info's mini-program id and version code. A cancel or an error from the
 * resource manager fails the task.
 */
package com.zenlanex.smart.gzlminiapp.core.resource.task

import com.zenlanex.smart.gzlminiapp.arch.task.Task
import com.zenlanex.smart.gzlminiapp.arch.task.TaskContainer
import com.zenlanex.smart.gzlminiapp.arch.task.TaskException
import com.zenlanex.smart.gzlminiapp.core.app.GZLMiniAppPackage
import com.zenlanex.smart.gzlminiapp.core.bean.MiniAppInfo
import com.zenlanex.smart.gzlminiapp.core.resource.MiniAppLaunchParams
import com.zenlanex.smart.gzlminiapp.core.resource.MiniAppPackage
import com.zenlanex.smart.gzlminiapp.core.resource.manage.MiniAppPackageArtifact
import com.zenlanex.smart.gzlminiapp.core.resource.manage.MiniAppPackageKey
import com.zenlanex.smart.gzlminiapp.core.resource.manage.MiniAppResourceManager
import com.zenlanex.smart.gzlminiapp.core.resource.manage.ResourceJob
import com.zenlanex.smart.gzlminiapp.core.resource.manage.ResourcePolicy

/** Installs the package of the mini-app's info version (asked again only when its files are gone). */
class MiniAppPackageTask(container: TaskContainer) : Task<MiniAppPackage?>(container) {

    val launchParams by input<MiniAppLaunchParams>()

    val miniAppInfo by input<MiniAppInfo>()

    override fun run() {
        val info = miniAppInfo.getOrThrow()
        // A missing mini-program id throws here, before any fetch starts.
        val key = MiniAppPackageKey(requireNotNull(info.miniProgramId), info.versionCode)
        // The policy depends on the installed files: when getLatestAppPath finds a path for this
        // info, CACHE_FIRST reuses it; when it returns null, FORCE_REQUEST asks the cloud.
        MiniAppResourceManager.fetchMiniAppPackage(key, object : ResourceJob.Callback<MiniAppPackageArtifact> {
            override fun onSuccess(result: MiniAppPackageArtifact) = succeed(MiniAppPackage(result.packagePath))

            // A cancel is turned into a TaskException so that the failure carries an error.
            override fun onCanceled() = fail(TaskException("MiniAppPackageTask was canceled"))

            override fun onError(error: Throwable) = fail(error)
        }, if (GZLMiniAppPackage.getLatestAppPath(info) != null) ResourcePolicy.CACHE_FIRST else ResourcePolicy.FORCE_REQUEST)
    }
}
