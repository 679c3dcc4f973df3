/*
 * Lets a user rename a switch DP by picking one of the template's configured sub-device names from
 * a picker dialog, then binding that name through the fitment task SDK. showDpNamePicker caches
 * the template positions and asks DpControlModel for this device's DP entries. It builds one
 * picker row per entry, and each row's index is its list position. On confirm, bindDpName sends
 * the bind. On success it records the picker index per device and DP, and if another DP of the
 * same device was found holding the name, it rebinds that DP to "DefaultDpName". Bind errors open
 * a tip dialog, and dismissDialogs closes both dialogs.
 */
package com.calverex.fitment.free.ui.logic.dp;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.calverex.fitment.free.R;
import com.calverex.fitment.free.ui.data.FContentMultiNumberpickerBean;
import com.calverex.fitment.free.ui.data.SwitchDpUiBean;
import com.calverex.fitment.free.util.FitmentDialogUtils;
import com.calverex.fitment.interior.ThingFitmentInteriorSDK;
import com.calverex.fitment.interior.api.IThingFitmentSmartTaskInterior;
import com.calverex.fitment.sdk.bean.FitmentTemplateDp;
import com.calverex.fitment.sdk.bean.ThingFitmentPositionBean;
import com.calverex.fitment.sdk.callback.IThingFitmentResultCallback;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 点位名称修改 数据处理
 */
public class ChangeDpNameModel implements IChangeDpName {

    /**
     * Set only by showDpNamePicker; loadDpTemplates reads it from here instead of taking a
     * parameter.
     */
    private List<ThingFitmentPositionBean> cachedTemplateDevices;//缓存模板内设备
    private List<FitmentTemplateDp> cachedTemplateDps;//缓存选择的模板的点位
    /**
     * Keys are deviceId + "-" + dpId, e.g. device "d1" with DP "2" gives "d1-2". Values are picker
     * indexes saved after a successful bind and kept only for this object's lifetime.
     */
    private Map<String, Integer> dpIndexMap = new HashMap<>();//缓存索引位置
    private IThingFitmentSmartTaskInterior smartTaskInterior;//SDK任务管理类
    private Context context;
    private String homeId;

    //点位名称选择dialog
    private Dialog changeDpNameDialog;

    //绑定失败的提示框
    private Dialog bindFailDialog;

    /**
     * One task instance is created for the given homeId, so every bind goes to that home; homeId
     * is also used for the template lookups.
     */
    public ChangeDpNameModel(Context context, String homeId) {
        this.context = context;
        this.homeId = homeId;
        //创建sdk任务管理类
        smartTaskInterior = ThingFitmentInteriorSDK.newFitmentTaskInteriorInstance(homeId);
    }

