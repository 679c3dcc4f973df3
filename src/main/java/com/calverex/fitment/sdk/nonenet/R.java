package com.calverex.fitment.sdk.nonenet;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int fitment_nonenet_device_kg = 2131232042;
        public static int fitment_nonenet_device_other = 2131232043;
        public static int fitment_nonenet_device_wg = 2131232046;

        private drawable() {
        }
    }

    public static final class string {
        public static int a = 2131962506;
        public static int b = 2131962507;
        public static int d = 2131962508;
        public static int device_not_exist = 2131962509;
        public static int device_not_found = 2131962510;
        public static int device_not_ready = 2131962511;
        public static int device_not_real_suffix = 2131962512;
        public static int e = 2131962513;
        public static int f = 2131962514;
        public static int gateway_version_mismatch = 2131962515;
        public static int no_gateway_device = 2131962516;
        public static int no_real_gateway = 2131962517;
        public static int ota_timeout = 2131962518;
        public static int ota_version_mismatch = 2131962519;
        public static int p = 2131962520;
        public static int publish_cloud_config_failed = 2131962521;
        public static int s = 2131962522;
        public static int scene_check_failed = 2131962523;
        public static int scene_unchecked_suffix = 2131962524;
        public static int sub_device_list_empty = 2131962525;
        public static int sub_device_not_found = 2131962526;
        public static int string_2131962506 = 2131962506;
        public static int string_2131962507 = 2131962507;
        public static int string_2131962508 = 2131962508;
        public static int string_2131962513 = 2131962513;
        public static int string_2131962514 = 2131962514;
        public static int string_2131962520 = 2131962520;
        public static int string_2131962522 = 2131962522;

        private string() {
        }
    }
}
