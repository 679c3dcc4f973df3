/*
 * Keeps the device model of one house in a home for the offline fitment flow. getHouseInfo reads
 * the cached task config, picks this house's fitment config, builds gateway and sub device slots
 * through per-gateway config managers, and then links locally found devices to those slots. A
 * local device whose slot can't be chosen without doubt goes to an unplaced list, and each change
 * to that list is pushed to registered listeners. Lookups find slots by config id or by real
 * device id, and fall back to a bean built from an unplaced entry. The shift methods move a real
 * device between slots, either placing an unplaced device or swapping two bound ones, and most
 * lookups read houseInfo's lists, so getHouseInfo must run before they find anything.
 */
package com.calverex.fitment.sdk.nonenet.manager;

import android.text.TextUtils;

import com.calverex.fitment.sdk.api.model.bean.FitmentConfigBean;
import com.calverex.fitment.sdk.api.model.bean.FitmentTaskConfigBean;
import com.calverex.fitment.sdk.api.model.bean.GatewayConfigBean;
import com.calverex.fitment.sdk.api.model.bean.HouseBean;
import com.calverex.fitment.sdk.api.model.bean.ProductConfigBean;
import com.calverex.fitment.sdk.api.nonenet.bean.DeviceLocalBean;
import com.calverex.fitment.sdk.api.nonenet.bean.FDeviceBean;
import com.calverex.fitment.sdk.api.nonenet.bean.FGatewayDeviceBean;
import com.calverex.fitment.sdk.api.nonenet.bean.HouseInfoBean;
import com.calverex.fitment.sdk.api.nonenet.bean.UnPlacedDeviceBean;
import com.calverex.fitment.sdk.api.nonenet.listener.IUnPlacedDeviceChangeListener;
import com.calverex.fitment.sdk.base.bean.ConfigDeviceBean;
import com.calverex.fitment.sdk.base.utils.ConfigUtil;
import com.calverex.fitment.sdk.nonenet.bean.AppCacheBean;
import com.calverex.fitment.sdk.nonenet.bean.DeviceCacheBean;
import com.calverex.fitment.sdk.nonenet.util.DevUtil;
import com.calverex.fitment.sdk.nonenet.util.DeviceIconCache;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.annotation.Nullable;

/**
 * Each instance serves one (homeId, houseId) pair; its state lives only in memory and is rebuilt
 * by getHouseInfo.
 */
public class HouseManager implements IHouseManager {
    /**
     * Used to read the task config from cache and passed along whenever a local device is bound or
     * stored.
     */
    private final String homeId;
    /**
     * Matched against HouseBean.getHid() in the task config and against the hid stored on local
     * devices.
     */
    private final String houseId;

    /**
     * deviceBeanList holds each gateway followed by its sub devices in one flat list, while
     * gatewayDeviceBeanList holds only the gateways; getHouseInfo clears and refills both in
     * place, so callers keep the same instance.
     */
    private final HouseInfoBean houseInfo;
    /**
     * Null until getHouseInfo finds a config whose id equals the house's configId; a later call
     * that finds no match keeps the previous value.
     */
    private FitmentConfigBean fitmentConfig;

    /**
     * Keyed by gatewayKey; the LinkedHashMap keeps insertion order, and managers are reused across
     * getHouseInfo calls, so the same gateway slot objects come back each time.
     */
    private Map<String, IGatewayConfigManager> gatewayManagers;
    /**
     * Task status of the house as read by getHouseInfo; stays -1 until a matching house is found.
     */
    private int taskStatus = -1;

    /**
     * Shared list of devices that could not be linked to a slot; getUnPlacedDevices and the
     * listeners receive this list itself, not a copy.
     */
    private final List<UnPlacedDeviceBean> unPlacedDevices = new ArrayList<>();
    /**
     * A CopyOnWriteArrayList lets notifyUnPlacedChanged iterate while listeners register or
     * unregister.
     */
    private final List<IUnPlacedDeviceChangeListener> unPlacedListeners = new CopyOnWriteArrayList<>();

    /**
     * Lazily filled cache from slot devId, and from real device id via
     * getGatewayFDeviceBeanByRelId, to the gateway slot; it is filled only when a lookup misses.
     */
    Map<String, FDeviceBean> subDeviceGatewayMap = new HashMap<>();
    /**
     * Only read in this class, as the first check of getGatewayFDeviceBeanByRelId.
     */
    Map<String, FDeviceBean> gatewayByRelIdMap = new HashMap<>();

    /**
     * Both houseInfo lists start empty, so lookups and linking see empty lists rather than null
     * before getHouseInfo has run.
     */
    public HouseManager(String homeId, String houseId) {
        this.homeId = homeId;
        this.houseId = houseId;
        this.gatewayManagers = new LinkedHashMap<>();
        houseInfo = new HouseInfoBean();
        houseInfo.setDeviceBeanList(new ArrayList<>());
        houseInfo.setGatewayDeviceBeanList(new ArrayList<>());
    }


    /**
     * Drops every entry of target whose ConfigDeviceBean has the given hid; a null map or empty
     * hid leaves it untouched.
     */
    private void removeConfigsByHid(String hid, Map<String, ConfigDeviceBean> target) {
        if (target == null || TextUtils.isEmpty(hid)) {
            return;
        }

        Set<Map.Entry<String, ConfigDeviceBean>> entrySet = target.entrySet();
        if (entrySet.isEmpty()) {
            return;
        }
        Iterator<Map.Entry<String, ConfigDeviceBean>> it = entrySet.iterator();
        while (it.hasNext()) {
            Map.Entry<String, ConfigDeviceBean> next = it.next();
            if (next != null) {
                ConfigDeviceBean configDeviceBean = target.get(next.getKey());
                if (configDeviceBean != null && TextUtils.equals(configDeviceBean.getHid(), hid)) {
                    // Removing through the iterator keeps the walk valid; calling target.remove
                    // during the loop would throw ConcurrentModificationException on a HashMap.
                    it.remove();
                }
            }
        }
    }

