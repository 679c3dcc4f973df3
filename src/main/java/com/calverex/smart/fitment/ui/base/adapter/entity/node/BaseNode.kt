package com.calverex.smart.fitment.ui.base.adapter.entity.node

/**
 * An entry of a tree-shaped list.
 */
abstract class BaseNode
