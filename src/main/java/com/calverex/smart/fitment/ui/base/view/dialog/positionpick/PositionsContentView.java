/*
 * Content of the position-picker dialog. It shows one tappable chip per main position in a
 * FlexboxLayout and, for the chosen main position, one chip per sub-position in a second
 * FlexboxLayout. Tapping a main chip clears the sub-selection, rebuilds the sub row and restyles
 * the main row; tapping a sub chip restyles the sub row. Each change calls footerManager.b(this)
 * so the footer can re-evaluate. A list holding exactly one main item or one sub-item is selected
 * automatically. When a DeviceBean is given, a power row shows its name and an on/off icon.
 */
package com.calverex.smart.fitment.ui.base.view.dialog.positionpick;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.google.android.flexbox.FlexboxLayout;
import com.calverex.smart.api.MicroContext;
import com.calverex.smart.fitment.ui.base.R;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.uispecs.component.dialog.IContentManager;
import com.calverex.smart.uispecs.component.dialog.IFooterManager;
import com.calverex.smart.uispecs.component.dialog.bean.ContentMultiNumberPickerBean;
import com.calverex.smart.uispecs.component.dialog.bean.ContentMultiNumberPickerSecondBean;
import com.calverex.smart.uispecs.component.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 位置选择弹窗的内容视图
 **/
public class PositionsContentView extends IContentManager {

    private final TextView headerTextView;
    private final TextView deviceNameView;
    private final TextView secondLevelTitle;

    //数据列表
    List<ContentMultiNumberPickerBean> positionList;

    private IFooterManager footerManager;
    private final List<TextView> mainItemViews = new ArrayList<>();
    private final List<TextView> secondItemViews = new ArrayList<>();
    private final FlexboxLayout mainItemLayout;
    private final FlexboxLayout secondItemLayout;
    private final Context context;
    private final LinearLayout powerLayout;
    private final ImageView powerButton;
    /**
     * Read by PositionPickUtils. selectedSecondItem is reset to null on every main selection, so a
     * sub-item belonging to another main position is never reported.
     */
    private ContentMultiNumberPickerBean selectedMainItem = null;
    private ContentMultiNumberPickerSecondBean selectedSecondItem = null;
    private PowerOnClickListener powerOnClickListener;
    /**
     * Local copy of the power state, flipped on each power click; it is never read back from the
     * device.
     */
    private boolean powerOn = false;

    DeviceBean deviceBean;

    public PositionsContentView(Context context, List<ContentMultiNumberPickerBean> positionList) {
        this(context, positionList, null, false);
    }

