package com.calverex.smart.panel.common.ai

/** What the floating AI entry shows: whether it is visible and its agent. */
data class FloatingAgentConfig(val visible: Boolean, val agent: ProductAIAgentInfoBean? = null)
