/*
 * Pairs a caller-supplied list of fragments with two fixed page titles for a ViewPager; titles
 * match fragments by index, so the first fragment gets W1 and the second R1. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen is resumed, while the other pages
 * stay at most started.
 */
package com.calverex.fitment.free.ui.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.calverex.fitment.free.R

class RoomPageAdapter(
    private val context: Context,
    fragmentManager: FragmentManager,
    private val mFragments: MutableList<Fragment>,
) :
    FragmentPagerAdapter(
        fragmentManager,
        BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
    ) {
    private val titles = listOf(
        context.getString(R.string.W1),
        context.getString(R.string.R1)
    )

    override fun getItem(position: Int): Fragment = mFragments[position]

    override fun getCount(): Int = mFragments.size

    override fun getPageTitle(position: Int): CharSequence? = titles[position]


    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        super.setPrimaryItem(container, position, `object`)
    }
}
