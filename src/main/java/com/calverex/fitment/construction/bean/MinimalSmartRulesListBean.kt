/*
 * Holds one list row of data: a left-side group title and the room scene beans shown under it.
 */
package com.calverex.fitment.construction.bean

import com.calverex.fitment.free.ui.bean.NetRoomSceneBean

class MinimalSmartRulesListBean {

    /**
     * 每条数据的左侧title
     */
    var groupTitle: String? = ""

    /**
     * 房间数据
     */
    var netRoomSceneList: List<NetRoomSceneBean>? = null

}
