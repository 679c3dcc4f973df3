/*
 * Runs firmware version checks and upgrades for a gateway or its sub-devices over the local
 * network. The constructor registers the instance for LAN response frames and online-status
 * changes. checkFirmwareVersion sends a version query. startFirmwareOta starts either a whole-file
 * gateway upgrade or a chunked transfer, and onResponse dispatches each incoming frame by type.
 * Listener calls are posted to mHandler, and handler messages 16, 17 and 18 serve as timeouts that
 * frames re-arm or cancel. startFirmwareOta reads the version stored by an earlier version
 * response, so a check must complete first; onDestroy clears the callbacks and unregisters.
 */
package com.calverex.fitment.sdk.nonenet.manager;

import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calverex.fitment.sdk.api.nonenet.IThingLanOta;
import com.calverex.fitment.sdk.api.nonenet.bean.FirmwareOtaBean;
import com.calverex.fitment.sdk.api.nonenet.bean.FirmwareVersionBean;
import com.calverex.fitment.sdk.api.nonenet.bean.GwUpgradeStatusBean;
import com.calverex.fitment.sdk.api.nonenet.bean.GwUpgradeStatusBeanData;
import com.calverex.fitment.sdk.api.nonenet.bean.OTAInfoBean;
import com.calverex.fitment.sdk.api.nonenet.listener.ILanFirmwareOtaListener;
import com.calverex.fitment.sdk.api.nonenet.listener.ILanGetFirmwareVersionCallback;
import com.calverex.fitment.sdk.base.utils.IOUtil;
import com.calverex.fitment.sdk.base.utils.IntUtils;
import com.calverex.fitment.sdk.nonenet.R;
import com.calverex.fitment.sdk.nonenet.bean.GatewayMutiData;
import com.calverex.fitment.sdk.nonenet.bean.GatewayMutiSceneBean;
import com.calverex.fitment.sdk.nonenet.model.LanControlModel;
import com.calverex.sdk.hardware.bean.HResponse;
import com.calverex.sdk.hardware.enums.FrameTypeEnum;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.hardware.bean.HgwBean;
import com.calverex.smart.android.mvp.presenter.BasePresenter;
import com.calverex.smart.api.MicroContext;
import com.calverex.smart.interior.hardware.ILocalOnlineStatusListener;
import com.calverex.smart.sdk.api.IResultCallback;

