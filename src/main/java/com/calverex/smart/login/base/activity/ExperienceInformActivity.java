/*
 * Drives a screen where the user starts an experience mode, browses a feature list and confirms an
 * agreement. The screen acts as the view for ExperienceInformPresenter. The presenter pushes state
 * back through the view callbacks. startExperience stores the country code and the pending
 * selection. showFeatures fills the list. finishInform and showAgreement turn the button's loading
 * state on and off. The start button sends the stored selection back through submitInform. The
 * confirm button shows an agreement dialog whose confirm action opens the Flutter route. onCreate
 * must run initToolbar, initView and initPresenter in that order before any of these callbacks or
 * clicks arrive.
 */
package com.calverex.smart.login.base.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calverex.smart.android.base.utils.PreferencesUtil;
import com.calverex.smart.api.MicroContext;
import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.login.R;
import com.calverex.smart.login.base.FlutterRoute;
import com.calverex.smart.login.base.adapter.DefaultPadStyleAdapter;
import com.calverex.smart.login.base.adapter.ExperienceFeatureAdapter;
import com.calverex.smart.login.base.bean.ExperienceFeatureItemBean;
import com.calverex.smart.login.base.presenter.ExperienceInformPresenter;
import com.calverex.smart.login.base.utils.TextParser;
import com.calverex.smart.login.base.view.IExperienceInformView;
import com.calverex.smart.netdiagnosis.api.NetDiagnosisService;
import com.calverex.smart.uispecs.component.ProgressUtils;
import com.calverex.smart.uispecs.component.loadingButton.LoadingButton;
import com.calverex.smart.uispecs.component.util.FamilyDialogUtils;
import com.calverex.smart.uispecs.component.util.Utils;
import com.calverex.stencil.base.activity.BaseActivity;
import com.calverex.stencil.base.activity.PadStyleAdapter;
import com.calverex.stencil.utils.PreferencesGlobalUtil;

import java.util.ArrayList;

public class ExperienceInformActivity extends BaseActivity implements View.OnClickListener, IExperienceInformView {
    /**
     * Set to this activity in onCreate before initView, so the item decoration can convert dp to
     * pixels.
     */
    private Context activityContext;
    private TextView rightMenuText;
    private ExperienceInformPresenter presenter;
    private LoadingButton loadingButton;
    private Button confirmButton;
    private RecyclerView featureList;
    private ExperienceFeatureAdapter featureAdapter;
    /**
     * Holds the mobileType from the latest startExperience call. It stays null until the presenter
     * has called back, and it is what the start button submits.
     */
    private String pendingSelection;
    /**
     * Mirrors the country code shown in the toolbar's right menu.
     */
    private String displayName;
    private ImageView leftIcon;

    private void navigateFlutterRoute() {
        FlutterRoute.Companion.route(this);
    }

    private void initPresenter() {
        presenter = new ExperienceInformPresenter(this, this);
    }


