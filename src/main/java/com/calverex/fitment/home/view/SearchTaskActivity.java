package com.calverex.fitment.home.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calverex.fitment.home.R;
import com.calverex.fitment.home.adapter.SubTaskDetailListAdapter;
import com.calverex.fitment.home.model.bean.TaskSubRecord;
import com.calverex.fitment.home.utils.KeyBoardUtils;
import com.calverex.fitment.home.utils.TaskDetailPageSkip;
import com.calverex.fitment.home.viewmodel.ProjectListViewModel;
import com.calverex.fitment.home.widget.SearchBottomDisplayView;
import com.calverex.fitment.home.widget.SearchEditText;
import com.calverex.fitment.nonenet.utils.FitmentDialogUtil;
import com.calverex.fitmentsdk.free.api.call.ResultCall;
import com.calverex.fitmentsdk.free.api.core.FreeFitmentManager;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.calverex.smart.uispecs.component.toast.ThingToast;
import com.calverex.smart.uispecs.component.util.FamilyDialogUtils;
import com.calverex.smart.utils.CommonUtil;
import com.calverex.stencil.base.activity.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * SearchTaskActivity is responsible for searching task records by keyword and
 * displaying the results in a list. It also supports filtering results by task status (labels),
 * and navigates to appropriate task detail pages when an item is clicked.
 *
 * This activity implements:
 * - {@link SearchBottomDisplayView.SearchBottomDisplayAdapter.OnDismissDialogInterface}:
 *   Handles the event when the bottom filter dialog is dismissed.
 * - {@link SubTaskDetailListAdapter.OnItemClick}:
 *   Handles click events on task records in the result list.
 *
 */
public class SearchTaskActivity extends BaseActivity implements SearchBottomDisplayView.SearchBottomDisplayAdapter.OnDismissDialogInterface, SubTaskDetailListAdapter.OnItemClick {

    private static final String TAG = "SearchTaskActivity";

    // View model providing data and operations related to project lists.
    private ProjectListViewModel viewModel;

    // Holds the current keyword input by the user for searching.
    private String keyword;

    private NestedScrollView scrollView;
    private RecyclerView recyclerView;
    private SubTaskDetailListAdapter adapter;
    private TextView labelView;
    private SearchBottomDisplayView bottomDisplayView;
    private List<TaskSubRecord> records;

    // Request code used for activity startup that returns result.
    private final int requestCode = 1;

    // List of selectable task status labels displayed in the filter dialog.
    private final List<String> labels = new ArrayList<>();

    // Status code representing the selected task status filter; -1 means no label filter applied.
    private int labelStatus = -1;

    private TextView resultCountView;
    private LinearLayout emptyView;

    private final boolean autoSearch = false;
    private Dialog bottomDialog;
    private ImageButton clearButton;
    private SearchEditText searchInput;

    /**
     * Set only by the keyboard's search action and cleared by the next search. It decides whether
     * an empty keyword shows a toast.
     */
    private boolean searchTriggered = false;

    /**
     * Activity lifecycle callback when the activity is first created.
     * Initializes view model, UI components and sets up listeners.
     * @param savedInstanceState Bundle containing saved instance state if any
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.c);

        viewModel = ViewModelProviders.of(this)
                .get(ProjectListViewModel.class);

        // The layout is neither resized nor panned when the soft keyboard appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        setupToolbar();
        // Views must be found before the recycler view and the listeners use them.
        initView();
        setupRecyclerView();
        setupListeners();
        observeViewModel();
    }

    /**
     * Initializes the toolbar with title and background colors.
     */
    private void setupToolbar() {
        initToolbar();
        CommonUtil.k(this,
                getResources().getColor(com.calverex.fitment.nonenet.R.color.u), false, true);
        ((View) mToolBar.getParent()).setBackgroundColor(getResources().getColor(R.color.j));
        setTitle(R.string.l);
        setToolBarColor(getResources().getColor(R.color.d));
        ImageView imageView = setDisplayLeftFirstIcon(this::onBackClick);
        imageView.setImageResource(0);
        imageView.setImageResource(R.drawable.fitment_home_search_back);
    }

