/*
 * Builds a position-picker dialog around a PositionsContentView. It uses a footer subclass whose
 * confirm handler checks the current selection and reports it through MultiConfirmListener. The
 * footer is attached to the content view before the dialog is built, so selection taps can
 * recolour the confirm button. Both entry points return null when the context is neither an
 * Activity nor a Service, or when there is no position list.
 */
package com.calverex.smart.fitment.ui.base.view.dialog.positionpick;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;

import com.calverex.smart.fitment.ui.base.R;
import com.calverex.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.calverex.smart.uispecs.component.dialog.FamilyDialog;
import com.calverex.smart.uispecs.component.dialog.IContentManager;
import com.calverex.smart.uispecs.component.dialog.bean.ContentMultiNumberPickerBean;
import com.calverex.smart.uispecs.component.dialog.bean.ContentMultiNumberPickerSecondBean;
import com.calverex.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.ArrayList;
import java.util.List;

public class PositionPickUtils {

    private PositionPickUtils() {
    }

    /**
     * 位置选择弹窗
     * @param context 上下文
     * @param contentView 内容视图
     * @param confirmListener 确认事件监听器
     * @return 弹窗，条件不满足时返回null
     */
    public static Dialog createPositionPickDialog(Context context, PositionsContentView contentView, final FamilyDialogUtils.MultiConfirmListener confirmListener) {
        // Only an Activity or a Service is accepted; an application context yields null.
        if (context == null || !(context instanceof Activity || context instanceof Service)) {
            return null;
        }

        if (contentView == null || contentView.getPositionList() == null) {
            return null;
        }

        BooleanConfirmAndCancelListener listener = new BooleanConfirmAndCancelListener() {
            @Override
            public boolean onCancel(Object o) {
                // Cancel always returns true, so the cancel button always closes the dialog.
                return true;
            }

            @Override
            public boolean onConfirm(Object o) {
                ContentMultiNumberPickerBean selectedMainItem = contentView.getSelectedMainItem();
                ContentMultiNumberPickerSecondBean secondItem = contentView.getSelectedSecondItem();

                // Confirm is allowed when a main item is chosen and it either has no sub-items or
                // one of them is chosen. For example, a main item with two sub-items and none
                // tapped gives false, so the dialog stays open.
                boolean canConfirm;
                if (selectedMainItem == null) {
                    canConfirm = false;
                }else if(selectedMainItem.getSecItems() == null || selectedMainItem.getSecItems().isEmpty()){
                    canConfirm = true;
                }else if(secondItem == null){
                    canConfirm = false;
                }else{
                    canConfirm = true;
                }

                // 可确认时，子位置只保留选中项并通知回调
                if (confirmListener != null && canConfirm) {
                    // Reports a new bean with the selected main item. Its sub-item list is just the
                    // chosen sub-item, or an empty list; the bean in positionList keeps its
                    // sub-items.
                    ContentMultiNumberPickerBean result = new ContentMultiNumberPickerBean();
                    result.setMainItem(selectedMainItem.getMainItem());
                    result.setSecItems(new ArrayList<ContentMultiNumberPickerSecondBean>());
                    if (secondItem != null){
                        result.getSecItems().add(secondItem);
                    }
                    confirmListener.onConfirm(result);
                }
                // The footer dismisses only when this is true, even when confirmListener is null.
                return canConfirm;
            }
        };
        // Anonymous subclass so b() drives button colours from the content view's selection. It
        // does not call the base b(), so the footer's stored content manager stays null and its
        // clicks pass "".
        NoneNetPositionShiftFooterManager footerManager = new NoneNetPositionShiftFooterManager(context,
                context.getResources().getString(R.string.fitment_position_cancel),
                context.getResources().getString(R.string.fitment_position_confirm),
                listener) {
            // Resolved once, when the footer is created.
            int enableColor = context.getResources().getColor(R.color.fitment_confirm_enable);
            int clickColor = context.getResources().getColor(R.color.fitment_cancel_text);
            int unableColor = context.getResources().getColor(R.color.fitment_confirm_unable);

            @Override
            public void b(IContentManager contentManager) {
                // The cast holds because PositionsContentView is the only caller of b here and
                // passes itself.
                PositionsContentView customContentView = (PositionsContentView) contentManager;
                ContentMultiNumberPickerBean selectedMainItem = customContentView.getSelectedMainItem();
                // Mirrors the canConfirm rules in onConfirm, so the confirm colour shows whether a
                // click would succeed; the cancel colour never changes.
                if (selectedMainItem == null) {
                    setButtonColors(unableColor, clickColor);
                } else {
                    List<ContentMultiNumberPickerSecondBean> secItems = selectedMainItem.getSecItems();
                    if (secItems == null || secItems.isEmpty()) {
                       setButtonColors(enableColor, clickColor);
                        return;
                    }

                    ContentMultiNumberPickerSecondBean secondSelectedItem = customContentView.getSelectedSecondItem();
                    if (secondSelectedItem == null) {
                       setButtonColors(unableColor, clickColor);
                    } else {
                        setButtonColors(enableColor, clickColor);
                    }
                }
            }
        };
        // The content view's constructor has already run showMainItems with no footer set, so an
        // automatic single-item selection made there reaches b() only on the next tap.
        contentView.setFooterManager(footerManager);

        return FamilyDialog.Builder.g()
                .h(false)
                .c(contentView)
                .d(footerManager)
                .j(true)
                .b(true)
                .a(true)
                .f()
                .c(context);
    }

    /**
     * 位置选择弹窗
     * @param context 上下文
     * @param positionList 数据源
     * @param confirmListener 确认事件监听器
     * @return 弹窗，条件不满足时返回null
     */
    public static Dialog createPositionPickDialogFromList(Context context, List<ContentMultiNumberPickerBean> positionList, final FamilyDialogUtils.MultiConfirmListener confirmListener) {

        // Builds a view with no device and powerOn false, which hides the power row. The context
        // and list checks run only afterwards, in createPositionPickDialog.
        PositionsContentView contentView = new PositionsContentView(context, positionList);
        return createPositionPickDialog(context, contentView, confirmListener);
    }
}
