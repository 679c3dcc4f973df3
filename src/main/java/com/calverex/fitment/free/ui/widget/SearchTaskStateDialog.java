/*
 * Shows a right-aligned, full-height filter dialog whose chips are the distinct statuses found in
 * a list of task records. setTaskRecords stores the records and builds one chip per status.
 * refreshView pushes the title and chips to the adapter. Reset clears the adapter's selection.
 * Confirm dismisses the dialog and returns the records whose status chip is selected, or the whole
 * list when nothing is selected. Status names depend on useSecondaryNames both when chips are
 * built and when records are filtered.
 */
package com.calverex.fitment.free.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.calverex.fitment.free.R;
import com.calverex.fitment.free.ui.adapter.SearchStateAdapter;
import com.calverex.fitment.free.ui.data.SearchTaskState;
import com.calverex.fitmentsdk.free.api.bean.TaskRecord;
import com.calverex.fitmentsdk.free.api.utli.TaskStateName;
import com.calverex.smart.uispecs.component.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SearchTaskStateDialog extends Dialog implements View.OnClickListener {


    private RecyclerView stateList;
    private TextView resetButton;
    private TextView confirmButton;
    private SearchStateAdapter adapter;
    private FlexboxLayoutManager layoutManager;
    private List<TaskRecord> taskRecords = new ArrayList<>();
    private List<SearchTaskState> stateItems = new ArrayList<>();
    private Context context;

    private OnConfirmListener confirmListener;
    private TextView titleText;
    private boolean useSecondaryNames;

    public SearchTaskStateDialog(@NonNull Context context) {
        this(context, R.style.a);
    }

    public SearchTaskStateDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        // The layout manager is created before initView, which configures it and attaches it to
        // the list.
        layoutManager = new FlexboxLayoutManager(context);
        initView(context);
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.J, null);
        titleText = view.findViewById(R.id.c2);
        stateList = view.findViewById(R.id.w0);
        resetButton = view.findViewById(R.id.S1);
        confirmButton = view.findViewById(R.id.X0);
        // 横向排列，自动换行
        layoutManager.setFlexDirection(0);
        layoutManager.setFlexWrap(1);
        stateList.setLayoutManager(layoutManager);

        adapter = new SearchStateAdapter(context);
        stateList.setAdapter(adapter);

        resetButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);


        setContentView(view);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The window is sized after setContentView: its width is 0.74 of the value Utils.e returns
        // for the view's context, and its height fills the parent.
        params.width = (int) (0.74 * Utils.e(view.getContext()));
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        // Gravity.RIGHT pins the panel to the right side of the window area.
        window.setGravity(Gravity.RIGHT);
        window.setWindowAnimations(R.style.b);  //添加动画
        setCanceledOnTouchOutside(true);
        setCancelable(true);

    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.confirmListener = listener;
    }

    public void setUseSecondaryNames(boolean flag) {
        this.useSecondaryNames = flag;
    }

    public void setTaskRecords(List<TaskRecord> records) {
        // A null records argument changes nothing. Otherwise the earlier records and chips are
        // replaced, and an empty list leaves both empty.
        if (null != taskRecords && null != records) {
            taskRecords.clear();
            taskRecords.addAll(records);
            stateItems.clear();
            if (records.isEmpty()) {
                return;
            }
            stateItems.clear();

            // Keying by status keeps one chip per distinct status, so records with statuses 1, 2
            // and 1 produce two chips. Chip order follows HashMap iteration rather than record
            // order, and every chip starts unselected.
            Map<Integer, String> statusMap = new HashMap<>();
            for (TaskRecord record : records) {
                int status = record.getStatus();
                // The flag's current value chooses getRepairStatusName or getTaskStateName, so
                // setUseSecondaryNames must be called before this method to affect the chip names.
                String name = useSecondaryNames ?
                        TaskStateName.INSTANCE.getRepairStatusName(status)
                        : TaskStateName.INSTANCE.getTaskStateName(status);
                statusMap.put(status, name);
            }
            Set<Map.Entry<Integer, String>> entry = statusMap.entrySet();
            for (Map.Entry<Integer, String> entry1 : entry) {
                stateItems.add(new SearchTaskState(entry1.getValue(), entry1.getKey(), false));
            }
        }
    }


    /**
     * Neither the title nor the chips reach the screen until this runs; the title also follows
     * useSecondaryNames.
     */
    public void refreshView() {
        titleText.setText(context.getString(useSecondaryNames ?
                R.string.h2 : R.string.g2));
        adapter.setStates(stateItems);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.S1) {
            // Reset clears the selection but keeps the dialog open.
            adapter.clearSelection();
        } else if (view.getId() == R.id.X0) {
            // The dialog closes before the listener is notified; with no listener set, it only
            // closes.
            dismiss();
            if (null != confirmListener) {
                List<SearchTaskState> selectedList = adapter.getSelectedStates();
                confirmListener.onConfirm(filterRecords(selectedList));
            }
        }
    }

    private List<TaskRecord> filterRecords(List<SearchTaskState> selectedList) {
        // With no records or no selection, the dialog's own taskRecords list is returned rather
        // than a copy, so a listener that changes it changes the dialog's list too.
        if (this.taskRecords.isEmpty() ||
                (null == selectedList || selectedList.isEmpty())) {
            return this.taskRecords;
        }

        List<TaskRecord> filterList = new ArrayList<>();

        for (TaskRecord record : taskRecords) {
            String name = this.useSecondaryNames ?
                    TaskStateName.INSTANCE.getRepairStatusName(record.getStatus())
                    : TaskStateName.INSTANCE.getTaskStateName(record.getStatus());
            // A SearchTaskState is rebuilt for each record with the current naming flag and
            // matched through List.contains, which uses SearchTaskState.equals. Matching records
            // keep their original order.
            SearchTaskState state = new SearchTaskState(name, record.getStatus(), false);
            if (selectedList.contains(state)) {
                filterList.add(record);
            }
        }
        return filterList;
    }

    public interface OnConfirmListener {
        void onConfirm(List<TaskRecord> recordList);
    }
}
