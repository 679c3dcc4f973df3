/*
 * Collects a phone number or email to bind to the account, checks it as the user types, and hands
 * each submit to AccountInputPresenter. onCreate reads intent extras into mode flags, title and
 * hint, then builds the views, then the presenter. That order matters because initView needs the
 * strings, and the submit click reads the flags and skips a null presenter. Through the
 * IAccountInputView methods, startAccountRegister updates the chosen country, onResultError shows
 * errors, and clearAccountInput opens BindPhoneVerificationCodeActivity with the account and
 * country code. Results from that screen go back to the presenter in onActivityResult.
 */
package com.calverex.smart.login.base.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.common.utils.ValidatorUtil;
import com.calverex.smart.android.mvp.bean.Result;
import com.calverex.smart.login.R;
import com.calverex.smart.login.base.adapter.DefaultPadStyleAdapter;
import com.calverex.smart.login.base.presenter.AccountInputPresenter;
import com.calverex.smart.login.base.utils.AnimUtils;
import com.calverex.smart.login.base.utils.KeyBoardUtils;
import com.calverex.smart.login.base.view.IAccountInputView;
import com.calverex.smart.network.error.api.NetworkErrorHandler;
import com.calverex.smart.uispecs.component.loadingButton.LoadingButton;
import com.calverex.smart.uispecs.component.util.ViewUtil;
import com.calverex.stencil.base.activity.BaseActivity;
import com.calverex.stencil.base.activity.PadStyleAdapter;
import com.calverex.stencil.utils.ActivityUtils;

