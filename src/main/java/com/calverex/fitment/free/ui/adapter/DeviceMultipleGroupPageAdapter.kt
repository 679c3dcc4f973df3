/*
 * Turns a map of task groups into pager pages, one DeviceGroupListFragment per map entry, each
 * given that entry's tasks and the task id as arguments. Pages are found by turning the map into a
 * list and indexing it by position, so page order follows the map's iteration order. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed.
 */
package com.calverex.fitment.free.ui.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.calverex.fitment.free.ui.fragment.device_group.DeviceGroupListFragment
import com.calverex.fitment.interior.bean.FitmentSceneTask

class DeviceMultipleGroupPageAdapter(private val fragment: Fragment, map: Map<String, ArrayList<FitmentSceneTask>>, private val taskId:String?) : FragmentPagerAdapter(fragment.childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val groupedTasks: Map<String, ArrayList<FitmentSceneTask>> = map

    private fun getTitleAt(position: Int): String? {
        // The title comes from the group's first task; for example, position 1 gives the
        // subClusterName of element 0 in the second entry's list.
        return groupedTasks.toList()[position].second[0].subClusterName
    }

    override fun getItem(position: Int): Fragment {
       val fragment = DeviceGroupListFragment().apply {
           arguments = Bundle().apply {
               // The list is passed as Serializable, and the fragment has to read it back under
               // these same keys.
               putSerializable("actions", groupedTasks.toList()[position].second)
               putString("BUNDLE_KEY_TASK_ID", taskId)
           }
       }
        return fragment
    }

    override fun getCount(): Int {
       return groupedTasks.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return getTitleAt(position)
    }
}
