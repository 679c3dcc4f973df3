/*
 * Contract for fetching a home's mesh lists; the two methods report through different listener
 * types, MeshReultListener and DgLockResultListener.
 */
package com.calverex.fitment.activator.dg.api

import com.calverex.smart.sdk.bean.BlueMeshBean
import com.calverex.smart.sdk.bean.SigMeshBean

interface IThingMeshGroupActive {
    fun getBlueMeshList(homeId: Long, listener: MeshReultListener<ArrayList<BlueMeshBean?>>?)

    fun getSigMeshList2(
        homeId: Long,
        listener: DgLockResultListener<ArrayList<SigMeshBean?>>?
    )
}
