/*
 * Abstract micro service contract that fetches a space's panels for the given room ids and reports
 * the list through a ResultListener instead of returning it.
 */
package com.calverex.smart.space.api.service

import com.calverex.smart.android.network.Business
import com.calverex.smart.api.service.MicroService
import com.calverex.smart.space.api.bean.SpacePanelBean

abstract class AbsSpaceService:MicroService() {

    abstract fun listSpacePanels(spaceId: Long, roomIdList: List<String>,
                        listener: Business.ResultListener<ArrayList<SpacePanelBean>>)

}