    /**
     * Fetches the local devices stored for this houseId and tries to link each; returns true if at
     * least one linked. linkDevice is called before the flag is checked, so every device is tried
     * even after a success, e.g. results false, true, false give true.
     */
    private boolean linkLocalDevices() {
        List<DeviceLocalBean> localBeans = NoneNetManagerFactory
                .getLocalDeviceManager()
                .getDevicesByGw(this.houseId);
        boolean linked = false;
        if (!localBeans.isEmpty()) {
            for (DeviceLocalBean deviceLocalBean : localBeans) {
                boolean singleLinked = linkDevice(deviceLocalBean);
                if (singleLinked || linked) {
                    linked = true;
                }
            }
        }
        return linked;
    }

    /**
     * Returns false when a real slot already holds the device or it is already unplaced; otherwise
     * tries to link it and returns that result. Mesh devices are matched on a non-gateway slot
     * with the same mac and meshId, other devices on a gateway slot with the same gwId. The
     * unplaced check sits inside the loop, so with no slots it is skipped and linking runs at
     * once.
     */
    private boolean isUnplacedCandidate(DeviceLocalBean deviceLocalBean) {
        boolean ismesh = DevUtil.isMeshLocalDevice(deviceLocalBean);

        for (FDeviceBean fDeviceBean : this.houseInfo.getDeviceBeanList()) {
            if (ismesh) {
                // && binds tighter than ||, so a hit in the unplaced list returns false whatever
                // the current slot is.
                if (fDeviceBean.isAlwaysRealDevice() && !fDeviceBean.isGateway() && !TextUtils.isEmpty(fDeviceBean.getLocalBean().getMac()) && !TextUtils.isEmpty(deviceLocalBean.getMac()) && TextUtils.equals(fDeviceBean.getLocalBean().getMac(), deviceLocalBean.getMac()) && !TextUtils.isEmpty(deviceLocalBean.getMeshId()) && TextUtils.equals(fDeviceBean.getLocalBean().getMeshId(), deviceLocalBean.getMeshId())

                        || findUnPlacedByDevId(ismesh ? deviceLocalBean.getMac() : deviceLocalBean.getGwId()) != null) {
                    return false;
                }
            } else {
                if (fDeviceBean.isAlwaysRealDevice() && fDeviceBean.isGateway() && !TextUtils.isEmpty(fDeviceBean.getLocalBean().getGwId()) && !TextUtils.isEmpty(deviceLocalBean.getGwId()) && TextUtils.equals(fDeviceBean.getLocalBean().getGwId(), deviceLocalBean.getGwId())

                        || findUnPlacedByDevId(ismesh ? deviceLocalBean.getMac() : deviceLocalBean.getGwId()) != null) {
                    return false;
                }
            }
        }

        return linkDevice(deviceLocalBean);
    }


    /**
     * After a swap, writes each slot's own devId into the local bean it now holds and into that
     * device's stored config entry, so the persisted config points each device at its new slot.
     */
    private void syncLocalDeviceFDevIds(FDeviceBean oldGatewayFDevice, FDeviceBean newFDevice) {
        if (newFDevice != null && newFDevice.getLocalBean() != null) {
            newFDevice.getLocalBean().setfDevId(newFDevice.getDevId());
            ConfigDeviceBean configDeviceBean = ConfigDeviceBean.get(newFDevice.getLocalBean());
            LocalDeviceManager localDeviceManager = LocalDeviceManager.getInstance();
            localDeviceManager.setConfigFDevId(configDeviceBean.getDevId(), newFDevice.getDevId());
        }
        if (oldGatewayFDevice != null && oldGatewayFDevice.getLocalBean() != null) {
            oldGatewayFDevice.getLocalBean().setfDevId(oldGatewayFDevice.getDevId());
            ConfigDeviceBean configDeviceBean = ConfigDeviceBean.get(oldGatewayFDevice.getLocalBean());
            LocalDeviceManager localDeviceManager = LocalDeviceManager.getInstance();
            localDeviceManager.setConfigFDevId(configDeviceBean.getDevId(), oldGatewayFDevice.getDevId());
        }
        L.setLogSwitcher(false);
    }

    /**
     * Normal linking path, used while building the house; only shiftDeviceToRoom passes
     * internalShift true.
     */
    private boolean linkDevice(DeviceLocalBean deviceLocalBean) {
        return linkDeviceInternal(deviceLocalBean, false);
    }

