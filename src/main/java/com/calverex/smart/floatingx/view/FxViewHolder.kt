package com.calverex.smart.floatingx.view

import android.view.View

/** The content of a floating view: rootView() the root, getView(id) one of its views. */
class FxViewHolder(private val root: View) {
    fun rootView(): View = root

    fun getView(id: Int): View? = root.findViewById(id)
}
