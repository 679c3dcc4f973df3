/*
 * Screen for handing a device task over to another account, with its layout chosen by an integer
 * task status. Statuses 32 and 10 lock the account field and show a status banner; any other value
 * leaves the form editable. Launch goes through start, whose extras parseArguments reads back.
 * initData then draws the initial state and asks the presenter for data, and the presenter answers
 * through the DeviceTransferView callbacks, which redraw the page. The taskStatus field is the
 * shared state: clicks, the text watcher and the country picker all read it, and onBackPressed
 * hands its final value to the static resultListener.
 */
package com.calverex.smart.fitment.network.deliver.transfer.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.calverex.fitmentsdk.free.api.bean.TransferInfo;
import com.calverex.fitmentsdk.free.api.utli.DateUtil;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.common.utils.ValidatorUtil;
import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.fitment.network.deliver.R;
import com.calverex.smart.fitment.network.deliver.databinding.ActivityDeviceTransferBinding;
import com.calverex.smart.fitment.network.deliver.manager.NetWorkDeliverManager;
import com.calverex.smart.fitment.network.deliver.transfer.presenter.DeviceTransferPresenter;
import com.calverex.smart.fitment.network.deliver.util.CheckUtils;
import com.calverex.smart.fitment.network.deliver.util.KeyBoardUtils;
import com.calverex.smart.fitment.network.deliver.view.DeviceTransferView;
import com.calverex.smart.fitment.ui.base.activity.HBaseActivity;
import com.calverex.smart.modular.annotation.ThingRequireRoute;
import com.calverex.smart.uispecs.component.ProgressUtils;
import com.calverex.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.calverex.smart.uispecs.component.util.FamilyDialogUtils;
import com.calverex.smart.utils.CommonUtil;
import com.calverex.smart.utils.ToastUtil;

/**
 * 设备转让页面：按任务状态展示可转让、转让中、已完成三种页面
 */
@ThingRequireRoute
public class DeviceTransferActivity extends HBaseActivity<DeviceTransferPresenter, ActivityDeviceTransferBinding> implements DeviceTransferView, View.OnClickListener {
    /**
     * An empty or null taskId blocks the detail query, the removal, the accept and the submit
     * calls, so without one the page can only show the form.
     */
    String taskId;
    /**
     * Current status code. It starts from the intent, is replaced by updateViewForStatus and
     * onDeliveryStatusSubmitted, and is the value onBackPressed reports.
     */
    private int taskStatus;
    private String taskName;
    private String appName;
    /**
     * Set only by showCountry, so it stays null until the picker returns or the presenter reports
     * a country. A phone account needs it non-empty before onTransferSubmitted will send anything.
     */
    private String countryCode;
    DeviceTransferPresenter presenter;
    /**
     * Static so the caller can register it before start creates the activity.
     */
    private static NetWorkDeliverManager.DeliverResultListener resultListener;
    private LinearLayout statusLayout;
    private ImageView statusIcon;
    private TextView statusText;
    private TextView appNameText;
    private LinearLayout countryLayout;
    private TextView countryText;
    private ImageView accountHintIcon;
    private View dividerView;
    private EditText accountInput;
    private Button primaryButton;
    private Button secondaryButton;
    private View hintView;
    private TextView timeText;
    private ImageView clearButton; //清空账户
    /**
     * Bound to the thread that constructs the activity and used only to delay hiding the status
     * dialog.
     */
    private Handler mHandler = new Handler();
    /**
     * A single shared instance, so removeCallbacks in onOperationSuccess can cancel a pending
     * hide.
     */
    private final Runnable hideProgressRunnable = ProgressUtils::dismissStatusDialog;

    /**
     * The toolbar back arrow goes through onBackPressed, so the listener still receives the
     * status.
     */
    private void onLeftIconClicked(View v){
        onBackPressed();
    }

    /**
     * The extra keys must match those read in parseArguments. No country code is passed, so it has
     * to come later from the picker or the presenter.
     */
    public static void start(Context context, String taskId, int taskStatus, String appName, String taskName) {
        Intent intent = new Intent(context, DeviceTransferActivity.class);
        intent.putExtra("task_id", taskId);
        intent.putExtra("task_status", taskStatus);
        intent.putExtra("app_name", appName);
        intent.putExtra("task_name", taskName);
        context.startActivity(intent);
    }

