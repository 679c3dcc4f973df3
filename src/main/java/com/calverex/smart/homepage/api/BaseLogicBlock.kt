package com.calverex.smart.homepage.api

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner

/**
 * One named piece of home-page logic (a button's action, say), run with the extras of its trigger
 * through execute. The lifecycle owner is the page it belongs to.
 */
abstract class BaseLogicBlock(val lifecycleOwner: LifecycleOwner?, val blockName: String?) {
    abstract fun execute(bundle: Bundle?)
}
