package com.calverex.smart.activator.device.discover;

public final class R {
    private R() {}

    public static final class id {
        public static int backButton = 0x7f0a015e;
        public static int titleText = 0x7f0a0256;
        public static int fragmentContainer = 0x7f0a0425;
        public static int progressBar = 0x7f0a050c;
        public static int tipText = 0x7f0a0515;
        public static int nextButton = 0x7f0a0518;
        public static int rootContainer = 0x7f0a0a8e;
        public static int iconImage = 0x7f0a0b2a;
        public static int statusText = 0x7f0a0f59;
        public static int listView = 0x7f0a1086;
        public static int footerLayout = 0x7f0a110a;
        public static int id_2131362853 = 2131362853;
        public static int id_2131364494 = 2131364494;
        public static int id_2131362142 = 2131362142;
        public static int id_2131366022 = 2131366022;
        public static int id_2131363096 = 2131363096;
        public static int id_2131365721 = 2131365721;
        public static int id_2131363093 = 2131363093;
        public static int id_2131362390 = 2131362390;

        private id() {}
    }

    public static final class layout {
        public static int discoverContent = 0x7f0d0049;
        public static int discoverItem = 0x7f0d0068;
        public static int discoverDialog = 0x7f0d0097;
        public static int layout_2131558551 = 2131558551;
        public static int discover_content = 2131562244;
        public static int discover_item = 2131562245;

        private layout() {}
    }

    public static final class string {
        public static int discoverTitle = 0x7f13015a;
        public static int discoverHint = 0x7f13015b;
        public static int discoverError = 0x7f13015c;
        public static int discoverSuccess = 0x7f13053a;
        public static int discoverRetry = 0x7f1313f4;
        public static int discoverCancel = 0x7f1313f5;
        public static int discoverConfirm = 0x7f13177f;
        public static int discoverNext = 0x7f131849;
        public static int discoverDone = 0x7f13184b;
        public static int discoverWait = 0x7f131862;
        public static int discoverNotFound = 0x7f1318ea;
        public static int discoverHelp = 0x7f131a6f;
        public static int discoverLater = 0x7f131a84;

        private string() {}
    }

    public static final class drawable {
        public static int config_bitmap = 0x7f0803b7;
        public static int config_popup_default_ble_icon = 0x7f0803d7;
        public static int popup_land_switch_activator_way_bg = 0x7f0808d9;
        public static int popup_switch_activator_way_bg = 0x7f0808da;

        private drawable() {}
    }

    public static final class style {
        private style() {}
    }
}
