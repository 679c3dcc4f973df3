/*
 * Holds a help page's title and URL, both null until set; the URL is an unvalidated string.
 */
package com.calverex.smart.activator.core.kit.bean;

/**
 * The help page of an activation mode.
 */
public class ThingGuideInfoBean {
    private String title;
    private String url;

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public String getUrl() { return url; }

    public void setUrl(String url) { this.url = url; }
}
