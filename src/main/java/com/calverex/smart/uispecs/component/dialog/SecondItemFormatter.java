/*
 * Labels each second picker position with the name of that item under the main picker's current
 * entry, so the labels change with the main selection.
 */
package com.calverex.smart.uispecs.component.dialog;

import com.calverex.smart.uispecs.component.NumberPicker;

class SecondItemFormatter implements NumberPicker.Formatter {
    ContentMultiNumberPickerManager manager;
    @Override
    public String format(int value) {
        return manager.beans.get(manager.mainPicker.getValue()).getSecItems().get(value).getName();
    }
}
