/*
 * Collects a verification code typed into a code view and submits it through the presenter to bind
 * a phone or email, complete a login check, or confirm a change of account, while running a resend
 * countdown. onCreate reads the intent extras, wires the views, creates the presenter and starts
 * the countdown through showCodeInput. Completing the input makes inputListener choose one
 * presenter request from the isFromChangeUser, isPhone, isLoginCheck and isLogin flags. The
 * presenter reports back through onVerifyError, whose code either shows an error tip or finishes
 * the screen. countdownSeconds is shared between the executor thread that ticks the countdown and
 * the UI thread, where the resend link built by setClickableText reads it to decide whether a
 * click is accepted.
 */
package com.calverex.smart.login.base.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.calverex.smart.android.base.database.StorageHelper;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.common.utils.ValidatorUtil;
import com.calverex.smart.android.mvp.bean.Result;
import com.calverex.smart.android.user.bean.User;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.login.R;
import com.calverex.smart.login.base.adapter.DefaultPadStyleAdapter;
import com.calverex.smart.login.base.global.Constants;
import com.calverex.smart.login.base.presenter.VerificationCodeInputPresenter;
import com.calverex.smart.login.base.utils.AnimUtils;
import com.calverex.smart.login.base.utils.LoginHomeHelper;
import com.calverex.smart.login.base.utils.VerificationCodeView;
import com.calverex.smart.login.base.view.IVertificationInputView;
import com.calverex.smart.network.error.api.NetworkErrorHandler;
import com.calverex.smart.uispecs.component.ProgressUtils;
import com.calverex.stencil.base.activity.BaseActivity;
import com.calverex.stencil.base.activity.PadStyleAdapter;
import com.calverex.stencil.utils.ActivityUtils;

import java.util.Map;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

