package com.calverex.stencil.global.model;

import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.stencil.utils.ThingRCTFileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * Updates a product's panel language file: fetches the product's language resources at an i18n
 * time from the cloud (the panel i18n API) and writes them to ThingRCTFileUtil's language file.
 */
public class I18nUpdateModel extends Business {

    /** Fetches the language resources of productId at i18nTime into its language file. */
    public void d(final String productId, final long i18nTime) {
        ApiParams params = new ApiParams(com.calverex.smart.panel.download.I18nUpdateModel.I18N_API, "1.0");
        params.putPostData("bizId", productId);
        params.putPostData("lang", Locale.getDefault().getLanguage());
        params.putPostData("version", i18nTime);
        asyncRequest(params, String.class, new ResultListener<String>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, String bizResult, String apiName) {
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, String bizResult, String apiName) {
                if (bizResult == null) {
                    return;
                }
                File file = new File(ThingRCTFileUtil.getLangFilePath(productId, i18nTime));
                File parent = file.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(bizResult.getBytes(StandardCharsets.UTF_8));
                } catch (IOException ignored) {
                    file.delete();
                }
            }
        });
    }

    /** Releases the model: pending requests are dropped. */
    public void c() {
        onDestroy();
    }
}
