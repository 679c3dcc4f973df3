/*
 * Presents a device group to a React Native panel. The constructor creates thingGroup for groupId
 * and registers this presenter as its listener. Group DP and info callbacks go to mManager,
 * commands are published through thingGroup, and onDestroy tears the group down. Device info comes
 * from the group bean converted to a device bean. DP-code counts come from the backend for shared
 * groups and from local member schemas for the rest. Alarm and more-menu navigation pass groupId
 * along with devId in routed bundles.
 */
package com.calverex.smart.panel.base.presenter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.react.bridge.WritableMap;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.api.MicroContext;
import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.panel.base.presenter.v2.group.BaseGroupPanelPresenter;
import com.calverex.smart.panel.base.utils.DeviceRNWrapUtils;
import com.calverex.smart.panel.base.utils.InnerDeviceCoreProxy;
import com.calverex.smart.panel.common.DeviceInfoWrapUtils;
import com.calverex.smart.rnplugin.trctpanelmanager.IGotoAlarm;
import com.calverex.smart.rnplugin.trctpanelmanager.R;
import com.calverex.smart.rnplugin.trctpanelmanager.business.GroupBussiness;
import com.calverex.smart.rnplugin.trctpanelmanager.utils.PanelUtil;
import com.calverex.smart.rnplugin.trctpanelmanager.view.IGroupDpCodeCountCallBack;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.GroupBean;
import com.calverex.smart.sdk.bean.ProductBean;
import com.calverex.smart.sdk.enums.ThingDevicePublishModeEnum;
import com.calverex.smart.uispecs.component.util.FamilyDialogUtils;
import com.calverex.smart.utils.ActivityStackUtil;

import java.util.List;
import java.util.Map;

