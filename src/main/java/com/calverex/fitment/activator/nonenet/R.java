package com.calverex.fitment.activator.nonenet;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int a = 2130969856;
        public static int b = 2130969857;
        public static int c = 2130969858;
        public static int d = 2130969859;
        public static int anim_2130969856 = 2130969856;
        public static int anim_2130969857 = 2130969857;
        public static int anim_2130969858 = 2130969858;

        private anim() {
        }
    }

    public static final class attr {
        public static int a = 2130774528;
        public static int attr_2130774528 = 2130774528;

        private attr() {
        }
    }

    public static final class color {
        public static int a = 2131102465;
        public static int color_2131102465 = 2131102465;

        private color() {
        }
    }

    public static final class drawable {
        public static int config_add_device_ok_tip = 2131231665;
        public static int config_bind_fail = 2131231669;
        public static int config_bind_success = 2131231670;
        public static int config_item_recycle_line = 2131231694;
        public static int config_progress_image_middle = 2131231707;
        public static int config_progress_image_top1 = 2131231708;
        public static int local_config_tips_image = 2131232526;
        public static int local_device_default = 2131232527;

        private drawable() {
        }
    }

    public static final class id {
        public static int A = 2131367436;
        public static int B = 2131367437;
        public static int C = 2131367438;
        public static int D = 2131367439;
        public static int E = 2131367440;
        public static int F = 2131367441;
        public static int G = 2131367442;
        public static int action_button = 2131367443;
        public static int c = 2131367444;
        public static int d = 2131367445;
        public static int device_recycler = 2131367446;
        public static int done_button = 2131367447;
        public static int e = 2131367448;
        public static int fragment_content_layout = 2131367449;
        public static int fragment_title_text = 2131367450;
        public static int g = 2131367451;
        public static int gif_view = 2131367452;
        public static int hint_text = 2131367453;
        public static int i = 2131367454;
        public static int ivMiddle = 2131367455;
        public static int j = 2131367456;
        public static int k = 2131367457;
        public static int l = 2131367458;
        public static int m = 2131367459;
        public static int o = 2131367460;
        public static int status_light_imageview = 2131367461;
        public static int status_text = 2131367462;
        public static int subtitle_text = 2131367463;
        public static int tip_content_layout = 2131367464;
        public static int tip_desc_text = 2131367465;
        public static int tip_image = 2131367466;
        public static int tip_layout = 2131367467;
        public static int tip_title_text = 2131367468;
        public static int v = 2131367469;
        public static int w = 2131367470;
        public static int id_2131367436 = 2131367436;
        public static int id_2131367437 = 2131367437;
        public static int id_2131367438 = 2131367438;
        public static int id_2131367439 = 2131367439;
        public static int id_2131367440 = 2131367440;
        public static int id_2131367441 = 2131367441;
        public static int id_2131367442 = 2131367442;
        public static int id_2131367444 = 2131367444;
        public static int id_2131367445 = 2131367445;
        public static int id_2131367448 = 2131367448;
        public static int id_2131367451 = 2131367451;
        public static int id_2131367454 = 2131367454;
        public static int id_2131367456 = 2131367456;
        public static int id_2131367457 = 2131367457;
        public static int id_2131367458 = 2131367458;
        public static int id_2131367459 = 2131367459;
        public static int id_2131367460 = 2131367460;
        public static int id_2131367469 = 2131367469;
        public static int id_2131367470 = 2131367470;

        private id() {
        }
    }

    public static final class layout {
        public static int a = 2131560961;
        public static int activity_local_activator_tip = 2131560962;
        public static int c = 2131560963;
        public static int config_progress_image = 2131560964;
        public static int d = 2131560965;
        public static int e = 2131560966;
        public static int f = 2131560967;
        public static int fragment_local_activator_tip = 2131560968;
        public static int fragment_local_bind_success = 2131560969;
        public static int g = 2131560970;
        public static int h = 2131560971;
        public static int j = 2131560972;
        public static int layout_2131560961 = 2131560961;
        public static int layout_2131560963 = 2131560963;
        public static int layout_2131560965 = 2131560965;
        public static int layout_2131560966 = 2131560966;
        public static int layout_2131560967 = 2131560967;
        public static int layout_2131560970 = 2131560970;
        public static int layout_2131560971 = 2131560971;
        public static int layout_2131560972 = 2131560972;

        private layout() {
        }
    }

    public static final class string {
        public static int a = 2131961864;
        public static int b = 2131961865;
        public static int c = 2131961866;
        public static int d = 2131961867;
        public static int e = 2131961868;
        public static int f = 2131961869;
        public static int g = 2131961870;
        public static int h = 2131961871;
        public static int i = 2131961872;
        public static int j = 2131961873;
        public static int k = 2131961874;
        public static int l = 2131961875;
        public static int m = 2131961876;
        public static int n = 2131961877;
        public static int o = 2131961878;
        public static int p = 2131961879;
        public static int q = 2131961880;
        public static int r = 2131961881;
        public static int s = 2131961882;
        public static int t = 2131961883;
        public static int u = 2131961884;
        public static int v = 2131961885;
        public static int w = 2131961886;
        public static int x = 2131961887;
        public static int y = 2131961888;
        public static int string_2131961864 = 2131961864;
        public static int string_2131961865 = 2131961865;
        public static int string_2131961866 = 2131961866;
        public static int string_2131961867 = 2131961867;
        public static int string_2131961868 = 2131961868;
        public static int string_2131961869 = 2131961869;
        public static int string_2131961870 = 2131961870;
        public static int string_2131961871 = 2131961871;
        public static int string_2131961872 = 2131961872;
        public static int string_2131961873 = 2131961873;
        public static int string_2131961874 = 2131961874;
        public static int string_2131961875 = 2131961875;
        public static int string_2131961876 = 2131961876;
        public static int string_2131961877 = 2131961877;
        public static int string_2131961878 = 2131961878;
        public static int string_2131961879 = 2131961879;
        public static int string_2131961880 = 2131961880;
        public static int string_2131961881 = 2131961881;
        public static int string_2131961882 = 2131961882;
        public static int string_2131961883 = 2131961883;
        public static int string_2131961884 = 2131961884;
        public static int string_2131961885 = 2131961885;
        public static int string_2131961886 = 2131961886;
        public static int string_2131961887 = 2131961887;
        public static int string_2131961888 = 2131961888;

        private string() {
        }
    }
}
