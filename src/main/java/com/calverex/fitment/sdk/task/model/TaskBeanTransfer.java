/*
 * Converts the server's task detail response beans into the SDK's task detail, position and
 * template beans by copying fields one by one. transferTaskDetail builds the areas and, through
 * transferPosition, each area's positions, collecting every position into both its area and one
 * flat list; transferPosition in turn converts sub-devices with transferTemplateDp. Missing areas
 * and linkage rules are replaced with single empty placeholders, and any exception in the main
 * copy is printed and swallowed, so a partly filled bean is still returned.
 */
package com.calverex.fitment.sdk.task.model;

import com.calverex.fitment.interior.bean.TaskAreaRespBean;
import com.calverex.fitment.interior.bean.TaskDeliveryInfoBean;
import com.calverex.fitment.interior.bean.TaskDetailRespBean;
import com.calverex.fitment.interior.bean.TaskExtendInfo;
import com.calverex.fitment.interior.bean.TaskLinkageRules;
import com.calverex.fitment.interior.bean.TaskPositionRespBean;
import com.calverex.fitment.interior.bean.TaskTemplateDpRespBean;
import com.calverex.fitment.sdk.bean.FitmentSubDeviceValue;
import com.calverex.fitment.sdk.bean.FitmentTemplateDp;
import com.calverex.fitment.sdk.bean.ThingFitmentDeliveryAppInfoBean;
import com.calverex.fitment.sdk.bean.ThingFitmentDeliveryInfoBean;
import com.calverex.fitment.sdk.bean.ThingFitmentPositionBean;
import com.calverex.fitment.sdk.bean.ThingFitmentTaskAreaBean;
import com.calverex.fitment.sdk.bean.ThingFitmentTaskDetailBean;
import com.calverex.fitment.sdk.bean.ThingFitmentTaskExtendInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static methods and no state.
 */
public class TaskBeanTransfer {