    public static void setResultListener(NetWorkDeliverManager.DeliverResultListener listener) {
        resultListener = listener;
    }

    /**
     * 根据任务状态更新 UI
     */
    private void updateViewForStatus(int status) {
        // Every branch sets the visibility of the same group of controls and the input's enabled
        // flag. Calling this again with a new status therefore fully redraws those controls,
        // whatever state they were in before.
        taskStatus = status; // 更新 taskStatus
        // Status 32 keeps the primary button, restyled, as the way to remove the task, and hides
        // the account editing helpers.
        if (status == 32) { // 转让中
            statusIcon.setImageResource(R.drawable.fitment_free_transfer_wait_ensure);
            statusText.setText(getResources().getString(R.string.D));
            statusText.setTextColor(getResources().getColor(R.color.b));
            statusLayout.setVisibility(View.VISIBLE);
            primaryButton.setText(getResources().getString(R.string.l));
            primaryButton.setTextColor(getResources().getColor(R.color.d));
            primaryButton.setBackgroundResource(R.drawable.fitment_free_transfer_bt_bg_white);
            primaryButton.setVisibility(View.VISIBLE);
            hintView.setVisibility(View.VISIBLE);
            timeText.setVisibility(View.VISIBLE);
            accountInput.setEnabled(false);
            secondaryButton.setVisibility(View.GONE);
            clearButton.setVisibility(View.GONE);
            accountHintIcon.setVisibility(View.GONE);
        } else if (status == 10) { // 转让完成
            // Status 10 leaves no action button at all.
            primaryButton.setVisibility(View.GONE);
            statusIcon.setImageResource(R.drawable.fitment_nonenet_tip_ok);
            statusText.setText(getResources().getString(R.string.e));
            statusText.setTextColor(getResources().getColor(R.color.a));
            statusLayout.setVisibility(View.VISIBLE);
            hintView.setVisibility(View.VISIBLE);
            timeText.setVisibility(View.VISIBLE);
            accountInput.setEnabled(false);
            secondaryButton.setVisibility(View.GONE);
            clearButton.setVisibility(View.GONE);
            accountHintIcon.setVisibility(View.GONE);
        } else { // 可转让
            // Any other status, including 0 when the intent carried none, gets the editable form.
            statusLayout.setVisibility(View.GONE);
            hintView.setVisibility(View.GONE);
            timeText.setVisibility(View.GONE);
            secondaryButton.setVisibility(View.VISIBLE);
            primaryButton.setText(getResources().getString(R.string.d));
            primaryButton.setTextColor(getResources().getColor(R.color.f));
            primaryButton.setBackgroundResource(R.drawable.fitment_free_transfer_bt_bg_blue);
            primaryButton.setVisibility(View.VISIBLE);
            accountHintIcon.setVisibility(View.VISIBLE);
            accountInput.setEnabled(true);
            //输入框是否有输入内容，控制清空按钮
            String inputText = accountInput.getText().toString().trim();
            // The clear button follows the text already present, so switching back to editable
            // with leftover text keeps it reachable.
            clearButton.setVisibility(TextUtils.isEmpty(inputText) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 次按钮的确认对话框，确认后提交当前任务状态
     */
    private void showCancelConfirmDialog() {
        // Confirming submits taskStatus as it stands when the user confirms, not as it was when
        // the dialog opened.
        FamilyDialogUtils.showBooleanConfirmAndCancelDialog(this,
                getResources().getString(R.string.r),
                getResources().getString(R.string.q),
                getResources().getString(R.string.c),
                getResources().getString(R.string.b),
                new BooleanConfirmAndCancelListener() {
                    @Override
                    public boolean onConfirm(Object o) {
                        presenter.submitDeliveryStatus(taskId, taskStatus);
                        return true;
                    }

                    @Override
                    public boolean onCancel(Object o) {
                        return true;
                    }
                });
    }

    /**
     * 转让中任务的确认对话框，确认后移除任务
     */
    private void showRemoveTaskDialog() {
        FamilyDialogUtils.showBooleanConfirmAndCancelDialog(this,
                getResources().getString(R.string.z),
                getResources().getString(R.string.j),
                getResources().getString(R.string.w),
                getResources().getString(R.string.b),
                new BooleanConfirmAndCancelListener() {
                    @Override
                    public boolean onConfirm(Object o) {
                        // Without a task id, confirming just closes the dialog and sends no
                        // request.
                        if (!TextUtils.isEmpty(taskId)) {
                            presenter.completeTransfer(taskId);
                        }
                        return true;
                    }

                    @Override
                    public boolean onCancel(Object o) {
                        return true;
                    }
                });
    }

    /**
     * 有任务 id 且任务处于转让中或已完成状态
     */
    private boolean isTaskFinished() {
        // Status 32 also counts as finished here. initData relies on this to decide whether to
        // fetch full task details.
        if (!TextUtils.isEmpty(taskId)
                && (taskStatus == 10 || taskStatus == 32)) {
            return true;
        }
        return false;
    }

    //失败message提示
    @Override
    public void showErrorMessage(String errorMessage) {
        ToastUtil.c(this, errorMessage);
    }

    /**
     * 回显任务详情
     */
    @Override
    public void showTransferInfo(TransferInfo transferInfo) {
        // A null result leaves the page as it is.
        if (null == transferInfo) return;
        appNameText.setText(TextUtils.isEmpty(transferInfo.getAppName()) ? "" : transferInfo.getAppName());//app名称

        // Setting the text fires the watcher while taskStatus still holds the old value. The
        // updateViewForStatus call below then sets the clear button correctly.
        accountInput.setText(presenter.getReceiveAccountPart(transferInfo, false));
        String deliveryTime = "";
        if (!TextUtils.isEmpty(transferInfo.getDeliveryTime())){
            // The delivery time must be a decimal integer string for Long.parseLong. The formatted
            // time is joined directly to the status label with no separator; for statuses other
            // than 32 and 10 the label is empty.
            deliveryTime = DateUtil.formatDate("yyyy-MM-dd HH:mm:ss", Long.parseLong(transferInfo.getDeliveryTime()));
        }
        String status = "";
        if (transferInfo.getTaskStatus() == 32) {
            status = getResources().getString(R.string.v);//转让中
        } else if (transferInfo.getTaskStatus() == 10) {
            status = getResources().getString(R.string.u);//已完成
        }
        timeText.setText(String.format("%s%s", deliveryTime, status));
        updateViewForStatus(transferInfo.getTaskStatus());
        // Uses the same presenter call and arguments as the input text, so the email check sees
        // what is displayed.
        boolean isEmail = ValidatorUtil.isEmail(presenter.getReceiveAccountPart(transferInfo, false));
        //邮箱账号且任务转让中或已完成时，隐藏国家区号选择
        if (isEmail && (transferInfo.getTaskStatus() == 32 || transferInfo.getTaskStatus() == 10)) {
            // Only an email account on a task at 32 or 10 hides the country row. A phone account,
            // or an editable task, keeps the row visible.
            countryLayout.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
        } else {
            countryLayout.setVisibility(View.VISIBLE);
            dividerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 用户主动转让设备结果应答弹窗
     *  @param account 接收方填写账号
     * @param isSuccess 是成功吗
     */
    @Override
    public void onTransferSubmitted(String account,boolean isSuccess) {
        // The dialog appears on both success and failure, with only the message differing.
        // Confirming tries acceptTransfer in either case.
        FamilyDialogUtils.showBooleanConfirmAndCancelDialog(this,
                getResources().getString(R.string.y),
                isSuccess ? getResources().getString(R.string.x) : getResources().getString(R.string.C),
                getResources().getString(R.string.v),
                getResources().getString(R.string.b),
                new BooleanConfirmAndCancelListener() {
                    @Override
                    public boolean onConfirm(Object o) {
                        // Example: with countryCode 44 and a phone-like account 7000000000, the
                        // result is 44-7000000000. An email is sent as typed. Anything else, or a
                        // phone number with no country code, stays empty, and nothing is sent.
                        String receiveAccount = "";
                        if (ValidatorUtil.isEmail(account)) {
                            receiveAccount = account;
                        } else if (CheckUtils.isPhoneNumber(account)
                                && !TextUtils.isEmpty(countryCode)) {
                            receiveAccount = String.format("%s-%s",countryCode, account);
                        }
                        // 校验输入内容
                        if (!TextUtils.isEmpty(receiveAccount) && !TextUtils.isEmpty(taskId)) {
                            presenter.acceptTransfer(taskId, receiveAccount);
                            L.i(getPageName(),"receiveAccount:----- "+receiveAccount);
                        }
                        return true;
                    }
                    @Override
                    public boolean onCancel(Object o) {
                        return true;
                    }
                });
    }

    /**
     * 展示区号结果
     *
     * @param countryName
     * @param countryCode
     */
    @Override
    public void showCountry(String countryName, String countryCode) {
        getPageName();
        new StringBuilder().append("countryName: -----").append(countryName).append("-----code:-----").append(countryCode);
        // Keeps the code for later submits; a null name shows as blank text.
        this.countryCode = countryCode;
        countryText.setText(TextUtils.isEmpty(countryName) ? "" : countryName);
    }

    @Override
    public ViewBinding createViewBinding() {
        return ActivityDeviceTransferBinding.inflate(getLayoutInflater());
    }

    @Override
    public void parseArguments(Bundle bundle) {
        super.parseArguments(bundle);
        if (bundle != null) {
            taskId = bundle.getString("task_id");
            // getInt yields 0 when the key is missing, and updateViewForStatus treats 0 as the
            // editable state.
            taskStatus = bundle.getInt("task_status");
            taskName = bundle.getString("task_name");
            appName = bundle.getString("app_name");
        }
    }

    @Override
    public void initView() {
        super.initView();
        // 初始化视图控件
        statusLayout = findViewById(R.id.i);
        statusIcon = findViewById(R.id.g);
        statusText = findViewById(R.id.m);
        appNameText = findViewById(R.id.l);
        countryLayout = findViewById(R.id.h);
        countryText = findViewById(R.id.k);
        accountHintIcon = findViewById(R.id.f);
        dividerView = findViewById(R.id.o);
        accountInput = findViewById(R.id.d);
        primaryButton = findViewById(R.id.b);
        secondaryButton = findViewById(R.id.c);
        hintView = findViewById(R.id.p);
        timeText = findViewById(R.id.n);
        clearButton = findViewById(R.id.e);
        // The watcher only ever shows the clear button and reads taskStatus on each change, so a
        // locked page never shows it. Hiding is left to onClick and updateViewForStatus.
        accountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // 可转让状态显示按钮
                if (taskStatus != 32 &&
                        taskStatus != 10) {
                    clearButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // All four clickable views route to onClick, which dispatches by view id.
        clearButton.setOnClickListener(this);
        countryLayout.setOnClickListener(this);
        primaryButton.setOnClickListener(this);
        secondaryButton.setOnClickListener(this);
    }

    @Override
    public void onDeliveryStatusSubmitted(int status) {
        // Stored first so that onBackPressed passes the new status to the listener.
        taskStatus = status; // 更新 taskStatus
        //返回上一页面，并回传任务状态
        onBackPressed();
    }

    @Override
    public void initData() {
        super.initData();
        // Draws the intent's status right away, so the page has a layout before any reply arrives.
        updateViewForStatus(taskStatus);
        // The order matters. Tasks at 32 or 10 that have an id fetch full details. Otherwise an
        // app name from the intent is enough to update the status. Only when there is no app name
        // is the app info queried by id.
        if (isTaskFinished()) {
            presenter.queryTransferInfo(taskId);//查询任务详情，更新 UI
        } else if (!TextUtils.isEmpty(appName)) {
            presenter.updateTaskStatus(taskStatus, appName);
        } else if (!TextUtils.isEmpty(taskId)) {
            presenter.queryDeliveryAppInfo(taskId, taskStatus);
        }
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        CommonUtil.k(this,
                getResources().getColor(R.color.e), false, false);
        // Colors the toolbar's parent container as well as the toolbar itself.
        ViewGroup toolbarParent = (ViewGroup) mToolBar.getParent();
        toolbarParent.setBackgroundColor(getResources().getColor(R.color.c));

        // 设置标题
        hideTitleBarLine();
        setTitle(TextUtils.isEmpty(taskName) ? "" : taskName);
        setToolBarColor(getResources().getColor(R.color.f));
        ImageView leftIcon = setDisplayLeftFirstIcon(this::onLeftIconClicked);
        // SRC_IN tints every opaque pixel of the icon white. The filter belongs to the view, so it
        // also applies to the drawable set on the next line.
        PorterDuffColorFilter porterDuffColorFilter = new PorterDuffColorFilter(ContextCompat.getColor(this,android.R.color.white), PorterDuff.Mode.SRC_IN);
        leftIcon.setColorFilter(porterDuffColorFilter);
        leftIcon.setImageResource(com.calverex.smart.fitment.network.deliver.R.drawable.fitment_toolbar_left);
    }

    @Override
    public void hideLoading() {
        ProgressUtils.dismissFullPageLoading();
    }

    //成功message提示
    @Override
    public void onOperationSuccess(String messageInfo,int taskStatus) {
        // Redraws with the status the presenter reports, then refetches the details so the time
        // text and the account follow.
        updateViewForStatus(taskStatus);
        ProgressUtils.showStatusDialog(this, messageInfo);
        if (!TextUtils.isEmpty(taskId)) {
            presenter.queryTransferInfo(taskId);//查询任务详情，更新 UI
        }
        // 延迟隐藏进度窗
        mHandler.removeCallbacks(hideProgressRunnable);
        // Removing the pending hide first means repeated successes restart the 600 ms timer
        // instead of stacking several hides.
        mHandler.postDelayed(hideProgressRunnable, 600);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the one given to the country_list route in onClick. A cancelled
        // picker or missing data leaves the country unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            String code = data.getStringExtra("PHONE_CODE");
            String name = data.getStringExtra("COUNTRY_NAME");
            showCountry(name, code);
        }
    }

    @Override
    public void onBackPressed() {
        // 回调通知上一页面刷新任务状态
        if (resultListener != null) {
            // Every exit through back reports the latest status, including exits from the toolbar
            // icon and from onDeliveryStatusSubmitted.
            resultListener.onStatusChanged(taskStatus);
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.e) {
            accountInput.setText("");
            // setText fires the watcher, which shows the button again on editable pages, so hiding
            // it has to come after.
            clearButton.setVisibility(View.GONE);
        } else if (v.getId() == R.id.h) {
            // 转让中
            if (taskStatus == 32) {
                // The country can be changed only while the form is editable.
                return;
            }
            // 已完成转让
            if (taskStatus == 10) {
                return;
            }
            UrlRouter.execute(UrlRouter.makeBuilder(this,"country_list", null, 1));
        } else if (v.getId() == R.id.b) {
            // 移除转让中任务
            if (taskStatus == 32) {
                // At 32 the primary button removes the task; at 10 it does nothing.
                showRemoveTaskDialog();
            } else if (taskStatus != 10) {
                String account = accountInput.getText().toString().trim();
                // The keyboard is hidden before validation, so it also goes away when the error
                // toast appears.
                KeyBoardUtils.hideKeyboard(this);
                if (ValidatorUtil.isEmail(account) || CheckUtils.isPhoneNumber(account)) {
                    if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(taskId)) {
                        // The account is sent without a country prefix. countryCode travels
                        // separately and may still be null here.
                        presenter.submitTransfer(taskId, account, countryCode);
                    }
                } else {
                    showErrorMessage(getResources().getString(R.string.t));
                }
            }
        } else if (v.getId() == R.id.c) {
            showCancelConfirmDialog();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
        // Dropping the static listener means a later instance reports nothing until
        // setResultListener is called again.
        resultListener = null;
    }

    @Override
    public DeviceTransferPresenter createPresenter() {
        // Kept in a field because every presenter call in this class goes through it. The activity
        // serves both as the context and as the view.
        presenter = new DeviceTransferPresenter(
                this,
                this);
        return presenter;
    }
}
