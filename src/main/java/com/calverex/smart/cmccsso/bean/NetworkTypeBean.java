/*
 * Holds the two integers that getNetworkType reports for the phone's mobile network, set and read
 * through plain accessors; both are 0 until set.
 */
package com.calverex.smart.cmccsso.bean;

/**
 * The mobile network: operator 1 mobile, 2 unicom, 3 telecom, else unknown.
 */
public class NetworkTypeBean {
    private int operatorType;
    private int networkType;

    public int getOperatorType() {
        return operatorType;
    }

    public void setOperatorType(int operatorType) {
        this.operatorType = operatorType;
    }

    public int getNetworkType() {
        return networkType;
    }

    public void setNetworkType(int networkType) {
        this.networkType = networkType;
    }
}
