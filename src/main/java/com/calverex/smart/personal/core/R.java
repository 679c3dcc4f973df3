package com.calverex.smart.personal.core;

public final class R {
    private R() {
    }

    public static final class bool {
        public static int isSupportLineNotify = 2131035398;
        public static int is_child_privacy_enable = 2131035399;
        public static int is_online_customer_service_support = 2131035400;
        public static int is_privacy_withdraw_enable = 2131035401;
        public static int is_third_sdk_enable = 2131035402;
        public static int privacy_settings_data_analysis_checked = 2131035403;
        public static int privacy_settings_personalized_push_checked = 2131035404;

        private bool() {
        }
    }
}
