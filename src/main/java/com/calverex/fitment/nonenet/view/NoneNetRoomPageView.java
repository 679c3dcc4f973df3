/*
 * A LinearLayout page that inflates its own layout containing three filter buttons, a title, a
 * divider and a RecyclerView. The three buttons behave as a single-choice toggle: a click selects
 * that option and a second click on it clears the selection. selectedOption (0 for none, otherwise
 * 1 to 3) drives both the highlight and the value sent to OnFilterOptionChangeListener. The list
 * and divider are reachable from outside only through scrollListToPosition and setDividerHidden.
 */
package com.calverex.fitment.nonenet.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.calverex.fitment.nonenet.R;

public class NoneNetRoomPageView extends LinearLayout {

    private TextView btnOption1;
    private TextView btnOption2;
    private TextView btnOption3;
    private int selectedOption = 0; // 当前选中的按钮，0表示没有选中
    private OnFilterOptionChangeListener filterListener;
    private RecyclerView recyclerView;
    private View divider;

    public NoneNetRoomPageView(Context context) {
        this(context, null);
    }

    public NoneNetRoomPageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here. The layout must be inflated into this view before the
     * findViewById calls, because those lookups search this view's children.
     */
    public NoneNetRoomPageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 加载布局
        LayoutInflater.from(context).inflate(R.layout.B, this);

        btnOption1 = findViewById(R.id.x0);
        btnOption2 = findViewById(R.id.y0);
        btnOption3 = findViewById(R.id.z0);
        TextView btnTitle = findViewById(R.id.r0);
        // The title text is set once from a string resource and is not changed afterwards.
        btnTitle.setText(R.string.w0);
        divider = findViewById(R.id.f);
        recyclerView = findViewById(R.id.J);

        // 按钮点击事件
        btnOption1.setOnClickListener(v -> onFirstOptionClick(v));
        btnOption2.setOnClickListener(v -> onSecondOptionClick(v));
        btnOption3.setOnClickListener(v -> onThirdOptionClick(v));
    }


    private void onFirstOptionClick(View v) {
        selectOption(1);
    }

    private void onSecondOptionClick(View v) {
        selectOption(2);
    }

    private void onThirdOptionClick(View v) {
        selectOption(3);
    }

    /**
     * 选择选项，选中效果只影响当前按钮
     */
    private void selectOption(int optionIndex) {
        // 处理取消选中逻辑（同一个按钮第二次点击）
        if (selectedOption == optionIndex) {
            selectedOption = 0;
        } else {
            // Example: with option 2 selected, clicking 2 again gives 0 and the listener receives
            // 0. Clicking 3 instead gives 3, and the reset below removes option 2's highlight.
            selectedOption = optionIndex;
        }

        // 默认状态
        int defaultBg = getResources().getColor(R.color.a);
        int defaultText = getResources().getColor(R.color.k);

        // 选中状态
        int selectedText = getResources().getColor(R.color.b);

        // 重置所有按钮
        btnOption1.setBackgroundColor(defaultBg);
        // Resetting all three buttons, rather than only the previous one, clears the old highlight
        // without needing to remember which it was.
        btnOption3.setBackgroundColor(defaultBg);
        btnOption2.setBackgroundColor(defaultBg);

        btnOption1.setTextColor(defaultText);
        btnOption3.setTextColor(defaultText);
        btnOption2.setTextColor(defaultText);

        // 只高亮当前选中的按钮
        if (selectedOption != 0) {
            if (selectedOption == 1) {
                // The selected look is a drawable background that replaces the plain colour. The
                // next reset's setBackgroundColor replaces it again.
                btnOption1.setBackgroundResource(R.drawable.fitment_nonenet_btn_filter_option_selected);
                btnOption1.setTextColor(selectedText);
            } else if (selectedOption == 2) {
                btnOption2.setBackgroundResource(R.drawable.fitment_nonenet_btn_filter_option_selected);
                btnOption2.setTextColor(selectedText);
            } else if (selectedOption == 3) {
                btnOption3.setBackgroundResource(R.drawable.fitment_nonenet_btn_filter_option_selected);
                btnOption3.setTextColor(selectedText);
            }
        }

        // 通知监听器
        if (filterListener != null) {
            // Fires on every click, including the 0 that follows a deselect. Clicks made before a
            // listener is registered are not replayed.
            filterListener.onFilterOptionChanged(selectedOption);
        }
    }

    public void scrollListToPosition(int targetPosition) {
        // Jumps straight to the position without smooth scrolling.
        recyclerView.scrollToPosition(targetPosition);
    }

    public void setDividerHidden(boolean hidden){
        // GONE, rather than INVISIBLE, so a hidden divider takes up no layout space.
        divider.setVisibility(hidden?GONE:VISIBLE);
    }

    /**
     * Receives 0 when the selection is cleared, otherwise 1 to 3.
     */
    public interface OnFilterOptionChangeListener {
        void onFilterOptionChanged(int optionIndex);
    }

    public void setOnFilterOptionChangeListener(OnFilterOptionChangeListener listener) {
        // Replaces any earlier listener. Passing null stops notifications.
        this.filterListener = listener;
    }
}
