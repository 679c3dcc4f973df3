/*
 * Local automation states, each listing the numeric status codes it covers.
 */
package com.calverex.fitment.free.ui.logic.scene

/**
 * 本地自动类型
 */
enum class LocalAutoType(vararg values: Int){

    /**
     * 关联异常 状态码值: [ 2,9,11,12,13,14 ]
     */
    ASSOCIATION_ANOMALY(2, 9, 11, 12, 13, 14),

    /**
     * 关联
     */
    RELATED(0, 1),

    /**
     * 已关联
     */
    ALREADY_LINKED(3),

    /**
     * 未关联
     */
    NOT_ASSOCIATED(-1),

    /**
     * 删除中
     */
    DELETING(4),

    /**
     * 删除超时
     */
    DELETE_TIMEOUT(10),

    /**
     * 删除失败
     */
    DELETE_FAIL(5),
    ;

    /**
     * A code belongs to the constant whose list contains it, so 9 falls under ASSOCIATION_ANOMALY
     * and 0 or 1 under RELATED.
     */
    var values: List<Int> = values.toList()
}
