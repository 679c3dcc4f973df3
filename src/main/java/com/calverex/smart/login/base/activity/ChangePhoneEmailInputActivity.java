/*
 * Password re-check screen shown before a user changes the account phone number or email. onCreate
 * builds the presenter, then reads intent extras and the current user to fill the tip,
 * description, title and account, and then binds the views and reads the password strength level
 * from the pack config. Each keystroke is checked against that level to switch the next button and
 * an error hint on or off, and a tap on next re-validates the password with the matching regex
 * before asking the presenter to send a verify code. The presenter reports back through
 * showInputError, showChangeSuccess and showChangeTip. The IS_FROM_CHANGE_USER extra and the
 * shared static Constants.maxRetryCount decide which texts, visibility and submit branch apply.
 */
package com.calverex.smart.login.base.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;

import com.calverex.smart.android.user.bean.User;
import com.calverex.smart.login.R;
import com.calverex.smart.login.base.FlutterRoute;
import com.calverex.smart.login.base.adapter.DefaultPadStyleAdapter;
import com.calverex.smart.login.base.global.Constants;
import com.calverex.smart.login.base.presenter.ChangePhoneEmailInputPresenter;
import com.calverex.smart.login.base.utils.AdaptWidthTextView;
import com.calverex.smart.login.base.utils.KeyBoardUtils;
import com.calverex.smart.login.base.view.IChangePhoneEmailInputView;
import com.calverex.smart.thingpackconfig.PackConfig;
import com.calverex.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.calverex.smart.uispecs.component.dialog.FamilyDialog;
import com.calverex.smart.uispecs.component.dialog.FooterConfirmManager;
import com.calverex.smart.uispecs.component.dialog.TitleManager;
import com.calverex.smart.uispecs.component.loadingButton.LoadingButton;
import com.calverex.smart.uispecs.component.util.FamilyDialogUtils;
import com.calverex.smart.uispecs.component.util.ViewUtil;
import com.calverex.stencil.base.activity.BaseActivity;
import com.calverex.stencil.base.activity.PadStyleAdapter;
import com.calverex.stencil.utils.ActivityUtils;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Activity for changing phone number or email.
 *
 * This class handles the process of changing a user's phone number or email.
 * It interacts with specific presenters to manage data and user interactions.
 *
 */
