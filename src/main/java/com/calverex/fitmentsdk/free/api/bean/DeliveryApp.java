package com.calverex.fitmentsdk.free.api.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class DeliveryApp implements Serializable {

    /** The name of the app the task's devices are delivered to. */
    private String appName;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

}
