/*
 * Shows the first registration step: one input field for a phone number or an email, a country row
 * and a next button. The mode and the starting country come from the fragment arguments. The
 * fragment shares the host RegisterActivity's presenter and serverCode. Typing validates the
 * trimmed input for the current mode and enables the button, and pressing the button asks the
 * presenter to send a verification code. The public setCountry, showTip and setLoading methods
 * update the country label, the error tip and the button's loading state.
 */
package com.calverex.smart.login.base.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.common.utils.ValidatorUtil;
import com.calverex.smart.api.MicroContext;
import com.calverex.smart.country.select.api.service.CountrySelectService;
import com.calverex.smart.country.select.api.service.ICountrySelectService;
import com.calverex.smart.login.R;
import com.calverex.smart.login.base.activity.RegisterActivity;
import com.calverex.smart.login.base.presenter.RegisterPresenter;
import com.calverex.smart.login.base.utils.AnimUtils;
import com.calverex.smart.login.base.utils.CheckUtils;
import com.calverex.smart.login.base.utils.ClickProxy;
import com.calverex.smart.login.base.utils.KeyBoardUtils;
import com.calverex.smart.uispecs.component.loadingButton.LoadingButton;

public class RegisterFragment extends Fragment implements View.OnClickListener, TextWatcher {

    private TextView titleText;
    private ImageView clearView;
    private TextView countryText;
    private EditText inputEdit;
    private TextView tipText;
    private LoadingButton nextButton;
    private RelativeLayout countryLayout;

    /**
     * type holds the raw argument, and mode holds the mode actually applied by applyPhoneMode or
     * applyEmailMode.
     */
    private int type;
    private int mode = 0;

    private RegisterActivity activity;
    private RegisterPresenter presenter;

    private String countryCode;
    private String countryName;

