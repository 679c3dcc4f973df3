/*
 * Lazily created singleton that links work tasks to homes (families) and relays device events to
 * registered bind listeners. The constructor looks up the family and device services and
 * subscribes two callback objects, which pass added, removed and renamed device ids to every
 * IBindListener in one shared list. switchToHome picks an existing home by numeric id, while
 * ensureFamily finds or creates a home named after the task id. Both store the home id in
 * preferences and then run loadHomeDetail, which switches the current family and fetches its
 * details. release unsubscribes and clears the singleton, so the next getInstance builds and
 * subscribes a new one.
 */
package com.calverex.fitment.sdk.hasnet;

import com.alibaba.fastjson.JSON;
import com.calverex.fitment.sdk.hasnet.manager.bind.model.IBindListener;
import com.calverex.smart.activator.plug.mesosphere.ThingDeviceActivatorManager;
import com.calverex.smart.activator.plug.mesosphere.api.IThingDeviceActiveListener;
import com.calverex.smart.android.base.utils.PreferencesUtil;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.api.MicroContext;
import com.calverex.smart.api.service.MicroServiceManager;
import com.calverex.smart.commonbiz.api.AbsDeviceService;
import com.calverex.smart.commonbiz.api.OnDeviceServiceListener;
import com.calverex.smart.commonbiz.api.family.AbsFamilyService;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.callback.IThingGetHomeListCallback;
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.interior.device.bean.DeviceRespBean;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.GroupBean;

import java.util.ArrayList;
import java.util.List;

public class TaskManager {
    /**
     * volatile is required for the double-checked locking in getInstance, so that no thread can
     * see a reference to a partly built object.
     */
    private volatile static TaskManager instance;
    private AbsFamilyService familyService;
    private AbsDeviceService deviceService;
    /**
     * Both callback objects below read this list; addListener and removeListener change it, and
     * release sets it to null.
     */
    private List<IBindListener> bindListeners;
    /**
     * Activator callback: only j does work, passing each device id in its list to every listener
     * as onDeviceAdd; a and b ignore their input.
     */
    private IThingDeviceActiveListener activeListener = new IThingDeviceActiveListener() {
        @Override
        public void a() {

        }

        @Override
        public void j(List<String> list) {
            // A null list is skipped. Each id reaches every listener before the next id is sent,
            // so ids [d1, d2] and listeners L1 and L2 give four calls: L1 d1, L2 d1, L1 d2, L2 d2.
            if (list != null) {
                for (String deviceId : list) {
                    for (IBindListener listener : bindListeners) {
                        listener.onDeviceAdd(deviceId);
                    }
                }
            }
        }

        @Override
        public void b(String s) {

        }
    };
    /**
     * Device-service callback: only removal, rename and add reach the bind listeners, and share
     * and group events are ignored.
     */
    private OnDeviceServiceListener deviceServiceListener = new OnDeviceServiceListener() {
        @Override
        public void onShareGroupChanged(List<GroupBean> list) {
        }

        @Override
        public void onShareDeviceChanged(List<DeviceBean> list) {
        }

        @Override
        public void onDeviceRemoved(String devId) {
            for (IBindListener listener : bindListeners) {
                listener.onDeviceRemoved(devId);
            }
        }

        @Override
        public void onDeviceNameChanged(String devId, String name) {
            for (IBindListener listener : bindListeners) {
                listener.onDeviceNameChanged(devId, name);
            }
        }

        @Override
        public void onDevicesAdd(List<String> list, boolean isChangeDs) {
            // Same per-id fan-out as the activator callback. isChangeDs is not read, so both
            // sources end in the same onDeviceAdd calls.
            if (list != null) {
                for (String deviceId : list) {
                    for (IBindListener listener : bindListeners) {
                        listener.onDeviceAdd(deviceId);
                    }
                }
            }
        }

        @Override
        public void onGroupAdd(long groupId) {

        }

        @Override
        public void onGroupNameChanged(long groupId, String name) {

        }

        @Override
        public void onGroupDissolved(long groupId) {

        }
    };

    /**
     * The listener list is created before the device listener is registered, so a callback that
     * fires at once finds a list. The device service is used without a null check, so it must
     * already be registered when getInstance first runs.
     */
    private TaskManager() {
        familyService = MicroServiceManager.getInstance().findServiceByInterface(AbsFamilyService.class.getName());
        bindListeners = new ArrayList<>();
        deviceService = MicroServiceManager.getInstance().findServiceByInterface(AbsDeviceService.class.getName());
        deviceService.addDeviceServiceListener(deviceServiceListener);
        ThingDeviceActivatorManager.a.addActiveListener(activeListener);
    }

