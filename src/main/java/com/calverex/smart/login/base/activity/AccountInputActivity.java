/*
 * Screen where the user enters a phone number or email address and a country before asking for a
 * verification code. onCreate reads the intent's map, builds the views, then the presenter, and in
 * code-login mode may show an update dialog. Each text change or privacy-box change reruns
 * updateNextButton, which enables next only for an email or a whole number and, in code-login
 * mode, a checked privacy box. Clicks copy the current input into the shared params map and hand
 * the request to AccountInputPresenter, whose error results come back through onResultError.
 */
package com.calverex.smart.login.base.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.calverex.saas.os.expand.login.PrivacyCheckView;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.common.utils.ValidatorUtil;
import com.calverex.smart.android.mvp.bean.Result;
import com.calverex.smart.api.MicroContext;
import com.calverex.smart.api.loginapi.LoginMethodService;
import com.calverex.smart.api.router.UrlBuilder;
import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.country.select.api.service.CountrySelectService;
import com.calverex.smart.country.select.api.service.ICountrySelectService;
import com.calverex.smart.country.select.utils.PackageUtils;
import com.calverex.smart.login.R;
import com.calverex.smart.login.base.adapter.DefaultPadStyleAdapter;
import com.calverex.smart.login.base.presenter.AccountInputPresenter;
import com.calverex.smart.login.base.utils.AnimUtils;
import com.calverex.smart.login.base.utils.KeyBoardUtils;
import com.calverex.smart.login.base.view.IAccountInputView;
import com.calverex.smart.network.error.api.NetworkErrorHandler;
import com.calverex.smart.uispecs.component.loadingButton.LoadingButton;
import com.calverex.smart.upgrade.sqlite.model.UpdateDOWrapper;
import com.calverex.smart.upgrade.update.UpdateConfirm;
import com.calverex.stencil.base.activity.BaseActivity;
import com.calverex.stencil.base.activity.PadStyleAdapter;
import com.calverex.stencil.utils.PreferencesGlobalUtil;

import java.io.Serializable;
import java.util.Map;

@SuppressLint("ThingSharedPreferencesMigration")
public class AccountInputActivity extends BaseActivity implements IAccountInputView, View.OnClickListener, TextWatcher {
    private TextView titleText;
    private TextView errorText;
    private TextView countryText;
    private ImageView clearButton;
    private RelativeLayout countryLayout;

    private EditText accountEdit;
    private LoadingButton nextButton;
    private ImageView helpIcon;

    private AccountInputPresenter presenter;
    private PrivacyCheckView privacyCheckView;

    /**
     * The map taken from the intent; onClick writes the latest title, username, type and country
     * into it, and clearAccountInput forwards it.
     */
    private Map params;
    private String countryCode;
    private String countryName;
    private String username;
    private String title;
    private boolean isPhoneType;
    private Context context;
    private int retryCount = 0;
    private int loginMode;

    /**
     * Emptying the field fires onTextChanged, so the clear button is hidden and next is disabled.
     */
    View.OnClickListener clearListener = new View.OnClickListener(){

        @Override
        public void onClick(View v) {
            accountEdit.setText("");
        }
    };

    private void checkUpdate() {
        try {
            boolean updateHasShown = PreferencesGlobalUtil.a("UPDATE_DIALOG_SHOWED");
            // The stored JSON is parsed into an UpdateDOWrapper, and the dialog is shown only when
            // that gives a non-null value and the shown flag is still false.
            UpdateDOWrapper updateDOWrapper = JSON.parseObject(PreferencesGlobalUtil.c("updateDOWrapper"),
                    new TypeReference<UpdateDOWrapper>() {});
            if(updateDOWrapper != null && !updateHasShown) {
                UpdateConfirm.a(updateDOWrapper, this);
                PreferencesGlobalUtil.f("UPDATE_DIALOG_SHOWED", true);
            }
        } catch (Exception e) {
            // Any failure, including malformed JSON, is printed and the screen carries on without
            // a dialog.
            e.printStackTrace();
        }
    }

