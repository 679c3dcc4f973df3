/*
 * Shows a notice page in a centered, dialog-style WebView screen. The buttons are either a single
 * confirm button or an agree/disagree pair, depending on the notice type. onCreate calls init to
 * read and validate the extras, initView to set up the buttons and the WebView, loadWhiteList to
 * fetch a browser white list, and loadPage to load the URL with an Accept-Language header. This
 * order matters because each step uses fields set by an earlier one. Confirming or agreeing
 * reports the notice id through NoticeBusiness and finishes. Disagreeing opens
 * DisagreePrivacySecondConfirmActivity with the same extras. The WebView follows the activity's
 * pause, resume and destroy.
 */
package com.calverex.smart.login_privacy.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calverex.smart.android.common.utils.ThingCommonUtil;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.dynamic.resource.DynamicResource;
import com.calverex.smart.jsbridge.business.BrowserBusiness;
import com.calverex.smart.jsbridge.data.WhiteListData;
import com.calverex.smart.jsbridge.utils.UrlFormator;
import com.calverex.smart.jsbridge.utils.WhiteListDataManageUtils;
import com.calverex.smart.login.R;
import com.calverex.smart.login_privacy.business.NoticeBusiness;
import com.calverex.smart.utils.CommonUtil;
import com.calverex.smart.utils.ResourceUtils;
import com.calverex.stencil.app.Constant;
import com.calverex.stencil.component.webview.webview.ThingWebView;
import com.calverex.stencil.utils.ActivityUtils;
import com.calverex.stencil.utils.PadUtil;

import java.util.HashMap;
import java.util.Map;

public class UserTipsActivity extends AppCompatActivity {

