// Stand-in for the mini-app JS runtime (not held by this program): one web-view page.
package com.zenlanex.smart.gzlminiapp.core.api;

public interface IWebViewPage {
    String getPagePath();

    default android.view.View getWebView() {
        return null;
    }
}
