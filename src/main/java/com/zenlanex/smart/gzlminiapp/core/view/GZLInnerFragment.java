package com.zenlanex.smart.gzlminiapp.core.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zenlanex.smart.gzlminiapp.R;
import com.zenlanex.smart.gzlminiapp.core.app.GZLMiniAppManager;
import com.zenlanex.smart.gzlminiapp.core.app.MiniApp;
import com.zenlanex.smart.gzlminiapp.core.bean.MiniAppPageConfig;
import com.zenlanex.smart.gzlminiapp.core.check.BaseEntranceCheck;
import com.zenlanex.smart.gzlminiapp.core.check.GZLMainEntranceCheck;
import com.zenlanex.smart.gzlminiapp.core.i18n.GZLMiniAppI18n;
import com.zenlanex.smart.gzlminiapp.core.utils.GZLMiniAppUtil;

/**
 * One page of a mini-app: it runs the launch checks of its mini-app (made by the manager), then
 * takes its page from the mini-app's page manager and shows the page's title in the mini-app's
 * texts; a failed launch shows its message.
 */
public class GZLInnerFragment extends Fragment {
    /**
     * Stays null until the launch check succeeds and showPage sets it.
     */
    private String pageTitle;
    private TextView titleView;

    @Nullable
    private String arg(String key) {
        // Null when the fragment was given no arguments bundle or lacks the key.
        return getArguments() == null ? null : getArguments().getString(key);
    }

    public String getPageId() {
        return arg("pageId");
    }

    public String getPagePath() {
        return arg("pagePath");
    }

    public String getPageType() {
        return arg("pageType");
    }

    public String getPageTitle() {
        return pageTitle;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The fragment manager attaches the view itself, so it is not attached to the container
        // here.
        return inflater.inflate(R.layout.gzl_fragment_inner, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        titleView = view.findViewById(R.id.gzl_page_title);
        // Obtained only after the view exists, because the check's callback writes into titleView.
        MiniApp miniApp = GZLMiniAppManager.getInstance().obtainMiniApp(arg("miniAppId"));
        // The requested path goes into the launch extras before the check runs; an empty or
        // missing path leaves those extras unchanged.
        if (!TextUtils.isEmpty(getPagePath())) {
            miniApp.getLaunchExtras().putString("path", getPagePath());
        }
        // The result arrives through a callback, possibly after this fragment has left its host.
        new GZLMainEntranceCheck().check(BaseEntranceCheck.CheckBuilder.create(miniApp), result -> {
            // A detached fragment ignores the result, so no view of a finished screen is touched.
            if (!isAdded()) return;
            if (result != null && result.isSuccess()) {
                showPage(miniApp);
            } else {
                // A null result clears the title, since TextView shows null as empty text.
                titleView.setText(result == null ? null : result.getMessage());
            }
        });
    }

    private void showPage(MiniApp miniApp) {
        String path = miniApp.getPagePath();
        miniApp.getWebViewPage(path, false);
        // The mini-app's current page path, not the argument, picks the config; a path without a
        // config leaves the title key null.
        MiniAppPageConfig config = miniApp.getMiniAppConfig().getPages().get(GZLMiniAppUtil.getPageKey(path));
        String key = config == null ? null : config.getNavigationBarTitleText();
        pageTitle = GZLMiniAppI18n.text(miniApp, key);
        // The same text is kept in pageTitle, so getPageTitle returns what is on screen.
        titleView.setText(pageTitle);
        miniApp.markFirstPageRendered();
    }
}
