/*
 * Shows a vertical list of feature items and an agree button; the presenter is told of agreement
 * only after the user accepts a privacy dialog. UserInfoCompletePresenter gets this activity as
 * its view, and the IUserInfoCompleteView methods fill the list (showFeatures), show or hide a
 * full-page loader, and open the Flutter route (showInfoForm). onCreate sets context, toolbar and
 * views before it creates the presenter, so the adapter and button exist before the presenter
 * holds this view. The dialog's links open the service agreement and privacy policy pages through
 * UrlRouter, with URLs read from preferences.
 */
package com.calverex.smart.login.base.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calverex.smart.android.base.utils.PreferencesUtil;
import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.login.R;
import com.calverex.smart.login.base.FlutterRoute;
import com.calverex.smart.login.base.adapter.DefaultPadStyleAdapter;
import com.calverex.smart.login.base.adapter.ExperienceFeatureAdapter;
import com.calverex.smart.login.base.bean.ExperienceFeatureItemBean;
import com.calverex.smart.login.base.presenter.UserInfoCompletePresenter;
import com.calverex.smart.login.base.view.IUserInfoCompleteView;
import com.calverex.smart.splash.util.PrivacyUtil;
import com.calverex.smart.uispecs.component.ProgressUtils;
import com.calverex.smart.uispecs.component.util.Utils;
import com.calverex.stencil.base.activity.BaseActivity;
import com.calverex.stencil.base.activity.PadStyleAdapter;
import com.calverex.stencil.utils.PreferencesGlobalUtil;

import java.util.ArrayList;

public class UserInfoCompleteActivity extends BaseActivity implements View.OnClickListener, IUserInfoCompleteView {
    private Button agreeButton;
    private RecyclerView featureList;
    private ExperienceFeatureAdapter featureAdapter;
    /**
     * Set in onCreate; the item decoration reads it later, when items are laid out.
     */
    private Context context;
    private UserInfoCompletePresenter presenter;

    /**
     * 设置 工具栏
     */
    private void setupToolbar() {
        initToolbar();
        setDisplayHomeAsUpEnabled();
    }

    private void showPrivacyDialog(PrivacyUtil.IDialogClickListener listener) {
        // Of the privacy callbacks, only onServiceAgreementClick opens the service agreement and only
        // onPrivacyPolicyClick opens the privacy policy. The others do nothing.
        PrivacyUtil.showPrivacyDialog(this, new PrivacyUtil.IPrivacyListener() {
            @Override
            public void onChildrenPolicyClick() {
            }

            @Override
            public void onServiceAgreementClick() {
                openServiceAgreement();
            }

            @Override
            public void onThirdSdkPolicyClick() {
            }

            @Override
            public void onPrivacyPolicyClick() {
                openPrivacyPolicy();
            }
        }, listener);

    }

    /**
     * 初始化 presenter 调度器
     */
    private void initPresenter() {
        presenter = new UserInfoCompletePresenter(this, this);
    }

    /**
     * 初始化视图
     */
    @TargetApi(21)
    private void initView() {

        agreeButton = findViewById(R.id.btn_agree);
        // Removing the state list animator drops the button's default press animation; this call
        // needs API 21, which the TargetApi annotation covers.
        agreeButton.setStateListAnimator(null);
        //设置点击事件
        agreeButton.setOnClickListener(this);

        //设置字体加粗
        agreeButton.getPaint().setFakeBoldText(true);
        featureList = findViewById(R.id.rv_experience_features);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                RecyclerView.VERTICAL, false);

        featureList.setLayoutManager(linearLayoutManager);
        featureAdapter = new ExperienceFeatureAdapter(this);
        featureList.setAdapter(featureAdapter);

        featureList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Only the bottom offset is set, so every item, the last included, gets space
                // below it and none above.
                outRect.set(0, 0, 0, Utils.b(context, 20.0F));
            }
        });
    }

    /**
     * 展示 填写用户好, 进入flutter页面
     */
    @Override
    public void showInfoForm() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("experience", true);
        // Opens the route through the shared FlutterRoute.INSTANCE, with this activity as the
        // starting context.
        FlutterRoute routeApi = FlutterRoute.INSTANCE;
        routeApi.open(this);

    }

    /**
     * 打开 隐私政策
     */
    @SuppressLint("ThingSharedPreferencesMigration")
    public void openPrivacyPolicy() {
        // The user-scoped value comes first; TextUtils.isEmpty covers both null and "", and either
        // case falls back to PreferencesGlobalUtil with the same key.
        String privacyUrl = PreferencesUtil.getString("common_config_privacy");
        if (TextUtils.isEmpty(privacyUrl)) {
            privacyUrl = PreferencesGlobalUtil.c("common_config_privacy");
        }

        String title = this.getString(R.string.privacy_policy);
        Bundle bundle = new Bundle();
        // "Title" carries the localized heading and "Login" is false, both passed to UrlRouter
        // with the URL.
        bundle.putString("Title", title);
        bundle.putBoolean("Login", false);
        UrlRouter.openUrl(this, privacyUrl, bundle);
    }

    /**
     * 打开 用户使用协议
     */
    @SuppressLint("ThingSharedPreferencesMigration")
    public void openServiceAgreement() {
        // Same lookup order as openPrivacyPolicy, under the service agreement key.
        String serviceAgreement = PreferencesUtil.getString("common_config_serviceagreement");
        if (TextUtils.isEmpty(serviceAgreement)) {
            serviceAgreement = PreferencesGlobalUtil.c("common_config_serviceagreement");
        }

        String title = this.getString(R.string.service_agreement);
        Bundle bundle = new Bundle();
        bundle.putString("Title", title);
        bundle.putBoolean("Login", false);
        UrlRouter.openUrl(this, serviceAgreement, bundle);
    }

    @Override
    protected PadStyleAdapter getCustomPadStyleAdapter() {
        return new DefaultPadStyleAdapter();
    }

    @Override
    protected String getPageName() {
        return "UserInfoCompleteActivity";
    }

    @Override
    public void hideLoading() {
        // Pairs with showLoading, which shows the full-page loader this call dismisses.
        ProgressUtils.dismissFullPageLoading();

    }

    @Override
    public boolean needLogin() {
        return false;
    }

    @Override
    public void onClick(View view) {
        // Only the agree button is handled; any other view id does nothing.
        if (view.getId() == R.id.btn_agree) {
            showPrivacyDialog(new PrivacyUtil.IDialogClickListener() {
                @Override
                public void onDisagree() {
                }

                // Only this confirm callback records agreement; onDisagree() does nothing, so
                // dismissing the dialog leaves the user on this screen.
                @Override
                public void onAgree() {
                    // The presenter already exists, because this callback runs only after the
                    // dialog is shown from a click.
                    presenter.confirmAgreement();
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info_complete);
        context = this;
        setupToolbar();
        initView();
        // Created after initView, so featureAdapter is ready for showFeatures before the presenter
        // has this view.
        initPresenter();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            presenter.onDestroy();
        }
    }

    @Override
    public void showLoading() {
        ProgressUtils.showFullPageLoadingEmpty(this);
    }

    /**
     * 展示 体验功能区
     */
    @Override
    public void showFeatures(ArrayList<ExperienceFeatureItemBean> featureItemBeans) {
        // Hands the whole list to the adapter in a single call.
        featureAdapter.setItems(featureItemBeans);
    }
}
