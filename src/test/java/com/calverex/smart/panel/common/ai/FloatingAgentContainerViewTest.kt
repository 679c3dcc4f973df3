/*
 * Drives FloatingAgentContainerView inside a started Activity. After setAgentInfo with a visible
 * config, the container shows the expanded image. After three seconds of looper time the expanded
 * image is hidden and the left image is shown. Two taps, one on each image, yield exactly one
 * report of the config, and a config with false removes the images entirely.
 */
package com.calverex.smart.panel.common.ai

import android.app.Activity
import android.os.Looper
import android.view.View
import com.calverex.smart.panel.commons.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class FloatingAgentContainerViewTest {

    @Test
    fun theAgentShowsExpandedFirstThenCollapsesAndATapOnItReportsTheAgent() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val container = FloatingAgentContainerView(activity, Robolectric.buildAttributeSet().build())
        activity.setContentView(container)
        val clicked = mutableListOf<FloatingAgentConfig>()
        // The listener receives the FloatingAgentConfig that was set, which the final equality
        // check compares.
        container.setOnAgentClickListener { clicked.add(it) }
        val config = FloatingAgentConfig(true, ProductAIAgentInfoBean())
        container.setAgentInfo(config)
        container.layout(0, 0, 1080, 2000)

        val expanded = activity.findViewById<View>(R.id.iv_default)
        assertEquals(View.VISIBLE, expanded.visibility)
        // Advances the main looper clock by three seconds so the delayed collapse runs.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS)
        assertEquals(View.INVISIBLE, expanded.visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.iv_left).visibility)

        activity.findViewById<View>(R.id.iv_left).performClick()
        expanded.performClick()
        // Two taps but a single entry, so only one of the two images reported the config.
        assertEquals(listOf(config), clicked)
        container.setAgentInfo(FloatingAgentConfig(false))
        // findViewById returning null shows the images were removed from the view tree, not just
        // hidden.
        assertEquals(null, activity.findViewById<View?>(R.id.iv_default))
    }
}
