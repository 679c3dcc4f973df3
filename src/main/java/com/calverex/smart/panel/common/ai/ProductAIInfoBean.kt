package com.calverex.smart.panel.common.ai

/**
 * How a product's panel offers its AI agents: the pull-down list (projectList, dropDownText) and
 * the floating entry (floatProject, shown when floatEnabled is not 0).
 */
class ProductAIInfoBean {
    var floatEnabled: Int = 0
    var floatProject: ProductAIAgentInfoBean? = null
    var dropDownText: String? = null
    var projectList: List<ProductAIAgentInfoBean>? = null
}
