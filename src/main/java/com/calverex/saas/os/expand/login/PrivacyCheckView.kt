/*
 * Horizontal row with a CheckBox wrapped in a padded FrameLayout, followed by a TextView holding
 * the policy text from LoginPrivacyUtil. The views are added before the XML attributes are read.
 * Those attributes set the colours, the text size, the right padding and the initial checked
 * state. Every check change notifies the optional listener and redraws the box's background, which
 * stands in for its removed button drawable.
 */
package com.calverex.saas.os.expand.login

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.calverex.saas.os.expand.R
import com.calverex.smart.theme.ThingTheme
import com.calverex.smart.theme.config.type.DimenType

/**
 * 隐私协议勾选View
 *
 */
class PrivacyCheckView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val cbx by lazy {
        CheckBox(context)
    }

    private val frameLayout by lazy {
        FrameLayout(context)
    }

    val tvPrivacy by lazy {
        TextView(context)
    }

    /**
     * Each read copies cbx.isChecked into the field, so an assigned value does not move the box
     * and is replaced on the next read.
     */
    var privacyChecked: Boolean = false
        get() {
            field = cbx.isChecked
            return field
        }

    var onPrivacyCheckChangeListener: OnPrivacyCheckChangeListener? = null

    interface OnPrivacyCheckChangeListener {
        fun onPrivacyCheckChanged(isChecked: Boolean)
    }

    /**
     * initViews must run first: initAttributes casts cbx.layoutParams to FrameLayout.LayoutParams,
     * which exist only once frameLayout.addView(cbx) has set default params.
     */
    init {
        initViews()
        initAttributes(attrs)
    }

    private fun initAttributes(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.p1)
        val normalTxtColor = typedArray.getColor(R.styleable.r1, ThingTheme.B1().n3)
        val privacyTxtColor = typedArray.getColor(R.styleable.t1, ThingTheme.m1)
        val privacyTxtSize =
            typedArray.getDimension(R.styleable.u1, ThingTheme.getDimen(DimenType.T4)).toInt()
        val frameRightPadding = typedArray.getDimension(
            R.styleable.s1,
            context.resources.getDimension(R.dimen.c)
        ).toInt()

        val privacyChecked = typedArray.getBoolean(R.styleable.q1, false)
        typedArray.recycle()

        cbx.buttonDrawable = null
        cbx.layoutParams =
            (cbx.layoutParams as FrameLayout.LayoutParams).apply {
                // Height copies width, giving a square box.
                width = context.resources.getDimension(R.dimen.b).toInt()
                height = width
            }

        frameLayout.setPadding(
            0,
            context.resources.getDimension(R.dimen.a).toInt(),
            frameRightPadding,
            0
        )
        // Tapping anywhere in the frame, padding included, toggles the box.
        frameLayout.setOnClickListener {
            cbx.isChecked = !cbx.isChecked
        }
        // The outside listener is told before the background changes.
        cbx.setOnCheckedChangeListener { _, isChecked ->
            onPrivacyCheckChangeListener?.onPrivacyCheckChanged(cbx.isChecked)
            updateCheckBackground(isChecked)
        }

        cbx.isChecked = privacyChecked
        // Setting isChecked to the value it already has fires no change callback, so the starting
        // background is drawn here explicitly; with the default false, nothing else would draw it.
        updateCheckBackground(cbx.isChecked)

        LoginPrivacyUtil.buildPrivacyText(context, normalTxtColor, privacyTxtColor, privacyTxtSize).c(tvPrivacy)
    }

    private fun initViews() {
        orientation = HORIZONTAL
        gravity = Gravity.LEFT

        frameLayout.addView(cbx)
        addView(frameLayout)
        addView(tvPrivacy)
    }

    private fun updateCheckBackground(isChecked: Boolean) {
        if (isChecked) {
            cbx.setBackgroundResource(R.drawable.uispecs_svg_checked)
            cbx.backgroundTintList = (ColorStateList.valueOf(ThingTheme.m1))
        } else {
            cbx.setBackgroundResource(R.drawable.uispecs_svg_unchecked)
            cbx.backgroundTintList =
                ColorStateList.valueOf(ThingTheme.B1().n2)
        }
    }
}