    /**
     * Standalone devices bind directly to one slot: on a shift, the slot FitmentManager marks
     * active; otherwise the slot named by the device's stored fDevId, and in both cases only when
     * product ids match. A standalone device with no fDevId is matched among the gateway slots.
     * Mesh devices need a real FGatewayDeviceBean parent found by meshId and are then matched
     * among that gateway's sub slots.
     */
    private boolean linkDeviceInternal(DeviceLocalBean deviceLocalBean, boolean internalShift) {
        boolean internalScanBle = DevUtil.isStandaloneLocalDevice(deviceLocalBean);
        if (internalScanBle) {
            if (internalShift) {
                String activeFDevId = FitmentManager.getInstance().currentActiveFDevId;
                if (TextUtils.isEmpty(activeFDevId)) {
                    return false;
                }
                FDeviceBean fDeviceBean = getFDeviceBeanByFDevId(activeFDevId);

                if (fDeviceBean == null || !TextUtils.equals(deviceLocalBean.getPid(), fDeviceBean.getProductId())) {
                    return false;
                }
                DevUtil.bindLocalDevice(this.homeId, this.houseId, fDeviceBean, deviceLocalBean, fitmentConfig);
                return true;
            } else {
                String hid = deviceLocalBean.getHid();
                String fDevId = deviceLocalBean.getfDevId();
                // A standalone device tagged with another house, or with no hid, is never linked
                // here.
                if (!TextUtils.equals(hid, this.houseId)) {
                    return false;
                }

                if (TextUtils.isEmpty(fDevId)) {
                    // No recorded slot: the gateway list is searched by product id, which may
                    // place or mark the device unplaced.
                    return linkToSubDevices(deviceLocalBean, this.houseInfo.getGatewayDeviceBeanList());
                }
                FDeviceBean fDeviceBean = getFDeviceBeanByFDevId(fDevId);
                if (fDeviceBean == null || !TextUtils.equals(deviceLocalBean.getPid(), fDeviceBean.getProductId())) {
                    return false;
                }
                DevUtil.bindLocalDevice(this.homeId, this.houseId, fDeviceBean, deviceLocalBean, fitmentConfig);
                return true;
            }
        } else {
            String meshId = deviceLocalBean.getMeshId();
            if (TextUtils.isEmpty(meshId)) {
                return false;
            }
            FDeviceBean gatewayDeviceBean = getFDeviceBeanByRealDevId(meshId);
            if (gatewayDeviceBean == null || !gatewayDeviceBean.isAlwaysRealDevice() || !(gatewayDeviceBean instanceof FGatewayDeviceBean)) {
                return false;
            }
            String fDevId = deviceLocalBean.getfDevId();
            if (!TextUtils.isEmpty(fDevId)) {
                FDeviceBean fDeviceBean = getFDeviceBeanByFDevId(fDevId);
                if (fDeviceBean != null && fDeviceBean.isAlwaysRealDevice()) {
                    // The recorded slot already holds this very device, so there is nothing to
                    // link.
                    if (TextUtils.equals(fDeviceBean.getLocalBean().getId(), deviceLocalBean.getId())) {
                        return false;
                    }
                }
            }
            UnPlacedDeviceBean unPlacedDeviceBean = findUnPlacedByDevId(deviceLocalBean.getId());
            if (unPlacedDeviceBean != null) {
                // A shift removes the old unplaced entry first so linkToSubDevices can place it
                // again; in normal linking an unplaced device stays where it is.
                if (internalShift) {
                    unPlacedDevices.remove(unPlacedDeviceBean);
                    notifyUnPlacedChanged();
                } else {
                    return false;
                }

            }
            List<FDeviceBean> gatewaySubDevices = ((FGatewayDeviceBean) gatewayDeviceBean).getSubDevices();
            return linkToSubDevices(deviceLocalBean, gatewaySubDevices);
        }
    }

    /**
     * Stores each product's icon url under its product id for every config in the task; products
     * with an empty id are skipped and a null url is passed on as is.
     */
    private void cacheProductIcons(FitmentTaskConfigBean taskConfigBean) {
        if (taskConfigBean != null && taskConfigBean.getConfigs() != null && !taskConfigBean.getConfigs().isEmpty()) {
            for (FitmentConfigBean fitmentConfigBean : taskConfigBean.getConfigs()) {
                if (fitmentConfigBean.getInfo() != null && fitmentConfigBean.getInfo().getProducts() != null && !fitmentConfigBean.getInfo().getProducts().isEmpty()) {
                    for (ProductConfigBean product : fitmentConfigBean.getInfo().getProducts()) {
                        String pid = product.getId();
                        String iconUrl = product.getIconUrl();
                        if (!TextUtils.isEmpty(pid)) {
                            DeviceIconCache.getInstance().putIcon(pid, iconUrl);
                        }
                    }
                }
            }
        }
    }

    /**
     * Removes the product hint of an unplaced entry when its parent gateway, found through meshId,
     * has sub devices but none of that product. Example: hint pid A, gateway sub devices with pids
     * B and C gives a null hint. Missing mac, meshId, gateway parent or sub devices leaves the
     * hint as it was.
     */
    private void clearMismatchedProduct(UnPlacedDeviceBean unPlacedDeviceBean) {
        if (unPlacedDeviceBean == null) {
            return;
        }
        DeviceLocalBean deviceLocalBean = unPlacedDeviceBean.getDeviceLocalBean();
        if (deviceLocalBean == null || unPlacedDeviceBean.getProductConfigBean() == null) {
            return;
        }
        if (deviceLocalBean.getMac() == null) {
            return;
        }
        String meshId = unPlacedDeviceBean.getDeviceLocalBean().getMeshId();
        if (meshId == null) {
            return;
        }
        FDeviceBean parentFDeviceBean = getFDeviceBeanByRealDevId(meshId);
        if (!(parentFDeviceBean instanceof FGatewayDeviceBean)) {
            return;
        }
        List<FDeviceBean> subDevices = ((FGatewayDeviceBean) parentFDeviceBean).getSubDevices();
        if (subDevices == null || subDevices.isEmpty()) {
            return;
        }
        String productId = unPlacedDeviceBean.getProductConfigBean().getId();

        boolean matched = false;
        for (FDeviceBean subDevice : subDevices) {
            if (TextUtils.equals(productId, subDevice.getProductId())) {
                matched = true;
                break;
            }
        }

        // The gateway has no sub device of this product, so the product hint is dropped
        if (!matched) {
            unPlacedDeviceBean.setProductConfigBean(null);
        }
    }

    /**
     * Detaches local beans from a gateway slot and its sub slots; getHouseInfo calls it on reused
     * slots so bindings from a previous pass don't remain before linkLocalDevices runs again.
     */
    private void clearLocalBeans(FGatewayDeviceBean gatewayDeviceBean) {
        if (gatewayDeviceBean == null) {
            return;
        }
        gatewayDeviceBean.setLocalBean(null);
        if (gatewayDeviceBean.getSubDevices() != null) {
            for (FDeviceBean subDevice : gatewayDeviceBean.getSubDevices()) {
                subDevice.setLocalBean(null);
            }
        }
    }

    /**
     * Linear search by slot devId; a null list or empty id gives null, and the first match wins.
     */
    private FDeviceBean findDeviceByDevId(List<FDeviceBean> deviceBeans, String devId) {
        if (deviceBeans == null || TextUtils.isEmpty(devId)) {
            return null;
        }
        for (FDeviceBean bean : deviceBeans) {
            if (TextUtils.equals(devId, bean.getDevId())) {
                return bean;
            }
        }
        return null;
    }

