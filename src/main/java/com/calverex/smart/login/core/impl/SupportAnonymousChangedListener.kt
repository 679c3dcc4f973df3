/*
 * Adapts a String ValueChanged event into an IValueChangeCallback call and ignores null events;
 * callback must be assigned before the first non-null event.
 */
package com.calverex.smart.login.core.impl

import com.calverex.smart.android.tangram.api.ValueChangeEvent
import com.calverex.smart.android.tangram.api.ValueChanged
import com.calverex.smart.login.core.callback.IValueChangeCallback

internal class SupportAnonymousChangedListener : ValueChanged<String>() {

    lateinit var callback: IValueChangeCallback<String>

    override fun onChanged(event: ValueChangeEvent<String>?) {
        event?.let {
            // A null side becomes "0". For example, oldValue null with newValue "1" reaches the
            // callback as ("0", "1").
            val oldValue = event.oldValue ?: "0"
            val newValue = event.newValue ?: "0"
            callback.onValueChanged(oldValue, newValue)
        }
    }
}
