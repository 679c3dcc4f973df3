package com.calverex.smart.ota.ui.kit;

public final class R {
    private R() {
    }

    public static final class string {
        public static int env_wrong_tip = 2131962768;
        public static int ota_I_know = 2131962769;
        public static int ota_device_upgrade_success = 2131962770;
        public static int ota_still_update = 2131962771;
        public static int ota_upgrade_ble_device_update_max = 2131962772;
        public static int ota_wifi_signal_weak_tips = 2131962773;

        private string() {
        }
    }
}