    /**
     * Identifies a gateway manager, e.g. devId "gw1" and name "Hall" give "gw1-Hall"; two gateways
     * with the same devId and name share one manager.
     */
    private static String gatewayKey(GatewayConfigBean gatewayConfigBean) {
        return gatewayConfigBean.getDevId() + "-" + gatewayConfigBean.getName();
    }

    @Nullable
    private UnPlacedDeviceBean findUnPlacedByDevId(String devId) {
        for (UnPlacedDeviceBean unPlacedDevice : unPlacedDevices) {
            if (TextUtils.equals(unPlacedDevice.getDevId(), devId)) {
                return unPlacedDevice;
            }
        }
        return null;
    }

    /**
     * Turns a cached device into a config entry for the given house: the cached device id fills
     * gwId for gateways and mac otherwise, and the cached config id becomes fDevId.
     */
    private ConfigDeviceBean toConfigDeviceBean(String hid, DeviceCacheBean deviceCacheBean) {
        ConfigDeviceBean configDeviceBean = new ConfigDeviceBean();
        configDeviceBean.setfDevId(deviceCacheBean.getConfigDevId());
        configDeviceBean.setDevId(deviceCacheBean.getDeviceId());
        if (deviceCacheBean.isGateWay()) {
            configDeviceBean.setGwId(deviceCacheBean.getDeviceId());
        } else {
            configDeviceBean.setMac(deviceCacheBean.getDeviceId());
        }
        configDeviceBean.setHid(hid);
        configDeviceBean.setMeshId(deviceCacheBean.getMeshId());
        configDeviceBean.setPid(deviceCacheBean.getPid());
        return configDeviceBean;
    }

    /**
     * Only a device not yet listed by devId is added; then its local bean is moved to this house
     * with no slot, stored through the local device manager, and listeners are told. A duplicate
     * changes nothing, not even the local bean.
     */
    private void addUnPlaced(DeviceLocalBean deviceLocalBean) {
        UnPlacedDeviceBean unPlacedDeviceBean = UnPlacedDeviceBean.get(deviceLocalBean, fitmentConfig);
        clearMismatchedProduct(unPlacedDeviceBean);
        if (findUnPlacedByDevId(unPlacedDeviceBean.getDevId()) == null) {
            unPlacedDevices.add(unPlacedDeviceBean);
            deviceLocalBean.setHid(this.houseId);
            deviceLocalBean.setfDevId(null);
            // fDevId was just cleared, so the stored config entry is saved as belonging to this
            // house without a slot.
            LocalDeviceManager.getInstance().updateConfigBean(ConfigDeviceBean.getDevId(deviceLocalBean), deviceLocalBean.getfDevId(), deviceLocalBean.getHid());
            LocalDeviceManager.getInstance().addLocalBean(homeId, houseId, deviceLocalBean);
            notifyUnPlacedChanged();
        }
    }

    /**
     * Each listener receives the live unPlacedDevices list, so it also sees later changes.
     */
    private void notifyUnPlacedChanged() {
        for (IUnPlacedDeviceChangeListener unPlacedListener : unPlacedListeners) {
            new StringBuilder("Notify unlinked device changes (").append(unPlacedDevices.size()).append(") : ").append(unPlacedDevices);
            unPlacedListener.OnUnPlacedDeviceChanged(unPlacedDevices);
        }
    }

    /**
     * Keeps the slots whose product id equals the device's pid. One match: bind if that slot isn't
     * real, else unplaced. None: unplaced and false. Several: among the non-real ones bind the
     * only one, or the one whose devId equals the device's fDevId, else unplaced. Every path but
     * no match or null input returns true, even when the device ended up unplaced.
     */
    private boolean linkToSubDevices(DeviceLocalBean deviceLocalBean, List<? extends FDeviceBean> subDeviceBeans) {
        if (deviceLocalBean == null || subDeviceBeans == null) {
            return false;
        }
        String pid = deviceLocalBean.getPid();
        List<FDeviceBean> pidMatchSubDeviceBeans = new ArrayList<>();
        for (FDeviceBean subDeviceBean : subDeviceBeans) {
            if (TextUtils.equals(subDeviceBean.getProductId(), pid)) {
                pidMatchSubDeviceBeans.add(subDeviceBean);
            }
        }
        if (pidMatchSubDeviceBeans.size() == 1) {
            FDeviceBean fDeviceBean = pidMatchSubDeviceBeans.get(0);
            if (fDeviceBean == null) {
                return false;
            }
            if (fDeviceBean.isAlwaysRealDevice()) {
                addUnPlaced(deviceLocalBean);
            } else {
                DevUtil.bindLocalDevice(this.homeId, this.houseId, fDeviceBean, deviceLocalBean, fitmentConfig);
            }
        } else if (pidMatchSubDeviceBeans.size() <= 1) {
            addUnPlaced(deviceLocalBean);
            return false;
        } else {
            // Example: slots with pids P, P, Q and a device of pid P where both P slots aren't
            // real; with fDevId equal to the second slot's devId it binds there, with no fDevId it
            // becomes unplaced.
            List<FDeviceBean> nonVResults = new ArrayList<>();
            for (FDeviceBean pidMatchSubDeviceBean : pidMatchSubDeviceBeans) {
                if (!pidMatchSubDeviceBean.isAlwaysRealDevice()) {
                    nonVResults.add(pidMatchSubDeviceBean);
                }
            }
            if (nonVResults.isEmpty()) {
                addUnPlaced(deviceLocalBean);
            } else if (nonVResults.size() == 1) {
                FDeviceBean fDeviceBean = nonVResults.get(0);
                DevUtil.bindLocalDevice(this.homeId, this.houseId, fDeviceBean, deviceLocalBean, fitmentConfig);
            } else {
                String fDevId = deviceLocalBean.getfDevId();
                if (!TextUtils.isEmpty(fDevId)) {
                    FDeviceBean fDeviceBean = findDeviceByDevId(nonVResults, fDevId);
                    if (fDeviceBean != null) {
                        DevUtil.bindLocalDevice(this.homeId, this.houseId, fDeviceBean, deviceLocalBean, fitmentConfig);
                    } else {
                        addUnPlaced(deviceLocalBean);
                    }
                } else {
                    addUnPlaced(deviceLocalBean);
                }
            }
        }
        return true;
    }

