/*
 * Shows the first screen before login. It offers login, register and an optional anonymous
 * experience. The logo is chosen by whether the device is a pad and by the app package. onCreate
 * builds the views and the presenter, shows a saved update dialog once, prepares the dialog
 * managers and animates the footer. On supported phones it also builds the carrier one-tap auth
 * view and requests a token. The anonymous entry opens a confirm dialog built from titleManager
 * and footerManager. Confirming it calls presenter.submitInform with the agreement value that
 * showGuideTip stored earlier. The presenter then drives loading through finishGuide and
 * showAgreement.
 */
package com.calverex.smart.login.base.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.calverex.smart.android.base.utils.PreferencesUtil;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.thirdparty.duck.ThirdPartyTool;
import com.calverex.smart.api.MicroContext;
import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.cmccsso.api.AbsCmccSsoService;
import com.calverex.smart.cmccsso.api.CmccGetTokenListener;
import com.calverex.smart.cmccsso.bean.NetworkTypeBean;
import com.calverex.smart.login.R;
import com.calverex.smart.login.base.presenter.GuidePresenter;
import com.calverex.smart.login.base.utils.AnimUtils;
import com.calverex.smart.login.base.utils.ContentManager;
import com.calverex.smart.login.base.utils.DimenUtils;
import com.calverex.smart.login.base.utils.ExperienceConfirmDialog;
import com.calverex.smart.login.base.utils.FooterConfirmManager;
import com.calverex.smart.login.base.utils.TitleManager;
import com.calverex.smart.login.base.view.IGuideView;
import com.calverex.smart.netdiagnosis.api.NetDiagnosisService;
import com.calverex.smart.splash.util.CmccUtils;
import com.calverex.smart.theme.ThingTheme;
import com.calverex.smart.thingpackconfig.PackConfig;
import com.calverex.smart.uispecs.component.ProgressUtils;
import com.calverex.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.calverex.smart.uispecs.component.util.Utils;
import com.calverex.smart.upgrade.sqlite.model.UpdateDOWrapper;
import com.calverex.smart.upgrade.update.UpdateConfirm;
import com.calverex.smart.utils.CommonUtil;
import com.calverex.stencil.app.Constant;
import com.calverex.stencil.base.activity.BaseActivity;
import com.calverex.stencil.utils.ActivityUtils;
import com.calverex.stencil.utils.PadUtil;
import com.calverex.stencil.utils.PreferencesGlobalUtil;

@SuppressLint("ThingSharedPreferencesMigration")
public class GuideActivity extends BaseActivity implements View.OnClickListener, IGuideView {
    Context context;
    private ImageView padLogo;
    private Button loginButton;
    private Button registerButton;
    private TextView anonymousText;
    private GuidePresenter presenter;
    private ImageView backgroundView;
    private LinearLayout footerLayout;
    private SimpleDraweeView logoDraweeView;
    private TitleManager titleManager;
    private FooterConfirmManager footerManager;
    private String titleText;
    private String agreementUrl;
    private AbsCmccSsoService cmccSsoService;
    /**
     * Logo sizes in dp, converted to pixels with Utils.dp2px. The 114 pair sizes the pad logo and
     * the custom login_logo, and the 90 pair sizes the launcher-icon fallback.
     */
    private final int padLogoWidth = 114;
    private final int padLogoHeight = 114;
    private final int launcherLogoWidth = 90;
    private final int launcherLogoHeight = 90;
    private final int defaultLogoSize = 102;