    /**
     * ClickProxy receives the real listener, the value 1000 and an IAgain callback whose onAgain
     * only logs.
     */
    public ClickProxy clickProxy = new ClickProxy(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            L.i("RegisterFragment", "registerClistener click");
            // Loading starts before the input is checked. If the text is neither a phone number
            // nor an email, nothing is sent and the button stays loading until setLoading(false)
            // or showTip resets it.
            nextButton.setLoading(true);
            KeyBoardUtils.hideKeyboard(getActivity());
            clearTip();

            String text = getInputText();
            // The phone check comes first regardless of mode, and both presenter calls pass 1 as
            // the last argument.
            if (CheckUtils.isPhoneNumber(text)) {
                presenter.resendVerifyCode(countryCode, text,
                        activity.serverCode,1);
            } else if (ValidatorUtil.isEmail(text)) {
                presenter.sendVerifyCode(countryCode, text,
                        activity.serverCode, 1);
            }
        }
    }, 1 * 1000, new ClickProxy.IAgain() {
        @Override
        public void onAgain() {
            L.i("RegisterFragment", "onAgain");
        }
    });

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register, container, false);
        // activity and presenter are set only when the host is a RegisterActivity; otherwise they
        // stay null.
        if (getActivity() instanceof RegisterActivity) {
            activity = (RegisterActivity) getActivity();
            presenter = activity.presenter;
        }
        // initView must run first, because initData's mode methods write to titleText and
        // inputEdit.
        initView(view);
        initData();

        return view;
    }

    private void initData() {
        Bundle bundle = getArguments();
        // The arguments must exist and carry type, initCountryCode and initCountryName. Any type
        // other than MODE_PHONE falls back to email mode.
        type = bundle.getInt("type");
        countryCode = bundle.getString("initCountryCode");
        countryName = bundle.getString("initCountryName");
        if (type == RegisterActivity.MODE_PHONE) {
            applyPhoneMode();
        } else {
            applyEmailMode();
        }
        // Email mode shows only the country name; phone mode adds the dialing code, so "France"
        // with code "33" shows "France +33".
        if (mode == RegisterActivity.MODE_EMAIL)
            countryText.setText(countryName);
        else
            countryText.setText(countryName + " +" + countryCode);
    }

    private void initView(View view) {
        titleText = view.findViewById(R.id.tv_title);
        countryText = view.findViewById(R.id.tv_country);
        clearView = view.findViewById(R.id.iv_clear);
        clearView.setOnClickListener(this);
        inputEdit = view.findViewById(R.id.et_input);
        inputEdit.addTextChangedListener(this);
        inputEdit.setFocusable(true);
        inputEdit.setFocusableInTouchMode(true);
        inputEdit.requestFocus();
        // The soft keyboard is forced visible so the focused field can be typed into at once.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        tipText = view.findViewById(R.id.tv_tip);
        nextButton = view.findViewById(R.id.btn_next);
        nextButton.setOnClickListener(clickProxy);
        // The button starts disabled, and only onTextChanged enables it once the input validates.
        nextButton.setEnabled(false);
        countryLayout = view.findViewById(R.id.rl_country);
        countryLayout.setOnClickListener(this);
    }

    private void applyEmailMode() {
        mode = RegisterActivity.MODE_EMAIL;
        titleText.setText(R.string.register_email_title);
        inputEdit.setHint(R.string.register_email_hint);
    }

    private void applyPhoneMode() {
        mode = RegisterActivity.MODE_PHONE;
        titleText.setText(R.string.register_phone_title);
        inputEdit.setHint(R.string.register_phone_hint);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_country) {
            presenter.openCountryList();
        } else if (id == R.id.iv_clear) {
            // Clearing the text fires onTextChanged, which hides the clear icon and disables the
            // button again.
            inputEdit.setText("");
        }
    }

    public void clearTip() {
        tipText.setText("");
    }

    public void setCountry(String countryName, String countryCode, String canName, boolean isNewUser) {
        if (mode == RegisterActivity.MODE_EMAIL) {
            countryText.setText(countryName);
        } else {
            // In phone mode the dialing code is hidden only when the service returns a non-empty
            // list that contains countryCode. For example, list "1,7" and code "7" shows just the
            // name, while code "44" shows "Name +44".
            String support = "";
            ICountrySelectService service = (CountrySelectService) MicroContext.getServiceManager()
                    .findService(CountrySelectService.class.getName());
            if (service != null) support = service.getHiddenCodeCountries(activity);
            // countries in this comma-separated list are shown without their dialing code
            if (!TextUtils.isEmpty(support)) {
                String[] supportCountries = support.split(",");
                boolean isSupport = false;
                if (supportCountries.length > 0) {
                    for (String code : supportCountries) {
                        if (countryCode != null && countryCode.equals(code)) {
                            isSupport = true;
                            break;
                        }
                    }
                }
                if (isSupport) {
                    countryText.setText(countryName);
                } else {
                    countryText.setText(countryName + " +" + countryCode);
                }
            } else {
                countryText.setText(countryName + " +" + countryCode);
            }
        }
        // The fields are updated in both modes, so the next click sends codes for the newly chosen
        // country.
        this.countryCode = countryCode;
        this.countryName = countryName;
    }

    public void setLoading(boolean isLoading) {
        // The null check lets setLoading be called before the view is created.
        if (nextButton != null) {
            if (isLoading) {
                nextButton.setLoading(true);
            } else {
                nextButton.setLoading(false);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any edit removes an earlier error tip.
        clearTip();
        String text = s.toString().trim();
        // The clear button follows the length of the field, not the count this edit inserted.
        if (s.length() > 0) {
            clearView.setVisibility(View.VISIBLE);
        } else {
            clearView.setVisibility(View.GONE);
        }
        if (RegisterActivity.MODE_EMAIL == mode) {
            if (ValidatorUtil.isEmail(text)) {
                nextButton.setEnabled(true);
            } else {
                nextButton.setEnabled(false);
            }
        } else if (RegisterActivity.MODE_PHONE == mode) {
            if (CheckUtils.isPhoneNumber(text)) {
                nextButton.setEnabled(true);
            } else {
                nextButton.setEnabled(false);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    public String getInputText() {
        return inputEdit.getText().toString().trim();
    }

    /**
     * Shakes the field only for input errors, but always ends the button's loading state so the
     * user can retry.
     */
    public void showTip(String tip, boolean inputError) {
        tipText.setText(tip);
        if (inputError) {
            AnimUtils.shake(inputEdit);
        }
        nextButton.setLoading(false);
    }

}
