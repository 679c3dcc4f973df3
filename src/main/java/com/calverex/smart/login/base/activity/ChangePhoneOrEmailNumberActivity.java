/*
 * Shows the user's current phone or email and starts the change flow. onCreate creates the
 * presenter, reads the change type and current account, and then fills the labels, tips and icon
 * for that type. The change button asks the presenter to switch the verify method, and the
 * presenter answers through showCountdown or showNumberError. showCountdown either moves on at
 * once or first shows a confirm dialog; both lead to clearNumberInput, which sets the shared
 * Constants.maxRetryCount to 100 and opens ChangePhoneEmailInputActivity for result. When that
 * screen returns RESULT_OK with code 140, this screen also returns RESULT_OK and closes.
 */
package com.calverex.smart.login.base.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.calverex.smart.android.user.bean.User;
import com.calverex.smart.login.R;
import com.calverex.smart.login.base.adapter.DefaultPadStyleAdapter;
import com.calverex.smart.login.base.global.Constants;
import com.calverex.smart.login.base.presenter.ChangePhoneEmailNumberPresenter;
import com.calverex.smart.login.base.view.IChangePhoneEmailNumberView;
import com.calverex.smart.theme.ThingTheme;
import com.calverex.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.calverex.smart.uispecs.component.dialog.FamilyDialog;
import com.calverex.smart.uispecs.component.dialog.FooterConfirmAndCancelManager;
import com.calverex.smart.uispecs.component.dialog.TitleManager;
import com.calverex.smart.uispecs.component.toast.ThingToast;
import com.calverex.smart.uispecs.component.util.ViewUtil;
import com.calverex.stencil.base.activity.BaseActivity;
import com.calverex.stencil.base.activity.PadStyleAdapter;
import com.calverex.stencil.utils.ActivityUtils;

/**
 * change phone or email number activity
 * This class extends BaseActivity and implements the
 * IChangePhoneEmailNumberView interface.
 */
public class ChangePhoneOrEmailNumberActivity extends BaseActivity implements IChangePhoneEmailNumberView {

    private ChangePhoneEmailNumberPresenter presenter;
    private boolean dataFlag; // whether to change the phone number
    /**
     * Starts empty so the label shows nothing when no user is loaded.
     */
    private String currentAccount = "";

    /**
     * Switches the given ImageView to the deep variant of the phone or email icon
     * when the theme colour is not a light color.
     *
     * @param imageView The ImageView to apply the themed icon to.
     */
    private void applyThemeIcon(ImageView imageView) {
        // Runs after initView has set the normal icon, so only a non-light B6 colour replaces it.
        if (!ThingTheme.INSTANCE.isLightColor(ThingTheme.INSTANCE.getB6())) {
            if (dataFlag) {
                imageView.setImageResource(R.drawable.login_change_phone_icon_deep);
            } else {
                imageView.setImageResource(R.drawable.login_change_email_icon_deep);
            }
        }

    }

    /**
     * Displays a confirmation dialog with a title.
     * On confirm, it continues to the password input page.
     *
     * @param title The title of the confirmation dialog.
     */
    private void showConfirmDialog(String title) {
        TitleManager titleManager = new TitleManager(this, title, false);
        FooterConfirmAndCancelManager confirmManager = new FooterConfirmAndCancelManager(this, getString(R.string.action_cancel), getString(R.string.action_continue), new BooleanConfirmAndCancelListener() {
            @Override
            public boolean onCancel(Object data) {
                return true;
            }

            @Override
            public boolean onConfirm(Object data) {
                // Continue leads to the same step as the -1 case of showCountdown.
                clearNumberInput();
                return true;
            }
        });
        // Marks the continue action as the highlighted button of the footer.
        confirmManager.setConfirmHighlight(true);
        FamilyDialog.Builder.create()
                .setTitleManager(titleManager)
                .setFooterManager(confirmManager)
                .setCancelable(Boolean.FALSE)
                .build().show(this);
    }

