/*
 * Carries the parameters of a firmware download. These are the firmware type, a cid, an offset and
 * a download size. It is a mutable holder whose toString prints all four fields.
 */
package com.calverex.fitment.sdk.api.nonenet.bean;

/**
 * @Description: 固件升级参数
 */
public class FirmwareOtaBean {

    private long firmwareType;
    private String cid;
    /**
     * The offset and the download size are ints, while firmwareType is a long. Values above
     * Integer.MAX_VALUE cannot be stored in them.
     */
    private int offset;
    private int downloadSize;

    public String getCid() {
        return cid;
    }

    public int getDownloadSize() {
        return downloadSize;
    }

    public long getFirmwareType() {
        return firmwareType;
    }

    public int getOffset() {
        return offset;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setDownloadSize(int downloadSize) {
        this.downloadSize = downloadSize;
    }

    public void setFirmwareType(long firmwareType) {
        this.firmwareType = firmwareType;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    @Override
    public String toString() {
        return "FirmwareOtaBean{" +
                "firmwareType=" + firmwareType +
                ", cid='" + cid + '\'' +
                ", offset=" + offset +
                ", downloadSize=" + downloadSize +
                '}';
    }
}
