/*
 * Drives the verification code entry screen: it reads the account and a parameter map from the
 * launching intent, or builds them from the signed-in SDK user, then checks the code through the
 * presenter once every digit is typed. A background executor runs a one-second countdown whose
 * tick text is posted to the UI thread as a clickable "resend" span. The span's listener asks the
 * presenter to send a new code once no countdown is running. The presenter reports back through
 * onVerifyError with an integer code that picks the next step: restart the countdown, show an
 * error and clear the input, or open the password or logoff screen. The same map is passed on to
 * the next screen under the "obj" extra.
 */
package com.calverex.smart.login.base.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.calverex.smart.android.base.utils.PreferencesUtil;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.mvp.bean.Result;
import com.calverex.smart.android.user.bean.User;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.login.R;
import com.calverex.smart.login.base.adapter.DefaultPadStyleAdapter;
import com.calverex.smart.login.base.global.Constants;
import com.calverex.smart.login.base.presenter.VerificationCodeInputPresenter;
import com.calverex.smart.login.base.utils.AnimUtils;
import com.calverex.smart.login.base.utils.CheckUtils;
import com.calverex.smart.login.base.utils.VerificationCodeView;
import com.calverex.smart.login.base.view.IVertificationInputView;
import com.calverex.smart.network.error.api.NetworkErrorHandler;
import com.calverex.smart.uispecs.component.ProgressUtils;
import com.calverex.stencil.base.activity.BaseActivity;
import com.calverex.stencil.base.activity.PadStyleAdapter;
import com.calverex.stencil.utils.ActivityUtils;
import com.calverex.stencil.utils.UmengHelper;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Implements the presenter's view callbacks and also handles clicks on the "not received" link.
 */
public class VerificationCodeInputActivity extends BaseActivity implements IVertificationInputView, View.OnClickListener {
    private String countryCode;
    private String username;
    private String title;
    private VerificationCodeView codeView;
    private TextView titleView;
    /**
     * Flow mode read from the params map, or 3 when the screen is opened without one; 2 and 8 pick
     * other branches in the input and result handling.
     */
    private int mode;
    /**
     * Shared map that travels between the login screens; keys written here are read back by
     * loadIntentData on the next screen.
     */
    Map params;
    private Context context;
    /**
     * Label and account text that prefix every countdown message, e.g. a phone hint followed by
     * "86-5550100" or just the email address.
     */
    private String accountHint;
    private String account;
    private VerificationCodeInputPresenter presenter;
    private final int codeLength = 2;
    private TextView errorView;
    private TextView countdownView;
    private TextView notReceiveView;
    /**
     * Created lazily by showCodeInput and set back to null by the countdown reset, so a null field
     * means no countdown is scheduled.
     */
    private ScheduledThreadPoolExecutor countdownExecutor;
    /**
     * Picks the phone or email variant of every send, verify and help call.
     */
    boolean isPhoneType;
    private static String TAG = "VerificationCodeInputActivity";
    String verificationCode;
    private String regionCode;

    private void initPresenter() {
        presenter = new VerificationCodeInputPresenter(this, this);
    }

    private void initView() {
        codeView = findViewById(R.id.verification_code_view);
        codeView.setPwdMode(false);
        codeView.setInputCompleteListener(inputCompleteListener);
        titleView = findViewById(R.id.tv_title);
        titleView.setText(title);
        titleView.setText(getString(R.string.verification_code_page_title));
        errorView = findViewById(R.id.tv_error);
        countdownView = findViewById(R.id.tv_countdown);
        notReceiveView = findViewById(R.id.tv_not_receive);
        notReceiveView.setOnClickListener(this);
    }

    private void openLogoffOtherUser() {
        ActivityUtils.startActivity(VerificationCodeInputActivity.this, new Intent(this, LogoffOtherUserActivity.class), 0, false);
    }

    /**
     * Holds mode -1 and an empty map only until loadIntentData replaces both in onCreate.
     */
    public VerificationCodeInputActivity() {
        mode = -1;
        params = new HashMap();
    }


    @Override
    public String getVerificationCode() {
        return codeView.getInputContent();
    }

    @Override
    public void showCodeInput() {
        // The null check stops a second timer while one is running, so a repeated send result does
        // not double the tick rate.
        if (countdownExecutor==null) {
            countdownExecutor = new ScheduledThreadPoolExecutor(2);
            // Zero initial delay makes the first tick run at once, so the first text shown is 59s,
            // not 60s.
            countdownExecutor.scheduleAtFixedRate(countdownTask, 0, 1, TimeUnit.SECONDS);
        }
    }

