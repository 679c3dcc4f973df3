package com.calverex.smart.activator.ui.kit.inter

import com.calverex.smart.sdk.api.bluemesh.IMeshDevListener

/**
 * A mesh listener that only follows which nodes are on line.
 */
interface IMeshUpdateListener : IMeshDevListener {
    override fun onDpUpdate(nodeId: String?, dps: String?, isFromLocal: Boolean) {
    }
}
