/*
 * Labels each main picker position with the main item of the manager's bean at that index; manager
 * must be set first.
 */
package com.calverex.smart.uispecs.component.dialog;

import com.calverex.smart.uispecs.component.NumberPicker;

class MainItemFormatter implements NumberPicker.Formatter {
    ContentMultiNumberPickerManager manager;

    @Override
    public String format(int value) {
        return manager.beans.get(value).getMainItem();
    }
}
