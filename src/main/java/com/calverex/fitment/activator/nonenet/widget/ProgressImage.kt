/*
 * A FrameLayout that inflates a layout holding one middle ImageView, tints that view's background
 * with a theme color during init, and can spin it without end. The spin starts only when
 * setImageAndStart is called, and that call also swaps in a newly tinted background.
 */
package com.calverex.fitment.activator.nonenet.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.calverex.fitment.activator.nonenet.R
import com.calverex.smart.theme.ThingTheme
import com.calverex.smart.uispecs.component.util.DrawableUtils

class ProgressImage(context: Context, attrs: AttributeSet?) : FrameLayout(
    context, attrs
) {
    /**
     * Inflating with this view as the root attaches the layout here and returns this same view.
     */
    private val rootView: View = View.inflate(context, R.layout.config_progress_image, this)
    private val middleImage: ImageView = rootView.findViewById(R.id.ivMiddle)
    /**
     * Looks up the same ivMiddle view as middleImage, so both names point to one ImageView.
     */
    private val middleView=rootView.findViewById<ImageView>(R.id.ivMiddle)

    /**
     * One full turn every 2000 ms around the view's own center, at constant speed, repeating until
     * cleared.
     */
    private val rotateAnimation = RotateAnimation(0f, 360f,
        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
        duration = 2000
        repeatCount = Animation.INFINITE
        interpolator = LinearInterpolator()
    }

    init {
        val drawable = ContextCompat.getDrawable(
            context,
            R.drawable.config_progress_image_middle
        )
        // The drawable resource must load; the !! throws if getDrawable returns null.
        middleImage.background = DrawableUtils.tintDrawable(
            drawable!!, ThingTheme.M1().n1
        )
    }

    /**
     * resId must name a drawable; it replaces the background and gets the same theme tint as in
     * init.
     */
    fun setImageAndStart(resId:Int){
        val drawable = ContextCompat.getDrawable(
            context, resId
        )
        middleView.background = DrawableUtils.tintDrawable(
            drawable!!, ThingTheme.M1().n1
        )
        // Clearing first means that calling this again starts the spin over from the beginning.
        middleImage.clearAnimation()
        middleImage.startAnimation(rotateAnimation)
    }

}
