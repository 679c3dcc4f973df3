package com.calverex.smart.fitment.ui.base;

public final class R {
    private R() {
    }

    public static final class color {
        public static int e = 2131102586;
        public static int f = 2131102587;
        public static int fitment_cancel_text = 2131102588;
        public static int fitment_confirm_enable = 2131102589;
        public static int fitment_confirm_unable = 2131102590;
        public static int fitment_position_text = 2131102591;
        public static int color_2131102586 = 2131102586;
        public static int color_2131102587 = 2131102587;

        private color() {
        }
    }

    public static final class drawable {
        public static int fitment_nonenet_position_bg = 2131232050;
        public static int fitment_nonenet_position_bg_selected = 2131232051;
        public static int fitment_power_off = 2131232072;
        public static int fitment_power_on = 2131232073;
        public static int icon_device_batch_manager = 2131232338;
        public static int icon_device_batch_remove = 2131232340;

        private drawable() {
        }
    }

    public static final class id {
        public static int a = 2131368023;
        public static int b = 2131368024;
        public static int f = 2131368025;
        public static int fl_main_positions = 2131368026;
        public static int fl_second_positions = 2131368027;
        public static int iv_power = 2131368028;
        public static int ll_power = 2131368029;
        public static int n = 2131368030;
        public static int position_id_tag = 2131368031;
        public static int s = 2131368032;
        public static int t = 2131368033;
        public static int tv_device_name = 2131367544;
        public static int tv_header = 2131368034;
        public static int tv_position_cancel = 2131368035;
        public static int tv_position_confirm = 2131368036;
        public static int tv_second_title = 2131368037;
        public static int u = 2131368038;
        public static int w = 2131368039;
        public static int id_2131368023 = 2131368023;
        public static int id_2131368024 = 2131368024;
        public static int id_2131368025 = 2131368025;
        public static int id_2131368030 = 2131368030;
        public static int id_2131368032 = 2131368032;
        public static int id_2131368033 = 2131368033;
        public static int id_2131368038 = 2131368038;
        public static int id_2131368039 = 2131368039;

        private id() {
        }
    }

    public static final class layout {
        public static int b = 2131561111;
        public static int c = 2131561112;
        public static int d = 2131561113;
        public static int e = 2131561114;
        public static int fitment_position_content = 2131561115;
        public static int fitment_position_footer = 2131561116;
        public static int layout_2131561111 = 2131561111;
        public static int layout_2131561112 = 2131561112;
        public static int layout_2131561113 = 2131561113;
        public static int layout_2131561114 = 2131561114;

        private layout() {
        }
    }

    public static final class string {
        public static int apartment_home_cancel = 2131962652;
        public static int apartment_home_ok = 2131962653;
        public static int d = 2131962654;
        public static int e = 2131962655;
        public static int fitment_position_cancel = 2131962656;
        public static int fitment_position_confirm = 2131962657;
        public static int string_2131962654 = 2131962654;
        public static int string_2131962655 = 2131962655;

        private string() {
        }
    }

    public static final class attr {
        public static int maxHeight = 2130772932;

        private attr() {
        }
    }

    public static final class styleable {
        public static int[] MaxHeightNestedScrollView = {2130772932};
        public static int MaxHeightNestedScrollView_maxHeight = 0;

        private styleable() {
        }
    }
}
