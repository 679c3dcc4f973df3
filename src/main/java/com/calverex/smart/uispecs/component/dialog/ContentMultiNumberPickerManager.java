/*
 * Turns the positions of two pickers into a result bean. getData takes the main item at the main
 * picker's position in beans. Unless mainOnly is set, it also adds a one-element list holding the
 * second item at the second picker's position under that same main entry.
 */
package com.calverex.smart.uispecs.component.dialog;

import com.calverex.smart.uispecs.component.NumberPicker;
import com.calverex.smart.uispecs.component.dialog.bean.ContentMultiNumberPickerBean;
import com.calverex.smart.uispecs.component.dialog.bean.ContentMultiNumberPickerSecondBean;

import java.util.ArrayList;
import java.util.List;

public class ContentMultiNumberPickerManager extends IContentManager {

    List<ContentMultiNumberPickerBean> beans;
    NumberPicker mainPicker, secondPicker;
    private boolean mainOnly;

    protected ContentMultiNumberPickerManager() {
        super(null, 0, null);
    }

    @Override
    public Object getData() {
        // Before beans is set there is nothing to read. After that, both picker values must be
        // valid indexes into the lists or get throws.
        if (beans == null) {
            return null;
        }
        ContentMultiNumberPickerBean curBean = new ContentMultiNumberPickerBean();
        curBean.setMainItem(beans.get(mainPicker.getValue()).getMainItem());
        if (!mainOnly) {
            List<ContentMultiNumberPickerSecondBean> curSecondBeans = new ArrayList<>();
            ContentMultiNumberPickerSecondBean curSecondBean = beans.get(mainPicker.getValue()).getSecItems().get(secondPicker.getValue());
            curSecondBeans.add(curSecondBean);
            curBean.setSecItems(curSecondBeans);
        }

        return curBean;
    }
}
