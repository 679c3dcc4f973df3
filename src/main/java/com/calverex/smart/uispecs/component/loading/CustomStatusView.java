/*
 * Draws a status mark in code with one stroked paint and one ValueAnimator whose 0..1 value is
 * stored in progress and drives onDraw. Every start or show call goes through run, which drops the
 * previous animator's listeners and cancels it, so only the latest status animates and only its
 * listener hears the end. Loading spins a quarter arc once a second without end; success, failure
 * and neutral each run 400 ms, closing a full ring first and drawing the tick or cross in the
 * second half.
 */
package com.calverex.smart.uispecs.component.loading;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * A status mark: a spinning arc while loading, then a tick (success) or a cross (failure) drawn in;
 * the listener hears when the mark is complete.
 */
public class CustomStatusView extends View {

    private static final int LOADING = 0;
    private static final int SUCCESS = 1;
    private static final int FAILURE = 2;
    private static final int NEUTRAL = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int status = LOADING;
    private float progress;
    private ValueAnimator animator;

    public CustomStatusView(Context context) {
        this(context, null);
    }

    public CustomStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.WHITE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes only a loading spin that was cancelled on detach; a finished success or failure
        // animation is not replayed.
        if (animator != null && status == LOADING && !animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null && status == LOADING) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    private void run(int newStatus, long duration, boolean repeat, Animator.AnimatorListener listener) {
        if (animator != null) {
            // Listeners are removed before cancel, so the outgoing listener does not receive the
            // cancel and end callbacks that this cancel would fire.
            animator.removeAllListeners();
            animator.cancel();
        }
        status = newStatus;
        animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        if (repeat) {
            animator.setRepeatCount(ValueAnimator.INFINITE);
        }
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }

    public void startLoading() {
        run(LOADING, 1000, true, null);
    }

    public void showSuccess() {
        run(SUCCESS, 400, false, null);
    }

    public void showSuccess(AnimatorListenerAdapter listener) {
        run(SUCCESS, 400, false, listener);
    }

    public void showFailure(AnimatorListenerAdapter listener) {
        run(FAILURE, 400, false, listener);
    }

    /** A plain status (a full ring), then the listener. */
    public void showStatus(AnimatorListenerAdapter listener) {
        run(NEUTRAL, 400, false, listener);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = paint.getStrokeWidth();
        float w = getWidth();
        float h = getHeight();
        // Inset by the stroke width so the stroke, centred on the oval's edge, is not clipped at
        // the view bounds.
        bounds.set(stroke, stroke, w - stroke, h - stroke);
        if (status == LOADING) {
            // -90 degrees is the top; at progress 0.25 the 90-degree arc starts at 0 degrees, the
            // right side.
            canvas.drawArc(bounds, progress * 360 - 90, 90, false, paint);
            return;
        }
        // The ring closes over the first half: progress 0.25 draws 180 degrees and from 0.5 on the
        // full 360; NEUTRAL shows only this ring, since neither branch below adds to its path.
        canvas.drawArc(bounds, -90, 360 * Math.min(1, progress * 2), false, paint);
        if (progress <= 0.5f) {
            return;
        }
        // Maps the second half onto 0..1, e.g. progress 0.75 gives p 0.5.
        float p = (progress - 0.5f) * 2;
        Path path = new Path();
        if (status == SUCCESS) {
            path.moveTo(w * 0.28f, h * 0.52f);
            // The short stroke grows over the first half of p, e.g. at p 0.25 it is halfway to
            // (0.44w, 0.68h); the long stroke then rises to (0.74w, 0.34h) over the second half.
            path.lineTo(w * 0.28f + (w * 0.16f) * Math.min(1, p * 2), h * 0.52f + (h * 0.16f) * Math.min(1, p * 2));
            if (p > 0.5f) {
                float q = (p - 0.5f) * 2;
                path.lineTo(w * 0.44f + w * 0.30f * q, h * 0.68f - h * 0.34f * q);
            }
        } else if (status == FAILURE) {
            // Both diagonals of the cross grow together with p, each spanning 0.32 of the width
            // and height when done.
            path.moveTo(w * 0.34f, h * 0.34f);
            path.lineTo(w * 0.34f + w * 0.32f * p, h * 0.34f + h * 0.32f * p);
            path.moveTo(w * 0.66f, h * 0.34f);
            path.lineTo(w * 0.66f - w * 0.32f * p, h * 0.34f + h * 0.32f * p);
        }
        canvas.drawPath(path, paint);
    }
}
