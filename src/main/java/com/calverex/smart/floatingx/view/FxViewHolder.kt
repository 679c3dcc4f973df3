package com.calverex.smart.floatingx.view

import android.view.View

/** The content of a floating view: a() the root, b(id) one of its views. */
class FxViewHolder(private val root: View) {
    fun a(): View = root

    fun b(id: Int): View? = root.findViewById(id)
}
