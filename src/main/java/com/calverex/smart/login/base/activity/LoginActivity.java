/*
 * Runs a password login screen with an account field that takes an e-mail or phone number, a
 * password field, a privacy checkbox, and links to sign-up, password recovery and social login.
 * The text watchers, the focus handler and the privacy listener all feed updateLoginButtonState,
 * which keeps the login button enabled only while every condition holds. Clicks hand the work to
 * LoginPresenter, which calls back through the ILoginView methods here, such as startLogin,
 * onLoginError, showLoginSuccess and the loading hooks. onCreate must build the views before
 * reading the intent extras, because setting prefilled text fires watchers that touch those views.
 */
package com.calverex.smart.login.base.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calverex.saas.os.expand.login.PrivacyCheckView;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.common.utils.ValidatorUtil;
import com.calverex.smart.android.mvp.bean.Result;
import com.calverex.smart.android.thirdparty.duck.ThirdPartyTool;
import com.calverex.smart.api.MicroContext;
import com.calverex.smart.api.router.UrlBuilder;
import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.login.R;
import com.calverex.smart.login.base.adapter.DefaultPadStyleAdapter;
import com.calverex.smart.login.base.adapter.DividerGridItemDecoration;
import com.calverex.smart.login.base.adapter.SocialLoginAdapter;
import com.calverex.smart.login.base.bean.SocialItemBean;
import com.calverex.smart.login.base.global.Constants;
import com.calverex.smart.login.base.presenter.LoginPresenter;
import com.calverex.smart.login.base.utils.AnimUtils;
import com.calverex.smart.login.base.utils.CheckUtils;
import com.calverex.smart.login.base.utils.KeyBoardUtils;
import com.calverex.smart.login.base.utils.LoginHomeHelper;
import com.calverex.smart.login.base.view.ILoginView;
import com.calverex.smart.network.error.api.NetworkErrorHandler;
import com.calverex.smart.theme.ThingTheme;
import com.calverex.smart.uispecs.component.ProgressUtils;
import com.calverex.smart.uispecs.component.loadingButton.LoadingButton;
import com.calverex.stencil.base.activity.BaseActivity;
import com.calverex.stencil.base.activity.PadStyleAdapter;
import com.calverex.stencil.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressLint("ThingSharedPreferencesMigration")
public class LoginActivity extends BaseActivity implements ILoginView, View.OnClickListener, CompoundButton.OnCheckedChangeListener, View.OnFocusChangeListener {

    private EditText usernameInput;
    private EditText passwordInput;
    private TextView countryNameView;
    /**
     * countryName and countryCode hold the region set by startLogin; they are forwarded to the
     * presenter's verification request and to the sign-up and recovery screens.
     */
    private String countryName;
    private String countryCode;
    private ToggleButton passwordToggle;
    private ImageView clearUsernameButton;
    private RelativeLayout regionLayout;
    private ImageView clearPasswordButton;
    private TextView hintView;
    private TextView forgotPasswordLink;
    private TextView registerLink;
    private LoadingButton loginButton;
    private RecyclerView socialRecycler;
    private TextView errorText;
    private TextView placeholderView;
    private SocialLoginAdapter socialAdapter;
    private LinearLayout socialContainer;
    private Context context;
    private PrivacyCheckView privacyCheck;

