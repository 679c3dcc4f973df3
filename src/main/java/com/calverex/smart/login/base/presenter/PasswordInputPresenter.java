/*
 * Drives the password step of the login flow. submit() reads the view's password type and starts
 * registration, a password reset or a guest-account bind. Each of these runs as an asynchronous
 * SDK or business call. Most outcomes are reported by posting a numbered message to the inherited
 * mHandler. handleMessage then disables submit and sends each message to a view error, home
 * navigation, a dialog or an automatic login. Account, email, country code, region and
 * verification code are captured from the view once in the constructor and shared by every flow.
 * resetPassword parks the SDK's need-login listener in a field so that later steps can put it
 * back.
 */
package com.calverex.smart.login.base.presenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;

import com.calverex.sdk.user.bean.TokenBean;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.common.utils.MD5Util;
import com.calverex.smart.android.common.utils.RSAUtil;
import com.calverex.smart.android.mvp.bean.Result;
import com.calverex.smart.android.mvp.presenter.BasePresenter;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.android.user.api.ILoginCallback;
import com.calverex.smart.android.user.api.INeedLoginWithTypeListener;
import com.calverex.smart.android.user.api.IRegisterCallback;
import com.calverex.smart.android.user.api.IResetPasswordCallback;
import com.calverex.smart.android.user.api.IValidateCallback;
import com.calverex.smart.android.user.bean.User;
import com.calverex.smart.api.MicroContext;
import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.commonbiz.api.login.AbsLoginEventService;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.login.R;
import com.calverex.smart.login.base.bean.PersonalBean;
import com.calverex.smart.login.base.business.ExperienceBusiness;
import com.calverex.smart.login.base.global.Constants;
import com.calverex.smart.login.base.model.LoginModel;
import com.calverex.smart.login.base.utils.LoginHomeHelper;
import com.calverex.smart.login.base.view.IPasswordInputView;
import com.calverex.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.calverex.smart.uispecs.component.util.FamilyDialogUtils;
import com.calverex.smart.utils.ActivityStackUtil;
import com.calverex.smart.utils.DialogUtil;
import com.calverex.stencil.utils.MessageUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Inherits mHandler from BasePresenter; every message posted to it below arrives in handleMessage,
 * which also passes it on to the superclass.
 */
public class PasswordInputPresenter extends BasePresenter {

    /**
     * Needs at least one letter and one digit, because the lookaheads reject strings made only of
     * non-letters or only of non-digits, plus 6 to 20 characters other than line breaks; "abc123"
     * matches, while "abcdef" and "abc12" do not.
     */
    public static Pattern letterDigitPattern = Pattern.compile("^(?![^a-zA-Z]+$)(?!\\D+$).{6,20}$");
    /**
     * Needs a lowercase letter, an uppercase letter and a digit, with 8 to 20 characters of any
     * kind, whitespace included; "Abcdefg1" matches, "abcdefg1" does not.
     */
    public static Pattern mixedCasePattern = Pattern.compile("^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)[\\s\\S]{8,20}$");
    /**
     * Adds to the mixed-case rule a character that is not a letter or digit, or an underscore;
     * "Abcdef1!" matches, "Abcdefg1" does not.
     */
    public static Pattern strongPasswordPattern = Pattern.compile("^(?=.*?[A-Z])(?=.*?[a-z])(?=.*?[0-9])(?=.*?[\\W|_]).{8,20}$");

    @SuppressLint("ThingCheckDestroy")
    private LoginModel loginModel;
    private Activity activity;
    private IPasswordInputView view;
    private ExperienceBusiness experienceBusiness;

    private String region;
    private String email;
    private String account;
    private String countryCode;
    private String verifyCode;

    /**
     * Holds the SDK need-login listener that resetPassword detaches and stays null until
     * resetPassword runs. It is put back when the reset fails, after the automatic login in case
     * 14, or when the reset dialog is confirmed.
     */
    private INeedLoginWithTypeListener needLoginListener;
    //注册
    private IRegisterCallback registerCallback = new IRegisterCallback() {
        @Override
        public void onSuccess(User user) {
            mHandler.sendEmptyMessage(16);
        }

        @Override
        public void onError(String code, String error) {
            Message msg = MessageUtil.getCallFailMessage(17, code, error);
            mHandler.sendMessage(msg);
        }
    };
    //登录
    private ILoginCallback loginCallback = new ILoginCallback() {
        @Override
        public void onSuccess(User user) {
            LoginHomeHelper.goHome(activity);
        }

        @Override
        public void onError(String code, String error) {
            Message msg = MessageUtil.getCallFailMessage(18, code, error);
            mHandler.sendMessage(msg);
        }
    };
    //重置密码
    private IResetPasswordCallback resetCallback = new IResetPasswordCallback() {
        @Override
        public void onSuccess() {
            //密码设置成功.
            mHandler.sendEmptyMessage(14);
        }

        @Override
        public void onError(String code, String error) {
            Message msg = MessageUtil.getCallFailMessage(15, code, error);
            mHandler.sendMessage(msg);

            if (needLoginListener != null) {
                ThingHomeSdk.setOnNeedLoginWithTypeListener(needLoginListener);
            }
        }
    };
    //发送验证码
    private IValidateCallback validateCallback = new IValidateCallback() {
        @Override
        public void onSuccess() {
        }

        @Override
        public void onError(String code, String error) {
            Message msg = MessageUtil.getCallFailMessage(21, code, error);
            mHandler.sendMessage(msg);
        }
    };

