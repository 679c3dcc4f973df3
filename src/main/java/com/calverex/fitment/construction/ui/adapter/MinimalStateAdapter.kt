/*
 * Feeds a caller-owned fragment list to a ViewPager2, returning the stored instance for each page,
 * so list order sets page order.
 */
package com.calverex.fitment.construction.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class MinimalStateAdapter(
    private val list: MutableList<Fragment>,
    fragmentManager: FragmentManager, lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun createFragment(position: Int): Fragment {
        return list[position]
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
