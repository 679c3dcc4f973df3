/*
 * Shows a centered, dialog-style screen that UserTipsActivity opens when the user disagrees with a
 * notice. It offers three exits: view the notice again, exit the app, or go to log-off. onCreate
 * sizes the window, and then initView reads the notice extras and wires the buttons. openUserTips
 * sends those extras back under the keys UserTipsActivity reads, so the same notice is shown
 * again. The back key is swallowed and outside touches do not finish the screen, so only the
 * buttons lead away from it.
 */
package com.calverex.smart.login_privacy.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.dynamic.resource.DynamicResource;
import com.calverex.smart.login.R;
import com.calverex.smart.utils.CommonUtil;
import com.calverex.stencil.app.Constant;
import com.calverex.stencil.utils.ActivityUtils;
import com.calverex.stencil.utils.PadUtil;

public class DisagreePrivacySecondConfirmActivity extends AppCompatActivity {

    /**
     * Filled from the launching intent in initView and forwarded by openUserTips. After initView,
     * uri holds either a URL that CommonUtil.isValidUrl accepts or "about:blank".
     */
    private String uri;
    private long noticeId;
    private String title;
    private String buttonText;
    private int noticeType;

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context with DynamicResource; getResources reads from this wrapped base
        // context.
        super.attachBaseContext(DynamicResource.wrapContext(base));
    }

    private void openUserTips() {
        Intent intent = new Intent(this, UserTipsActivity.class);
        intent.putExtra("notice title", title);
        intent.putExtra("Uri", uri);
        intent.putExtra("notice button text", buttonText);
        intent.putExtra("notice id",noticeId);
        intent.putExtra("notice type",noticeType);
        // Carries all five notice values, so the reopened notice keeps its id and type and shows
        // the same buttons.
        ActivityUtils.startActivity(this, intent,3,true);
    }

    private void openLogOff(){
        // Hands navigation to the router under the "log_off" target; this activity does not finish
        // here.
        UrlRouter.execute(UrlRouter.createBuilder(this, "log_off"));
    }

    @Override
    public Resources getResources() {
        // Serves resources from the base context, which attachBaseContext wrapped, rather than the
        // default lookup.
        return this.getBaseContext().getResources();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity_disagree_privacy_second_confirm);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        // Adds 50 px of left and right padding. On a pad, the width is the first entry of
        // PadUtil.getDialogSize; otherwise the window spans the full width. The height always
        // wraps the content.
        window.getDecorView().setPadding(50, 0, 50, 0);
        if (PadUtil.isPad()) {
            int[] screenWidth = PadUtil.getDialogSize(this);
            window.setLayout(screenWidth[0], ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        initView();
        setFinishOnTouchOutside(false);
        Constant.registerActivity(this);
    }

    private void initView() {
        Intent intent = getIntent();
        uri = intent.getStringExtra("Uri");
        // A missing id or type extra defaults to -1.
        noticeId = intent.getLongExtra("notice id", -1);
        // For example, a missing "Uri" extra gives null, TextUtils.isEmpty is true, and the uri
        // forwarded later is "about:blank".
        if (TextUtils.isEmpty(uri) || !CommonUtil.isValidUrl(uri)) {
            uri = "about:blank";
        }
        buttonText = intent.getStringExtra("notice button text");
        title = intent.getStringExtra("notice title");
        noticeType = intent.getIntExtra("notice type", -1);

        findViewById(R.id.btn_view_notice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openUserTips();
            }
        });

        findViewById(R.id.btn_exit_app).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Constant.exitApp();
            }
        });

        findViewById(R.id.btn_log_off).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openLogOff();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key so the default handling never finishes the activity; other keys go
        // to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
