package com.calverex.fitment.free.ui.model

import com.calverex.fitment.free.ui.data.SwitchDpUiBean

/**
 * Maps a switch DP UI bean to its id
 *
 */
internal object SwitchDpIdMapper : (SwitchDpUiBean) -> String {
    /**
     * As a function object, this can go wherever a mapper lambda is expected.
     */
    override fun invoke(bean: SwitchDpUiBean): String {
        return bean.id
    }
}
