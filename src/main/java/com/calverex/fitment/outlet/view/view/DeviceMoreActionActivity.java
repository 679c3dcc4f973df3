/*
 * Lets the user pick devices from a list and then either delete them in one batch or move them to
 * another outlet. The intent extra "is_delete_device" chooses the mode. The device list comes from
 * DeviceMoreViewModel's live data into the adapter, and the action button is enabled only while at
 * least one device is chosen. Deleting goes through a confirmation dialog, then startDeleting,
 * then one removeDevice call per id; each later list emission counts as a success and each
 * non-empty error as a failure, which drives the progress toast. Moving routes to
 * "router_outlet_list" with the chosen ids joined by commas. A "MOVE_TYPE" bus event then drops
 * the moved ids from the "sub_device" list.
 */
package com.calverex.fitment.outlet.view.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calverex.android.eventbus.ThingLiveBus;
import com.calverex.fitment.outlet.R;
import com.calverex.fitment.outlet.view.adapter.DeviceDeleteAdapter;
import com.calverex.fitment.outlet.view.bean.DeviceDetailBean;
import com.calverex.fitment.outlet.view.manager.SpacesItemDecoration;
import com.calverex.fitment.outlet.view.viewmodel.DeviceMoreViewModel;
import com.calverex.smart.android.common.utils.SafeHandler;
import com.calverex.smart.api.router.UrlBuilder;
import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.widget.ThingTextView;
import com.calverex.smart.widget.common.dialog.ThingCommonDialog;
import com.calverex.smart.widget.common.dialog.api.IThingCommonDialog;
import com.calverex.smart.widget.common.toast.ThingCommonToastManager;
import com.calverex.smart.widget.common.toast.api.ThingCommonToastStyleEnum;
import com.calverex.smart.widget.common.toolbar.ThingCommonToolbar;
import com.calverex.smart.widget.common.toolbar.bean.ToolbarActionType;
import com.calverex.smart.widget.common.toolbar.bean.ToolbarBean;
import com.calverex.smart.widget.loading.ThingLoadingToastController;
import com.calverex.stencil.base.activity.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 设备批量操作页面
 *
 */
public class DeviceMoreActionActivity extends BaseActivity {
    private ThingCommonToolbar toolbar;
    private ThingTextView selectAllView;
    private DeviceDeleteAdapter adapter;
    private RecyclerView recyclerView;
    private ThingTextView actionButton;
    private ThingTextView tipView;
    /**
     * Read in initData and unboxed in initView, so initData must run first or unboxing a null
     * Boolean would throw.
     */
    private Boolean isDeleteMode;
    /**
     * The choice the next select-all tap applies. It starts true so the first tap chooses every
     * item, and item checks reset it to the opposite of the adapter's all-chosen state.
     */
    private Boolean allSelected = true;
    private Context context;
    private DeviceMoreViewModel viewModel;
    /**
     * Delete progress counters, reset by startDeleting and compared in updateProgressToast.
     */
    private int totalCount;
    private int successCount;
    private int failureCount;
    /**
     * Stays true until startDeleting runs. While it is true, list emissions (the first load or
     * move filtering) are not counted as deletions.
     */
    private Boolean countPending = true;
    private SafeHandler handler;

    @Override
    protected String getPageName() {
        return "DeviceMoreActionActivity";
    }

