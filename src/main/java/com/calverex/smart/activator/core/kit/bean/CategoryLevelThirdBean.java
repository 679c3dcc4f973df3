package com.calverex.smart.activator.core.kit.bean;

import java.util.List;

/**
 * A product of a category, with the link modes (ConfigModeEnum types) it is activated in.
 */
public class CategoryLevelThirdBean implements java.io.Serializable {
    /** One way the product is activated. */
    public static class LinkModeBean implements java.io.Serializable {
        private int linkMode;

        public int getLinkMode() { return linkMode; }

        public void setLinkMode(int linkMode) { this.linkMode = linkMode; }
    }

    private String productId;
    private String name;
    private String icon;
    private List<LinkModeBean> linkModes = new java.util.ArrayList<>();
    /** The ConfigModeEnum types of the link modes, as numbers in text. */
    private List<String> linkModeTypes = new java.util.ArrayList<>();

    public String getProductId() { return productId; }

    public void setProductId(String productId) { this.productId = productId; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getIcon() { return icon; }

    public void setIcon(String icon) { this.icon = icon; }

    public List<LinkModeBean> getLinkModes() { return linkModes; }

    public void setLinkModes(List<LinkModeBean> linkModes) { this.linkModes = linkModes; }

    public List<String> getLinkModeTypes() { return linkModeTypes; }

    public void setLinkModeTypes(List<String> linkModeTypes) { this.linkModeTypes = linkModeTypes; }
}
