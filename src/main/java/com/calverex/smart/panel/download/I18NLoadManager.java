package com.calverex.smart.panel.download;

import android.content.Context;
import android.content.SharedPreferences;

import com.calverex.smart.api.MicroContext;

/**
 * Cache of the panels' language resources, per biz id and language: the stored version tells
 * whether a requested version needs a download (needUpdate), update fetches and stores it.
 */
public class I18NLoadManager {

    private static final String PREFS = "panel_i18n";

    private static SharedPreferences prefs() {
        return MicroContext.getApplication().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static String key(String bizId, String languageTag) {
        return bizId + "_" + languageTag;
    }

    /** True when nothing is cached for the biz id and language, or the cache is older than version. */
    public boolean needUpdate(String bizId, String languageTag, long version) {
        String key = key(bizId, languageTag);
        SharedPreferences prefs = prefs();
        return !prefs.contains(key + "_content") || prefs.getLong(key + "_version", -1) < version;
    }

    public void update(String bizId, String languageTag, long version, I18nUpdateModel.I18nUpdateListener listener) {
        String key = key(bizId, languageTag);
        new I18nUpdateModel().fetch(bizId, languageTag, version, content -> prefs().edit()
                .putString(key + "_content", content)
                .putLong(key + "_version", version)
                .apply(), listener);
    }

}
