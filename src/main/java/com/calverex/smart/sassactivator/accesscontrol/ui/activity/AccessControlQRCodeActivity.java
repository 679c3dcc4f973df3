/*
 * Screen that hosts the QR‑code binding fragment. Callers start it through startWithOldApi,
 * startWithNewApi or launch, which pack the arguments into extras. parseBundle copies those extras
 * into fields, initView builds the fragment from those fields, and a repeated launch that reaches
 * onNewIntent only refreshes the fragment.
 */
package com.calverex.smart.sassactivator.accesscontrol.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.calverex.smart.sassactivator.accesscontrol.ui.activity.base.AccessBaseDeviceConfigActivity;
import com.calverex.smart.sassactivator.accesscontrol.ui.fragment.AccessControlQRCodeFragment;

import org.jetbrains.annotations.NotNull;

/**
 * 二维码绑定
 */
public class AccessControlQRCodeActivity extends AccessBaseDeviceConfigActivity {
    /**
     * Static, so every instance shares it, and each parseBundle call overwrites it for all of
     * them.
     */
    public static String apiVersion = "NEW_API";
    private int type = 0;
    private String bizId;
    private String bizType;
    private String taskId;
    private String roomId;

    private long gid;
    private String namespace;

    private AccessControlQRCodeFragment qrCodeFragment;

    /**
     * Maps its arguments onto launch: homeId goes in as homeIdOrAddress, address as bizType, and
     * configSn as taskId. It fixes apiVersion to OLD_API, gid to -1 and namespace to an empty
     * string.
     */
    public static void startWithOldApi(Context context, int configType,
                                       String homeId, String address, String configSn, String roomId) {
        AccessControlQRCodeActivity.launch(context, configType,homeId, address, configSn, roomId,"OLD_API",-1,"");
    }

    /**
     * Maps configSn into homeIdOrAddress and passes null for both bizType and roomId. The caller's
     * apiVersion, gid and namespace are passed through unchanged.
     */
    public static void startWithNewApi(@NotNull Context context, int configType,
                                       @NotNull String taskId, @NotNull String configSn,
                                       String namespace,
                                       @NotNull String apiVersion ,@NotNull long gid) {
        AccessControlQRCodeActivity.launch(context, configType,configSn,null, taskId, null,apiVersion,gid,namespace);
    }

    //启动二维码绑定页面
    public static void launch(Context context,
                              int configType,
                              String homeIdOrAddress,
                              String bizType,
                              String taskId,
                              String roomId,
                              String apiVersion,
                              long gid,
                              String namespace
                         ){
        // Returns silently when there is no context, so nothing is started and no error is raised.
        if(context==null) return;
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_KEY_TYPE",configType);
        bundle.putString("BUNDLE_KEY_BIZ_ID", homeIdOrAddress);
        bundle.putString("BUNDLE_KEY_BIZ_TYPE", bizType);
        bundle.putString("BUNDLE_KEY_TASK_ID", taskId);
        bundle.putString("BUNDLE_KEY_ROOM_ID", roomId);
        bundle.putString("BUNDLE_KEY_API_VERSION",apiVersion);
        bundle.putString("BUNDLE_KEY_NAMESPACE",namespace);
        bundle.putLong("BUNDLE_KEY_GID",gid);
        Intent intent = new Intent(context, AccessControlQRCodeActivity.class).putExtras(bundle);
        context.startActivity(intent);

    }
    @Override
    public void parseBundle(@Nullable Bundle saveInstanceState) {
        super.parseBundle(saveInstanceState);
        Bundle bundle =saveInstanceState;
        if(null!=bundle){
            type = bundle.getInt("BUNDLE_KEY_TYPE");
            bizId = bundle.getString("BUNDLE_KEY_BIZ_ID");
            bizType = bundle.getString("BUNDLE_KEY_BIZ_TYPE");
            taskId = bundle.getString("BUNDLE_KEY_TASK_ID");
            roomId = bundle.getString("BUNDLE_KEY_ROOM_ID");
            // Writes the shared static field rather than an instance field.
            apiVersion = bundle.getString("BUNDLE_KEY_API_VERSION");
            namespace = bundle.getString("BUNDLE_KEY_NAMESPACE");
            gid = bundle.getLong("BUNDLE_KEY_GID",-1);
        }

    }

    @Override
    public void initView() {
        super.initView();
        qrCodeFragment = AccessControlQRCodeFragment.newInstance(
                type,
                bizId,
                bizType,
                taskId,
                roomId,
                apiVersion,
                gid,
                namespace);
        showFragment(qrCodeFragment);
    }
    /**
     * Does not read the new intent's extras, so the fields parsed at first launch stay in use and
     * only the fragment is refreshed.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (qrCodeFragment != null) {
            qrCodeFragment.refresh();
        }
    }


}
