package com.calverex.smart.sassactivator.accesscontrol;

public final class R {
    private R() {
    }

    public static final class bool {
        public static int a = 2131035405;
        public static int bool_2131035405 = 2131035405;

        private bool() {
        }
    }

    public static final class color {
        public static int c = 2131102603;
        public static int color_2131102603 = 2131102603;

        private color() {
        }
    }

    public static final class drawable {
        public static int ic_apartment_face_device = 2131232186;

        private drawable() {
        }
    }

    public static final class id {
        public static int G = 2131368154;
        public static int I = 2131368155;
        public static int c = 2131368156;
        public static int n = 2131368157;
        public static int r = 2131368158;
        public static int u = 2131368159;
        public static int y = 2131368160;
        public static int id_2131368154 = 2131368154;
        public static int id_2131368155 = 2131368155;
        public static int id_2131368156 = 2131368156;
        public static int id_2131368157 = 2131368157;
        public static int id_2131368158 = 2131368158;
        public static int id_2131368159 = 2131368159;
        public static int id_2131368160 = 2131368160;

        public static int sass_config_container = 2131369472;
        public static int sass_qrcode_content = 2131369473;
        public static int sass_qrcode_message = 2131369474;
        public static int sass_qrcode_activator_container = 2131369475;
        public static int sass_activator_status = 2131369476;
        public static int sass_activator_progress = 2131369477;
        public static int sass_bind_device_list = 2131369478;
        public static int sass_bind_done = 2131369479;

        private id() {
        }
    }

    public static final class layout {
        public static int b = 2131561144;
        public static int n = 2131561145;
        public static int o = 2131561146;
        public static int p = 2131561147;
        public static int r = 2131561148;
        public static int layout_2131561144 = 2131561144;
        public static int layout_2131561145 = 2131561145;
        public static int layout_2131561146 = 2131561146;
        public static int layout_2131561147 = 2131561147;
        public static int layout_2131561148 = 2131561148;

        public static int sass_activity_device_config = 2131562240;
        public static int sass_fragment_qrcode = 2131562241;
        public static int sass_fragment_activator_page = 2131562242;
        public static int sass_activity_bind_success = 2131562243;

        private layout() {
        }
    }

    public static final class string {
        public static int a = 2131962787;
        public static int j = 2131962788;
        public static int k = 2131962789;
        public static int l = 2131962790;
        public static int o = 2131962791;
        public static int p = 2131962792;
        public static int t = 2131962793;
        public static int y = 2131962794;
        public static int string_2131962787 = 2131962787;
        public static int string_2131962788 = 2131962788;
        public static int string_2131962789 = 2131962789;
        public static int string_2131962790 = 2131962790;
        public static int string_2131962791 = 2131962791;
        public static int string_2131962792 = 2131962792;
        public static int string_2131962793 = 2131962793;
        public static int string_2131962794 = 2131962794;

        public static int sass_activator_device_found = 2131963904;
        public static int sass_activator_success = 2131963905;
        public static int sass_activator_failure = 2131963906;
        public static int sass_qrcode_token_failure = 2131963907;
        public static int sass_qrcode_loading = 2131963908;
        public static int sass_qrcode_scan_tip = 2131963909;
        public static int sass_bind_done = 2131963910;

        private string() {
        }
    }
}