    /**
     * These fields are read once here, so later edits in the view never reach the methods that use
     * them. Account and email both come from getAccountName, and the verification code comes from
     * getConfirmPassword.
     */
    public PasswordInputPresenter(Activity activity, IPasswordInputView view) {
        this.activity = activity;
        this.view = view;

        this.account = view.getAccountName();
        this.countryCode = view.getCountryCode();
        this.email = view.getAccountName();
        this.region = view.getRegion();
        this.verifyCode = view.getConfirmPassword();

        experienceBusiness = new ExperienceBusiness();
        // LoginModel is handed the same handler the callbacks above post to.
        loginModel = new LoginModel(activity, mHandler);
    }

    /**
     * Acts only for password length 0 or 1 and starts a chain. It fetches a token and RSA key,
     * then hashes and encrypts the password. validateEncryptedPassword binds the account, and
     * saveUserProfile loads and saves the profile and posts 19; each failing step posts 20.
     */
    private void fetchTokenAndEncryptPassword() {
        switch (view.getPasswordLength()) {
            case 1:
            case 0:
                User user = ThingHomeSdk.getUserInstance().getUser();
                // A signed-in user's domain region replaces the region captured at construction,
                // and the field keeps the new value for later calls such as registerAccount.
                if (user != null && user.getDomain() != null) {
                    region = user.getDomain().getRegionCode();
                }
                // 密码加密
                experienceBusiness.getUsernameToken(view.getCountryCode(), view.getAccountName(), false, region, new Business.ResultListener<TokenBean>() {
                    @Override
                    public void onFailure(BusinessResponse bizResponse, TokenBean bizResult, String apiName) {
                        Message msg = MessageUtil.getCallFailMessage(20, bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                        mHandler.sendMessage(msg);
                    }

                    @Override
                    public void onSuccess(BusinessResponse bizResponse, TokenBean bizResult, String apiName) {
                        if (bizResult != null) {
                            boolean encrypted = false;
                            String password = view.getPassword();
                            // The password becomes an MD5 Base64 string first, so the RSA step
                            // encrypts that hash, not the typed text.
                            password = MD5Util.md5AsBase64(password);

                            // The key is built from the token's public key and exponent joined by
                            // a newline. If building it or encrypting throws, encrypted stays
                            // false and password is still the MD5 value; both go to the bind call.
                            try {
                                RSAUtil.generateRSAPublicKey("", bizResult.getPublicKey() + '\n' + bizResult.getExponent());
                                password = RSAUtil.encrypt("RSA/ECB/PKCS1Padding", password);
                                encrypted = true;

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            validateEncryptedPassword(password, bizResult.getToken(), encrypted);

                        } else if (bizResponse != null) {
                            // A null result that still has a response is reported as 20; with no
                            // response at all nothing is posted.
                            Message msg = MessageUtil.getCallFailMessage(20, bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                            mHandler.sendMessage(msg);
                        }
                    }
                });
                break;
        }
    }

    /**
     * Length 1 logs in by phone with account, and any other value logs in by email with email.
     * Both use the captured country code and the view's current password.
     */
    private void loginWithPassword() {
        if (view.getPasswordLength() == 1) {
            ThingHomeSdk.getUserInstance().loginWithPhonePassword(countryCode,
                    account,
                    view.getPassword(),
                    loginCallback);
        } else {
            ThingHomeSdk.getUserInstance().loginWithEmail(countryCode,
                    email,
                    view.getPassword(),
                    loginCallback);
        }
    }

    /**
     * Uses the verification code captured from getConfirmPassword in the constructor.
     */
    private void loginWithVerifyCode() {
        ThingHomeSdk.getUserInstance().loginWithPhone(countryCode,
                account,
                verifyCode,
                loginCallback);
    }

    /**
     * Cases 1 and 0 differ only in the country code: case 1 uses the value captured at
     * construction, case 0 reads the view again. Other lengths make no call, so no message
     * follows.
     */
    private void registerAccount() {
        int passwordLength = view.getPasswordLength();
        switch (passwordLength) {
            case 1:
                ThingHomeSdk.getUserInstance().registerWithUserName(view.getAccountName(),
                        region,
                        countryCode,
                        verifyCode,
                        view.getPassword(),
                        registerCallback);
                break;


            case 0:
                ThingHomeSdk.getUserInstance().registerWithUserName(view.getAccountName(),
                        region,
                        view.getCountryCode(),
                        verifyCode,
                        view.getPassword(),
                        registerCallback);
                break;

            default:
                break;
        }
    }

    /**
     * The global need-login listener is saved in needLoginListener and cleared before the reset
     * call; resetCallback's failure path and case 14 of handleMessage put it back.
     */
    private void resetPassword() {
        needLoginListener = ThingHomeSdk.getNeedLoginWithTypeListener();
        ThingHomeSdk.setOnNeedLoginWithTypeListener(null);
        int passwordLength = view.getPasswordLength();
        switch (passwordLength) {
            case 1:
                ThingHomeSdk.getUserInstance().resetPhonePassword(countryCode,
                        account,
                        verifyCode,
                        view.getPassword(),
                        resetCallback);
                break;

            case 0:
                ThingHomeSdk.getUserInstance().resetEmailPassword(countryCode,
                        email,
                        verifyCode,
                        view.getPassword(),
                        resetCallback);
                break;

            default:
                break;
        }
    }

    /**
     * Only Boolean.TRUE continues to saveUserProfile. False or null with a response posts 20, and
     * null with no response posts nothing.
     */
    private void validateEncryptedPassword(String password, String token, boolean encrypted) {
        experienceBusiness.bindGuestUsername(view.getCountryCode(), view.getAccountName(), verifyCode, password, token, encrypted, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                Message msg = MessageUtil.getCallFailMessage(20, bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                mHandler.sendMessage(msg);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                if (Boolean.TRUE.equals(bizResult)) {
                    saveUserProfile();
                } else if (bizResponse != null) {

                    Message msg = MessageUtil.getCallFailMessage(20, bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                    mHandler.sendMessage(msg);
                }
            }
        });
    }

    /**
     * Copies the fetched profile onto the SDK's current user, saves it and posts 19; when there is
     * no current user nothing is saved or posted.
     */
    private void saveUserProfile() {
        experienceBusiness.getUserInfo(new Business.ResultListener<PersonalBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, PersonalBean bizResult, String apiName) {
                Message msg = MessageUtil.getCallFailMessage(20, bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                mHandler.sendMessage(msg);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, PersonalBean bizResult, String apiName) {
                if (bizResult != null) {
                    User user = ThingHomeSdk.getUserInstance().getUser();
                    if (user != null) {
                        user.setTimezoneId(bizResult.getTimezoneId());
                        user.setMobile(bizResult.getMobile());
                        user.setHeadPic(bizResult.getHeadPic());
                        user.setNickName(bizResult.getNickname());
                        user.setEmail(bizResult.getEmail());
                        user.setRegFrom(bizResult.getRegFrom());
                        user.setTempUnit(bizResult.getTempUnit());
                        user.setDomain(bizResult.getDomain());
                        user.setUsername(bizResult.getUsername());
                        // A non-numeric or null user type falls back to 1: "2" gives 2, while
                        // "abc" or null gives 1 because parseInt throws.
                        try {
                            user.setUserType(Integer.parseInt(bizResult.getUserType()));
                        } catch (Exception e) {
                            user.setUserType(1);
                        }
                        // The user's existing extras are kept when the profile carries none.
                        if (bizResult.getExtras() != null) {

                            user.setExtras(bizResult.getExtras());
                        }
                        // The phone code is stored only for length 1, using the country code
                        // captured in the constructor.
                        if (view != null && view.getPasswordLength() == 1) {

                            user.setPhoneCode(countryCode);
                        }
                        //save user profile
                        ThingHomeSdk.getUserInstance().saveUser(user);

                        mHandler.sendEmptyMessage(19);
                    }
                } else if (bizResponse != null) {

                    Message msg = MessageUtil.getCallFailMessage(20, bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                    mHandler.sendMessage(msg);
                }
            }
        });
    }

    /**
     * Password type 1 registers, 3 resets the password and 5 binds a guest account through
     * fetchTokenAndEncryptPassword; other types do nothing. Submit is enabled before each call,
     * and handleMessage disables it on the next message.
     */
    public void submit() {
        L.i("PasswordInputPresenter", "" + view.getPasswordType());
        switch (view.getPasswordType()) {
            case 1:
                view.setSubmitEnabled(true);
                registerAccount();
                break;

            case 3:
                view.setSubmitEnabled(true);
                resetPassword();
                break;

            case 5:
                view.setSubmitEnabled(true);
                fetchTokenAndEncryptPassword();
                break;
            default:
                break;
        }
    }

    /**
     * Type 3 uses the strong pattern, type 2 the mixed-case one, and any other type the
     * letter-and-digit one. "abc123" passes for type 1 but fails for type 2, having no uppercase
     * letter and only six characters.
     */
    public boolean isPasswordValid(String password, int type) {
        Matcher matcher;
        if (type == 3) {
            matcher = strongPasswordPattern.matcher(password);
        } else if (type == 2) {
            matcher = mixedCasePattern.matcher(password);
        } else {
            matcher = letterDigitPattern.matcher(password);
        }
        return matcher.matches();
    }

    /**
     * Sends the request through LoginModel; the outcome reaches validateCallback, so only a
     * failure shows up, as message 21.
     */
    public void sendVerifyCode(String countryCode, String phone, String mailAddress, String regionCode) {
        loginModel.validateLoginCode(countryCode, phone, mailAddress, "", true, validateCallback);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Runs before the switch, so every message, whether success or error, disables submit.
        view.setSubmitEnabled(false);
        switch (msg.what) {
            case 20:
                //处理错误.
                view.onPasswordError(msg.what, (Result) msg.obj);
                break;

            // Reached after the guest bind has saved the profile: closes this activity by its
            // local class name, goes home, then opens the user_info_complete page with
            // login_guide_bind set.
            case 19:
                ActivityStackUtil.finishActivity(activity.getLocalClassName());
                LoginHomeHelper.goHome(activity);
                Bundle bundle = new Bundle();
                bundle.putBoolean("login_guide_bind", true);
                UrlRouter.openPage("user_info_complete", bundle);
                break;

            // An IS_EXISTS error with length 1 shows a dialog whose positive button logs in with
            // the verification code and whose negative button starts resetPassword; any other
            // error goes to onPasswordError.
            case 17:
                //处理错误
                String code = ((Result) msg.obj).getErrorCode();
                if ("IS_EXISTS".equals(code)) {
                    //当前用户已存在，且注册时手机
                    if (1 == view.getPasswordLength()) {
                        //提示当前账号以存在.请直接登录
                        DialogUtil.showConfirmDialog(activity, activity.getString(R.string.account_not_register), activity.getString(R.string.global_continue), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    loginWithVerifyCode();
                                } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                                    //忘记密码操作.
                                    // forget pwd
                                    resetPassword();
                                }
                            }
                        });

                    } else {
                        view.onPasswordError(msg.what, (Result) msg.obj);
                    }
                } else {
                    view.onPasswordError(msg.what, (Result) msg.obj);
                }
                break;

            case 16:
                // 注册成功.
                LoginHomeHelper.goHome(activity);
                break;

            case 21:
                //处理错误信息.
                view.onPasswordError(msg.what, (Result) msg.obj);
                break;

            case 18:
                //处理错误信息.
                view.onPasswordError(msg.what, (Result) msg.obj);
                break;

            // A pendingCount of exactly 1 is cleared to 0 and leads to an automatic login with the
            // new password, then the listener is restored. Any other count shows a dialog: confirm
            // restores the listener and asks the login event service to log in again, while cancel
            // only closes it.
            case 14:
                //重制密码成功.

                if ((1 == Constants.pendingCount)) {
                    Constants.pendingCount = 0;
                    //自动登录.
                    loginWithPassword();
                    if (needLoginListener != null) {
                        ThingHomeSdk.setOnNeedLoginWithTypeListener(needLoginListener);
                    }
                } else {
                    FamilyDialogUtils.showConfirmAndCancelDialog(activity, "",
                            activity.getString(R.string.dismiss_family_title),
                            activity.getString(R.string.click_continue),
                            "", false, false, new BooleanConfirmAndCancelListener() {
                                @Override
                                public boolean onCancel(Object o) {
                                    return true;
                                }

                                @Override
                                public boolean onConfirm(Object o) {
                                    if (null != needLoginListener) {
                                        ThingHomeSdk.setOnNeedLoginWithTypeListener(needLoginListener);
                                    }
                                    // The lookup can return null, in which case only the listener
                                    // is restored.
                                    AbsLoginEventService loginEventService = (AbsLoginEventService) MicroContext.findService(AbsLoginEventService.class.getName());
                                    if (null != loginEventService) {
                                        loginEventService.reLogin(activity, false);

                                    }
                                    return true;
                                }
                            });
                }

                break;

            case 15:
                //重制密码失败
                view.onPasswordError(msg.what, (Result) msg.obj);
                break;

            default:
                break;
        }
        return super.handleMessage(msg);
    }

    /**
     * Releases experienceBusiness after the superclass cleanup.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (experienceBusiness != null) {
            experienceBusiness.onDestroy();
        }
    }
}
