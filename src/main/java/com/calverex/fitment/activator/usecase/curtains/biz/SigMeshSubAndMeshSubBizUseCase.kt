/*
 * Resolves one Bluetooth mesh or SIG mesh network for a home and reports it through an
 * IDataCallBack. The two public lookups, getMeshList2 and getSigMeshList3, read the home's cached
 * list first. When that list is empty, they branch on jurisdiction mode: either the device-group
 * manager's list or the mesh plugin's cloud request is used. Both branches end in creating a
 * network when nothing is found. The object keeps no mutable state, and results come back through
 * callbacks.
 */
package com.calverex.fitment.activator.usecase.curtains.biz

import com.calverex.fitment.activator.curtains.api.FitmentActivatorCurtainsManager
import com.calverex.fitment.activator.curtains.api.api.IDataCallBack
import com.calverex.fitment.activator.dg.api.DgLockResultListener
import com.calverex.fitment.activator.dg.api.MeshReultListener
import com.calverex.fitment.activator.dg.api.ThingDeviceGroupActiveManager
import com.calverex.smart.activator.core.kit.ThingActivatorDeviceCoreKit
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.home.sdk.callback.IThingResultCallback
import com.calverex.smart.sdk.api.bluemesh.IRequestMeshListCallback
import com.calverex.smart.sdk.api.bluemesh.IRequestSigMeshListCallback
import com.calverex.smart.sdk.bean.BlueMeshBean
import com.calverex.smart.sdk.bean.SigMeshBean

/**
 * Finds the first Bluetooth mesh / SIG mesh network of a home, checking the local home data
 * first, then the cloud, and creating a new network when none exists.
 */
object SigMeshSubAndMeshSubBizUseCase {
    val tag = "SigMeshSubAndMeshSubBizUseCase"
    /**
     * Falls back to an empty list when the home instance or its bean is null, so callers only need
     * an isNotEmpty check.
     */
    private fun getLocalMeshList(relationId: Long): List<BlueMeshBean?> {
        val home =
            ThingHomeSdk.newHomeInstance(relationId)
        return if (home?.homeBean != null) {
            home.homeBean.meshList
        } else ArrayList()
    }

    /**
     * The caller's callback gets exactly one outcome. That outcome is the first listed mesh, the
     * newly created mesh, or the error, because createBlueMesh reports into the same callback.
     */
    private fun requestMeshListFromCloud(relationId: Long, iThingResultCallback: IThingResultCallback<BlueMeshBean>) {
        ThingActivatorDeviceCoreKit.mBlueMeshPlugin.meshInstance
            .requestMeshList(relationId, object : IRequestMeshListCallback {
                override fun onSuccess(blueMeshBeans: ArrayList<BlueMeshBean>?) {
                    // Only index 0 is used. Any further meshes in the home are ignored.
                    if (blueMeshBeans?.isNotEmpty()!!) iThingResultCallback.onSuccess(blueMeshBeans[0])
                    else {
                        // The name is "tymesh" plus the epoch time in whole seconds, for example
                        // 5000 ms becomes "tymesh5". Because integer division drops the remainder,
                        // two creations within the same second get the same name.
                        ThingHomeSdk.newHomeInstance(relationId)
                            .createBlueMesh("tymesh" + System.currentTimeMillis() / 1000, iThingResultCallback)
                    }
                }

                // Errors are passed on unchanged, and no creation is attempted after a failed list
                // request.
                override fun onError(errorCode: String?, errorMsg: String?) {
                    iThingResultCallback.onError(errorCode, errorMsg)
                }
            })
    }

    /**
     * Works like getLocalMeshList but reads the SIG mesh list, returning an empty list when the
     * home data is absent.
     */
    private fun getLocalSigMeshList(relationId: Long): List<SigMeshBean?> {
        val home =
            ThingHomeSdk.newHomeInstance(relationId)
        return if (home?.homeBean != null) {
            home.homeBean.sigMeshList
        } else ArrayList()
    }

    /**
     * Mirrors requestMeshListFromCloud for SIG mesh. The one difference is that createSigMesh
     * takes no name, so an empty result needs no timestamp.
     */
    private fun requestSigMeshListFromCloud(relationId: Long, iThingResultCallback: IThingResultCallback<SigMeshBean>) {
        ThingActivatorDeviceCoreKit.mBlueMeshPlugin.sigMeshInstance
            .requestSigMeshList(relationId, object : IRequestSigMeshListCallback {
                override fun onSuccess(sigMeshList: java.util.ArrayList<SigMeshBean>?) {
                    if (sigMeshList?.isNotEmpty()!!) iThingResultCallback.onSuccess(sigMeshList[0])
                    else ThingHomeSdk.newHomeInstance(relationId).createSigMesh(iThingResultCallback)
                }

                override fun onError(errorCode: String?, errorMsg: String?) {
                    iThingResultCallback.onError(errorCode, errorMsg)
                }

            })
    }

