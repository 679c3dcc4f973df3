package com.calverex.smart.rnplugin.trctpanelmanager;

public final class R {
    private R() {
    }

    public static final class string {
        public static int a = 2131962783;
        public static int c = 2131962784;
        public static int device_removed_tip = 2131962776;
        public static int group_product_changed_tip = 2131962785;
        public static int taste_device_unsupported_tip = 2131962786;
        public static int string_2131962783 = 2131962783;
        public static int string_2131962784 = 2131962784;

        private string() {
        }
    }
}