    /**
     * setStateListAnimator exists only from API 21, hence the target API annotation.
     */
    @TargetApi(21)
    private void initView() {
        loadingButton = findViewById(R.id.btn_start_experience);
        // A null animator removes the button's default press elevation animation.
        loadingButton.setStateListAnimator(null);

        loadingButton.getTextView().getPaint().setFakeBoldText(true);
        loadingButton.setOnClickListener(this);
        confirmButton = findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(this);

        // 特性列表
        featureList = findViewById(R.id.rv_feature_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        featureList.setLayoutManager(linearLayoutManager);
        // Starts empty. Rows only appear after the presenter calls showFeatures.
        featureAdapter = new ExperienceFeatureAdapter(this);
        featureList.setAdapter(featureAdapter);
        featureList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Adds 20dp of space below every row and none on the other sides. The dp value is
                // converted to pixels with the context stored in onCreate.
                outRect.set(0, 0, 0, Utils.dp2px(activityContext, 20));
            }
        });
    }

    protected void initToolbar() {
        // mToolBar is an inherited field. It is filled before the base-class helpers below set up
        // the icons.
        mToolBar = (Toolbar) findViewById(R.id.toolbar);
        leftIcon = setDisplayLeftFirstIcon(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        rightMenuText = setDisplayRightBlackText(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Relies on the presenter, which onCreate creates after this method. The listener
                // is only reached by a user click after onCreate has finished.
                presenter.openCountryList();
            }
        });
        rightMenuText.setTextSize(16);
        rightMenuText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        // Puts a "more" drawable at the end of the text, with 6px padding, so the country code
        // reads as a picker.
        rightMenuText.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.login_menu_name_more), null);
        rightMenuText.setCompoundDrawablePadding(6);
        setMenuLine(false);
    }

    private void showConfirmDialog(FamilyDialogUtils.ConfirmAndCancelListener listener) {
        ScrollView view =
                (ScrollView) LayoutInflater.from(this).inflate(R.layout.login_dialog_experience_agreement, null);
        TextView tvContent = view.findViewById(R.id.tv_agreement);
        setupAgreementText(tvContent);
        // The agreement text is also sent to this activity's onClick, but its id matches neither
        // branch there, so only the link spans inside it respond.
        tvContent.setOnClickListener(this);

        String title = getString(R.string.login_experience_dialog_title);
        String okStr = getString(R.string.login_experience_dialog_ok);
        FamilyDialogUtils.showConfirmAndCancelDialog(this,
                title, null, view, getString(R.string.login_experience_dialog_cancel), okStr, listener);
    }

    private void onSubmitClick() {
        if (null != presenter) {
            // Passes whatever startExperience last stored, which is null if the presenter has not
            // called back yet.
            presenter.submitInform(pendingSelection);
        }
    }

    @Override
    protected String getPageName() {
        return "ExperienceInformActivity";
    }

    @Override
    public boolean needLogin() {
        // The page can be opened without a signed-in user.
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity_experience_inform);
        activityContext = this;
        initToolbar();
        initView();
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

    @Override
    public void hideLoading() {
        ProgressUtils.dismissFullPageLoading();
    }

    @Override
    public void startExperience(String countryCode, String mobileType, String clickType, boolean isTestState) {
        // The country code is shown in the right menu and kept in displayName, while mobileType
        // becomes the value submitted later.
        rightMenuText.setText(countryCode);
        pendingSelection = mobileType;
        displayName = countryCode;
    }

    @Override
    public void showFeatureList() {
        // Opens the network diagnosis dialog when that service is registered, and does nothing
        // when the lookup returns null.
        NetDiagnosisService service = (NetDiagnosisService) MicroContext.getServiceManager().findService(NetDiagnosisService.class.getName());
        if (null != service) {
            service.showNetDiagnosisDialog(activityContext);
        }
    }

    @Override
    public void showFeatures(ArrayList<ExperienceFeatureItemBean> data) {
        featureAdapter.setItems(data);
    }

    @Override
    public void showAgreement() {
        // Turns off the start button's spinner, the reverse of finishInform.
        loadingButton.setLoading(false);
    }

    @SuppressLint("ThingSharedPreferencesMigration")
    public void openPrivacyPage() {
        // The user-level preference is read first and the global preference only when that is null
        // or empty. An empty URL is still passed to the router.
        String Url = PreferencesUtil.getString("common_config_privacy");
        if (TextUtils.isEmpty(Url)) {
            Url = PreferencesGlobalUtil.getString("common_config_privacy");
        }
        String title = getString(R.string.login_privacy_policy);

        Bundle bundle = new Bundle();
        bundle.putString("Title", title);
        // Same bundle keys as openServiceAgreement: a page title plus Login=false.
        bundle.putBoolean("Login", false);
        UrlRouter.open(this, Url, bundle);
    }

    @Override
    public void finishInform() {
        loadingButton.setLoading(true);
    }

    @SuppressLint("ThingSharedPreferencesMigration")
    public void openServiceAgreement() {
        // Same lookup order as openPrivacyPage: user preference first, global value as fallback.
        String Url = PreferencesUtil.getString("common_config_serviceagreement");
        if (TextUtils.isEmpty(Url)) {
            Url = PreferencesGlobalUtil.getString("common_config_serviceagreement");
        }
        String title = getString(R.string.login_service_agreement);

        Bundle bundle = new Bundle();
        bundle.putString("Title", title);
        bundle.putBoolean("Login", false);
        UrlRouter.open(this, Url, bundle);
    }

    @Override
    protected PadStyleAdapter getCustomPadStyleAdapter() {
        return new DefaultPadStyleAdapter();
    }

    public void setupAgreementText(TextView textView) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String serviceAgreement = getString(R.string.login_service_agreement);
        String privacy = getString(R.string.login_privacy_policy);
        String text = serviceAgreement + privacy;

        builder.append(text);

        TextParser textParser = new TextParser();
        // Segments are added in display order: privacy link, the plain conjunction padded with
        // spaces, then the service agreement link, each at size 15. The link segments use the link
        // colour and call the matching page opener.
        textParser.addClickableText(privacy, 15, ContextCompat.getColor(this, R.color.login_link_text), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPrivacyPage();
            }
        });
        textParser.addText(" " + getString(R.string.login_and) + " ", 15, getResources().getColor(R.color.login_normal_text));

        textParser.addClickableText(serviceAgreement, 15, ContextCompat.getColor(this, R.color.login_link_text), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openServiceAgreement();
            }
        });
        // parse renders the accumulated segments into the given TextView.
        textParser.parse(textView);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // presenter is not null-checked here. It is created in onCreate, which always runs before
        // results are delivered.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // btn_start_experience submits straight away, while btn_confirm submits nothing and only
        // opens the agreement dialog.
        if (id == R.id.btn_start_experience) {
            onSubmitClick();
        } else if (id == R.id.btn_confirm) {
            showConfirmDialog(new FamilyDialogUtils.ConfirmAndCancelListener() {
                @Override
                public void onCancelClick() {}

                @Override
                public void onConfirmClick() {
                    // Cancelling just closes the dialog. Only confirming continues to the Flutter
                    // route.
                    navigateFlutterRoute();
                }
            });
        }
    }
}