    @Override
    public void showCodeCountdown(int seconds) {

    }

    @Override
    public void clearCodeInput() {

    }

    @Override
    public String getCountryCode() {
        return countryCode;
    }

    @Override
    public int getCodeLength() {
        return mode;
    }

    @Override
    public void showCodeError() {

    }

    @Override
    public void onVerifyError(int code, Result result) {
        // Result codes other than the six handled here are ignored.
        switch (code) {
            // Restarts the countdown; this does nothing if one is already scheduled.
            case 12:
                showCodeInput();
                break;
            // Uses a local message when the server sends no text; otherwise it shows the server
            // text and also passes it to the shared network error handler.
            case 17:
                L.i(TAG, "MSG_VERTIFY_CODE_ERROR");
                if (TextUtils.isEmpty(result.getError())) {
                    showErrorAndReset(getString(R.string.verification_code_error));
                } else {
                    showErrorAndReset(result.getError());
                    NetworkErrorHandler.handleError(this, result.errorCode, result.error);
                }
                break;
            // Forcing the counter to 0 ends the countdown early: the next tick takes the reset
            // branch and shows a highlighted resend link straight away.
            case 13:
                errorView.setText(result.getError());
                // Locks the same monitor as the tick's decrement, so the tick cannot write the
                // counter back between its check and its decrement.
                synchronized (this) {
                    countdownSeconds = 0;
                }
                NetworkErrorHandler.handleError(this, result.errorCode, result.error);
                break;
            // Dismisses the loading overlay that inputComplete shows for mode 2 before showing the
            // error.
            case 16:
                ProgressUtils.dismissFullPageLoading();
                showErrorAndReset(result.error);
                NetworkErrorHandler.handleError(this, result.errorCode, result.error);
                break;
            // Stores 0 for a phone login and 1 for an email login under "login_from".
            case 15:
                ProgressUtils.dismissFullPageLoading();
                if (isPhoneType) {
                    PreferencesUtil.set("login_from", 0);
                } else {
                    PreferencesUtil.set("login_from", 1);
                }
                break;
            // Mode 8 opens the logoff screen; any other mode goes on to password entry with the
            // entered code.
            case 18:
                if (mode == 8) {
                    openLogoffOtherUser();
                } else {
                    openPasswordInput();
                }
                break;
        }
    }

    @Override
    protected PadStyleAdapter getCustomPadStyleAdapter() {
        return new DefaultPadStyleAdapter();
    }

    @Override
    protected String getPageName() {
        return TAG;
    }

    /**
     * Clears any error on each delete and on completion, so an old message never sits beside new
     * digits.
     */
    VerificationCodeView.InputCompleteListener inputCompleteListener = new VerificationCodeView.InputCompleteListener() {
        @Override
        public void deleteContent() {
            L.i(TAG, "deleteContent");
            clearError();
        }

        @Override
        public void inputComplete() {
            verificationCode = codeView.getInputContent();
            clearError();
            // Verifies only when the typed length equals the view's configured digit count;
            // shorter input does nothing.
            if (verificationCode.length() == codeView.getEtNumber()) {
                L.e(TAG, "goto check veritification code mode:" + mode);
                // In mode 2 the username text itself decides phone or email, not isPhoneType, and
                // a full-page loading overlay stays up until a result code dismisses it.
                if (mode == 2) {
                    if (CheckUtils.isPhoneNumber(username)) {
                        presenter.verifyPhoneAccountCode();
                    } else {
                        presenter.verifyEmailAccountCode(countryCode, username, verificationCode);
                    }
                    ProgressUtils.showFullPageLoadingEmpty(context);
                } else {
                    // The mode is passed along with the code so the presenter can tell the flows
                    // apart.
                    if (isPhoneType) {
                        presenter.verifyPhoneCode(countryCode, username, regionCode, verificationCode, mode);
                    } else {
                        presenter.verifyEmailCode(countryCode, username, regionCode, verificationCode, mode);
                    }
                    // Sets the title in advance for the password screen that a later result may
                    // open.
                    params.put("title", context.getString(R.string.password_page_title));
                }
            }

        }
    };

    @Override
    public boolean isCodeValid() {
        return isPhoneType;
    }

    @Override
    public boolean needLogin() {
        return false;
    }

