/*
 * Builds the content of a picker dialog from a list of FContentMultiNumberpickerBean items, either
 * as one wheel of main items or as two linked wheels where the second lists the sub-items of the
 * selected main item. The constructor wires the wheels in initView, and getData reads their
 * current positions back into a new bean.
 */
package com.calverex.fitment.free.ui.data;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.calverex.fitment.free.R;
import com.calverex.smart.uispecs.component.NumberPicker;
import com.calverex.smart.uispecs.component.dialog.IContentManager;
import com.calverex.smart.uispecs.component.dialog.bean.ContentMultiNumberPickerSecondBean;

import java.util.ArrayList;
import java.util.List;

public class FContentMultiNumberPickerManager extends IContentManager {
    private List<FContentMultiNumberpickerBean> mBean;
    private NumberPicker np1,np2;
    private  boolean isSingleNp;//表明是单选还是二级联动

    /**
     * @param isSingleNp 是单选还是二级联动
     */
    public FContentMultiNumberPickerManager(Context context, List<FContentMultiNumberpickerBean> bean, boolean isSingleNp) {
        super(context, R.layout.T, null);
        mBean = bean;
        this.isSingleNp = isSingleNp;
        initView();
    }

    private void initView(){

        np1 = mContentView.findViewById(R.id.f0);
        np2 = mContentView.findViewById(R.id.g0);

        np1.setMinValue(0);
        // Wheel positions are indexes into mBean, so the list must hold at least one item; an
        // empty list would give a maximum of -1.
        np1.setMaxValue(mBean.size()-1);
        np1.setValue(0);
        np1.B();
        np1.setWrapSelectorWheel(false);
        // The formatter turns each index into its main item's label, so the wheel shows text
        // rather than numbers.
        np1.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return mBean.get(value).getMainItem();
            }
        });

        if (!isSingleNp){
            np2.setVisibility(View.VISIBLE);
            np2.setMinValue(0);
            np2.setMaxValue(mBean.get(np1.getValue()).getSecItems().size() - 1);
            np2.setValue(0);
            np2.B();
            np2.setWrapSelectorWheel(false);
            np2.setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    return mBean.get(np1.getValue()).getSecItems().get(value).getName();
                }
            });
            // Changing the first wheel resizes the second to the new main item's sub-items: moving
            // from an item with 3 sub-items to one with 5 raises the maximum from 2 to 4.
            np1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    np2.setMaxValue(mBean.get(newVal).getSecItems().size() - 1);
                    np2.V(0);
                }
            });
        }else {
            np2.setVisibility(View.GONE);
        }

    }

    @Override
    public View getContentView(Dialog dialog) {
        return mContentView;
    }

    @Override
    public Object getData() {
        if (mBean == null) {
            return null;
        }
        FContentMultiNumberpickerBean frgbean = new FContentMultiNumberpickerBean();

        frgbean.setIndex(np1.getValue());
        frgbean.setMainItem(mBean.get(np1.getValue()).getMainItem());
        // In two-level mode the returned bean carries only the one selected sub-item, not the
        // whole list.
        if (!isSingleNp){
            List<ContentMultiNumberPickerSecondBean> secBeans = new ArrayList<>();
            //拿到第二级数据
            secBeans.add(mBean.get(np1.getValue()).getSecItems().get(np2.getValue()));
            frgbean.setSecItems(secBeans);
        }
        return frgbean;
    }

    @Override
    public void onDestroy() {
        if (activityWeakReference != null) {
            activityWeakReference.clear();
            activityWeakReference = null;
        }
    }
}
