/*
 * Shows one or two wheel pickers over a list of FContentMultiNumberpickerBean entries and reports
 * the current selection. The constructor stores the items and the column flag before calling
 * initView, because setting up the wheels reads both. In two-column mode the second wheel's range
 * and labels always come from the sub-list of the entry the first wheel currently shows, and a
 * change listener on the first wheel keeps them in step. getData turns the wheel positions into a
 * new bean.
 */
package com.calverex.fitment.hotel.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.calverex.fitment.hotel.R;
import com.calverex.smart.uispecs.component.NumberPicker;
import com.calverex.smart.uispecs.component.dialog.IContentManager;
import com.calverex.smart.uispecs.component.dialog.bean.ContentMultiNumberPickerSecondBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName :FContentMultiNumberPickerManager
 */
public class FContentMultiNumberPickerManager extends IContentManager {
    private List<FContentMultiNumberpickerBean> items;

    private NumberPicker firstPicker, secondPicker;

    private boolean singleColumn;

    public FContentMultiNumberPickerManager(Context context,
                                            List<FContentMultiNumberpickerBean> items,
                                            boolean singleColumn) {
        super(context, R.layout.p, null);
        this.items = items;
        this.singleColumn = singleColumn;
        initView();
    }

    private void initView() {
        firstPicker = mContentView.findViewById(R.id.p);
        secondPicker = mContentView.findViewById(R.id.q);
        firstPicker.setMinValue(0);
        firstPicker.setMaxValue(items.size() - 1);
        firstPicker.setValue(0);
        firstPicker.B();
        firstPicker.setWrapSelectorWheel(false);
        firstPicker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int index) {
                // Each first-wheel index is shown as that entry's name, so index 2 displays
                // items.get(2).getName().
                return items.get(index).getName();
            }
        });

        if (!singleColumn) {
            secondPicker.setVisibility(View.VISIBLE);
            secondPicker.setMinValue(0);
            // The first wheel was just set to 0, so this range comes from entry 0's sub-list: with
            // 3 sub-items it runs 0 to 2.
            secondPicker.setMaxValue(items.get(firstPicker.getValue()).getSecondItems().size() - 1);
            secondPicker.setValue(0);
            secondPicker.B();
            secondPicker.setWrapSelectorWheel(false);
            secondPicker.setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int index) {
                    // firstPicker.getValue() is read each time a label is drawn, so second-wheel
                    // labels follow whichever first-column entry is selected.
                    return items.get(firstPicker.getValue()).getSecondItems().get(index).getName();
                }
            });

            firstPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    // Switching to an entry with 5 sub-items changes the second wheel's range to 0
                    // to 4, so it never indexes past the new entry's sub-list.
                    secondPicker.setMaxValue(items.get(newVal).getSecondItems().size() - 1);
                    secondPicker.V(0);
                }
            });
        } else {
            // In single-column mode the second wheel gets no range, formatter or listener, and
            // getData ignores it.
            secondPicker.setVisibility(View.GONE);
        }
    }


    @Override
    public View getContentView(Dialog dialog) {
        return mContentView;
    }

    @Override
    public Object getData() {
        // A null item list returns null instead of a bean.
        if (items == null) {
            return null;
        }
        FContentMultiNumberpickerBean bean = new FContentMultiNumberpickerBean();
        // The index and name both come from the first wheel's value: value 1 gives index 1 and the
        // name of items.get(1).
        bean.setIndex(firstPicker.getValue());
        bean.setName(items.get(firstPicker.getValue()).getName());
        if (!singleColumn) {
            // The result's second-column list holds only the chosen sub-item, not the whole
            // sub-list of the entry.
            List<ContentMultiNumberPickerSecondBean> tempBeans = new ArrayList<>();
            tempBeans.add(items.get(firstPicker.getValue()).getSecondItems().get(secondPicker.getValue()));
            bean.setSecondItems(tempBeans);
        }
        return bean;
    }

    @Override
    public void onDestroy() {
        // The null check makes a repeated onDestroy call do nothing.
        if (activityWeakReference != null) {
            activityWeakReference.clear();
            activityWeakReference = null;
        }
    }
}
