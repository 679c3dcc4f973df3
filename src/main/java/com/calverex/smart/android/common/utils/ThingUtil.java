package com.calverex.smart.android.common.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

/**
 * Language and asset helpers.
 */
public class ThingUtil {

    public static String getLang(Context context) {
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        String lang = locale.getLanguage();
        if ("zh".equals(lang)) {
            String script = locale.getScript();
            if (TextUtils.isEmpty(script)) {
                String country = locale.getCountry();
                script = ("TW".equals(country) || "HK".equals(country) || "MO".equals(country)) ? "Hant" : "Hans";
            }
            return lang + "_" + script;
        }
        return lang;
    }

    /**
     * Reads an asset's bytes; null when it is missing. The key belongs to the larger app's native
     * security layer and is not applied here (no decoding in this app).
     */
    public static byte[] getAssetsData(Context context, String name, byte[] key) {
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }
}
