/*
 * Fixes the item type of BaseItemProvider to BaseNode for its subclasses.
 */
package com.calverex.smart.fitment.ui.base.adapter.provider

import com.calverex.smart.fitment.ui.base.adapter.entity.node.BaseNode

abstract class BaseNodeProvider : BaseItemProvider<BaseNode>()
