/*
 * Dialog footer with a cancel and a confirm TextView. A click passes the content manager's data to
 * a BooleanConfirmAndCancelListener and dismisses the dialog only when the listener returns true.
 * a(Dialog) supplies the dialog and b(IContentManager) supplies the content; until they arrive,
 * clicks pass an empty string and cannot dismiss anything. Each button is shown and labelled only
 * when its text is non-empty; otherwise it keeps its layout visibility.
 */
package com.calverex.smart.fitment.ui.base.view.dialog.positionpick;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.calverex.smart.fitment.ui.base.R;
import com.calverex.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.calverex.smart.uispecs.component.dialog.ContentInputManager;
import com.calverex.smart.uispecs.component.dialog.IContentManager;
import com.calverex.smart.uispecs.component.dialog.IFooterManager;
import com.calverex.smart.uispecs.component.util.ViewUtil;

public class NoneNetPositionShiftFooterManager extends IFooterManager {

    private IContentManager contentManager;
    private Dialog dialog;
    private TextView cancelButton;
    private TextView confirmButton;
    private String cancelText;
    private String confirmText;
    /**
     * 确定和取消接口回调
     */
    private BooleanConfirmAndCancelListener confirmCancelListener;
    private boolean hasInputManager = false;

    public NoneNetPositionShiftFooterManager(Context context, String cancelText, String confirmText, BooleanConfirmAndCancelListener confirmCancelListener) {
        super(context, R.layout.fitment_position_footer, null);
        this.confirmCancelListener = confirmCancelListener;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        setupViews();
    }

    private void setupViews() {
        cancelButton = a.findViewById(R.id.tv_position_cancel);
        confirmButton = a.findViewById(R.id.tv_position_confirm);

        /**
         * 文字不为空时显示对应按钮
         */
        if (!TextUtils.isEmpty(cancelText)) {
            // Null or empty text leaves the button as the layout declares it. For example, passing
            // "" as cancelText gives no visible cancel label.
            cancelButton.setVisibility(View.VISIBLE);
            cancelButton.setText(cancelText);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            confirmButton.setVisibility(View.VISIBLE);
            confirmButton.setText(confirmText);
        }

        ViewUtil.i(cancelButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmCancelListener != null && confirmCancelListener instanceof BooleanConfirmAndCancelListener) {
                    // A null content manager sends "" instead of getData(). The boolean the
                    // listener returns decides whether the dialog closes.
                    boolean flag = confirmCancelListener.onCancel((contentManager == null ? "" : contentManager.getData()));
                    if (flag && dialog != null) {
                        dialog.dismiss();
                        // Clearing the reference after dismissing means a repeated click still
                        // reaches the listener but never dismisses a second time.
                        dialog = null;
                    }
                }
            }
        });

        ViewUtil.i(confirmButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmCancelListener != null) {
                    boolean flag = confirmCancelListener.onConfirm(contentManager == null ? "" : contentManager.getData());
                    if (flag && dialog != null) {
                        dialog.dismiss();
                        dialog = null;
                    }
                }
            }
        });
    }

    @Override
    public View a(Dialog dialog) {
        // Stored so the click handlers have a dialog to dismiss.
        this.dialog = dialog;
        return this.a;
    }

    @Override
    public void b(IContentManager contentManager) {

        // Kept so each click reads getData() at click time rather than at setup.
        this.contentManager = contentManager;
        // 这里判断有没有EditText，如果有，监听EditText的变化实时控制“确认”按钮是否可用和透明度
        if (hasInputManager && contentManager instanceof ContentInputManager) {

            if (TextUtils.isEmpty(String.valueOf(((ContentInputManager) contentManager).getData()))) {
                confirmButton.setAlpha(0.2f);
                confirmButton.setClickable(false);
            } else {
                confirmButton.setAlpha(1.0f);
                confirmButton.setClickable(true);
            }

            ((ContentInputManager) this.contentManager).g(new ContentInputManager.TextChangeListener() {
                @Override
                public void a(String s) {
                    if (TextUtils.isEmpty(s)) {
                        confirmButton.setAlpha(0.2f);
                        confirmButton.setClickable(false);
                    } else {
                        confirmButton.setAlpha(1.0f);
                        confirmButton.setClickable(true);
                    }
                }
            });
        }

    }

    /**
     * Works only after construction, because the buttons are looked up in the constructor.
     * PositionPickUtils calls it on every selection change to recolour them.
     */
    public void setButtonColors(int confirmColor, int cancelColor) {
        cancelButton.setTextColor(cancelColor);
        confirmButton.setTextColor(confirmColor);
    }
}
