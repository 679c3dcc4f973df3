/*
 * Serves two fixed tabs for a ViewPager: a SmartGroupFragment at position 0 and a
 * SmartSceneFragment at position 1, both created once when the adapter is built and then returned
 * by index. Position 0 is titled with q0 and every other position with q2.
 * BEHAVIOR_SET_USER_VISIBLE_HINT keeps the older mode in which the pager calls setUserVisibleHint
 * on its fragments as pages change.
 */
package com.calverex.fitment.free.ui.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.calverex.fitment.free.R
import com.calverex.fitment.free.databinding.FragmentLimitSmartBinding
import com.calverex.fitment.free.ui.fragment.smart.AbstractSmartFragment
import com.calverex.fitment.free.ui.fragment.smart.SmartGroupFragment
import com.calverex.fitment.free.ui.fragment.smart.SmartSceneFragment
import com.calverex.smart.fitment.ui.base.viewmodel.BaseViewModel

class SmartPageAdapter(fm: FragmentManager, private val context: Context) :
    FragmentPagerAdapter(
        fm, BEHAVIOR_SET_USER_VISIBLE_HINT
    ) {
    private val fragments = ArrayList<AbstractSmartFragment<BaseViewModel, FragmentLimitSmartBinding>>()

    init {
        fragments.add(
            SmartGroupFragment.newInstance()
        )
        fragments.add(
            SmartSceneFragment.newInstance()
        )
    }


    override fun getItem(it: Int): Fragment {
        return fragments[it]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return if (position == 0) {
            context.getString(R.string.q0)
        } else {
            context.getString(R.string.q2)
        }
    }
}
