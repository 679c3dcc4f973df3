/*
 * Holds one picker entry: its index, its main label and its second-level items. As input to
 * FContentMultiNumberPickerManager, secItems lists every option; in the bean that getData returns
 * it holds only the selected one, and it stays unset in single mode.
 */
package com.calverex.fitment.free.ui.data;

import com.calverex.smart.uispecs.component.dialog.bean.ContentMultiNumberPickerSecondBean;

import java.util.List;

public class FContentMultiNumberpickerBean {

    private int index;
    private String mainItem;
    private List<ContentMultiNumberPickerSecondBean> secItems;


    public int getIndex() {
        return index;
    }

    public String getMainItem() {
        return mainItem;
    }

    public List<ContentMultiNumberPickerSecondBean> getSecItems() {
        return secItems;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setMainItem(String mainItem) {
        this.mainItem = mainItem;
    }

    public void setSecItems(List<ContentMultiNumberPickerSecondBean> secItems) {
        this.secItems = secItems;
    }
}