    @Override
    public String getAccountName() {
        return username;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_not_receive) {
            // The help key depends on the account type: message help for phones, email help
            // otherwise.
            String msg = isPhoneType ? "not_receive_message_url" : "not_receive_email_url";
            presenter.openHelpUrl(msg);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_verification_code_input);
        initToolbar();
        setDisplayHomeAsUpEnabled();
        // Must run before showCodeInput, because the countdown text reads accountHint and account,
        // which are set here.
        loadIntentData();
        initView();
        initPresenter();
        // Starts the first countdown as soon as the screen opens.
        showCodeInput();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        L.i(TAG, "onDestroy");
        // The executor is read into a local before the null check. shutdown is enough to stop the
        // ticks, because a ScheduledThreadPoolExecutor by default drops periodic tasks on
        // shutdown.
        ScheduledThreadPoolExecutor executor = countdownExecutor;
        if (executor!=null) {
            executor.shutdown();
        }
        ProgressUtils.dismissFullPageLoading();
        presenter.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    public void clearError() {
        errorView.setText("");
    }

    public void loadIntentData() {
        // Set to true on every entry; only the change-user flow below sets it back to false.
        Constants.enabled = true;
        Map obj = (Map) getIntent().getSerializableExtra("obj");
        params = obj;
        // With no map in the intent, the signed-in user supplies the account and the mode is fixed
        // to 3.
        if (params == null) {
            params = new HashMap();
            mode = 3;
            User user = ThingHomeSdk.getUserInstance().getUser();
            if (user != null) {
                countryCode = user.getPhoneCode();

                StringBuilder append = new StringBuilder().append("getPhoneCode:");
                append.append(user.getPhoneCode());
            }
            // A user with no email is treated as a phone account, and so is a missing user, which
            // leaves username null.
            if (user == null || TextUtils.isEmpty(user.getEmail()) || user.getEmail().length() <= 0) {
                if (user != null) {
                    // Keeps the part after the first hyphen of the stored mobile, e.g.
                    // "86-5550100" gives "5550100".
                    username = user.getMobile().split("-")[1];
                }
                isPhoneType = true;
            } else {
                try {
                    username = user.getEmail();
                } catch (Exception e) {
                    username = user.getEmail();
                    UmengHelper.reportMessage(context, "username:" + username);
                    UmengHelper.reportError(context, e);
                    e.printStackTrace();
                }
                isPhoneType = false;
            }
            title = context.getResources().getString(R.string.verification_code_page_title);
            params.put("mode", mode);
            params.put("countryCode", countryCode);
            params.put("isPhoneType", isPhoneType);
            params.put("username", username);
            if (user != null) {
                // The region code is copied into the map so later screens can read it under
                // "select_region_code".
                regionCode = user.getDomain().getRegionCode();
                params.put("select_region_code", regionCode);
            }
        } else {
            countryCode = (String) obj.get("countryCode");
            // The incoming map must contain isPhoneType and mode, since both are unboxed directly
            // from it.
            isPhoneType = (Boolean) params.get("isPhoneType");
            username = (String) params.get("username");
            title = (String) params.get("title");
            mode = (Integer) params.get("mode");
            // Either flag resets Constants.pendingCount to 0; only the change-user flag also sets
            // Constants.enabled to false.
            if (params.get("isFromPersonal") != null && (Boolean) params.get("isFromPersonal")) {
                Constants.pendingCount = 0;
            }
            if (params.get("isFromPersonalChangeUser") != null && (Boolean) params.get("isFromPersonalChangeUser")) {
                Constants.pendingCount = 0;
                Constants.enabled = false;
            }
            regionCode = (String) params.get("select_region_code");
        }
        // A phone account is shown with its country code, e.g. countryCode "86" and username
        // "5550100" give "86-5550100".
        if (isPhoneType) {
            accountHint = getString(R.string.phone_account_hint);
            account = countryCode + "-" + username;
        } else {
            accountHint = getString(R.string.email_account_hint);
            account = username;
        }
        L.i(TAG, params.toString());
    }

    public void openPasswordInput() {
        Intent intent = new Intent(context, PasswordInputActivity.class);
        // Adds the entered code, the title and the region to the shared map and sends it under
        // "obj", the key loadIntentData reads.
        params.put("vertificationcode", verificationCode);
        params.put("title", context.getString(R.string.password_page_title));
        params.put("select_region_code", regionCode);
        intent.putExtra("obj", (Serializable) params);
        ActivityUtils.startActivity((Activity) context, intent, 0, false);
    }

