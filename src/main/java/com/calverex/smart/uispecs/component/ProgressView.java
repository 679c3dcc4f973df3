/*
 * Wraps a CircleProgressView in a transparent AlertDialog of fixed width. It starts as an
 * indeterminate spin and switches to a set value on the first progress call. The constructor
 * builds the whole dialog once; show, dismiss and reset then act on that one dialog, and only a
 * non-finishing Activity context lets it show or dismiss. An animation-state listener turns the
 * end of an animation that reached 100 into an OnAnimationFinishListener call, and a key listener
 * lets disableDismiss block the back key.
 */
package com.calverex.smart.uispecs.component;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.calverex.smart.uispecs.R;
import com.calverex.smart.uispecs.component.circleprogress.AnimationState;
import com.calverex.smart.uispecs.component.circleprogress.AnimationStateChangedListener;
import com.calverex.smart.uispecs.component.circleprogress.CircleProgressView;
import com.calverex.smart.uispecs.component.util.TypefaceUtil;
import com.calverex.smart.uispecs.component.util.Utils;

public class ProgressView {

    private OnAnimationFinishListener finishListener;
    protected CircleProgressView progressView;
    protected TextView titleView;
    protected TextView messageView;
    protected AlertDialog dialog;
    protected final Context context;
    /**
     * True while the initial spin runs. The first setProgress, setProgressWithDuration or reset
     * stops the spin and clears this, so stopSpinning is called at most once.
     */
    protected boolean needsReset;
    private boolean dismissible = true;
    /**
     * Last state reported by the progress view, used to detect the change from ANIMATING to IDLE.
     */
    private AnimationState animationState = AnimationState.IDLE;
    private int dialogWidth = 0;


    public ProgressView(final Context context) {
        this.context = context;
        // Width in pixels applied to the window on every show.
        this.dialogWidth = Utils.dp2px(context, 195.0F);
        initDialog();
    }

    private void initDialog() {
        final View view = LayoutInflater.from(context).inflate(R.layout.O, null);
        dialog = new AlertDialog.Builder(context).setView(view).create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));


        titleView = view.findViewById(R.id.b2);
        messageView = view.findViewById(R.id.c2);
        titleView.setVisibility(View.GONE);
        messageView.setVisibility(View.GONE);
        progressView = view.findViewById(R.id.d);
        progressView.setTextTypeface(TypefaceUtil.getTypeface(context));
        progressView.setValue(0);
        progressView.spin();
        progressView.setBarWidth(7);

        progressView.setOnAnimationStateChangedListener(new AnimationStateChangedListener() {
            @Override
            public void onAnimationStateChanged(AnimationState state) {
                // Fires only when an animation ends with the value at 100 or more; an animation
                // that stops below 100, or an IDLE report that follows IDLE, does not fire it.
                if (animationState == AnimationState.ANIMATING && state == AnimationState.IDLE
                        && finishListener != null && progressView != null && progressView.getCurrentValue() >= 100) {
                    finishListener.onAnimationFinish();
                }
                animationState = state;
            }
        });
        needsReset = true;


        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back with dismiss disabled is consumed. Otherwise the dialog is cancelled, which
                // runs any cancel listener, and false lets normal handling continue.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (!dismissible) {
                        return true;
                    } else {
                        ProgressView.this.dialog.cancel();
                    }
                }
                return false; //default implementation ignores the event
            }
        });
    }

    public void dismiss() {
        if (isShowing()) {

            // With a non-Activity context the dialog is never dismissed here.
            if (context instanceof Activity && !((Activity) context).isFinishing()) {
                dialog.dismiss();
            }
        }
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    /**
     * Returns the view to 0 and IDLE and hides the dialog; once stopped, the spin is not
     * restarted.
     */
    public void reset() {
        if (needsReset) {
            progressView.stopSpinning();
            needsReset = false;
        }
        progressView.setValue(0);
        progressView.clearAnimation();
        animationState = AnimationState.IDLE;
        dismiss();
    }

    public void setBarColor(int color) {
        progressView.setBarColor(color);
        progressView.setSpinBarColor(color);
    }

    public void setRimColor(int color) {
        progressView.setRimColor(color);
    }

    public void disableDismiss() {
        dismissible = false;
    }

    public void setOnAnimationFinishListener(OnAnimationFinishListener listener) {
        finishListener = listener;
    }

    public interface OnAnimationFinishListener {
        public void onAnimationFinish();
    }

    public void setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        if(dialog != null){
            dialog.setOnCancelListener(onCancelListener);
        }
    }

    public void setTitle(String val) {
        // The text is replaced only when it differs, but the view is made visible on every call.
        if (!titleView.getText().equals(val)) {
            titleView.setText(val);
        }
        titleView.setVisibility(View.VISIBLE);
    }

    public void show() {
        if (!isShowing() && context instanceof Activity && !((Activity) context).isFinishing()) {
            dialog.show();

            // The width is set after show, on the window's current attributes.
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.width = dialogWidth;
            dialog.getWindow().setAttributes(params);
        }
    }

    public void setProgress(int val) {
        if (needsReset) {
            progressView.stopSpinning();
            needsReset = false;
        }
        progressView.setValueAnimated(val);
    }

    public void setProgressWithDuration(int val, long duration) {
        if (needsReset) {
            progressView.stopSpinning();
            needsReset = false;
        }
        progressView.animateValue(val, duration);
    }


    public void setMessage(String val) {
        if (!messageView.getText().equals(val)) {
            messageView.setText(val);
        }
        messageView.setVisibility(View.VISIBLE);
    }


}