    @Override
    public boolean isDeviceInRoom(String realDevId, int iRoomType) {
        FDeviceBean deviceBean = getFDeviceBeanByRealDevId(realDevId);
        if (deviceBean == null || !deviceBean.isGateway()) {
            return false;
        }
        if (!deviceBean.isAlwaysRealDevice()) {
            return false;
        }
        return true;
    }

    @Override
    public boolean restoreAppCache(AppCacheBean appCacheBean) {
        L.e("househuohuo", "resumeByAppCache cache " + appCacheBean);
        String hid = FitmentManager.getInstance().getCurHid();
        String configId = FitmentManager.getInstance().getCurConfigureId();
        if (appCacheBean == null || !TextUtils.equals(appCacheBean.getHid(), hid) || !TextUtils.equals(appCacheBean.getConfigureId(), configId)) {
            if (appCacheBean != null) {
                L.e("househuohuo",
                        String.format("resumeByAppCache hid or configId not match: currentHouseId:%s  currentConfigId:%s  cacheHid:%s  cacheConfigId:%s",
                                hid, configId, appCacheBean.getHid(), appCacheBean.getConfigureId())
                );
            } else {
                L.e("househuohuo", "resumeByAppCache cache is null");
            }
            return false;
        }

        NoneNetManagerFactory.getCheckManager().addSceneCheckSuc(appCacheBean.getHid(), appCacheBean.getConfigureId(), appCacheBean.getSceneIsCheck());
        NoneNetManagerFactory.getCheckManager().addSendScenePanel(appCacheBean.getHid(), appCacheBean.getConfigureId(), appCacheBean.getSendScenePanel());
        NoneNetManagerFactory.getCheckManager().addSendCondition(appCacheBean.getHid(), appCacheBean.getConfigureId(), appCacheBean.getSendCondition());
        NoneNetManagerFactory.getCheckManager().addSceneConditionCheckSuc(appCacheBean.getHid(), appCacheBean.getConfigureId(), appCacheBean.getSceneConditionCheck());

        Map<String, ConfigDeviceBean> deviceConfigMap = LocalDeviceManager.getInstance().getDeviceConfigMap();
        if (deviceConfigMap == null) {
            deviceConfigMap = new HashMap<>();
        }
        List<DeviceCacheBean> deviceCacheBeanList = appCacheBean.getDevices();
        if (deviceCacheBeanList == null || deviceCacheBeanList.isEmpty()) {
            return false;
        }
        // Old entries of the cached house are cleared first so stale devices don't survive next to
        // the restored ones.
        removeConfigsByHid(appCacheBean.getHid(), deviceConfigMap);
        String cacheHid = appCacheBean.getHid();
        for (DeviceCacheBean deviceCacheBean : deviceCacheBeanList) {
            String mutipleId  = deviceCacheBean.getMutipleId();
            if (TextUtils.isEmpty(mutipleId)) {
                // The loop stops at the first device with an empty mutipleId, so that device and
                // all later ones are not restored.
                break;
            }
            deviceConfigMap.put(mutipleId, toConfigDeviceBean(cacheHid, deviceCacheBean));
        }
        return true;

    }

    @Override
    public List<? extends FDeviceBean> getFDeviceBeans() {
        if (this.houseInfo != null) {
            return this.houseInfo.getGatewayDeviceBeanList();
        } else {
            return new ArrayList<>();
        }
    }


    @Override
    public FitmentConfigBean getFitmentConfig() {
        return this.fitmentConfig;
    }


    @Override
    public void registerUnPlacedListener(IUnPlacedDeviceChangeListener iUnPlacedDeviceChangeListener) {
        if (!unPlacedListeners.contains(iUnPlacedDeviceChangeListener)) {
            unPlacedListeners.add(iUnPlacedDeviceChangeListener);
        }
    }

    @Override
    public boolean shiftDeviceToRoom(DeviceLocalBean deviceLocalBean, String newHid) {
        return linkDeviceInternal(deviceLocalBean, true);
    }

    @Override
    public boolean isDeviceLocalInHouse(DeviceLocalBean poll) {
        if (DevUtil.isStandaloneLocalDevice(poll) && !TextUtils.isEmpty(poll.getHid()) && !poll.getHid().equals(this.houseId)) {
            return false;
        } else {
            return isUnplacedCandidate(poll);
        }
    }

    @Override
    @Nullable
    public DeviceBean getDeviceBeanByFDevId(String iFDevId) {
        List<FDeviceBean> deviceBeanlist = houseInfo.getDeviceBeanList();
        FDeviceBean fDeviceBean = null;
        DeviceBean result = null;
        Iterator<FDeviceBean> iterator = deviceBeanlist.iterator();
        while (iterator.hasNext()) {
            fDeviceBean = iterator.next();
            if (fDeviceBean.getDevId().equals(iFDevId)) {
                break;
            } else {
                fDeviceBean = null;
            }
        }
        if (fDeviceBean != null) {
            result = fDeviceBean.getDeviceBean();
        }
        return result;
    }

    @Override
    @Nullable
    public DeviceBean getDeviceBeanByRealDevId(String iRealDevId) {
        List<FDeviceBean> deviceBeanlist = houseInfo.getDeviceBeanList();
        DeviceBean result = null;
        for (FDeviceBean deviceBean : deviceBeanlist) {
            if (deviceBean.isAlwaysRealDevice()) {
                if (deviceBean.getDeviceBean().getDevId().equals(iRealDevId)) {

                    result = deviceBean.getDeviceBean();
                    // dps are set on the DeviceBean held by the slot, so the slot sees the
                    // refreshed values too.
                    result.setDps(NoneNetManagerFactory.getLocalDeviceManager().getGwDeviceInfo(iRealDevId, deviceBean.getProductId()));
                    break;
                }
            }
        }
        if (result == null) {
            return ConfigUtil.createDeviceBeanFromUnPlaced(findUnPlacedByDevId(iRealDevId));
        } else {
            return result;
        }
    }


