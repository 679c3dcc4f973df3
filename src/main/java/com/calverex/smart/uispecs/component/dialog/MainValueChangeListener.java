/*
 * When the main picker moves, the second picker's range becomes 0 to the size of the new entry's
 * list minus one, e.g. three items give 0-2, and it scrolls back to the first item.
 */
package com.calverex.smart.uispecs.component.dialog;

import com.calverex.smart.uispecs.component.NumberPicker;

class MainValueChangeListener implements NumberPicker.OnValueChangeListener {
    ContentMultiNumberPickerManager manager;

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        manager.secondPicker.setMaxValue(manager.beans.get(newVal).getSecItems().size() - 1);
        manager.secondPicker.scrollToValue(0);
    }
}
