/*
 * Offers two choices: one button routes to completing the user information, and the other asks the
 * presenter to exit as guest. onCreate sets up the toolbar, finds the buttons, creates the
 * presenter and then tints the exit button, which requires that button to be found first.
 * showLoading and hideLoading drive the shared progress indicator as view callbacks.
 * openPrivacyPolicy and openServiceAgreement read a URL from preferences and open it through the
 * URL router; the separate listener classes that hold this activity call them.
 */
package com.calverex.smart.login.base.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import com.calverex.smart.android.base.utils.PreferencesUtil;
import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.login.R;
import com.calverex.smart.login.base.adapter.DefaultPadStyleAdapter;
import com.calverex.smart.login.base.presenter.ExperienceExitPresenter;
import com.calverex.smart.login.base.view.IExperienctExitView;
import com.calverex.smart.theme.ThingTheme;
import com.calverex.smart.uispecs.component.ProgressUtils;
import com.calverex.smart.uispecs.component.util.DrawableUtils;
import com.calverex.stencil.base.activity.BaseActivity;
import com.calverex.stencil.base.activity.PadStyleAdapter;
import com.calverex.stencil.utils.PreferencesGlobalUtil;

/**
 * ExperienceExitActivity is an activity that prompts the user to exit the experience
 * and includes options for completing user information or exiting as a guest.
 */
@SuppressLint("ThingSharedPreferencesMigration")
public class ExperienceExitActivity extends BaseActivity implements IExperienctExitView, View.OnClickListener {

    private ExperienceExitPresenter presenter;
    private Button completeInfoBtn;
    private Button exitBtn;


    /**
     * Initializes and sets up the toolbar for the activity.
     * The toolbar is configured with a "Home as Up" button and an invisible menu line.
     */
    private void setupToolbar() {
        initToolbar();
        setDisplayHomeAsUpEnabled();
        setMenuLine(false);
    }

    /**
     *  Applies the style for the exit button.
     */
    private void applyExitButtonStyle() {
        // Tints the background drawable with a grey derived from the theme colour B6; if the
        // drawable is missing, the button keeps its layout background.
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.login_bg_button_persist_exit);
        if (null != drawable) {
            Drawable buttonBg = DrawableUtils.tintDrawable(drawable, ThingTheme.INSTANCE.greyColor(ThingTheme.INSTANCE.getB6()));
            exitBtn.setBackground(buttonBg);
        }
    }

    /**
     * Created after initView; onDestroy checks for null before releasing it.
     */
    private void initPresenter() {
        presenter = new ExperienceExitPresenter(this, this);
    }

    /**
     * setStateListAnimator needs API 21; clearing it removes the default press elevation animation
     * from both buttons.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void initView() {
        completeInfoBtn = findViewById(R.id.btn_complete_info);
        completeInfoBtn.getPaint().setFakeBoldText(true);
        exitBtn = findViewById(R.id.btn_exit);
        completeInfoBtn.setStateListAnimator(null);
        exitBtn.setStateListAnimator(null);
        exitBtn.getPaint().setFakeBoldText(true);
        completeInfoBtn.setOnClickListener(this);
        exitBtn.setOnClickListener(this);
    }

    public void openPrivacyPolicy() {
        // Looks the URL up in the regular preferences first and falls back to the global ones when
        // it is null or empty. The router receives the title and a Login flag set to false.
        String url = PreferencesUtil.getString("common_config_privacy");
        if (TextUtils.isEmpty(url)) {
            url = PreferencesGlobalUtil.getString("common_config_privacy");
        }
        String title = getString(R.string.privacy_policy);

        Bundle bundle = new Bundle();
        bundle.putString("Title", title);
        bundle.putBoolean("Login", false);
        UrlRouter.openUrl(this, url, bundle);
    }

    public void openServiceAgreement() {
        // Uses the same lookup order and bundle as openPrivacyPolicy, with the service-agreement
        // key and title.
        String url = PreferencesUtil.getString("common_config_serviceagreement");
        if (TextUtils.isEmpty(url)) {
            url = PreferencesGlobalUtil.getString("common_config_serviceagreement");
        }
        String title = getString(R.string.service_agreement);

        Bundle bundle = new Bundle();
        bundle.putString("Title", title);
        bundle.putBoolean("Login", false);
        UrlRouter.openUrl(this, url, bundle);
    }

    @Override
    protected PadStyleAdapter getCustomPadStyleAdapter() {
        return new DefaultPadStyleAdapter();
    }

    @Override
    protected String getPageName() {
        return "ExperienceExitActivity";
    }


    @Override
    public void hideLoading() {
        ProgressUtils.hideLoading();
    }

    @Override
    public boolean needLogin() {
        return false;
    }

    /**
     * The complete-info button hands off to the router's complete_user_information target; the
     * exit button leaves the outcome to the presenter.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_complete_info) {
            UrlRouter.execute(UrlRouter.makeBuilder(this, "complete_user_information"));
        } else if (v.getId() == R.id.btn_exit) {
            presenter.exitAsGuest();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_experience_exit);
        setupToolbar();
        initView();
        initPresenter();
        applyExitButtonStyle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check guards the release in case onCreate stopped before initPresenter ran.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public void showLoading() {
        ProgressUtils.showLoading(this);
    }
}
