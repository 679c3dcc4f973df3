/*
 * Offers an element to the channel without suspending, and ignores both a failed send and any
 * exception.
 */
package com.calverex.smart.fitment.network.domain.repository

import kotlinx.coroutines.channels.SendChannel

/**
 * 将send channel 安全发送
 */
fun <E> SendChannel<E>.sendQuietly(element: E) {
    try {
        trySend(element)
    } catch (e: Exception) {
        // Ignore
    }
}
