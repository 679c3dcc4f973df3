/*
 * Edits a device point name and a device type, then returns both to the caller. The starting
 * values come from Intent extras. The name is changed through an input dialog that truncates to a
 * length taken from a resource. The type is picked in SwitchTypeSelectActivity, which is started
 * with request code 1 and read back in onActivityResult. Going back only finishes, with RESULT_OK
 * and both values, once a non-blank name and a type are present; otherwise it shows a toast and
 * stays on the screen.
 */
package com.calverex.fitment.hotel.room.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.calverex.fitment.hotel.R;
import com.calverex.fitment.hotel.room.bean.DeviceVirtualConfig;
import com.calverex.smart.uispecs.component.AdaptiveItemView;
import com.calverex.smart.uispecs.component.util.FamilyDialogUtils;
import com.calverex.smart.utils.CommonUtil;
import com.calverex.smart.utils.ToastUtil;
import com.calverex.stencil.base.activity.BaseActivity;

public class RepairDpNameEditActivity extends BaseActivity {
    private AdaptiveItemView nameItem;
    private AdaptiveItemView typeItem;
    /**
     * Null means no type is chosen yet, and onBackPressed then refuses to leave.
     */
    private DeviceVirtualConfig.ConfigBean selectedConfig = null;
    private String dpName = null;

    @Override
    protected String getPageName() {
        return "RepairDpNameEditActivit";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the launch in the type item's click handler. On RESULT_OK, the
        // returned Intent is expected to carry the selection under "__result_key_selection".
        if (resultCode == RESULT_OK && requestCode == 1) {
            DeviceVirtualConfig.ConfigBean config = (DeviceVirtualConfig.ConfigBean) data.getSerializableExtra("__result_key_selection");
            selectedConfig = config;
            typeItem.setSubtitle(selectedConfig.getName());
        }
    }

    @Override
    public void onBackPressed() {
        // A missing name is checked before a missing type, so only one toast shows. For example, a
        // name of "   " with a type chosen gives the name toast, and the screen stays open.
        if (selectedConfig == null || TextUtils.isEmpty(dpName) || TextUtils.isEmpty(dpName.trim())){
            if (TextUtils.isEmpty(dpName) || TextUtils.isEmpty(dpName.trim())){
                ToastUtil.b(this, R.string.V);
            } else if (selectedConfig == null){
                ToastUtil.b(this, R.string.W);
            }
        } else {
            // The result keys are what the caller reads; super.onBackPressed is reached only on
            // this path, so the screen never closes without both values.
            setResult(RESULT_OK, new Intent().putExtra("__ret_key_dp_name", dpName).putExtra("__ret_key_device_type", selectedConfig));
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a);
        CommonUtil.k(this, getResources().getColor(R.color.h), false, false);
        initToolbar();
        hideTitleBarLine();
        ((ViewGroup) mToolBar.getParent()).setBackgroundColor(getResources().getColor(R.color.d));
        setToolBarColor(getResources().getColor(R.color.j));
        setTitle(getString(R.string.U));
        setDisplayLeftFirstIcon(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        }).setImageResource(R.drawable.fitment_toolbar_left);
        // Kept local and read by the type click handler below, where it is forwarded so the picker
        // loads configs for the same task.
        String taskId = getIntent().getStringExtra("__args_task_id");
        dpName = getIntent().getStringExtra("__args_dp_name");
        selectedConfig = (DeviceVirtualConfig.ConfigBean) getIntent().getSerializableExtra("__args_device_type");
        nameItem = (AdaptiveItemView) findViewById(R.id.b);
        // Only a non-null name is shown; the subtitle keeps its layout default otherwise.
        if (dpName != null) {
            nameItem.setSubtitle(dpName);
        }
        typeItem = (AdaptiveItemView) findViewById(R.id.c);
        if (selectedConfig != null) {
            typeItem.setSubtitle(selectedConfig.getName());
        }
        nameItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FamilyDialogUtils.showInputDialog(RepairDpNameEditActivity.this, getString(R.string.R), getString(R.string.S), "", getString(R.string.f), getString(R.string.i0), new FamilyDialogUtils.InputDialogListener() {
                    @Override
                    public boolean onConfirm(String input) {
                        // Truncation keeps the first maxLength characters: if the resource were
                        // 20, a 25-character input would keep its first 20. Blank input is
                        // accepted here and rejected later in onBackPressed.
                        int maxLength = getResources().getInteger(R.integer.a);
                        if (input.length() > maxLength) {
                            input = input.substring(0, maxLength);
                        }
                        nameItem.setSubtitle(input);
                        dpName = input;
                        return true;
                    }
                });
            }
        });
        typeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current type's code so the picker can check that row; with no type
                // chosen, an empty string is sent.
                startActivityForResult(new Intent(RepairDpNameEditActivity.this, SwitchTypeSelectActivity.class)
                        .putExtra("__args_selected_code", selectedConfig != null ? selectedConfig.getCode() : "")
                        .putExtra("__args_task_id", taskId), 1);
            }
        });
    }
}
