/*
 * Inflates the message tab's view binding into a FrameLayout under Robolectric. It checks that the
 * binding's root is the container layout and is attached as the parent's first child, and that the
 * alarm tip and pager carry their expected ids.
 */
package com.calverex.smart.message

import android.view.LayoutInflater
import android.widget.FrameLayout
import com.calverex.smart.message.databinding.FragmentMessageTabBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MessageTabBindingTest {

    @Test
    fun theMessageTabBindsItsAlarmTipAndPagerUnderItsRoot() {
        val context = RuntimeEnvironment.getApplication()
        val parent = FrameLayout(context)
        // Passing true for attachToParent adds the root to parent, which the getChildAt(0) check
        // depends on.
        val binding = FragmentMessageTabBinding.inflate(LayoutInflater.from(context), parent, true)

        assertSame(binding.root, binding.containerLayout)
        assertSame(binding.root, parent.getChildAt(0))
        assertEquals(R.id.M0, binding.alarmRemindTip.id)
        assertEquals(R.id.A1, binding.viewPager.id)
    }
}
