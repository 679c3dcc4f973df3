/*
 * Declares the fitment contract for one home. It keeps task configurations, with their upgrade,
 * Lua, panel UI and tag data, addressable by task ID. It maps devices between fitment IDs and real
 * device IDs and tracks master and vice gateways. It sends scan, scene and cross-gateway rules to
 * gateways by task ID. onCreate starts the manager, and logout and onDestroy end it. Readers such
 * as getCurrentConfig return locally cached data, which setConfigCache sets. loadTaskConfig
 * reports its outcome through a Boolean listener.
 */
package com.calverex.fitment.sdk.api.nonenet;

import androidx.annotation.Nullable;

import com.calverex.fitment.base.data.TaskBean;
import com.calverex.fitment.sdk.api.model.bean.FitmentConfigBean;
import com.calverex.fitment.sdk.api.model.bean.FitmentTaskConfigBean;
import com.calverex.fitment.sdk.api.model.bean.HouseBean;
import com.calverex.fitment.sdk.api.model.bean.LuaConfig;
import com.calverex.fitment.sdk.api.model.bean.PanelUi;
import com.calverex.fitment.sdk.api.model.bean.ProductNetworkConfig;
import com.calverex.fitment.sdk.api.model.bean.RulePanelConfigBean;
import com.calverex.fitment.sdk.api.model.bean.StatusBean;
import com.calverex.fitment.sdk.api.model.bean.UnitBean;
import com.calverex.fitment.sdk.api.model.bean.UpgradeConfigBean;
import com.calverex.fitment.sdk.api.nonenet.bean.FDeviceBean;
import com.calverex.fitment.sdk.api.nonenet.bean.HouseInfoBean;
import com.calverex.fitment.sdk.api.nonenet.bean.HouseTaskUploadParam;
import com.calverex.fitment.sdk.api.nonenet.bean.NoneNetCrossSceneSendBean;
import com.calverex.fitment.sdk.api.nonenet.bean.NoneNetSceneSendBean;
import com.calverex.fitment.sdk.api.nonenet.bean.PositionTag;
import com.calverex.fitment.sdk.api.nonenet.bean.ScanInstallCodeBean;
import com.calverex.fitment.sdk.api.nonenet.bean.StorageUploadSign;
import com.calverex.fitment.sdk.api.nonenet.bean.TagTemplate;
import com.calverex.fitment.sdk.api.nonenet.bean.UnPlacedDeviceBean;
import com.calverex.fitment.sdk.api.nonenet.listener.IHouseInfoListener;
import com.calverex.fitment.sdk.api.nonenet.listener.IRequestCallBack;
import com.calverex.fitment.sdk.api.nonenet.listener.IRequestProgressCallBack;
import com.calverex.fitment.sdk.api.nonenet.listener.IUnPlacedDeviceChangeListener;
import com.calverex.fitment.sdk.api.task.bean.TaskInfoListBean;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingDevice;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.io.File;
import java.util.List;
import java.util.Map;

public interface IFitmentManager {

    /**
     * FitmentManager 初始化
     */
    void onCreate();

    void onDestroy();

    /**
     * 当前模块用户Logout操作
     */
    void logout();

    /**
     * @return 是否已缓存该配置数据
     */
    boolean hasConfigDataInCache(String configId);

    /**
     * 获取缓存在本地的配置数据
     */
    FitmentConfigBean getCurrentConfig();

    /**
     * 获取缓存在本地的Rule面板配置数据
     */
    List<RulePanelConfigBean> getCurrentRulePanelBeanList();

    /**
     * 获取该家庭的勾选需要升级的网关配置列表
     */
    List<UpgradeConfigBean> getCurrentTaskUpgradeConfigBean();

    /**
     * 根据pid获取面板UI包
     */
    PanelUi getPanelUiByPid(String pid);

    /**
     * 网关版本检测
     */
    void checkGatewayUpgrade(String taskId, @Nullable IThingResultCallback<Boolean> callback);

    /**
     * Overload keyed by device ID, where the flag says whether that device is a gateway; the other
     * form takes a task ID. The callback is nullable, so a caller may start the check without
     * waiting for its Boolean result.
     */
    void checkGatewayUpgrade(String devId, boolean isGw, @Nullable IThingResultCallback<Boolean> callback);

    /**
     * 获取存储上传签名
     */
    void getStorageUploadSign(String fileName, IRequestCallBack<StorageUploadSign> callback);

    /**
     * Takes the sign bean that getStorageUploadSign delivers, together with the object key, to
     * upload a gateway's log; the callback reports a String result.
     */
    void uploadGateWayLog(String devId, String objectKey, StorageUploadSign signBean, IRequestCallBack<String> callback);

