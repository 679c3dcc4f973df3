package com.calverex.smart.space.api.bean

import java.io.Serializable

/**
 * Extra data that a space card layout carries beside its card data.
 */
interface ExtData : Serializable
