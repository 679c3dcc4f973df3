package com.calverex.smart.activator.search.result.ui.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** An icon that plays a turn (playTurn), telling addTurnListener's listeners when it ends. */
class ActivatorAnimationView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    private val animator = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f).setDuration(800)

    fun playTurn() = animator.start()

    fun addTurnListener(listener: Animator.AnimatorListener) = animator.addListener(listener)
}