    /**
     * The first check avoids locking once the instance exists. The second check, inside the lock,
     * stops two threads that both saw null from each building an instance.
     */
    public static TaskManager getInstance() {
        if (instance == null) {
            synchronized (TaskManager.class) {
                if (instance == null) {
                    instance = new TaskManager();
                }
            }
        }
        return instance;
    }

    /**
     * Duplicates are not checked, so a listener added twice receives every event twice.
     */
    public void addListener(IBindListener l) {
        bindListeners.add(l);
    }

    /**
     * For each device, fetches the response bean held by the data instance for that device id and
     * sets its share flag to true. A null or empty list changes nothing.
     */
    private void markDevicesShared(List<DeviceBean> sharedDeviceList) {
        L.i("TaskManager", "reSetDeviceShare share device list: " + JSON.toJSON(sharedDeviceList));
        if (sharedDeviceList != null && !sharedDeviceList.isEmpty()) {
            for (DeviceBean deviceBean : sharedDeviceList) {
                DeviceRespBean deviceRespBean = ThingHomeSdk.getDataInstance().getDevRespBean(deviceBean.getDevId());
                deviceRespBean.setIsShare(true);
                L.i("TaskManager", "DeviceRespBean isShare: " + JSON.toJSON(deviceRespBean));
            }
        }
    }

