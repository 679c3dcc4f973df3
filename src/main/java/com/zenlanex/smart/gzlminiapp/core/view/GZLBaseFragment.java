package com.zenlanex.smart.gzlminiapp.core.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zenlanex.smart.gzlminiapp.core.api.IWebViewPage;
import com.zenlanex.smart.gzlminiapp.core.api.utils.GZLLog;
import com.zenlanex.smart.gzlminiapp.core.app.MiniApp;
import com.zenlanex.smart.gzlminiapp.core.utils.GZLMiniAppUtil;

/**
 * An embedded mini-app page (a fragment in a host's screen): a navigation bar, the container of
 * the page's web view, a skeleton while it loads and an error view with a retry button. The page
 * comes from the mini-app's page manager; the JS runtime renders it.
 */
public class GZLBaseFragment extends Fragment {
    protected final GZLPageViewModel mViewModel = new GZLPageViewModel();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private MiniApp miniApp;
    private String miniAppId;
    private String extraId;
    private IWebViewPage webViewPage;
    private boolean webViewAttached;
    private boolean launching;
    private boolean pageActive;
    private boolean contextBackground;
    private View contentView;
    private GZLNavigationBar navigationBar;
    private FrameLayout webViewContainer;
    private View skeletonView;
    private LinearLayout errorView;
    private TextView errorText;
    private Button retryButton;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        LinearLayout page = new LinearLayout(inflater.getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        navigationBar = new GZLNavigationBar(inflater.getContext());
        webViewContainer = new FrameLayout(inflater.getContext());
        page.addView(navigationBar);
        page.addView(webViewContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        skeletonView = new ProgressBar(inflater.getContext());
        skeletonView.setVisibility(View.GONE);
        errorView = new LinearLayout(inflater.getContext());
        errorView.setOrientation(LinearLayout.VERTICAL);
        errorText = new TextView(inflater.getContext());
        retryButton = new Button(inflater.getContext());
        errorView.addView(errorText);
        errorView.addView(retryButton);
        errorView.setVisibility(View.GONE);
        root.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        root.addView(skeletonView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        root.addView(errorView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        return root;
    }

    /** Runs before the fragment's onCreate. */
    protected void onPreCreate() {
    }

    private boolean fragmentShown;
    private boolean navigationHidden;

    public MiniApp getMiniApp() { return miniApp; }
    public GZLPageViewModel getPageViewModel() { return mViewModel; }
    public Handler getHandler() { return mainHandler; }
    public boolean isFragmentShown() { return fragmentShown; }
    public void setFragmentShown(boolean fragmentShown) { this.fragmentShown = fragmentShown; }
    public boolean isLaunch() { return launching; }
    public void setLaunch(boolean launch) { this.launching = launch; }
    public boolean isContextBackground() { return contextBackground; }
    public View getRootView() { return contentView; }
    public void setRootView(View rootView) { this.contentView = rootView; }
    public View getNavigationView() { return navigationBar; }
    public View getLoadingView() { return skeletonView; }
    public boolean isNavigationHidden() { return navigationHidden; }
    public String getRedirectParams() { return getPageOptions(); }

    /** The launch is no longer running (before a retry). */
    public void resetLaunchState() {
        launching = false;
    }

    /** The check passed: the page's config is applied. */
    public void onLaunchPrepared() {
        initPageView();
    }

    /** The page becomes active for its launch. */
    public void prepareLaunch() {
        pageActive = true;
    }

    /** Takes the page of the view model's path again and shows it. */
    public void reloadWebView() {
        prepareWebView();
        loadPage();
    }

    /** Hides the navigation bar. */
    public void hideNavigation() {
        navigationHidden = true;
        if (navigationBar != null) navigationBar.setVisibility(View.GONE);
    }

    public void hideLoadingLater() {
    }

    public void clearViews() {
    }

    public void onLoadTimeReceived(long loadTime) {
    }

    public void onLoadTimeChanged(Long loadTime) {
    }

    public boolean isSameMiniApp(String miniAppId) {
        return isMiniAppMatch(miniAppId);
    }

    public boolean isSameMiniAppAndExtra(String miniAppId, String extraId) {
        return isMiniAppAndExtraMatch(miniAppId, extraId);
    }

    /** The page was shown: the JS runtime renders it. */
    public void onPageLoaded() {
        onPageLoadFinish();
    }

    /** Tracks the page shown on resume. */
    public void loadWebPage(String miniAppId, String pagePath) {
        trackPageView(miniAppId, pagePath);
    }
    public void setMiniApp(MiniApp miniApp) { this.miniApp = miniApp; }
    public String getMiniAppId() { return miniAppId; }
    public void setMiniAppId(String miniAppId) { this.miniAppId = miniAppId; }

    /** The extra id (the route) the mini-app is kept under: set, else the "extraId" argument. */
    public String getExtraId() {
        return extraId != null || getArguments() == null ? extraId : getArguments().getString("extraId");
    }

    public void setExtraId(String extraId) { this.extraId = extraId; }
    public View getContentView() { return contentView; }
    public void setContentView(View contentView) { this.contentView = contentView; }
    public ViewGroup getWebViewContainer() { return webViewContainer; }
    public IWebViewPage getWebViewPage() { return webViewPage; }
    public void setWebViewPage(IWebViewPage webViewPage) { this.webViewPage = webViewPage; }
    public boolean isWebViewAttached() { return webViewAttached; }
    public void setWebViewAttached(boolean webViewAttached) { this.webViewAttached = webViewAttached; }
    public void setLaunching(boolean launching) { this.launching = launching; }
    public boolean isPageActive() { return pageActive; }
    public void setPageActive(boolean pageActive) { this.pageActive = pageActive; }
    public boolean getContextBackground() { return contextBackground; }
    public Handler getMainHandler() { return mainHandler; }
    public GZLNavigationBar getNavigationBar() { return navigationBar; }
    public View getSkeletonView() { return skeletonView; }

    /** The view of navigation hints: the navigation bar here. */
    public View getNavigationHintView() { return navigationBar; }

    public void hideHomeButton(Object unused) {
        if (navigationBar != null) navigationBar.hideHomeButton();
    }

    /** A mini-app page with a transparent status bar: none here. */
    public boolean isMiniAppTransparentStatus() { return false; }

    /** The query of the page's path, passed to the page on redirects. */
    public String getPageOptions() {
        String path = mViewModel.getPagePath();
        return path != null && path.contains("?") ? path.substring(path.indexOf('?') + 1) : null;
    }

    public void showErrorView(boolean show, String title, String message, String button, Runnable onRetry) {
        errorView.setVisibility(show ? View.VISIBLE : View.GONE);
        errorText.setText(message);
        retryButton.setText(button);
        retryButton.setOnClickListener(v -> onRetry.run());
    }

    public void hideErrorView() {
        if (errorView != null) errorView.setVisibility(View.GONE);
    }

    /** Takes the page of the view model's path from the mini-app's page manager. */
    public void prepareWebView() {
        if (miniApp != null && mViewModel.getPagePath() != null) {
            webViewPage = miniApp.getWebViewPage(mViewModel.getPagePath(), false);
        }
    }

    /** The page's config from the mini-app's config; its observers apply it. */
    public void initPageView() {
        if (miniApp != null && mViewModel.getPagePath() != null) {
            mViewModel.getPageConfig().setValue(miniApp.getMiniAppConfig().getPages().get(GZLMiniAppUtil.getPageKey(mViewModel.getPagePath())));
        }
    }

    /** Shows the page: its web view (when the runtime gives one) in the container. */
    public void loadPage() {
        if (webViewPage == null) prepareWebView();
        if (webViewPage == null) return;
        View webView = webViewPage.getWebView();
        if (webView != null && webView.getParent() == null) {
            webViewContainer.addView(webView, 0);
            webViewAttached = true;
        }
        onPageLoadFinish();
    }

    public void resetNavigation() {
    }

    public void applyTheme(Boolean setTitle) {
    }

    public void hideSkeletonDelayed() {
    }

    public void onPageLoadFinish() {
        if (miniApp != null) miniApp.markFirstPageRendered();
    }

    public void updateStatusBar() {
    }

    public void onTimeReported(long time) {
    }

    public void reportLaunchTime(Long launchTimeMillis) {
    }

    public boolean isMiniAppMatch(String miniAppId) {
        return miniApp != null && miniAppId != null && miniAppId.equals(miniApp.getMiniAppId());
    }

    public boolean isMiniAppAndExtraMatch(String miniAppId, String extraId) {
        return isMiniAppMatch(miniAppId) && miniApp.getCurrentRoute() != null && miniApp.getCurrentRoute().equals(extraId);
    }

    public void trackPageView(String miniAppId, String pagePath) {
        GZLLog.info("GZLPageTrack", miniAppId + " " + pagePath);
    }
}
