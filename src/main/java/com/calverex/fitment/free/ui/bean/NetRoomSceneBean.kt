/*
 * Mutable record of one scene: its status, configuration, area, counts and type, plus linkage
 * metadata and task actions from the interior bean package. The string and object fields stay null
 * until set, and the numeric fields start at 0.
 */
package com.calverex.fitment.free.ui.bean

import com.calverex.fitment.interior.bean.FitmentSceneTask
import com.calverex.fitment.interior.bean.TaskLinkageRules

class NetRoomSceneBean {


    var sceneId: String? = null
    var sceneStatus:Int = 0
    var configuration:Int = 0
    var sceneName: String? = null
    var area: String? = null
    var clusterStatus: Int = 0
    var subDevices: Int = 0
    var sceneType: String? = null
    var linkageRuleType:Int = 0
    var metadata: TaskLinkageRules? = null
    var actions: List<FitmentSceneTask>? = null
}
