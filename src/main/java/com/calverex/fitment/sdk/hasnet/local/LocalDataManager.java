/*
 * Persists device ids through PreferencesUtil. Each home has a list of ids, stored as a JSON
 * string array under a key built from the home id. One separate string holds a single device id.
 * Every add or remove reads the whole list, changes it in memory and writes it all back.
 */
package com.calverex.fitment.sdk.hasnet.local;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.calverex.smart.android.base.utils.PreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public final class LocalDataManager {

    private LocalDataManager() {}


    public static List<String> getUnbindList(String homeId) {
        // A missing or empty stored value gives a new mutable empty list, so callers can add to
        // the result directly.
        String json = PreferencesUtil.getString(unbindKey(homeId), "");
        return TextUtils.isEmpty(json) ? new ArrayList<>() : JSON.parseArray(json, String.class);
    }

    public static void addUnbindItem(String homeId, String devId) {
        List<String> list = getUnbindList(homeId);
        // An id that is already present causes no write, so the list never holds duplicates.
        if (!list.contains(devId)) {
            list.add(devId);
            PreferencesUtil.set(unbindKey(homeId), JSON.toJSONString(list));
        }
    }

    public static void removeUnbindItem(String homeId, String devId) {
        List<String> list = getUnbindList(homeId);
        // Removing an id that is not in the list still rewrites the unchanged list.
        list.remove(devId);
        PreferencesUtil.set(unbindKey(homeId), JSON.toJSONString(list));
    }

    private static String unbindKey(String homeId) {
        // For example, home id "42" gives the key "unbind42"; a null home id gives "unbindnull"
        // through string concatenation.
        return "unbind" + homeId;
    }


    public static String getDevicePrepareToAdd() {
        // Returns an empty string until setDevicePrepareToAdd has stored a value.
        return PreferencesUtil.getString("devicePrepareToAdd", "");
    }

    public static void setDevicePrepareToAdd(String devId) {
        PreferencesUtil.set("devicePrepareToAdd", devId);
    }

}
