/*
 * Supplies a fixed list of fragments to a ViewPager, keeping only the current page resumed, with
 * tab titles taken from a one-entry string list; any position outside that list falls back to the
 * default title.
 */
package com.calverex.smart.fitment.network.free.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.calverex.smart.fitment.network.free.R

class FreeDevicePageAdapter(private val context: Context, fragmentManager: FragmentManager, private val mFragments: List<Fragment>) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val titles = listOf(context.getString(R.string.fitment_tab_all_device))

    override fun getItem(position: Int): Fragment = mFragments[position]

    override fun getCount(): Int = mFragments.size

    override fun getPageTitle(position: Int): CharSequence? = if (position <= titles.size - 1 && position >= 0) titles[position]
    else super.getPageTitle(position)
}