    /**
     * Adapts the SDK result callback to IDataCallBack. getMeshList2 calls it when the
     * jurisdiction-mode list comes back empty.
     */
    fun createBlueMeshNetwork(relationId: Long, iDataCallBack: IDataCallBack<BlueMeshBean?>) =
        ThingHomeSdk.newHomeInstance(relationId)
            .createBlueMesh("tymesh" + System.currentTimeMillis() / 1000, object : IThingResultCallback<BlueMeshBean> {
                override fun onSuccess(bean: BlueMeshBean) {
                    iDataCallBack.onSuccess(bean)
                }

                override fun onError(errorCode: String, errorMessage: String) {
                    iDataCallBack.onError(errorCode, errorMessage)
                }
            })

    /**
     * Same adapter as createBlueMeshNetwork for SIG mesh. getSigMeshList3 uses it on an empty
     * jurisdiction-mode list.
     */
    fun createSigMeshNetwork(relationId: Long, iDataCallBack: IDataCallBack<SigMeshBean?>) =
        ThingHomeSdk.newHomeInstance(relationId)
            .createSigMesh(object : IThingResultCallback<SigMeshBean> {
                override fun onSuccess(bean: SigMeshBean) {
                    iDataCallBack.onSuccess(bean)
                }

                override fun onError(errorCode: String, errorMessage: String) {
                    iDataCallBack.onError(errorCode, errorMessage)
                }
            })

    /**
     * Returns the first mesh of the home, taking it from the cache, the jurisdiction list, the
     * cloud or a new creation, in that order of preference.
     */
    fun getMeshList2(relationId: Long, iDataCallBack: IDataCallBack<BlueMeshBean?>) {
        val meshList = getLocalMeshList(relationId)
        if (meshList.isNotEmpty()) {
            iDataCallBack.onSuccess(meshList[0])
            // Without this return, the remote lookup would also run and the caller would receive a
            // second callback.
            return
        }
        // In jurisdiction mode, creation is done here through createBlueMeshNetwork. In the other
        // branch, requestMeshListFromCloud creates the mesh itself.
        if (FitmentActivatorCurtainsManager.isJurisdictionMode()) {
            ThingDeviceGroupActiveManager
                .getBlueMeshList(relationId, object : MeshReultListener<ArrayList<BlueMeshBean?>> {
                    override fun onSuccess(blueMeshBeans: ArrayList<BlueMeshBean?>) {
                        if (blueMeshBeans.isNotEmpty()) iDataCallBack.onSuccess(blueMeshBeans[0])
                        else createBlueMeshNetwork(relationId, iDataCallBack)
                    }

                    override fun onFailure(errorCode: String?, errorMsg: String?) {
                        iDataCallBack.onError(errorCode, errorMsg)
                    }
                })
        } else {
            // This wrapper only forwards results, because the empty-list creation already happens
            // inside requestMeshListFromCloud.
            requestMeshListFromCloud(relationId, object : IThingResultCallback<BlueMeshBean> {
                override fun onSuccess(result: BlueMeshBean) {
                    iDataCallBack.onSuccess(result)
                }

                override fun onError(errorCode: String?, errorMessage: String?) {
                    iDataCallBack.onError(errorCode, errorMessage)
                }
            })
        }
    }

    /**
     * Follows the same order as getMeshList2 for SIG mesh. The jurisdiction-mode list is fetched
     * through getSigMeshList2 with a DgLockResultListener.
     */
    fun getSigMeshList3(relationId: Long, iDataCallBack: IDataCallBack<SigMeshBean?>) {
        val meshList = getLocalSigMeshList(relationId)
        if (meshList.isNotEmpty()) {
            iDataCallBack.onSuccess(meshList[0])
            // As in getMeshList2, returning here keeps a cache hit from also triggering a remote
            // request.
            return
        }
        if (FitmentActivatorCurtainsManager.isJurisdictionMode()) {
            ThingDeviceGroupActiveManager
                .getSigMeshList2(relationId, object : DgLockResultListener<ArrayList<SigMeshBean?>> {
                    override fun onFailure(errorCode: String?, errorMsg: String?) {
                        iDataCallBack.onError(errorCode, errorMsg)
                    }

                    override fun onSuccess(sigMeshBeans: java.util.ArrayList<SigMeshBean?>) {
                        // The first entry wins. An empty list leads to a new SIG mesh, whose
                        // result or error goes to the same IDataCallBack.
                        if (sigMeshBeans.isNotEmpty()) iDataCallBack.onSuccess(sigMeshBeans[0])
                        else createSigMeshNetwork(relationId, iDataCallBack)
                    }
                })
        } else {
            requestSigMeshListFromCloud(relationId, object : IThingResultCallback<SigMeshBean> {
                override fun onSuccess(result: SigMeshBean) {
                    iDataCallBack.onSuccess(result)
                }

                override fun onError(errorCode: String?, errorMessage: String?) {
                    iDataCallBack.onError(errorCode, errorMessage)
                }
            })
        }
    }
}
