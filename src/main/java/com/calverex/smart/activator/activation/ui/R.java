package com.calverex.smart.activator.activation.ui;

public final class R {
    private R() {}

    public static final class layout {
        public static int activationContent = 0x7f0d01f8;
        public static int activationItem = 0x7f0d0200;
        public static int activationDialog = 0x7f0d0201;
        public static int activationPage = 0x7f0d039e;
        private layout() {}
    }

    public static final class drawable {
        public static int config_activator_loading = 0x7f0803ae;
        public static int config_add = 0x7f0803af;
        public static int config_bg_activation = 0x7f0803b3;
        public static int config_default_device_icon = 0x7f0803c0;
        public static int config_delete = 0x7f0803c1;
        public static int config_fail = 0x7f0803c7;
        public static int config_icon_back = 0x7f0803cd;
        public static int config_item_success = 0x7f0803cf;
        public static int config_loading_anim = 0x7f0803d0;
        public static int config_popup_default_ble_icon = 0x7f0803d7;
        public static int config_state_checked = 0x7f0803f3;
        public static int config_state_complete = 0x7f0803f4;
        public static int config_state_failed = 0x7f0803f5;
        public static int config_state_unchecked = 0x7f0803f6;
        public static int config_success = 0x7f0803f8;

        private drawable() {}
    }

    public static final class string {
        public static int activationTitle = 0x7f131832;
        public static int activationHint = 0x7f131848;
        public static int activationError = 0x7f131856;
        public static int activationSuccess = 0x7f131954;
        public static int activationRetry = 0x7f131955;
        public static int activationCancel = 0x7f131974;
        public static int activationConfirm = 0x7f131975;
        public static int activationNext = 0x7f131976;
        public static int activationDone = 0x7f131a77;

        private string() {}
    }

    public static final class id {
        public static int backButton = 0x7f0a02a0;
        public static int titleText = 0x7f0a0509;
        public static int fragmentContainer = 0x7f0a050b;
        public static int progressBar = 0x7f0a050d;
        public static int tipText = 0x7f0a097c;
        public static int nextButton = 0x7f0a0a10;
        public static int rootContainer = 0x7f0a0d4d;
        public static int iconImage = 0x7f0a0d6b;
        public static int statusText = 0x7f0a0d8a;
        public static int listView = 0x7f0a0db1;

        private id() {}
    }
}