    /**
     * 获取家庭下的房屋列表
     */
    @Deprecated
    List<HouseBean> getAllHouseList(String homeId);

    /***
     * 根据网关Id 获取绑定的设备
     */
    List<FDeviceBean> getBindDevices(String devId, String categoryCode);

    /***
     * 获取当前网关
     */
    FDeviceBean getCurrentGateway();

    /**
     * 重新标记当前激活配置的设备
     */
    void remarkCurrentActiveConfigFDev();


    /**
     * 标记当前激活配置的设备
     */
    void markCurrentActiveConfigFDev(String fDevId);

    /**
     * @return 获取主网关ID
     */
    String getMasterGwId();

    /**
     * 请求主网关ID
     */
    void requestMasterGateway();


    /**
     * 请求网关日志
     *
     * @param cid      目标设备的cid
     * @param callback 落地文件
     */
    void requestGatewayLog(String cid, IRequestProgressCallBack<File> callback);


    /**
     * 使用本地对象构建真实的IThingDevice实例
     */
    IThingDevice generateLocalThingDevice(String cid);

    /**
     * Two-argument form builds the local device from a device ID together with a node ID, instead
     * of from a single cid.
     */
    IThingDevice generateLocalThingDevice(String devId, String nodeId);

    /**
     * 设备切房接口
     *
     * @param devId  设备ID,可以是虚拟设备ID，也可以是真实设备ID。当ID为真实设备ID时roomId不能为空，表示漫游设备。
     *               当为虚拟设备时，roomId为空表示移动到未分配设备，不为空表示切换到对应房间。对于真实设备，roomId的房间只能是网关所属房间，
     *               如果要移动到子名下子设备的房间，需要传对应子设备虚拟beb所在房间。
     * @param roomId 房间Id
     * @return true 成功
     */
    boolean realDeviceShiftRoom(String devId, String roomId);

    /**
     * 校验该设备是否已经加到家庭中
     *
     * @return 是否已经加到家庭，-1：不在任意家庭；>0：已经在房间；0：在家庭中，但是未分配；
     */
    int valideDevRoom(String devId);

    /**
     * 根据 设备 FDev ID获取设备的基础信息， 包含：基础状态值，是否虚拟、组
     */
    @Nullable
    FDeviceBean getFDeviceBeanByFDevId(String fDevId);

    /**
     * 基于 Real ID 获取 FDeviceBean
     */
    @Nullable
    FDeviceBean getFDeviceBeanByRealDevId(String cid);

    /**
     * @param cid   真实设备ID或者父id
     * @param maker 父设备id
     */
    FDeviceBean getFDeviceBeanByRealDevId(String cid, String maker);

    /**
     * 根据 设备 FDev ID获取设备的涂鸦 SDK 详细信息
     */
    @Nullable
    DeviceBean getDeviceBeanByFDevId(String fDevId);

    /**
     * 基于 Real ID 获取 DeviceBean
     */
    @Nullable
    DeviceBean getDeviceBeanByRealDevId(String realId);

    /**
     * @param cid   realId
     * @param maker 父设备id
     */
    DeviceBean getDeviceBeanByRealDevId(String cid, String maker);

    boolean areAllDeviceOnline();

    boolean checkIsUnKnowDevice(String type);

    /**
     * 获取所有的真实网关
     */
    List<? extends FDeviceBean> getAllGateways();

    /**
     * 根据网关ID获取网关的FDeviceBean
     */
    FDeviceBean getGatewayFDeviceBean(String gwId);

    /**
     * 根据RealId获取网关的FDeviceBean
     *
     * @return FDeviceBean
     */
    FDeviceBean getGatewayFDeviceBeanByRelId(String relId);

    /**
     * 加载任务配置
     */
    void loadTaskConfig(String configId, Business.ResultListener<Boolean> loadConfigListener);

    /**
     * 设置配置缓存
     */
    void setConfigCache(List<TaskBean> dataBeanList);


    /**
     * Task-scoped readers: each takes a task ID and returns that task's sub-Lua configs, configure
     * ID, tag templates, panel UIs, status list or unit list. The getCur variants return values
     * for the current task or home.
     */
    List<LuaConfig> getTaskSubLuaConfig(String taskId);

    String getCurConfigureId();

    String getCurTaskId();

    String getConfigureId(String taskId);

    List<TagTemplate> getTaskTagRepository(String taskId);

    /**
     * Annotated nullable, so callers must handle a task ID that has no fitment task config.
     */
    @Nullable
    FitmentTaskConfigBean getFitmentTaskConfigBean(String taskId);

