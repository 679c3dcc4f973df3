// Stand-in for the device SDK's LAN frame answer (com.calverex.sdk.hardware.bean.HResponse).
package com.calverex.sdk.hardware.bean;

public class HResponse {
    private final String devId;
    private final int type;
    private final int sequence;
    private final int code;
    private final byte[] dataBinary;
    private final String result;

    public HResponse(String devId, int type, int sequence, int code, byte[] dataBinary, String result) {
        this.devId = devId;
        this.type = type;
        this.sequence = sequence;
        this.code = code;
        this.dataBinary = dataBinary;
        this.result = result;
    }

    public String getDevId() {
        return devId;
    }

    public int getType() {
        return type;
    }

    public int getSequence() {
        return sequence;
    }

    public int getCode() {
        return code;
    }

    public boolean isSuccess() {
        return code == 0;
    }

    public byte[] getDataBinary() {
        return dataBinary;
    }

    public String getResult() {
        return result;
    }
}
