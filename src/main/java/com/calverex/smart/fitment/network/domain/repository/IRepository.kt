/*
 * Base contract for repositories; its only hook is an optional no-op destroy.
 */
package com.calverex.smart.fitment.network.domain.repository

interface IRepository {
    /**
     * 默认空实现
     */
    fun destroy() {}
}
