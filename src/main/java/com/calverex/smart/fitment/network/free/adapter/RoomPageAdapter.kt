/*
 * Supplies a fixed list of fragments to a ViewPager, keeping only the current page resumed, with
 * page titles read directly from a one-entry list.
 */
package com.calverex.smart.fitment.network.free.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.calverex.smart.fitment.network.free.R

class RoomPageAdapter(private val context: Context, fragmentManager: FragmentManager, private val mFragments: List<Fragment>)
    :FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT){

    private val titles = listOf(context.getString(R.string.fitment_tab_device))

    override fun getItem(position: Int): Fragment  = mFragments[position]


    override fun getCount(): Int = mFragments.size

    /**
     * titles holds one entry, so only position 0 maps to a title here.
     */
    override fun getPageTitle(position: Int): CharSequence? = titles[position]

}
