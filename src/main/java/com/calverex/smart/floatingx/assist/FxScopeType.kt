package com.calverex.smart.floatingx.assist

/**
 * Where a floating window lives: in the system window (SYSTEM asks for the overlay permission when
 * shown, SYSTEM_AUTO also closes the window when it is denied).
 */
enum class FxScopeType {
    SYSTEM,
    SYSTEM_AUTO
}
