package com.calverex.smart.activator.core.kit.bean;

/**
 * The mini-program page that activates a product in one link mode.
 */
public class LinkModeMiniProgramBean {
    private String linkMode;
    private String path;

    public String getLinkMode() { return linkMode; }

    public void setLinkMode(String linkMode) { this.linkMode = linkMode; }

    public String getPath() { return path; }

    public void setPath(String path) { this.path = path; }
}