    private String getRegion() {
        String region;
        try {
            ApplicationInfo appInfo = MicroContext.getApplication().getPackageManager()
                    .getApplicationInfo(MicroContext.getApplication().getPackageName(),
                            PackageManager.GET_META_DATA);
            // Reads the "region" entry from the app's manifest meta-data; only a missing package
            // falls back to "international".
            region = appInfo.metaData.getString("region");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            region = "international";
        }
        return region;
    }

    @Override
    public void startAccountRegister(String countryName, String countryCode, String countryFlag, boolean needExit) {
        L.i("AccountInputActivity", "setCountryInfo" + countryName);
        // Stores the chosen country and picks the hint: R.string.D0 when the code is in the
        // service's comma-separated list, otherwise R.string.s, which is also used when the
        // service is missing or the list is empty.
        this.countryCode = countryCode;
        this.countryName = countryName;
        ICountrySelectService countrySelectService = (CountrySelectService) MicroContext.getServiceManager().findServiceByInterface(CountrySelectService.class.getName());
        if (countrySelectService != null) {
            String finalCountries = countrySelectService.Y0(this.context);

            countryText.setText(countryName);

            if(!TextUtils.isEmpty(finalCountries))
            {
                // For a list "86,1" and code "1", the split gives two entries, the second matches
                // and the method returns with hint D0.
                String[] supportCountries = finalCountries.split(",");
                if (supportCountries.length > 0) {
                    for (String code : supportCountries) {
                        if (countryCode != null && countryCode.equals(code)) {
                            accountEdit.setHint(R.string.D0);
                            return;
                        }
                    }
                }
            }
        }
        accountEdit.setHint(R.string.s);
    }


    @Override
    public void onResultError(int requestCode, Result msg) {
        L.i("AccountInputActivity", "modelResult:" + msg.getError() + " " + msg.getErrorCode());
        // Only request 13 is handled; NOT_EXISTS shows the server text without a shake, while any
        // other code shakes the field and is also passed to the network error handler.
        if (requestCode == 13) {
            if (msg.getErrorCode().equals("NOT_EXISTS")) {
                errorText.setText(msg.getError());
            } else {
                showError(msg.getError(), true);
                NetworkErrorHandler.c(this, msg.errorCode, msg.error);
            }
        }
    }

    @Override
    public String getAccount() {
        // Returns the raw, untrimmed text; onClick trims its own copy.
        return accountEdit.getText().toString();
    }

    @Override
    protected PadStyleAdapter getCustomPadStyleAdapter() {
        return new DefaultPadStyleAdapter();
    }

    @Override
    protected String getPageName() {
        return "AccountInputActivity";
    }

    public void clearError() {
        errorText.setText("");
    }

    public void readIntentParams() {
        Intent intent = this.getIntent();
        // The intent must carry a Map under "obj" with an Integer "mode"; a missing map or mode
        // throws here, since the map is dereferenced and mode is unboxed to int.
        params = (Map) intent.getSerializableExtra("obj");
        countryCode = (String) params.get("countryCode");
        countryName = (String) params.get("countryName");
        username = (String) params.get("username");
        title = (String) params.get("title");
        loginMode = (Integer) params.get("mode");
        L.i("AccountInputActivity", "title:" + title);
        params.toString();
    }

    @Override
    public String getCountryCode() {
        return countryCode;
    }

    @Override
    public void setLoginEnabled(boolean accountInputStatus) {
        nextButton.setLoading(accountInputStatus);
    }

    public void showError(String text, boolean shakeAnim) {
        errorText.setText(text);
        if (shakeAnim) {
            AnimUtils.shake(accountEdit);
        }
    }

