package com.calverex.smart.fitment.panel.device_detail.cell.footer.nonenet

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * 非网关设备-解绑结果
 * @property SUCCESS Int
 * @property FAIL Int
 * @property RELATION_RELEASE_FAIL Int
 */
@Retention(AnnotationRetention.SOURCE)
annotation class NonenetUnbindResultDef {
    /**
     * RELATION_RELEASE_FAIL means the removal call succeeded but no device update followed within
     * 5 s.
     */
    companion object {
        /**
         * 解绑成功
         */
        const val SUCCESS = 0

        /**
         * 失败
         */
        const val FAIL = 1

        /**
         * 关系解除失败
         */
        const val RELATION_RELEASE_FAIL = 3
    }
}
