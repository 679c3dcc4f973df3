/*
 * Plain holder of one main-column label and the list of second-column entries shown for it; the
 * setter keeps the list it is given, and the list stays null until set.
 */
package com.calverex.smart.uispecs.component.dialog.bean;

import java.util.List;

/**
 * An entry of a two-level picker's main column and its second-column entries.
 */
public class ContentMultiNumberPickerBean {

    private String mainItem;
    private List<ContentMultiNumberPickerSecondBean> secItems;

    public String getMainItem() {
        return mainItem;
    }

    public void setMainItem(String mainItem) {
        this.mainItem = mainItem;
    }

    public List<ContentMultiNumberPickerSecondBean> getSecItems() {
        return secItems;
    }

    public void setSecItems(List<ContentMultiNumberPickerSecondBean> secItems) {
        this.secItems = secItems;
    }
}
