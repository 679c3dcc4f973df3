package com.calverex.smart.fitment.ui.base.adapter.provider

/**
 * Draws the list entries of one kind, T, for a multi-kind adapter.
 */
abstract class BaseItemProvider<T>
