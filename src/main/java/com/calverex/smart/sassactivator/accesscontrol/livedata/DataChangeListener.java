package com.calverex.smart.sassactivator.accesscontrol.livedata;

/**
 * Marks a listener that follows a LiveData of scanned devices.
 */
public interface DataChangeListener {
}