    @Override
    public boolean needLogin() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results reach the presenter after the base class has seen them.
        presenter.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        if (KeyBoardUtils.isKeyboardShown(AccountInputActivity.this)) {
            KeyBoardUtils.closeKeyboard(accountEdit, AccountInputActivity.this);
        }
        username = accountEdit.getText().toString().trim();
        // Any input that fails the email check counts as a phone number; this also runs for the
        // country row, so even an empty field is stored as a phone-type username.
        if (ValidatorUtil.isEmail(username)) {
            isPhoneType = false;
        } else {
            isPhoneType = true;
        }

        // These puts happen before the view check, so both the country list and the code request
        // see the current input in params.
        params.put("title", getString(R.string.U));
        params.put("username", username);
        params.put("isPhoneType", isPhoneType);
        params.put("countryCode", countryCode);

        int viewId = v.getId();
        // R.id.U is the country row and R.id.f the next button, as bound in initView.
        if (viewId == R.id.U) {
            presenter.openCountryList();
        } else if (viewId == R.id.f) {
            nextButton.setLoading(true);
            // Phone numbers go to requestVerifyCodeForUser, emails to resendVerifyCode, both with
            // the country code and the login mode from the intent.
            if (isPhoneType) {
                presenter.requestVerifyCodeForUser(countryCode, username, loginMode);
            } else {
                presenter.resendVerifyCode(countryCode, username, loginMode);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.b);
        context = this;
        initToolbar();
        setDisplayHomeAsUpEnabled();
        // Must run before initView and initPresenter, which read the username, title and country
        // fields it sets.
        readIntentParams();
        initView();
        initPresenter();
        if (isCodeLogin()) {
            checkUpdate();
        }
    }

    @Override
    public void showAccountTip(String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("Title", title);
        bundle.putBoolean("Login", false);
        UrlRouter.openUrl(this, url, bundle);
    }