    /**
     * Plays the error animation, then clears the digits one second later so the wrong code stays
     * visible briefly.
     */
    public void showErrorAndReset(String error) {
        errorView.setText(error);
        AnimUtils.playErrorAnim(codeView);
        // A 1000 ms timer with a 1000 ms interval is used only for its finish callback; onTick is
        // left empty on purpose.
        new CountDownTimer(1000, 1000) {
            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                codeView.clearInput();
            }
        }.start();
    }

    /**
     * Volatile because the executor thread decrements the counter while the UI thread reads and
     * resets it. 60 means idle or fully reset, and 1 to 59 means counting.
     */
    private volatile int countdownSeconds = 60;
    // Ticks once a second and updates the resend text until the countdown ends.
    private Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            // The cheap check outside the lock skips locking once the counter hits 0. The check
            // inside keeps a concurrent zeroing from being followed by a decrement to -1.
            if (countdownSeconds > 0) {
                synchronized (VerificationCodeInputActivity.this) {
                    if (countdownSeconds > 0) {
                        countdownSeconds--;
                    }
                }
                // The text is built on the UI thread and reads the counter at that moment, so it
                // may show a value one lower than this tick produced.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (countdownView != null) {
                            String prefixString = accountHint + " " + account + "  ";
                            String codeString = context.getString(R.string.resend_verification_code) + "(" + countdownSeconds + "s)";
                            setClickableText(countdownView, prefixString, codeString, false);
                        }
                    }
                });
            } else {
                // The posted reset stops the executor and clears the field on the UI thread, so a
                // later showCodeInput starts a fresh countdown. Until it runs, the value stays 0,
                // which clickListener already accepts as not counting.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Every tick at 0 posts another reset. After the first one sets the
                        // counter to 60, any later reset already in the queue sees 60 and returns.
                        if (countdownSeconds != 0) {
                            return;
                        }
                        if (countdownExecutor != null) {
                            countdownExecutor.shutdownNow();
                            countdownExecutor = null;
                        }
                        if (countdownView != null) {
                            String prefixString = accountHint + " " + account + "  ";
                            String codeString = context.getString(R.string.resend_verification_code);
                            setClickableText(countdownView, prefixString, codeString, true);
                        }
                        // Restoring 60 here, after the executor is gone, lets the next
                        // showCodeInput count down from the full value.
                        countdownSeconds = 60;
                    }
                });
            }

        }
    };

    /**
     * Attached to the resend span by setClickableText, so a tap on the countdown text lands here.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Blocks taps while counting, e.g. at 42; taps go through at 60 (idle) and at 0 (ended
            // but not yet reset).
            if (countdownSeconds < 60 && countdownSeconds > 0) {
                L.i(TAG, "click return");
                return;
            }
            clearError();
            // The new countdown is not started here; it starts only when the presenter reports
            // code 12.
            if (isPhoneType) {
               presenter.sendPhoneCode(countryCode, username, mode);
            } else {
                presenter.sendEmailCode(countryCode, username, mode);
            }
        }
    };

    /**
     * Span that passes taps to the given listener and colours its text only when highlighted.
     */
    class Clickable extends ClickableSpan {

        private final View.OnClickListener listener;
        private boolean isHighlighted;

        public Clickable(View.OnClickListener listener, boolean isHighlighted) {
            this.listener = listener;
            this.isHighlighted = isHighlighted;
        }

        @Override
        public void onClick(View view) {
            listener.onClick(view);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            if (isHighlighted) {
                ds.setColor(getResources().getColor(R.color.clickable_text_color));
            }

        }
    }

    /**
     * Builds prefix plus code text and makes only the code part clickable.
     */
    public void setClickableText(TextView textView, String prefixString, String codeString, boolean highlight) {
        // A transparent highlight colour removes the tint that would otherwise flash over the text
        // on a tap.
        textView.setHighlightColor(getResources().getColor(android.R.color.transparent));
        SpannableString spannableString = new SpannableString(prefixString + codeString);
        // The span covers exactly the code text: a 13-character prefix and the 11-character
        // "Resend(59s)" give the span 13 to 24.
        int start = prefixString.length();
        int end = (prefixString + codeString).length();
        spannableString.setSpan(new Clickable(clickListener, highlight), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
        // LinkMovementMethod is needed for the TextView to deliver taps to the ClickableSpan at
        // all.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