    /**
     * A null response throws NullPointerException from the calls before the try block; errors
     * inside the try only stop the copy at the failing field.
     */
    public static ThingFitmentTaskDetailBean transferTaskDetail(TaskDetailRespBean taskDetailRespBean) {
        ThingFitmentTaskDetailBean bean = new ThingFitmentTaskDetailBean();
        List<ThingFitmentTaskAreaBean> areaBeans = new ArrayList<>();
        List<ThingFitmentPositionBean> positionBeans = new ArrayList<>();
        List<TaskLinkageRules> rules = new ArrayList<>();

        // The three lists are handed to the bean before being filled, and later steps add to these
        // same list objects, so even when the try block fails the bean has already been given
        // lists rather than nothing.
        bean.setPlaces(areaBeans);
        bean.setLinkageRules(rules);
        bean.setPositionList(positionBeans);
        bean.setMaintainDeviceIds(taskDetailRespBean.getMaintainDeviceIds());
        bean.setNotMaintainDeviceIds(taskDetailRespBean.getNotMaintainDeviceIds());

        try {
            // if has dgId，set dgId.
            // else set groupId
            if (taskDetailRespBean.getDgId() > 0) {
                bean.setDgId(taskDetailRespBean.getDgId());
            } else {
                // For example, a dgId of 0 with groupId 42 stores 42; a dgId of 7 stores 7
                // whatever the groupId.
                bean.setDgId(taskDetailRespBean.getGroupId());
            }

            bean.setType(taskDetailRespBean.getType());

            bean.setRecordId(taskDetailRespBean.getRecordId());

            bean.setRoomId(taskDetailRespBean.getRoomId());
            bean.setRoomName(taskDetailRespBean.getRoomName());
            bean.setStatus(taskDetailRespBean.getStatus());
            bean.setTaskId(taskDetailRespBean.getTaskId());

            bean.setCheckLevel(taskDetailRespBean.getCheckLevel());
            bean.setCheckStatus(taskDetailRespBean.getCheckStatus());

            bean.setTemplateType(taskDetailRespBean.getTemplateType());
            bean.setNeedBindGateway(taskDetailRespBean.isNeedBindGateway());// 是否需要绑定网关
            bean.setWhitePassGatewayBindPids(taskDetailRespBean.getWhitePassGatewayBindPids());
            bean.setSpecialGatewayPidList(taskDetailRespBean.getSpecialGatewayPidList());
            bean.setSupportInfraredDevicePidList(taskDetailRespBean.getSupportInfraredDevicePidList());
            // 是否需要异步执行任务
            bean.setAsyncExecuteTask(taskDetailRespBean.getAsyncExecuteTask());
            bean.setOffgwUploadLogEnable(taskDetailRespBean.getOffgwUploadLogEnable());
            bean.setExecuteStatus(taskDetailRespBean.getExecuteStatus());
            bean.setDevRemoveAppNotAutoDeleteRule(taskDetailRespBean.getDevRemoveAppNotAutoDeleteRule());

            TaskExtendInfo extendInfo = taskDetailRespBean.getExtendInfo();
            // Extend info is built only when the response carries it; otherwise the bean's extend
            // info is left unset.
            if (extendInfo != null) {
                ThingFitmentTaskExtendInfo currentExtendInfo = new ThingFitmentTaskExtendInfo();
                currentExtendInfo.setDeviceCopy(extendInfo.getDeviceCopy());
                currentExtendInfo.setShareGateway(extendInfo.getShareGateway());
                currentExtendInfo.setHiddenDeviceIds(extendInfo.getHiddenDeviceIds());
                bean.setExtendInfo(currentExtendInfo);
            }

            List<TaskAreaRespBean> areaList = taskDetailRespBean.getPlaces();
            // A null or empty place list falls to the else branch, so once this step runs places
            // holds at least one area.
            if (areaList != null && areaList.size() > 0) {
                // 解析区域信息
                for (TaskAreaRespBean areaRespBean : areaList) {
                    ThingFitmentTaskAreaBean area = new ThingFitmentTaskAreaBean();
                    area.setAreaId(areaRespBean.getPlaceId());
                    area.setAreaName(areaRespBean.getPlaceName());
                    List<ThingFitmentPositionBean> currentPositionBeans = new ArrayList<>();

                    List<TaskPositionRespBean> currentPositions = areaRespBean.getPositions();
                    // A null position list throws here; the catch below then ends the copy,
                    // leaving the remaining areas and all later fields uncopied.
                    for (TaskPositionRespBean positionRespBean : currentPositions) {
                        // Each position is converted once and the same object is added to its area
                        // and to the flat position list, so a change made through one list shows
                        // in the other.
                        ThingFitmentPositionBean audit = transferPosition(positionRespBean, area.getAreaName());
                        currentPositionBeans.add(audit);
                        positionBeans.add(audit);
                    }
                    area.setPositions(currentPositionBeans);
                    areaBeans.add(area);
                }
            } else {
                // 创建空区域信息
                ThingFitmentTaskAreaBean area = new ThingFitmentTaskAreaBean();
                // The placeholder area has no id or name set.
                areaBeans.add(area);
            }

            if (taskDetailRespBean.getDeliveryInfo() != null) {
                TaskDeliveryInfoBean taskDeliveryInfoBean = taskDetailRespBean.getDeliveryInfo();
                ThingFitmentDeliveryInfoBean deliveryInfoBean = new ThingFitmentDeliveryInfoBean();
                deliveryInfoBean.setDeliveryType(taskDeliveryInfoBean.getDeliveryType());
                // App info is copied only when present, carrying its id and name.
                if (taskDeliveryInfoBean.getAppInfo() != null) {
                    ThingFitmentDeliveryAppInfoBean thingFitmentDeliveryAppInfoBean = new ThingFitmentDeliveryAppInfoBean();
                    thingFitmentDeliveryAppInfoBean.setAppId(taskDeliveryInfoBean.getAppInfo().getAppId());
                    thingFitmentDeliveryAppInfoBean.setAppName(taskDeliveryInfoBean.getAppInfo().getAppName());
                    thingFitmentDeliveryAppInfoBean.setAppId(taskDeliveryInfoBean.getAppInfo().getAppId());
                    deliveryInfoBean.setAppInfo(thingFitmentDeliveryAppInfoBean);
                }
                bean.setDeliveryInfo(deliveryInfoBean);
            }

            bean.setCommitType(taskDetailRespBean.getCommitType());
            // 添加备注信息
            bean.setNote(taskDetailRespBean.getNote());
            List<TaskLinkageRules> ruleList = taskDetailRespBean.getLinkageRules();
            // With no rules from the server the list gets one default rule, so an empty response
            // yields a size of 1; otherwise the server list, say of 3 rules, replaces it for a
            // size of 3.
            if (ruleList == null || ruleList.isEmpty()) {
                rules.add(new TaskLinkageRules());
            } else {
                rules.clear();
                rules.addAll(ruleList);
            }
        } catch (Exception e) {
            // Exceptions are only printed, and the partly filled bean is returned below as if the
            // copy had succeeded.
            e.printStackTrace();
        }

        return bean;
    }