import java.io.File;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ThingLanOta extends BasePresenter implements IThingLanOta, IResponseListener, ILocalOnlineStatusListener {

    /**
     * 0 selects the gateway path; 10 and 19 select the sub-device path in checkFirmwareVersion.
     * Incoming progress and version frames are matched against this value.
     */
    private int firmwareType;
    /**
     * Holds the target cid, target software version and firmware type. Frames whose cid or type
     * differ from it are ignored.
     */
    private OTAInfoBean otaInfoBean;
    /**
     * Set by startFirmwareOta. Chunk requests are ignored while it is null, and all chunks are
     * read from it.
     */
    private File firmwareFile;
    /**
     * One-shot: cleared after the first success, error or timeout 16, so the caller hears exactly
     * one outcome.
     */
    private ILanGetFirmwareVersionCallback versionCallback;
    /**
     * Cleared on every final outcome so that later frames or timeouts cannot report twice. Each
     * posted runnable re-checks it because it may be cleared before the runnable runs.
     */
    private ILanFirmwareOtaListener otaListener;
    /**
     * Latest version response. It is not replaced while its updateStatus is 1, and
     * startFirmwareOta reads it.
     */
    private FirmwareVersionBean firmwareVersion;
    private String gwId;
    /**
     * Keyed by the gateway id from the capability report. The value is true or false depending on
     * the reported MCU OTA support.
     */
    private Map<String, Boolean> mcuOtaSupport = new HashMap<>();

    /**
     * Writes firmwareType into otaInfoBean so that outgoing requests and frame matching use the
     * same type. Registering here is what makes onResponse and onDevUpdate start firing; onDestroy
     * undoes both registrations.
     */
    public ThingLanOta(String gwId, @IThingLanOta.FirmwareType int firmwareType, OTAInfoBean otaInfoBean) {
        this.gwId = gwId;
        this.firmwareType = firmwareType;
        this.otaInfoBean = otaInfoBean;
        otaInfoBean.setFirmwareType(firmwareType);
        NoneNetManagerFactory.getLanManager().registerResponseListener(this);
        NoneNetManagerFactory.getLanManager().registerOnlineListener(this);
    }

    /**
     * Sends one chunk, and only a failure is acted on. The failure is reported as code "13" and
     * also clears the listener and cancels timer 18. Success does nothing, because the device asks
     * for the next chunk with its next download-request frame.
     */
    private void deliverUpgradePackage(byte[] packet) {
        LanControlModel.sendOtaPackage(this.gwId, packet, new IResultCallback() {
            @Override
            public void onError(final String code, final String error) {
                if (ThingLanOta.this.otaListener != null) {
                    ThingLanOta.this.mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (ThingLanOta.this.otaListener != null) {
                                ThingLanOta.this.otaListener.onFailure("13", "Failed to deliver the upgrade package: " + error);
                                ThingLanOta.this.otaListener = null;
                                ThingLanOta.this.mHandler.removeMessages(18);
                            }
                        }
                    });
                }
            }

            @Override
            public void onSuccess() {
            }
        });
    }

    @Override
    public void onResponse(HResponse response) {
        // Decoded with the platform default charset. A missing or empty binary yields null, and
        // the method then returns before any dispatch.
        String payload = response.getDataBinary() != null && response.getDataBinary().length > 0 ? new String(response.getDataBinary(), 0, response.getDataBinary().length) : null;
        StringBuilder sb = new StringBuilder();
        sb.append("data:");
        sb.append(payload);
        sb.append(", thread:");
        sb.append(Thread.currentThread());
        sb.append(", type:");
        sb.append(response.getType());
        sb.append(", devId:");
        sb.append(response.getDevId());
        if (payload == null) {
            return;
        }
        // A reply to either query from checkFirmwareVersion.
        if (response.getType() == FrameTypeEnum.LAN_CHECK_GW_UPDATE.getType() || response.getType() == FrameTypeEnum.LAN_CHECK_SUB_DEV_UPDATE.getType()) {
            final FirmwareVersionBean versionBean = JSON.parseObject(payload, FirmwareVersionBean.class);
            if (this.versionCallback != null) {
                // Delivered on the handler thread. The null re-check covers a timeout or onDestroy
                // that runs first. Timer 16 is removed so that the timeout cannot fire after
                // success.
                this.mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ThingLanOta.this.versionCallback == null) {
                            return;
                        }
                        ThingLanOta.this.versionCallback.onSuccess(versionBean);
                        ThingLanOta.this.versionCallback = null;
                        ThingLanOta.this.mHandler.removeMessages(16);
                    }
                });
            }
            FirmwareVersionBean previousVersion = this.firmwareVersion;
            // While the stored version has updateStatus 1 it is kept and no completion check
            // happens. startFirmwareOta also returns early on that same status.
            if (previousVersion == null || previousVersion.getUpdateStatus() != 1) {
                this.firmwareVersion = versionBean;
                // Only a gateway (type 0) with an active OTA listener treats a version reply as
                // the upgrade result. onDevUpdate triggers such a reply when the gateway
                // reconnects.
                if (this.otaListener == null || this.otaInfoBean == null || this.firmwareType != 0) {
                    return;
                }
                // Equal versions mean the gateway now runs the target firmware, so success is
                // reported with the stored version. Otherwise failure "12" is reported. Both
                // outcomes cancel the 100 s timer 17 of the whole-file upgrade.
                if (versionBean.getSoftVer().equals(this.otaInfoBean.getSwVer())) {
                    this.mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (ThingLanOta.this.otaListener == null) {
                                return;
                            }
                            ThingLanOta.this.otaListener.onSuccess(ThingLanOta.this.firmwareVersion);
                            ThingLanOta.this.otaListener = null;
                            ThingLanOta.this.mHandler.removeMessages(17);
                        }
                    });
                    return;
                } else {
                    this.mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (ThingLanOta.this.otaListener == null) {
                                return;
                            }
                            ThingLanOta.this.otaListener.onFailure("12", MicroContext.getApplication().getString(R.string.gateway_version_mismatch));
                            ThingLanOta.this.otaListener = null;
                            ThingLanOta.this.mHandler.removeMessages(17);
                        }
                    });
                    return;
                }
            }
            return;
        }
        // The same payload is parsed twice: once as an upgrade status and once as a capability
        // report.
        if (response.getType() == FrameTypeEnumExt.LAN_GW_UPGRADE_STATUS.getType()) {
            if (TextUtils.isEmpty(payload)) {
                return;
            }
            // The finally block makes the capability parse run even when the status parse throws.
            // Both parses catch their own exceptions, so a malformed frame is only logged.
            try {
                try {
                    GwUpgradeStatusBeanData statusData = JSON.parseObject(payload, GwUpgradeStatusBeanData.class);
                    if (statusData != null && statusData.getData() != null) {
                        final GwUpgradeStatusBean data = statusData.getData();
                        // The listener is cleared and timer 17 cancelled only when updateStatus
                        // is above zero.
                        if (TextUtils.equals(data.getReqType(), "engr_gw_upgrade_status")) {
                            this.mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (ThingLanOta.this.otaListener != null) {
                                        // Forwarded for every status frame with this reqType,
                                        // including intermediate ones.
                                        ThingLanOta.this.otaListener.onGwUpgradeStatus(data);
                                    }
                                    if (data.getUpdateStatus() > 0) {
                                        ThingLanOta.this.otaListener = null;
                                        ThingLanOta.this.mHandler.removeMessages(17);
                                    }
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    L.i("ThingLanOta", "parseObject GwUpgradeStatusBeanData error");
                }
            } finally {
                // The same frame may also carry the gateway's MCU OTA capability report
                try {
                    GatewayMutiData gatewayMutiData = JSON.parseObject(payload, GatewayMutiData.class);
                    if (gatewayMutiData == null) {
                        return;
                    }
                    GatewayMutiSceneBean sceneBean = gatewayMutiData.getData();
                    // Other request types are ignored. Both branches below store an explicit
                    // boolean for the gateway.
                    if (sceneBean != null && TextUtils.equals(sceneBean.getReqType(), GatewayMutiSceneBean.ENGINEER_ABI)) {
                        if (sceneBean.isSupport_mcu_ota()) {
                            this.mcuOtaSupport.put(sceneBean.getGwid(), Boolean.valueOf(sceneBean.isSupport_mcu_ota()));
                        } else {
                            this.mcuOtaSupport.put(sceneBean.getGwid(), Boolean.FALSE);
                        }
                        L.i("ThingLanOta", "Gateway supports MCU capabilities:gwId:" + sceneBean.getGwid() + "isEnable_mcu_ota:" + sceneBean.isSupport_mcu_ota());
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                    L.i("ThingLanOta", "parseObject GatewayMutiData error");
                }
            }
            return;
        }
        // Acknowledgement only; the result arrives later as a version or status frame.
        if (response.getType() == FrameTypeEnum.LAN_GW_UPDATE.getType()) {
            L.i("ThingLanOta", "LAN_GW_UPDATE response received!");
            return;
        }
        // The device pulls the firmware one chunk at a time.
        if (response.getType() == FrameTypeEnum.LAN_DOWNLOAD_OTA_PACKAGE.getType()) {
            this.mHandler.removeMessages(18);
            // Re-armed on every request, even one rejected below, so the transfer times out only
            // after 180 s without any request or progress frame.
            this.mHandler.sendEmptyMessageDelayed(18, 180000L);
            FirmwareOtaBean firmwareOtaBean = JSON.parseObject(payload, FirmwareOtaBean.class);
            StringBuilder packageLog = new StringBuilder();
            packageLog.append("request download ota package : ");
            packageLog.append(firmwareOtaBean);
            StringBuilder infoLog = new StringBuilder();
            infoLog.append("request download ota info bean : ");
            infoLog.append(this.otaInfoBean);
            // Ignores requests for another cid or firmware type, requests of size zero, and
            // requests that arrive before startFirmwareOta has set the file.
            if (firmwareOtaBean == null || this.firmwareFile == null || !firmwareOtaBean.getCid().equals(this.otaInfoBean.getCid()) || firmwareOtaBean.getFirmwareType() != this.otaInfoBean.getFirmwareType() || firmwareOtaBean.getDownloadSize() == 0) {
                return;
            }
            long fileLength = this.firmwareFile.length();
            long requestedOffset = firmwareOtaBean.getOffset();
            long requestedSize = firmwareOtaBean.getDownloadSize();
            // An offset at or past the end of the file cannot be served. For example, with a
            // 1000-byte file an offset of 1000 is rejected, while an offset of 900 is accepted.
            if (requestedOffset < 0 || requestedSize < 0 || requestedOffset >= fileLength) {
                L.e("ThingLanOta", "requested ota chunk out of range, offset:" + requestedOffset + ", size:" + requestedSize + ", file length:" + fileLength);
                return;
            }
            // The size is trimmed to the bytes left in the file. For example, offset 900 with size
            // 256 on a 1000-byte file gives 100.
            int downloadSize = (int) Math.min(requestedSize, fileLength - requestedOffset);
            // Packet layout: 4-byte offset followed by the requested chunk of the firmware file
            byte[] offsetBytes = IntUtils.intToBytes(firmwareOtaBean.getOffset());
            byte[] chunk = IOUtil.readFileRange(this.firmwareFile, firmwareOtaBean.getOffset(), downloadSize);
            // Four bytes longer than the chunk, so a 100-byte chunk gives a 104-byte packet. The
            // byte order of the offset comes from IntUtils.intToBytes.
            byte[] packet = new byte[chunk.length + 4];
            System.arraycopy(offsetBytes, 0, packet, 0, 4);
            System.arraycopy(chunk, 0, packet, 4, chunk.length);
            deliverUpgradePackage(packet);
            return;
        }
        // Every frame type except progress is handled inside this block; progress falls through to
        // the code after it.
        if (response.getType() != FrameTypeEnum.LAN_OTA_PROGRESS_CHANGED.getType()) {
            // Final result for the chunked transfer. It reports success when the reported software
            // version equals the target, and failure "12" otherwise.
            if (response.getType() == FrameTypeEnum.LAN_DEV_VERSION_REPORT.type) {
                final FirmwareVersionBean reportedVersion = JSON.parseObject(payload, FirmwareVersionBean.class);
                StringBuilder reportLog = new StringBuilder();
                reportLog.append("dev version report: ");
                reportLog.append(reportedVersion);
                // A report for another cid or firmware type, or one with no listener waiting, is
                // dropped without posting.
                if (reportedVersion == null || !reportedVersion.getCid().equals(this.otaInfoBean.getCid()) || reportedVersion.getFirmwareType() != this.otaInfoBean.getFirmwareType() || this.otaListener == null) {
                    return;
                }
                this.mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ThingLanOta.this.otaListener == null) {
                            return;
                        }
                        if (reportedVersion.getSoftVer().equals(ThingLanOta.this.otaInfoBean.getSwVer())) {
                            ThingLanOta.this.otaListener.onSuccess(reportedVersion);
                        } else {
                            ThingLanOta.this.otaListener.onFailure("12", MicroContext.getApplication().getString(R.string.ota_version_mismatch));
                        }
                        ThingLanOta.this.otaListener = null;
                    }
                });
                return;
            }
            if (response.getType() == FrameTypeEnum.LAN_REQUEST_DEV_UPDATE.type) {
                L.i("ThingLanOta", "LAN_REQUEST_DEV_UPDATE response received!");
                return;
            }
            return;
        }
        // Decoded explicitly as UTF-8. getIntValue yields 0 for a missing key, so a frame without
        // firmwareType matches only type 0.
        JSONObject progressObject = JSON.parseObject(new String(response.getDataBinary(), Charset.forName("UTF-8")));
        StringBuilder progressLog = new StringBuilder();
        progressLog.append("on get sub dev update progress : ");
        progressLog.append(progressObject);
        if (progressObject != null) {
            final int progress = progressObject.getIntValue("progress");
            String cid = progressObject.getString("cid");
            int reportedType = progressObject.getIntValue("firmwareType");
            // A matching progress frame keeps the transfer alive by re-arming timer 18, just as a
            // chunk request does.
            if (this.otaInfoBean.getCid().equals(cid) && reportedType == this.firmwareType) {
                this.mHandler.removeMessages(18);
                this.mHandler.sendEmptyMessageDelayed(18, 180000L);
                if (this.otaListener != null) {
                    this.mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (ThingLanOta.this.otaListener != null) {
                                ThingLanOta.this.otaListener.onProgress(progress);
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public void checkFirmwareVersion(ILanGetFirmwareVersionCallback callback) {
        if (callback != null) {
            this.versionCallback = callback;
        }
        this.mHandler.removeMessages(16);
        this.mHandler.sendEmptyMessageDelayed(16, 15000L);
        int type = this.firmwareType;
        if (type == 0) {
            LanControlModel.checkGatewayVersion(this.gwId, this.otaInfoBean, new IResultCallback() {
                @Override
                public void onError(String code, String error) {
                    // Invoked directly rather than posted through mHandler, and it cancels timer
                    // 16 so that the caller sees one error.
                    if (ThingLanOta.this.versionCallback != null) {
                        ThingLanOta.this.versionCallback.onError(code, error);
                        ThingLanOta.this.versionCallback = null;
                        ThingLanOta.this.mHandler.removeMessages(16);
                    }
                }

                @Override
                public void onSuccess() {
                    L.i("ThingLanOta", "checkFirmwareVersion success");
                }
            });
        } else if (type != 10 && type != 19) {
            // No query is sent for other types, but timer 16 stays armed and later reports a
            // timeout to any stored callback.
            L.e("ThingLanOta", "unrecognized firmware type " + this.firmwareType);
        } else {
            LanControlModel.checkSubDeviceVersion(this.gwId, this.otaInfoBean, new IResultCallback() {
                @Override
                public void onError(String code, String error) {
                    if (ThingLanOta.this.versionCallback != null) {
                        ThingLanOta.this.versionCallback.onError(code, error);
                        ThingLanOta.this.versionCallback = null;
                        ThingLanOta.this.mHandler.removeMessages(16);
                    }
                }

                @Override
                public void onSuccess() {
                    L.i("ThingLanOta", "checkFirmwareVersion success command:" + ThingLanOta.this.firmwareType);
                }
            });
        }
    }

    @Override
    public void firmwareOtaProgressed(ILanFirmwareOtaListener listener) {
        this.otaListener = listener;
    }

    // 16: version check timed out; 17 and 18: OTA timed out
    @Override
    public boolean handleMessage(Message message) {
        // Each timeout reports code "11" to its callback and clears it, so a late response finds
        // nothing to call. The message is then passed to the superclass.
        int what = message.what;
        if (what == 16) {
            ILanGetFirmwareVersionCallback callback = this.versionCallback;
            if (callback != null) {
                callback.onError("11", MicroContext.getApplication().getString(R.string.ota_timeout));
                this.versionCallback = null;
            }
        } else if (what == 17) {
            ILanFirmwareOtaListener listener = this.otaListener;
            if (listener != null) {
                listener.onFailure("11", MicroContext.getApplication().getString(R.string.ota_timeout));
                this.otaListener = null;
            }
        } else if (what == 18) {
            ILanFirmwareOtaListener listener = this.otaListener;
            if (listener != null) {
                listener.onFailure("11", MicroContext.getApplication().getString(R.string.ota_timeout));
                this.otaListener = null;
            }
        }
        return super.handleMessage(message);
    }

    @Override
    public void onDestroy() {
        this.otaListener = null;
        this.versionCallback = null;
        this.mcuOtaSupport.clear();
        this.mcuOtaSupport = null;
        NoneNetManagerFactory.getLanManager().unregisterResponseListener(this);
        NoneNetManagerFactory.getLanManager().unregisterOnlineListener(this);
    }

    @Override
    public void onDevUpdate(HgwBean hgwBean, boolean online) {
        if (this.gwId.equals(hgwBean.getGwId()) && online && this.otaListener != null) {
            checkFirmwareVersion(null);
        }
    }

    @Override
    public void onSubDevUpdata(String gwId, List<String> online, List<String> offline) {
    }

    @Override
    public void startFirmwareOta(File file, ILanFirmwareOtaListener listener) {
        this.otaListener = listener;
        this.firmwareFile = file;
        if (this.firmwareVersion.getUpdateStatus() == 1) {
            return;
        }
        if (this.firmwareType == 0 && !"2.0".equals(this.firmwareVersion.getUpgradeMethodVer())) {
            this.mHandler.removeMessages(17);
            this.mHandler.sendEmptyMessageDelayed(17, 100000L);
            LanControlModel.upgradeGateway(this.gwId, file.getPath(), new IResultCallback() {
                @Override
                public void onError(final String code, final String error) {
                    // Posted to mHandler. By contrast, the error callback of requestFirmwareOta
                    // below calls the listener directly.
                    ThingLanOta.this.mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (ThingLanOta.this.otaListener != null) {
                                ThingLanOta.this.otaListener.onFailure(code, error);
                                ThingLanOta.this.otaListener = null;
                                ThingLanOta.this.mHandler.removeMessages(17);
                            }
                        }
                    });
                }

                @Override
                public void onSuccess() {
                    L.i("ThingLanOta", "startFirmwareOta success");
                }
            });
        } else {
            // From here on, chunks are sent only when the device asks for them.
            this.mHandler.removeMessages(18);
            this.mHandler.sendEmptyMessageDelayed(18, 180000L);
            LanControlModel.requestFirmwareOta(this.gwId, this.otaInfoBean, new IResultCallback() {
                @Override
                public void onError(String code, String error) {
                    if (ThingLanOta.this.otaListener != null) {
                        ThingLanOta.this.otaListener.onFailure(code, error);
                        ThingLanOta.this.otaListener = null;
                        ThingLanOta.this.mHandler.removeMessages(18);
                    }
                }

                @Override
                public void onSuccess() {
                    L.i("ThingLanOta", "requestFirmwareOta success");
                }
            });
        }
    }
}
