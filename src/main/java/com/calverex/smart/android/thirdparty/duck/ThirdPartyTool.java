package com.calverex.smart.android.thirdparty.duck;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.calverex.smart.api.MicroContext;

/**
 * The keys of third-party SDKs (sign-in, operator auth), from the app's manifest meta-data; ""
 * when the app names none.
 */
public class ThirdPartyTool {

    public static String getString(String key) {
        try {
            ApplicationInfo info = MicroContext.getApplication().getPackageManager()
                    .getApplicationInfo(MicroContext.getApplication().getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta != null && meta.get(key) != null) {
                return String.valueOf(meta.get(key));
            }
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return "";
        }
        return "";
    }
}
