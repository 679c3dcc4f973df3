package com.calverex.smart.fitment.device_detail;

public final class R {
    private R() {
    }

    public static final class color {
        public static int fitment_upgrade_fail_text_color = 2131102568;
        public static int fitment_upgrading_text_color = 2131102569;

        private color() {
        }
    }

    public static final class drawable {
        public static int fitment_pb_upgrade_fail = 2131234831;
        public static int fitment_progress_bar_bg = 2131234832;
        public static int fitment_upgrade_bg_white = 2131234833;
        public static int not_support_tips_icon = 2131234834;
        public static int upgrade_faile_icon = 2131234835;
        public static int upgrade_success_icon = 2131234836;

        private drawable() {
        }
    }

    public static final class id {
        public static int iv_arrow = 2131367963;
        public static int iv_device_icon = 2131367530;
        public static int tv_device_number = 2131367964;
        public static int recycler_view = 2131368012;
        public static int tv_title = 2131368138;
        public static int tv_upgrade = 2131372800;
        public static int pb_upgrade = 2131372801;
        public static int ll_upgrade_progress = 2131372802;
        public static int tv_upgrade_status = 2131372803;
        public static int ll_upgrade_info = 2131372804;
        public static int tv_file_size = 2131372805;
        public static int ll_version_info = 2131372806;
        public static int tv_current_version = 2131372807;
        public static int ll_error_info = 2131372808;
        public static int tv_error_message = 2131372809;
        public static int tv_firmware_type = 2131372810;
        public static int tv_subtitle = 2131372811;
        public static int right_view = 2131372812;
        public static int tv_mac_address = 2131372813;

        private id() {
        }
    }

    public static final class layout {
        public static int detail_item_button = 2131561095;
        public static int detail_item_right_subtitle = 2131561096;
        public static int item_fitment_none_net_mac_address = 2131561097;
        public static int fitment_device_update_activity = 2131565568;
        public static int item_fitment_device_update_layout = 2131565569;

        private layout() {
        }
    }

    public static final class string {
        public static int A = 2131962566;
        public static int B = 2131962567;
        public static int a = 2131962568;
        public static int cancel_connect = 2131962569;
        public static int d = 2131962570;
        public static int e = 2131962571;
        public static int firmware_check_fail = 2131962572;
        public static int firmware_no_update = 2131962573;
        public static int fitment_check_update_failed = 2131962574;
        public static int fitment_current_version = 2131962575;
        public static int fitment_device_update_title = 2131962576;
        public static int fitment_device_upgrading_tips = 2131962577;
        public static int fitment_exit_upgrade_cancel = 2131962578;
        public static int fitment_exit_upgrade_confirm = 2131962579;
        public static int fitment_exit_upgrade_message = 2131962580;
        public static int fitment_exit_upgrade_title = 2131962581;
        public static int fitment_firmware_type_19_label = 2131962582;
        public static int fitment_firmware_type_default_label = 2131962583;
        public static int fitment_gateway_upgrading_tip = 2131962584;
        public static int fitment_gw_upgrade_status = 2131962585;
        public static int fitment_mac_address = 2131962586;
        public static int fitment_mcu_upgrade_unsupported = 2131962587;
        public static int fitment_new_version_title = 2131962588;
        public static int fitment_no_update_title = 2131962589;
        public static int fitment_ota_failed = 2131962590;
        public static int fitment_ota_success = 2131962591;
        public static int fitment_unknown_device_name = 2131962592;
        public static int fitment_upgrade_failed = 2131962593;
        public static int fitment_upgrade_failed_toast = 2131962594;
        public static int fitment_upgrade_file_missing = 2131962595;
        public static int fitment_upgrade_retry = 2131962596;
        public static int fitment_upgrade_success_toast = 2131962597;
        public static int fitment_upgrade_unavailable = 2131962598;
        public static int fitment_upgrading = 2131962599;
        public static int group_dismiss = 2131962600;
        public static int j = 2131962601;
        public static int k = 2131962602;
        public static int ota_check_subtitle = 2131962603;
        public static int ota_check_title = 2131962604;
        public static int thing_share_delete = 2131962605;
        public static int string_2131962566 = 2131962566;
        public static int string_2131962567 = 2131962567;
        public static int string_2131962568 = 2131962568;
        public static int string_2131962570 = 2131962570;
        public static int string_2131962571 = 2131962571;
        public static int string_2131962601 = 2131962601;
        public static int string_2131962602 = 2131962602;

        private string() {
        }
    }
}
