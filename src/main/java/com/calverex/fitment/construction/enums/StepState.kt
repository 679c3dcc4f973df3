/*
 * Maps each display state of the three construction steps to a drawable that is applied to a view
 * as its background. Both finished states share the same check icon.
 */
package com.calverex.fitment.construction.enums

import android.view.View
import com.calverex.fitment.construction.R

/**
 * 极简施工入口三个步骤的展示状态
 */
enum class StepState(val resource: Int) {


    /**
     * 第一步默认的进入状态，进行中，显示蓝色
     */
    FIRST_BLUE(R.drawable.minimal_step_one_blue),


    /**
     * 第一步完成状态
     */
    FIRST_GOU(R.drawable.minimal_gou_icon),

    /**
     * 第二步完成状态
     */
    SECOND_GOU(R.drawable.minimal_gou_icon),

    /**
     *第二步默认的灰色
     */
    SECOND_GREY(R.drawable.minimal_step_two_grey),

    /**
     * 第二步进行中显示状态。。蓝色
     */
    SECOND_BLUE(R.drawable.minimal_step_two_blue),

    /**
     *第三步灰色
     */
    THIRD_GREY(R.drawable.minimal_step_three_grey),

    /**
     * 第三步进行中显示状态 蓝色
     */
    THIRD_BLUE(R.drawable.minimal_step_three_blue);


    /**
     * Replaces the view's whole background with this state's drawable, so it must be called again
     * on every step change.
     */
    fun setBackground(view: View) {
        view.setBackgroundResource(resource)
    }
}