    /**
     * Assigned in initView and set back to null in onDestroy; onPause, onResume and onNewIntent
     * skip it when null.
     */
    private ThingWebView webView;
    private BrowserBusiness browserBusiness;
    private String buttonText;
    /**
     * After init, this is either a URL accepted by CommonUtil.isValidUrl or "about:blank".
     */
    private String url;
    private String title;
    private long noticeId;
    /**
     * A value of 1 selects the agree/disagree pair; any other value, including the -1 default,
     * selects the single confirm button.
     */
    private int noticeType;

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context with DynamicResource so that getResources serves the wrapped
        // resources.
        super.attachBaseContext(DynamicResource.wrapContext(base));
    }


    public void loadPage() {
        // The header carries the app language from ThingCommonUtil.getLang. webView and url must
        // already be set by initView and init, or loadUrl is called on a null field.
        Map<String, String> extraHeader = new HashMap<>();
        extraHeader.put("Accept-Language", ThingCommonUtil.getLang(this));
        webView.loadUrl(url, extraHeader);
    }

    private void openDisagreeConfirm() {
        // Sends the five notice values under the keys DisagreePrivacySecondConfirmActivity reads,
        // so its view-notice button can reopen this same notice.
        Intent intent = new Intent(this, DisagreePrivacySecondConfirmActivity.class);
        intent.putExtra("notice title", title);
        intent.putExtra("Uri", url);
        intent.putExtra("notice button text", buttonText);
        intent.putExtra("notice id",noticeId);
        intent.putExtra("notice type",noticeType);
        ActivityUtils.startActivity(this, intent,3,true);
    }

    protected void loadWhiteList() {
        browserBusiness = new BrowserBusiness();
        // A failed request is ignored. A successful one stores the list through
        // WhiteListDataManageUtils, and page loading does not wait for it.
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
        String tempUrl = intent.getStringExtra("Uri");
        // A missing id or type extra defaults to -1.
        noticeId = intent.getLongExtra("notice id",-1);
        // For example, a "Uri" extra of "" or one that isValidUrl rejects gives url "about:blank",
        // so the WebView loads an empty page instead of the rejected address.
        if (!TextUtils.isEmpty(tempUrl) && CommonUtil.isValidUrl(tempUrl)) {
            url = tempUrl;
        } else {
            url = "about:blank";
        }
        buttonText = intent.getStringExtra("notice button text");
        title = intent.getStringExtra("notice title");
        noticeType = intent.getIntExtra("notice type", -1);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity_user_tips);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(50, 0, 50, 0);
        if (PadUtil.isPad()) {
            int[] screenWidth = PadUtil.getDialogSize(this);
            window.setLayout(screenWidth[0], ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        init();
        initView();
        loadWhiteList();
        loadPage();
        setFinishOnTouchOutside(false);
        Constant.registerActivity(this);
    }

    public void initView() {

        TextView titleTv = findViewById(R.id.tv_notice_title);
        titleTv.setText(title);
        TextView okBtn = findViewById(R.id.btn_notice_confirm);
        TextView agreeBtn = findViewById(R.id.btn_notice_agree);
        TextView disagreeBtn = findViewById(R.id.btn_notice_disagree);
        // Exactly one set of buttons is visible. Type 1 shows agree and disagree; any other type
        // shows only the confirm button, labelled with buttonText.
        if (noticeType == 1) {
            okBtn.setVisibility(View.GONE);
            agreeBtn.setVisibility(View.VISIBLE);
            disagreeBtn.setVisibility(View.VISIBLE);
        } else {
            agreeBtn.setVisibility(View.GONE);
            disagreeBtn.setVisibility(View.GONE);
            okBtn.setVisibility(View.VISIBLE);
            okBtn.setText(buttonText);
        }
        webView = findViewById(R.id.web_view);
        webView.setBackgroundColor(ResourceUtils.getColor(this, com.calverex.smart.jsbridge.R.color.transparent));
        webView.setBackgroundResource(com.calverex.smart.jsbridge.R.color.white);
        // Both clients only call through to the defaults, so received titles are ignored and
        // followed links load inside this WebView.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
            }

            @SuppressLint("NewApi")
            public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
                return super.shouldInterceptRequest(webView, webResourceRequest);
            }

            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                return super.shouldOverrideUrlLoading(webView, url);
            }
        });

        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm and agree both report noticeId and finish at once, without waiting for
                // the request to complete.
                NoticeBusiness business = new NoticeBusiness();
                business.confirmNotice(noticeId);
                finish();
            }
        });

        agreeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sets the tapped button's background alpha to 23 of 255, leaving it mostly
                // transparent.
                agreeBtn.getBackground().setAlpha(23);
                NoticeBusiness business = new NoticeBusiness();
                business.confirmNotice(noticeId);
                finish();
            }
        });

        disagreeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike agree, this neither reports the notice nor finishes; it only opens the
                // second confirmation with the current extras.
                disagreeBtn.getBackground().setAlpha(23);
                openDisagreeConfirm();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((ViewGroup) findViewById(R.id.web_view_container)).removeView(webView);
        if (browserBusiness != null) {
            browserBusiness.onDestroy();
        }
        if (webView != null) {
            webView.destroy();
            webView = null;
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
        // Forwards the pause to the WebView so the page suspends work such as animations while the
        // screen is hidden.
        if (webView != null) {
            webView.onPause();
        }

    }

    protected void onNewIntent(Intent intent) {
        // A new intent with a valid "Uri" reloads the WebView with the formatted URL, without the
        // Accept-Language header that loadPage adds. url, title, noticeId and noticeType keep the
        // values init read, and an empty or invalid Uri leaves the current page in place.
        if (intent != null) {
            String tempUrl = intent.getStringExtra("Uri");
            if (webView != null && !TextUtils.isEmpty(tempUrl) && CommonUtil.isValidUrl(tempUrl)) {
                webView.loadUrl(UrlFormator.format(tempUrl));
            }

        }
        super.onNewIntent(intent);

    }

    protected void onResume() {
        super.onResume();
        // Resumes the WebView that onPause paused, if it has not been destroyed.
        if (webView != null) {
            webView.onResume();
        }

    }

}
