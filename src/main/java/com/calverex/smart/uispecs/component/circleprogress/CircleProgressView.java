/*
 * Draws a progress ring from two arc paints and centered text, driven by one ValueAnimator at a
 * time: spin() rotates a quarter arc endlessly, animateValue moves currentValue to a target, and
 * setValue jumps there. Each of these entry points cancels the running animator first, and
 * setState reports every change between idle, spinning and animating to the listener. The spinning
 * state outlives detaching, so the spin restarts when the view is attached again.
 */
package com.calverex.smart.uispecs.component.circleprogress;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * A ring showing a value of 0..100 with its percentage in the middle; it can spin (unknown
 * progress) or animate to a value, and reports idle/spinning/animating to a listener.
 */
public class CircleProgressView extends View {

    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float currentValue;
    private float spinAngle;
    private int barColor = Color.parseColor("#1E6FFF");
    /**
     * Copies the default bar color once; setBarColor later leaves the spin color as it is.
     */
    private int spinBarColor = barColor;
    private AnimationState state = AnimationState.IDLE;
    private AnimationStateChangedListener listener;
    private ValueAnimator animator;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setColor(Color.parseColor("#1A000000"));
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);
        setBarWidth(7);
    }

    public void setOnAnimationStateChangedListener(AnimationStateChangedListener listener) {
        this.listener = listener;
    }

    private void setState(AnimationState newState) {
        // Repeated states are not reported, e.g. spin() while already spinning notifies nothing.
        if (state != newState) {
            state = newState;
            if (listener != null) {
                listener.onAnimationStateChanged(newState);
            }
        }
    }

    public float getCurrentValue() {
        return currentValue;
    }

    public void setTextTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        invalidate();
    }

    /** Bar width in dp. */
    public void setBarWidth(int widthDp) {
        // dp to pixels, e.g. 7 dp at density 3 is 21 px; rim and bar share the width.
        float px = widthDp * getResources().getDisplayMetrics().density;
        rimPaint.setStrokeWidth(px);
        barPaint.setStrokeWidth(px);
        invalidate();
    }

    public void setBarColor(int... colors) {
        if (colors.length > 0) {
            // Only the first color is used; a call with no colors changes nothing.
            barColor = colors[0];
            invalidate();
        }
    }

    public void setSpinBarColor(int color) {
        spinBarColor = color;
        invalidate();
    }

    public void setRimColor(int color) {
        rimPaint.setColor(color);
        invalidate();
    }

    private void cancelAnimator() {
        if (animator != null) {
            // Listeners are removed before cancel so the old animator's end callback can't reset
            // the state or clear a newer animator.
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
    }

    public void setValue(float value) {
        cancelAnimator();
        // Clamped to 0..100, e.g. 150 becomes 100 and -5 becomes 0.
        currentValue = Math.max(0, Math.min(100, value));
        setState(AnimationState.IDLE);
        invalidate();
    }

    /** Spins until a value is set or {@link #stopSpinning()}. */
    public void spin() {
        cancelAnimator();
        // One turn per second at constant speed, repeated without end until another call cancels
        // it.
        animator = ValueAnimator.ofFloat(0, 360);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            spinAngle = (float) a.getAnimatedValue();
            invalidate();
        });
        setState(AnimationState.SPINNING);
        animator.start();
    }

    public void stopSpinning() {
        if (state == AnimationState.SPINNING) {
            cancelAnimator();
            setState(AnimationState.IDLE);
            invalidate();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts a spin cancelled on detach, since the state stayed SPINNING.
        if (state == AnimationState.SPINNING && animator == null) {
            spin();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only the spin's animator is cancelled here; the state stays SPINNING for the restart on
        // attach.
        if (state == AnimationState.SPINNING) {
            cancelAnimator();
        }
        super.onDetachedFromWindow();
    }

    public void setValueAnimated(float value) {
        animateValue(value, 600);
    }

    /** Animates from the current value to value over duration ms. */
    public void animateValue(float value, long duration) {
        cancelAnimator();
        animator = ValueAnimator.ofFloat(currentValue, Math.max(0, Math.min(100, value)));
        animator.setDuration(duration);
        animator.addUpdateListener(a -> {
            currentValue = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Clears the finished animator and returns to idle.
                animator = null;
                setState(AnimationState.IDLE);
            }
        });
        setState(AnimationState.ANIMATING);
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = barPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        // Insets the square of the shorter side by the stroke width so the centered stroke isn't
        // clipped at the edges.
        bounds.set(stroke, stroke, size - stroke, size - stroke);
        canvas.drawArc(bounds, 0, 360, false, rimPaint);
        if (state == AnimationState.SPINNING) {
            barPaint.setColor(spinBarColor);
            // A quarter arc; subtracting 90 puts spinAngle 0 at the top of the ring.
            canvas.drawArc(bounds, spinAngle - 90, 90, false, barPaint);
        } else {
            barPaint.setColor(barColor);
            // 3.6 degrees per unit, clockwise from the top, e.g. 25 sweeps 90 degrees.
            canvas.drawArc(bounds, -90, currentValue * 3.6f, false, barPaint);
            textPaint.setTextSize(size / 4);
            textPaint.setColor(barColor);
            // Offsetting the baseline by half of ascent plus descent centers the text vertically;
            // the value is rounded, e.g. 42.6 shows 43%.
            canvas.drawText(Math.round(currentValue) + "%", size / 2, size / 2 - (textPaint.ascent() + textPaint.descent()) / 2,
                    textPaint);
        }
    }
}