    /**
     * Copies one position field by field; areaName comes from the caller, which in
     * transferTaskDetail is the enclosing area's name.
     */
    public static ThingFitmentPositionBean transferPosition(TaskPositionRespBean taskPositionRespBean,
                                                            String areaName) {
        ThingFitmentPositionBean bean = new ThingFitmentPositionBean();
        bean.setPositionId(taskPositionRespBean.getPositionId());
        bean.setPositionName(taskPositionRespBean.getPositionName());
        bean.setDeviceId(taskPositionRespBean.getDeviceId());
        bean.setDeviceName(taskPositionRespBean.getDeviceName());
        bean.setPlaceDetail(taskPositionRespBean.getPlaceDetail());
        bean.setAreaName(areaName);
        bean.setCategory(taskPositionRespBean.getCategory());
        bean.setCategorys(taskPositionRespBean.getCategorys());
        bean.setCategoryCode(taskPositionRespBean.getCategoryCode());
        bean.setNetworkConfig(taskPositionRespBean.getNetworkConfig());
        bean.setCustomDeviceName(taskPositionRespBean.getCustomDeviceName());
        bean.setIcon(taskPositionRespBean.getIcon());
        bean.setProductId(taskPositionRespBean.getProductId());
        // 补充device相关字段
        bean.setCheckList(taskPositionRespBean.getCheckList());
        bean.setOriginDeviceId(taskPositionRespBean.getOriginDeviceId());
        bean.setCheckRepair(taskPositionRespBean.getCheckRepair());
        bean.setDeviceRepairStatus(taskPositionRespBean.getDeviceRepairStatus());
        bean.setDeviceCopyStatus(taskPositionRespBean.getDeviceCopyStatus());

        // Sub-devices are set only when the response has a list; a null list leaves them unset,
        // while an empty list gives an empty converted list.
        List<TaskTemplateDpRespBean> subDeviceList = taskPositionRespBean.getSubDevices();
        if (subDeviceList != null) {
            List<FitmentTemplateDp> templateDps = new ArrayList<>();
            for (TaskTemplateDpRespBean taskTemplateDpRespBean : subDeviceList) {
                // Each entry is converted by transferTemplateDp, keeping the response order.
                templateDps.add(transferTemplateDp(taskTemplateDpRespBean));
            }
            bean.setSubDevices(templateDps);
        }
        bean.setPresetDpValues(taskPositionRespBean.getPresetDpValues());
        bean.setGatewayId(taskPositionRespBean.getGatewayId());
        bean.setProductType(taskPositionRespBean.getProductType());
        return bean;
    }

    /**
     * Copies one template dp; a null argument throws NullPointerException.
     */
    public static FitmentTemplateDp transferTemplateDp(TaskTemplateDpRespBean taskTemplateDpRespBean) {
        FitmentTemplateDp templateDp = new FitmentTemplateDp();
        templateDp.setSubDeviceName(taskTemplateDpRespBean.getSubDeviceName());
        templateDp.setSubDeviceType(taskTemplateDpRespBean.getSubDeviceType());
        templateDp.setVirtualDeviceName(taskTemplateDpRespBean.getVirtualDeviceName());
        templateDp.setVirtualDeviceCode(taskTemplateDpRespBean.getVirtualDeviceCode());
        templateDp.setVirtualDeviceType(taskTemplateDpRespBean.getVirtualDeviceType());
        templateDp.setDpId(taskTemplateDpRespBean.getDpId());
        templateDp.setDefaultSubDeviceName(taskTemplateDpRespBean.getDefaultSubDeviceName());
        // When a sub-device value exists, its product id and type are written both onto the
        // template dp itself and into the new nested sub-device value, which also gets the brand
        // id and name, dev name, iptv type, remote id and dev type id.
        if (taskTemplateDpRespBean.getSubDeviceValue() != null) {
            TaskTemplateDpRespBean.SubDeviceValue taskSubDeviceValue = taskTemplateDpRespBean.getSubDeviceValue();
            templateDp.setProductId(taskSubDeviceValue.getProductId());
            templateDp.setType(taskSubDeviceValue.getType());
            FitmentSubDeviceValue newValue = new FitmentSubDeviceValue();
            newValue.setProductId(taskSubDeviceValue.getProductId());
            newValue.setBrandId(taskSubDeviceValue.getBrandId());
            newValue.setType(taskSubDeviceValue.getType());
            newValue.setBrandName(taskSubDeviceValue.getBrandName());
            newValue.setDevName(taskSubDeviceValue.getDevName());
            newValue.setIptvType(taskSubDeviceValue.getIptvType());
            newValue.setRemoteId(taskSubDeviceValue.getRemoteId());
            newValue.setDevTypeId(taskSubDeviceValue.getDevTypeId());
            templateDp.setFitmentSubDeviceValue(newValue);
        }
        // Without a sub-device value, the product id, type and nested value are left unset.
        return templateDp;
    }
}