public class SmsLoginPhoneBindActivity extends BaseActivity
        implements IAccountInputView, View.OnClickListener, TextWatcher {

    private LoadingButton submitButton; //底部确认按钮
    private EditText accountInput;  //输入输入框
    private ImageView clearButton; //清除按钮
    private TextView errorTextView; //账号 下 的 警告
    private TextView countryTextView;
    private TextView titleTextView;

    private AccountInputPresenter presenter;
    private RelativeLayout countryLayout;
    private Context context;

    /**
     * Last trimmed input, refreshed on every text change and on each click; the submit path sends
     * this value, while clearAccountInput reads the field again through getAccount.
     */
    private String account;
    /**
     * Prefix sent with every submit; it comes from the intent in change-user mode and from
     * startAccountRegister otherwise, and stays null if neither sets it.
     */
    private String countryCode;
    private String countryName;

    /**
     * True unless the "phoneOrEmailType" extra equals the localized email label; it picks both the
     * submit path and which input enables submit.
     */
    private boolean isPhoneMode;

    /**
     * Only forwarded as "islogin" to the verification screen.
     */
    private boolean isLogin = false;

    /**
     * Change-user mode keeps the country from the intent, hides the country arrow, ignores country
     * taps and uses its own submit call and request code.
     */
    private boolean isFromChangeUser = false;
    /**
     * In phone mode, chooses sendBindMobileCode over requestBindVerifyCode.
     */
    private boolean isBindFromService = false;

    private String titleText;

    private String hintText;

    /**
     * Emptying the field fires onTextChanged, which clears the error, hides this button and
     * disables submit.
     */
    View.OnClickListener clearListener = v -> accountInput.setText("");

    /**
     * 初始化 控制器
     */
    private void initPresenter() {
        presenter = new AccountInputPresenter(this, this);
    }

    /**
     * 初始化 view
     */
    private void initView() {
        titleTextView = findViewById(R.id.tv_title);
        titleTextView.setText(titleText);

        errorTextView = findViewById(R.id.tv_error);
        countryTextView = findViewById(R.id.tv_country);
        accountInput = findViewById(R.id.et_account);
        submitButton = findViewById(R.id.btn_submit);
        countryLayout = findViewById(R.id.rl_country);
        countryLayout.setOnClickListener(this);

        ViewUtil.i(submitButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Change-user mode goes straight to submitVerifyCode with 7 and ignores the
                // phone/email mode.
                if (isFromChangeUser) {
                    if (presenter != null)
                        presenter.submitVerifyCode(countryCode, account, 7);
                } else {

                    if (null != presenter) {
                        // Phone mode asks for a code, through the service path when
                        // isBindFromService is set; email mode calls checkVerifyCode with the
                        // account first and the country code second.
                        if (isPhoneMode) {
                            if (isBindFromService) {
                                presenter.sendBindMobileCode(countryCode, account);
                            } else {
                                presenter.requestBindVerifyCode(countryCode, account);
                            }
                        } else {
                            presenter.checkVerifyCode(account, countryCode);

                        }
                    }
                }

            }
        });
        clearButton = findViewById(R.id.iv_clear);
        clearButton.setOnClickListener(clearListener);
        accountInput.addTextChangedListener(this);
        //设置为默认对焦 点输入框
        accountInput.setFocusable(true);
        accountInput.setFocusableInTouchMode(true);
        accountInput.requestFocus();
        accountInput.setHint(hintText);

        //打开键盘
        KeyBoardUtils.openKeyboard(accountInput, this);
        /**
         * 判断当前输入是否有效: 邮箱 或 纯数字
         */

        if (ValidatorUtil.isEmail(account)) {
            submitButton.setEnabled(true);
        } else {
            try {
                Long.valueOf(account);
                submitButton.setEnabled(true);
            } catch (Exception e) {
                submitButton.setEnabled(false);
            }
        }
        if (TextUtils.isEmpty(account)) {
            clearButton.setVisibility(View.GONE);
        } else {
            clearButton.setVisibility(View.VISIBLE);
        }
        countryTextView.setText(countryName);
        ImageView arrow = findViewById(R.id.iv_country_arrow);
        // Hiding the arrow matches onClick, which returns early for country taps in this mode.
        if (isFromChangeUser) {
            arrow.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void startAccountRegister(String areaCode, String prefixCode, String areaName, boolean fromContacts) {
        L.i("SmsLoginPhoneBindActivity", "setCountryInfo" + areaCode);
        // In change-user mode the intent's country is kept; otherwise areaCode is shown and stored
        // as countryName, and prefixCode becomes the code sent on submit.
        if (!isFromChangeUser) {
            countryTextView.setText(areaCode);
            countryCode = prefixCode;
            countryName = areaCode;
        }
    }

    @Override
    public void onResultError(int requestCode, Result result) {
        L.i("SmsLoginPhoneBindActivity", "modelResult:" + result.getError() + " " + result.getErrorCode());
        // Only request code 13 gets handling; other codes only reach the log line.
        switch (requestCode) {
            case 13: {
                String errorcode = result.getErrorCode();
                // Error code "206003", in any letter case, shows the bind_account_error text; a
                // null or other code shows the server message and also goes to
                // NetworkErrorHandler. Both branches shake the field.
                if (errorcode != null && errorcode.equalsIgnoreCase("206003")) {
                    showError(getString(R.string.bind_account_error), true);
                } else {
                    showError(result.getError(), true);
                    NetworkErrorHandler.c(this, result.errorCode, result.error);
                }
            }
            break;
        }
    }

    @Override
    public String getAccount() {
        // Trimmed, so "  138 " becomes "138".
        return accountInput.getText().toString().trim();
    }

    @Override
    protected PadStyleAdapter getCustomPadStyleAdapter() {
        return new DefaultPadStyleAdapter();
    }

    @Override
    protected String getPageName() {
        return "SmsLoginPhoneBindActivity";
    }

    @Override
    public String getCountryCode() {
        return countryCode;
    }

    @Override
    public void setLoginEnabled(boolean enable) {
        // The flag drives the button's loading state, not setEnabled.
        submitButton.setLoading(enable);

    }

    public void clearErrorMessage() {
        errorTextView.setText("");
    }

    /**
     * Needs context assigned first, because every title and hint comes from context.getString.
     */
    public void readIntentExtras() {
        Intent intent = getIntent();
        if (null != intent) {
            boolean loginExtra = intent.getBooleanExtra("islogin", false);
            if (loginExtra) {
                isLogin = true;
            }

            // Country values are read only in change-user mode; startAccountRegister then leaves
            // them untouched.
            if (intent.getBooleanExtra("IS_FROM_CHANGE_USER", false)) {
                isFromChangeUser = true;
                countryName = intent.getStringExtra("countryName");
                countryCode = intent.getStringExtra("countryCode");
            }

            if (intent.getBooleanExtra("key_bind_phone_from_service", false)) {
                isBindFromService = true;
            }
            //设置 标题
            if (context.getString(R.string.account_type_email).equals(intent.getStringExtra("phoneOrEmailType"))) {
                isPhoneMode = false;
                titleText = context.getString(R.string.bind_email_title);
                hintText = context.getString(R.string.email_input_hint);
            } else {
                isPhoneMode = true;
                titleText = context.getString(R.string.bind_phone_title);
                hintText = context.getString(R.string.phone_input_hint);
            }

        } else {
            // With no intent, the phone title and the generic account hint are used, but
            // isPhoneMode stays false, so onTextChanged enables submit only for an email.
            titleText = context.getString(R.string.bind_phone_title);
            hintText = context.getString(R.string.account_input_hint);
        }
    }

    public void showError(String errMsg, boolean isShake) {

        errorTextView.setText(errMsg);
        if (isShake) {
            //输入框晃动
            AnimUtils.shake(accountInput);
        }
    }

    @Override
    public void showAccountTip(String url, String title) {
    }

    @Override
    public void clearAccountInput() {

        // Hand-off to the verification screen; "islogincheck" is always false.
        Intent intent = new Intent(this, BindPhoneVerificationCodeActivity.class);
        intent.putExtra("user_name", getAccount());
        intent.putExtra("countrycode", countryCode);
        intent.putExtra("islogin", isLogin);
        intent.putExtra("islogincheck", false);
        // 1001 by default; change-user mode switches to 140 and adds mode 7, and either result
        // comes back through onActivityResult.
        int REQUEST_CODE = 1001;

        if (isFromChangeUser) {
            intent.putExtra("mode", 7);
            intent.putExtra("IS_FROM_CHANGE_USER", true);
            REQUEST_CODE = 140;
        }
        ActivityUtils.f(this, intent, REQUEST_CODE, 0, false);
    }

    @Override
    public boolean needLogin() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the presenter, which onCreate has already created.
        presenter.handleActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onBackPressed() {
        // Back returns RESULT_OK with an empty data intent, not RESULT_CANCELED.
        Intent backData = new Intent();
        ((Activity) context).setResult(Activity.RESULT_OK, backData);
        ActivityUtils.b(((Activity) context), 1);

    }

    @Override
    public void onClick(View view) {

        // Any click first closes an open keyboard.
        if (KeyBoardUtils.isKeyboardShown(this)) {
            KeyBoardUtils.closeKeyboard(accountInput, this);
        }

        //打开 国家列表界面
        account = getAccount();
        // account is refreshed before the id check; only the country row does more, and not in
        // change-user mode.
        if (view.getId() == R.id.rl_country) {
            if (isFromChangeUser) {
                return;
            }
            presenter.openCountryList();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms_login_phone_bind);
        // Must come before readIntentExtras, which reads strings through context.
        context = this;
        initToolbar();
        setDisplayHomeAsUpEnabled();

        // Extras first, so initView has the title, hint, country name and flags; the presenter
        // comes last.
        readIntentExtras();
        initView();
        initPresenter();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            presenter.onDestroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the keyboard so it does not stay up over the next screen.
        if (KeyBoardUtils.isKeyboardShown(this)) {
            KeyBoardUtils.closeKeyboard(accountInput, this);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //清除错误提示
        clearErrorMessage();
        // Keeps a trimmed copy that the submit click sends.
        account = s.toString().trim();


        if (TextUtils.isEmpty(account)) {
            clearButton.setVisibility(View.GONE);
        } else {
            clearButton.setVisibility(View.VISIBLE);
            if (isPhoneMode) {
                //如果有输入账号 过一遍 邮箱或手机
                if (!ValidatorUtil.isEmail(account)) {
                    try {
                        Long.valueOf(account);
                        submitButton.setEnabled(true);
                        return;
                    } catch (Exception e) {
                    }
                }
            } else {
                // Email mode enables submit only for a valid email; the parse below changes
                // nothing, so "12345" stays disabled.
                if (ValidatorUtil.isEmail(account)) {
                    submitButton.setEnabled(true);
                    return;
                } else {
                    try {
                        Long.valueOf(account);
                    } catch (Exception e) {
                    }
                }
            }
        }
        // Each path without a return ends here, including empty input.
        submitButton.setEnabled(false);
    }

}