    /**
     * Handles the keyboard's Go key on the password field by hiding the keyboard and consuming the
     * event; it does not start a login, and returning false lets other actions take their default
     * handling.
     */
    TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_GO) {
                KeyBoardUtils.hideKeyboard((Activity) context);
                return true;
            }
            return false;
        }
    };

    /**
     * Routes a tapped social icon to a platform login page through UrlRouter, launched with
     * request code 11 so that onActivityResult can open home when it returns RESULT_OK.
     */
    SocialLoginAdapter.OnItemClickListener socialItemClickListener = new SocialLoginAdapter.OnItemClickListener() {

        @Override
        public void onItemClick(SocialItemBean itemBean, int type) {
            L.i("LoginActivity", itemBean.toString());

            String platformKey = itemBean.getTag();
            // The route key comes from the tag: "social_google" gives "google_social",
            // "social_line" gives "line_social", and any other tag gives "social". The tag itself
            // still travels as "platform_key".
            String destnKey = TextUtils.equals(platformKey, "social_google") ?
                    "google_social" : "social";
            String actualPlatformKey = TextUtils.equals(platformKey, "social_line") ?
                    "line_social" : destnKey;

            UrlBuilder urlBuilder = UrlRouter.makeBuilder(context, actualPlatformKey)
                    .putString("platform_key", platformKey);

            Bundle bundle = new Bundle();
            String[] thirdKit = {ThirdPartyTool.getString("wxAppKey"),
                    ThirdPartyTool.getString("qqAppKey"), ThirdPartyTool.getString("twAppKey"),
                    ThirdPartyTool.getString("twAppSecret")};

            String[] thirdKey = {"wx_app_id", "qq_app_id", "twitter_key", "twitter_secret",
                    "instagram_id", "instagram_secret", "instagram_uri"};

            // The loop is bounded by thirdKit's four values, so only wx_app_id, qq_app_id,
            // twitter_key and twitter_secret are filled, each from the value at the same index;
            // the instagram keys get nothing.
            for (int i = 0; i < thirdKit.length; i++) {
                bundle.putString(thirdKey[i], thirdKit[i]);
            }

            urlBuilder.setRequestCode(11);
            urlBuilder.putExtras(bundle);

            // The route is launched only for tags other than social_twitter and social_facebook;
            // for those two tags the built request is discarded.
            if (!"social_twitter".equals(platformKey) && !"social_facebook".equals(platformKey)) {
                UrlRouter.execute(urlBuilder);
            }
        }
    };

    /**
     * Any username edit clears the error line, shows the clear button once there is text, and
     * re-evaluates the login button. It never hides the clear button; the clear click and the
     * focus handler do that.
     */
    TextWatcher usernameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            clearError();
            if (!TextUtils.isEmpty(s)) {
                setClearUsernameVisibility(View.VISIBLE);
            }
            updateLoginButtonState();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    TextWatcher passwordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            clearError();
            if (!TextUtils.isEmpty(s)) {
                setClearPasswordVisibility(View.VISIBLE);
                setPasswordToggleVisibility(View.VISIBLE);
            }
            // The placeholder overlay is shown only while the password field is empty, judged on
            // the raw text rather than the trimmed value.
            if (s.length() == 0) {
                placeholderView.setVisibility(View.VISIBLE);
            } else {
                placeholderView.setVisibility(View.GONE);
            }
            updateLoginButtonState();
        }

        @Override
        public void afterTextChanged(Editable s) {


        }
    };

    /**
     * Whether the entered account is an e-mail address or a phone number
     */
    private boolean isAccountValid() {
        return ValidatorUtil.isEmail(getUsername()) || CheckUtils.isPhoneNumber(getUsername());
    }


    private void initPresenter() {
        presenter = new LoginPresenter(context, this);
    }

    private LoginPresenter presenter;

    /**
     * Binds every view and listener. The clear buttons and the password toggle start hidden and
     * the login button starts disabled, so the watchers decide when they appear.
     */
    private void initViews() {
        //ToolBar
        initToolbar();
        setDisplayHomeAsUpEnabled();

        //Input view
        countryNameView = findViewById(R.id.country_name);
        placeholderView = findViewById(R.id.password_placeholder);
        usernameInput = findViewById(R.id.username_input);
        usernameInput.addTextChangedListener(usernameWatcher);
        usernameInput.setOnFocusChangeListener(this);

        passwordInput = findViewById(R.id.password_input);
        passwordInput.addTextChangedListener(passwordWatcher);
        passwordInput.setOnFocusChangeListener(this);
        hintView = findViewById(R.id.tip_text);

        regionLayout = findViewById(R.id.country_layout);
        regionLayout.setOnClickListener(this);
        clearUsernameButton = findViewById(R.id.clear_username);
        setClearUsernameVisibility(View.GONE);
        clearUsernameButton.setOnClickListener(this);

        clearPasswordButton = findViewById(R.id.clear_password);
        setClearPasswordVisibility(View.GONE);
        clearPasswordButton.setOnClickListener(this);

        passwordToggle = findViewById(R.id.password_toggle);
        setPasswordToggleVisibility(View.GONE);
        passwordToggle.setOnCheckedChangeListener(this);
        loginButton = findViewById(R.id.login_button);
        // The disabled text colour is derived from the theme's N1 colour through disableColor.
        loginButton.setTextDisableColor(ThingTheme.INSTANCE.disableColor(ThingTheme.INSTANCE.M1().getN1()));
        loginButton.setOnClickListener(this);
        loginButton.setEnabled(false);
        loginButton.getTextView().getPaint().setFakeBoldText(true);
        registerLink = findViewById(R.id.register_link);
        registerLink.setOnClickListener(this);
        forgotPasswordLink = findViewById(R.id.forgot_password_link);
        forgotPasswordLink.setOnClickListener(this);
        errorText = findViewById(R.id.error_text);
        socialRecycler = findViewById(R.id.social_list);
        passwordInput.setOnEditorActionListener(editorActionListener);
        socialContainer = findViewById(R.id.social_container);

        privacyCheck = findViewById(R.id.privacy_check);
        setupPrivacyListener();
    }

    private void readIntentExtras(Context context) {
        Intent intent = getIntent();
        String username = intent.getStringExtra("username");
        String regionName = intent.getStringExtra("countryCode");
        String regionCode = intent.getStringExtra("countryName");

        // A prefilled username is placed with the cursor at its end. setText fires
        // usernameWatcher, so the login button state is recomputed at once.
        if (!TextUtils.isEmpty(username)) {
            usernameInput.setText(username);
            usernameInput.requestFocus();
            usernameInput.setSelection(username.length());
        }

        // The region is applied through startLogin only when both extras are non-empty; the empty
        // phone type and the false flag are ignored by startLogin.
        if (!TextUtils.isEmpty(regionName)
                && !TextUtils.isEmpty(regionCode)) {
            startLogin(regionCode, regionName, "", false);
        }
    }

    /**
     * Ticking or unticking the privacy box re-runs the same enablement check as the text fields,
     * so consent is part of the login condition.
     */
    private void setupPrivacyListener() {
        privacyCheck.setOnPrivacyCheckChangeListener(new PrivacyCheckView.OnPrivacyCheckChangeListener() {
            @Override
            public void onPrivacyCheckChanged(boolean isChecked) {
                updateLoginButtonState();
            }
        });
    }

    /**
     * Initialize social media login icon
     */
    private void loadSocialLogins(boolean supportRegion) {
        // The item list starts empty and nothing here adds to it, so socialSize is 0 at each check
        // below.
        ArrayList<SocialItemBean> beans = new ArrayList<>();
        int socialSize = beans.size();

        try {
            ApplicationInfo app = MicroContext.getApplication().getPackageManager().getApplicationInfo(
                    MicroContext.getApplication().getPackageName(),
                    PackageManager.GET_META_DATA);
            Bundle bundle = app.metaData;
            String region = bundle.getString("region");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // With items, the grid gets one column per item, so the icons sit on one row. With none,
        // the whole social section is hidden, though the adapter and the decoration are still
        // attached.
        if (socialSize != 0) {
            socialRecycler.setLayoutManager(new GridLayoutManager(context, socialSize));
        } else {
            socialContainer.setVisibility(View.GONE);
        }

        socialAdapter = new SocialLoginAdapter(context, beans);
        socialAdapter.setOnItemClickListener(socialItemClickListener);

        socialRecycler.addItemDecoration(new DividerGridItemDecoration(socialSize, 100, false));
        socialRecycler.setAdapter(socialAdapter);
    }

    private void setClearPasswordVisibility(int visibility) {
        clearPasswordButton.setVisibility(visibility);
    }

    private void setPasswordToggleVisibility(int visibility) {
        passwordToggle.setVisibility(visibility);
    }

    private void setClearUsernameVisibility(int visibility) {
        clearUsernameButton.setVisibility(visibility);
    }

    private void updateLoginButtonState() {
        boolean visible = isAccountValid() && !TextUtils.isEmpty(getPassword()) && privacyCheck.getPrivacyChecked();
        if (visible) {
            loginButton.setEnabled(true);
        } else {
            loginButton.setEnabled(false);
        }
    }

    @Override
    public void showAccountError(String errorMsg) {

        // Only an errorMsg of exactly "86" sets the flag passed to loadSocialLogins; any other
        // value, including null, passes false.
        boolean supPortsRegion = "86".equals(errorMsg);
        loadSocialLogins(supPortsRegion);
    }

    @Override
    public void startLogin(String country_name, String country_code, String phoneType, boolean isPhonenumber) {
        countryNameView.setText(country_name);
        countryCode = country_code;
        countryName = country_name;
    }

    @Override
    public void showPasswordError() {
        loginButton.setLoading(true);
    }

    @Override
    public void onLoginError(int type, Result result) {
        if (type == 16) {
            String errorCode = result.getErrorCode();

            if ("MFA_NEED_SEND_CODE".equals(errorCode)) {
                presenter.requestVerifyCode(countryCode, getUsername(), getPassword(), "");
            } else {
                errorText.setText(result.error);
                if ("USER_MOBILE_ILLEGAL".equals(errorCode) || "USER_EMAIL_ILLEGAL".equals(errorCode)) {
                    AnimUtils.shake(usernameInput);
                } else {
                    AnimUtils.shake(passwordInput);
                    NetworkErrorHandler.handleError(this, result.errorCode, result.error);
                }
            }
        }
    }

    @Override
    protected PadStyleAdapter getCustomPadStyleAdapter() {
        return new DefaultPadStyleAdapter();
    }

    @Override
    protected String getPageName() {
        return "LoginActivity";
    }

    public String getPassword() {
        // Returns the trimmed password, or an empty string while the field is not yet bound.
        return passwordInput != null
                ? passwordInput.getText().toString().trim()
                : "";
    }

    @Override
    public void hideLoading() {
        // Hides both the base loader and the full-page overlay opened by showLoading.
        super.hideLoading();
        ProgressUtils.dismissFullPageLoading();
    }

    void clearError() {
        errorText.setText("");
    }

    @Override
    public boolean needLogin() {
        return false;
    }


    public String getUsername() {
        return usernameInput != null
                ? usernameInput.getText().toString().trim()
                : "";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 11) {
            if (resultCode == Activity.RESULT_OK) {
                LoginHomeHelper.openHome(context);
            }
        } else if (requestCode == 1001) {
            showLoginSuccess();
        } else {
            presenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.password_toggle) {
            if (isChecked) {
                passwordInput.setTransformationMethod(HideReturnsTransformationMethod
                        .getInstance());
            } else {
                passwordInput.setTransformationMethod(PasswordTransformationMethod
                        .getInstance());
            }

            passwordInput.requestFocus();
            passwordInput.setSelection(getPassword().length());
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.country_layout) {
            /** Country Code **/
            presenter.openCountryList();
        } else if (viewId == R.id.clear_username) {
            /** Clear username **/
            clearError();
            usernameInput.setText("");
            setClearUsernameVisibility(View.GONE);
            loginButton.setEnabled(false);
        } else if (viewId == R.id.clear_password) {
            /** Clear password **/
            clearError();
            passwordInput.setText("");
            setClearPasswordVisibility(View.GONE);
            passwordToggle.setVisibility(View.GONE);
            loginButton.setEnabled(false);
        } else if (viewId == R.id.login_button) {
            /*** Login **/
            KeyBoardUtils.hideKeyboard((Activity) context);
            clearError();
            // Automatically determine login type based on input account number
            String username = getUsername();
            if (CheckUtils.isPhoneNumber(username)) {
                presenter.login(username, getPassword(), 0);
            } else {
                presenter.login(username, getPassword(), 1);
            }

        } else if (viewId == R.id.forgot_password_link) {
            /** Forgot Password? **/
            HashMap params = new HashMap();
            params.put("title", context.getString(R.string.forgot_password_title));
            params.put("username", getUsername());
            params.put("mode", 3);
            params.put("countryName", countryName);
            params.put("countryCode", countryCode);
            Intent intent = new Intent(context, AccountInputActivity.class);
            Constants.pendingCount = 1;
            intent.putExtra("obj", params);
            ActivityUtils.startActivityForResult((Activity) context, intent, 0, false);
        } else if (viewId == R.id.register_link) {
            /*** Sign Up **/
            HashMap params = new HashMap();
            params.put("title", context.getString(R.string.register_title));
            params.put("username", getUsername());
            params.put("mode", 2);
            params.put("countryName", countryName);
            params.put("countryCode", countryCode);
            Intent intent = new Intent(context, AccountInputActivity.class);
            intent.putExtra("obj", params);
            ActivityUtils.startActivityForResult((Activity) context, intent, 0, false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        context = this;
        // Views must exist before readIntentExtras, whose setText fires watchers that read the
        // privacy check and the login button.
        initViews();
        initPresenter();
        readIntentExtras(context);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        int i = view.getId();
        if (i == R.id.username_input) {
            setClearPasswordVisibility(View.GONE);
            if (!TextUtils.isEmpty(getUsername())) {
                setClearUsernameVisibility(View.VISIBLE);
            }
        } else if (i == R.id.password_input) {
            setClearUsernameVisibility(View.GONE);
            if (!TextUtils.isEmpty(getPassword())) {
                setClearPasswordVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // Pairs with hideLoading: both the base loader and a full-page overlay are shown.
        ProgressUtils.showFullPageLoadingEmpty(context);
    }

    @Override
    public void showLoginSuccess() {
        loginButton.setLoading(false);
    }

}
