/*
 * Works out firmware upgrade paths and compares dot- or underscore-separated version strings.
 * filterNotDownloaded and the hasNewVersion and hasForcedUpgrade checks build on compareVersion
 * and the folder helpers. Every path is under getFitmentDir, taken from StorageUtil.d().
 */
package com.calverex.fitment.sdk.nonenet.util;

import android.annotation.SuppressLint;

import com.calverex.fitment.sdk.api.model.bean.UpgradeConfigBean;
import com.calverex.fitment.sdk.nonenet.bean.DeviceVersionBean;
import com.calverex.stencil.utils.StorageUtil;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class FitmentUpgradeUtil {
    /**
     * A package counts as downloaded when a file named after the last URL path segment exists
     * under <fitment dir>/<pid>_<version>_<size>. Beans with a malformed URL are left out of the
     * result rather than treated as missing.
     */
    public static List<UpgradeConfigBean> filterNotDownloaded(List<UpgradeConfigBean> upgradeConfigBeans) {
        List<UpgradeConfigBean> notDownloadedBeans = new ArrayList<>();
        for (UpgradeConfigBean bean : upgradeConfigBeans) {
            String dirPath = getUpgradeFolderPath(bean.getPid(), bean.getUpgradeVersion(), bean.getFileSize());
            URL url = null;
            try {
                url = new URL(bean.getUrl());
            } catch (MalformedURLException e) {
                e.printStackTrace();
                continue;
            }
            // URL.getFile() keeps any query string, so it becomes part of the expected file name.
            String filename = new File(url.getFile()).getName();
            File packageFile = new File(dirPath, filename);
            if (!packageFile.exists()) {
                notDownloadedBeans.add(bean);
            }
        }
        return notDownloadedBeans;
    }

    /**
     * Returns 1 if newVersion is higher, -1 if lower, and 0 if either is null or they are equal
     * segment by segment. Example: "1.10" vs "1.9" compares 10 and 9 and gives 1. "1.2.0" vs "1.2"
     * gives 0 because the extra segment is zero.
     */
    public static int compareVersion(@Nullable String newVersion, @Nullable String oldVersion) {
        if (oldVersion == null || newVersion == null || oldVersion.equals(newVersion)) {
            return 0;
        }
        // Splits on dots and underscores. A non-numeric segment makes Long.parseLong throw
        // NumberFormatException, which is not caught.
        String[] sOld = oldVersion.split("[._]");
        String[] sNew = newVersion.split("[._]");
        long offset = 0;
        int shortVersion = Math.min(sOld.length, sNew.length);
        int idx = 0;
        while (idx < shortVersion) {
            offset = Long.parseLong(sNew[idx]) - Long.parseLong(sOld[idx]);
            if (offset != 0) {
                break;
            }
            idx++;
        }
        // All shared segments matched, so only the extra trailing segments of the longer version
        // decide. "1.1.1" vs "1.1" gives 1.
        if (offset == 0) {
            // 可能前缀相同,例如1.1.1和1.1
            // 超过短版本的最后一位有值则说明新版本大
            for (int i = idx; i < sNew.length; i++) {
                long ver = Long.parseLong(sNew[i]);
                if (ver > 0) {
                    return 1;
                }
            }
            for (int i = idx; i < sOld.length; i++) {
                long ver = Long.parseLong(sOld[i]);
                if (ver > 0) {
                    return -1;
                }
            }
            return 0;
        }
        return offset > 0 ? 1 : -1;
    }

    public static String getFitmentDir() {
        return StorageUtil.d() + File.separator + "FITMENT";
    }

    /**
     * Gives <fitment dir>/GATEWAY-LOG/<deviceId>/<gwId>. The file path below adds a taskId folder
     * under it.
     */
    public static String getGatewayLogDir(String deviceId, String gwId) {
        return getFitmentDir() + File.separator + "GATEWAY-LOG" + File.separator + deviceId + File.separator + gwId;
    }

    public static String getGatewayLogFileName(String deviceId, String gwId, String taskId) {
        return deviceId + "_" + gwId + "_" + taskId + "_gw_log.tar.gz";
    }

    /**
     * Example: ids d1, g1 and task t1 give <fitment
     * dir>/GATEWAY-LOG/d1/g1/t1/d1_g1_t1_gw_log.tar.gz.
     */
    public static String getGatewayLogFilePath(String deviceId, String gwId, String taskId) {
        return getFitmentDir() + File.separator + "GATEWAY-LOG" + File.separator + deviceId + File.separator + gwId + File.separator + taskId + File.separator + getGatewayLogFileName(deviceId, gwId, taskId);
    }

    public static String getUpgradeFolderName(String pid, String deviceVersion, String packageSize) {
        return pid + "_" + deviceVersion + "_" + packageSize;
    }

    public static String getUpgradeFolderPath(String pid, String deviceVersion, String packageSize) {
        return getFitmentDir() + File.separator + getUpgradeFolderName(pid, deviceVersion, packageSize);
    }

    /**
     * Upgrade code 2 is the only code treated as forced.
     */
    public static boolean isForcedUpgradeCode(int upgradeCode) {
        return upgradeCode == 2;
    }

    /**
     * True only when an upgrade config exists and its version is strictly newer than the current
     * one. Null versions compare as equal, which gives false.
     */
    @SuppressLint("WrongConstant")
    public static boolean hasNewVersion(DeviceVersionBean deviceInfo) {
        UpgradeConfigBean upgradeConfigBean = deviceInfo.getUpgradeConfigBean();
        if (upgradeConfigBean != null) {
            int compareResult = FitmentUpgradeUtil.compareVersion(upgradeConfigBean.getUpgradeVersion(), deviceInfo.getCurrentVersion());
            if (compareResult == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Needs both a strictly newer version and a forced upgrade code.
     */
    @SuppressLint("WrongConstant")
    public static boolean hasForcedUpgrade(DeviceVersionBean deviceInfo) {
        UpgradeConfigBean upgradeConfigBean = deviceInfo.getUpgradeConfigBean();
        if (upgradeConfigBean != null) {
            int compareResult = FitmentUpgradeUtil.compareVersion(upgradeConfigBean.getUpgradeVersion(), deviceInfo.getCurrentVersion());
            if (compareResult == 1 && isForcedUpgradeCode(upgradeConfigBean.getUpgradeCode())) {
                return true;
            }
        }
        return false;
    }
}