public class RNGroupPanelPresenter extends BaseGroupPanelPresenter
        implements IGotoAlarm {
    /**
     * Static and volatile, so one value is shared by every instance and writes are visible across
     * threads. onDestroy sets it to null.
     */
    private static volatile RNGroupPanelPresenter instance;
    /**
     * True between onPause and onResume.
     */
    private boolean paused;

    /**
     * thingGroup is created and this presenter registered as its listener before the constructor
     * returns, so group callbacks can arrive any time afterwards. onDestroy undoes both steps.
     */
    public RNGroupPanelPresenter(Activity activity, long groupId, String devId) {
        super(activity, groupId, devId);
        thingGroup = InnerDeviceCoreProxy.newThingGroup(groupId);
        thingGroup.registerGroupListener(this);
    }

    /**
     * Answers true for any groupId passed in.
     */
    @Override
    public boolean isCurrentGroup(long groupId) {
        return true;
    }

    @Override
    public void gotoAlarmActivity(String dp) {
        // Uses the same devId extras as the device presenter, adds groupId, and routes to
        // groupAlarm.
        Bundle bundle = new Bundle();
        bundle.putString("extra_gwid", devId);
        bundle.putString("extra_devid", devId);
        bundle.putString("extra_dp", dp);
        bundle.putLong("extra_group_id", groupId);
        UrlRouter.execute(UrlRouter.makeBuilderWithExtras(mContext, "groupAlarm", bundle));
    }

    @Override
    public void gotoDpAlarmWithFilter(String dp, String name, int backgroundId, boolean isEnableFilter, int emptyModel) {
        // backgroundId is stored as extra_repeat_mode and emptyModel as
        // extra_title_background_color. The newAlarm route also receives groupId.
        Bundle bundle = new Bundle();
        bundle.putString("extra_gwid", devId);
        bundle.putString("extra_devid", devId);
        bundle.putBoolean("enableFilter", isEnableFilter);
        bundle.putString("extra_dp", dp);
        bundle.putString("extra_task_name", name);
        bundle.putInt("extra_repeat_mode", backgroundId);
        bundle.putLong("extra_group_id", groupId);
        bundle.putInt("extra_title_background_color", emptyModel);
        UrlRouter.execute(UrlRouter.makeBuilderWithExtras(mContext, "newAlarm", bundle));
    }

    @Override
    public void gotoDpAlarmActivity(String dpId, String taskName, int repeatModel, int titleBackgroundColor) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_gwid", devId);
        bundle.putString("extra_devid", devId);
        bundle.putString("extra_dp", dpId);
        bundle.putString("extra_task_name", taskName);
        bundle.putInt("extra_repeat_mode", repeatModel);
        bundle.putLong("extra_group_id", groupId);
        bundle.putInt("extra_title_background_color", titleBackgroundColor);
        UrlRouter.execute(UrlRouter.makeBuilderWithExtras(mContext, "newAlarm", bundle));
    }

    @Override
    public void gotoBleAlarmWithFilter(String dp, String name, int backgroundId, boolean isEnableFilter, int emptyModel) {
        // Builds the same extras as gotoDpAlarmWithFilter, routed to bleAlarm.
        Bundle bundle = new Bundle();
        bundle.putString("extra_gwid", devId);
        bundle.putString("extra_devid", devId);
        bundle.putBoolean("enableFilter", isEnableFilter);
        bundle.putString("extra_dp", dp);
        bundle.putString("extra_task_name", name);
        bundle.putInt("extra_repeat_mode", backgroundId);
        bundle.putLong("extra_group_id", groupId);
        bundle.putInt("extra_title_background_color", emptyModel);
        UrlRouter.execute(UrlRouter.makeBuilderWithExtras(mContext, "bleAlarm", bundle));
    }

    @Override
    public void gotoBleAlarmActivity(String dpId, String taskName, int repeatModel, int titleBackgroundColor) {
        // Builds the same extras as gotoDpAlarmActivity, routed to bleAlarm.
        Bundle bundle = new Bundle();
        bundle.putString("extra_gwid", devId);
        bundle.putString("extra_devid", devId);
        bundle.putString("extra_dp", dpId);
        bundle.putString("extra_task_name", taskName);
        bundle.putInt("extra_repeat_mode", repeatModel);
        bundle.putLong("extra_group_id", groupId);
        bundle.putInt("extra_title_background_color", titleBackgroundColor);
        UrlRouter.execute(UrlRouter.makeBuilderWithExtras(mContext, "bleAlarm", bundle));
    }

    @Override
    public int getMenuType() {
        // Shared groups give 5 and all others give 3. gotoMoreActivity sends this value as
        // extra_panel_more_type.
        return isShare() ? 5 : 3;
    }

    @Override
    public void gotoMoreActivity() {
        // Routes to panelAction with the gotoPanelMore action, the menu type, both ids and the
        // group's title.
        Bundle bundle = new Bundle();
        bundle.putString("action", "gotoPanelMore");
        bundle.putInt("extra_panel_more_type", getMenuType());
        bundle.putString("extra_panel_dev_id", devId);
        bundle.putLong("extra_panel_group_id", groupId);
        bundle.putString("extra_panel_name", getTitle());
        UrlRouter.execute(UrlRouter.makeBuilderWithExtras(mContext, "panelAction", bundle));
    }

    @Override
    public WritableMap getDevInfo() {
        // Returns null when the group bean is missing or cannot be converted. Otherwise the
        // converted bean goes through the group-aware getDevInfo below.
        GroupBean groupBean = InnerDeviceCoreProxy.getGroupBean(groupId);
        DeviceBean deviceBean = null;
        if (groupBean != null) {
            deviceBean = PanelUtil.groupToDeviceBean(groupBean);
        }
        if (deviceBean == null) {
            return null;
        }
        return getDevInfo(deviceBean);
    }

    @Override
    public WritableMap getDevInfo(DeviceBean deviceBean) {
        // When the demotionDeviceInfo switch is on, DeviceInfoWrapUtils builds the map. Otherwise
        // DeviceRNWrapUtils builds it. Both receive groupId.
        if (DeviceInfoWrapUtils.isSwitchEnabled("demotionDeviceInfo")) {
            return DeviceInfoWrapUtils.wrapDeviceInfo(deviceBean, false, groupId, false);
        } else {
            return DeviceRNWrapUtils.wrapDeviceInfo(deviceBean, groupId);
        }
    }

    public void queryDpCodeCount(String dpCode, final IGroupDpCodeCountCallBack callBack) {
        // The group bean must exist, because isShare is called on it. Shared groups ask the
        // backend and answer through the callback later. Other groups are counted locally and
        // answered before this method returns.
        GroupBean groupBean = InnerDeviceCoreProxy.getGroupBean(groupId);
        if (groupBean.isShare()) {
            new GroupBussiness().queryGroupDpCodeCount(groupId, dpCode, new Business.ResultListener<Integer>() {
                @Override
                public void onFailure(BusinessResponse bizResponse, Integer count, String apiName) {
                    callBack.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }

                @Override
                public void onSuccess(BusinessResponse bizResponse, Integer count, String apiName) {
                    callBack.onSuccess(count);
                }
            });
        } else {
            // A member counts when its product schema map has dpCode as a key. Members with no
            // product or schema are skipped. Example: three members, two of whose schemas list the
            // code, give 2. A null or empty member list gives 0.
            int count = 0;
            List<DeviceBean> devs = InnerDeviceCoreProxy.getGroupDeviceList(groupId);
            if (devs != null && devs.size() > 0) {
                for (DeviceBean deviceBean : devs) {
                    ProductBean productBean = deviceBean.getProductBean();
                    if (productBean != null) {
                        ProductBean.SchemaInfo schemaInfo = productBean.getSchemaInfo();
                        if (schemaInfo != null) {
                            if (schemaInfo.getDpCodeSchemaMap().containsKey(dpCode)) {
                                count++;
                            }
                        }
                    }
                }
            }
            callBack.onSuccess(count);
        }
    }

    public int getDeviceCount() {
        // Returns 0 when the group bean is missing. Otherwise it returns the bean's own device
        // count, not a count of the member list.
        GroupBean groupBean = InnerDeviceCoreProxy.getGroupBean(groupId);
        if (groupBean == null) {
            return 0;
        }
        return groupBean.getDeviceNum();
    }

    public void publishDpCodes(Map<String, Object> params, IResultCallback callback) {
        thingGroup.publishDpCodes(params, callback);
    }

    @Override
    public void onDestroy() {
        // After the base destroy, the group is destroyed and its listener removed, then the static
        // instance is cleared.
        super.onDestroy();
        if (thingGroup != null) {
            thingGroup.onDestroy();
            thingGroup.unRegisterGroupListener();
        }
        instance = null;
    }

    @Override
    public void onDpUpdate(long groupId, String groupDps) {
        mManager.onDpUpdate(groupDps);
    }

    @Override
    public void onDpCodeUpdate(long groupId, Map<String, Object> dps) {
        mManager.onDpCodeUpdate(dps);
    }

    @Override
    public void onGroupInfoUpdate(long groupId) {
        // Compares the cached groupBean with a fresh one from the proxy and does nothing if either
        // is missing. A changed product id shows a confirm dialog, while an unchanged one only
        // refreshes the panel's device info.
        GroupBean newGroupBean = InnerDeviceCoreProxy.getGroupBean(groupId);
        if (groupBean != null && newGroupBean != null) {
            if (!TextUtils.equals(groupBean.getProductId(), newGroupBean.getProductId())) {
                // The dialog is skipped while this panel's activity is finishing. When it is
                // shown, it appears on whatever activity is on top of the stack.
                if (!mContext.isFinishing()) {
                    FamilyDialogUtils.showConfirmAndCancelDialog(ActivityStackUtil.getTopActivity(),
                            "",
                            mContext.getString(R.string.group_product_changed_tip),
                            new FamilyDialogUtils.ConfirmAndCancelListener() {
                                @Override
                                public void onConfirmClick() {
                                    // Confirm routes to devList using the application context.
                                    UrlRouter.execute(UrlRouter.makeBuilder(MicroContext.getApplication(), "devList"));
                                }

                                // Cancel takes no action and leaves the panel open.
                                @Override
                                public void onCancelClick() {

                                }
                            });
                }
            } else {
                mManager.onDevInfoUpdate();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
    }

    @Override
    public void send(String code, final IResultCallback resultCallback) {
        // Unlike the device presenter, no DP event is recorded before publishing.
        thingGroup.publishDps(code, resultCallback);
    }

    @Override
    public void sendByInternet(String command, IResultCallback callback) {
        // Forces the internet publish mode. sendByIntranet forces the local mode.
        thingGroup.publishDps(command, ThingDevicePublishModeEnum.ThingDevicePublishModeInternet, callback);
    }

    @Override
    public void sendByIntranet(String command, IResultCallback callback) {
        thingGroup.publishDps(command, ThingDevicePublishModeEnum.ThingDevicePublishModeLocal, callback);
    }
}