@SuppressLint("HandlerCheck")
public class BindPhoneVerificationCodeActivity extends BaseActivity implements IVertificationInputView,
        View.OnClickListener {

    private static String TAG = BindPhoneVerificationCodeActivity.class.getSimpleName();

    private String userName;
    private String countryCode;
    /**
     * Boxed, but parseIntent fills both from getBooleanExtra with a false default, so they are
     * non-null once parseIntent has run.
     */
    private Boolean isLogin;
    private Boolean isLoginCheck;
    /**
     * Set by parseIntent and joined into the prefix that each countdown tick redraws in front of
     * the resend link.
     */
    private String accountLabel;
    private String displayAccount;
    private TextView countdownText;
    private TextView tipText;
    private VerificationCodeView codeView;
    private String inputCode;
    /**
     * Stays null unless the intent carries a non-empty password extra; it is only sent on the
     * login-check paths.
     */
    private String password;
    private VerificationCodeInputPresenter presenter;
    /**
     * Created at the end of onCreate and used only for the delayed dialog and finish steps;
     * onDestroy drops whatever is still pending.
     */
    private Handler handler;
    private Context context;
    boolean isPhone;
    /**
     * Null whenever no countdown is running; showCodeInput creates one only in that state, so
     * calling it during a countdown does not start a second timer.
     */
    private ScheduledThreadPoolExecutor timerExecutor;
    private final int poolSize = 2;
    private TextView notReceiveText;
    private boolean isFromChangeUser = false;
    private int mode = 0;

    /**
     * Volatile because the executor thread decrements it while UI-thread code and resendListener
     * read it. 60 means idle and ready to resend; 1 to 59 means a countdown is running.
     */
    private volatile int countdownSeconds = 60;
    /**
     * Runs once per second on the executor. The first run comes at once and turns 60 into 59,
     * showing "(59s)". After 59 more runs the value is 0, and the next run takes the else branch
     * to end the countdown.
     */
    private Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            if (countdownSeconds > 0) {
                countdownSeconds--;
                // The value is decremented off the UI thread, and the redraw is posted back so the
                // TextView is only touched on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (countdownText != null) {
                            String prefix = accountLabel + " " + displayAccount + "  ";
                            String retryText = context.getString(R.string.login_resend_code) + "(" + countdownSeconds + "s)";
                            setClickableText(countdownText, prefix, retryText, false);
                        }
                    }
                });
            } else {
                // 倒计时结束
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // With a fixed-rate schedule, several ticks can post this block before it
                        // runs. The first one resets the value to 60, so any later copy sees a
                        // non-zero value and returns, and the reset happens only once.
                        if (countdownSeconds != 0) {
                            return;
                        }
                        if (timerExecutor != null) {
                            // shutdownNow stops further ticks, and clearing the field lets the
                            // next showCodeInput call build a fresh executor.
                            timerExecutor.shutdownNow();
                            timerExecutor = null;
                        }
                        if (countdownText != null) {
                            String prefix = accountLabel + " " + displayAccount + "  ";
                            String retryText = context.getString(R.string.login_resend_code);
                            setClickableText(countdownText, prefix, retryText, true);
                        }
                        // Restoring 60 re-enables resendListener and makes the next countdown
                        // start from the full count.
                        countdownSeconds = 60;
                    }
                });
            }
        }
    };


    //监听验证码输入完成
    VerificationCodeView.InputCompleteListener inputListener = new VerificationCodeView.InputCompleteListener() {
        @Override
        public void deleteContent() {

        }

        // A request is only sent when the typed length equals the view's own digit count.
        // Change-user takes precedence, then phone versus email, then login check versus bind. On
        // the email-bind path, a logged-in flow takes the session id from the cached "json_user"
        // JSON, and otherwise from the SDK's current user. An empty cache, a parse failure or a
        // null user sends nothing.
        @Override
        public void inputComplete() {
            inputCode = codeView.getInputContent();
            // Clears the previous error before a new attempt so a stale message is not shown
            // against a fresh code.
            clearTipText();
            if (inputCode.length() == codeView.getEtNumber()) {
                if (isFromChangeUser) {
                    User user = ThingHomeSdk.getUserInstance().getUser();
                    if(user != null){
                        presenter.verifyChangeUserCode(userName, inputCode, countryCode, user.getSid());
                    }
                } else {
                    if (isPhone == true) {
                        if (isLoginCheck) {
                            presenter.loginCheckByPhone(countryCode, userName, password, inputCode);
                        } else {
                            presenter.bindPhone(countryCode, userName, inputCode);
                        }
                    } else {
                        if (isLoginCheck) {
                            presenter.loginCheckByEmail(countryCode, userName, password, inputCode);
                        } else {
                            User user;
                            if (isLogin) {
                                String userStr = StorageHelper.getStringValue("json_user", "");
                                if (TextUtils.isEmpty(userStr)) {
                                    return;
                                }
                                try {
                                    user = JSON.parseObject(userStr, User.class);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    user = null;
                                }
                            } else {
                                user = ThingHomeSdk.getUserInstance().getUser();
                            }
                            if (user != null) {
                                presenter.bindEmail(countryCode, userName, user.getSid(), inputCode);
                            }
                        }
                    }
                }
            }
        }
    };

    //重发验证码监听
    private View.OnClickListener resendListener = new View.OnClickListener() {
        // Clicks are ignored while the countdown runs; for example, at 45 it only logs. At 60
        // (idle) or 0 it sends a new code, with login check taking precedence over change-user,
        // and phone versus email otherwise. This listener does not start the countdown itself;
        // that happens through showCodeInput.
        @Override
        public void onClick(View view) {
            if (countdownSeconds < 60 && countdownSeconds > 0) {
                L.i(TAG, "click return");
                return;
            }
            clearTipText();
            if (isLoginCheck) {
                presenter.sendLoginCheckCode(countryCode, userName, password, "");
            } else if(isFromChangeUser){
                presenter.sendChangeUserCode(countryCode, userName, mode);
            }else {
                if (isPhone) {
                    presenter.sendBindPhoneCode(countryCode, userName);
                } else {
                    presenter.sendBindEmailCode(userName, countryCode);
                }
            }
        }
    };


    /**
     * Returns true when the caller may finish normally: there is no user, regFrom is 0 or 1, or
     * the extras do not mark passwordSet as 0. Otherwise it reports RESULT_OK and opens
     * ChangePhoneEmailInputActivity with the given change type, then returns false so the caller
     * does not finish a second time.
     */
    private boolean checkPasswordAndRedirect(boolean isChangePhoneType) {
        User user = ThingHomeSdk.getUserInstance().getUser();

        if (user == null) {
            return true;
        }
        int regFrom = user.getRegFrom();
        if (regFrom == 0 || regFrom == 1) {
            return true;
        }
        final Map<String, Object> extras = user.getExtras();
        if (extras != null && extras.containsKey("passwordSet") && (Integer) extras.get("passwordSet") == 0) {
            Intent intent = new Intent(this, ChangePhoneEmailInputActivity.class);
            intent.putExtra("IS_FROM_CHANGE_USER", false);
            Constants.maxRetryCount = 100 + 1;
            intent.putExtra("is_change_phone_type", isChangePhoneType);

            setResult(Activity.RESULT_OK);
            ActivityUtils.startActivityWithAnim(this, intent, 0, true);
            return false;
        }
        return true;
    }

    /**
     * For a login flow it loads the cached user from storage, hands it to loginSuccess and goes
     * home; an empty or unparsable cache leaves the screen as it is. For a bind, the success
     * dialog appears after 500 ms and is dismissed at 2000 ms, so it is visible for about 1.5 s
     * before the screen finishes or redirects.
     */
    private void finishLoginFlow() {
        User user;
        if (isLogin) {
            String userStr = StorageHelper.getStringValue("json_user", "");
            if (TextUtils.isEmpty(userStr)) {
                return;
            }
            try {
                user = JSON.parseObject(userStr, User.class);
            } catch (JSONException e) {
                e.printStackTrace();
                user = null;
            }
            if (user == null) {
                return;
            }

            ThingHomeSdk.getUserInstance().loginSuccess(user);
            LoginHomeHelper.goHome(context);
        } else {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ProgressUtils.showStatusDialog(context,
                    context.getResources().getString(R.string.bind_email_success_tip));
                }
            }, 500);

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ProgressUtils.dismissStatusDialog();
                    if (checkPasswordAndRedirect(false)) {
                        setResult(Activity.RESULT_OK);
                        ActivityUtils.finishActivity((Activity) context);
                    }
                }
            }, 2000);
        }
    }

    /**
     * Same timing as the bind branch of finishLoginFlow, but it shows the phone success tip and
     * passes true as the change type to checkPasswordAndRedirect.
     */
    private void finishWithProgress() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ProgressUtils.showStatusDialog(context,
                        context.getResources().getString(R.string.bind_phone_success_tip));
            }
        }, 500);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ProgressUtils.dismissStatusDialog();
                if (checkPasswordAndRedirect(true)) {
                    setResult(Activity.RESULT_OK);
                    ActivityUtils.finishActivity((Activity) context);
                }
            }
        }, 2000);
    }

    /**
     * Finishes at once with RESULT_OK, without a dialog or the password check.
     */
    private void finishWithResult() {
        setResult(Activity.RESULT_OK);
        ActivityUtils.finishActivity((Activity) context);
    }

    public void clearTipText() {
        tipText.setText("");
    }


    private void initPresenter() {
        presenter = new VerificationCodeInputPresenter(this, this);
    }

    /**
     * 获得用户名，国家代码等信息
     */
    public void parseIntent() {
        // Sets a shared global flag before reading the extras.
        Constants.enabled = true;
        Intent intent = getIntent();
        userName = intent.getStringExtra("user_name");
        countryCode = intent.getStringExtra("countrycode");
        isLogin = intent.getBooleanExtra("islogin", false);
        isLoginCheck = intent.getBooleanExtra("islogincheck", false);
        isFromChangeUser = intent.getBooleanExtra("IS_FROM_CHANGE_USER",false);
        mode = intent.getIntExtra("mode",0);

        // Reading the extra only when it is non-empty leaves password null for both missing and
        // blank values.
        if (!TextUtils.isEmpty(intent.getStringExtra("password"))) {
            password = intent.getStringExtra("password");
        }
        // An email keeps its raw text for display. Anything else counts as a phone number and is
        // shown with its country code, e.g. countryCode "1" and userName "5550100" give
        // "1-5550100".
        if (ValidatorUtil.isEmail(userName)) {
            isPhone = false;
            accountLabel = getString(R.string.login_email_account_label);
            displayAccount = userName;
        } else {
            isPhone = true;
            accountLabel = getString(R.string.login_phone_account_label);
            displayAccount = countryCode + "-" + userName;
        }
    }

    private void initView() {
        codeView = findViewById(R.id.verification_code_view);
        codeView.setPwdMode(false);
        codeView.setInputCompleteListener(inputListener);

        tipText = findViewById(R.id.tv_error_tip);
        countdownText = findViewById(R.id.tv_send_tip);
        notReceiveText = findViewById(R.id.tv_not_receive_code);
        notReceiveText.setOnClickListener(this);
    }



    /**
     * Shows the error text and shakes the code view. The one-second CountDownTimer only uses
     * onFinish, so the typed digits are cleared once, about a second later.
     */
    public void showTipAndStartCountdown(String tip) {
        tipText.setText(tip);
        AnimUtils.shake(codeView);

        new CountDownTimer(1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                codeView.clearInputContent();
            }
        }.start();

    }


    /**
     * Only afterText is clickable: the span runs from beforeText.length() to the full length. For
     * example, if the 17-character prefix "Phone 1-5550100  " were followed by "Resend(42s)", the
     * span would cover 17 to 28. The transparent highlight stops a colored flash on tap, and
     * LinkMovementMethod is what lets the TextView deliver span clicks.
     */
    public void setClickableText(TextView textView, String beforeText, String afterText, boolean highlightAfterText) {
        textView.setHighlightColor(getResources().getColor(android.R.color.transparent));
        SpannableString spannableString = new SpannableString(beforeText + afterText);
        int start = beforeText.length();
        int end = (beforeText + afterText).length();
        spannableString.setSpan(new Clickable(resendListener, highlightAfterText), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public String getCountryCode() {
        return countryCode;
    }

    @Override
    public String getAccountName() {
        return userName;
    }

    @Override
    public String getVerificationCode() {
        return inputCode;
    }

    /**
     * Fixed at 4, independent of the digit count that the code view reports in inputComplete.
     */
    @Override
    public int getCodeLength() {
        return 4;
    }

    /**
     * Reports the phone-or-email classification from parseIntent, not a check of the typed code.
     */
    @Override
    public boolean isCodeValid() {
        return isPhone;
    }

    @Override
    public boolean needLogin() {
        return false;
    }

    /**
     * The first tick is scheduled with no delay, so the resend text switches to the counting form
     * right away.
     */
    @Override
    public void showCodeInput() {
        if (timerExecutor == null) {
            timerExecutor = new ScheduledThreadPoolExecutor(poolSize);
            timerExecutor.scheduleAtFixedRate(countdownTask, 0, 1, TimeUnit.SECONDS);
        }
    }

    @Override
    public void clearCodeInput() {

    }

    @Override
    public void showCodeError() {

    }

    @Override
    public void showCodeCountdown(int countdown) {

    }

    /**
     * Codes 19, 21, 24 and 26 show the server message and pass result.errorCode to
     * NetworkErrorHandler. Code 22 runs finishLoginFlow, 20 runs finishWithProgress and 25
     * finishes immediately. Any other code is ignored.
     */
    @Override
    public void onVerifyError(int code, Result result) {
        switch (code) {
            case 19:
                showTipAndStartCountdown(result.getError());
                NetworkErrorHandler.handleErrorCode(this, result.errorCode);
                break;
            case 21:
                showTipAndStartCountdown(result.getError());
                NetworkErrorHandler.handleErrorCode(this, result.errorCode);
                break;
            case 24:
                showTipAndStartCountdown(result.getError());
                NetworkErrorHandler.handleErrorCode(this, result.errorCode);
                break;
            case 26:
                showTipAndStartCountdown(result.getError());
                NetworkErrorHandler.handleErrorCode(this, result.errorCode);
                break;
            case 22:
                finishLoginFlow();
                break;
            case 20:
                finishWithProgress();
                break;
            case 25:
                finishWithResult();
                break;
        }
    }

    /**
     * updateDrawState does not call super, so the default link color and underline are never
     * applied. The text is only recolored when highlighted is true, which is the idle "resend"
     * state.
     */
    class Clickable extends ClickableSpan {
        private final View.OnClickListener listener;
        private boolean highlighted;

        public Clickable(View.OnClickListener l, boolean highlight) {
            listener = l;
            this.highlighted = highlight;
        }

        @Override
        public void onClick(View view) {
            listener.onClick(view);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            if (highlighted) {
                ds.setColor(getResources().getColor(R.color.resend_text_highlight));
            }
        }
    }

    @Override
    protected PadStyleAdapter getCustomPadStyleAdapter() {
        return new DefaultPadStyleAdapter();
    }

    /**
     * Only a successful result for request code 141 is passed on; the screen then finishes with
     * RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 141 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            ActivityUtils.finishActivityWithAnim(this, 1);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_not_receive_code) {
            // Chooses the help key from the same phone-or-email classification used elsewhere.
            String key = isPhone ? "not_receive_message_url" : "not_receive_email_url";
            presenter.openNotReceiveHelp(key);
        }

    }

    /**
     * context must be assigned and parseIntent must run before showCodeInput, because the
     * countdown's first tick reads context, accountLabel and displayAccount. The handler is
     * created last, as only later presenter callbacks use it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.login_activity_bind_phone_verification_code);
        initToolbar();
        setDisplayHomeAsUpEnabled();
        parseIntent();
        initView();
        initPresenter();
        showCodeInput();
        handler = new Handler();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // shutdown stops further periodic ticks, and removing callbacks drops any dialog or finish
        // step still queued by the finish methods.
        if (timerExecutor != null) {
            timerExecutor.shutdown();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        presenter.onDestroy();
    }

    @Override
    protected String getPageName() {
        return null;
    }
}
