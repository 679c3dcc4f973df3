package com.calverex.smart.panel.common.ai

/** What the pull-down AI list shows: whether it is visible, its text and its agents. */
data class PullDownAgentsConfig(
    val visible: Boolean,
    val text: String? = null,
    val agents: List<ProductAIAgentInfoBean>? = null
)
