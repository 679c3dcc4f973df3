/*
 * Serializable marker for space layout models, generic over an ExtData type.
 */
package com.calverex.smart.space.api.model

import com.calverex.smart.space.api.bean.ExtData

import java.io.Serializable

interface ISpaceLayoutUIModel<D: ExtData>: Serializable {
    companion object
}
