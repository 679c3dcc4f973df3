// Stand-in for the device SDK's ShortCutBean (outside code, members as the app calls them).
package com.calverex.smart.sdk.bean;

import java.util.List;
public class ShortCutBean {
    private List<Integer> switchDps;

    public List<Integer> getSwitchDps() {
        return switchDps;
    }

    public void setSwitchDps(List<Integer> switchDps) {
        this.switchDps = switchDps;
    }

    private int switchDp;

    public int getSwitchDp() {
        return switchDp;
    }

    public void setSwitchDp(int switchDp) {
        this.switchDp = switchDp;
    }
}
