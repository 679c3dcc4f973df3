/*
 * Holds one page's title and orientation as plain strings, with nothing checked on set. Being
 * Serializable, both String fields go through Java serialization as they are.
 */
package com.zenlanex.smart.gzlminiapp.core.bean;

import java.io.Serializable;

/** One page of a mini-app's config: its title and screen orientation. */
public class MiniAppPageConfig implements Serializable {
    private String navigationBarTitleText;
    private String pageOrientation;

    public String getNavigationBarTitleText() { return navigationBarTitleText; }
    public void setNavigationBarTitleText(String navigationBarTitleText) { this.navigationBarTitleText = navigationBarTitleText; }
    public String getPageOrientation() { return pageOrientation; }
    public void setPageOrientation(String pageOrientation) { this.pageOrientation = pageOrientation; }
}
