/*
 * Shows a centered, dialog-style logout notice whose title, body and button label come from the
 * launching intent. onCreate calls init to read the extras before initView puts them on screen,
 * and then loadWhiteList fetches a browser white list in the background. Tapping the button
 * reports the notice through LogoutNoticeBusiness and finishes the activity. The back key and
 * outside touches are ignored, so that button is the only way out. onDestroy releases whichever
 * business objects were created.
 */
package com.calverex.smart.login_privacy.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.dynamic.resource.DynamicResource;
import com.calverex.smart.jsbridge.business.BrowserBusiness;
import com.calverex.smart.jsbridge.data.WhiteListData;
import com.calverex.smart.jsbridge.utils.WhiteListDataManageUtils;
import com.calverex.smart.login.R;
import com.calverex.smart.login_privacy.business.LogoutNoticeBusiness;
import com.calverex.stencil.app.Constant;
import com.calverex.stencil.utils.PadUtil;

public class LogoutNoticeTipsActivity extends AppCompatActivity {

    /**
     * Created by loadWhiteList during onCreate and released in onDestroy.
     */
    private BrowserBusiness browserBusiness;
    /**
     * Stays null until the confirm button is tapped, which is why onDestroy checks it before
     * releasing.
     */
    private LogoutNoticeBusiness logoutBusiness;
    private String content;
    private String buttonText;
    private String title;

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context with DynamicResource; getResources depends on this wrapped
        // context.
        super.attachBaseContext(DynamicResource.wrapContext(base));
    }

    protected void loadWhiteList() {
        browserBusiness = new BrowserBusiness();
        // A failed request is ignored. A successful one stores the list through
        // WhiteListDataManageUtils, and nothing on this screen waits for the result.
        browserBusiness.requestWhiteList(new Business.ResultListener<WhiteListData>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, WhiteListData result, String errMessage) {

            }
            @Override
            public void onSuccess(BusinessResponse bizResponse, WhiteListData result, String errMessage) {
                WhiteListDataManageUtils.saveWhiteList(result);
            }
        });
    }

    @Override
    public Resources getResources() {
        // Resolves resources through the wrapped base context instead of the default lookup.
        return this.getBaseContext().getResources();
    }

    protected void init() {
        Intent intent = getIntent();
        // Missing extras leave these fields null, and TextView.setText(null) in initView then
        // shows empty text.
        content = intent.getStringExtra("notice content");
        buttonText = intent.getStringExtra("notice button text");
        title = intent.getStringExtra("notice title");
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity_logout_notice_tips);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(50, 0, 50, 0);
        if (PadUtil.isPad()) {
            int[] screenWidth = PadUtil.getDialogSize(this);
            window.setLayout(screenWidth[0], ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // init must run before initView, because initView reads the fields that init fills; in the
        // reverse order every label would be empty.
        init();
        initView();
        loadWhiteList();
        setFinishOnTouchOutside(false);
        Constant.registerActivity(this);
    }

    public void initView() {
        TextView titleTv = findViewById(R.id.tv_notice_title);
        titleTv.setText(title);
        TextView contentTv = ((TextView) findViewById(R.id.tv_notice_content));
        contentTv.setText(content);
        TextView okBtn = findViewById(R.id.btn_notice_confirm);
        okBtn.setText(buttonText);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The confirm request is started and the activity finishes at once, without
                // waiting for a result. Keeping the object in a field lets onDestroy release it.
                logoutBusiness = new LogoutNoticeBusiness();
                logoutBusiness.confirmNotice();
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each business object is checked separately because either may never have been created.
        if (browserBusiness != null) {
            browserBusiness.onDestroy();
        }
        if (logoutBusiness != null) {
            logoutBusiness.onDestroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key so the notice cannot be dismissed that way; other keys go to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void onPause() {
        super.onPause();
    }

    /**
     * Only calls the superclass, so a new intent does not update the title, content or button text
     * on screen.
     */
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }

    protected void onResume() {
        super.onResume();
    }

}
