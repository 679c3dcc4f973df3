package com.calverex.android.eventbus;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

/**
 * A live-bus channel: LiveData whose {@link #send} delivers the value to its observers (set on
 * the main thread, posted from others).
 */
public class ThingLiveData<T> extends MutableLiveData<T> {

    public void send(T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(value);
        } else {
            postValue(value);
        }
    }
}
