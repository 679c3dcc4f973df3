/*
 * Shows and dismisses app-wide modal dialogs for loading, percentage progress, status results and
 * tips. Each kind is kept in its own static field, so a later call can reuse or dismiss it without
 * holding a reference. Public show methods first return if an Activity context is finishing. They
 * then run the matching internal builder directly on the main thread, or post it with
 * runOnUiThread, which is possible only for an Activity context. Builders inflate a layout into a
 * Dialog, color the text and spinner from ThingTheme and show it. Dismiss methods look up the
 * owning Activity, dismiss, and null the field. Status dialogs share a static SafeHandler for
 * their timed dismiss, and loadingDialog is guarded by its own lock rather than the class monitor.
 */
package com.calverex.smart.uispecs.component;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.common.utils.SafeHandler;
import com.calverex.smart.theme.ThingTheme;
import com.calverex.smart.uispecs.R;
import com.calverex.smart.uispecs.component.loading.CustomStatusView;
import com.calverex.smart.uispecs.component.util.UiThreadUtil;

/**
 * this is a util class for progressDialog.
 * this mainly uses for render progress status.
 */

public class ProgressUtils {

    /**
     * Reused only while it is showing: the full-page builders make a new dialog when this is null
     * or hidden, and dismissFullPageLoading nulls it.
     */
    private static Dialog fullPageDialog;
    private static Dialog tipDialog;
    /**
     * Shared by the status, success and failure methods; a showing dialog is kept and only its
     * content view is replaced.
     */
    private static Dialog statusDialog;
    /**
     * Kept across progress updates and cleared by the dismiss listener set in
     * showProgressDialogInternal, so each update replaces the content of the same dialog.
     */
    private static Dialog progressDialog;
    /**
     * Read and written only inside synchronized (lock), by showTextLoadingDialog and
     * dismissLoadingDialog; volatile so the reference is visible across threads.
     */
    private static volatile Dialog loadingDialog;
    /**
     * Monitor for loadingDialog, separate from the class monitor that the synchronized static
     * methods take.
     */
    private static final Object lock = new Object();

    /**
     * Posts the delayed dismiss of a status dialog. resetHandler replaces it, and showStatusDialog
     * and dismissStatusDialog destroy and null it, so an animation callback that runs later and
     * reads null posts nothing.
     */
    public static SafeHandler handler;

    private ProgressUtils() {
    }

