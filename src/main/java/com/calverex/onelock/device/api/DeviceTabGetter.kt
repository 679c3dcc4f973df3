/*
 * Tab widget that forwards its fragment, its indicator view and its enter, leave and
 * fragment-update callbacks to the AbsDevicePageViewService that MicroServiceManager finds under
 * that class's name. The service is looked up again on every call. When no such service is found,
 * the getters return null and the callbacks do only the base-class work.
 */
package com.calverex.onelock.device.api

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.calverex.smart.api.service.MicroServiceManager
import com.calverex.smart.api.tab.BaseTabWidget

class DeviceTabGetter : BaseTabWidget() {

    override fun getFragment() : Fragment? =
         MicroServiceManager.getInstance().findServiceByInterface<AbsDevicePageViewService>(AbsDevicePageViewService::class.java.name)?.getFragment()


    override fun getIndicatorView(context: Context): View? = MicroServiceManager.getInstance().
        findServiceByInterface<AbsDevicePageViewService>(AbsDevicePageViewService::class.java.name)?.getIndicatorView(
            context
        )

    override fun onEnter() {
        super.onEnter()
        MicroServiceManager.getInstance().
        findServiceByInterface<AbsDevicePageViewService>(AbsDevicePageViewService::class.java.name)?.onEnter(
            currentFragment
        )
    }

    override fun onLeave() {
        super.onLeave()
        MicroServiceManager.getInstance().
        findServiceByInterface<AbsDevicePageViewService>(AbsDevicePageViewService::class.java.name)?.onLeave(
            currentFragment
        )
    }
    override fun updateCurrentFragment(fragment: Fragment?) {
        super.updateCurrentFragment(fragment)
        // The service gets the inherited currentFragment, read after the base call has run, not
        // the fragment argument itself.
        MicroServiceManager.getInstance().
        findServiceByInterface<AbsDevicePageViewService>(AbsDevicePageViewService::class.java.name)?.updateCurrentFragment(
            currentFragment
        )
    }
}
