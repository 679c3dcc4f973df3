/*
 * Runs an account registration screen where the user enters a phone number or email, with a
 * country and a privacy checkbox, and submits to have a verification code sent. onCreate binds
 * views, creates the RegisterPresenter with this activity as its view, reads launch extras and
 * then asks the presenter to apply a starting country. The IRegisterView overrides (startRegister,
 * showServer, onRegisterError, showRegisterResult, showRegisterError) are where presenter results
 * land. registerMode, derived from the country code, and the privacy checkbox together decide when
 * submit is enabled, and every text change re-runs that check. Failures are shown inline,
 * forwarded to the current RegisterFragment if one exists, or routed to the change-password or
 * login screens.
 */
package com.calverex.smart.login.base.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.calverex.saas.os.expand.login.PrivacyCheckView;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.common.utils.ValidatorUtil;
import com.calverex.smart.android.mvp.bean.Result;
import com.calverex.smart.android.thirdparty.duck.ThirdPartyTool;
import com.calverex.smart.android.user.bean.Region;
import com.calverex.smart.api.MicroContext;
import com.calverex.smart.api.router.UrlBuilder;
import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.country.select.api.bean.CountryData;
import com.calverex.smart.country.select.api.service.CountrySelectService;
import com.calverex.smart.country.select.api.service.ICountrySelectService;
import com.calverex.smart.login.R;
import com.calverex.smart.login.base.FlutterRoute;
import com.calverex.smart.login.base.adapter.DefaultPadStyleAdapter;
import com.calverex.smart.login.base.adapter.DividerGridItemDecoration;
import com.calverex.smart.login.base.adapter.SocialLoginAdapter;
import com.calverex.smart.login.base.bean.SocialItemBean;
import com.calverex.smart.login.base.fragment.RegisterFragment;
import com.calverex.smart.login.base.presenter.RegisterPresenter;
import com.calverex.smart.login.base.utils.AnimUtils;
import com.calverex.smart.login.base.utils.CheckUtils;
import com.calverex.smart.login.base.utils.ClickProxy;
import com.calverex.smart.login.base.utils.KeyBoardUtils;
import com.calverex.smart.login.base.utils.LoginHomeHelper;
import com.calverex.smart.login.base.view.IRegisterView;
import com.calverex.smart.network.error.api.NetworkErrorHandler;
import com.calverex.smart.theme.ThingTheme;
import com.calverex.smart.uispecs.component.ProgressUtils;
import com.calverex.smart.uispecs.component.loadingButton.LoadingButton;
import com.calverex.smart.uispecs.component.tab.PagerTab;
import com.calverex.smart.uispecs.component.util.DrawableUtils;
import com.calverex.smart.uispecs.component.util.FamilyDialogUtils;
import com.calverex.stencil.base.activity.BaseActivity;
import com.calverex.stencil.base.activity.PadStyleAdapter;
import com.calverex.stencil.utils.BaseActivityUtils;
import com.calverex.stencil.utils.PreferencesGlobalUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RegisterActivity extends BaseActivity implements IRegisterView, View.OnClickListener, TextWatcher {
    private static final String TAG = "RegisterActivity";

    /**
     * Modes are compared only with ==; MODE_PHONE_OR_EMAIL is 0x03, which equals MODE_PHONE |
     * MODE_EMAIL, but no code here masks the bits.
     */
    public static int MODE_PHONE = 0x01;
    public static int MODE_EMAIL = 0x02;
    private static int MODE_PHONE_OR_EMAIL = 0x03;
    private TextView titleView;
    private TextView serverNameView;
    private TextView countryNameView;
    private ImageView clearButton;
    private EditText accountInput;
    private TextView errorView;
    private LoadingButton submitButton;
    private RelativeLayout regionLayout;
    private PagerTab pagerTab;
    private ViewPager viewPager;
    private PhoneEmailPagerAdapter pagerAdapter;
    private LinearLayout socialContainer;
    private RecyclerView socialRecyclerView;
    private SocialLoginAdapter socialAdapter;
    private Context context;
    public Toolbar toolbar;
    /**
     * Country fields are filled from launch extras and from startRegister; resolveRegisterMode
     * reads countryCode to choose registerMode, and each verification request sends it.
     */
    private String countryName;
    private String countryCode;
    /**
     * Region server code, set by showServer and sent with every sendVerifyCode call and with the
     * change-password data.
     */
    public String serverCode;
    private String username;
    /**
     * Read from the "register_type" extra with default 0; onRegisterError shows inline errors only
     * when this is 0.
     */
    private int registerType;
    private boolean isPhoneType;
    private PrivacyCheckView privacyCheckView;
    /**
     * Stays 0 until initViewState runs, then becomes MODE_PHONE_OR_EMAIL or MODE_EMAIL; a 0
     * matches no branch in updateSubmitState.
     */
    private int registerMode = 0;
    private boolean isInitialized = false;
    // 是否是体验模式
    private boolean experienceMode = false;
    // 业务模式
    private int bizMode = 1;

    /**
     * Public and assigned in initPresenter; loadCountryInfo, onClick and the submit proxy all
     * dereference it, so it must exist before any of them runs.
     */
    public RegisterPresenter presenter;

    /**
     * Username, country code and name are taken together only when all three extras are non-empty,
     * so a partial set leaves all three fields as they were. Must run after initView, because
     * initViewState writes into the title and input views.
     */
    private void initData() {
        registerType = getIntent().getIntExtra("register_type", 0);
        String mobile = getIntent().getStringExtra("username");
        String mCountryCode = getIntent().getStringExtra("countryCode");
        String mCountryName = getIntent().getStringExtra("countryName");

        isPhoneType = getIntent().getBooleanExtra("isPhoneType", false);
        if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(mCountryCode) && !TextUtils.isEmpty(mCountryName)) {
            this.username = mobile;
            this.countryCode = mCountryCode;
            this.countryName = mCountryName;
        }

        // The "experience" extra moves bizMode from 1 to 5; that value travels with sendVerifyCode
        // and the change-password data and suppresses the account-exists dialog.
        experienceMode = getIntent().getBooleanExtra("experience", false);
        if (this.experienceMode) {
            this.bizMode = 5;
        }

        // Runs after the country code is read, since resolveRegisterMode compares that code
        // against the service's phone country list.
        initViewState();
    }

    private void initPresenter() {
        // onCreate calls this before loadCountryInfo, which calls presenter.applyCountry right
        // away.
        presenter = new RegisterPresenter(context, this);
    }

    /**
     * Binds views and listeners once; submit starts disabled, and only updateSubmitState turns it
     * on after the text and privacy checks.
     */
    private void initView() {
        titleView = findViewById(R.id.tv_title);
        serverNameView = findViewById(R.id.tv_server);
        serverNameView.setOnClickListener(this);
        countryNameView = findViewById(R.id.tv_country_name);
        clearButton = findViewById(R.id.iv_clear);
        clearButton.setOnClickListener(this);
        accountInput = findViewById(R.id.et_account);
        accountInput.addTextChangedListener(this);
        errorView = findViewById(R.id.tv_error);
        submitButton = findViewById(R.id.btn_submit);
        submitButton.getTextView().getPaint().setFakeBoldText(true);
        // submitClickProxy is an instance field initialized at construction, so it is already
        // non-null when onCreate reaches this line.
        submitButton.setOnClickListener(submitClickProxy);
        // The disabled text color is derived from the theme's N1 color of M1.
        submitButton.setTextDisableColor(ThingTheme.INSTANCE.disableColor(ThingTheme.INSTANCE.M1().getN1()));
        submitButton.setEnabled(false);
        regionLayout = findViewById(R.id.rl_country);
        regionLayout.setOnClickListener(this);
        pagerTab = findViewById(R.id.pager_tab);
        viewPager = findViewById(R.id.view_pager);
        socialContainer = findViewById(R.id.ll_social);
        socialRecyclerView = findViewById(R.id.rv_social);
        privacyCheckView = findViewById(R.id.privacy_check_view);

        // Installed after privacyCheckView is bound, so toggling the checkbox re-runs the same
        // enablement check as typing.
        setPrivacyListener();
    }

    /**
     * Parses a serialized Region.Server when the local string is non-empty and shows its name.
     * Whatever the parse gives, the server label ends hidden and not clickable.
     */
    private void initServerInfo() {
        String server = "";
        if (!TextUtils.isEmpty(server)) {
            Region.Server serverBean = JSON.parseObject(server, Region.Server.class);
            if (null != serverBean) {
                serverNameView.setText(serverBean.getName());
                this.serverCode = serverBean.getServer();
            }
        }
        serverNameView.setVisibility(View.VISIBLE);
        serverNameView.setVisibility(View.GONE);
        serverNameView.setClickable(false);
    }

    private void setPrivacyListener() {
        privacyCheckView.setOnPrivacyCheckChangeListener(new PrivacyCheckView.OnPrivacyCheckChangeListener() {
            @Override
            public void onPrivacyCheckChanged(boolean isChecked) {
                updateSubmitState();
            }
        });
    }

    /**
     * Looks the toolbar up only if the public field is still unset; setToolbarNavigation does
     * nothing while it is null.
     */
    private void findToolbar() {
        if (null == toolbar) {
            toolbar = findViewById(R.id.toolbar);
        }
    }

    /**
     * Sets up the social sign-in row with one grid column per item, so all items share a single
     * row. GridLayoutManager rejects a span count below 1, which is why an empty list hides the
     * container instead. The adapter is attached in both cases.
     */
    private void loadSocialLogins(boolean isChina) {

        ArrayList<SocialItemBean> socialItemList = new ArrayList<>();
        ApplicationInfo applicationInfo = null;
        try {
            // A NameNotFoundException is only printed, and the grid setup below still runs.
            applicationInfo = MicroContext.getAppContext().getPackageManager().getApplicationInfo(MicroContext.getAppContext().getPackageName(), PackageManager.GET_META_DATA);

            Bundle metaData = applicationInfo.metaData;
            metaData.getString("region");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        int size = socialItemList.size();
        if (size != 0) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, size);
            socialRecyclerView.setLayoutManager(gridLayoutManager);
        } else {
            socialContainer.setVisibility(View.GONE);
        }

        socialAdapter = new SocialLoginAdapter(context, socialItemList);
        socialAdapter.setOnItemClickListener(socialItemClickListener);
        socialRecyclerView.addItemDecoration(new DividerGridItemDecoration(size, 100, false));
        socialRecyclerView.setAdapter(socialAdapter);
    }

    /**
     * Forwards the error only to the page the pager last made primary; with no adapter or no
     * primary page yet, the error is dropped.
     */
    private void showFragmentError(String error, boolean shake) {
        // 当Fragment加载出来之后，把错误信息显示给用户
        RegisterFragment fragment = null;
        // The cast holds because getItem only ever creates RegisterFragment pages.
        if (null != pagerAdapter && null != (fragment = ((RegisterFragment) pagerAdapter.currentFragment))) {
            fragment.showTip(error, shake);
        }
    }

    /**
     * Same lookup as showFragmentError; does nothing until a primary page exists.
     */
    private void setFragmentLoading(boolean isLoading) {
        RegisterFragment fragment = null;
        if (null != pagerAdapter && null != (fragment = ((RegisterFragment) pagerAdapter.currentFragment))) {
            fragment.setLoading(isLoading);
        }
    }

    /**
     * 初始化界面显示状态
     */
    private void initViewState() {
        // Starts from MODE_PHONE_OR_EMAIL and lets resolveRegisterMode narrow it to MODE_EMAIL; if
        // the country service is missing, the wider mode stays.
        registerMode = MODE_PHONE_OR_EMAIL;
        resolveRegisterMode();

        titleView.setText(R.string.register_title);
        // An empty username only chooses the hint: email-only countries ask for an email, others
        // for phone or email. A prefilled username goes into the input, which fires onTextChanged
        // and so updateSubmitState.
        if (TextUtils.isEmpty(username)) {
            if (registerMode == MODE_EMAIL) {
                accountInput.setHint(R.string.login_email);
            } else {
                accountInput.setHint(R.string.phone_or_email_hint);
            }
        } else {
            accountInput.setText(username);
        }

        // 如果是体验模式跟其他流程有些显示不一样
        if (experienceMode) {
            // Overrides the title set a few lines above whenever experience mode is on.
            titleView.setText(R.string.experience_register_title);
        } else {
            titleView.setText(R.string.register_title);
        }

        // The phone/email pager and its tab strip are hidden, so the single accountInput field
        // accepts both kinds of account.
        viewPager.setVisibility(View.GONE);
        pagerTab.setVisibility(View.GONE);
    }

    private void initBackNavigation() {
        // Passing a null listener makes setToolbarNavigation fall back to this activity's
        // onBackPressed.
        int navigationIcon = R.drawable.uispecs_menu_back;
        setToolbarNavigation(navigationIcon, null);
    }

    /**
     * With the privacy box unchecked, submit is disabled whatever the text says. Otherwise the
     * trimmed input must pass the check for the current mode: phone only, email only, or either of
     * the two.
     */
    private void updateSubmitState() {
        if (!privacyCheckView.getPrivacyChecked()) {
            submitButton.setEnabled(false);
            return;
        }

        String input = getInputText();
        // A registerMode that matches none of the three branches leaves the button as it was.
        if (MODE_EMAIL == registerMode) {
            // Six or more characters that CheckUtils.isNumeric accepts show the email format hint
            // without a shake, so five digits show nothing and six show the hint; the button state
            // is still decided by isEmail below.
            if (input.length() >= 6 && CheckUtils.isNumeric(input)) {
                showError(getString(R.string.email_format_tip), false);
            }
            if (ValidatorUtil.isEmail(input)) {
                submitButton.setEnabled(true);
            } else {
                submitButton.setEnabled(false);
            }
        } else if (MODE_PHONE == registerMode) {
            if (CheckUtils.isPhoneNumber(input)) {
                submitButton.setEnabled(true);
            } else {
                submitButton.setEnabled(false);
            }
        } else if (MODE_PHONE_OR_EMAIL == registerMode) {
            if (CheckUtils.isPhoneNumber(input)
                    || ValidatorUtil.isEmail(input)) {
                submitButton.setEnabled(true);
            } else {
                submitButton.setEnabled(false);
            }
        }
    }

    /**
     * Loads the social sign-in entries, with the flag true only when the code is "86"; experience
     * mode skips them entirely.
     */
    @Override
    public void showRegisterError(final String code) {
        if (!experienceMode) {
            loadSocialLogins("86".equals(code));
        }
    }

    /**
     * Saves the server as JSON under "selectServer" in global preferences and keeps its code for
     * later requests; the label text is updated but stays hidden and unclickable, as in
     * initServerInfo.
     */
    @Override
    @SuppressLint("ThingSharedPreferencesMigration")
    public void showServer(Region.Server server) {
        PreferencesGlobalUtil.set("selectServer", JSON.toJSONString(server));
        serverCode = server.getServer();

        serverNameView.setVisibility(View.VISIBLE);
        serverNameView.setText(server.getName());
        serverNameView.setVisibility(View.GONE);
        serverNameView.setClickable(false);
    }


    /**
     * Returns true only in experience mode and false otherwise.
     */
    @Override
    public boolean isAgreementChecked() {
        if (experienceMode) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Applies a chosen country: clearing the input fires onTextChanged, which clears the error and
     * re-runs updateSubmitState. The code and name are stored, and initViewState runs again so
     * registerMode follows the new country.
     */
    @Override
    public void startRegister(String countryName, String countryCode, String url, boolean refresh) {
        if (null != accountInput) {
            accountInput.setText("");
        }
        countryNameView.setText(countryName);
        this.countryCode = countryCode;
        this.countryName = countryName;
        initViewState();

        // When refresh is false, every fragment held by the support fragment manager gets the
        // country; any fragment that is not a RegisterFragment would throw ClassCastException on
        // the cast.
        if (!refresh) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            List<Fragment> fragmentList = fragmentManager.getFragments();
            for (Fragment fragment : fragmentList) {
                ((RegisterFragment) fragment).setCountry(countryName, countryCode, url, refresh);
            }
        }
    }

    /**
     * The submit spinner stops for every request type. Type 12 opens change password and clears
     * fragment loading, type 13 handles the error codes below, and any other type only stops the
     * spinner.
     */
    @Override
    public void onRegisterError(final int requestType, final Result result) {
        submitButton.setLoading(false);
        if (requestType == 12) {
            openChangePassword();
            setFragmentLoading(false);
        } else if (requestType == 13) {
            if (registerType == 0) {
                showError(result.getError(), true);
                showFragmentError(result.getError(), true);
                // Besides the inline text, the shared network handler presents the same failure
                // from the result's errorCode and error fields.
                NetworkErrorHandler.showError(this, result.errorCode, result.error);
            }

            // getErrorCode() must be non-null here, since equals is called on it directly.
            if (result.getErrorCode().equals("IS_EXISTS")) {
                L.i(TAG, "user exists!");
                //体验模式屏蔽操作
                if (bizMode != 5) {
                    showAccountExistsDialog();
                }
            } else if (result.getErrorCode().equals("EMAIL_WRONG")) {
                L.i(TAG, "email format error!");
            } else if (result.getErrorCode().equals("USER_MOBILE_ERROR")) {
                L.i(TAG, "mobile format error!");
            }
        }
    }

    /**
     * Full-page loading is dismissed first on both paths. On success the url opens with Login
     * false and a title picked by the registerType parameter, which shadows the field of the same
     * name: 2 gives forget password, 1 gives register, and other values add no title.
     */
    @Override
    public void showRegisterResult(boolean success, String code, String error, String url, int registerType) {
        ProgressUtils.dismissFullPageLoading();
        if (success) {
            Bundle bundle = new Bundle();

            if (registerType == 2) {
                bundle.putString("Title", context.getString(R.string.forget_password));
            } else if (registerType == 1) {
                bundle.putString("Title", context.getString(R.string.register));
            }
            bundle.putBoolean("Login", false);
            UrlRouter.openUrl(context, url, bundle);
        } else {
            NetworkErrorHandler.showError(this, code, error);
        }
    }

    @Override
    protected PadStyleAdapter getCustomPadStyleAdapter() {
        return new DefaultPadStyleAdapter();
    }

    @Override
    protected String getPageName() {
        return "RegisterActivity";
    }

    @Override
    public boolean needLogin() {
        return false;
    }

    public void clearErrorText() {
        errorView.setText("");
    }

    /**
     * With a countryCode extra, the extras are used, but the fields are overwritten only when both
     * code and name are non-empty, and the flag url is empty. Without it, the country-select
     * service supplies default data. Both routes end in presenter.applyCountry; with no extra and
     * no service, nothing is applied.
     */
    public void loadCountryInfo() {
        if (getIntent().getStringExtra("countryCode") != null) {
            String mCountryCode = getIntent().getStringExtra("countryCode");
            String mCountryName = getIntent().getStringExtra("countryName");
            isPhoneType = getIntent().getBooleanExtra("isPhoneType", false);
            if (!TextUtils.isEmpty(mCountryCode) && !TextUtils.isEmpty(mCountryName)) {
                countryCode = mCountryCode;
                countryName = mCountryName;
            }

            // Uses the fields, so if the extras were empty, whatever initData stored, possibly
            // null, is applied.
            presenter.applyCountry(countryName, countryCode, "");
        } else {
            ICountrySelectService service = (CountrySelectService) MicroContext.getServiceManager().findService(CountrySelectService.class.getName());
            if (null != service) {
                CountryData data = service.getCountryData(context);
                // These locals shadow the fields, so the fields are not assigned on this path.
                String countryName = data.getCountryName();
                String countryCode = data.getCountryCode();
                String url = data.getCountryFlagUrl();
                presenter.applyCountry(countryName, countryCode, url);
            }
        }
    }

    /**
     * Trimmed, so leading or trailing spaces neither block validation nor reach sendVerifyCode.
     */
    public String getInputText() {
        String input = accountInput.getText().toString();
        return input.trim();
    }

    /**
     * Compares countryCode with each entry of the service's comma-separated phone country list,
     * matching exactly without trimming. For example, a list "86,1" with countryCode "1" gives
     * MODE_PHONE_OR_EMAIL, while "44" gives MODE_EMAIL. An empty list or a null countryCode also
     * gives MODE_EMAIL, and a missing service leaves registerMode unchanged.
     */
    public void resolveRegisterMode() {
        ICountrySelectService service = (CountrySelectService) MicroContext.getServiceManager().findService(CountrySelectService.class.getName());
        if (null != service) {
            String phoneCountryCodes = service.getPhoneCountryCodes(context);
            if (!TextUtils.isEmpty(phoneCountryCodes)) {
                String[] arrays = phoneCountryCodes.split(",");
                // Splitting a string made only of commas yields an empty array, so this check can
                // fail even for a non-empty string.
                if (arrays.length > 0) {
                    for (String code : arrays) {
                        if (this.countryCode != null && this.countryCode.equals(code)) {
                            registerMode = MODE_PHONE_OR_EMAIL;
                            return;
                        }
                    }
                }
            }

            registerMode = MODE_EMAIL;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 11 is the one set on social sign-in routes; RESULT_OK there goes straight
        // home, and other results for it are ignored. Every other request code is handled by the
        // presenter.
        if (requestCode == 11) {
            if (resultCode == Activity.RESULT_OK) {
                LoginHomeHelper.gotoHome(context);
            }
        } else {
            presenter.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // BaseActivityUtils runs before the activity finishes, and the back transition is applied
        // after super so it overrides the default animation.
        BaseActivityUtils.onBackPressed(this);
        super.onBackPressed();
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    @Override
    public void onClick(View v) {
        // The country row opens the presenter's country list; the clear icon empties the input,
        // which in turn fires onTextChanged.
        int id = v.getId();
        if (id == R.id.rl_country) {
            presenter.openCountryList();
        } else if (id == R.id.iv_clear) {
            accountInput.setText("");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the toolbar comes before the back icon, views before initData, which
        // writes into them, and the presenter before loadCountryInfo, which calls it. context is
        // set before initPresenter uses it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        this.context = this;
        //获取 toolbar
        findToolbar();
        initBackNavigation();
        initView();
        initPresenter();
        initData();
        loadCountryInfo();
        initServerInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded in case onCreate did not reach initPresenter.
        if (null != presenter) {
            presenter.onDestroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen leaves the foreground.
        KeyBoardUtils.hideKeyboard((Activity) context);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every edit clears the error line, shows the clear icon exactly when the trimmed text is
        // non-empty, and then re-checks the submit state.
        clearErrorText();
        boolean isEmpty = !TextUtils.isEmpty(s.toString().trim());
        if (isEmpty) {
            clearButton.setVisibility(View.VISIBLE);
        } else {
            clearButton.setVisibility(View.GONE);
        }
        updateSubmitState();
    }

    /**
     * Shakes the account input only when isAnim is true; callers pass false for hints and true for
     * server errors.
     */
    public void showError(String text, boolean isAnim) {
        errorView.setText(text);
        if (isAnim) {
            AnimUtils.shake(accountInput);
        }
    }

    /**
     * Two-page adapter where page 0 is an email RegisterFragment and page 1 a phone one, each
     * seeded with the activity's current country. It remembers the primary page in currentFragment
     * so the activity can forward errors and loading state to it.
     */
    public class PhoneEmailPagerAdapter extends FragmentPagerAdapter {
        RegisterActivity activity;

        public Fragment currentFragment;

        @Override
        @Nullable
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return activity.getString(R.string.login_email);
                case 1:
                    return activity.getString(R.string.login_phone);
                default:
                    return activity.getString(R.string.login_email);
            }
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // Updated on every primary-page change, so currentFragment always tracks the visible
            // page once the pager has set one.
            currentFragment = (Fragment) object;
            super.setPrimaryItem(container, position, object);
        }

        @Override
        public Fragment getItem(int position) {
            RegisterFragment fragment = new RegisterFragment();
            Bundle bundle = new Bundle();
            // Positions past 1 fall back to email, although getCount limits the pager to two
            // pages.
            switch (position) {
                case 0:
                    bundle.putInt("type", MODE_EMAIL);
                    break;
                case 1:
                    bundle.putInt("type", MODE_PHONE);
                    break;
                default:
                    bundle.putInt("type", MODE_EMAIL);
                    break;
            }

            //国家信息
            bundle.putString("initCountryCode", activity.countryCode);
            bundle.putString("initCountryName", activity.countryName);

            fragment.setArguments(bundle);

            return fragment;
        }

        @Override
        public int getCount() {
            return 2;
        }

        protected PhoneEmailPagerAdapter() {
            super(null);
        }
    }

    /**
     * 点击提交按钮的DoubleClickInterval 方法
     */
    public ClickProxy submitClickProxy = new ClickProxy(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Repeated taps are filtered by ClickProxy; its IAgain callback below only logs.
            L.i(TAG, "registerClistener click");
            // The spinner starts before the input is checked; onRegisterError stops it again.
            submitButton.setLoading(true);
            KeyBoardUtils.hideKeyboard((Activity) context);
            clearErrorText();
            String input = getInputText();
            // Both branches make the same call, so the checks only keep input that is neither a
            // phone number nor an email from being sent.
            if (CheckUtils.isPhoneNumber(input)) {
                presenter.sendVerifyCode(countryCode, input, serverCode, bizMode);
            } else if (ValidatorUtil.isEmail(input)) {
                presenter.sendVerifyCode(countryCode, input, serverCode, bizMode);
            }
        }
    }, 1000, new ClickProxy.IAgain() {
        @Override
        public void onAgain() {
            L.i(TAG, "onAgain");
        }
    });

    /**
     * 社交列表点击的事件
     */
    SocialLoginAdapter.OnItemClickListener socialItemClickListener = new SocialLoginAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(SocialItemBean itemBean, int position) {
            // The tag picks the route path: "social" by default, with two tags getting their own
            // paths. The tag also goes along as platform_key.
            L.i(TAG, itemBean.toString());
            String tag = itemBean.getTag();
            String socialLoginPath = "social";
            if (TextUtils.equals(tag, "social_google")) {
                socialLoginPath = "google_social";
            }
            if (TextUtils.equals(tag, "social_line")) {
                socialLoginPath = "line_social";
            }
            UrlBuilder urlBuilder = UrlRouter.makeBuilder(context, socialLoginPath);
            urlBuilder.putString("platform_key", tag);
            Bundle bundle = new Bundle();
            String[] array = new String[]{
                    ThirdPartyTool.getString("wxAppKey"),
                    ThirdPartyTool.getString("qqAppKey"),
                    ThirdPartyTool.getString("twAppKey"),
                    ThirdPartyTool.getString("twAppSecret")
            };


            String[] bundleKeys = new String[]{
                    "wx_app_id",
                    "qq_app_id",
                    "twitter_key",
                    "twitter_secret",
                    "instagram_id",
                    "instagram_secret",
                    "instagram_uri"
            };

            // The bound is 4 because array holds four values; a larger bound would index past it.
            for (int i = 0; i < 4; i++) {
                bundle.putString(bundleKeys[i], array[i]);
            }
            // Request code 11 lets onActivityResult recognize the return from this route.
            urlBuilder.setRequestCode(11);
            urlBuilder.putExtras(bundle);
            // These two tags return before UrlRouter.execute, so tapping them opens nothing.
            if ("social_twitter".equals(tag)) {
                return;
            }
            if ("social_facebook".equals(tag)) {
                return;
            }
            UrlRouter.execute(urlBuilder);
        }
    };

    /**
     * Does nothing while toolbar is null. The back icon is tinted with the theme's N2 color from
     * B2, and a null listener falls back to onBackPressed, so toolbar back and system back share
     * the same animation.
     */
    protected void setToolbarNavigation(int iconResId, View.OnClickListener clickListener) {
        if (null != toolbar) {
            //设置左侧的back按钮
            Drawable backDrawable = ContextCompat.getDrawable(this, iconResId);
            backDrawable = DrawableUtils.tint(backDrawable, ThingTheme.INSTANCE.B2().getN2());
            toolbar.setNavigationIcon(backDrawable);

            if (null != clickListener) {
                toolbar.setNavigationOnClickListener(clickListener);
            } else {
                toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RegisterActivity.this.onBackPressed();
                    }
                });
            }
        }
    }

    public void showAccountExistsDialog() {
        // Confirm goes to the login screen, and the cancel handler does nothing here.
        FamilyDialogUtils.showConfirmAndCancelDialog(context, null, context.getString(R.string.account_exists_tip),
                new FamilyDialogUtils.ConfirmAndCancelListener() {
                    @Override
                    public void onCancelClick() {

                    }

                    @Override
                    public void onConfirmClick() {
                        FlutterRoute.INSTANCE.gotoLogin(context);
                    }
                });
    }

    /**
     * 直接进入修改密码界面
     */
    public void openChangePassword() {
        // The data is packed into a HashMap stored as a Serializable under "obj". isPhoneType
        // comes from registerMode when the mode is phone-only or email-only; in
        // MODE_PHONE_OR_EMAIL it depends on whether the trimmed input passes
        // CheckUtils.isPhoneNumber.
        Bundle bundle = new Bundle();
        HashMap<String, Object> data = new HashMap<>();
        data.put("countryCode", countryCode);
        data.put("select_region_code", serverCode);
        if (registerMode == MODE_PHONE) {
            data.put("isPhoneType", true);
        } else if (registerMode == MODE_EMAIL) {
            data.put("isPhoneType", false);
        } else if (CheckUtils.isPhoneNumber(getInputText())) {
            data.put("isPhoneType", true);
        } else {
            data.put("isPhoneType", false);
        }

        data.put("username", getInputText());
        data.put("title", getString(R.string.reset_password_title));
        data.put("mode", bizMode);

        bundle.putSerializable("obj", data);
        UrlRouter.execute(new UrlBuilder(this, "change_password").putExtras(bundle));
    }
}