public class ChangePhoneEmailInputActivity extends BaseActivity implements IChangePhoneEmailInputView, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Created once in initPresenter and released in onDestroy; initData, the text watcher and the
     * next button all call into it.
     */
    private ChangePhoneEmailInputPresenter presenter;
    private TextView errorText;
    private LoadingButton nextButton;
    private boolean changePhoneType; // default change type is phone,true-> changePhone，false->changeEmail
    private EditText passwordInput;
    /**
     * Phone or email of the current user, set only on the IS_FROM_CHANGE_USER path of initData;
     * openAccountInput strips a country prefix from it.
     */
    private String account;
    private ToggleButton passwordToggle; // 密码可见? 隐藏密码
    private ImageView clearIcon;
    private String title;
    /**
     * Strength level parsed from the user_password_regular config: 3 picks the strong pattern and
     * hint, 2 the medium ones, any other value the loose ones.
     */
    private int passwordRegular;
    /**
     * countryCode and countryName are filled only by showChangeSuccess and are passed on by
     * openAccountInput, so they stay null until that callback has run.
     */
    private String countryCode;
    private String countryName;
    private boolean fromChangeUser;
    /**
     * tipText and description start empty so initView can set them even when initData leaves them
     * untouched, for example when no user is loaded.
     */
    private String tipText = "";
    private String description = "";

    /**
     * The tip strings are format patterns that take the mobile or email. For example, with
     * IS_FROM_CHANGE_USER true and is_change_phone_type false, the tip, description, title and
     * account all follow the email branch and use user.getEmail(). Without a user, nothing is
     * filled on either branch.
     */
    @SuppressLint("StringFormatInvalid")
    private void initData() {
        Intent intent = getIntent();
        // Both extras have defaults, so a plain launch is treated as a phone change that did not
        // come from the change-user flow.
        fromChangeUser = intent.getBooleanExtra("IS_FROM_CHANGE_USER", false);
        changePhoneType = intent.getBooleanExtra("is_change_phone_type", true);
        User user = this.presenter.getCurrentUser();
        if (fromChangeUser) {
            String changeNumTip = getResources().getString(R.string.change_phone_password_tip);
            String changeEmailTip = getResources().getString(R.string.change_email_password_tip);
            if (user != null) {
                if (changePhoneType) {
                    tipText = String.format(changeNumTip, user.getMobile());
                    description = getResources().getString(R.string.change_phone_number);
                    title = getString(R.string.change_phone_title);
                    account = user.getMobile();
                } else {
                    tipText = String.format(changeEmailTip, user.getEmail());
                    description = getResources().getString(R.string.change_email);
                    title = getString(R.string.change_email_title);
                    account = user.getEmail();
                }
            }


        } else {
            // Off the change-user path, texts are filled only when the shared maxRetryCount equals
            // 101; title and account are never set here.
            if (Constants.maxRetryCount == 101) {
                String tip = getResources().getString(R.string.verify_password_tip);
                description = getString(R.string.enter_password);
                if (user != null) {
                    if (changePhoneType) {
                        tipText = String.format(tip, user.getMobile());
                    } else {
                        tipText = String.format(tip, user.getEmail());
                    }
                }
            }
        }
    }

    /**
     * The null guard keeps a single presenter across calls; this must run before initData, which
     * asks the presenter for the current user.
     */
    private void initPresenter() {
        if (presenter == null) {
            presenter = new ChangePhoneEmailInputPresenter(this, this);
        }
    }

    private void initView() {
        TextView forHoler = findViewById(R.id.tv_tip);
        forHoler.setText(tipText);
        AdaptWidthTextView necessaryTXT = findViewById(R.id.tv_description);
        necessaryTXT.setText(description);
        errorText = findViewById(R.id.tv_error);
        nextButton = findViewById(R.id.btn_next);
        // Starts disabled; only the text watcher enables it, once the typed password passes
        // checkPasswordStrength.
        nextButton.setEnabled(false);
        ViewUtil.setClickListener(nextButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyBoardUtils.hideKeyboard(ChangePhoneEmailInputActivity.this);
                if (null != presenter) {
                    Matcher matcher = null;
                    // The strength level picks one of the presenter's three static patterns, and
                    // matches() requires the whole trimmed password to fit, so the tap re-checks
                    // what the watcher allowed.
                    if (passwordRegular == 3) {
                        matcher = ChangePhoneEmailInputPresenter.strongPasswordPattern.matcher(getPassword());
                    } else if (passwordRegular == 2) {
                        matcher = ChangePhoneEmailInputPresenter.mediumPasswordPattern.matcher(getPassword());
                    } else {
                        matcher = ChangePhoneEmailInputPresenter.loosePasswordPattern.matcher(getPassword());
                    }

                    // A failing password opens an alert with the level's hint instead of sending
                    // anything.
                    if (!matcher.matches()) {
                        FamilyDialogUtils.showAlertDialog(ChangePhoneEmailInputActivity.this, null, getPasswordHint(), null);
                    } else {
                        // On the change-user path the phone verify call is used for both phone and
                        // email changes; otherwise the email verify call is sent only when
                        // maxRetryCount is 101, and when neither holds the tap does nothing.
                        if (fromChangeUser) {
                            presenter.sendPhoneVerifyCode(getPassword());
                        } else if (Constants.maxRetryCount == 101) {
                            presenter.sendEmailVerifyCode(getPassword());
                        }
                    }
                }
            }
        });

        passwordInput = findViewById(R.id.et_password);
        // The watcher is attached before passwordRegular is parsed below, but it reads the level
        // only when the text changes, which happens after initView returns.
        passwordInput.addTextChangedListener(passwordWatcher);
        passwordToggle = findViewById(R.id.tb_password_visible);
        clearIcon = findViewById(R.id.iv_clear);
        TextView accountTXT = findViewById(R.id.tv_account);
        TextView commonHelp = findViewById(R.id.tv_help);
        accountTXT.setOnClickListener(this);

        // A config value of "2" gives level 2; a non-numeric value makes parseInt throw, and the
        // level falls back to 1, the loose rule.
        try {
            String passwordReular = PackConfig.getString("user_password_regular",
                    getResources().getString(R.string.password_regular_default));
            passwordRegular = Integer.parseInt(passwordReular);
        } catch (Exception e) {
            passwordRegular = 1;
        }


        // This block must follow the level parsing, because the hint shown below depends on
        // passwordRegular.
        if (fromChangeUser) {
            accountTXT.setVisibility(View.VISIBLE);
            commonHelp.setVisibility(View.GONE);

        } else {
            if (Constants.maxRetryCount == 101) {
                accountTXT.setVisibility(View.GONE);
                commonHelp.setVisibility(View.VISIBLE);
                commonHelp.setOnClickListener(this);
                nextButton.setText(getString(R.string.button_confirm));
                errorText.setText(getPasswordHint());
            }
        }
        passwordToggle.setOnClickListener(this);
        passwordToggle.setOnCheckedChangeListener(this);
        clearIcon.setOnClickListener(this);

        // Drops an inserted chunk only when it is exactly one space; returning null keeps the
        // input as typed, so a pasted "a b" still goes in with its space.
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (TextUtils.equals(source, " ")) { // 输入的内容为空格
                    return "";
                }
                return null;
            }
        };
        passwordInput.setFilters(new InputFilter[]{filter});
    }

    /**
     * Opens the Flutter change-account route with the change type and the current account.
     */
    private void openFlutterRoute(String account, String countryCode, String title) {
        FlutterRoute.Companion.openChangeAccount(this, changePhoneType, account);
    }

    /**
     * Launches AccountInputActivity with a HashMap extra under "obj". For a phone account the part
     * after the first hyphen is sent, so "86-12345" becomes "12345" and "1-23-45" becomes "23";
     * emails and values without a hyphen go unchanged.
     */
    private void openAccountInput() {
        HashMap<String, Object> map = new HashMap<>();
        String noPrefixAccount = account;
        boolean containHyphen = noPrefixAccount.contains("-");
        if (changePhoneType && containHyphen) {
            String[] acc = noPrefixAccount.split("-");
            if (acc.length > 1) {
                noPrefixAccount = acc[1];
            }

        }
        map.put("username", noPrefixAccount);
        map.put("countryCode", countryCode);
        map.put("countryName", countryName);
        map.put("title", getString(R.string.change_account_title));
        map.put("isFromPersonalChangeUser", true);
        map.put("mode", 3);
        Intent intent = new Intent(this, AccountInputActivity.class);
        intent.putExtra("obj", map);
        ActivityUtils.startActivity(this, intent, 0, false);
    }

    private void showErrorText(String errorTips) {
        errorText.setText(errorTips);
    }


    private void setIconsVisibility(int visibility) {
        passwordToggle.setVisibility(visibility);
        clearIcon.setVisibility(visibility);
    }

    /**
     * Keeps the next button, error line and icons in step with the text. afterTextChanged runs
     * after onTextChanged for the same edit, so its character check can disable a button that
     * onTextChanged just enabled.
     */
    private TextWatcher passwordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            clearErrorText();
            // When maxRetryCount is 100, as the number screen sets it, the hint stays hidden while
            // typing, but the button is still disabled.
            boolean isValidPassword = presenter.checkPasswordStrength(s.toString(), passwordRegular);
            if (!isValidPassword) {
                if (Constants.maxRetryCount != 100) {
                    showErrorText(getPasswordHint());
                }
                nextButton.setEnabled(false);
            } else {
                clearErrorText();
                nextButton.setEnabled(true);
            }
            // The toggle and clear icons show only while there is text; INVISIBLE keeps their
            // space in the layout.
            if (!TextUtils.isEmpty(s)) {
                setIconsVisibility(View.VISIBLE);
            } else {
                setIconsVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Scans the trimmed text one char at a time; the first char in the range U+4E00 to
            // U+9FA5 shows the hint, disables next and ends the scan.
            String temp = getPassword();
            for(int i = 0; i < temp.length(); i++) {
                String str = String.valueOf(temp.charAt(i));
                if (Pattern.matches("[\u4E00-\u9FA5]", str)) {
                    showErrorText(getPasswordHint());
                    nextButton.setEnabled(false);
                    return;
                }
            }

        }
    };

    /**
     * Presenter callback: on the change-user path it opens the Flutter change route; otherwise it
     * returns RESULT_OK to the caller and closes.
     */
    @Override
    public void showInputError() {
        if (fromChangeUser) {
            openFlutterRoute(account, countryCode, this.title);
        } else {
            setResult(Activity.RESULT_OK);
            ActivityUtils.finish(this);
        }
    }

    /**
     * Only stores the country values for a later openAccountInput; the screen itself does not
     * change.
     */
    @Override
    public void showChangeSuccess(String countryName, String countryCode) {
        this.countryCode = countryCode;
        this.countryName = countryName;
    }

    /**
     * Shows the tips text in the error line; the toast text is not used here.
     */
    @Override
    public void showChangeTip(String toastInfo, String tips) {
        errorText.setText(tips);
    }


    @Override
    protected PadStyleAdapter getCustomPadStyleAdapter() {
        return new DefaultPadStyleAdapter();
    }

    @Override
    protected String getPageName() {
        return null;
    }

    /**
     * Returns the trimmed text of the field, or an empty string before initView has found it; the
     * next-button check and the cursor placement both use this trimmed value.
     */
    public String getPassword() {
        if (passwordInput != null) {
            return passwordInput.getText().toString().trim();
        }
        return "";
    }

    void clearErrorText() {
        errorText.setText("");
    }

    /**
     * Maps the level the same way as the next-button check: 3 gives the strong hint, 2 the medium
     * hint, anything else the loose hint.
     */
    public String getPasswordHint() {
        String passwordReminder = "";
        if (passwordRegular == 3) {
            passwordReminder = getResources().getString(R.string.password_hint_strong);
        } else if (passwordRegular == 2) {
            passwordReminder = getResources().getString(R.string.password_hint_medium);
        } else {
            passwordReminder = getResources().getString(R.string.password_hint_loose);
        }
        return passwordReminder;
    }

    /**
     * When a screen started with request code 140 returns RESULT_OK, the result is passed up and
     * this screen closes, so the chain of screens unwinds.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 140) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                ActivityUtils.finishWithAnim(this, 1);
            }
        }

    }

    /**
     * Checked shows plain text and unchecked masks it. Focus and selection are then reset so the
     * caret sits after the last trimmed char, for example at position 8 for "abcd1234".
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.tb_password_visible) {
            if (isChecked) {
                passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            passwordInput.requestFocus();
            passwordInput.setSelection(getPassword().length());
        }
    }

    /**
     * Handles the account text, the clear icon and the help text. The toggle is also registered
     * here but matches no branch, so its work is done in onCheckedChanged.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_account) {
            openAccountInput();
        } else if (v.getId() == R.id.iv_clear) {
            clearErrorText();
            // setText fires the watcher; disabling the button afterwards keeps it off whatever the
            // strength check returns for empty text.
            passwordInput.setText("");
            nextButton.setEnabled(false);
        } else if (v.getId() == R.id.tv_help) {
            showBackConfirmDialog();
        }
    }

    /**
     * Order matters: the presenter must exist before initData, and initData must fill the texts
     * before initView shows them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone_email_input);
        initToolbar();
        setDisplayHomeAsUpEnabled();
        initPresenter();
        initData();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    /**
     * Exit confirmation for the help link: confirming returns RESULT_OK and closes the screen. The
     * dialog is built with setCancelable false.
     */
    private void showBackConfirmDialog() {
        String title = getString(R.string.exit_verify_tip);
        TitleManager titleManager = new TitleManager(this, title, false);
        FooterConfirmManager footerConfirmManager = new FooterConfirmManager(this, new BooleanConfirmAndCancelListener() {
            @Override
            public boolean onCancel(Object data) {
                return false;
            }

            @Override
            public boolean onConfirm(Object data) {
                setResult(Activity.RESULT_OK);
                ActivityUtils.finish(ChangePhoneEmailInputActivity.this);
                return true;
            }
        }, getString(R.string.dialog_confirm));

        FamilyDialog.Builder.create()
                .setTitleManager(titleManager)
                .setFooterManager(footerConfirmManager)
                .setCancelable(Boolean.FALSE)
                .build().show(this);
    }
}