    /**
     * Switches the current family before asking for details. On success the caller is told first,
     * and the shared-device scan runs afterwards, so sub-device queries may still be pending when
     * the caller continues; on failure only onError is called.
     */
    private void loadHomeDetail(HomeBean bean, IThingResultCallback<HomeBean> callback) {
        familyService.shiftCurrentFamily(bean.getHomeId(), bean.getName());
        ThingHomeSdk.newHomeInstance(bean.getHomeId()).getHomeDetail(new IThingHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean1) {
                callback.onSuccess(bean1);
                List<DeviceBean> sharedDeviceList = bean1.getSharedDeviceList();
                // Each shared device reporting isZigBeeWifi triggers a sub-device query. Every
                // non-empty reply marks all devices in the home's shared list, so with three such
                // devices the marking can run up to three times.
                for (DeviceBean sharedDeviceBean : sharedDeviceList) {
                    if (sharedDeviceBean.isZigBeeWifi()) {
                        ThingHomeSdk.getDataInstance().getSubDevList(sharedDeviceBean.getDevId(), new IThingDataCallback<List<DeviceBean>>() {
                            @Override
                            public void onSuccess(List<DeviceBean> result) {
                                L.i("TaskManager", "getSubDevList onSuccess device list: " + JSON.toJSON(result));
                                if (result != null && !result.isEmpty()) {
                                    markDevicesShared(sharedDeviceList);
                                }
                            }

                            @Override
                            public void onError(String errorCode, String errorMessage) {
                                L.i("TaskManager", "getSubDevList onSuccess device list fail: " + errorCode + "====" + errorMessage);
                            }

                        });
                    }
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                callback.onError(errorCode, errorMsg);
                L.i("TaskManager", "getHomeDetail fail" + errorCode + "====" + errorMsg);
            }
        });
    }

    /**
     * Here taskId is a numeric home id. The flow is: query the home list, match by id, store the
     * id in preferences, load details, then report true. A non-numeric taskId makes Long.parseLong
     * throw inside the list callback.
     */
    public void switchToHome(String taskId, IThingResultCallback<Boolean> callback) {
        IThingResultCallback<HomeBean> homeCallback = new IThingResultCallback<HomeBean>() {
            @Override
            public void onError(String errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
                L.i("TaskManager", "IThingResultCallback onError");
            }

            @Override
            public void onSuccess(HomeBean bean) {
                // The home id is saved before details load, so the preference is already updated
                // even if loading fails later.
                PreferencesUtil.set("fitmentHasNetFamilyId", String.valueOf(bean.getHomeId()));
                L.i("TaskManager", "IThingResultCallback success");
                loadHomeDetail(bean, new IThingResultCallback<HomeBean>() {
                    @Override
                    public void onSuccess(HomeBean bean) {
                        callback.onSuccess(true);
                        L.i("TaskManager", "shiftHome success");
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        callback.onError(errorCode, errorMessage);
                        L.i("TaskManager", "shiftHome fail" + errorCode + "===" + errorMessage);
                    }
                });
            }
        };
        ThingHomeSdk.getHomeManagerInstance().queryHomeList(new IThingGetHomeListCallback() {
            @Override
            public void onSuccess(List<HomeBean> homeBeans) {
                HomeBean homeBean = null;
                // There is no break, so if ids repeat the last match wins. For example, taskId
                // "1001" matches the home whose id is 1001.
                for (HomeBean tempBean : homeBeans) {
                    if (tempBean.getHomeId() == Long.parseLong(taskId)) {
                        homeBean = tempBean;
                    }
                }
                L.i("TaskManager", "queryHomeList success homeBeans:" + homeBeans);
                if (homeBean != null) {
                    homeCallback.onSuccess(homeBean);
                    L.i("TaskManager", "queryHomeList success homeBean:" + homeBean);
                } else {
                    // No matching home is reported with error code "-1" and a localized message.
                    homeCallback.onError("-1", MicroContext.getApplication().getString(R.string.home_not_found));
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                homeCallback.onError(errorCode, errorMsg);
                L.i("TaskManager", "queryHomeList fail:" + errorCode + "===" + errorMsg);
            }
        });
    }

    /**
     * Matches homes whose name equals taskId and creates one with that name if none exists. It
     * then saves both the family id and the task id and reports the home id once details have
     * loaded.
     */
    public void ensureFamily(final String taskId, IThingResultCallback<Long> callback) {
        IThingResultCallback<HomeBean> callback1 = new IThingResultCallback<HomeBean>() {
            @Override
            public void onError(String errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
            }

            @Override
            public void onSuccess(HomeBean bean) {
                PreferencesUtil.set("fitmentHasNetFamilyId", String.valueOf(bean.getHomeId()));
                PreferencesUtil.set("fitmentHasNetTaskId", taskId);
                L.i("TaskManager", "checkTaskFamily onSuccess familyId:" + String.valueOf(bean.getHomeId()));
                L.i("TaskManager", "checkTaskFamily onSuccess taskId:" + taskId);
                loadHomeDetail(bean, new IThingResultCallback<HomeBean>() {
                    @Override
                    public void onSuccess(HomeBean bean) {
                        callback.onSuccess(bean.getHomeId());
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        callback.onError(errorCode, errorMessage);
                    }
                });
            }
        };
        ThingHomeSdk.getHomeManagerInstance().queryHomeList(new IThingGetHomeListCallback() {
            @Override
            public void onSuccess(List<HomeBean> homeBeans) {
                HomeBean homeBean = null;
                for (HomeBean tempBean : homeBeans) {
                    // The comparison calls equals on each home name, so names are expected to be
                    // non-null; as above, the last match wins.
                    if (tempBean.getName().equals(taskId)) {
                        homeBean = tempBean;
                    }
                }
                if (homeBean == null) {
                    // A new home is created with the task id as its name, two zeros, an empty
                    // string and an empty list, then passed on like a found home.
                    ThingHomeSdk.getHomeManagerInstance().createHome(taskId, 0, 0, "", new ArrayList<String>(), new IThingHomeResultCallback() {
                        @Override
                        public void onSuccess(HomeBean bean) {
                            callback1.onSuccess(bean);
                        }

                        @Override
                        public void onError(String errorCode, String errorMsg) {
                            callback1.onError(errorCode, errorMsg);
                        }
                    });
                } else {
                    callback1.onSuccess(homeBean);
                }
            }

            @Override
            public void onError(String errorCode, String error) {
                callback1.onError(errorCode, error);
            }
        });
    }

    /**
     * Unsubscribes from the activator, clears the singleton and the listener list, and detaches
     * the device listener when a service is present. After this, getInstance builds a fresh
     * manager with new subscriptions.
     */
    public void release() {
        ThingDeviceActivatorManager.a.removeActiveListener(activeListener);
        instance = null;
        bindListeners = null;
        if (deviceService != null && deviceServiceListener != null) {
            deviceService.removeDeviceServiceListener(deviceServiceListener);
            deviceService = null;
        }
    }

    /**
     * ArrayList.remove drops the first equal entry only; a listener that was never added is
     * ignored.
     */
    public void removeListener(IBindListener l) {
        bindListeners.remove(l);
    }
}
