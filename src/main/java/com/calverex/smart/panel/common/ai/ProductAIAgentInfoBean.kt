package com.calverex.smart.panel.common.ai

/**
 * One AI agent of a product: opened by its link when it has one, else as the mini program
 * miniProgramId; icon shows on the floating entry.
 */
class ProductAIAgentInfoBean {
    var link: String? = null
    var miniProgramId: String? = null
    var aiPtChannel: String? = null
    var icon: String? = null
}