    @Override
    public void clearAccountInput() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("obj", (Serializable) params);
        UrlRouter.execute(new UrlBuilder(this, "change_password").putExtras(bundle));
    }

    private void initPresenter() {
        // Code-login mode builds the presenter without the country; other modes hand it the code
        // and name read from the intent.
        if (isCodeLogin()) {
            presenter = new AccountInputPresenter(this, this);
        } else {
            presenter = new AccountInputPresenter(this, this, countryCode, countryName);
        }
    }

    private void initView() {
        titleText = findViewById(R.id.N0);
        errorText = findViewById(R.id.n0);
        countryText = findViewById(R.id.l0);
        accountEdit = findViewById(R.id.s);
        accountEdit.setText(username);
        nextButton = findViewById(R.id.f);
        countryLayout = findViewById(R.id.U);
        countryLayout.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        clearButton = findViewById(R.id.y);
        clearButton.setOnClickListener(clearListener);
        helpIcon = findViewById(R.id.z);
        privacyCheckView = findViewById(R.id.Q);
        initPrivacyCheck();

        accountEdit.addTextChangedListener(this);

        accountEdit.setFocusable(true);
        accountEdit.setFocusableInTouchMode(true);
        accountEdit.requestFocus();
        KeyBoardUtils.openKeyboard(accountEdit, this);
        titleText.setText(title);

        // Outside code-login mode the privacy box does not gate the button.
        boolean canEnableNext = isCodeLogin() ? privacyCheckView.getPrivacyChecked() : true;
        // This first check uses the untrimmed username, so " 123" fails Long.valueOf and next
        // starts disabled until the user types.
        if (ValidatorUtil.isEmail(username)) {
            nextButton.setEnabled(canEnableNext);
        } else {
            try {
                // Parsing as a long serves as the digit check; a number beyond the long range also
                // throws and leaves next disabled.
                Long.valueOf(username);
                nextButton.setEnabled(canEnableNext);
            } catch (Exception e) {
                nextButton.setEnabled(false);
            }
        }

        if (TextUtils.isEmpty(username)) {
            clearButton.setVisibility(View.GONE);
        } else {
            clearButton.setVisibility(View.VISIBLE);
        }

        ICountrySelectService countrySelectService = (CountrySelectService) MicroContext.getServiceManager().findServiceByInterface(CountrySelectService.class.getName());
        if (countrySelectService != null) {
            String finalCountries = countrySelectService.Y0(this.context);

            countryText.setText(this.countryName);

            // When the country code is in the supported list, the hint is set and the method
            // returns, so the code-login visibility and single-country steps below do not run for
            // that country.
            if (!TextUtils.isEmpty(finalCountries)) {
                String[] supportCountries = finalCountries.split(",");
                if (supportCountries.length > 0) {
                    for (String code : supportCountries) {
                        if (countryCode != null && countryCode.equals(code)) {
                            accountEdit.setHint(R.string.D0);
                            return;
                        }
                    }
                }
            }
        }
        if (isCodeLogin()) {
            // Code-login mode hides the toolbar and shows the privacy box; other modes use hint
            // R.string.s and hide the box.
            mToolBar.setVisibility(View.INVISIBLE);
            privacyCheckView.setVisibility(View.VISIBLE);
        } else {
            accountEdit.setHint(R.string.s);
            privacyCheckView.setVisibility(View.GONE);
        }

        // With a single-country package the country row is disabled and its help icon hidden.
        if(PackageUtils.isSingleCountry()) {
            helpIcon.setVisibility(View.GONE);
            countryLayout.setEnabled(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is released after the base class has torn down.
        presenter.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (KeyBoardUtils.isKeyboardShown(AccountInputActivity.this)) {
            KeyBoardUtils.closeKeyboard(accountEdit, this);
        }
    }

    final void openUserAgreement() {
        // The "international" region fetches the agreement through the presenter; any other
        // region, including a missing meta-data value, uses the show path.
        if(TextUtils.equals("international", getRegion())) {
            presenter.fetchServiceAgreement();
        } else {
            presenter.showServiceAgreement();
        }
    }

    final void openPrivacyPolicy() {
        // Same region split as openUserAgreement, applied to the privacy policy.
        if(TextUtils.equals("international", getRegion())) {
            presenter.fetchPrivacy();
        } else {
            presenter.showPrivacy();
        }
    }

    private void initPrivacyCheck() {
        // Toggling the box reruns the same check as a text change.
        privacyCheckView.setOnPrivacyCheckChangeListener(new PrivacyCheckView.OnPrivacyCheckChangeListener() {
            @Override
            public void onPrivacyCheckChanged(boolean checked) {
                updateNextButton();
            }
        });
    }

    private boolean isCodeLogin() {
        // Looked up on every call; a missing LoginMethodService means not code-login.
        LoginMethodService loginMethodService = (LoginMethodService) MicroContext.getServiceManager().findServiceByInterface(LoginMethodService.class.getName());
        return loginMethodService != null
                && loginMethodService.w1() == LoginMethodService.LoginType.CODE_LOGIN;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each keystroke rechecks the input; the other two watcher callbacks are left empty.
        updateNextButton();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    private void updateNextButton() {
        // Trimmed, so "  12345 " parses to 12345 and enables next, while "12a" fails both checks
        // and disables it.
        String account = accountEdit.getText().toString().trim();
        // Any shown error is cleared as soon as the input or the privacy box changes.
        clearError();

        boolean nextEnabled = false;
        if (!TextUtils.isEmpty(account)) {
            clearButton.setVisibility(View.VISIBLE);
            if(ValidatorUtil.isEmail(account)) {
                nextEnabled = true;
            } else {
                try {
                    Long.valueOf(account);
                    nextEnabled = true;
                } catch (Exception e) {
                    nextEnabled = false;
                }
            }
        } else {
            clearButton.setVisibility(View.GONE);
        }

        if (isCodeLogin()) {
            // In code-login mode a valid account still needs the privacy box checked.
            nextEnabled = nextEnabled && privacyCheckView.getPrivacyChecked();
        }
        nextButton.setEnabled(nextEnabled);
    }
}
