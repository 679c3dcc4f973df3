/*
 * Feeds a pager with a single page, which is always the fragment passed to the constructor.
 */
package com.calverex.smart.sassactivator.accesscontrol.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.calverex.stencil.base.fragment.BaseFragment

class ProgressAndResultAdapter(fragmentManager: FragmentManager, private val fragment: BaseFragment) :
    FragmentPagerAdapter(fragmentManager) {
    /**
     * Position is ignored; this is sound only because getCount reports one page, so only position
     * 0 is requested.
     */
    override fun getItem(position: Int): Fragment {
        return fragment
    }

    override fun getCount(): Int {
        return 1
    }
}
