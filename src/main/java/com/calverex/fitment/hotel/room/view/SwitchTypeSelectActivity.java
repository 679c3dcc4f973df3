/*
 * Shows the device types configured for a task and lets the user pick one, returning it as the
 * activity result. The task id and the currently selected code come from the Intent.
 * SwitchTypeViewModel loads the configs and publishes them through LiveData. Each successful
 * result builds a new Adapter that checks the row whose code matches. Tapping a different row
 * moves the check, sets RESULT_OK with the chosen config under "__result_key_selection", and
 * closes the screen.
 */
package com.calverex.fitment.hotel.room.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.calverex.fitment.hotel.R;
import com.calverex.fitment.hotel.room.bean.DeviceVirtualConfig;
import com.calverex.fitment.hotel.room.vm.SwitchTypeViewModel;
import com.calverex.smart.utils.CommonUtil;
import com.calverex.smart.utils.ToastUtil;
import com.calverex.stencil.base.activity.BaseActivity;

import java.util.List;

public class SwitchTypeSelectActivity extends BaseActivity {
    @Override
    protected String getPageName() {
        return "SwitchTypeSelectActivit";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.b);
        CommonUtil.k(this, getResources().getColor(R.color.h), false, false);
        initToolbar();
        hideTitleBarLine();
        ((ViewGroup) mToolBar.getParent()).setBackgroundColor(getResources().getColor(R.color.d));
        setToolBarColor(getResources().getColor(R.color.j));
        setTitle(getString(R.string.T));
        setDisplayLeftFirstIcon(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        }).setImageResource(R.drawable.fitment_toolbar_left);
        String taskId = getIntent().getStringExtra("__args_task_id");
        String code = getIntent().getStringExtra("__args_selected_code");
        // Scoped to this activity through ViewModelProviders, so the same view model instance is
        // returned for this activity.
        SwitchTypeViewModel viewModel = ViewModelProviders.of(this).get(SwitchTypeViewModel.class);
        RecyclerView rv = (RecyclerView) findViewById(R.id.x);
        // Each emission replaces the list with a new adapter built from the emitted configs. A
        // failed load shows its message in a toast and leaves the list unchanged.
        viewModel.getResultLiveData().observe(this, new Observer<SwitchTypeViewModel.Resources<DeviceVirtualConfig>>() {
            @Override
            public void onChanged(@Nullable SwitchTypeViewModel.Resources<DeviceVirtualConfig> resources) {
                if (resources.isSuccess()) {
                    // Every new adapter starts from the code passed in the Intent, not from any
                    // selection made earlier.
                    Adapter adapter = new Adapter(SwitchTypeSelectActivity.this, resources.getData().getConfig(), code);
                    adapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(DeviceVirtualConfig.ConfigBean config) {
                            // The result is set before onBackPressed, so the caller receives
                            // RESULT_OK together with the chosen config.
                            setResult(RESULT_OK, new Intent().putExtra("__result_key_selection", config));
                            onBackPressed();
                        }
                    });
                    rv.setAdapter(adapter);
                } else {
                    ToastUtil.c(SwitchTypeSelectActivity.this, resources.getMessage());
                }
            }
        });
        viewModel.loadVirtualConfig(taskId);
    }

    /**
     * Caches the check icon and name views of one row, so binding does not look them up again.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView checkedIcon;
        private final TextView nameText;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            checkedIcon = (ImageView) itemView.findViewById(R.id.e);
            nameText = (TextView) itemView.findViewById(R.id.Z);
        }
    }

    /**
     * Binds configs to rows. selectedCode is the single source for which row shows the check icon,
     * and it is updated on tap.
     */
    private static class Adapter extends RecyclerView.Adapter<ViewHolder> {
        private Context context;
        private List<DeviceVirtualConfig.ConfigBean> configs;
        private String selectedCode;
        private OnItemClickListener listener;

        Adapter(Context context, List<DeviceVirtualConfig.ConfigBean> configs, String code) {
            this.context = context;
            this.configs = configs;
            this.selectedCode = code;
        }

        @Override
        public int getItemCount() {
            return configs.size();
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            DeviceVirtualConfig.ConfigBean config = configs.get(position);
            holder.nameText.setText(config.getName());
            // INVISIBLE rather than GONE keeps the icon's space, so names stay aligned whether or
            // not a row is checked.
            if (TextUtils.equals(selectedCode, config.getCode())) {
                holder.checkedIcon.setVisibility(View.VISIBLE);
            } else {
                holder.checkedIcon.setVisibility(View.INVISIBLE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DeviceVirtualConfig.ConfigBean config = configs.get(position);
                    // Tapping the row that is already checked does nothing, and no result is
                    // reported.
                    if (TextUtils.equals(config.getCode(), selectedCode)) {
                        return;
                    }
                    // Finds the row holding the old check; if several rows match, the last one
                    // wins. If none match, row 0 is refreshed, which only rebinds it. Example:
                    // codes [a,b,c] with b checked and c tapped give oldSelectPos 1, so rows 1 and
                    // 2 are redrawn.
                    int oldSelectPos = 0;
                    for (int index = 0, size = configs.size(); index < size; index++) {
                        DeviceVirtualConfig.ConfigBean c = configs.get(index);
                        if (TextUtils.equals(c.getCode(), selectedCode)) {
                            oldSelectPos = index;
                        }
                    }
                    // The code is updated before the notify calls, so both rebinding rows compare
                    // against the new selection.
                    selectedCode = config.getCode();
                    notifyItemChanged(oldSelectPos);
                    notifyItemChanged(position);
                    // Without a listener, the check still moves but nothing is returned.
                    if (listener != null) {
                        listener.onItemClick(config);
                    }
                }
            });
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row view itself.
            View v = LayoutInflater.from(context).inflate(R.layout.m, parent, false);
            return new ViewHolder(v);
        }

        void setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
        }
    }

    /**
     * Reports the tapped config from the adapter to the activity, which turns it into the activity
     * result.
     */
    private interface OnItemClickListener {
        void onItemClick(DeviceVirtualConfig.ConfigBean config);
    }
}