    /**
     * Needs the presenter, which is why initPresenter runs first. is_change_phone_type defaults to
     * true, so a launch without that extra is treated as a phone change.
     */
    private void initData() {
        dataFlag = getIntent().getBooleanExtra("is_change_phone_type", true);
        User user = presenter.getCurrentUser();
        if (user != null) {
            if (dataFlag) {
                currentAccount = user.getMobile();
            } else {
                currentAccount = user.getEmail();
            }

        }
    }

    private void initPresenter() {
        if (null == presenter) {
            presenter = new ChangePhoneEmailNumberPresenter(this, this);
        }
    }

    private void initView() {
        initToolbar();
        setDisplayHomeAsUpEnabled();
        ImageView logoIcon = findViewById(R.id.iv_icon);
        TextView nameTxt = findViewById(R.id.tv_name);
        TextView detailTxt = findViewById(R.id.tv_current_account);
        // The view is cast to Button but held as a TextView; only setText and click handling are
        // used on it.
        TextView changeBtn = (Button) findViewById(R.id.btn_change);
        ViewUtil.setClickListener(changeBtn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter decides the next step and calls back showCountdown or
                // showNumberError.
                presenter.switchVerifyMethod(dataFlag);
            }
        });
        TextView tips1 = findViewById(R.id.tv_notice);
        TextView tips2 = findViewById(R.id.tv_hint);
        if (dataFlag) {
            logoIcon.setImageResource(R.drawable.login_change_phone_icon);
            nameTxt.setText(R.string.current_phone_label);
            changeBtn.setText(R.string.change_phone_number);
            tips1.setText(R.string.change_phone_notice);
            tips2.setText(R.string.change_phone_hint);
        } else {
            logoIcon.setImageResource(R.drawable.login_change_email_icon);
            nameTxt.setText(R.string.current_email_label);
            changeBtn.setText(R.string.change_email);
            tips1.setText(R.string.change_email_notice);
            tips2.setText(R.string.change_email_hint);
        }
        applyThemeIcon(logoIcon);
        detailTxt.setText(currentAccount);
    }

    @SuppressLint("ToastUseError")
    @Override
    public void showNumberError() {
        ThingToast.makeText(this, getString(R.string.change_account_toast),
                Toast.LENGTH_SHORT, Gravity.CENTER, 0, 0).show();
    }

    /**
     * -1 goes straight to the password screen; 1, 2 and 3 each show their own attempt tip with a
     * continue option; any other count does nothing.
     */
    @Override
    public void showCountdown(int errorTimes) {
        switch (errorTimes) {
            case -1:
                clearNumberInput();
                break;
            case 1:
                showConfirmDialog(getString(R.string.attempt_tip_1));
                break;
            case 2:
                showConfirmDialog(getString(R.string.attempt_tip_2));
                break;
            case 3:
                showConfirmDialog(getString(R.string.attempt_tip_3));
                break;
        }
    }

    @Override
    protected PadStyleAdapter getCustomPadStyleAdapter() {
        return new DefaultPadStyleAdapter();
    }

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 140 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            ActivityUtils.finishWithAnim(this, 1);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone_email_number);
        initPresenter();
        initData();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    /**
     * Despite its name, it opens the password screen for result with request code 140 and
     * IS_FROM_CHANGE_USER true. Setting maxRetryCount to 100 hides that screen's live hint while
     * typing. CLEAR_TOP reuses a copy of the screen already in the task by closing the screens
     * above it.
     */
    @Override
    public void clearNumberInput() {
        Intent intent = new Intent(this, ChangePhoneEmailInputActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("is_change_phone_type", dataFlag);
        intent.putExtra("IS_FROM_CHANGE_USER", true);
        Constants.maxRetryCount = 100;
        ActivityUtils.startActivityForResult(this, intent, 140, 0, false);
    }

}
