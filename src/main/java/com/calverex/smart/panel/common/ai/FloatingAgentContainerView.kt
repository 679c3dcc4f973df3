/*
 * Hosts one floating AI-agent bubble over this layout and shows it only once the view is attached,
 * laid out and given a visible config. The bubble is a floating control built from
 * layout_floating_agent. Its position is read from and saved to AICacheUtils, along with its
 * expanded and first-show flags. While expanded it shows the default icon. While collapsed it
 * shows a left or right handle, chosen by the side it sits on. A tap outside the expanded bubble
 * is intercepted here to collapse it, and a tap on the expanded icon collapses it and reports the
 * click.
 */
package com.calverex.smart.panel.common.ai

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.facebook.drawee.view.SimpleDraweeView
import com.calverex.smart.floatingx.assist.FxDisplayMode
import com.calverex.smart.floatingx.assist.helper.FxScopeHelper
import com.calverex.smart.floatingx.listener.IFxTouchListener
import com.calverex.smart.floatingx.listener.IFxViewLifecycle
import com.calverex.smart.floatingx.listener.control.IFxScopeControl
import com.calverex.smart.panel.common.ai.utils.AICacheUtils
import com.calverex.smart.panel.commons.R
import com.calverex.smart.uispecs.component.dialog.style.dp2px

/**
 * 悬浮框容器View
 */
class FloatingAgentContainerView(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet) {

    /**
     * Latest config from setAgentInfo; refreshAgentUi only reads its visible flag to decide
     * whether the bubble should exist.
     */
    private var agentConfig: FloatingAgentConfig? = null

    // 悬浮框
    private var posX = 0f
    /**
     * Bubble position in this view's pixels, read from the cache in createAgentUi, updated on
     * every drag and snapped to an edge on release; used by the outside-tap test and to pick the
     * collapsed handle side.
     */
    private var posY = 0f
    private var floatingControl: IFxScopeControl? = null
    /**
     * Set by the first onLayout so the bubble is never created while width and height are still
     * zero.
     */
    private var laidOut = false
    private var dragging = false
    /**
     * Both are set only by showCollapsed and showExpanded; outside-tap collapsing acts only when
     * both are true.
     */
    private var ready = false
    private var expanded = false

    private var clickListener: OnFloatingAgentClickListener? = null

    /**
     * Before the first layout laidOut is false, so this call only dismisses any existing bubble;
     * creation then happens from onLayout.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        refreshAgentUi()
    }

    /**
     * The control is cleared as well as cancelled, so a later attach builds a new bubble.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        floatingControl?.also {
            dismissAgentUi(it)
            floatingControl = null
        }
    }

    /**
     * Only a down event while expanded is tested, against the box from posX to posX+w+50 and posY
     * to posY+h+50. For example, with posX 0, posY 1466 and a 200-wide bubble, a tap at x 260 is
     * outside and collapses it, while x 240 falls in the 50 pixel margin and passes through.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        val control = floatingControl
        if (event.action == MotionEvent.ACTION_DOWN && control != null && ready && expanded) {
            val X = event.x
            val Y = event.y
            val w = control.view?.width ?: 0
            val h = control.view?.height ?: 0
            // 按下位置在展开的悬浮框区域（右侧和下方多留50）之外时收起
            if (X < posX) {
                showCollapsed(control)
                // Returning true consumes the down event, so no child receives the tap that closed
                // the bubble.
                return true
            }
            if (X > posX + w + 50f) {
                showCollapsed(control)
                return true
            }
            if (Y < posY) {
                showCollapsed(control)
                return true
            }
            if (Y > posY + h + 50f) {
                showCollapsed(control)
                return true
            }
        }
        return super.onInterceptTouchEvent(event)
    }

    /**
     * Switches to the collapsed handle and ClickOnly display mode; a position past 200 pixels
     * counts as the right side and shows iv_right.
     */
    private fun showCollapsed(activityFx: IFxScopeControl) {
        activityFx.updateView {
            val iv2 = it.getView(R.id.iv_left) as ImageView
            val iv3 = it.getView(R.id.iv_right) as ImageView
            val iv1 = it.getView(R.id.iv_default) as ImageView
            iv1.visibility = View.INVISIBLE
            if (posX > 200) {
                iv2.visibility = View.INVISIBLE
                iv3.visibility = View.VISIBLE
            } else {
                iv2.visibility = View.VISIBLE
                iv3.visibility = View.INVISIBLE
            }
            activityFx.configControl().setDisplayMode(FxDisplayMode.ClickOnly)
        }
        expanded = false
        ready = true
    }

