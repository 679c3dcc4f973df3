/*
 * Event bus payload that carries the current wired-mode flag after each toggle.
 */
package com.calverex.fitment.activator.nonenet.event

data class WiredModel(val wiredMode: Boolean)
