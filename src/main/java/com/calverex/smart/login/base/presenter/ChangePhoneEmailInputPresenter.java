/*
 * Backs a screen that verifies the user's password before a phone or email change and shows which
 * countries match the account's phone code. The constructor creates the model with mHandler, then
 * immediately shows the current phone country. Password checks go to the model with the shared
 * resultCallback, which posts 100 on success or 101 with a Result on failure, and handleMessage
 * maps those onto view calls. checkPasswordStrength offers three regex levels.
 */
package com.calverex.smart.login.base.presenter;

import android.content.Context;
import android.os.Message;

import com.calverex.smart.android.base.bean.CountryBean;
import com.calverex.smart.android.common.utils.ThingCommonUtil;
import com.calverex.smart.android.mvp.bean.Result;
import com.calverex.smart.android.mvp.presenter.BasePresenter;
import com.calverex.smart.android.user.bean.User;
import com.calverex.smart.api.MicroContext;
import com.calverex.smart.country.select.api.service.CountrySelectService;
import com.calverex.smart.country.select.api.service.ICountrySelectService;
import com.calverex.smart.login.base.model.ChangePhoneEmailInputModel;
import com.calverex.smart.login.base.view.IChangePhoneEmailInputView;
import com.calverex.smart.sdk.ThingSdk;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.stencil.utils.CountryUtils;
import com.calverex.stencil.utils.MessageUtil;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChangePhoneEmailInputPresenter extends BasePresenter {
    private IChangePhoneEmailInputView view;
    private Context context;
    /**
     * Loose: 6 to 20 characters with at least one letter and at least one digit, so "abc123"
     * matches and "abcdef" does not.
     */
    public static Pattern loosePasswordPattern = Pattern.compile("^(?![^a-zA-Z]+$)(?!\\D+$).{6,20}$");
    /**
     * Medium: 8 to 20 characters of any kind, whitespace included, with a lowercase letter, an
     * uppercase letter and a digit.
     */
    public static Pattern mediumPasswordPattern = Pattern.compile("^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)[\\s\\S]{8,20}$");
    /**
     * Strong: medium's rules plus a non-word character or underscore. "Abcdef12" passes medium but
     * fails here, while "Abcdef1!" passes.
     */
    public static Pattern strongPasswordPattern = Pattern.compile("^(?=.*?[A-Z])(?=.*?[a-z])(?=.*?[0-9])(?=.*?[\\W|_]).{8,20}$");
    private ChangePhoneEmailInputModel model;

    /**
     * Shared by both send methods, so a 100 or 101 message does not say which check it came from.
     */
    IResultCallback resultCallback = new IResultCallback() {
        @Override
        public void onError(String code, String error) {
            Message fail = MessageUtil.getCallFailMessage(101, code, error);
            mHandler.sendMessage(fail);
        }

        @Override
        public void onSuccess() {
            mHandler.sendEmptyMessage(100);
        }
    };

    public void sendPhoneVerifyCode(String password) {
        if (model != null) {
            model.verifyLoginPassword(password, resultCallback);
        }
    }

    /**
     * Returns empty when there is no user, but null when the user has no phone code. Otherwise it
     * joins, in list order and with "/", every country whose code equals the phone code, using
     * Chinese names when ThingCommonUtil.isZh holds; two matches A and B give "A/B". The list
     * comes from the country select service, or from CountryUtils when that service is not
     * registered.
     */
    private String getPhoneCountryNames() {
        User user = getCurrentUser();
        if (user == null) {
            return "";
        }

        String phoneCode = user.getPhoneCode();
        if (phoneCode == null || phoneCode.isEmpty()) {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        ICountrySelectService service = (CountrySelectService) MicroContext.getServiceManager().findServiceByInterface(CountrySelectService.class.getName());
        List<CountryBean> list;
        if (service != null) {
            list = service.getCountryList();
        } else {
            list = CountryUtils.getCountryList(MicroContext.getApplication());
        }

        for (CountryBean countryBean : list) {
            if (phoneCode.equals(countryBean.getCode())) {
                if (sb.length() > 0) {
                    sb.append("/");
                }

                if (ThingCommonUtil.isZh(ThingSdk.getApplication())) {
                    sb.append(countryBean.getChinese());
                } else {
                    sb.append(countryBean.getEnglish());
                }
            }
        }

        return sb.toString();
    }

    /**
     * Does not call the view at all without a user; the names passed may be null.
     */
    private void showPhoneCountry() {
        User user = getCurrentUser();
        if (user == null)
            return;

        String phoneCode = user.getPhoneCode();
        String countryNames = getPhoneCountryNames();
        view.showChangeSuccess(countryNames, phoneCode);
    }

    /**
     * model has to exist before showPhoneCountry, which reaches the user through it.
     */
    public ChangePhoneEmailInputPresenter(Context context, IChangePhoneEmailInputView view) {
        this.context = context;
        this.view = view;
        model = new ChangePhoneEmailInputModel(context, mHandler);
        showPhoneCountry();
    }

    public User getCurrentUser() {
        return model.getCurrentUser();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 100:
                view.showInputError();
                break;

            case 101:
                Result result = (Result) msg.obj;
                view.showChangeTip(result.getErrorCode(), result.getError());
                break;
        }
        return super.handleMessage(msg);
    }

    /**
     * minLength only selects the pattern: 3 is strong, 2 is medium and any other value is loose.
     * matches() requires the whole password to fit.
     */
    public boolean checkPasswordStrength(String password, int minLength) {
        Matcher m;
        if (minLength == 3) {
            m = strongPasswordPattern.matcher(password);
        } else if (minLength == 2) {
            m = mediumPasswordPattern.matcher(password);
        } else {
            m = loosePasswordPattern.matcher(password);
        }
        return m.matches();
    }

    public void sendEmailVerifyCode(String password) {
        if (model != null) {
            model.verifyPasswordForChange(password, resultCallback);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        model.onDestroy();
    }
}
