/*
 * Empty listener interface for item view visibility that declares no callbacks.
 */
package com.calverex.smart.space.api.listener

interface IItemViewVisibleListener {
}
