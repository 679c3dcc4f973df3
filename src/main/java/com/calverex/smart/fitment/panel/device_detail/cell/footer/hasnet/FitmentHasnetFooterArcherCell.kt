/*
 * Hides the footer whenever FitmentSceneObserver reports a fitment scene, and otherwise uses the
 * parent footer's own visibility rule unchanged.
 */
package com.calverex.smart.fitment.panel.device_detail.cell.footer.hasnet

import com.calverex.smart.archer.anno.ArcherCell
import com.calverex.smart.device_detail.cell.FooterArcherCell
import com.calverex.smart.fitment.panel.device_detail.FitmentSceneObserver

@ArcherCell
class FitmentHasnetFooterArcherCell : FooterArcherCell() {
    override suspend fun isFooterVisible(): Boolean {
        if (FitmentSceneObserver.isInFitmentScene()) {
            return false
        }
        return super.isFooterVisible()
    }
}
