package com.calverex.smart.archer.api.extension

/**
 * A cell that a plugin adds to a cell page.
 */
open class CustomCell
