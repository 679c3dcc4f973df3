/*
 * Builds a seek-bar dialog from plain arguments and routes its button and slider events back
 * through one SeekBarCACFListener. createSeekBarDialog chooses a title manager based on which of
 * title and tip are non-empty, and a footer manager based on which button texts are non-empty. It
 * copies the range values into a ContentTypeSeekBarBean and hands all of these, plus isDefault, to
 * the FamilyDialog.Builder chain. Footer and slider events arrive as Object payloads that are
 * unboxed as Integer before reaching the listener. A null listener is allowed, and every callback
 * checks for it.
 */
package com.calverex.fitment.nonenet.view;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.text.TextUtils;

import com.calverex.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.calverex.smart.uispecs.component.dialog.FamilyDialog;
import com.calverex.smart.uispecs.component.dialog.FooterConfirmAndCancelManager;
import com.calverex.smart.uispecs.component.dialog.FooterConfirmManager;
import com.calverex.smart.uispecs.component.dialog.IFooterManager;
import com.calverex.smart.uispecs.component.dialog.ITitleManager;
import com.calverex.smart.uispecs.component.dialog.TitleAndTipManager;
import com.calverex.smart.uispecs.component.dialog.TitleManager;
import com.calverex.smart.uispecs.component.dialog.bean.ContentTypeSeekBarBean;
import com.calverex.smart.uispecs.component.shortcutview.ContentProgressManager;
import com.calverex.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.Map;

public class FitmentDialogUtils {

    /**
     * Receives slider changes and the footer result. Each method is called only when the listener
     * passed to createSeekBarDialog is non-null.
     */
    public interface SeekBarCACFListener {

        void onOptionSelected(int selected);
        void onOptionCleared(int rendered);
        void onValueConfirmed(int selected);
        void onCancel();
    }

    /**
     * Returns null for a null context or one that is neither an Activity nor a Service, otherwise
     * the built dialog. Example: title "Brightness", tip "", confirmText "OK", cancelText "" gives
     * a TitleManager showing "Brightness" and a one-button FooterConfirmManager labelled "OK"
     * whose click calls onValueConfirmed.
     */
    public static Dialog createSeekBarDialog(Context context, String title, String tip, int max, int min, int step, int current, int scale, int type, String confirmText, String cancelText, boolean isDefault, SeekBarCACFListener seekBarCACFListener){
        if (context == null){
            return null;
        }
        // An Application context, for example, fails both checks and yields null.
        if (!(context instanceof Activity)&&!(context instanceof Service)){
            return null;
        }
        // Each manager stays null when all of its texts are empty, and that null is passed into
        // the builder unchanged.
        ITitleManager titleManager = null;
        IFooterManager footerManager = null;
        if ((!TextUtils.isEmpty(tip))&&(!TextUtils.isEmpty(title))) {
            titleManager = new TitleAndTipManager(context, title, tip, true);
        } else if (!TextUtils.isEmpty(tip)||!TextUtils.isEmpty(title)){
            // only one of the two texts is set, show it as the title
            titleManager = new TitleManager(context, TextUtils.isEmpty(title)?tip:title, true);
        }
        if ((!TextUtils.isEmpty(confirmText))||(!TextUtils.isEmpty(cancelText))){
            if ((!TextUtils.isEmpty(confirmText))&&(!TextUtils.isEmpty(cancelText))) {
                // Note the argument order: cancelText comes before confirmText. Both handlers
                // return true whether or not a listener is set.
                footerManager = new FooterConfirmAndCancelManager(context, cancelText, confirmText, new BooleanConfirmAndCancelListener() {
                    @Override
                    public boolean onCancel(Object o) {
                        if (seekBarCACFListener!=null){
                            seekBarCACFListener.onCancel();
                        }
                        return true;
                    }

                    @Override
                    public boolean onConfirm(Object o) {
                        if (seekBarCACFListener!=null){
                            // The payload must be a non-null Integer, since it is cast and unboxed
                            // before forwarding.
                            seekBarCACFListener.onValueConfirmed(((Integer)o).intValue());
                        }
                        return true;
                    }
                });
            } else {
                // Reached when exactly one button text is non-empty; that text is passed
                // on, and a lone cancel text's button cancels.
                footerManager = new FooterConfirmManager(context, new BooleanConfirmAndCancelListener() {
                    @Override
                    public boolean onCancel(Object o) {
                        if (seekBarCACFListener!=null){
                            seekBarCACFListener.onCancel();
                        }
                        return true;
                    }

                    @Override
                    public boolean onConfirm(Object o) {
                        // In the cancel branch the payload is never read, so no cast happens
                        // there.
                        if (seekBarCACFListener!=null && TextUtils.isEmpty(confirmText)){
                            seekBarCACFListener.onCancel();
                        } else if (seekBarCACFListener!=null){
                            seekBarCACFListener.onValueConfirmed(((Integer)o).intValue());
                        }
                        return true;
                    }
                }, TextUtils.isEmpty(confirmText) ? cancelText : confirmText);
            }
        }
        // Values are stored as given. Nothing here checks that min ≤ current ≤ max or that step is
        // positive.
        ContentTypeSeekBarBean contentTypeSeekBarBean = new ContentTypeSeekBarBean();
        contentTypeSeekBarBean.setMax(max);
        contentTypeSeekBarBean.setMin(min);
        contentTypeSeekBarBean.setStep(step);
        contentTypeSeekBarBean.setCurrent(current);
        contentTypeSeekBarBean.setScale(scale);
        contentTypeSeekBarBean.setType(type);

        // Receives the title manager, the seek-bar content with its callback bridge, the footer
        // manager and isDefault, and takes the context last.
        return FamilyDialog.Builder.g()
                .e(titleManager)
                .c(new ContentProgressManager(context, contentTypeSeekBarBean, new FamilyDialogUtils.ConfirmReturnListener(){

                    // onOptionCleared and onOptionSelected pass the payload on to the listener's
                    // methods of the same name. Both cast it to Integer. d and h do nothing.
                    @Override
                    public void onOptionCleared(int i, Object o) {
                        if (seekBarCACFListener!=null){
                            seekBarCACFListener.onOptionCleared(((Integer)o).intValue());
                        }
                    }

                    @Override
                    public void d(int i, Object o) {

                    }

                    @Override
                    public void onOptionSelected(int i, Object o) {
                        if (seekBarCACFListener!=null){
                            seekBarCACFListener.onOptionSelected(((Integer)o).intValue());
                        }
                    }

                    @Override
                    public void h(Map<Integer, Object> map) {

                    }
                })).d(footerManager).b(isDefault).f().c(context);
    }
}
