package com.calverex.fitment.construction.ui.contract

/**
 * 模板listener
 *
 */
interface OnMinimalListener {
    /**
     * step改变
     *
     * @param step
     */
    fun onStepChanged(step: Int)

    /**
     * step增加
     *
     * @param step
     */
    fun onStepAdvanced(step: Int)

    /**
     * 计数更新
     *
     * @param count
     */
    fun onCountUpdated(count: Int)

    /**
     * 到达指定计数
     *
     * @param count
     */
    fun onCountReached(count: Int)
}
