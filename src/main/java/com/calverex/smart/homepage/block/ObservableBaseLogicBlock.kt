package com.calverex.smart.homepage.block

import androidx.lifecycle.LifecycleOwner
import com.calverex.smart.homepage.api.BaseLogicBlock

/** A piece of home-page logic whose outcome (of type T) its page may watch. */
abstract class ObservableBaseLogicBlock<T>(lifecycleOwner: LifecycleOwner?, blockName: String?) :
    BaseLogicBlock(lifecycleOwner, blockName)
