/*
 * Processor for the "home" target that blocks navigation only when the request asks to show the
 * device-removal dialog.
 */
package com.calverex.fitment.redirect.urlprocessor;

import android.text.TextUtils;

import com.calverex.fitment.redirect.IUrlProcessor;
import com.calverex.smart.api.router.UrlBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>装修设备拦截</br>
 * <p>
 *
 */
public class FitmentHomeUrlProcessor implements IUrlProcessor {

    List<String> urls;

    public FitmentHomeUrlProcessor() {
        this.urls = new ArrayList<>();
        urls.add("home");
    }

    /**
     * Both extras must match exactly. TextUtils.equals treats a missing value as null, so an
     * absent event_type or dialog_id gives false and navigation continues.
     */
    private boolean isDevRemoveDialog(UrlBuilder urlBuilder) {
        return TextUtils.equals(urlBuilder.extras.getString("event_type"), "show_dialog")
                && TextUtils.equals(urlBuilder.extras.getString("dialog_id"), "devRemove");
    }

    @Override
    public boolean handle(UrlBuilder urlBuilder) {
        return isDevRemoveDialog(urlBuilder);
    }

    @Override
    public List<String> getUrls() {
        // Returns the same list every time, so a caller that changes it changes this processor's
        // matching.
        return this.urls;
    }
}