    /**
     * Shows the full icon, turns edge snapping off and dragging on, and uses Normal display mode
     * so the bubble can be moved while expanded.
     */
    private fun showExpanded(activityFx: IFxScopeControl) {
        activityFx.updateView {
            val iv2 = it.getView(R.id.iv_left) as ImageView
            val iv3 = it.getView(R.id.iv_right) as ImageView
            val iv1 = it.getView(R.id.iv_default) as ImageView
            iv2.visibility = View.INVISIBLE
            iv3.visibility = View.INVISIBLE
            iv1.visibility = View.VISIBLE
            activityFx.configControl().setEnableEdgeSnap(false)
            activityFx.configControl().setEnableDrag(true)
            activityFx.configControl().setDisplayMode(FxDisplayMode.Normal)
        }
        expanded = true
        ready = true
    }

    /**
     * Runs on every layout pass, but refreshAgentUi only creates the control once while it stays
     * non-null.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        laidOut = true
        refreshAgentUi()
    }

    /**
     * 创建悬浮框
     */
    fun createAgentUi(agentConfig: FloatingAgentConfig): IFxScopeControl {
        // max and min are added together for the default height offset, and max is also the bubble
        // width used when snapping.
        val max = dp2px(70)
        val min = dp2px(108)
        val xy = AICacheUtils.instance.getPosition()
        posX = xy.first
        posY = xy.second
        // A cached y of 0 is treated as no saved position, so the bubble starts max+min above the
        // bottom; with height 2000, max 210 and min 324 that gives 1466.
        if (posY == 0f) {
            posY = (height - max - min).toFloat()
        }
        val action = object : IFxTouchListener {
            override fun onDown() {
                super.onDown()
                // Stops this container from intercepting during the drag, so onInterceptTouchEvent
                // cannot collapse the bubble mid-gesture; onUp releases it.
                requestDisallowInterceptTouchEvent(true)
            }

            override fun onUp() {
                super.onUp()
                // The x position snaps to the nearer edge using integer division. With width 1080
                // and max 210 the split is 540-105=435, so x 300 goes to 0 and x 600 goes to 870.
                // The snapped result is then cached.
                posX = if (posX < width / 2 - max / 2) {
                    0F
                } else {
                    (width - max).toFloat()
                }
                AICacheUtils.instance.savePosition(posX, posY)
                dragging = false
                requestDisallowInterceptTouchEvent(false)
            }

            override fun onDrag(event: MotionEvent, newX: Float, newY: Float) {
                super.onDrag(event, newX, newY)
                dragging = true
                posX = newX
                posY = newY
            }
        }
        // Each time the bubble becomes visible it moves back to the cached position and restores
        // the icons from the cached expanded flag, so the state carries over between hosts.
        val action2 = object : IFxViewLifecycle {

            override fun onVisibilityChanged(visibility: Int) {
                super.onVisibilityChanged(visibility)
                if (visibility == View.VISIBLE) {
                    var newPair = AICacheUtils.instance.getPosition()
                    val defaultY = if ((newPair.second == 0f)) {
                        (this@FloatingAgentContainerView.height - max - min).toFloat()
                    } else {
                        newPair.second
                    }
                    floatingControl?.move(newPair.first, defaultY, false)
                    floatingControl?.updateView {
                        val iv2 = it.getView(R.id.iv_left) as ImageView
                        val iv3 = it.getView(R.id.iv_right) as ImageView
                        val iv1 = it.getView(R.id.iv_default) as ImageView
                        if(AICacheUtils.instance.isExpanded()){
                            iv1.visibility = View.VISIBLE
                            iv2.visibility = View.INVISIBLE
                            iv3.visibility = View.INVISIBLE
                        }else{
                            iv1.visibility = View.INVISIBLE
                            if (newPair.first > 0) {
                                iv2.visibility = View.INVISIBLE
                                iv3.visibility = View.VISIBLE
                            } else {
                                iv2.visibility = View.VISIBLE
                                iv3.visibility = View.INVISIBLE
                            }
                        }
                    }
                }
            }
        }
        // The control is attached to this view and shown before its children are looked up in
        // updateView.
        val fx = FxScopeHelper.Builder().setPosition(posX, posY).setLayout(R.layout.layout_floating_agent)
            .c(true, "activityFx").build().toControl(this);
        fx.show()
        fx.updateView {
            val iv2 = it.getView(R.id.iv_left) as ImageView
            val iv3 = it.getView(R.id.iv_right) as ImageView
            val iv1 = it.getView(R.id.iv_default) as SimpleDraweeView
            // With an empty icon the drawee keeps whatever image the layout gives it.
            var icon = agentConfig.agent?.icon
            if (!TextUtils.isEmpty(icon)) {
                iv1.setImageURI(icon)
            }
            iv2.setOnClickListener {
                showExpanded(fx)
                AICacheUtils.instance.setExpanded(true)
            }
            iv3.setOnClickListener {
                showExpanded(fx)
                AICacheUtils.instance.setExpanded(true)
            }
            // This uses the agentConfig passed to createAgentUi, so the listener gets that config
            // even if setAgentInfo has changed the field since.
            iv1.setOnClickListener {
                AICacheUtils.instance.setExpanded(false)
                fx.configControl().setDisplayMode(FxDisplayMode.ClickOnly)
                iv1.visibility = View.INVISIBLE
                if (posX > 0) {
                    iv2.visibility = View.INVISIBLE
                    iv3.visibility = View.VISIBLE
                } else {
                    iv2.visibility = View.VISIBLE
                    iv3.visibility = View.INVISIBLE
                }
                clickListener?.onAgentClick(agentConfig)
            }
            // On first show the bubble stays expanded for 3000 ms, then collapses, and only then
            // is the first-show flag marked. If the view goes away before then, the flag stays
            // unmarked.
            if(AICacheUtils.instance.isFirstShow()){
                showExpanded(fx)
                it.rootView().postDelayed({
                    showCollapsed(fx)
                    AICacheUtils.instance.setExpanded(false)
                    AICacheUtils.instance.markFirstShown()
                }, 3000)
            }else{
                showCollapsed(fx)
                AICacheUtils.instance.setExpanded(false)
            }
            // The listeners are attached after the initial expand or collapse has been set up.
            fx.configControl().setViewLifecycle(action2)
            fx.configControl().setTouchListener(action)
        }
        return fx
    }


