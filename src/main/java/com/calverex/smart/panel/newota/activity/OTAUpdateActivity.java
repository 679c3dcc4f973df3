/*
 * Runs the firmware upgrade of the device that the "devId" extra names. onCreate makes one SDK OTA
 * instance, gives it a listener that writes into a single TextView (the whole content view) the
 * percent, the error code or "100" when done, and then starts the upgrade. onDestroy releases that
 * instance.
 */
package com.calverex.smart.panel.newota.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IOtaListener;
import com.calverex.smart.sdk.api.IThingOta;
import com.calverex.stencil.base.activity.BaseActivity;

/** The firmware upgrade of one device (extra "devId"): starts it and shows how far it got. */
public class OTAUpdateActivity extends BaseActivity {

    private IThingOta ota;

    /**
     * Puts both extras on the intent and starts this activity from the given one; the "devId" name
     * must match the key onCreate reads.
     */
    public static void zb(Activity activity, String devId, boolean isNight) {
        Intent intent = new Intent(activity, OTAUpdateActivity.class);
        intent.putExtra("devId", devId);
        intent.putExtra("isNight", isNight);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView progress = new TextView(this);
        setContentView(progress);
        ota = ThingHomeSdk.newOTAInstance(getIntent().getStringExtra("devId"));
        ota.setOtaListener(new IOtaListener() {
            @Override
            public void onSuccess(int otaType) {
                progress.setText("100");
            }

            @Override
            public void onFailure(int otaType, String code, String error) {
                progress.setText(code);
            }

            @Override
            public void onProgress(int otaType, int percent) {
                progress.setText(String.valueOf(percent));
            }
        });
        // The listener is set before the start, so the first progress or an early failure already
        // reaches the view.
        ota.startOta();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the OTA instance that onCreate created and set up.
        ota.onDestroy();
    }
}
