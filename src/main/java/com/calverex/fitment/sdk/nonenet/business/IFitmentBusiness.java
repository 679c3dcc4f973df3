package com.calverex.fitment.sdk.nonenet.business;

import com.calverex.fitment.sdk.api.model.bean.FitmentTaskConfigBean;
import com.calverex.fitment.sdk.api.model.bean.UpgradeConfigBean;
import com.calverex.fitment.sdk.api.nonenet.bean.HouseTaskUploadParam;
import com.calverex.fitment.sdk.api.nonenet.bean.PositionTag;
import com.calverex.fitment.sdk.api.nonenet.bean.StorageUploadSign;
import com.calverex.fitment.sdk.api.nonenet.bean.TagTemplate;
import com.calverex.smart.android.network.Business;

import java.util.ArrayList;
import java.util.List;

/**
 * Cloud calls for the no-network fitment flow. Every method returns at once and reports through
 * its ResultListener. For queryUpgradeConfigs, the implementation here passes an empty list on
 * failure. It also calls onSuccess with an empty list when the response is not a success, so
 * callers must check the response itself.
 */
public interface IFitmentBusiness {

    /**
     * 查询设备升级配置
     */
    void queryUpgradeConfigs(String recordId, Business.ResultListener<List<UpgradeConfigBean>> responseCallback);

    /**
     * 获取文件上传的配置信息
     *
     * @param uploadFileName 上传的文件名称
     * @param type           文件类型
     * @param way            上传方式
     * @param biz            业务信息
     * @param responseCallback responseCallback
     */
    void getStorageUploadSign(String uploadFileName, String type, String way, String biz, Business.ResultListener<StorageUploadSign> responseCallback);

    /**
     * 上传日志
     */
    void uploadGatewayLog(String hid, String gwId, String logInfo, Business.ResultListener<String> responseCallback);

    /**
     * 提交设备标签
     *
     * @param recordId         装修记录ID
     * @param positionTags     采集的标签
     * @param responseCallback responseCallback
     */
    void submitDeviceTags(String recordId, List<PositionTag> positionTags, Business.ResultListener<Boolean> responseCallback);

    /**
     * 查询设备标签
     *
     * @param recordId         装修记录ID
     * @param responseCallback responseCallback
     */
    void queryDeviceTags(String recordId, Business.ResultListener<ArrayList<PositionTag>> responseCallback);

    /**
     * 查询设备标签模板
     *
     * @param recordId         装修记录ID
     * @param responseCallback responseCallback
     */
    void queryTagTemplates(String recordId, Business.ResultListener<ArrayList<TagTemplate>> responseCallback);

    /**
     * 上传本地采集的任务数据
     */
    void submitLanTask(HouseTaskUploadParam uploadParam, Business.ResultListener<Long> responseCallback);

    /**
     * 下载配置
     */
    void downloadTaskConfig(String recordId, Business.ResultListener<FitmentTaskConfigBean> responseCallback);
}
