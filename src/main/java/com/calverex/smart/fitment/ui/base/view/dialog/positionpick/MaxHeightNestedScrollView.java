/*
 * NestedScrollView whose height is capped either by the maxHeight layout attribute, read once at
 * construction, or by half of screenHeight when that attribute is absent. onMeasure replaces the
 * parent's height spec with an AT_MOST spec at that cap, so shorter content wraps and taller
 * content scrolls.
 */
package com.calverex.smart.fitment.ui.base.view.dialog.positionpick;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.calverex.smart.fitment.ui.base.R;
import com.calverex.smart.uispecs.component.util.Utils;

public class MaxHeightNestedScrollView extends NestedScrollView {

    /**
     * -1 means no attribute was set; it is also the default handed to getDimension.
     */
    private int maxHeight = -1; //最大高度
    private int screenHeight;

    public MaxHeightNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(context, attrs);
        screenHeight = Utils.f(context);
    }

    private void applyAttributes(Context context, AttributeSet attrs){
        //获取TypedArray
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightNestedScrollView);
        //获取自定义属性的值
        maxHeight = (int) ta.getDimension(R.styleable.MaxHeightNestedScrollView_maxHeight, maxHeight);
        //将TypedArray回收
        ta.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The incoming heightMeasureSpec is ignored. For example, with no attribute and a
        // screenHeight of 2000, the view measures at most 1000 px whatever the parent allows.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight == -1 ? (screenHeight / 2) : maxHeight, MeasureSpec.AT_MOST));
    }
}
