/*
 * Abstract microservice for a device page: subclasses supply its fragment and indicator view and
 * receive current-fragment updates, while the enter and leave hooks do nothing by default.
 */
package com.calverex.onelock.device.api

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.calverex.smart.api.service.MicroService

abstract class AbsDevicePageViewService: MicroService() {

    abstract fun updateCurrentFragment(fragment: Fragment?)

    abstract fun getFragment(): Fragment

    abstract fun getIndicatorView(context: Context?): View?

    open fun onLeave(currentFragment: Fragment?) {

    }

    open fun onEnter(currentFragment: Fragment?) {

    }
}
