/*
 * Implements the device-group activation service by adapting two network helpers to the service's
 * listener types: the lock helper backs lockGroup and unlockGroup, and the mesh helper backs both
 * mesh list calls. Each method forwards the home and gateway ids and then converts the raw
 * response. Failures become an error code and message, and successes replace a null result with
 * false or an empty list. Both helpers are created lazily on first use and are torn down in
 * onDestroy.
 */
package com.calverex.fitment.activator.dg

import com.calverex.fitment.activator.curtains.core.business.FitmentDeviceActiveBusiness
import com.calverex.fitment.activator.curtains.core.business.FitmentMeshListBusiness
import com.calverex.fitment.activator.dg.api.DgLockResultListener
import com.calverex.fitment.activator.dg.api.MeshReultListener
import com.calverex.fitment.activator.dg.api.ThingDeviceGroupActiveService
import com.calverex.smart.android.blemesh.api.BusinessResultListener
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.sdk.bean.BlueMeshBean
import com.calverex.smart.sdk.bean.SigMeshBean
import com.calverex.smart.thingmodule_annotation.ThingService

@ThingService
class ThingDeviceGroupActiveServiceImpl : ThingDeviceGroupActiveService() {
    /**
     * Lazy, so a helper is only created when a call first needs it; onDestroy reads value and
     * would create a helper at that point if it was never used.
     */
    private val business = lazy { FitmentDeviceActiveBusiness() }
    private val meshBusiness = lazy { FitmentMeshListBusiness() }

    private fun getBusiness(): FitmentDeviceActiveBusiness {
        return business.value
    }

    private fun getMeshBusiness(): FitmentMeshListBusiness {
        return meshBusiness.value
    }

    override fun getBlueMeshList(
        homeId: Long,
        listener: MeshReultListener<ArrayList<BlueMeshBean?>>?
    ) {
        this.getMeshBusiness().getMeshList(homeId, object : BusinessResultListener<ArrayList<BlueMeshBean?>, BusinessResponse> {
            override fun onFailure(
                bizResponse: BusinessResponse?,
                bizResult: ArrayList<BlueMeshBean?>?,
                apiName: String?
            ) {
                // A null response gives a null code and message rather than an exception.
                listener?.onFailure(bizResponse?.errorCode, bizResponse?.errorMsg)
            }

            override fun onSuccess(
                bizResponse: BusinessResponse?,
                bizResult: ArrayList<BlueMeshBean?>?,
                apiName: String?
            ) {
                // A null result is replaced with an empty list, so the listener always receives a
                // non-null list on success.
                listener?.onSuccess(bizResult ?: arrayListOf())
            }
        })
    }

    /**
     * Calls the base teardown first and then each helper's onDestroy, creating a helper here if it
     * was never used before.
     */
    override fun onDestroy() {
        super.onDestroy()
        this.getBusiness().onDestroy()
        this.getMeshBusiness().onDestroy()
    }

    override fun lockGroup(
        homeId: Long,
        gwId: String,
        listener: DgLockResultListener<Boolean?>?
    ) {
        this.getBusiness()
            .tryLock(homeId, gwId, object : Business.ResultListener<Boolean?> {
                override fun onFailure(
                    bizResponse: BusinessResponse?,
                    bizResult: Boolean?,
                    apiName: String?
                ) {
                    listener?.onFailure(bizResponse?.errorCode, bizResponse?.errorMsg)
                }

                override fun onSuccess(
                    bizResponse: BusinessResponse?,
                    bizResult: Boolean?,
                    apiName: String?
                ) {
                    // A missing Boolean result counts as false, so a successful request without a
                    // value still reports false.
                    listener?.onSuccess(bizResult ?: false)
                }
            })
    }

    override fun unlockGroup(
        homeId: Long,
        gwId: String,
        listener: DgLockResultListener<Boolean?>?
    ) {
        this.getBusiness()
            .releaseLock(homeId, gwId, object : Business.ResultListener<Boolean?> {
                override fun onFailure(
                    bizResponse: BusinessResponse?,
                    bizResult: Boolean?,
                    apiName: String?
                ) {
                    listener?.onFailure(bizResponse?.errorCode, bizResponse?.errorMsg)
                }

                override fun onSuccess(
                    bizResponse: BusinessResponse?,
                    bizResult: Boolean?,
                    apiName: String?
                ) {
                    // Same null-to-false rule as lockGroup.
                    listener?.onSuccess(bizResult ?: false)
                }
            })
    }


    /**
     * Unlike getBlueMeshList, this reports through a DgLockResultListener. It reuses the shared
     * mesh API and keeps only the sigmesh part of the response.
     */
    override fun getSigMeshList2(
        homeId: Long,
        listener: DgLockResultListener<ArrayList<SigMeshBean?>>?
    ) {
        getMeshBusiness().getSigMeshList(homeId, object : BusinessResultListener<ArrayList<SigMeshBean?>, BusinessResponse> {
            override fun onFailure(bizResponse: BusinessResponse?, bizResult: ArrayList<SigMeshBean?>?, apiName: String?) {
                listener?.onFailure(bizResponse?.errorCode, bizResponse?.errorMsg)
            }

            override fun onSuccess(
                bizResponse: BusinessResponse?,
                bizResult: ArrayList<SigMeshBean?>?,
                apiName: String?
            ) {
                listener?.onSuccess(bizResult ?: arrayListOf())
            }
        })
    }
}