    /**
     * 配置ai助手信息
     * @param config 快捷助手信息
     */
    fun setAgentInfo(config: FloatingAgentConfig?) {
        // Only a config that is not equal to the current one triggers a refresh; a repeated value
        // is ignored.
        if (agentConfig != config) {
            agentConfig = config
            if (isAttachedToWindow) {
                //已经位于界面时，立刻刷新界面
                refreshAgentUi()
            }
        }
    }

    /**
     * 配置ai助手选中回调
     * @param listener 回调监听
     */
    fun setOnAgentClickListener(listener: OnFloatingAgentClickListener) {
        clickListener = listener
    }

    /**
     * 销毁AI助手UI
     */
    fun dismissAgentUi(agentUi: IFxScopeControl) {
        agentUi.cancel()
    }

    /**
     * 刷新AI助手UI
     */
    fun refreshAgentUi() {
        // The bubble exists only while attached, laid out and visible. A visible config keeps an
        // existing control unchanged, and any other state cancels and clears it.
        if (isAttachedToWindow && laidOut) {
            if (agentConfig?.visible == true) {
                if (floatingControl == null) {
                    // The visible == true check above implies agentConfig is non-null here.
                    floatingControl = createAgentUi(agentConfig!!)
                }
                return
            }
        }
        floatingControl?.also {
            dismissAgentUi(it)
            floatingControl = null
        }
    }

    /**
     * AI助手监听
     */
    fun interface OnFloatingAgentClickListener {
        /**
         * AI助手选中时回调
         * @param config AI助手配置信息
         */
        fun onAgentClick(config: FloatingAgentConfig)
    }
}
