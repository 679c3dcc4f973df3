/*
 * Builds dialog content that works in one of three modes chosen by contentType. The modes are a
 * single picker labelled by a supplied formatter, a numeric picker whose positions map to min plus
 * position times step, and an hours/minutes/seconds countdown with a start/cancel button. The
 * constructor loads a bold font, finds the views in initView and then calls bindContentType, which
 * casts viewBean to the bean type the mode needs and wires the pickers. In countdown mode
 * startCountDown shows the running layout and starts a timer whose ticks rewrite the text fields
 * and pickers. resetCountDown restores the idle state from the bean. getData reads the pickers in
 * the form each mode uses.
 */
package com.calverex.smart.uispecs.component.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calverex.smart.uispecs.R;
import com.calverex.smart.uispecs.component.NumberPicker;
import com.calverex.smart.uispecs.component.dialog.bean.AbsContentTypeViewBean;
import com.calverex.smart.uispecs.component.dialog.bean.ContentTypeCountDownBean;
import com.calverex.smart.uispecs.component.dialog.bean.ContentTypeEnum;
import com.calverex.smart.uispecs.component.dialog.bean.ContentTypeNumberPickerBean;
import com.calverex.smart.uispecs.component.util.FamilyDialogUtils;
import com.calverex.smart.uispecs.component.util.TimeTransferUtils;

import java.util.Locale;

public class ContentNumberPickerManager extends IContentManager {
    /**
     * Cast to ContentTypeNumberPickerBean or ContentTypeCountDownBean according to contentType, so
     * the two must agree or the casts throw. The number pickers' change listeners write back into
     * it.
     */
    private AbsContentTypeViewBean viewBean;
    private TextView separatorFirst;
    private TextView separatorSecond;
    private TextView hourText, minuteText, secondText;
    private NumberPicker hourPicker, minutePicker, secondPicker;
    private RelativeLayout hourLayout, minuteLayout, secondLayout;
    private LinearLayout idleLayout, runningLayout;
    private TextView actionButton;
    private View singleContainer;
    private NumberPicker singlePicker;
    private TextView unitText;
    /**
     * Holds the running countdown. resetCountDown cancels and clears it, and setCountDownTime
     * cancels it before startTimer replaces it.
     */
    private CountDownTimer timer;
    /**
     * Ten raised to the bean's scale, e.g. scale 1 gives 10.0. It is set in setupNumberPicker and
     * read by that picker's formatter.
     */
    private double scaleFactor;
    private IDialogListener dialogListener;
    private Typeface typeface;
    private ContentTypeEnum contentType;
    /**
     * Used only in TYPE_FOMMATER_NUMBERPICKER mode. When null, the single picker keeps its own
     * labels.
     */
    private NumberPicker.Formatter formatter;


    public ContentNumberPickerManager(Context context, AbsContentTypeViewBean viewBean,
                                      ContentTypeEnum contentType, IDialogListener listener) {
        this(context, viewBean, contentType, null, listener);
    }

    public ContentNumberPickerManager(Context context, AbsContentTypeViewBean viewBean,
                                      ContentTypeEnum contentType,
                                      NumberPicker.Formatter formatter, IDialogListener listener) {
        super(context, R.layout.x, null);
        this.viewBean = viewBean;
        this.dialogListener = listener;
        this.contentType = contentType;
        this.formatter = formatter;
        // The font must be loaded before initView, which applies it to the five countdown text
        // views.
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/UispecsSansCondensed-Bold.ttf");
        // initView must come first because bindContentType uses the views it finds.
        initView();
        bindContentType();

    }

    private void initView() {
        unitText = mContentView.findViewById(R.id.a2);
        singlePicker = mContentView.findViewById(R.id.p0);
        singleContainer = mContentView.findViewById(R.id.y0);
        hourPicker = mContentView.findViewById(R.id.q0);
        hourLayout = mContentView.findViewById(R.id.z0);
        minutePicker = mContentView.findViewById(R.id.M1);
        minuteLayout = mContentView.findViewById(R.id.A0);
        secondPicker = mContentView.findViewById(R.id.r0);
        secondLayout = mContentView.findViewById(R.id.D0);
        hourText = mContentView.findViewById(R.id.n1);
        minuteText = mContentView.findViewById(R.id.o1);
        secondText = mContentView.findViewById(R.id.q1);
        idleLayout = mContentView.findViewById(R.id.b0);
        runningLayout = mContentView.findViewById(R.id.Z);
        actionButton = mContentView.findViewById(R.id.r1);
        separatorFirst = mContentView.findViewById(R.id.J1);
        separatorSecond = mContentView.findViewById(R.id.K1);
        hourText.setTypeface(typeface);
        separatorFirst.setTypeface(typeface);
        minuteText.setTypeface(typeface);
        separatorSecond.setTypeface(typeface);
        secondText.setTypeface(typeface);
    }