    @Override
    public FDeviceBean getFDeviceBeanByFDevId(String iFDevId) {
        List<FDeviceBean> deviceBeanlist = houseInfo.getDeviceBeanList();
        FDeviceBean fDeviceBean = null;
        Iterator<FDeviceBean> iterator = deviceBeanlist.iterator();
        while (iterator.hasNext()) {
            fDeviceBean = iterator.next();
            if (fDeviceBean.getDevId().equals(iFDevId)) {
                break;
            } else {
                fDeviceBean = null;
            }
        }
        return fDeviceBean;
    }


    @Override
    @Nullable
    public FDeviceBean getFDeviceBeanByRealDevId(String iRealDevId) {
        List<FDeviceBean> deviceBeanlist = houseInfo.getDeviceBeanList();
        FDeviceBean result = null;
        Iterator<FDeviceBean> iterator = deviceBeanlist.iterator();
        while (iterator.hasNext()) {
            FDeviceBean deviceBean = iterator.next();
            if (deviceBean.isAlwaysRealDevice()) {
                if (deviceBean.getDeviceBean() != null) {
                    if (deviceBean.getDeviceBean().getDevId().equals(iRealDevId)) {
                        result = deviceBean;
                        break;
                    }
                }
            }
        }

        if (result == null) {
            UnPlacedDeviceBean unPlacedDeviceBean = findUnPlacedByDevId(iRealDevId);
            if (unPlacedDeviceBean != null) {
                result = new FDeviceBean();
                if (unPlacedDeviceBean.getDeviceLocalBean() != null) {
                    result.setDevId(!TextUtils.isEmpty(unPlacedDeviceBean.getDeviceLocalBean().getMac()) ? unPlacedDeviceBean.getDeviceLocalBean().getMac() : unPlacedDeviceBean.getDeviceLocalBean().getGwId());
                }
                result.setLocalBean(unPlacedDeviceBean.getDeviceLocalBean());
                result.setProductConfigBean(unPlacedDeviceBean.getProductConfigBean());
                result.setProductId(unPlacedDeviceBean.getDeviceLocalBean().getPid());
            }
        }
        return result;
    }


    @Override
    public List<FDeviceBean> getFDeviceBeanListForShift(String realDevId) {
        FDeviceBean fDeviceBean = getFDeviceBeanByRealDevId(realDevId);
        if (fDeviceBean != null && fDeviceBean.isAlwaysRealDevice()) {
            List<FDeviceBean> realfDeviceBeanList = new ArrayList<>();
            FDeviceBean parentFDeviceBean = getFDeviceBeanByRealDevId(fDeviceBean.getLocalBean().getMeshId());
            if (parentFDeviceBean != null && parentFDeviceBean.isAlwaysRealDevice() && parentFDeviceBean instanceof FGatewayDeviceBean) {
                FGatewayDeviceBean gatewayDeviceBean = (FGatewayDeviceBean) parentFDeviceBean;
                realfDeviceBeanList.addAll(gatewayDeviceBean.getSubDevices());
            }

            // Keep only same-product slots, except the one already holding this device
            Iterator<FDeviceBean> iterator = realfDeviceBeanList.iterator();
            while (iterator.hasNext()) {
                FDeviceBean current = iterator.next();
                if (TextUtils.equals(current.getProductId(), fDeviceBean.getLocalBean().getPid())) {
                    if (current.isAlwaysRealDevice() && TextUtils.equals(current.getLocalBean().getId(), realDevId)) {
                        iterator.remove();
                    }
                } else {
                    iterator.remove();
                }
            }
            return realfDeviceBeanList;
        }
        return null;
    }


    @Override
    public FDeviceBean getGatewayFDeviceBean(String iFDevId) {
        FDeviceBean gatewayDevice = subDeviceGatewayMap.get(iFDevId);
        if (gatewayDevice == null && houseInfo != null && houseInfo.getGatewayDeviceBeanList() != null && !houseInfo.getGatewayDeviceBeanList().isEmpty()) {
            for (FGatewayDeviceBean fGatewayDeviceBean : this.houseInfo.getGatewayDeviceBeanList()) {
                if (fGatewayDeviceBean == null) {
                    continue;
                }
                List<FDeviceBean> fSubDeviceBeans = fGatewayDeviceBean.getSubDevices();
                if (fSubDeviceBeans == null) {
                    continue;
                }
                for (FDeviceBean fSubDeviceBean : fSubDeviceBeans) {
                    subDeviceGatewayMap.put(fSubDeviceBean.getDevId(), fGatewayDeviceBean);
                }
            }
        }

        return subDeviceGatewayMap.get(iFDevId);
    }


    @Override
    public FDeviceBean getGatewayFDeviceBeanByRelId(String iRealDevId) {
        FDeviceBean gatewayDevice = gatewayByRelIdMap.get(iRealDevId);
        if (gatewayDevice == null) {
            FDeviceBean iRealFDeviceBean = getFDeviceBeanByRealDevId(iRealDevId);
            if (iRealFDeviceBean != null && iRealFDeviceBean.getLocalBean() != null) {
                String meshId = iRealFDeviceBean.getLocalBean().getMeshId();
                if (!TextUtils.isEmpty(meshId)) {
                    FDeviceBean meshFDeviceBean = getFDeviceBeanByRealDevId(meshId);

                    if (meshFDeviceBean != null) {
                        subDeviceGatewayMap.put(iRealDevId, meshFDeviceBean);
                    }
                }
            }

        }
        return subDeviceGatewayMap.get(iRealDevId);
    }

