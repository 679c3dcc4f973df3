/*
 * Base visibility rule whose isShow hides the cell unless a subclass overrides it.
 */
package com.calverex.smart.fitment.panel.device_detail.custom.show

import com.calverex.smart.archer.api.extension.ICellShow

abstract class AbsDefaultCellShow : ICellShow {

    override suspend fun isShow(): Boolean {
        return false
    }
}
