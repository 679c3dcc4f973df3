/*
 * Declares local-network OTA for a gateway or wireless device. A caller can check the firmware
 * version, start an update from a local firmware file and follow progress through an OTA listener.
 */
package com.calverex.fitment.sdk.api.nonenet;

import androidx.annotation.IntDef;

import com.calverex.fitment.sdk.api.nonenet.listener.ILanFirmwareOtaListener;
import com.calverex.fitment.sdk.api.nonenet.listener.ILanGetFirmwareVersionCallback;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Ota for Wi-Fi Gateway or other wireless devices.
 */
public interface IThingLanOta {

    int FIRMWARE_TYPE_GW = 0;

    int FIRMWARE_TYPE_SUB_DEV = 10;

    int FIRMWARE_TYPE_SUB_DEV_MCU = 19;

    /**
     * FirmwareType restricts annotated ints to the three codes above, and because its retention is
     * SOURCE, the check exists only at compile time.
     */
    @IntDef(value = {FIRMWARE_TYPE_GW, FIRMWARE_TYPE_SUB_DEV, FIRMWARE_TYPE_SUB_DEV_MCU})
    @Retention(RetentionPolicy.SOURCE)
    @interface FirmwareType {
    }


    void checkFirmwareVersion(ILanGetFirmwareVersionCallback listener);

    void firmwareOtaProgressed(ILanFirmwareOtaListener listener);

    void startFirmwareOta(File file, ILanFirmwareOtaListener listener);

    void onDestroy();

}
