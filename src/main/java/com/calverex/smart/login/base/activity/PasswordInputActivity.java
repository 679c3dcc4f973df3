/*
 * Collects a new password for a flow whose mode, account, region and verification code arrive as a
 * map in the "obj" intent extra. Every edit is checked with the presenter's isPasswordValid
 * against the configured rule level, which toggles the submit button and the hint;
 * afterTextChanged then rejects text containing characters from a fixed Unicode range. On submit
 * the text is matched against one of three presenter patterns chosen by the same rule. Only a
 * match calls presenter.submit, which reads the entered values back through the IPasswordInputView
 * getters.
 */
package com.calverex.smart.login.base.activity;

import android.app.Activity;
import android.content.Context;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.mvp.bean.Result;
import com.calverex.smart.login.R;
import com.calverex.smart.login.base.adapter.DefaultPadStyleAdapter;
import com.calverex.smart.login.base.presenter.PasswordInputPresenter;
import com.calverex.smart.login.base.utils.KeyBoardUtils;
import com.calverex.smart.login.base.view.IPasswordInputView;
import com.calverex.smart.thingpackconfig.PackConfig;
import com.calverex.smart.uispecs.component.loadingButton.LoadingButton;
import com.calverex.smart.uispecs.component.util.FamilyDialogUtils;
import com.calverex.stencil.base.activity.BaseActivity;
import com.calverex.stencil.base.activity.PadStyleAdapter;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class PasswordInputActivity extends BaseActivity implements IPasswordInputView, TextWatcher, View.OnClickListener {
    boolean isPhoneType;
    PasswordInputPresenter presenter;
    int mode;
    private TextView titleView;
    private EditText passwordInput;
    private Map params = new HashMap();
    String countryCode = "";
    String username = "";
    String title = "";
    private ToggleButton passwordToggle;
    private ImageView clearPasswordButton;  
    private RelativeLayout passwordLayout;
    private TextView errorText;
    private LoadingButton loginButton;
    private Context context;
    private String regionCode; 
    /**
     * Rule level read from PackConfig: 3 selects the strong pattern and hint, 2 the mixed-case
     * one, and any other value the basic one.
     */
    private int passwordRule;
    String verificationCode = "";
    
	private void createPresenter() {
		presenter = new PasswordInputPresenter(this, this);
	}

	private void initViews() {
		titleView = findViewById(R.id.title_text);
		titleView.setText(title);
		errorText = findViewById(R.id.error_text);
		passwordInput = findViewById(R.id.password_input);
		passwordToggle = findViewById(R.id.show_password_toggle);
		passwordToggle.setOnCheckedChangeListener(passwordToggleListener);
		loginButton = findViewById(R.id.complete_button);
		passwordInput.addTextChangedListener(this);
		loginButton.setOnClickListener(this);
		loginButton.setEnabled(false);
		clearPasswordButton = findViewById(R.id.clear_input);
		clearPasswordButton.setOnClickListener(clearListener);
		passwordLayout = findViewById(R.id.password_layout);

		try {
			// A missing or non-numeric config value makes parseInt throw, and the catch falls back
			// to rule 1, the basic level.
			String rule = PackConfig.getString("user_password_regular", getResources().getString(R.string.default_password_rule));
			passwordRule = Integer.parseInt(rule);
		} catch (Exception e) {
			passwordRule = 1;
		}

		errorText.setText(getPasswordRuleHint());
		// Rejects an insertion only when the whole inserted text is exactly one space. Returning
		// null keeps any other input, so pasted text that contains spaces still passes.
		InputFilter filter_space = new InputFilter() {
			public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
				String speChat = " ";
				if (TextUtils.equals(source, speChat)) {
					return "";
				} else
					return null;
			}
		};
		// setFilters replaces any filters already set on the field with this single one.
		passwordInput.setFilters(new InputFilter[] { filter_space });
	}

	View.OnClickListener clearListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			passwordInput.setText("");
		}
	};

	@Override
	public String getConfirmPassword() {
		return verificationCode;
	}

	@Override
	public void afterTextChanged(Editable s) {
		int count = getPassword().length();

		for (int i = 0; i < count; i++) {
			String password = getPassword();
			char ch = password.charAt(i);
			String temp = String.valueOf(ch);
			String regex = "[\u4E00-\u9FA5]";
			if (Pattern.matches(regex, temp)) {
				showError(getPasswordRuleHint());
				loginButton.setEnabled(false);
				return;
			}
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	public void clearError() {
		errorText.setText("");
	}

	@Override
	public void onPasswordError(int type, Result result) {

		switch (type) {
		// Only these result types show their error text; any other type is ignored. Because the
		// text goes through showError, an error equal to MFA_NEED_SEND_CODE requests a code
		// instead of being shown.
		case 15:
		case 17:
		case 18:
		case 20:
		case 21:
			showError(result.error);
			break;
		}
	}

	@Override
	public int getPasswordLength() {
		// Reports 1 for a phone account and 0 otherwise.
		return isPhoneType ? 1 : 0;
	}

	public void readIntentParams() {
		// Unboxing mode and isPhoneType throws if the map lacks them, while the string entries may
		// be null. The verification code is read under the key "vertificationcode".
		params = (Map) this.getIntent().getSerializableExtra("obj");
		mode = (Integer) params.get("mode");
		countryCode = (String) params.get("countryCode");
		isPhoneType = (Boolean) params.get("isPhoneType");
		username = (String) params.get("username");
		title = (String) params.get("title");
		mode = (Integer) params.get("mode");
		regionCode = (String) params.get("select_region_code");
		verificationCode = (String) params.get("vertificationcode");
	}

	public void showError(String errorText) {
		// A null text clears the error line. "MFA_NEED_SEND_CODE" triggers a verification code
		// request with the current password instead of being shown.
		if ("MFA_NEED_SEND_CODE".equals(errorText)) { 
			presenter.sendVerifyCode(countryCode, username, getPassword(), "");
		} else {
			this.errorText.setText(errorText);
		}
	}

	@Override
	protected PadStyleAdapter getCustomPadStyleAdapter() {
		return new DefaultPadStyleAdapter();
	}

	@Override
	protected String getPageName() {
		return "PasswordInputActivity";
	}

	@Override
	public String getPassword() {
		return passwordInput.getText().toString();
	}

	@Override
	public String getRegion() {
		return regionCode;
	}

	public String getPasswordRuleHint() {
		if (passwordRule == 3) {
			return getResources().getString(R.string.password_rule_strong);
		} else if (passwordRule == 2) {
			return getResources().getString(R.string.password_rule_medium);
		}
		return getResources().getString(R.string.password_rule_basic);
	}

	@Override
	public String getCountryCode() {
		return countryCode;
	}

	@Override
	public void setSubmitEnabled(boolean enabled) {
		// The flag drives the button's loading state.
		loginButton.setLoading(enabled);
	}

	@Override
	public int getPasswordType() {
		return mode;
	}

	@Override
	public boolean needLogin() {
		return false;
	}

	@Override
	public String getAccountName() {
		return username;
	}

	/**
	 * Shows or hides the entered password
	 */
	CompoundButton.OnCheckedChangeListener passwordToggleListener = new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			if (isChecked) {
				passwordInput.setTransformationMethod(HideReturnsTransformationMethod
						.getInstance());
			} else {
				passwordInput.setTransformationMethod(PasswordTransformationMethod
						.getInstance());
			}
			// Keeps the cursor at the end of the text after the transformation changes.
			passwordInput.setSelection(passwordInput.getText().length());
		}
	};

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.complete_button) {
			L.i("PasswordInputActivity", "btn_complate click");
			KeyBoardUtils.hideKeyboard((Activity) context);
			boolean correctPassword = false;
			// Nothing happens while the presenter is null. Example: with rule 2 the text must
			// match mixedCasePattern, and a mismatch shows a confirm dialog carrying the medium
			// rule hint instead of submitting.
			if (presenter != null) {
				if (passwordRule == 3) {
					if (PasswordInputPresenter.strongPasswordPattern.matcher(getPassword()).matches()) {
						correctPassword = true;
					}
				} else if (passwordRule == 2) {
					if (PasswordInputPresenter.mixedCasePattern.matcher(getPassword()).matches()) {
						correctPassword = true;
					}
				} else {
					if (PasswordInputPresenter.letterDigitPattern.matcher(getPassword()).matches()) {
						correctPassword = true;
					}
				}
				if (correctPassword) {
					presenter.submit();
				} else {
					FamilyDialogUtils.showConfirmDialog(context, null,
							getPasswordRuleHint(), null);
				}
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_password_input);
		context = this;
		initToolbar();
		setDisplayHomeAsUpEnabled();
		readIntentParams();
		initViews();
		createPresenter();
		L.i("PasswordInputActivity", "PasswordInputActivity");
		KeyBoardUtils.openKeyboard(passwordInput, context);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		presenter.onDestroy();
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Re-checks the full text on every change. A pass clears the hint and enables submit; a
		// failure shows the rule hint and disables submit.
		if (!presenter.isPasswordValid(s.toString(), passwordRule)) {
			showError(getPasswordRuleHint());
			loginButton.setEnabled(false);
		} else {
			clearError();
			loginButton.setEnabled(true);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Closes the keyboard that onCreate opened when the screen is left.
		if (KeyBoardUtils.isKeyboardShown((Activity) context)) {
			KeyBoardUtils.closeKeyboard(passwordInput, context);
		}
	}

}
