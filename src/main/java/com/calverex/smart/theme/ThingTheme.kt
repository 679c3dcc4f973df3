package com.calverex.smart.theme

import android.content.res.Configuration
import android.graphics.Color
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.calverex.smart.theme.config.type.DimenType
import com.calverex.stencil.app.Wgine

/**
 * The app theme's colours: main colours M1..M4 (m1..m4 as plain ints), background colours B1..B6
 * (b1..b6), each with its alpha steps n1..n5 (0.9, 0.7, 0.5, 0.3, 0.1); helpers for dark/light
 * checks and disabled/grey variants.
 */
object ThingTheme {

    /** A theme colour and its alpha steps. */
    class ThemeColor(val color: Int) {
        val n1: Int get() = alpha(color, 0.9f)
        val n2: Int get() = alpha(color, 0.7f)
        val n3: Int get() = alpha(color, 0.5f)
        val n4: Int get() = alpha(color, 0.3f)
        val n5: Int get() = alpha(color, 0.1f)

        fun N1() = ThemeColor(n1)
        fun N2() = ThemeColor(n2)
        fun N3() = ThemeColor(n3)
        fun N4() = ThemeColor(n4)
        fun N5() = ThemeColor(n5)
    }

    private fun alpha(color: Int, a: Float): Int = ColorUtils.setAlphaComponent(color, (a * 255).toInt())

    val m1: Int = Color.parseColor("#FF1E6FFF")
    val m2: Int = Color.parseColor("#FF22242C")
    val m3: Int = Color.parseColor("#FF00B294")
    val m4: Int = Color.parseColor("#FFFF4444")

    @get:JvmName("getM1Color")
    val M1: Int get() = m1
    @get:JvmName("getM2Color")
    val M2: Int get() = m2
    @get:JvmName("getM3Color")
    val M3: Int get() = m3
    @get:JvmName("getM4Color")
    val M4: Int get() = m4

    val b1: Int = Color.parseColor("#FFF8F8F8")
    val b2: Int = Color.parseColor("#FFFFFFFF")
    val b3: Int = Color.parseColor("#FFFFFFFF")
    val b4: Int = Color.parseColor("#FFFFFFFF")
    val b5: Int = Color.parseColor("#FFFFFFFF")
    val b6: Int = Color.parseColor("#FF1E6FFF")

    fun M1() = ThemeColor(m1)
    fun M2() = ThemeColor(m2)
    fun M3() = ThemeColor(m3)
    fun M4() = ThemeColor(m4)
    fun B1() = ThemeColor(Color.BLACK)
    fun B2() = ThemeColor(Color.BLACK)
    fun B3() = ThemeColor(Color.BLACK)
    fun B4() = ThemeColor(Color.BLACK)
    fun B5() = ThemeColor(Color.BLACK)
    fun B6() = ThemeColor(b6)

    /** A colour int, or a colour resource id (resolved in the app context). */
    private fun resolve(colorOrRes: Int): Int {
        if (colorOrRes ushr 24 == 0x7f) {
            val context = Wgine.getAppContext()
            if (context != null) {
                try {
                    return ContextCompat.getColor(context, colorOrRes)
                } catch (e: android.content.res.Resources.NotFoundException) {
                    // not a resource: a colour whose alpha is 0x7f
                }
            }
        }
        return colorOrRes
    }

    /** Whether the colour (or colour resource) is dark: luminance below one half. */
    @JvmStatic
    fun isDarkColor(colorOrRes: Int): Boolean = ColorUtils.calculateLuminance(resolve(colorOrRes) or 0xFF000000.toInt()) < 0.5

    @JvmStatic
    fun isLightColor(colorOrRes: Int): Boolean = !isDarkColor(colorOrRes)

    @JvmStatic
    fun getColor(context: android.content.Context, res: Int): Int = ContextCompat.getColor(context, res)

    /** The text size of the type, in px of the app context (sp when there is none). */
    @JvmStatic
    fun getDimen(type: DimenType): Float {
        val context = Wgine.getAppContext() ?: return type.sp
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, type.sp, context.resources.displayMetrics)
    }

    /** The colour as shown disabled: 30 % opaque. */
    fun disableColor(color: Int): Int = alpha(color, 0.3f)

    /** The colour greyed out: its grey value at full opacity. */
    fun greyColor(color: Int): Int {
        val grey = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)).toInt()
        return Color.argb(Color.alpha(color), grey, grey, grey)
    }

    /** The app's ui mode: Configuration.UI_MODE_NIGHT_YES or _NO. */
    fun getAppUiMode(): Int {
        val context = Wgine.getAppContext() ?: return Configuration.UI_MODE_NIGHT_NO
        return context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    }
}