    /**
     * Initializes UI views from the layout.
     */
    private void initView() {
        scrollView = findViewById(R.id.s);
        recyclerView = findViewById(R.id.q);
        resultCountView = findViewById(R.id.H);
        labelView = findViewById(R.id.w);
        searchInput = findViewById(R.id.b);
        clearButton = findViewById(R.id.t);
        emptyView = findViewById(R.id.h);
    }

    /**
     * Sets up the RecyclerView with its adapter and layout manager.
     */
    private void setupRecyclerView() {
        // Starts with an empty list so nothing shows until the first result arrives.
        adapter = new SubTaskDetailListAdapter(this, false, Collections.emptyList());
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Sets listeners for user interactions such as label filter selection,
     * clearing search field, search input text change, and keyboard action.
     */
    private void setupListeners() {
        searchInput.setFocusable(true);
        searchInput.setFocusableInTouchMode(true);
        searchInput.requestFocus();

        labelView.setOnClickListener(this::onLabelClick);
        clearButton.setOnClickListener(this::onClearClick);

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // keyword follows every edit, so clearing the field empties it. Typing alone never
                // starts a search.
                keyword = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });

        searchInput.setOnEditorActionListener(this::onEditorAction);

        // The keyboard is shown after an 800 ms delay. A failure to show it is only logged.
        new Handler().postDelayed(() -> showKeyboard(), 800);
    }

    /**
     * Triggers search action when user presses search key on keyboard.
     * @param v TextView receiving the action
     * @param actionId IME action id
     * @param event KeyEvent if any
     * @return true if handled, false otherwise
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchTriggered = true;
            doSearch();
            return true;
        }
        return false;
    }

    /**
     * Observes LiveData from ViewModel for record changes and network messages.
     */
    private void observeViewModel() {
        viewModel.getSubRecords().observe(this, this::onRecordsChanged);
        viewModel.getNetworkTip().observe(this, this::onErrorMessage);
    }

    /**
     * Handles label filter click to show filter dialog.
     * @param v Clicked view
     */
    private void onLabelClick(View v) {
        showLabelFilter();
    }

    /**
     * Clears the search input field.
     * @param v Clicked view
     */
    private void onClearClick(View v) {
        searchInput.setText("");
    }

    /**
     * Shows keyboard for search input.
     */
    private void showKeyboard() {
        try {
            KeyBoardUtils.showKeyboard(searchInput);
        } catch (Exception e) {
            L.e(TAG, "Failed to show keyboard", e);
        }
    }

    /**
     * Callback when records LiveData changes.
     * Updates UI visibility and adapter data accordingly.
     * @param data List of TaskSubRecord to display
     */
    private void onRecordsChanged(List<TaskSubRecord> data) {
        // Kept so onActivityResult can look up returned tasks in the latest results.
        records = data;
        // An empty result shows the empty view and hides both the result count and the list.
        if (data.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            resultCountView.setVisibility(View.GONE);
            scrollView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            resultCountView.setVisibility(View.VISIBLE);
        }
        // The adapter receives the keyword as it is at delivery time, together with the data.
        adapter.setRecords(data, keyword);
        adapter.notifyDataSetChanged();
    }

    /**
     * Displays error messages received from ViewModel.
     * @param msg Message text to display
     */
    private void onErrorMessage(String msg) {
        // Null or empty messages show no toast.
        if (!TextUtils.isEmpty(msg)) {
            ThingToast.d(this, msg);
        }
    }

    /**
     * Back button click handler: close keyboard and finish activity.
     * @param v Clicked view
     */
    private void onBackClick(View v) {
        // The keyboard is hidden before going back.
        KeyBoardUtils.hideKeyboard(searchInput);
        SearchTaskActivity.this.onBackPressed();
    }

    /**
     * Filter cancel button click handler: dismisses the dialog without searching.
     * @param v Clicked view
     */
    private void onFilterCancel(View v) {
        onItemSelected(null);
    }

    /**
     * Starts SearchTaskActivity from a given context.
     * @param context Calling context
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SearchTaskActivity.class);
        context.startActivity(intent);
    }

    /**
     * Displays the bottom filter dialog for task status labels.
     */
    private void showLabelFilter() {
        // Rebuilt on each open so entries are never duplicated. These strings must stay the same
        // resources that doSearch compares the label text against.
        labels.clear();
        labels.add(getResources().getString(R.string.a));
        labels.add(getResources().getString(R.string.L));
        labels.add(getResources().getString(R.string.I));
        labels.add(getResources().getString(R.string.J));
        labels.add(getResources().getString(R.string.K));
        labels.add(getResources().getString(R.string.H));

        // While the dialog is already showing, the rebuilt labels are pushed into the existing
        // view instead of creating a second dialog.
        if (bottomDisplayView != null && bottomDialog != null && bottomDialog.isShowing()) {
            bottomDisplayView.updateItems(labels);
            return;
        }

        bottomDisplayView = new SearchBottomDisplayView(this, labels, labelView);
        bottomDisplayView.setOnDismissListener(this);
        // The confirm button only dismisses the dialog, because onFilterCancel passes null, which
        // onItemSelected treats as no search.
        bottomDisplayView.setConfirmClickListener(this::onFilterCancel);

        bottomDialog = FitmentDialogUtil.createDialog(this, bottomDisplayView.getRootView());
    }

    /**
     * Handles item selection in the label filter dialog.
     * @param label Selected label name or null for none
     */
    @Override
    public void onItemSelected(String label) {
        if (bottomDialog != null) {
            bottomDialog.dismiss();
        }
        // A null or empty label (filter cancel, destroy) only dismisses the dialog. A chosen label
        // reruns the search with the current keyword, and searchTriggered is cleared so an empty
        // keyword gives no toast.
        if (!TextUtils.isEmpty(label)){
            searchTriggered = false;
            doSearch();
        }
    }

    /**
     * Executes search logic using current keyword and selected label filter.
     */
    private void doSearch() {
        // An empty keyword shows a toast only when the search came from the keyboard's search key.
        // A search started by picking a filter label returns without any message.
        if (TextUtils.isEmpty(keyword)) {
            if (searchTriggered){
                ThingToast.c(SearchTaskActivity.this, getResources().getString(R.string.k), 0, 17, 0, 0, false).show();
            }
            return;
        }

        // Single-character keywords are rejected with a toast and never reach the view model, so a
        // search needs at least two characters.
        if (keyword.length() == 1) {
            ThingToast.c(SearchTaskActivity.this, getResources().getString(R.string.Q), 0, 17, 0, 0, false).show();
            return;
        }

        // The filter is read back from the label view's text rather than from a stored index, so
        // that text must match one of the label strings exactly. The first label (R.string.a) and
        // any other text fall through to -1, meaning no status filter.
        String label = labelView.getText().toString();
        if (label.equals(getResources().getString(R.string.L))) {
            labelStatus = 2;
        } else if (label.equals(getResources().getString(R.string.I))) {
            labelStatus = 3;
        } else if (label.equals(getResources().getString(R.string.J))) {
            labelStatus = 31;
        } else if (label.equals(getResources().getString(R.string.K))) {
            labelStatus = 32;
        } else if (label.equals(getResources().getString(R.string.H))) {
            labelStatus = 10;
        } else {
            labelStatus = -1;
        }

        if (viewModel != null) {
            // Reset before loading so a later filter-driven search with an empty keyword stays
            // silent.
            searchTriggered = false;
            // The status filter is sent as a string, so no filter goes out as "-1".
            viewModel.loadSubRecords(this, String.valueOf(labelStatus), String.valueOf(1), keyword);
        }

        L.i(TAG, "labelKey=" + label);
    }

    /**
     * Lifecycle callback on activity destruction: closes keyboard and dismiss dialog.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        KeyBoardUtils.hideKeyboard(searchInput);
        // Passing null dismisses the filter dialog without starting a search.
        onItemSelected(null);
    }

    /**
     * Handles clicks on task record items in the list.
     * Navigates to appropriate detail pages based on task type and status.
     * @param record Clicked TaskSubRecord
     */
    @Override
    public void onRecordSelected(TaskSubRecord record) {
        // Record types not listed here are ignored on click.
        switch (record.getType()) {
            case "NETWORK":
            case "MAINTAIN":
            case "CONSTRUCTION":
                TaskDetailPageSkip.openHotelRoomTask(SearchTaskActivity.this, record);
                break;
            case "NET_TEMPLATE_WORK":
                // Template tasks with status 2 or 3 first ask whether their template changed. All
                // other statuses go straight to handleTaskClick with templateChanged false.
                if (record.getStatus() == 2 || record.getStatus() == 3) {
                    checkTemplateAndOpen(record);
                } else {
                    handleTaskClick(record, false);
                }
                break;
            case "NET_REPAIR_WORK":
                handleRepairTask(record);
                break;
            case "NET_FREE_WORK":
                navigateNetFreeTask(record);
                break;
        }
    }

    /**
     * Navigates to repair task detail page.
     * @param record TaskSubRecord of repair task
     */
    private void navigateRepairTask(TaskSubRecord record) {
        // Repair tasks with status 6 or 10 show a message instead of opening the detail page.
        if (record.getStatus() == 6 || record.getStatus() == 10) {
            ThingToast.d(this, getString(R.string.O));
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("BUNDLE_KEY_TASK_ID", record.getTaskId());
            bundle.putString("BUNDLE_KEY_ROOM_NAME", record.getRoomName());
            bundle.putLong("BUNDLE_KEY_ROOM_DGID", record.getDgId());
            bundle.putString("BUNDLE_KEY_RECORD_ID", record.getRecordId());
            bundle.putInt("task_status", record.getStatus());
            bundle.putString("BUNDLE_KEY_ROOM_ID", record.getRoomId());

            UrlRouter.execute(UrlRouter.makeBuilder(this, "ROUTER_REPAIR_NEW_TASK_ROOM_DETAIL", bundle, 1));
        }
    }

    @Override
    protected String getPageName() {
        return TAG;
    }

    /**
     * Handles results from detail pages started with request code 1.
     * On success, finishes when no record with status 10 is left besides the returned task;
     * on result code 10010, asks for confirmation of the changed template of the returned task.
     * @param requestCode Request code from launch
     * @param resultCode Result code returned
     * @param data Intent data containing result info
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an Intent is ignored entirely, including RESULT_OK.
        if (data == null) {
            return;
        }
        if (requestCode == this.requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                String taskId = data.getStringExtra("task_id");
                List<TaskSubRecord> needSave = new ArrayList<>();
                if (records != null) {
                    for (int i = 0; i < records.size(); ++i) {
                        TaskSubRecord record = records.get(i);
                        if (record.getStatus() == 10) {
                            needSave.add(record);
                        }
                    }

                    // Finishes the search page when the last result holds no record with status
                    // 10, or when the only such record is the task the detail page just returned.
                    // Otherwise the page stays open. If no results have arrived yet, nothing
                    // happens.
                    if (needSave.isEmpty() || (needSave.size() == 1 && TextUtils.equals(needSave.get(0).getTaskId(), taskId))) {
                        finish();
                    }
                }
            } else if (resultCode == 10010) {
                String taskId = data.getStringExtra("task_id");
                TaskSubRecord record = null;
                if (records != null) {
                    // If several records share the returned task id, the last one in the list is
                    // used.
                    for (int i = 0; i < records.size(); ++i) {
                        if (TextUtils.equals(records.get(i).getTaskId(), taskId)) {
                            record = records.get(i);
                        }
                    }
                }

                if (record != null) {
                    showConfirmDialog(record, true);
                }
            }
        }
    }

    /**
     * Navigates to free network task detail page.
     * Handles special cases such as the report commit type.
     * @param record TaskSubRecord of free network task
     */
    private void navigateNetFreeTask(TaskSubRecord record) {
        // For status 31, 32 or 6, a "report" commit only shows a message. Other commit types open
        // device transfer, but only when a task id is present.
        if (record.getStatus() == 31 || record.getStatus() == 32 || record.getStatus() == 6) {
            if (TextUtils.equals(record.getCommitType(), "report")) {
                ThingToast.d(this, getString(R.string.d));
            } else {
                if (!TextUtils.isEmpty(record.getTaskId())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("task_id", record.getTaskId());
                    bundle.putInt("task_status", record.getStatus());
                    bundle.putString("app_name", "");
                    bundle.putString("task_name", record.getRoomName());
                    UrlRouter.execute(UrlRouter.makeBuilder(this, "ROUTER_NETWORK_DEVICE_TRANSFER", bundle));
                }
            }
        } else {
            // Any other status opens the room detail with request code 1, so its result comes back
            // through onActivityResult. An empty task id opens nothing.
            if (!TextUtils.isEmpty(record.getTaskId())) {
                Bundle bundle = new Bundle();
                bundle.putString("BUNDLE_RECORD_ID", record.getRecordId());
                bundle.putString("BUNDLE_TASK_ID", record.getTaskId());
                bundle.putString("BUNDLE_ROOM_NAME", record.getRoomName());
                bundle.putString("BUNDLE_ROOM_ID", record.getRoomId());
                UrlRouter.execute(UrlRouter.makeBuilder(this, "ROUTER_NETWORK_FREE_PAGE_ROOM_TASK_DETAIL", bundle, 1));
            }
        }
    }

    /**
     * Navigates to minimal construction task detail page.
     * @param record TaskSubRecord of construction task
     * @param templateChanged Indicates if template was changed
     */
    private void navigateMinimalConstructTask(TaskSubRecord record, boolean templateChanged) {
        if (!TextUtils.isEmpty(record.getTaskId())) {
            Bundle bundle = new Bundle();
            bundle.putString("BUNDLE_RECORD_ID", record.getRecordId());
            bundle.putString("BUNDLE_TASK_ID", record.getTaskId());
            bundle.putString("BUNDLE_ROOM_NAME", record.getRecordName());
            bundle.putString("BUNDLE_ROOM_ID", record.getRoomId());
            bundle.putLong("BUNDLE_GROUP_ID", record.getGroupId());
            bundle.putInt("BUNDLE_TASK_STATUS", record.getStatus());
            bundle.putLong("BUNDLE_DG_ID", record.getDgId());
            bundle.putBoolean("BUNDLE_TEMPLATE_CHANGED", templateChanged);
            // The request code travels in the bundle for the minimal construction page.
            bundle.putInt("BUNDLE_REQUEST_CODE", requestCode);
            UrlRouter.execute(UrlRouter.makeBuilder(this, "ROUTER_MINIMAL_CONSTRUCT_TASK", bundle));
        }
    }

    /**
     * Navigates to free limit task detail page.
     * @param record TaskSubRecord of free limit task
     * @param templateChanged Indicates if template was changed
     */
    private void navigateFreeLimitTask(TaskSubRecord record, boolean templateChanged) {
        if (!TextUtils.isEmpty(record.getTaskId())) {
            Bundle bundle = new Bundle();
            bundle.putString("BUNDLE_KEY_TASK_ID", record.getTaskId());
            bundle.putString("BUNDLE_KEY_ROOM_NAME", record.getRoomName());
            bundle.putLong("BUNDLE_KEY_ROOM_DGID", record.getDgId());
            bundle.putString("BUNDLE_KEY_RECORD_ID", record.getRecordId());
            bundle.putInt("task_status", record.getStatus());
            bundle.putString("BUNDLE_KEY_ROOM_ID", record.getRoomId());
            bundle.putString("BUNDLE_KEY_TEMPLATE_TYPE", record.getTemplateType());
            bundle.putBoolean("BUNDLE_KEY_TEMPLATE_CHANGED", templateChanged);
            UrlRouter.execute(UrlRouter.makeBuilder(this, "ROUTER_FREE_LIMIT_PAGE_TASK_", bundle, 1));
        }
    }

    /**
     * Handles repair task clicks considering authorization status.
     * @param record TaskSubRecord of repair task
     */
    private void handleRepairTask(TaskSubRecord record) {
        // Auth status 2 blocks navigation without a message. Status 1 and every other value open
        // the repair detail.
        switch (record.getAuthStatus()) {
            case 2:
                break;
            case 1:
                navigateRepairTask(record);
                break;
            default:
                navigateRepairTask(record);
                break;
        }
    }

    /**
     * Handles a click on a network template task.
     * Depending on task status, commit type ("delivery") and sub type, it navigates
     * to the device transfer, minimal construction or free limit page, or shows a message.
     *
     * @param record          The TaskSubRecord representing the task clicked.
     * @param templateChanged Boolean indicating if the template associated with the task has changed.
     */
    private void handleTaskClick(TaskSubRecord record, boolean templateChanged) {
        // For status 6, 31 and 32, only "delivery" commits can navigate, and only status 6 with a
        // task id opens device transfer. Delivery tasks with 31 or 32 do nothing, and other commit
        // types show a message.
        if (record.getStatus() == 6 || record.getStatus() == 31 || record.getStatus() == 32) {
            if (TextUtils.equals(record.getCommitType(), "delivery")) {
                if (record.getStatus() == 6 && !TextUtils.isEmpty(record.getTaskId())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("task_id", record.getTaskId());
                    bundle.putInt("task_status", record.getStatus());
                    bundle.putString("app_name", "");
                    bundle.putString("task_name", record.getRoomName());
                    UrlRouter.execute(UrlRouter.makeBuilder(this, "ROUTER_NETWORK_DEVICE_TRANSFER", bundle));
                }
            } else {
                ThingToast.d(this, getString(R.string.d));
            }
        } else if (record.getStatus() == 4) {
            ThingToast.d(this, getString(R.string.O));
        } else {
            // The SP_SIMPLE_CONS sub type opens the minimal construction page. Every other sub
            // type, including null, opens the free limit page.
            if (record.getSubType() != null && (Objects.equals(record.getSubType(), "SP_SIMPLE_CONS"))) {
                navigateMinimalConstructTask(record, templateChanged);
            } else {
                navigateFreeLimitTask(record, templateChanged);
            }
        }
    }

    /**
     * Checks whether the template associated with the task has changed.
     * If the template changed, shows a confirmation dialog before
     * opening the appropriate task detail page.
     *
     * @param record TaskSubRecord representing the network template task.
     */
    private void checkTemplateAndOpen(TaskSubRecord record) {
        FreeFitmentManager.INSTANCE.finishTask(record.getTaskId(), new ResultCall<Boolean>() {
            @Override
            public void onSuccess(Boolean templateChange) {
                if (templateChange) {
                    showConfirmDialog(record, true);
                } else {
                    handleTaskClick(record, false);
                }
            }

            @Override
            public void onError(@NonNull String errorMessage, @NonNull String errorCode) {
                // Show the confirmation dialog on error as well.
                showConfirmDialog(record, false);
            }
        });
    }

    /**
     * Shows a confirmation dialog informing the user about template changes.
     * If confirmed, it triggers navigation to the task details page.
     *
     * @param record          The TaskSubRecord for which the dialog is shown.
     * @param templateChanged Boolean indicating whether the template has changed.
     */
    private void showConfirmDialog(TaskSubRecord record, boolean templateChanged) {
        // The NETWORK_PID template type selects a different message. A null template type uses the
        // default one.
        String content = record.getTemplateType() != null && record.getTemplateType().equals("NETWORK_PID")
                ? getString(R.string.E)
                : getString(R.string.e);
        FamilyDialogUtils.showBooleanConfirmAndCancelDialog(
                this,
                getString(R.string.S),
                content,
                getString(R.string.R),
                "",
                new BooleanConfirmAndCancelListener() {
                    @Override
                    public boolean onCancel(Object object) {
                        // Cancel only closes the dialog and leaves the task unopened.
                        return true;
                    }

                    @Override
                    public boolean onConfirm(Object object) {
                        // Confirm opens the task with the templateChanged value the dialog was
                        // created with. After a failed template check that value is false.
                        handleTaskClick(record, templateChanged);
                        return true;
                    }
                }
        ).show();
    }

}
