package com.calverex.fitment.base.mvvm.framework;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Observers are attached to an internal mediator, not to this object. They only hear values set
 * while pending is true, so late subscribers skip stale values.
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {
    /**
     * A wrapper on top of live data so that observers which subscribe later
     * are not notified of a value that was already delivered.
     */
    private final AtomicBoolean pending = new AtomicBoolean(false);
    private LiveData<T> liveData;

    // 初始化，设置数据源并添加监听
    public SingleLiveEvent() {
        MediatorLiveData<T> data = new MediatorLiveData<>();
        // The mediator watches this object only while it has active observers.
        data.addSource(this, t -> dispatch(data, t));
        liveData = data;
    }
    // 设置数据并重置状态
    private void dispatch(MediatorLiveData<T> data, T t) {
        // data's observers are notified synchronously here while pending is still true, so each
        // one receives the value.
        data.setValue(t);
        // Cleared after delivery, so an observer that attaches later gets the cached value but
        // drops it.
        pending.set(false);
    }
    // 通知观察者
    private void notifyObserver(Observer<? super T> observer, T t) {
        if (pending.get()) {
            observer.onChanged(t);
        }
    }

    // 注册观察者
    @MainThread
    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        // Each observer is wrapped, so delivery passes through the pending check.
        liveData.observe(owner, new PendingObserver(observer));
    }

    @MainThread
    @Override
    public void removeObserver(@NonNull Observer<? super T> observer) {
        // LiveData finds an observer by equals, so a new wrapper of the same observer removes the
        // one that observe attached to the mediator.
        liveData.removeObserver(new PendingObserver(observer));
        super.removeObserver(observer);
    }

    /**
     * Delivers through the pending check. Two wrappers of the same observer are equal.
     */
    private final class PendingObserver implements Observer<T> {
        private final Observer<? super T> observer;

        PendingObserver(Observer<? super T> observer) {
            this.observer = observer;
        }

        @Override
        public void onChanged(T t) {
            notifyObserver(observer, t);
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof SingleLiveEvent.PendingObserver && ((PendingObserver) o).observer == observer;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(observer);
        }
    }
    // 设置数据
    @MainThread
    @Override
    public void setValue(T t) {
        /*
         * When a value is sent, all the observers will receive it and
         * the onChanged() method will be called if the observer is in the Started or Resumed state.
         */
        // 数据设置后，所有观察者都会收到通知，onChanged() 方法会在观察者处于 Started 或 Resumed 状态时调用
        pending.set(true);
        // pending must be true before this call, because the mediator dispatch runs inside it.
        super.setValue(t);
    }
}
