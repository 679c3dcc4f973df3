/*
 * Supplies the area picker's ViewPager with its level pages. The behaviour flag passed to
 * FragmentPagerAdapter means only the visible page is resumed.
 */
package com.calverex.fitment.free.ui.widget.area

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.calverex.fitment.outlet.R

/**
 * Reports one page per fragment from setFragments, titled by position; positions past the third
 * have an empty title.
 */
class AreaFragmentPagerAdapter(fm: FragmentManager, private val context: Context) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var fragments: List<AreaListFragment> = ArrayList()

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show through.
     * Callers must follow with notifyDataSetChanged, as AreaDialogFragment does.
     */
    fun setFragments(fragments: List<AreaListFragment>) {
        this.fragments = fragments
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    /**
     * POSITION_NONE marks every page as changed on notifyDataSetChanged, so the pager
     * re-instantiates all pages instead of keeping them in place.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            0 -> context.getString(R.string.M)
            1 -> context.getString(R.string.y)
            2 -> context.getString(R.string.s)
            else -> ""
        }
    }
}
