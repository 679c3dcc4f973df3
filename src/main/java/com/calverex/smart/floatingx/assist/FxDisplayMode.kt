package com.calverex.smart.floatingx.assist

/** What a floating view allows: Normal drags and clicks, ClickOnly clicks but stays in place. */
enum class FxDisplayMode {
    Normal,
    ClickOnly
}