    private void showUpdateDialogIfNeeded() {
        // A global flag ensures the stored update dialog appears at most once. After it has been
        // shown, later launches skip it even if the wrapper JSON is still saved.
        try {
            boolean showed = PreferencesGlobalUtil.getBoolean("UPDATE_DIALOG_SHOWED");
            String wrapperJson = PreferencesGlobalUtil.getString("updateDOWrapper");
            TypeReference<UpdateDOWrapper> type = new TypeReference<UpdateDOWrapper>() {
            };
            // A JSON string that yields no object leaves wrapper null, and no dialog is shown.
            // Parse failures are caught below and only printed.
            UpdateDOWrapper wrapper = JSON.parseObject(wrapperJson, type);
            if (wrapper != null && !showed) {
                UpdateConfirm.showUpdateDialog(wrapper, this);
                PreferencesGlobalUtil.putBoolean("UPDATE_DIALOG_SHOWED", true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestCmccToken() {
        String appKey = ThirdPartyTool.getString("simAppKey");
        String appSecret = ThirdPartyTool.getString("simAppSecret");

        // The SSO service is looked up lazily and cached in the field, which showCmccLoginView
        // also fills.
        if (cmccSsoService == null) {
            cmccSsoService = (AbsCmccSsoService) MicroContext.findService(AbsCmccSsoService.class.getName());
        }

        cmccSsoService.requestToken(appKey, appSecret, new CmccGetTokenListener() {
            @Override
            public void onTokenSuccess(String token) {

            }

            @Override
            public void onTokenFailed(String error) {

            }
        });
    }

    private String getOperatorName(NetworkTypeBean typeBean) {
        int operatorType = typeBean.getOperatorType();
        // Maps operator types 1, 2 and 3 to the mobile, unicom and telecom auth strings; any other
        // value yields an empty label. For example, type 2 returns login_operator_auth_unicom.
        return operatorType == 1 ? getString(R.string.login_operator_auth_mobile) :
                operatorType == 2 ? getString(R.string.login_operator_auth_unicom) :
                        operatorType == 3 ? getString(R.string.login_operator_auth_telecom) :
                                "";
    }

    private void initView() {
        logoDraweeView = findViewById(R.id.sdv_logo);
        backgroundView = findViewById(R.id.iv_background);
        padLogo = findViewById(R.id.iv_logo);
        // Pads show the ImageView logo over a pad background. Two specific package names show a
        // fixed family logo. Every other app shows the Fresco view with login_logo or the launcher
        // icon.
        if (PadUtil.isPad()) {
            padLogo.setVisibility(View.VISIBLE);
            logoDraweeView.setVisibility(View.GONE);
            backgroundView.setImageResource(R.drawable.pad_thing_device_bg);
            ViewGroup.LayoutParams layoutParams = padLogo.getLayoutParams();
            layoutParams.width = Utils.dp2px(context, padLogoWidth);
            layoutParams.height = Utils.dp2px(context, padLogoHeight);
            padLogo.setLayoutParams(layoutParams);
            // getIdentifier returns 0 when no drawable has that name, so a pad-specific logo is
            // tried first and then login_logo. Only a positive id is loaded.
            int resId = getResources().getIdentifier("pad_login_logo", "drawable", getPackageName());
            if (resId <= 0) {
                resId = getResources().getIdentifier("login_logo", "drawable", getPackageName());
            }
            if (resId > 0) {
                Uri uri = Uri.parse("res://" + MicroContext.getAppConfig().getPackageName() + "/" + resId);
                // A res URI can only be loaded when the ImageView is a SimpleDraweeView. Otherwise
                // the launcher icon is used even though a logo resource exists.
                if (padLogo instanceof SimpleDraweeView) {
                    SimpleDraweeView image = (SimpleDraweeView) padLogo;
                    image.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
                    padLogo.setImageURI(uri);
                } else {
                    padLogo.setImageResource(R.drawable.ic_launcher);
                }
            } else {
                padLogo.setImageResource(R.drawable.ic_launcher);
            }
        } else if ("com.calverex.smart".equals(context.getPackageName())
                || "com.calverex.smartiot".equals(context.getPackageName())) {
            padLogo.setVisibility(View.VISIBLE);
            logoDraweeView.setVisibility(View.GONE);
            padLogo.setImageResource(R.drawable.login_family_logo);
        } else {

            padLogo.setVisibility(View.GONE);
            logoDraweeView.setVisibility(View.VISIBLE);

            int resId = getResources().getIdentifier("login_logo", "drawable", getPackageName());
            if (resId > 0) {
                L.i("GuideActivity", "use login_logo");
                Uri uri = Uri.parse("res://" + MicroContext.getAppConfig().getPackageName() + "/" + resId);
                ViewGroup.LayoutParams layoutParams = logoDraweeView.getLayoutParams();
                // A custom login_logo gets the 114dp square, while the launcher fallback below is
                // shrunk to 90dp.
                layoutParams.width = Utils.dp2px(context, padLogoWidth);
                layoutParams.height = Utils.dp2px(context, padLogoHeight);
                logoDraweeView.setLayoutParams(layoutParams);
                logoDraweeView.setImageURI(uri);
            } else {
                L.i("GuideActivity", "use ic_launcher");
                resId = R.drawable.ic_launcher;
                Uri uri = Uri.parse("res://" + MicroContext.getAppConfig().getPackageName() + "/" + resId);
                ViewGroup.LayoutParams lp = logoDraweeView.getLayoutParams();
                lp.width = Utils.dp2px(context, launcherLogoWidth);
                lp.height = Utils.dp2px(context, launcherLogoHeight);
                logoDraweeView.setLayoutParams(lp);
                logoDraweeView.setImageURI(uri);
            }
        }


        loginButton = findViewById(R.id.btn_login);
        loginButton.getPaint().setFakeBoldText(true);
        registerButton = findViewById(R.id.btn_register);
        anonymousText = findViewById(R.id.tv_anonymous);


        // The anonymous entry is shown only when pack config "support_anonymous" is true. When the
        // key is absent, the value falls back to the login_support_anonymous bool resource.
        if (PackConfig.getBoolean("support_anonymous", getResources().getBoolean(R.bool.login_support_anonymous))) {
            anonymousText.setVisibility(View.VISIBLE);
        }

        registerButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        anonymousText.setOnClickListener(this);

        footerLayout = findViewById(R.id.ll_bottom);
        String hubStyle = PackConfig.getString("hub_page_button_style", context.getString(R.string.login_hub_page_button_style_default));
        // Style "2" inverts the buttons: a white login button with black text, style2 for register
        // with white text, and semi-transparent white anonymous text. Any other value keeps the
        // layout defaults.
        if ("2".equals(hubStyle)) {
            loginButton.setBackgroundResource(R.drawable.login_bg_radius_button_style_white);
            loginButton.setTextColor(Color.parseColor("#000000"));
            registerButton.setBackgroundResource(R.drawable.login_bg_radius_button_style2);
            registerButton.setTextColor(Color.parseColor("#FFFFFF"));
            anonymousText.setTextColor(Color.parseColor("#80FFFFFF"));
        }
    }

    @SuppressLint("JavaChineseString")
    private String buildAgreementText(NetworkTypeBean typeBean, String privacyPolicy, String serviceAgreement) {
        String agreement = "";
        agreement += getString(R.string.login_cmcc_agreement_prefix);
        int operatorType = typeBean.getOperatorType();
        // Uses the same 1, 2 and 3 mapping as getOperatorName, but picks the agreement names
        // instead of the auth labels.
        String operatorName = operatorType == 1 ? getString(R.string.login_operator_agreement_mobile) :
                operatorType == 2 ? getString(R.string.login_operator_agreement_unicom) :
                        operatorType == 3 ? getString(R.string.login_operator_agreement_telecom) :
                                "";

        agreement = agreement + "《" + operatorName + "》";
        // For operator type 1 the result is prefix + 《mobile agreement》 + 《privacy》 + 《service
        // agreement》. A blanked name still keeps its empty pair of brackets.
        agreement = agreement + "《" + privacyPolicy + "》" + "《" + serviceAgreement + "》";
        return agreement;
    }

    private void gotoLogin() {
        // Opens LoginActivity through ActivityUtils with 0 and false, the same call shape that
        // gotoRegister uses.
        ActivityUtils.startActivity(this, new Intent(this, LoginActivity.class), 0, false);
    }

    private void gotoRegister() {
        Intent intent = new Intent(context, RegisterActivity.class);
        ActivityUtils.startActivity((Activity) context, intent, 0, false);
    }

    private void showCmccLoginView() {
        if (cmccSsoService == null) {
            cmccSsoService = (AbsCmccSsoService) MicroContext.findService(AbsCmccSsoService.class.getName());
        }
        // Without an SSO service the carrier auth view is never built and no token is requested.
        if (cmccSsoService == null) {
            return;
        }
        int screenWidth = Utils.getScreenWidth(this);
        int screenHeight = Utils.dp2px(this, 812);
        int statusBarHeight = DimenUtils.getStatusBarHeight(this);

        // The decor view is passed only so the inflater can build layout params. With attachToRoot
        // false the view is not added to the window here.
        final View authRegisterView = getLayoutInflater()
                .inflate(R.layout.login_layout_cmcc_auth,
                        (ViewGroup) getWindow()
                                .getDecorView(), false);

        ImageView cmccTitleBack = (ImageView) authRegisterView
                .findViewById(R.id.iv_cmcc_back);
        TextView cmccLoginAuth = (TextView) authRegisterView
                .findViewById(R.id.tv_cmcc_auth);
        View authBottomLlyt = authRegisterView
                .findViewById(R.id.ll_auth_bottom);
        ProgressBar progressbar = (ProgressBar) authRegisterView
                .findViewById(R.id.pb_cmcc_loading);

        String privacyUrl = getPrivacyUrl();
        String serviceUrl = getServiceAgreementUrl();

        String privacyPolicy = getString(R.string.login_cmcc_privacy_policy);
        String serviceAgreement = getString(R.string.login_service_agreement);
        String manufacturerPrivacyPolicy = getString(R.string.login_cmcc_manufacturer_privacy);

        // getPrivacyUrl and getServiceAgreementUrl never return null, so isEmpty is safe. A link
        // label is blanked when its URL is missing.
        privacyPolicy = privacyUrl.isEmpty() ? "" : privacyPolicy;
        serviceAgreement = serviceUrl.isEmpty() ? "" : serviceAgreement;

        NetworkTypeBean netWorkTypeBean = cmccSsoService.getNetworkType(this);
        String opAuth = getOperatorName(netWorkTypeBean);
        String agrMsg = buildAgreementText(netWorkTypeBean, privacyPolicy, serviceAgreement);


        int themeColor = ContextCompat.getColor(this, R.color.login_theme_color);
        // The theme colour is used for the bottom bar only when it is dark and the device runs
        // exactly API 23 (M). Every other case uses the fixed auth bottom background colour.
        if (ThingTheme.INSTANCE.isDarkColor(themeColor)
                && Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
            authBottomLlyt.setBackgroundColor(getResources().getColor(R.color.login_theme_color));
        } else {
            authBottomLlyt.setBackgroundColor(getResources().getColor(R.color.login_auth_bottom_background));
        }
        cmccTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes the auth page through the service rather than finishing this
                // activity.
                cmccSsoService.closeAuthPage();
            }
        });
        cmccLoginAuth.setText(opAuth);
        // The token request happens once the labels are filled. onRequestPermissionsResult repeats
        // it for request code 101.
        requestCmccToken();
    }

    private void initManagers() {
        // The title starts empty. showGuideTip sets it later, and onClick sets it again from
        // titleText before showing the dialog.
        titleManager = new TitleManager(
                context,
                "",
                false,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        presenter.openCountryList();
                    }
                });