    public PositionsContentView(Context context, List<ContentMultiNumberPickerBean> positionList, DeviceBean deviceBean, Boolean powerOn) {
        super(context, R.layout.fitment_position_content, null);
        this.positionList = positionList;
        this.context = context;
        this.powerOn = powerOn;
        this.deviceBean = deviceBean;
        this.mainItemLayout = mContentView.findViewById(R.id.fl_main_positions);
        this.secondItemLayout = mContentView.findViewById(R.id.fl_second_positions);
        this.secondLevelTitle = mContentView.findViewById(R.id.tv_second_title);
        this.powerLayout = mContentView.findViewById(R.id.ll_power);
        this.deviceNameView = mContentView.findViewById(R.id.tv_device_name);
        this.powerButton = mContentView.findViewById(R.id.iv_power);
        // Stays hidden until setPowerOnClickListener is called, even when a deviceBean makes the
        // power row visible.
        this.powerButton.setVisibility(View.GONE);
        this.headerTextView = mContentView.findViewById(R.id.tv_header);
        this.powerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the click does nothing and the flag does not flip.
                if (powerOnClickListener != null) {
                    powerOnClickListener.onClick(v);
                    //点击后反向
                    PositionsContentView.this.powerOn = !PositionsContentView.this.powerOn;
                    updatePowerState(deviceBean, PositionsContentView.this.powerOn);
                }
            }
        });

        if (null != deviceBean) {
            deviceNameView.setText(deviceBean.getName());
        }
        // positionList must be non-null here, because showMainItems iterates it.
        showMainItems(this.positionList);
        updatePowerState(deviceBean, powerOn);

        // The header is made visible only for category codes containing "kg" or "dj"; otherwise it
        // keeps its layout visibility.
        if (null != deviceBean && (deviceBean.getCategoryCode().contains("kg") || deviceBean.getCategoryCode().contains("dj"))) {
            headerTextView.setVisibility(View.VISIBLE);
        }
    }


    private void showSecondItems(List<ContentMultiNumberPickerSecondBean> secItems) {
        // Only hides the row; the previous chips stay in secondItemLayout and secondItemViews
        // until a non-empty list rebuilds them.
        if (secItems == null || secItems.isEmpty()) {
            secondLevelTitle.setVisibility(View.GONE);
            secondItemLayout.setVisibility(View.GONE);
            return;
        }

        secondLevelTitle.setVisibility(View.VISIBLE);
        secondItemLayout.setVisibility(View.VISIBLE);
        secondItemLayout.removeAllViews();
        secondItemViews.clear();
        for (ContentMultiNumberPickerSecondBean secItem : secItems) {
            TextView itemView = createSecondItemView(secItem);
            secondItemLayout.addView(itemView);
            secondItemViews.add(itemView);
        }

        // One sub-item counts as chosen without a tap. For example, a main position whose only
        // sub-item is "Left" can be confirmed at once.
        if (secItems.size() == 1) {
            //如果只有一个子位置，那么直接显示选中状态
            selectedSecondItem = secItems.get(0);
            //刷新子位置
            refreshSecondSelection();
            // 通知到底部按钮
            if (this.footerManager != null) {
                this.footerManager.b(this);
            }
        }
    }

    /**
     * 根据Item对象创建子类位置view
     *
     * @param secItem 位置item数据
     * @return 位置view
     */
    private TextView createSecondItemView(ContentMultiNumberPickerSecondBean secItem) {
        TextView secondTextView = createItemView(secItem.getName());
        // The id tag lets refreshSecondSelection tell apart sub-items that share a name.
        secondTextView.setTag(R.id.position_id_tag, secItem.getId());
        secondTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedSecondItem = secItem;
                refreshSecondSelection();
                // 通知到底部按钮
                if (PositionsContentView.this.footerManager != null) {
                    PositionsContentView.this.footerManager.b(PositionsContentView.this);
                }
            }
        });

        return secondTextView;
    }


    //总位置显示
    private void showMainItems(List<ContentMultiNumberPickerBean> list) {
        mainItemLayout.removeAllViews();
        mainItemViews.clear();
        for (ContentMultiNumberPickerBean bean : list) {
            TextView textView =  createMainItemView(bean);
            mainItemViews.add(textView);
            mainItemLayout.addView(textView);
        }

        // With several main items nothing is preselected, and the sub row keeps its layout
        // visibility until the first tap.
        if (list.size() == 1) {
            //如果只有一个主位置，那么直接显示选中状态
            selectedMainItem = list.get(0);
            //重置子位置选中
            selectedSecondItem = null;
            // showSecondItems may itself auto-select and notify the footer, so one selection can
            // notify the footer twice.
            showSecondItems(selectedMainItem.getSecItems());
            //刷新主位置
            refreshMainSelection();
            // 通知到底部按钮
            if (this.footerManager != null) {
                this.footerManager.b(this);
            }
        }

    }

    /**
     * 根据Item对象创建主位置view
     * @param bean 位置item数据
     * @return 位置view
     */
    private TextView createMainItemView(ContentMultiNumberPickerBean bean) {
        TextView textView = createItemView(bean.getMainItem());
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedMainItem = bean;
                //重置子位置选中
                selectedSecondItem = null;
                showSecondItems(bean.getSecItems()); // Update second items when main item is clicked
                refreshMainSelection();
                if (PositionsContentView.this.footerManager != null) {
                    PositionsContentView.this.footerManager.b(PositionsContentView.this);
                }
            }
        });

        return textView;
    }

    /**
     * 创建位置view
     * @param text 位置text
     * @return 位置view
     */
    private TextView createItemView(String text) {
        // topBottom serves both as the vertical padding and as every outer margin of the chip.
        int topBottom = Utils.b(MicroContext.getApplication(), 6f);
        int padding = Utils.b(MicroContext.getApplication(), 20f);
        int textColor = MicroContext.getApplication().getResources().getColor(com.calverex.smart.fitment.ui.base.R.color.fitment_position_text);

        TextView textView = new TextView(MicroContext.getApplication());
        textView.setText(text);
        // The unit is sp, TextView's default.
        textView.setTextSize(14);
        textView.setTextColor(textColor);
        textView.setBackgroundResource(com.calverex.smart.fitment.ui.base.R.drawable.fitment_nonenet_position_bg);

        ViewCompat.setPaddingRelative(textView, padding, topBottom, padding, topBottom);

        FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // Equal margins on all sides
        params.setMargins(topBottom, topBottom, topBottom, topBottom);
        textView.setLayoutParams(params);

        return textView;
    }

    //刷新子位置选中状态
    private void refreshSecondSelection() {
        int defaultTextColor = MicroContext.getApplication().getResources().getColor(com.calverex.smart.fitment.ui.base.R.color.fitment_position_text);
        int itemId = com.calverex.smart.fitment.ui.base.R.drawable.fitment_nonenet_position_bg;
        int itemSelectedId = com.calverex.smart.fitment.ui.base.R.drawable.fitment_nonenet_position_bg_selected;

        // Every chip is reset to the unselected style first, so switching the selection never
        // leaves two chips highlighted.
        for (TextView itemView : secondItemViews) {
            itemView.setTextColor(defaultTextColor);
            itemView.setBackgroundResource(itemId);
            
            String secId = (String) itemView.getTag(R.id.position_id_tag);
            // Matches on both name and id tag. selectedSecondItem must be non-null when this runs,
            // which holds because it is set just before each call.
            if (TextUtils.equals(itemView.getText(), selectedSecondItem.getName()) && secId != null && secId.equals(selectedSecondItem.getId())) {
                itemView.setTextColor(Color.WHITE);
                itemView.setBackgroundResource(itemSelectedId);
            }
        }
    }

    //刷新总位置选中状态
    private void refreshMainSelection() {
        int defaultTextColor = MicroContext.getApplication().getResources().getColor(com.calverex.smart.fitment.ui.base.R.color.fitment_position_text);
        int itemId = com.calverex.smart.fitment.ui.base.R.drawable.fitment_nonenet_position_bg;
        int itemSelectedId = com.calverex.smart.fitment.ui.base.R.drawable.fitment_nonenet_position_bg_selected;

        for (TextView mainItem : mainItemViews) {
            mainItem.setTextColor(defaultTextColor);
            mainItem.setBackgroundResource(itemId);
            // Main chips are matched by text alone, so main positions with the same name are
            // highlighted together.
            if (TextUtils.equals(mainItem.getText(), selectedMainItem.getMainItem())) {
                mainItem.setTextColor(Color.WHITE);
                mainItem.setBackgroundResource(itemSelectedId);
            }
        }

    }

    @Override
    public View getContentView(Dialog dialog) {
        return this.mContentView;
    }

    @Override
    public Object getData() {
        // Always null; PositionPickUtils reads the selection through the getters below instead.
        return null;
    }

    @Override
    public void onDestroy() {
    }

    public List<ContentMultiNumberPickerBean> getPositionList() {
        return positionList;
    }

    public ContentMultiNumberPickerBean getSelectedMainItem(){
        return this.selectedMainItem;
    }

    public ContentMultiNumberPickerSecondBean getSelectedSecondItem() {
        return selectedSecondItem;
    }

    /**
     * Does not update the powerOn field, so the next power click flips from that field rather than
     * from the value shown here. A null deviceBean hides the whole row.
     */
    public void updatePowerState(DeviceBean deviceBean, Boolean powerOn) {
        if (null != deviceBean) {
            powerLayout.setVisibility(View.VISIBLE);
            powerButton.setImageResource(powerOn ? R.drawable.fitment_power_on : R.drawable.fitment_power_off);
        } else {
            powerLayout.setVisibility(View.GONE);
        }
    }

    public void setHeaderText(String text) {
        headerTextView.setText(text);
    }

    /**
     * Must be set before the first selection tap for the footer to hear about it;
     * PositionPickUtils sets it right after construction.
     */
    public void setFooterManager(IFooterManager footerManager) {
        this.footerManager = footerManager;
    }

    public void setPowerOnClickListener(PowerOnClickListener powerOnClickListener) {
        // Reveals the power icon, which the constructor keeps GONE.
        powerButton.setVisibility(View.VISIBLE);
        this.powerOnClickListener = powerOnClickListener;
    }

    public interface PowerOnClickListener {
        void onClick(View v);
    }
}
