/*
 * Builds a value label over a SeekBar in code and makes the column the content view. The bar
 * counts steps from min rather than values: progress p stands for min + p * step, which getData
 * computes and both the label and the listener use. The label follows every change; the listener
 * hears only when a touch drag ends.
 */
package com.calverex.smart.uispecs.component.shortcutview;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.calverex.smart.uispecs.component.dialog.IContentManager;
import com.calverex.smart.uispecs.component.dialog.bean.ContentTypeSeekBarBean;
import com.calverex.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.Locale;

/**
 * A seek bar content: min..max by step; its data is the chosen value; a stop of the bar reports
 * the value to the listener as selected (onOptionSelected).
 */
public class ContentProgressManager extends IContentManager {

    private final ContentTypeSeekBarBean bean;
    private final SeekBar seekBar;
    private final TextView valueText;

    public ContentProgressManager(Context context, ContentTypeSeekBarBean bean,
                                  final FamilyDialogUtils.ConfirmReturnListener listener) {
        super(context, 0, null);
        this.bean = bean;
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        valueText = new TextView(context);
        valueText.setGravity(android.view.Gravity.CENTER);
        seekBar = new SeekBar(context);
        // A step of 0 or less is treated as 1, which keeps the divisions below from dividing by
        // zero.
        int step = Math.max(1, bean.getStep());
        // E.g. min 10, max 50, step 5 gives 8 steps; the division truncates, so max 52 also gives
        // 8.
        seekBar.setMax(Math.max(0, (bean.getMax() - bean.getMin()) / step));
        // In that range current 27 truncates to progress 3, shown as 25; a current below min
        // clamps to 0.
        seekBar.setProgress(Math.max(0, (bean.getCurrent() - bean.getMin()) / step));
        showValue();
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar s, int progress, boolean fromUser) {
                showValue();
            }

            @Override
            public void onStartTrackingTouch(SeekBar s) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar s) {
                if (listener != null) {
                    // Changes made without a touch drag, such as setProgress, never report here.
                    listener.onOptionSelected(bean.getPosition(), getData());
                }
            }
        });
        column.addView(valueText);
        column.addView(seekBar);
        mContentView = column;
    }

    private void showValue() {
        int value = (Integer) getData();
        // With scale 1 the value 125 shows as 12.5; Locale.US keeps a dot as the decimal
        // separator.
        valueText.setText(bean.getScale() > 0
                ? String.format(Locale.US, "%." + bean.getScale() + "f", value / Math.pow(10, bean.getScale()))
                : String.valueOf(value));
    }

    @Override
    public Object getData() {
        return bean.getMin() + seekBar.getProgress() * Math.max(1, bean.getStep());
    }
}
