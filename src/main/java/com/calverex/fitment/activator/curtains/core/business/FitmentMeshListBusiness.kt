/*
 * Fetches the home's mesh list through one API and exposes it two ways: getMeshList gives callers
 * the mesh field of the parsed MeshResult, and getSigMeshList gives them the sigmesh field. Each
 * method builds the same session-bound, home-scoped request, parses the response as MeshResult,
 * and relays success and failure to an optional caller listener through an adapter object. A null
 * listener still sends the request, and the outcome is then dropped.
 */
package com.calverex.fitment.activator.curtains.core.business

import com.calverex.fitment.activator.curtains.core.business.bean.MeshResult
import com.calverex.smart.android.base.ApiParams
import com.calverex.smart.android.blemesh.api.BusinessResultListener
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.sdk.bean.BlueMeshBean
import com.calverex.smart.sdk.bean.SigMeshBean

class FitmentMeshListBusiness: Business() {
    /**
     * Shared by both methods, so each call makes the same request and they differ only in which
     * field of the response is kept.
     */
    private val apiName: String = "thing.m.dg.mesh.list"

    /**
     * 获取蓝牙Mesh列表
     * @param resultListener ResultListener
     * @param homeId homeId
     */
    fun getMeshList(
        homeId: Long,
        resultListener: BusinessResultListener<ArrayList<BlueMeshBean?>, BusinessResponse>?
    ) {
        val apiParams = ApiParams(apiName, "1.0")
        apiParams.setSessionRequire(true)
        apiParams.gid = homeId
        asyncRequest(
            apiParams, MeshResult::class.java,
            object :
                ResultListener<MeshResult> {
                override fun onFailure(
                    businessResponse: BusinessResponse,
                    meshResult: MeshResult?,
                    apiName: String
                ) {
                    // On failure the parsed result may be null, so null-safe access passes null to
                    // the listener rather than throwing.
                    resultListener?.onFailure(businessResponse, meshResult?.mesh, apiName)
                }

                override fun onSuccess(
                    businessResponse: BusinessResponse,
                    meshResult: MeshResult?,
                    apiName: String
                ) {
                    resultListener?.onSuccess(businessResponse, meshResult?.mesh, apiName)
                }
            })
    }


    /**
     * 获取蓝牙Mesh列表
     * @param resultListener ResultListener
     * @param homeId homeId
     */
    fun getSigMeshList(
        homeId: Long,
        resultListener: BusinessResultListener<ArrayList<SigMeshBean?>, BusinessResponse>?
    ) {
        val apiParams = ApiParams(apiName, "1.0")
        apiParams.setSessionRequire(true)
        apiParams.gid = homeId
        asyncRequest(
            apiParams,
            MeshResult::class.java,
            object : ResultListener<MeshResult> {
                override fun onFailure(
                    businessResponse: BusinessResponse,
                    meshResult: MeshResult?,
                    apiName: String
                ) {
                    // Same as the adapter in getMeshList but picks sigmesh, so the mesh list in
                    // the same response is ignored.
                    resultListener?.onFailure(businessResponse, meshResult?.sigmesh, apiName)
                }

                override fun onSuccess(
                    businessResponse: BusinessResponse,
                    meshResult: MeshResult?,
                    apiName: String
                ) {
                    resultListener?.onSuccess(businessResponse, meshResult?.sigmesh, apiName)
                }
            })
    }
}
