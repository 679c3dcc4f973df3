/*
 * Describes an OTA firmware package for one firmware type. It holds the software version, file
 * size, cid and the file's MD5 string. It is a mutable holder whose toString prints every field.
 */
package com.calverex.fitment.sdk.api.nonenet.bean;

/**
 * @Description: OTA升级信息
 */
public class OTAInfoBean {

    private long firmwareType;
    private String swVer;
    /**
     * A long, so package sizes above Integer.MAX_VALUE fit here, while FirmwareOtaBean's offset
     * and download size are ints.
     */
    private long fileSize;
    private String cid;
    /**
     * Stored as a string. This class does not compute or check the digest.
     */
    private String fileMd5;

    public String getCid() {
        return cid;
    }

    public String getFileMd5() {
        return fileMd5;
    }

    public long getFileSize() {
        return fileSize;
    }

    public long getFirmwareType() {
        return firmwareType;
    }

    public String getSwVer() {
        return swVer;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setFileMd5(String fileMd5) {
        this.fileMd5 = fileMd5;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setFirmwareType(long firmwareType) {
        this.firmwareType = firmwareType;
    }

    public void setSwVer(String swVer) {
        this.swVer = swVer;
    }

    @Override
    public String toString() {
        return "OTAInfoBean{" +
                "firmwareType=" + firmwareType +
                ", swVer='" + swVer + '\'' +
                ", fileSize=" + fileSize +
                ", cid='" + cid + '\'' +
                ", fileMd5='" + fileMd5 + '\'' +
                '}';
    }
}
