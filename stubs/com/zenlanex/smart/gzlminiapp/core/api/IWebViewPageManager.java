// Stand-in for the mini-app JS runtime (not held by this program): the web-view pages of a mini-app.
package com.zenlanex.smart.gzlminiapp.core.api;

public interface IWebViewPageManager {
    IWebViewPage getWebViewPage(String path, boolean forceReload);
    IWebViewPage findWebViewPage(String pagePath);
    void dispatchEvent(String event, int callback, Object param);
    void dispatchWebEvent(String event, int param, String data);
    void notifyWebViewVisibility(String pagePath, boolean visible);
    void notifyWebViewPageChange(String oldPath, String newPath);
    void clearWebViewPages();
    void destroyWebViewPage(String path);
    void refreshWebViewPage(String path);
}
