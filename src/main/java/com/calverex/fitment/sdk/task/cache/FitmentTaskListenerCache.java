/*
 * Tracks, per task id, the device listeners callers add and at most one home status listener
 * registered with the home SDK for that task's dgid. The task's dgid must already be in the dgid
 * cache before registerHomeListener is called, since the home instance is built from it. The home
 * listener looks up the current device listener list on every event, so listeners added or removed
 * after registration are still honored. unregisterHomeListener undoes the registration through the
 * same dgid lookup.
 */
package com.calverex.fitment.sdk.task.cache;

import com.calverex.fitment.sdk.api.task.IThingFitmentTaskDeviceListener;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.api.IThingHomeStatusListener;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class FitmentTaskListenerCache {

    private final static FitmentTaskListenerCache instance = new FitmentTaskListenerCache();

    private ConcurrentHashMap<String, List<IThingFitmentTaskDeviceListener>> deviceListenerMap = new ConcurrentHashMap<>();

    private ConcurrentHashMap<String, IThingHomeStatusListener> statusListenerMap = new ConcurrentHashMap<>();

    private FitmentTaskListenerCache() {

    }

    public static FitmentTaskListenerCache getInstance() {
        return instance;
    }


    public void addDeviceListener(String taskId, IThingFitmentTaskDeviceListener listener) {
        List<IThingFitmentTaskDeviceListener> listeners;
        // The get-or-create runs under the lock so two threads adding for a new task id share one
        // list instead of one overwriting the other; the add itself can run outside the lock
        // because the list is copy-on-write.
        synchronized (this) {
            listeners = deviceListenerMap.get(taskId);
            if (listeners == null) {
                listeners = new CopyOnWriteArrayList<>();
                deviceListenerMap.put(taskId, listeners);
            }
        }
        listeners.add(listener);
    }

    private List<IThingFitmentTaskDeviceListener> getDeviceListeners(String taskId) {
        return deviceListenerMap.get(taskId);
    }

    public void removeDeviceListener(String taskId, IThingFitmentTaskDeviceListener listener) {
        synchronized (this) {
            List<IThingFitmentTaskDeviceListener> listeners = deviceListenerMap.get(taskId);
            if (listeners != null && listener != null) {
                listeners.remove(listener);
            }
        }
    }

    /**
     * Does nothing when the dgid is missing (stored as 0) or a home listener is already recorded
     * for this task.
     */
    public void registerHomeListener(String taskId) {
        Long dgId = FitmentTaskDgidCache.getInstance().getDgid(taskId);
        if (dgId == null || dgId <= 0 || statusListenerMap.containsKey(taskId)) return;
        IThingHomeStatusListener homeStatusListener = new IThingHomeStatusListener() {
            @Override
            public void onDeviceAdded(String devId) {
                // The list may not exist yet if no device listener was ever added for this task.
                if (getDeviceListeners(taskId) == null) return;
                for (IThingFitmentTaskDeviceListener listener : getDeviceListeners(taskId)) {
                    listener.onDeviceAdded(devId);
                }
            }

            @Override
            public void onDeviceRemoved(String devId) {
                if (getDeviceListeners(taskId) == null) return;
                for (IThingFitmentTaskDeviceListener listener : getDeviceListeners(taskId)) {
                    listener.onDeviceRemoved(devId);
                }
            }

            // Group events are not passed on to device listeners.
            @Override
            public void onGroupAdded(long groupId) {

            }

            @Override
            public void onGroupRemoved(long groupId) {

            }

            @Override
            public void onMeshAdded(String meshId) {
                if (getDeviceListeners(taskId) == null) return;
                for (IThingFitmentTaskDeviceListener listener : getDeviceListeners(taskId)) {
                    listener.onMeshAdd(meshId);
                }
            }
        };
        ThingHomeSdk.newHomeInstance(dgId).registerHomeStatusListener(homeStatusListener);
        // Two threads can both pass the containsKey check; only the first putIfAbsent keeps its
        // listener, and the other thread unregisters its own so the home reports each event once.
        if (statusListenerMap.putIfAbsent(taskId, homeStatusListener) != null) {
            ThingHomeSdk.newHomeInstance(dgId).unRegisterHomeStatusListener(homeStatusListener);
        }
    }

    public void unregisterHomeListener(String taskId) {
        if (taskId == null) return;
        // Removing the entry first frees the slot, so a later register for the same task can
        // proceed even when no dgid is found and nothing is unregistered.
        IThingHomeStatusListener mHomeStatusListener = statusListenerMap.remove(taskId);
        Long dgId = FitmentTaskDgidCache.getInstance().getDgid(taskId);

        if (mHomeStatusListener == null || dgId == null || dgId <= 0) return;

        ThingHomeSdk.newHomeInstance(dgId).unRegisterHomeStatusListener(mHomeStatusListener);
    }
}
