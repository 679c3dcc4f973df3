/*
 * Holds one picker entry: the first-column index and name, plus a list of second-column beans. As
 * picker input the list holds all sub-options of an entry. As returned by
 * FContentMultiNumberPickerManager.getData it holds only the chosen one.
 */
package com.calverex.fitment.hotel.utils;

import com.calverex.smart.uispecs.component.dialog.bean.ContentMultiNumberPickerSecondBean;

import java.util.List;

/**
 * @ClassName :FContentMultiNumberpickerBean
 */
public class FContentMultiNumberpickerBean {
    private int index;

    private String name;

    private List<ContentMultiNumberPickerSecondBean> secondItems;

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }


    public List<ContentMultiNumberPickerSecondBean> getSecondItems() {
        return secondItems;
    }

    public void setIndex(int index) {
        this.index = index;
    }


    public void setName(String name) {
        this.name = name;
    }

    public void setSecondItems(List<ContentMultiNumberPickerSecondBean> secondItems) {
        this.secondItems = secondItems;
    }
}
