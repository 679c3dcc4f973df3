/*
 * Pairs an abnormal code with its message as strings, with plain accessors and a toString for
 * logs.
 */
package com.calverex.fitment.free.ui.bean;

public class ThingFitmentErrorBean {
    private String abnormalCode;
    private String abnormalMsg;

    public String getAbnormalCode() {
        return abnormalCode;
    }

    public String getAbnormalMsg() {
        return abnormalMsg;
    }

    public void setAbnormalCode(String abnormalCode) {
        this.abnormalCode = abnormalCode;
    }

    public void setAbnormalMsg(String abnormalMsg) {
        this.abnormalMsg = abnormalMsg;
    }

    @Override
    public String toString() {
        // Both values are quoted, so code E1 with a null message prints
        // ThingFitmentErrorBean{abnormalCode='E1', abnormalMsg='null'}.
        return "ThingFitmentErrorBean{" +
                "abnormalCode='" + abnormalCode + '\'' +
                ", abnormalMsg='" + abnormalMsg + '\'' +
                '}';
    }
}