    List<PanelUi> getTaskPanelUiInfo(String taskId);

    String getCurHomeId();

    String getCurHid();

    List<StatusBean> getStatusListInTask(String taskId);

    List<UnitBean> getUnitInfoListInTask(String taskId);

    /**
     * Builds a home's house list from status and unit lists, of the kind that getStatusListInTask
     * and getUnitInfoListInTask return per task, together with the given house IDs.
     */
    List<HouseBean> getHouseList(String homeId, List<StatusBean> statusList, List<UnitBean> unitList, List<String> houseIds);

    List<String> getHouseholdsListInTask(String taskId);

    void unregisterDeviceListener(IHouseInfoListener listener);

    /**
     * Vice gateway IDs complement getMasterGwId; requestMasterGateway is the call that asks for
     * the master ID.
     */
    List<String> getViceGwIds();

    /**
     * Pairs with unregisterDeviceListener, which takes the same listener instance to remove it.
     */
    void registerDeviceListener(IHouseInfoListener listener);

    List<FDeviceBean> getFDeviceBeanListForShift(String dir);

    void updateTaskListInDB(TaskInfoListBean taskInfoListBean);

    /**
     * Receives the whole upgrade list plus an index into it, rather than a single entry.
     */
    void downloadOtaPackage(List<UpgradeConfigBean> configBeanList, int index, IResultCallback callBack);

    /**
     * Map forms of the upgrade configs keyed by String: one covers the current task, while
     * getUpgradeConfigBeanMap accepts any task ID.
     */
    Map<String, UpgradeConfigBean> getCurrentTaskUpgradeConfigBeanMap();

    Map<String, UpgradeConfigBean> getUpgradeConfigBeanMap(String taskId);

    List<UpgradeConfigBean> getUpgradeConfigBean(String taskId);

    void downloadSubLuaFileResource(List<LuaConfig> subLuaList, IResultCallback callBack);

    void downloadPanelUiResource(List<PanelUi> panelUiList, IResultCallback callBack);

    /**
     * Switches the gateway given by gwId to the channel at index and reports through the callback.
     */
    void shiftChanel(String gwId, int index, IResultCallback callback);

    /**
     * Asynchronous counterpart of the deprecated getAllHouseList; it delivers the house list for
     * homeId through a listener.
     */
    void requestAllHouseList(String homeId, Business.ResultListener<List<HouseBean>> listener);

    List<UnPlacedDeviceBean> getUnPlacedDevices();

    void uploadPositionTag(String homeId, List<PositionTag> houses, IRequestCallBack<Boolean> callBack);

    HouseInfoBean getHouseInfoAndOperate(String tid, String operator);

    void uploadHistory(List<HouseTaskUploadParam> list, IResultCallback callBack);

    /**
     * Two overloads send scan configuration for a task: one with a Wi-Fi SSID and password, the
     * other with a list of scanned install codes.
     */
    void sendScanConfigInfo(String tid, String ssid, String pwd, IResultCallback callBack);

    void sendScanConfigInfo(String tid, List<ScanInstallCodeBean> list, IResultCallback callBack);

    /**
     * Single-gateway scene rules and cross-gateway rules go through separate methods, each with
     * its own send bean.
     */
    void sendSceneRule(String tid, NoneNetSceneSendBean sendBean, IResultCallback callBack);

    void sendCrossGwSceneRule(String tid, NoneNetCrossSceneSendBean sendBean, IResultCallback callBack);

    /**
     * Listeners are keyed by business tag and pcc, so unregister with the same tag, pcc and
     * listener that were registered.
     */
    void registerUnPlacedDeviceChangeListener(String businessTag, String pcc, IUnPlacedDeviceChangeListener listener);

    void unRegisterUnPlacedDeviceChangeListener(String businessTag, String pcc, IUnPlacedDeviceChangeListener listener);

    void queryDeviceDps(String devId);

    boolean areAllDeviceConfig();

    /**
     * Counterpart to requestGatewayLog, whose progress callback delivers the gateway log as a
     * File.
     */
    void destroyGatewayLogCall();

    /**
     * Annotated nullable, so callers must null-check the map of DP names before reading it.
     */
    @Nullable
    Map<String, String> getDeviceDpNames(String devId);

    /**
     * 根据ProductId 获取对应的 ProductNetworkConfig
     *
     * @param productId 产品ID
     * @param mainGw    是否主网关
     * @return ProductNetworkConfig
     */
    ProductNetworkConfig findProductNetworkConfig(String productId, boolean mainGw);
}
