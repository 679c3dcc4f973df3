package com.calverex.smart.fitment.panel.device_detail.cell.ota;

import com.calverex.stencil.utils.StorageUtil;

import java.io.File;
import java.text.DecimalFormat;

public class UpgradeUtil {

    public static String formatSize(long byteSize) {
        try {
            // Zero and negative sizes both read "0 B".
            if (byteSize <= 0L) {
                return "0 B";
            }
            String[] units = {"B", "KB", "MB", "GB", "TB"};
            double doubleValue = byteSize;
            // The unit index is the floor of the log base 1024. For example, 1536 bytes gives
            // 1.06, so index 1 and "1.50 KB".
            int unitIndex = (int) (Math.log10(doubleValue) / Math.log10(1024.0));
            DecimalFormat df = new DecimalFormat("#,##0.00");
            return df.format(doubleValue / Math.pow(1024.0, unitIndex)) + " " + units[unitIndex];
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取ota文件存放目录
     */
    public static String getUpgradeDir(){
        return StorageUtil.d() + File.separator+"FITMENT";
    }

    /**
     * 构建OTA升级类型文件名
     *
     * @param type 类型
     * @param subType 子类型
     * @param url 文件地址
     */
    public static String buildFileName(String type,String subType,String url){
        // The url is appended with path separators and colons turned into "_": ("a", "b", "u") gives "a_b_u".
        return type+"_"+subType+"_"+String.valueOf(url).replaceAll("[/\\\\:]", "_");
    }

    /**
     * 当前应用内存储的ota文件名和路径
     *
     * @param type 类型
     * @param subType 子类型
     * @param url 文件地址
     */
    public static String buildFilePath(String type,String subType,String url){
        return getUpgradeDir() + File.separator + buildFileName(type,subType,url);
    }
}
