package com.calverex.smart.panel.common.ai

import android.os.Bundle

/** A page to open: a route key or address, with its extras. */
data class RouterEvent(val url: String, val bundle: Bundle? = null)
