package com.calverex.smart.android.tangram.api

/** A configuration value that changed from oldValue to newValue. */
class ValueChangeEvent<T>(val oldValue: T?, val newValue: T?)

/** Hears the changes of a configuration value. */
abstract class ValueChanged<T> {
    abstract fun onChanged(event: ValueChangeEvent<T>?)
}