    @Override
    public List<UnPlacedDeviceBean> getUnPlacedDevices() {
        return unPlacedDevices;
    }

    @Override
    public List<String> getRoomIds() {
        return this.fitmentConfig != null ? this.fitmentConfig.getGatewayPids120Dp() : null;
    }

    @Override
    public boolean updateLocalDevice(String realDevId, DeviceLocalBean deviceLocalBean) {
        List<FDeviceBean> deviceBeanlist = houseInfo.getDeviceBeanList();
        boolean inBasic = false;
        for (FDeviceBean deviceBean : deviceBeanlist) {
            if (deviceBean.isAlwaysRealDevice()) {
                if (deviceBean.getDeviceBean().getDevId().equals(realDevId)) {
                    inBasic = true;
                    DevUtil.unbindLocalDevice(deviceBean);
                    break;
                }
            }
        }
        if (deviceLocalBean != null && DevUtil.isStandaloneLocalDevice(deviceLocalBean)) {
            unPlacedDevices.clear();
            notifyUnPlacedChanged();
        }
        UnPlacedDeviceBean unPlacedDeviceBean = findUnPlacedByDevId(realDevId);
        if (unPlacedDeviceBean != null) {
            unPlacedDevices.remove(unPlacedDeviceBean);
            notifyUnPlacedChanged();
            inBasic = true;
        }
        return inBasic;
    }

    @Override
    public void setRoomIds(List<String> devIds) {
        boolean update = false;

        for (String devId : devIds) {
            UnPlacedDeviceBean unPlacedDeviceBean = findUnPlacedByDevId(devId);
            if (unPlacedDeviceBean != null) {
                unPlacedDevices.remove(unPlacedDeviceBean);
                update = true;
            }
        }

        if (update) {
            notifyUnPlacedChanged();
        }
    }

    @Override
    public List<FDeviceBean> getFDeviceList() {
        return this.houseInfo != null ? this.houseInfo.getDeviceBeanList() : null;
    }

    @Override
    public int getRoomCount() {
        return this.taskStatus;
    }

    @Override
    public void unregisterUnPlacedListener(IUnPlacedDeviceChangeListener iUnPlacedDeviceChangeListener) {
        unPlacedListeners.remove(iUnPlacedDeviceChangeListener);
    }

    @Override
    public HouseInfoBean getHouseInfo() {
        FitmentTaskConfigBean taskConfigBean = NoneNetManagerFactory.getConfigManager().getTaskConfigFromCache(homeId);
        L.i("househuohuo", "updateData " + taskConfigBean);
        if (taskConfigBean != null) {
            HouseBean houseBean = null;
            for (HouseBean house : taskConfigBean.getHouses()) {
                if (house.getHid().equals(this.houseId)) {
                    houseBean = house;
                    break;
                }
            }
            L.i("househuohuo", "updateData " + houseBean);
            if (houseBean != null) {
                ConfigIdFinder.getInstance().putConfigId(houseBean.getHid(), houseBean.getConfigId());
                TaskIdFinder.getInstance().putTaskId(houseBean.getHid(), houseBean.getTaskId());
                this.taskStatus = houseBean.getTaskStatus();
                // The previous config is kept when no config matches
                if (taskConfigBean.getConfigs() != null) {
                    for (FitmentConfigBean fitmentConfignew : taskConfigBean.getConfigs()) {
                        if (fitmentConfignew.getConfigId().equals(houseBean.getConfigId())) {
                            this.fitmentConfig = fitmentConfignew;
                            break;
                        }
                    }
                }
                new StringBuilder("updateData ").append(fitmentConfig);
                if (this.fitmentConfig != null) {
                    // Both lists are cleared in place so holders of houseInfo see the rebuilt
                    // content.
                    houseInfo.getDeviceBeanList().clear();
                    houseInfo.getGatewayDeviceBeanList().clear();
                    // Managers are created once per gatewayKey and reused, so the same slot
                    // objects are re-added on each call.
                    for (GatewayConfigBean gatewayInfo : this.fitmentConfig.getInfo().getGateways()) {
                        String gatewayKey = gatewayKey(gatewayInfo);
                        IGatewayConfigManager gatewayConfigManager = this.gatewayManagers.get(gatewayKey);
                        if (gatewayConfigManager == null) {
                            gatewayConfigManager = new GatewayConfigManager(homeId, houseId, fitmentConfig, gatewayInfo);
                            this.gatewayManagers.put(gatewayKey, gatewayConfigManager);
                        }
                        FGatewayDeviceBean fGatewayDeviceBean = gatewayConfigManager.getGatewayDevice();
                        if (fGatewayDeviceBean != null) {
                            // Old bindings are cleared before the slots are added, and
                            // linkLocalDevices below binds the current local devices again.
                            clearLocalBeans(fGatewayDeviceBean);
                            houseInfo.getGatewayDeviceBeanList().add(fGatewayDeviceBean);
                            houseInfo.getDeviceBeanList().add(fGatewayDeviceBean);
                            if (fGatewayDeviceBean.getSubDevices() != null && !fGatewayDeviceBean.getSubDevices().isEmpty()) {
                                // Sub slots follow their gateway in the flat list, which the
                                // real-id lookups search in order.
                                houseInfo.getDeviceBeanList().addAll(fGatewayDeviceBean.getSubDevices());
                            }
                        }
                    }
                    linkLocalDevices();
                }
            }
            // Icons are cached for all configs in the task, not only the one picked for this
            // house.
            cacheProductIcons(taskConfigBean);
        }
        return this.houseInfo;
    }

