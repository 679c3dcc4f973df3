package com.calverex.smart.homepage.api

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner

/** A logic block run with a data object (executeWithData) rather than with extras. */
abstract class BaseLogicBlockEx(lifecycleOwner: LifecycleOwner?, blockName: String?) : BaseLogicBlock(lifecycleOwner, blockName) {
    abstract fun executeWithData(any: Any?)

    override fun execute(bundle: Bundle?) {
        executeWithData(bundle)
    }
}
