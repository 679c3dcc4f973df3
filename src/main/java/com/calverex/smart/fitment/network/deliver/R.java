package com.calverex.smart.fitment.network.deliver;

public final class R {
    private R() {
    }

    public static final class color {
        public static int a = 2131102570;
        public static int b = 2131102571;
        public static int c = 2131102572;
        public static int d = 2131102573;
        public static int e = 2131102574;
        public static int f = 2131102575;
        public static int color_2131102570 = 2131102570;
        public static int color_2131102571 = 2131102571;
        public static int color_2131102572 = 2131102572;
        public static int color_2131102573 = 2131102573;
        public static int color_2131102574 = 2131102574;
        public static int color_2131102575 = 2131102575;

        private color() {
        }
    }

    public static final class drawable {
        public static int fitment_free_transfer_bt_bg_blue = 2131232014;
        public static int fitment_free_transfer_bt_bg_white = 2131232015;
        public static int fitment_free_transfer_wait_ensure = 2131232016;
        public static int fitment_nonenet_tip_ok = 2131232054;
        public static int fitment_toolbar_left = 2131232095;

        private drawable() {
        }
    }

    public static final class id {
        public static int b = 2131367965;
        public static int bt_device_transfer_cancel = 2131367966;
        public static int bt_device_transfer_confirm = 2131367967;
        public static int c = 2131367968;
        public static int d = 2131367969;
        public static int e = 2131367970;
        public static int et_device_transfer_name = 2131367971;
        public static int f = 2131367972;
        public static int g = 2131367973;
        public static int h = 2131367974;
        public static int i = 2131367975;
        public static int iv_device_icon_first = 2131367976;
        public static int iv_device_icon_second = 2131367977;
        public static int iv_device_icon_third = 2131367978;
        public static int k = 2131367979;
        public static int l = 2131367980;
        public static int ll_device_transfer_content = 2131367981;
        public static int ll_device_transfer_window = 2131367982;
        public static int m = 2131367983;
        public static int n = 2131367984;
        public static int o = 2131367985;
        public static int p = 2131367986;
        public static int rl_device_transfer_top = 2131367987;
        public static int tv_device_transfer_equipment = 2131367988;
        public static int tv_device_transfer_migration = 2131367989;
        public static int tv_device_transfer_name = 2131367990;
        public static int tv_device_transfer_one = 2131367991;
        public static int v_bg_color = 2131367992;
        public static int v_status = 2131367993;
        public static int v_window_bg_color = 2131367994;
        public static int id_2131367965 = 2131367965;
        public static int id_2131367968 = 2131367968;
        public static int id_2131367969 = 2131367969;
        public static int id_2131367970 = 2131367970;
        public static int id_2131367972 = 2131367972;
        public static int id_2131367973 = 2131367973;
        public static int id_2131367974 = 2131367974;
        public static int id_2131367975 = 2131367975;
        public static int id_2131367979 = 2131367979;
        public static int id_2131367980 = 2131367980;
        public static int id_2131367983 = 2131367983;
        public static int id_2131367984 = 2131367984;
        public static int id_2131367985 = 2131367985;
        public static int id_2131367986 = 2131367986;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_device_transfer = 2131561098;

        private layout() {
        }
    }

    public static final class string {
        public static int C = 2131962606;
        public static int D = 2131962607;
        public static int b = 2131962608;
        public static int c = 2131962609;
        public static int d = 2131962610;
        public static int deliver_dialog_cancel = 2131962611;
        public static int deliver_dialog_confirm = 2131962612;
        public static int deliver_dialog_message = 2131962613;
        public static int deliver_dialog_title = 2131962614;
        public static int e = 2131962615;
        public static int fitment_error_10640099 = 2131962616;
        public static int fitment_error_10640174 = 2131962617;
        public static int fitment_error_10640175 = 2131962618;
        public static int fitment_error_10640176 = 2131962619;
        public static int fitment_error_10640177 = 2131962620;
        public static int fitment_error_10640189 = 2131962621;
        public static int fitment_error_10640193 = 2131962622;
        public static int fitment_error_10640195 = 2131962623;
        public static int j = 2131962624;
        public static int l = 2131962625;
        public static int progress_loading = 2131962626;
        public static int q = 2131962627;
        public static int r = 2131962628;
        public static int t = 2131962629;
        public static int transfer_accept_success = 2131962630;
        public static int transfer_complete_success = 2131962631;
        public static int u = 2131962632;
        public static int v = 2131962633;
        public static int w = 2131962634;
        public static int x = 2131962635;
        public static int y = 2131962636;
        public static int z = 2131962637;
        public static int string_2131962606 = 2131962606;
        public static int string_2131962607 = 2131962607;
        public static int string_2131962608 = 2131962608;
        public static int string_2131962609 = 2131962609;
        public static int string_2131962610 = 2131962610;
        public static int string_2131962615 = 2131962615;
        public static int string_2131962624 = 2131962624;
        public static int string_2131962625 = 2131962625;
        public static int string_2131962627 = 2131962627;
        public static int string_2131962628 = 2131962628;
        public static int string_2131962629 = 2131962629;
        public static int string_2131962632 = 2131962632;
        public static int string_2131962633 = 2131962633;
        public static int string_2131962634 = 2131962634;
        public static int string_2131962635 = 2131962635;
        public static int string_2131962636 = 2131962636;
        public static int string_2131962637 = 2131962637;

        private string() {
        }
    }
}