    @Override
    public boolean realDeviceShiftRoom(String realDevId, String iFDevId) {
        FDeviceBean fromDevice = getFDeviceBeanByRealDevId(realDevId);
        FDeviceBean toDevice = getFDeviceBeanByFDevId(iFDevId);
        if (fromDevice == null || !fromDevice.isAlwaysRealDevice() || toDevice == null) {
            return false;
        }
        UnPlacedDeviceBean matchedPlacedDevice = findUnPlacedByDevId(fromDevice.getLocalBean().getId());
        if (matchedPlacedDevice != null) {
            DeviceLocalBean matchedPlacedDeviceBean = fromDevice.getLocalBean();
            // The real device already in the target slot becomes unplaced
            if (toDevice.isAlwaysRealDevice()) {
                UnPlacedDeviceBean candidate = UnPlacedDeviceBean.get(toDevice.getLocalBean(), fitmentConfig);
                clearMismatchedProduct(candidate);
                if (findUnPlacedByDevId(candidate.getDevId()) == null) {
                    unPlacedDevices.add(candidate);
                    L.e("househuohuo", "Unlinked device found : " + matchedPlacedDeviceBean);
                    L.e("househuohuo", "List of currently unlinked devices : " + matchedPlacedDevice);
                }
                if (candidate.getDeviceLocalBean() != null) {
                    // The evicted device's scene check state is dropped because it no longer sits
                    // in a slot.
                    CheckManager.getInstance().removeSceneCheckState(candidate.getDeviceLocalBean().getfDevId());
                }
                DevUtil.unbindLocalDevice(toDevice);
            }
            // Binding after the unbind above leaves the target holding only the moved device.
            DevUtil.bindLocalDevice(homeId, houseId, toDevice, matchedPlacedDeviceBean, fitmentConfig);
            // The moved device leaves the unplaced list only after binding, and one notification
            // covers both the removal and any device evicted above.
            unPlacedDevices.remove(matchedPlacedDevice);
            notifyUnPlacedChanged();
            L.e("househuohuo", "Shift room for unplaced device : " + matchedPlacedDevice);
            LocalDeviceManager.getInstance().requestSubDevInfo(matchedPlacedDeviceBean, true);
        } else {
            // swap
            DeviceBean bean = toDevice.getDeviceBean();
            DeviceLocalBean localBean = toDevice.getLocalBean();
            toDevice.setDeviceBean(fromDevice.getDeviceBean());
            toDevice.setLocalBean(fromDevice.getLocalBean());
            fromDevice.setDeviceBean(bean);
            if (toDevice.getDeviceBean() != null) {
                // Names follow the slot, not the device, so each swapped DeviceBean takes the name
                // of the slot it now sits in.
                toDevice.getDeviceBean().setName(toDevice.getName());
            }
            if (fromDevice.getDeviceBean() != null) {
                fromDevice.getDeviceBean().setName(fromDevice.getName());
            }
            fromDevice.setLocalBean(localBean);
            // The stored config must match the swap, or the next link pass would put both devices
            // back in their old slots.
            syncLocalDeviceFDevIds(toDevice, fromDevice);
            // Scene checks done for either slot no longer apply after the swap.
            CheckManager.getInstance().removeSceneCheckState(fromDevice.getDevId(), toDevice.getDevId());
            DevUtil.updateDevice(fromDevice);
            DevUtil.updateDevice(toDevice);
        }
        return true;
    }

    @Override
    @androidx.annotation.Nullable
    /**
     * Same as {@link #getDeviceBeanByRealDevId(String)}, but the device must also belong to the given mesh.
     *
     * @param iRealDevId real device id
     * @param meshId mesh id the device must belong to
     * @return device information
     */
    public com.calverex.smart.sdk.bean.DeviceBean getDeviceBeanByRealDevId(String iRealDevId, String meshId) {
        List<FDeviceBean> deviceBeanlist = houseInfo.getDeviceBeanList();
        com.calverex.smart.sdk.bean.DeviceBean result = null;
        for (FDeviceBean deviceBean : deviceBeanlist) {
            if (deviceBean.isAlwaysRealDevice()) {
                if ((deviceBean.getDeviceBean().getDevId().equals(iRealDevId)) && (deviceBean.getDeviceBean().getMeshId() != null) && (deviceBean.getDeviceBean().getMeshId().equals(meshId))) {

                    result = deviceBean.getDeviceBean();
                    result.setDps(NoneNetManagerFactory.getLocalDeviceManager().getGwDeviceInfo(iRealDevId, deviceBean.getProductId()));
                    break;
                }
            }
        }
        if (result == null) {
            return ConfigUtil.createDeviceBeanFromUnPlaced(findUnPlacedByDevId(iRealDevId));
        } else {
            return result;
        }
    }

    @Override
    public FDeviceBean getFDeviceBeanByRealDevId(String iRealDevId, String meshId) {
        List<FDeviceBean> deviceBeanlist = houseInfo.getDeviceBeanList();
        FDeviceBean result = null;
        Iterator<FDeviceBean> iterator = deviceBeanlist.iterator();
        while (iterator.hasNext()) {
            FDeviceBean deviceBean = iterator.next();
            if (deviceBean.isAlwaysRealDevice()) {
                if (deviceBean.getDeviceBean() != null) {
                    if ((deviceBean.getDeviceBean().getDevId().equals(iRealDevId)) && (deviceBean.getDeviceBean().getMeshId() != null) && (deviceBean.getDeviceBean().getMeshId().equals(meshId))) {
                        result = deviceBean;
                        break;
                    }
                }
            }
        }
        if (result == null) {
            UnPlacedDeviceBean unPlacedDeviceBean = findUnPlacedByDevId(iRealDevId);
            if (unPlacedDeviceBean != null) {
                result = new FDeviceBean();
                if (unPlacedDeviceBean.getDeviceLocalBean() != null) {
                    result.setDevId(!TextUtils.isEmpty(unPlacedDeviceBean.getDeviceLocalBean().getMac()) ? unPlacedDeviceBean.getDeviceLocalBean().getMac() : unPlacedDeviceBean.getDeviceLocalBean().getGwId());
                }
                result.setLocalBean(unPlacedDeviceBean.getDeviceLocalBean());
                result.setProductConfigBean(unPlacedDeviceBean.getProductConfigBean());
                result.setProductId(unPlacedDeviceBean.getDeviceLocalBean().getPid());
            }
        }
        return result;
    }
}