    /**
     * Returns a new loading dialog with the resource's text. Returns null when the Activity is
     * finishing or the call is off the main thread, because unlike the full-page methods it does
     * not post to the UI thread.
     */
    public synchronized static Dialog showLoadingDialogRes(final Context context, @StringRes final int textsRes) {
        if (context instanceof Activity) {
            final Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                return null;
            }
        }
        if (UiThreadUtil.isMainThread()) {
            final String testString = context.getString(textsRes);
            return createLoadingDialog(context, testString);
        }
        return null;
    }

    public synchronized static void showFullPageLoadingEmpty(final Context context) {
        if (context instanceof Activity) {
            final Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                return;
            }
        }
        if (UiThreadUtil.isMainThread()) {
            // An empty message hides the text view, leaving only the spinner.
            showFullPageLoadingInternal(context, "");
        } else {
            // Off the main thread only an Activity can post the work; with any other context the
            // call does nothing.
            if (context instanceof Activity) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    public void run() {
                        showFullPageLoadingInternal(context, "");
                    }
                });
            }
        }
    }

    public synchronized static void showFullPageLoadingRes(final Context context, @StringRes final int textsRes) {
        if (context instanceof Activity) {
            final Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                return;
            }
        }
        if (UiThreadUtil.isMainThread()) {
            showFullPageLoadingInternal(context, context.getString(textsRes));
        } else {
            if (context instanceof Activity) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    public void run() {
                        showFullPageLoadingInternal(context, context.getString(textsRes));
                    }
                });
            }
        }
    }

    public synchronized static void showFullPageLoadingText(final Context context, final String texts) {
        if (context instanceof Activity) {
            final Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                return;
            }
        }
        if (UiThreadUtil.isMainThread()) {
            showFullPageLoadingInternal(context, texts);
        } else {
            if (context instanceof Activity) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    public void run() {
                        showFullPageLoadingInternal(context, texts);
                    }
                });
            }
        }
    }

    /**
     * titleFlag is unboxed by the builder, so it must not be null. True puts the text in the title
     * view and false puts it in the tip view.
     */
    public synchronized static void showFullPageLoadingWithFlag(final Context context, final String texts, final Boolean titleFlag) {
        if (context instanceof Activity) {
            final Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                return;
            }
        }
        if (UiThreadUtil.isMainThread()) {
            showFullPageLoadingInternalWithFlag(context, texts, titleFlag);
        } else {
            if (context instanceof Activity) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    public void run() {
                        showFullPageLoadingInternalWithFlag(context, texts, titleFlag);
                    }
                });
            }
        }
    }

    /**
     * On the main thread this returns the newly shown or already showing dialog. Off it, the show
     * is only posted, so the return is whatever fullPageDialog holds at that moment, which can be
     * null or an earlier dialog.
     */
    public synchronized static Dialog showFullPageLoadingDialog(final Context context) {
        if (context instanceof Activity) {
            final Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                return null;
            }
        }
        if (UiThreadUtil.isMainThread()) {
            return showFullPageLoadingInternal(context, "");
        } else {
            if (context instanceof Activity) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    public void run() {
                        showFullPageLoadingInternal(context, "");
                    }
                });
            }
        }
        return fullPageDialog;
    }

    /**
     * A cancelable progress dialog with no title; progress 42 is shown as "42%".
     */
    public synchronized static void showProgress(Context context, final int progress) {
        showProgressDialog(context, progress, null,true);
    }

    public synchronized static void showProgressDialog(final Context context, final int progress, final String title, final boolean cancelable) {
        if (context instanceof Activity) {
            final Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                return;
            }
        }

        if (UiThreadUtil.isMainThread()) {
            showProgressDialogInternal(context, progress, title, cancelable);
        } else {
            if (context instanceof Activity) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    public void run() {
                        showProgressDialogInternal(context, progress, title, cancelable);
                    }
                });
            }
        }
    }

    public static void showStatusDialogRes(Context context, @StringRes int resId) {
        showStatusDialog(context, context.getResources().getString(resId));
    }

    /**
     * Shows a status dialog with a looping loading animation that stays until dismissStatusDialog
     * runs. It does not switch threads, so it runs on the caller's thread.
     */
    public static void showStatusDialog(Context context, String title) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                return;
            }
        }
        // Dropping the handler first means the animation-end callback of an earlier delayed status
        // finds null, so no auto-dismiss lands on this dialog.
        if (handler != null) {
            handler.destroy();
            handler = null;
        }
        // A hidden or absent dialog is replaced; a showing one is kept and gets the new content
        // view, so its text changes in place.
        if (statusDialog == null || !statusDialog.isShowing()) {
            statusDialog = new Dialog(context, R.style.h);
        }
        View statusView = LayoutInflater.from(context).inflate(R.layout.S, null);
        TextView titleTV = statusView.findViewById(R.id.m1);
        titleTV.setTextColor(ThingTheme.INSTANCE.B1().N5().getN1());
        titleTV.setVisibility(View.VISIBLE);
        titleTV.setText(title);
        CustomStatusView statusImg = statusView.findViewById(R.id.e);
        statusImg.startLoading();
        statusDialog.setContentView(statusView);
        statusDialog.show();
    }

    /**
     * Plays the status animation once, then dismisses the dialog delayMillis after the animation
     * ends; the timer starts at the animation's end, not at this call.
     */
    public static void showStatusDialogDelayed(Context context, String title, final int delayMillis) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                return;
            }
        }
        if (statusDialog == null || !statusDialog.isShowing()) {
            statusDialog = new Dialog(context, R.style.h);
        }
        // A fresh handler must exist before the animation ends, because the callback posts only
        // when handler is non-null.
        resetHandler(context);
        View statusView = LayoutInflater.from(context).inflate(R.layout.S, null);
        TextView titleTV = statusView.findViewById(R.id.m1);
        titleTV.setTextColor(ThingTheme.INSTANCE.B1().N5().getN1());
        titleTV.setText(title);

        CustomStatusView statusImg = statusView.findViewById(R.id.e);

        statusImg.showStatus(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // If another status call destroyed and cleared the handler in the meantime,
                // nothing is posted and this dialog stays until it is dismissed elsewhere.
                if (handler != null) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ProgressUtils.dismissStatusDialog();
                        }
                    }, delayMillis);
                }
            }
        });
        statusDialog.setContentView(statusView);
        statusDialog.show();
    }

    /**
     * Entry used by the runnables that showTextLoading and showTextLoadingWithText post; it
     * forwards to the same builder as their main-thread path.
     */
    static void showTextLoadingInternal(Context context, String msg) {
        showTextLoadingDialog(context, msg);
    }

    private static ColorStateList getTintColorStateList() {
        return ColorStateList.valueOf(ThingTheme.INSTANCE.B1().N5().getN1());
    }

    /**
     * Builds a new dialog on each call, held only by the return value. The local loadingDialog
     * shadows the field, so dismissLoadingDialog never sees this dialog and the caller must
     * dismiss it.
     */
    private synchronized static Dialog createLoadingDialog(final Context context, final String msg) {
        if (null == context) {
            return null;
        }
        if (context instanceof Activity) {
            final Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                return null;
            }
        }
        Dialog loadingDialog = new Dialog(context, R.style.h);
        View loadingDialogView = LayoutInflater.from(context).inflate(R.layout.K, null);
        TextView contentTV = loadingDialogView.findViewById(R.id.b2);
        // Empty or null text hides the message view, so only the tinted spinner shows.
        if (!TextUtils.isEmpty(msg)) {
            contentTV.setVisibility(View.VISIBLE);
            contentTV.setTextColor(ThingTheme.INSTANCE.B1().N5().getN1());
            contentTV.setText(msg);
        } else {
            contentTV.setVisibility(View.GONE);
        }
        new StringBuilder().append("********fullPageLoadingShow: textcolor->")
                .append(String.format("#%06X", getTintColorStateList().getDefaultColor()));
        ProgressBar progressBar = loadingDialogView.findViewById(R.id.t0);
        progressBar.setIndeterminateTintList(ProgressUtils.getTintColorStateList());
        loadingDialog.setContentView(loadingDialogView);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
        return loadingDialog;
    }

    @Nullable
    private synchronized static Dialog showFullPageLoadingInternal(final Context context, final String msg) {
        if (context instanceof Activity) {
            final Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                return null;
            }
        }
        // When a full-page dialog is already showing nothing is rebuilt, so the message of a
        // second call is ignored and the existing dialog is returned.
        if (null == fullPageDialog || !fullPageDialog.isShowing()) {
            fullPageDialog = new Dialog(context, R.style.h);
            View fullPageLoadingView = LayoutInflater.from(context).inflate(R.layout.K, null);
            TextView contentTV = fullPageLoadingView.findViewById(R.id.b2);
            ProgressBar progressBar = fullPageLoadingView.findViewById(R.id.t0);
            progressBar.setIndeterminateTintList(ProgressUtils.getTintColorStateList());
            if (!TextUtils.isEmpty(msg)) {
                contentTV.setVisibility(View.VISIBLE);
                contentTV.setTextColor(ThingTheme.INSTANCE.B1().N5().getN1());
                contentTV.setText(msg);
            } else {
                contentTV.setVisibility(View.GONE);
            }

            fullPageDialog.setContentView(fullPageLoadingView);
            fullPageDialog.setCanceledOnTouchOutside(false);
            // An exception from show is caught and its message passed to L.e, and the dialog is
            // still stored and returned.
            try {
                fullPageDialog.show();
            } catch (Exception e) {
                L.e("ProgressUtils.fullPageLoadingShow", e.getLocalizedMessage());
            }
        }
        return fullPageDialog;
    }

    @Nullable
    private synchronized static Dialog showFullPageLoadingInternalWithFlag(final Context context, final String msg, final Boolean titleFlag) {
        if (context instanceof Activity) {
            final Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                return null;
            }
        }
        // Same reuse rule as showFullPageLoadingInternal, but inflates a layout that has separate
        // title and tip views.
        if (null == fullPageDialog || !fullPageDialog.isShowing()) {
            fullPageDialog = new Dialog(context, R.style.h);
            View fullPageLoadingView = LayoutInflater.from(context).inflate(R.layout.N, null);
            TextView contentTitle = fullPageLoadingView.findViewById(R.id.b2);
            TextView contentTip = fullPageLoadingView.findViewById(R.id.A1);
            ProgressBar progressBar = fullPageLoadingView.findViewById(R.id.t0);
            progressBar.setIndeterminateTintList(ProgressUtils.getTintColorStateList());
            // Only the chosen view is set; the other keeps whatever the layout gives it.
            if (titleFlag) {
                if (!TextUtils.isEmpty(msg)) {
                    contentTitle.setVisibility(View.VISIBLE);
                    contentTitle.setTextColor(ThingTheme.INSTANCE.B1().N5().getN1());
                    contentTitle.setText(msg);
                } else {
                    contentTitle.setVisibility(View.GONE);
                }
            } else {
                if (!TextUtils.isEmpty(msg)) {
                    contentTip.setVisibility(View.VISIBLE);
                    contentTip.setTextColor(ThingTheme.INSTANCE.B1().N5().getN1());
                    contentTip.setText(msg);
                } else {
                    contentTip.setVisibility(View.GONE);
                }

            }

            fullPageDialog.setContentView(fullPageLoadingView);
            fullPageDialog.setCanceledOnTouchOutside(false);
            try {
                fullPageDialog.show();
            } catch (Exception e) {
                L.e("ProgressUtils.fullPageLoadingShow", e.getLocalizedMessage());
            }
        }
        return fullPageDialog;
    }

    /**
     * Any exception from dismiss is swallowed, so the caller still goes on to clear its field.
     */
    private static void dismissSafely(Dialog dialog) {
        try {
            dialog.dismiss();
        } catch (Exception ignore) {
        }
    }

    /**
     * Closes the full-page dialog only if it is showing, and always clears the field when it is
     * set.
     */
    public synchronized static void dismissFullPageLoading() {
        if (null != fullPageDialog) {
            if (fullPageDialog.isShowing()) {
                Activity activity = null;
                // Dialog wraps its context in a themed wrapper, so getBaseContext is read to reach
                // the Activity it was built with. The cast requires the dialog's context to be a
                // ContextWrapper.
                final Context context = ((ContextWrapper) fullPageDialog.getContext()).getBaseContext();
                if (context instanceof Activity) {
                    activity = (Activity) context;
                }
                if (activity != null) {
                    // A live activity is dismissed, and so is one that is destroyed but not
                    // finishing; a finishing activity's dialog is left alone, yet the field is
                    // still nulled below.
                    if (activity.isFinishing() || activity.isDestroyed()) {
                        if (!activity.isFinishing()) {
                            dismissSafely(fullPageDialog);
                        }
                    } else {
                        dismissSafely(fullPageDialog);
                    }
                } else {
                    dismissSafely(fullPageDialog);
                }
            }
            // Cleared whether or not the dialog was showing or dismissed, so the next show builds
            // a new one.
            fullPageDialog = null;
        }
    }

    /**
     * Same checks as dismissFullPageLoading, run under lock so it cannot interleave with
     * showTextLoadingDialog.
     */
    public static void dismissLoadingDialog() {
        synchronized (lock) {
            if (null != loadingDialog) {
                if (loadingDialog.isShowing()) {
                    Activity activity = null;
                    final Context context = ((ContextWrapper) loadingDialog.getContext()).getBaseContext();
                    if (context instanceof Activity) {
                        activity = (Activity) context;
                    }
                    if (activity != null) {
                        if (activity.isFinishing() || activity.isDestroyed()) {
                            if (!activity.isFinishing()) {
                                dismissSafely(loadingDialog);
                            }
                        } else {
                            dismissSafely(loadingDialog);
                        }
                    } else {
                        dismissSafely(loadingDialog);
                    }
                }
                loadingDialog = null;
            }
        }
    }

    public synchronized static void dismissProgressDialog() {
        if (null != progressDialog) {
            if (progressDialog.isShowing()) {
                Activity activity = null;
                final Context context = ((ContextWrapper) progressDialog.getContext()).getBaseContext();
                if (context instanceof Activity) {
                    activity = (Activity) context;
                }
                if (activity != null) {
                    // A finishing activity returns here and leaves progressDialog set, whereas the
                    // other dismiss methods still clear their field in that case.
                    if (activity.isFinishing()) {
                        return;
                    }
                    if (activity.isFinishing() || activity.isDestroyed()) {
                        if (!activity.isFinishing()) {
                            dismissSafely(progressDialog);
                        }
                    } else {
                        dismissSafely(progressDialog);
                    }
                } else {
                    dismissSafely(progressDialog);
                }
            }
            progressDialog = null;
        }
    }


    /**
     * Destroys and clears the handler before closing the dialog, so later animation callbacks find
     * null and post nothing.
     */
    public static void dismissStatusDialog() {
        if (handler != null) {
            handler.destroy();
            handler = null;
        }
        if (null != statusDialog) {
            if (statusDialog.isShowing()) {
                Activity activity = null;
                final Context context = ((ContextWrapper) statusDialog.getContext()).getBaseContext();
                if (context instanceof Activity) {
                    activity = (Activity) context;
                }
                if (activity != null) {
                    if (activity.isFinishing() || activity.isDestroyed()) {
                        if (!activity.isFinishing()) {
                            dismissSafely(statusDialog);
                        }
                    } else {
                        dismissSafely(statusDialog);
                    }
                } else {
                    dismissSafely(statusDialog);
                }

            }
            statusDialog = null;
        }
    }


    /**
     * While a tip dialog is showing, a new call changes nothing, not even its text; an empty msg
     * keeps the layout's own text.
     */
    static void showTipDialog(Context context, String msg) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                return;
            }
        }
        if (null == tipDialog || !tipDialog.isShowing()) {
            tipDialog = new Dialog(context, R.style.i);
            View tipDialogContent = LayoutInflater.from(context).inflate(R.layout.M, null);
            TextView contentTV = tipDialogContent.findViewById(R.id.G1);
            if (!TextUtils.isEmpty(msg)) {
                contentTV.setText(msg);
            }
            tipDialog.setCanceledOnTouchOutside(false);
            tipDialog.setContentView(tipDialogContent);
            tipDialog.show();
        }
    }

    private static void showTextLoadingDialog(final Context context, final String msg) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                return;
            }
        }
        // The check and the creation both happen under lock, so two threads cannot both see no
        // showing dialog and each build one.
        synchronized (lock) {
            if (null == loadingDialog || !loadingDialog.isShowing()) {
                loadingDialog = new Dialog(context, R.style.h);
                View loadingDialogView = LayoutInflater.from(context).inflate(R.layout.L, null);
                TextView contentTV = loadingDialogView.findViewById(R.id.G1);
                if (!TextUtils.isEmpty(msg)) {
                    contentTV.setText(msg);
                }
                loadingDialog.setContentView(loadingDialogView);
                loadingDialog.show();
            }
        }
    }

    /**
     * Destroys the previous handler and makes a new one on the context's main looper; with a null
     * context the old, destroyed handler stays in the field.
     */
    private static void resetHandler(Context context) {
        if (handler != null) {
            handler.destroy();
        }
        if (context != null) {
            handler = new SafeHandler(context.getMainLooper());
        }
    }

    /**
     * Reuses progressDialog across calls but inflates a fresh view each time. Repeated calls with
     * 10, 20 and 30 therefore update the shown percentage without stacking dialogs. Values are
     * shown as given, with no clamping.
     */
    private static void showProgressDialogInternal(final Context context, final int progress, final String title, final boolean cancelable) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                return;
            }
        }

        if (progressDialog == null) {
            progressDialog = new Dialog(context, R.style.h);
        }
        // cancelable controls both the back press and the outside touch.
        progressDialog.setCancelable(cancelable);
        progressDialog.setCanceledOnTouchOutside(cancelable);
        View progressDialogView = LayoutInflater.from(context).inflate(R.layout.P, null);
        TextView progressTV = progressDialogView.findViewById(R.id.N1);
        progressTV.setTextColor(ThingTheme.INSTANCE.B1().N5().getN1());
        progressTV.setText(progress + "%");
        TextView contentTV = progressDialogView.findViewById(R.id.G1);
        if (!TextUtils.isEmpty(title)) {
            contentTV.setVisibility(View.VISIBLE);
            contentTV.setTextColor(ThingTheme.INSTANCE.B1().N5().getN1());
            contentTV.setText(title);
        } else {
            contentTV.setVisibility(View.GONE);
        }
        progressDialog.setContentView(progressDialogView);
        progressDialog.show();
        // Clearing the field on dismiss means the next progress call after a cancel builds a new
        // dialog.
        progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                progressDialog = null;
            }
        });
    }

    /**
     * Attaches the listener only to a showing full-page dialog and returns whether it did; with
     * none showing, the listener is dropped and false is returned.
     */
    public static boolean setFullPageDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        if (fullPageDialog != null && fullPageDialog.isShowing()) {
            fullPageDialog.setOnDismissListener(onDismissListener);
            return true;
        }
        return false;
    }

    public static void showSuccessStatusRes(Context context, @StringRes int resId) {
        showSuccessStatus(context, context.getResources().getString(resId));
    }

    /**
     * Shows the success animation with no timer and no handler reset, so the dialog stays until
     * dismissStatusDialog runs.
     */
    public static void showSuccessStatus(Context context, String title) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                return;
            }
        }
        if (statusDialog == null || !statusDialog.isShowing()) {
            statusDialog = new Dialog(context, R.style.h);
        }
        View statusView = LayoutInflater.from(context).inflate(R.layout.S, null);
        TextView titleTV = statusView.findViewById(R.id.m1);
        titleTV.setTextColor(ThingTheme.INSTANCE.B1().N5().getN1());
        titleTV.setText(title);
        CustomStatusView statusImg = statusView.findViewById(R.id.e);
        statusImg.showSuccess();
        statusDialog.setContentView(statusView);
        statusDialog.show();
    }

    /**
     * Same flow as showStatusDialogDelayed, with the failure animation; a delay of 0 dismisses
     * right after the animation ends.
     */
    public static void showFailureStatusDelayed(Context context, String title, final int delayMillis) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                return;
            }
        }
        if (statusDialog == null || !statusDialog.isShowing()) {
            statusDialog = new Dialog(context, R.style.h);
        }
        resetHandler(context);
        View statusView = LayoutInflater.from(context).inflate(R.layout.S, null);
        TextView titleTV = statusView.findViewById(R.id.m1);
        titleTV.setTextColor(ThingTheme.INSTANCE.B1().N5().getN1());
        titleTV.setText(title);
        CustomStatusView statusImg = statusView.findViewById(R.id.e);
        statusImg.showFailure(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (handler != null) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ProgressUtils.dismissStatusDialog();
                        }
                    }, delayMillis);
                }
            }


        });
        statusDialog.setContentView(statusView);
        statusDialog.show();
    }

    /**
     * On the main thread this builds the dialog directly; otherwise it posts
     * showTextLoadingInternal, which reaches the same builder, and only for an Activity context.
     */
    public synchronized static void showTextLoading(final Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                return;
            }
        }
        if (UiThreadUtil.isMainThread()) {
            showTextLoadingDialog(context, "");
        } else {
            if (context instanceof Activity) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    public void run() {
                        showTextLoadingInternal(context, "");
                    }
                });
            }
        }

    }

    public synchronized static void showTextLoadingWithText(final Context context, final String texts) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                return;
            }
        }
        if (UiThreadUtil.isMainThread()) {
            showTextLoadingDialog(context, texts);
        } else {
            if (context instanceof Activity) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    public void run() {
                        showTextLoadingInternal(context, texts);
                    }
                });
            }
        }

    }

    /**
     * Unlike the full-page methods, off the main thread this returns null and shows nothing.
     */
    public synchronized static Dialog showLoadingDialog(final Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                return null;
            }
        }
        if (UiThreadUtil.isMainThread()) {
            return createLoadingDialog(context, "");
        } else {
            return null;
        }
    }

    // ---- Short and named forms that callers use, each over the methods above. ----

    /** A failure status of the string resource. */
    public static void showFailureStatusRes(Context context, @StringRes int resId) {
        showFailureStatus(context, context.getString(resId));
    }

    /** A loading dialog with a text; the caller dismisses it. */
    public static Dialog showLoadingDialog(Context context, String msg) {
        // Same rules as showLoadingDialog(Context), with a text from the caller; the result is not
        // tracked in loadingDialog.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return null;
        }
        return UiThreadUtil.isMainThread() ? createLoadingDialog(context, msg) : null;
    }

    /** A loading dialog with the string resource's text; the caller dismisses it. */
    public static Dialog showProgressDialog(Context context, @StringRes int textsRes) {
        return showLoadingDialogRes(context, textsRes);
    }

    /** A full-page loading without text. */
    public static void showLoading(Context context) {
        showFullPageLoadingEmpty(context);
    }

    /**
     * Alias of showLoading; both show the full-page loading without text.
     */
    public static void showProgress(Context context) {
        showFullPageLoadingEmpty(context);
    }

    /**
     * The primitive boolean is boxed on the way in, so the null Boolean case cannot arise through
     * this form.
     */
    public static void showProgressText(Context context, String texts, boolean titleFlag) {
        showFullPageLoadingWithFlag(context, texts, titleFlag);
    }

    /** Hides the full-page loading. */
    public static void hideLoading() {
        dismissFullPageLoading();
    }

    /**
     * hideLoading, hideProgress and dismissProgress all close only the full-page dialog, not the
     * loading, progress or status dialogs.
     */
    public static void hideProgress() {
        dismissFullPageLoading();
    }

    public static void dismissProgress() {
        dismissFullPageLoading();
    }

    /** A failure status with the text. */
    public static void showFailureStatus(Context context, String title) {
        // With zero delay, the dismissal is posted as soon as the failure animation ends.
        showFailureStatusDelayed(context, title, 0);
    }

    /**
     * Same as showFailureStatus.
     */
    public static void showErrorStatus(Context context, String title) {
        showFailureStatusDelayed(context, title, 0);
    }
}