        footerManager = new FooterConfirmManager(
                context,
                new BooleanConfirmAndCancelListener() {
                    @Override
                    public boolean onCancel(Object data) {
                        return true;
                    }

                    @Override
                    public boolean onConfirm(Object data) {
                        // Submits the agreement value from the last showGuideTip call, or null if
                        // the presenter has not called it yet. presenter must already exist, which
                        // onCreate ensures by running initPresenter before initManagers.
                        presenter.submitInform(agreementUrl);
                        return true;
                    }
                }
        );
    }

    private void initPresenter(Context context, IGuideView iGuideView) {
        // Uses the context field assigned in onCreate, so onCreate must assign it before this
        // method is called.
        presenter = new GuidePresenter(this.context, iGuideView);
    }


    @Override
    public void showGuidePage() {
        // Opens the network diagnosis page when the service is registered, and does nothing
        // otherwise.
        NetDiagnosisService netDiagnosisService = (NetDiagnosisService) MicroContext.getServiceManager().findService(NetDiagnosisService.class.getName());
        if (null != netDiagnosisService) {
            netDiagnosisService.gotoNetDiagnosis(context);
        }
    }

    @Override
    public void showGuideTip(String title, String agreement) {
        // Both values are stored because the anonymous dialog reads them later. The title is
        // applied now only if initManagers has already run.
        this.titleText = title;
        this.agreementUrl = agreement;
        if (null != titleManager) {
            titleManager.setTitle(title);
        }
    }

    @Override
    public void showAgreement() {
        if (null != footerManager) {
            // Stops the footer's loading state, the reverse of finishGuide.
            footerManager.stopLoading();
        }
    }

    @Override
    public void finishGuide() {
        if (null != footerManager) {
            footerManager.startLoading();
        }
    }

    @Override
    protected String getPageName() {
        return "GuideActivity";
    }

    @Override
    public boolean needLogin() {
        return false;
    }

    @Override
    public void showGuideError(String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("Title", title);
        bundle.putBoolean("Login", false);
        // The URL from the presenter opens with the given title and Login=false, the same bundle
        // shape as the other web pages.
        UrlRouter.open(context, url, bundle);
    }

    @Override
    public void initSystemBarColor() {
        CommonUtil.setSystemBarColor(this, 0, false, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity_guide);
        // context must be assigned before initView, which converts dp to pixels and compares
        // package names through it.
        context = this;
        initView();
        initPresenter(context, this);
        showUpdateDialogIfNeeded();
        initManagers();
        // The footer animation starts after initView has found footerLayout.
        AnimUtils.startAnim(footerLayout);
        Intent intent = getIntent();
        if (intent != null) {
            boolean isFromGoogle = intent.getBooleanExtra("IS_FROM_GOOGLE", false);
            // Constant.onEnterGuide is skipped only when the intent carries IS_FROM_GOOGLE=true. A
            // null intent skips the whole check.
            if (!isFromGoogle) {
                Constant.onEnterGuide();
            }
        }

        if (CmccUtils.isSupport(this)) {
            // Pads never get the carrier auth view, even where CmccUtils reports support.
            if (!PadUtil.isPad()) {
                showCmccLoginView();
            }

        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            presenter.onDestroy();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_register) {
            gotoRegister();
        } else if (id == R.id.btn_login){
            gotoLogin();
        } else if (id == R.id.tv_anonymous) {
            // The title is reapplied from the stored titleText each time, so the dialog shows the
            // latest value from showGuideTip.
            titleManager.setTitle(titleText);
            ExperienceConfirmDialog
                    .Builder
                    .newBuilder()
                    .setTitleManager(titleManager)
                    .setContentManager(new ContentManager(context, "", true))
                    .setFooterManager(footerManager)
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .setShowClose(false)
                    .setAutoDismiss(true)
                    .build()
                    .show(context);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 101 retries the token request whatever the grant results are. Other codes
        // are ignored.
        if (requestCode == 101) {
            requestCmccToken();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // presenter is not null-checked. It is created in onCreate, which always runs before
        // results are delivered.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    public String getPrivacyUrl() {
        String url = PreferencesUtil.getString("common_config_privacy");
        if (TextUtils.isEmpty(url)) {
            url = PreferencesGlobalUtil.getString("common_config_privacy");
        }
        // Returns "" rather than null when neither store has a URL, so callers can use isEmpty
        // directly.
        return !TextUtils.isEmpty(url) ? url : "";
    }

    public String getServiceAgreementUrl() {
        String url = PreferencesUtil.getString("common_config_serviceagreement");
        if (TextUtils.isEmpty(url)) {
            url = PreferencesGlobalUtil.getString("common_config_serviceagreement");
        }
        // Same rule as getPrivacyUrl: user preference, then global preference, then "".
        return !TextUtils.isEmpty(url) ? url : "";
    }

    @Override
    public void showLoading() {
        ProgressUtils.showFullPageLoadingEmpty(this);
    }

    @Override
    public void hideLoading() {
        ProgressUtils.dismissFullPageLoading();
    }
}
