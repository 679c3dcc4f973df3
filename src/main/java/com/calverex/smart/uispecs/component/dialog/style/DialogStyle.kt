@file:JvmName("DialogStyle")

package com.calverex.smart.uispecs.component.dialog.style

import android.content.res.Resources

/** px of a dp value on this screen (rounded). */
fun dp2px(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
