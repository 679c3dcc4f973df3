/*
 * Holds three lists, each null until set; setters store the caller's list object itself, with no
 * copy or check, and getters hand back that same object.
 */
package com.calverex.smart.activator.core.kit.bean;

import java.util.List;

/**
 * The categories the add-device page opens with: the top level, the first one's second level, and the gateways.
 */
public class CategoryResultBean {
    private List<CategoryLevelOneBean> level1List;
    /**
     * Nothing here ties this list to the first entry of level1List, so a caller that changes
     * level1List must replace this list too.
     */
    private List<CategoryLevelTwoBean> defaultLevel2List;
    private List<CategoryLevelThirdBean> defaultWglist;

    public List<CategoryLevelOneBean> getLevel1List() { return level1List; }

    public void setLevel1List(List<CategoryLevelOneBean> level1List) { this.level1List = level1List; }

    public List<CategoryLevelTwoBean> getDefaultLevel2List() { return defaultLevel2List; }

    public void setDefaultLevel2List(List<CategoryLevelTwoBean> defaultLevel2List) { this.defaultLevel2List = defaultLevel2List; }

    public List<CategoryLevelThirdBean> getDefaultWglist() { return defaultWglist; }

    public void setDefaultWglist(List<CategoryLevelThirdBean> defaultWglist) { this.defaultWglist = defaultWglist; }
}
