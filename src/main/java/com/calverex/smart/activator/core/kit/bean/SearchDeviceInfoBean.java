/*
 * Wraps one found device as a Lightning search result or a gateway bean, plus display name, icon
 * and bind level. Nothing here stops both beans being set, or keeps name and icon in step with
 * them.
 */
package com.calverex.smart.activator.core.kit.bean;

import com.calverex.smart.android.hardware.bean.HgwBean;
import com.calverex.smart.home.sdk.bean.LightningSearchBean;

/**
 * A device a Lightning or gateway search found, with its product's name and icon.
 */
public class SearchDeviceInfoBean {
    private LightningSearchBean lightningSearchBean;
    private HgwBean hgwBean;
    private String name;
    private String icon;
    private int bindLevel;

    public LightningSearchBean getLightningSearchBean() { return lightningSearchBean; }

    public void setLightningSearchBean(LightningSearchBean lightningSearchBean) { this.lightningSearchBean = lightningSearchBean; }

    public HgwBean getHgwBean() { return hgwBean; }

    public void setHgwBean(HgwBean hgwBean) { this.hgwBean = hgwBean; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getIcon() { return icon; }

    public void setIcon(String icon) { this.icon = icon; }

    public int getBindLevel() { return bindLevel; }

    public void setBindLevel(int bindLevel) { this.bindLevel = bindLevel; }

    @Override
    public String toString() {
        // Prints only name and icon, so two devices of the same product look alike in logs; both
        // wrapped beans and bindLevel are left out.
        return "SearchDeviceInfoBean{name=" + name + ", icon=" + icon + "}";
    }
}