    /**
     * 初始化数据
     */
    private void initData() {
        ViewModelProvider.AndroidViewModelFactory factory = new ViewModelProvider.AndroidViewModelFactory(getApplication());
        viewModel = new ViewModelProvider(this, factory).get(DeviceMoreViewModel.class);
        // getBoolean returns false when the key is absent, so a missing flag means move mode.
        isDeleteMode = getIntent().getExtras().getBoolean("is_delete_device");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        handler = new SafeHandler();
        context = this;
        // Order matters: initView reads isDeleteMode and viewModel set here, and bindViewModel
        // uses the adapter and views built in initView.
        initData();
        initView();
        bindViewModel();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        //toolbar
        toolbar = findViewById(R.id.F);
        // Both the icon action and the text action only close the page.
        toolbar.d(
                new ToolbarBean(ToolbarActionType.Icon, R.drawable.fitment_outlet_cancle, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })).e(new ToolbarBean(ToolbarActionType.Text, getResources().getString(R.string.c), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        })).j();

        selectAllView = findViewById(R.id.Y);

        //adapter
        adapter = new DeviceDeleteAdapter();
        recyclerView = findViewById(R.id.x);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new SpacesItemDecoration(((int) getResources().getDimension(R.dimen.a)), 0, false));
        recyclerView.setAdapter(adapter);

        //action button
        actionButton = findViewById(R.id.c);
        tipView = findViewById(R.id.b0);

        // The title, the tip and the button label each pick a delete or a move string from the
        // same flag.
        toolbar.m(isDeleteMode ? getResources().getString(R.string.f) : getResources().getString(R.string.P));
        tipView.setText(isDeleteMode ? getResources().getString(R.string.F) : getResources().getString(R.string.E));
        actionButton.setText(isDeleteMode ? getResources().getString(R.string.o) : getResources().getString(R.string.C));

        adapter.setCheckListener(new DeviceDeleteAdapter.onItemCheckListener() {
            @Override
            public void onItemChecked(boolean isChecked, int position) {

                adapter.setItemChoose(position, isChecked);
                updateActionButton(adapter.getSelectedItems());
                // Example: once every item is chosen, isAllChoose is true, so allSelected becomes
                // false and the next select-all tap clears all choices.
                allSelected = !adapter.isAllChoose();
                selectAllView.setText(adapter.isAllChoose() ? getResources().getString(R.string.j) : getResources().getString(R.string.i));
            }
        });

        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ids are collected in list order from the view model's current list, using each
                // bean's choose flag.
                List<DeviceDetailBean> deviceList = viewModel.getDeviceListLiveData().getValue();
                List<String> deviceIds = new ArrayList<>();
                for (DeviceDetailBean bean : deviceList) {
                    if (bean.isChoose()) {
                        deviceIds.add(bean.getDeviceId());
                    }
                }

                if (isDeleteMode) {
                    showDeleteConfirmDialog(deviceIds);
                } else {

                    // Move mode forwards company_id and shop_id from this page's own extras, plus
                    // a flag marking the target as a move.
                    Bundle bundle = new Bundle();
                    bundle.putString("company_id", getIntent().getExtras().getString("company_id"));
                    bundle.putString("shop_id", getIntent().getExtras().getString("shop_id"));
                    bundle.putBoolean("is_move_device", true);
                    bundle.putString("choose_devices", joinDeviceIds(deviceIds));
                    UrlBuilder urlBuilder = new UrlBuilder(context, "router_outlet_list");
                    urlBuilder.putExtras(bundle);
                    UrlRouter.execute(urlBuilder);
                }

            }
        });

        selectAllView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Applies the stored choice, labels the view to match, then flips it so the next
                // tap does the reverse.
                adapter.setAllChoose(allSelected);
                selectAllView.setText(allSelected ? getResources().getString(R.string.j) : getResources().getString(R.string.i));
                allSelected = !allSelected;
                updateActionButton(adapter.getSelectedItems());
            }
        });
    }

    /**
     * Returns "" for null or empty input. Every id but the last is followed by a comma, so
     * ["a","b","c"] becomes "a,b,c" with no trailing separator.
     */
    public static String joinDeviceIds(List<String> deviceIds) {
        if (deviceIds == null) {
            return "";
        }

        StringBuilder result = new StringBuilder();
        for (int i = 0; i < deviceIds.size(); i++) {
            if (i != deviceIds.size() - 1) {
                result.append(deviceIds.get(i));
                result.append(",");
            } else {
                result.append(deviceIds.get(i));
            }
        }
        return result.toString();
    }

    private void bindViewModel() {
        // Each event value is turned into text with String.valueOf and split on commas. Every
        // device in the intent's "sub_device" list whose id matches one of the parts is removed,
        // and the remaining list is pushed into the view model.
        ThingLiveBus.with("MOVE_TYPE").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                String deviceString = String.valueOf(o); // 以逗号分割
                String[] devices = deviceString.split(",");
                List<String> listRemove = new ArrayList<>();
                listRemove = Arrays.asList(devices);
                List<DeviceDetailBean> dataList = getIntent().getExtras().getParcelableArrayList("sub_device");
                for (int i = 0; i < dataList.size(); i++) {
                    for (String id : listRemove) {
                        if (TextUtils.equals(dataList.get(i).getDeviceId(), id)) {
                            // After a removal, i-- makes the loop look again at the same index.
                            // Example: removing index 1 of [A,B,C] shifts C into index 1, which is
                            // then checked.
                            dataList.remove(i);
                            // re-check the element that moved into this index
                            i--;
                            break;
                        }
                    }
                }
                // This triggers the list observer below, so the adapter and the action button
                // refresh.
                viewModel.getDeviceListLiveData().setValue(dataList);
            }
        });
        // Refreshes the adapter (only for a non-null list) and the button state. After
        // startDeleting, each emission is counted as one successful removal.
        viewModel.getDeviceListLiveData().observe(this, new Observer<List<DeviceDetailBean>>() {
            @Override
            public void onChanged(List<DeviceDetailBean> deviceBeans) {
                if (deviceBeans != null) {
                    adapter.setDataList(deviceBeans);
                }
                updateActionButton(deviceBeans);
                if (!countPending) {
                    successCount++;
                    updateProgressToast();
                }
            }
        });
        viewModel.getErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String error) {
                // Null or empty error strings are ignored and do not count as failures.
                if (!TextUtils.isEmpty(error)) {
                    failureCount++;
                    updateProgressToast();
                }
            }
        });

        // The observers are registered before loading so the first result reaches the adapter.
        viewModel.loadSubDevices(getIntent().getExtras());
    }

    /**
     * 更新删除状态
     */
    private void updateProgressToast() {
        ThingLoadingToastController controller = (ThingLoadingToastController)
                ThingLoadingToastController.e();
        // All removals succeeded, for example total 3 and success 3: the loading toast is
        // dismissed, a success toast is shown and every choice is cleared.
        if (totalCount == successCount) {
            controller.dismiss();
            ThingCommonToastManager.b(context)
                    .a(ThingCommonToastStyleEnum.SUCCESS)
                    .a(getResources().getString(R.string.n))
                    .show();
            adapter.setAllChoose(false);
        } else if (failureCount > 0 && totalCount == successCount + failureCount) {
            controller.dismiss();
            ThingCommonToastManager.b(context)
                    .a(ThingCommonToastStyleEnum.ERROR)
                    .a(getResources().getString(R.string.g))
                    .show();
        } else {
            // Otherwise shows progress text followed by "success/total", for example "… 1/3".
            controller.c(context.getString(R.string.h) + " " + successCount + "/" + totalCount)
                    .show(context);
        }
    }


    /**
     * A null list leaves the button unchanged. Otherwise the button is enabled only when at least
     * one bean is chosen.
     */
    private void updateActionButton(List<DeviceDetailBean> beans) {
        List<DeviceDetailBean> chooseList = new ArrayList<>();
        if (beans == null) {
            return;
        }
        for (DeviceDetailBean bean : beans) {
            if (bean.isChoose()) {
                chooseList.add(bean);
            }
        }
        actionButton.setEnabled(chooseList.size() != 0);
    }


    @SuppressLint("StringFormatInvalid")
    private void showDeleteConfirmDialog(final List<String> deviceIds) {

        SpannableString cancelString = new SpannableString(getResources().getString(R.string.a));
        SpannableString confirmString = new SpannableString(getResources().getString(R.string.b));
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.a));
        // The same color span object is set on both button labels.
        cancelString.setSpan(foregroundColorSpan, 0, cancelString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        confirmString.setSpan(foregroundColorSpan, 0, confirmString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        new ThingCommonDialog.Builder(context)
                .Q(getResources().getString(R.string.U))
                .B(false)
                .N(cancelString, new IThingCommonDialog.OnClickListener() {
                    @Override
                    public void a(@NotNull IThingCommonDialog dialog, int which) {
                        dialog.dismiss();
                        startDeleting(deviceIds);
                    }
                })
                .I(confirmString, new IThingCommonDialog.OnClickListener() {
                    @Override
                    public void a(@NotNull IThingCommonDialog dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .R();
    }

    /**
     * 删除设备
     */
    public void startDeleting(List<String> deviceIds) {
        // Nothing happens for null or empty input: no toast is shown and the counters are not
        // touched.
        if (deviceIds == null || deviceIds.size() == 0) {
            return;
        }
        // Counters are reset before any removal starts, so counts from an earlier run are not
        // mixed in. The first toast then shows 0/total.
        totalCount = deviceIds.size();
        successCount = 0;
        failureCount = 0;
        countPending = false;
        updateProgressToast();
        // Results come back through the list and error observers rather than through return
        // values.
        for (String id : deviceIds) {
            viewModel.removeDevice(id);
        }
    }
}
