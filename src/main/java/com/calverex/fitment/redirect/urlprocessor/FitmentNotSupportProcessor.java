/*
 * Processor that blocks three targets unconditionally and tells the user, with a toast, that the
 * function is not supported.
 */
package com.calverex.fitment.redirect.urlprocessor;

import com.calverex.fitment.redirect.IUrlProcessor;
import com.calverex.fitment.redirect.R;
import com.calverex.smart.api.MicroContext;
import com.calverex.smart.api.router.UrlBuilder;
import com.calverex.smart.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>装修设备拦截</br>
 * <p>
 *
 */
public class FitmentNotSupportProcessor implements IUrlProcessor {

    @Override
    public boolean handle(UrlBuilder urlBuilder) {
        // Every matching request is interrupted, with no condition on the builder's extras.
        ToastUtil.d(MicroContext.getApplication(), R.string.fitment_function_not_supported);
        return true;
    }

    /**
     * 不支持的URL
     */
    @Override
    public List<String> getUrls() {
        // A fresh list is built on each call, so changes a caller makes to it have no effect on
        // later matching.
        List<String> urls = new ArrayList<>();
        urls.add("devManualAndSmart");
        urls.add("helpCenter");
        urls.add("dev_share_edit");
        return urls;
    }
}