    /**
     * Only a ConfirmReturnListener is told, and only while the bean says it is counting; the
     * stopped time it receives is built from zero hours, minutes and seconds. The reset then
     * happens in every case.
     */
    private void cancelCountDown(final ContentTypeCountDownBean viewBean) {
        if (dialogListener != null && dialogListener instanceof FamilyDialogUtils.ConfirmReturnListener
                && viewBean.isCounting()) {
            int seconds = TimeTransferUtils.toSeconds(new int[]{0, 0, 0});
            ((FamilyDialogUtils.ConfirmReturnListener) dialogListener).onCountDownStopped(viewBean.getPosition(), seconds);
        }
        resetCountDown();
    }

    /**
     * Splits the bean's max, min and current seconds into hour, minute and second arrays, with -1
     * meaning unset. An unset max falls back to 24:59:59, an unset min to 00:00:00 and an unset
     * current time to the minimum. Minute and second ranges are narrowed only when the higher
     * units sit exactly on a limit, so a limit cuts off just the values beyond it.
     */
    private void setupCountDownPickers(final ContentTypeCountDownBean bean) {
        int[] maxTimes;
        if (bean.getMaxTime() > -1) {
            maxTimes = TimeTransferUtils.toHourMinuteSecond(bean.getMaxTime());
        } else {
            maxTimes = new int[]{24, 59, 59};
        }
        int[] minTimes;
        if (bean.getMinTime() > -1) {
            minTimes = TimeTransferUtils.toHourMinuteSecond(bean.getMinTime());
        } else {
            minTimes = new int[]{0, 0, 0};
        }
        int[] curTimes;
        if (bean.getTime() > -1) {
            curTimes = TimeTransferUtils.toHourMinuteSecond(bean.getTime());
        } else {
            curTimes = minTimes;
        }

        // Each column shows two digits with US formatting, e.g. 5 as 05.
        hourPicker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return String.format(Locale.US, "%02d", value);
            }
        });
        minutePicker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return String.format(Locale.US, "%02d", value);
            }
        });
        secondPicker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return String.format(Locale.US, "%02d", value);
            }
        });

        // Final copies of the limits let the listeners below read them after this method returns.
        final int[] maxLimits = maxTimes;
        hourPicker.setMaxValue(maxTimes[0]);
        final int[] minLimits = minTimes;
        hourPicker.setMinValue(minTimes[0]);
        hourPicker.setValue(curTimes[0]);

        // Minutes are capped by the max only when the hour is at its max, and raised by the min
        // only when the hour is at its min; any other hour allows 0-59.
        if (curTimes[0] == maxTimes[0]) {
            minutePicker.setMaxValue(maxTimes[1]);
        } else {
            minutePicker.setMaxValue(59);
        }
        if (curTimes[0] == minTimes[0]) {
            minutePicker.setMinValue(minTimes[1]);
        } else {
            minutePicker.setMinValue(0);
        }
        minutePicker.setValue(curTimes[1]);

        // Seconds take a limit only when both hour and minute equal that limit, e.g. with max
        // 01:30:15 and current 01:30 the seconds run up to 15.
        if (maxTimes[0] == curTimes[0] && maxTimes[1] == curTimes[1]) {
            secondPicker.setMaxValue(maxTimes[2]);
        } else {
            secondPicker.setMaxValue(59);
        }
        if (minTimes[0] == curTimes[0] && minTimes[1] == curTimes[1]) {
            secondPicker.setMinValue(minTimes[2]);
        } else {
            secondPicker.setMinValue(0);
        }
        secondPicker.setValue(curTimes[2]);

        // Greys out and disables the button if the starting selection is 00:00:00.
        updateActionButton();
        hourPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Recomputes the minute range for the new hour. Leaving the max hour reopens
                // seconds to 59 at once. At the max hour the second cap is restored further down,
                // but only if the current minute is also at its max.
                if (newVal == maxLimits[0]) {
                    minutePicker.setMaxValue(maxLimits[1]);
                } else {
                    minutePicker.setMaxValue(59);
                    secondPicker.setMaxValue(59);
                }

                if (newVal == minLimits[0]) {
                    minutePicker.setMinValue(minLimits[1]);
                    // The second minimum depends on the minute, e.g. with min 00:05:20 at hour 0
                    // and minute 5, seconds start at 20, but at minute 6 they start at 0.
                    secondPicker.setMinValue(minutePicker.getValue() == minLimits[1] ? minLimits[2] : 0);
                } else {
                    minutePicker.setMinValue(0);
                    secondPicker.setMinValue(0);
                }
                if (newVal == maxLimits[0]) {
                    secondPicker.setMaxValue(minutePicker.getValue() == maxLimits[1] ? maxLimits[2] : 59);
                }
                updateActionButton();
            }
        });

        minutePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Second limits apply only when the hour and the new minute both sit on the limit,
                // e.g. max 01:30:15 with hour 1 and minute 30 caps seconds at 15, while minute 29
                // allows 59.
                if (hourPicker.getValue() == maxLimits[0] && newVal == maxLimits[1]) {
                    secondPicker.setMaxValue(maxLimits[2]);
                } else {
                    secondPicker.setMaxValue(59);
                }
                if (hourPicker.getValue() == minLimits[0] && newVal == minLimits[1]) {
                    secondPicker.setMinValue(minLimits[2]);
                } else {
                    secondPicker.setMinValue(0);
                }
                updateActionButton();
            }
        });

        secondPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateActionButton();
            }
        });

        // A max below one hour hides the hour column, and a max below one minute also hides the
        // minute column.
        if (maxTimes[0] == 0) {
            hourLayout.setVisibility(View.GONE);
            if (maxTimes[1] == 0) {
                minuteLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A time of zero or less means start from the pickers: their values are copied into the
     * running text fields and converted to seconds.
     */
    private void startTimer(long timeInSecond) {
        if (timeInSecond <= 0) {
            hourText.setText(String.format(Locale.US, "%02d", hourPicker.getValue()));
            minuteText.setText(String.format(Locale.US, "%02d", minutePicker.getValue()));
            secondText.setText(String.format(Locale.US, "%02d", secondPicker.getValue()));
            timeInSecond = TimeTransferUtils.toSeconds(new int[]{
                    hourPicker.getValue(), minutePicker.getValue(), secondPicker.getValue()
            });
        }
        // The limits are widened so onTick can set any remaining value on the pickers without it
        // being clamped to the start-time bounds.
        minutePicker.setMaxValue(59);
        secondPicker.setMaxValue(59);
        hourPicker.setMinValue(0);
        minutePicker.setMinValue(0);
        secondPicker.setMinValue(0);

        // The extra 100 ms makes the first tick show the full count, e.g. 90 s runs 90100 ms,
        // whose first tick reads 90 rather than 89.
        timer = new ContentCountDownTimer(timeInSecond * 1000 + 100, 1000).start();
    }

    private void bindContentType() {
        // Formatter mode hides the button and the three time columns and shows only the single
        // picker with its input text.
        if (contentType == ContentTypeEnum.TYPE_FOMMATER_NUMBERPICKER) {
            final ContentTypeNumberPickerBean numberPickerBean = (ContentTypeNumberPickerBean) viewBean;
            actionButton.setVisibility(View.GONE);
            hourLayout.setVisibility(View.GONE);
            minuteLayout.setVisibility(View.GONE);
            secondLayout.setVisibility(View.GONE);
            hourText.setVisibility(View.VISIBLE);
            singleContainer.setVisibility(View.VISIBLE);
            singlePicker.setInputTextVisible(View.VISIBLE);
            setupFormatterPicker(numberPickerBean);
        } else if (contentType == ContentTypeEnum.TYPE_NUMBERPICKER) {
            final ContentTypeNumberPickerBean numberPickerBean = (ContentTypeNumberPickerBean) viewBean;
            actionButton.setVisibility(View.GONE);
            minuteLayout.setVisibility(View.GONE);
            secondLayout.setVisibility(View.GONE);
            setupNumberPicker(numberPickerBean);
            unitText.setText(numberPickerBean.getUnit());
        } else {
        //    TYPE_COUNT_DOWN_HM, TYPE_COUNT_DOWN
            final ContentTypeCountDownBean countDownBean = (ContentTypeCountDownBean) viewBean;
            // The button toggles. While counting it cancels. Otherwise it stores the picked
            // seconds in the bean, starts counting from the pickers and reports the start with
            // those seconds.
            actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (countDownBean.isCounting()) {
                        cancelCountDown((ContentTypeCountDownBean) viewBean);
                    } else {
                        countDownBean.setTime((int) getData());
                        startCountDown(0);

                        if (dialogListener != null && dialogListener instanceof FamilyDialogUtils.ConfirmReturnListener) {
                            ((FamilyDialogUtils.ConfirmReturnListener) dialogListener).onCountDownStarted(countDownBean.getPosition(),
                                    getData());
                        }
                    }
                }
            });
            setupCountDownPickers(countDownBean);
            // HM mode hides the seconds column, matching getData, which ignores secondPicker in
            // that mode.
            if (contentType == ContentTypeEnum.TYPE_COUNT_DOWN_HM) {
                secondLayout.setVisibility(View.GONE);
            }
            // Without isNeedStartCounting the button is hidden and no countdown resumes, even for
            // a bean marked as counting.
            if (countDownBean.isNeedStartCounting()) {
                actionButton.setVisibility(View.VISIBLE);
                if (countDownBean.isCounting()) {
                    // A bean already counting resumes from the picker values, which
                    // setupCountDownPickers took from the bean's stored time.
                    startCountDown(0);
                }
            } else {
                actionButton.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Positions run from 0 to (max - min) / step with integer division, e.g. min 10, max 50, step
     * 5 gives positions 0-8, and current 25 maps to position 3. A zero step throws
     * ArithmeticException.
     */
    private void setupNumberPicker(final ContentTypeNumberPickerBean bean) {
        final int max = (bean.getMax() - bean.getMin()) / bean.getStep();
        final int cur = (bean.getCurrent() - bean.getMin()) / bean.getStep();
        // The scale is the number of decimals shown: with min 10 and step 5, position 3 gives 25,
        // shown as 2.5 at scale 1.
        scaleFactor = Math.pow(10f, bean.getScale());

        hourPicker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                String result;

                // At scale 0 the label is the plain integer. Otherwise it is formatted with that
                // many decimals in the default locale.
                if (scaleFactor == 1.0) {
                    result = String.valueOf((int) convertValue(bean, value, scaleFactor));
                } else {
                    result = String.format("%." + bean.getScale() + "f", convertValue(bean, value, scaleFactor));
                }
                return result;
            }
        });
        hourPicker.setMaxValue(max);
        hourPicker.setMinValue(0);
        hourPicker.setValue(cur);
        hourPicker.refreshSelectorWheel();
        hourPicker.setWrapSelectorWheel(bean.isWrapSelectorWheel());
        hourPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // After each change, currentObject holds the new unscaled value, or null when that
                // value equals the bean's first value. current is also kept in step.
                if (bean.getFirst() != (int) getData()) {
                    viewBean.setCurrentObject(getData());
                } else {
                    viewBean.setCurrentObject(null);
                }
                bean.setCurrent((int) convertValue(bean, hourPicker.getValue(), 1));
            }
        });
    }

    /**
     * Uses the same position mapping as setupNumberPicker, but without scaling. Labels come from
     * the supplied formatter, and values are read from singlePicker.
     */
    private void setupFormatterPicker(final ContentTypeNumberPickerBean bean) {
        final int max = (bean.getMax() - bean.getMin()) / bean.getStep();
        final int cur = (bean.getCurrent() - bean.getMin()) / bean.getStep();

        if (this.formatter != null) {
            singlePicker.setFormatter(this.formatter);
        }
        singlePicker.setMaxValue(max);
        singlePicker.setMinValue(0);
        singlePicker.setValue(cur);
        singlePicker.refreshSelectorWheel();
        singlePicker.setWrapSelectorWheel(bean.isWrapSelectorWheel());
        singlePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (bean.getFirst() != (int) getData()) {
                    viewBean.setCurrentObject(getData());
                } else {
                    viewBean.setCurrentObject(null);
                }
                bean.setCurrent((int) convertValue(bean, singlePicker.getValue(), 1));
            }
        });
    }

    /**
     * A 00:00:00 selection gets one color and is made unclickable; any other selection gets
     * another color and is clickable.
     */
    private void updateActionButton() {
        if (hourPicker.getValue() == 0
                && minutePicker.getValue() == 0
                && secondPicker.getValue() == 0) {
            actionButton.setTextColor(activityWeakReference.get().getResources().getColor(R.color.x));
            actionButton.setClickable(false);
        } else {
            actionButton.setTextColor(activityWeakReference.get().getResources().getColor(R.color.z));
            actionButton.setClickable(true);
        }
    }

    /**
     * @return int for count_down
     */
    @Override
    public Object getData() {
        // Countdown modes return total seconds, with HM mode always passing zero seconds. The
        // number modes return the unscaled int at the picker position, capped at max. A
        // contentType not listed leaves the result null.
        Object object = null;
        switch (contentType) {
            case TYPE_COUNT_DOWN_HM:
                object = TimeTransferUtils.toSeconds(new int[]{
                        hourPicker.getValue(), minutePicker.getValue(), 0
                });
                break;
            case TYPE_COUNT_DOWN:
                object = TimeTransferUtils.toSeconds(new int[] {
                        hourPicker.getValue(), minutePicker.getValue(), secondPicker.getValue()
                });
                break;
            case TYPE_NUMBERPICKER:
                object =  (int) convertValue((ContentTypeNumberPickerBean) viewBean, hourPicker.getValue(), 1);
                break;
            case TYPE_FOMMATER_NUMBERPICKER:
                object =  (int) convertValue((ContentTypeNumberPickerBean) viewBean, singlePicker.getValue(), 1);
                break;
        }

        return object;
    }

    /**
     * Maps a picker position to the bean's value, divided by scaleFactor and capped at the bean's max.
     */
    protected double convertValue(ContentTypeNumberPickerBean bean, double selectedPosition, double scaleFactor) {
        // E.g. min 10, step 5, position 8 and scaleFactor 1 give 50; a result above max is
        // replaced by max.
        double value = (bean.getMin() + selectedPosition * bean.getStep()) / scaleFactor;
        if (value > bean.getMax()) {
            return bean.getMax();
        } else {
            return value;
        }
    }

    /**
     * Marks the bean idle, stops any timer, rebuilds the pickers from the bean's stored time and
     * limits, restores the start button and shows the idle layout. updateActionButton runs after
     * the color is set, so a 00:00:00 selection still ends up greyed and unclickable.
     */
    public void resetCountDown() {
        ((ContentTypeCountDownBean) viewBean).setIsCounting(false);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        setupCountDownPickers((ContentTypeCountDownBean) viewBean);
        actionButton.setText(activityWeakReference.get().getResources().getString(R.string.k));
        actionButton.setBackground(activityWeakReference.get().getResources().getDrawable(R.drawable.uispecs_selector_countdown_start));
        actionButton.setTextColor(activityWeakReference.get().getResources().getColor(R.color.z));
        updateActionButton();
        runningLayout.setVisibility(View.GONE);
        idleLayout.setVisibility(View.VISIBLE);
    }

    /**
     * @param time int. countDown time in second.
     */
    public void setCountDownTime(int time) {
        ContentTypeCountDownBean viewBean = (ContentTypeCountDownBean) this.viewBean;
        // A positive time is stored in the bean and restarts counting from that many seconds. Any
        // running timer is cancelled first so two never tick at once. Zero or less resets instead.
        if (time > 0) {
            if (timer != null) {
                timer.cancel();
            }
            viewBean.setTime(time);
            startCountDown(time);
        } else {
            resetCountDown();
        }
    }

    /**
     * A time of zero or less makes startTimer take the duration from the pickers. The button
     * becomes the clickable cancel button, and the running layout replaces the idle one.
     */
    public void startCountDown(long time) {
        ((ContentTypeCountDownBean) viewBean).setIsCounting(true);
        actionButton.setText(activityWeakReference.get().getResources().getString(R.string.i));
        actionButton.setBackground(activityWeakReference.get().getResources().getDrawable(R.drawable.uispecs_selector_countdown_cancel));
        actionButton.setTextColor(activityWeakReference.get().getResources().getColor(R.color.A));
        actionButton.setClickable(true);
        idleLayout.setVisibility(View.GONE);
        runningLayout.setVisibility(View.VISIBLE);
        startTimer(time);
    }

    /**
     * An inner class, so its callbacks reach the manager's views, bean and listener directly.
     */
    public class ContentCountDownTimer extends CountDownTimer {

        public ContentCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Resetting first means the listener is notified with the bean already idle. The stop
            // is reported here even though the bean is no longer counting.
            resetCountDown();
            if (dialogListener != null && dialogListener instanceof FamilyDialogUtils.ConfirmReturnListener) {
                int seconds = TimeTransferUtils.toSeconds(new int[]{0, 0, 0});
                ((FamilyDialogUtils.ConfirmReturnListener) dialogListener).onCountDownStopped(viewBean.getPosition(), seconds);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Remaining milliseconds are truncated to whole seconds before splitting, e.g. 89999
            // ms counts as 89 s.
            int[] times = TimeTransferUtils.toHourMinuteSecond((int) (millisUntilFinished / 1000));

            final int h = times[0];
            final int m = times[1];
            final int s = times[2];

            separatorFirst.setText(":");
            separatorSecond.setText(":");
            hourText.setText(String.format(Locale.US, "%02d", h));
            minuteText.setText(String.format(Locale.US, "%02d", m));
            secondText.setText(String.format(Locale.US, "%02d", s));
            // The pickers follow the countdown, so getData returns the remaining seconds while
            // counting.
            hourPicker.setValue(h);
            minutePicker.setValue(m);
            secondPicker.setValue(s);
        }
    }


}