    /**
     * 绑定点位
     */
    private void bindDpName(SwitchDpUiBean uiDps, String dpName, int index) {
        // A choice equal to the DP's current name sends no request, and so does missing input or a
        // negative index.
        if (uiDps == null || dpName == null || index < 0 || TextUtils.equals(uiDps.getDpName(), dpName)){
            return;
        }
        // The index is a position in the picker, which was built in the order of
        // cachedTemplateDps. loadDpTemplates must have run first, and the list must not have
        // been replaced since.
        FitmentTemplateDp fitmentTemplateDp = cachedTemplateDps.get(index);

        String lastDpId = null;

        // The device is read from the SDK's local data by parent id; when it is absent, the
        // duplicate-name search and the follow-up rebind are both skipped.
        DeviceBean device = ThingHomeSdk.getDataInstance().getDeviceBean(uiDps.getParentId());

        //查找同一设备下是否存在同名DP
        if (device != null && device.getDpName() != null) {
            for (Map.Entry<String, String> entry : device.getDpName().entrySet()) {
                if (TextUtils.equals(entry.getValue(), dpName)) {
                    lastDpId = entry.getKey();
                    // Only DPs of this device whose current name equals dpName are candidates. One
                    // whose cached index differs from the picked index is passed over: picking
                    // index 2 while DP "3" has the same name and cached index 0 skips DP "3". A DP
                    // with no cached index (-1) or the same index is taken, and the search stops.
                    int dpIndex = getDpIndex(device.getDevId(), lastDpId);
                    if (dpIndex != -1 && dpIndex != index) {
                        lastDpId = null;
                        continue;
                    }
                    break;
                }
            }
        }

        // Copied into a final local so the anonymous callback can read it.
        final String previousDpId = lastDpId;
        // With no task instance, nothing is sent and no dialog is shown.
        if (smartTaskInterior != null) {
            smartTaskInterior.bindDp(uiDps.getParentId(), uiDps.getId(), dpName, fitmentTemplateDp, new IThingFitmentResultCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean aBoolean) {
                    //修改后 缓存此次修改
                    saveDpIndex(uiDps.getParentId(), uiDps.getId(), index);

                    // The earlier holder of the name is rebound to "DefaultDpName" with the same template
                    // entry, so the name is not left on two DPs. This is issued only after the first bind
                    // succeeds, and a failure is reported like the first bind's.
                    if (device != null && device.getDpName() != null && previousDpId != null) {
                        // The name map is walked again to find previousDpId, and the match
                        // triggers one extra bind for that DP under the same parent device.
                        for (Map.Entry<String, String> entry : device.getDpName().entrySet()) {
                            if (TextUtils.equals(entry.getKey(), previousDpId)) {
                                smartTaskInterior.bindDp(uiDps.getParentId(), entry.getKey(),  "DefaultDpName", fitmentTemplateDp, new IThingFitmentResultCallback<Boolean>() {
                                    @Override
                                    public void onSuccess(Boolean aBoolean) {

                                    }

                                    @Override
                                    public void onError(String errorCode, String errorMsg) {
                                        //绑定失败
                                        showBindFailDialog(errorMsg);
                                    }
                                });
                            }
                        }
                    }
                }

                @Override
                public void onError(String code, String error) {

                    //绑定失败
                    showBindFailDialog(error);
                }
            });
        }

    }


    /**
     * 展示修改点位名称的dialog
     */
    public void showDpNamePicker(SwitchDpUiBean switchDpUiBean, List<ThingFitmentPositionBean> templateTopics) {
        // Stored before loading because loadDpTemplates reads the positions from this field.
        cachedTemplateDevices = templateTopics;//缓存模板内设备

        //准备用于修改点位名称的点位列表
        List<FitmentTemplateDp> templateDpList = loadDpTemplates(switchDpUiBean.getParentId());
        // With no configured entries no dialog is built, and changeDpNameDialog keeps whatever
        // reference it held before.
        if (templateDpList.size() == 0) {
            return;
        }

        //准备用于多选器展示的组件
        List<FContentMultiNumberpickerBean> pickerBeans = new ArrayList<>();

        int subDpBeansSize = templateDpList.size();
        for (int i = 0; i < subDpBeansSize; i++) {
            FitmentTemplateDp fitmentTemplateDp = templateDpList.get(i);

            FContentMultiNumberpickerBean bean = new FContentMultiNumberpickerBean();
            bean.setMainItem(fitmentTemplateDp.getSubDeviceName());
            // The row index equals the entry's position in cachedTemplateDps, and bindDpName uses
            // it to fetch that same template entry.
            bean.setIndex(i);
            pickerBeans.add(bean);
        }

        // The reference is kept so dismissDialogs can close it; each call replaces the earlier
        // reference.
        changeDpNameDialog = FitmentDialogUtils.createMultiNumberPickerDialog(
                context,
                context.getResources().getString(R.string.m2),
                pickerBeans,
                true,
                // 滚轮进行了选择的时候
                new FamilyDialogUtils.MultiConfirmListener() {
                    @Override
                    public void onConfirm(Object o) {
                        // The cast relies on the dialog handing back one of the beans passed in
                        // above.
                        FContentMultiNumberpickerBean pickerBean = (FContentMultiNumberpickerBean) o;
                        bindDpName(switchDpUiBean, pickerBean.getMainItem(), pickerBean.getIndex());
                    }
                });
    }

    /**
     * 关闭dialog
     */
    public void dismissDialogs() {
        if (changeDpNameDialog != null) {
            changeDpNameDialog.dismiss();
        }
        if (bindFailDialog != null) {
            bindFailDialog.dismiss();
        }
    }

    /**
     * 加载点位模板
     *
     * @param currentDeviceId 设备ID
     */
    private List<FitmentTemplateDp> loadDpTemplates(String currentDeviceId) {
        List<ThingFitmentPositionBean> templateDevices = cachedTemplateDevices;
        // Replaces the cached list on every call, and returns the same list object that is stored.
        cachedTemplateDps = DpControlModel.getInstance().getSubDpsFromList(homeId,currentDeviceId,templateDevices);
        return cachedTemplateDps;
    }

    /**
     * 获取点位索引
     *
     * @param deviceId 设备Id
     * @param dpId     点位ID
     * @return 点位索引，未缓存时为-1
     */
    private int getDpIndex(String deviceId, String dpId) {
        if (deviceId == null || dpId == null) {
            return -1;
        }
        // The key must be built the same way as in saveDpIndex, or cached indexes are never found.
        Integer dpIndex = dpIndexMap.get(deviceId + "-" + dpId);
        return dpIndex == null ? -1 : dpIndex;
    }

    /**
     * 缓存点位索引
     *
     * @param deviceId 设备ID
     * @param dpId     点位ID
     * @param index    点位索引
     */
    private void saveDpIndex(String deviceId, String dpId, int index) {
        if (deviceId == null || dpId == null) {
            return;
        }
        // A later save for the same device and DP overwrites the earlier index.
        dpIndexMap.put(deviceId + "-" + dpId, index);
    }


    private void showBindFailDialog(String msg) {
        // Only the latest tip dialog is kept, so an earlier one still showing is no longer
        // reachable from dismissDialogs.
        bindFailDialog = FamilyDialogUtils.showTipDialog(context, msg,"");
    }

}
