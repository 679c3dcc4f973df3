package com.calverex.smart.uispecs;

public final class R {

    private R() {}

    public static final class anim {

        public static int a = 2130772157;
        public static int b = 2130772158;

        private anim() {}
    }

    public static final class animator {

        public static int a = 2130837529;
        public static int b = 2130837530;

        private animator() {}
    }

    public static final class array {

        private array() {}
    }

    public static final class attr {

        public static int a = 2130969232;
        public static int b = 2130969798;

        public static int c = 2130970522;

        private attr() {}
    }

    public static final class color {

        public static int A = 2131101284;

        public static int a = 2131100555;
        public static int b = 2131100592;
        public static int c = 2131100614;
        public static int d = 2131100624;
        public static int e = 2131100625;
        public static int f = 2131100641;
        public static int g = 2131100646;
        public static int h = 2131100647;
        public static int i = 2131100651;
        public static int j = 2131100653;
        public static int k = 2131100655;
        public static int l = 2131100656;
        public static int m = 2131100657;
        public static int n = 2131100659;
        public static int o = 2131100660;
        public static int p = 2131100662;
        public static int q = 2131100663;
        public static int r = 2131100664;
        public static int s = 2131100665;
        public static int t = 2131101221;
        public static int u = 2131101224;
        public static int v = 2131101227;
        public static int w = 2131101231;
        public static int x = 2131101233;
        public static int y = 2131101234;
        public static int z = 2131101235;

        private color() {}
        public static int color_2131101284 = 2131101284;
        public static int color_2131101233 = 2131101233;
        public static int color_2131101235 = 2131101235;
    }

    public static final class dimen {

        public static int a = 2131165338;
        public static int b = 2131165339;
        public static int c = 2131165340;
        public static int d = 2131165341;
        public static int e = 2131165342;
        public static int f = 2131165343;
        public static int g = 2131165344;
        public static int h = 2131165732;
        public static int i = 2131165733;
        public static int j = 2131165734;
        public static int k = 2131165735;
        public static int l = 2131166742;
        public static int m = 2131166768;

        private dimen() {}
    }

    public static final class drawable {

        public static int baselist_global_reddot = 2131230905;
        public static int baselist_text_more = 2131230906;
        public static int device_list_dp_icon_bright = 2131231781;
        public static int device_list_dp_icon_drop = 2131231782;
        public static int device_list_dp_icon_pattle = 2131231783;
        public static int device_list_dp_icon_temp = 2131231784;
        public static int device_list_light_dp_bright_bg = 2131231785;
        public static int device_list_light_dp_temp_bg = 2131231786;
        public static int device_list_light_temp_bg = 2131231787;

        public static int ic_ai_loading = 2131232184;

        public static int ic_ai_loading_arrow = 2131232185;

        public static int ic_search = 2131232296;

        public static int ic_search2 = 2131232297;

        public static int ic_search3 = 2131232298;

        public static int rounded_corners = 2131233021;

        public static int scene_indicator_gray_radius = 2131233110;

        public static int scene_indicator_radius = 2131233111;

        public static int scene_lighting_temp_rectangle_bg2 = 2131233112;

        public static int shape_transparent = 2131233191;

        public static int switch_button_back_color = 2131233228;

        public static int switch_checked_false = 2131233229;

        public static int switch_checked_true = 2131233231;

        public static int thingsmart_back = 2131233435;

        public static int uispecs_add = 2131233452;

        public static int uispecs_arrow_bottom = 2131233453;

        public static int uispecs_bg_circle = 2131233454;

        public static int uispecs_bg_dialog = 2131233455;

        public static int uispecs_bg_dialog_btn = 2131233456;

        public static int uispecs_bg_dialog_btn_left = 2131233457;

        public static int uispecs_bg_dialog_btn_right = 2131233458;

        public static int uispecs_bg_dialog_center = 2131233459;

        public static int uispecs_bg_dialog_no_space = 2131233460;

        public static int uispecs_bg_loading_dialog = 2131233461;

        public static int uispecs_bg_operators_radius8 = 2131233462;

        public static int uispecs_choose_icon_iv_bg = 2131233463;

        public static int uispecs_choose_image_gray_cover = 2131233464;

        public static int uispecs_choose_image_iv_bg = 2131233465;

        public static int uispecs_clear_icon = 2131233466;

        public static int uispecs_color_seekbar_indicator = 2131233467;

        public static int uispecs_color_switch_dark = 2131233468;

        public static int uispecs_delete = 2131233469;

        public static int uispecs_dialog_footer_select_bg = 2131233470;

        public static int uispecs_dialog_footer_select_bg_left = 2131233471;

        public static int uispecs_dialog_footer_select_bg_right = 2131233472;

        public static int uispecs_dialog_input_clear_btn_drawable = 2131233473;

        public static int uispecs_dialog_select_bg = 2131233474;

        public static int uispecs_dialog_select_top_corner_bg = 2131233475;

        public static int uispecs_disable_action_icon = 2131233476;

        public static int uispecs_display_view_left = 2131233477;

        public static int uispecs_display_view_right = 2131233478;

        public static int uispecs_edit_clear = 2131233479;

        public static int uispecs_homepage_anim_upgrade = 2131233480;

        public static int uispecs_icon_add = 2131233481;

        public static int uispecs_icon_close = 2131233482;

        public static int uispecs_icon_election_gateway = 2131233483;

        public static int uispecs_icon_minus = 2131233484;

        public static int uispecs_icon_tick = 2131233485;

        public static int uispecs_icon_warn = 2131233486;

        public static int uispecs_indicator_color_img = 2131233487;

        public static int uispecs_indicator_tv_bg = 2131233488;

        public static int uispecs_loading = 2131233489;

        public static int uispecs_loading_white = 2131233490;

        public static int uispecs_menu_add = 2131233491;

        public static int uispecs_menu_back = 2131233492;

        public static int uispecs_menu_back_black = 2131233493;

        public static int uispecs_menu_back_white = 2131233494;

        public static int uispecs_menu_close = 2131233495;

        public static int uispecs_menu_edit = 2131233496;

        public static int uispecs_menu_energy = 2131233497;

        public static int uispecs_menu_ipc = 2131233498;

        public static int uispecs_menu_name_more = 2131233499;

        public static int uispecs_menu_new_back = 2131233500;

        public static int uispecs_menu_scan = 2131233501;

        public static int uispecs_menu_security = 2131233502;

        public static int uispecs_menu_setting = 2131233503;

        public static int uispecs_menu_voice = 2131233504;

        public static int uispecs_oval_fill_red_nomal = 2131233505;

        public static int uispecs_oval_fill_red_pressed = 2131233506;

        public static int uispecs_oval_stroke_gray_nomal = 2131233507;

        public static int uispecs_oval_stroke_gray_pressed = 2131233508;

        public static int uispecs_palette_circle_fill = 2131233509;

        public static int uispecs_rotate_loading = 2131233510;

        public static int uispecs_rotate_loading_white = 2131233511;

        public static int uispecs_sbbrightness_icon = 2131233512;

        public static int uispecs_sbbrightness_left = 2131233513;

        public static int uispecs_sbbrightness_right = 2131233514;

        public static int uispecs_sbcolor_icon = 2131233515;

        public static int uispecs_sbcolor_left = 2131233516;

        public static int uispecs_sbcolor_right = 2131233517;

        public static int uispecs_sbsaturation_icon = 2131233518;

        public static int uispecs_sbsaturation_left = 2131233519;

        public static int uispecs_sbsaturation_right = 2131233520;

        public static int uispecs_sbtemp_cold = 2131233521;

        public static int uispecs_sbtemp_cold_icon = 2131233522;

        public static int uispecs_sbtemp_warm = 2131233523;

        public static int uispecs_scene_bg_circle_white_20 = 2131233524;

        public static int uispecs_scene_grey_arrow = 2131233525;

        public static int uispecs_seek_lightness = 2131233526;

        public static int uispecs_seek_temp = 2131233527;

        public static int uispecs_seek_value_data = 2131233528;

        public static int uispecs_seekbar_indicator = 2131233529;

        public static int uispecs_selector_button = 2131233530;

        public static int uispecs_selector_button_white = 2131233531;

        public static int uispecs_selector_countdown_cancel = 2131233532;

        public static int uispecs_selector_countdown_start = 2131233533;

        public static int uispecs_selector_item_bg = 2131233534;

        public static int uispecs_shadow_bg = 2131233535;

        public static int uispecs_shape_btn_disable = 2131233536;

        public static int uispecs_shape_btn_disable_white = 2131233537;

        public static int uispecs_shape_btn_normal = 2131233538;

        public static int uispecs_shape_btn_pressed = 2131233539;

        public static int uispecs_shape_btn_pressed_white = 2131233540;

        public static int uispecs_shape_loading_radius_8 = 2131233541;

        public static int uispecs_shape_progress_dialog_8 = 2131233542;

        public static int uispecs_shape_raduis_14 = 2131233543;

        public static int uispecs_shape_raduis_22 = 2131233544;

        public static int uispecs_shape_raduis_b1_c3_3 = 2131233545;

        public static int uispecs_shape_red_dot = 2131233546;

        public static int uispecs_shape_red_dot_8 = 2131233547;

        public static int uispecs_shape_search_item_bg_normal = 2131233548;

        public static int uispecs_shape_search_item_bg_pressed = 2131233549;

        public static int uispecs_single_choose_bar_select_bg = 2131233550;

        public static int uispecs_svg_add = 2131233551;

        public static int uispecs_svg_add_26 = 2131233552;

        public static int uispecs_svg_checked = 2131233553;

        public static int uispecs_svg_home = 2131233554;

        public static int uispecs_svg_selected = 2131233555;

        public static int uispecs_svg_unchecked = 2131233556;

        public static int uispecs_svg_warn = 2131233557;

        public static int uispecs_switch_bg = 2131233558;

        public static int uispecs_switch_close = 2131233559;

        public static int uispecs_switch_close_bg = 2131233560;

        public static int uispecs_switch_open = 2131233561;

        public static int uispecs_switch_open_bg = 2131233562;

        public static int uispecs_switch_open_center = 2131233563;

        public static int uispecs_toast_attention = 2131233564;

        public static int uispecs_toast_bg = 2131233565;

        public static int uispecs_toast_right = 2131233566;

        public static int uispecs_toast_theme_bg = 2131233567;

        public static int uispecs_toast_time = 2131233568;

        public static int uispecs_toast_untheme_bg = 2131233569;

        private drawable() {}
    }

    public static final class id {

        public static int A = 2131363336;
        public static int A0 = 2131364510;
        public static int A1 = 2131365534;

        public static int B = 2131363351;
        public static int B0 = 2131364549;
        public static int B1 = 2131365549;

        public static int C = 2131363361;
        public static int C0 = 2131364556;
        public static int C1 = 2131365550;

        public static int D = 2131363362;
        public static int D0 = 2131364557;
        public static int D1 = 2131365551;

        public static int E = 2131363371;
        public static int E0 = 2131364618;
        public static int E1 = 2131365552;

        public static int F = 2131363378;
        public static int F0 = 2131364648;
        public static int F1 = 2131365618;

        public static int G = 2131363379;
        public static int G0 = 2131364740;
        public static int G1 = 2131365655;

        public static int H = 2131363380;
        public static int H0 = 2131364754;
        public static int H1 = 2131365675;

        public static int I = 2131363382;
        public static int I0 = 2131364810;
        public static int I1 = 2131365676;

        public static int J = 2131363383;
        public static int J0 = 2131364813;
        public static int J1 = 2131365697;

        public static int K = 2131363384;
        public static int K0 = 2131364828;
        public static int K1 = 2131365698;

        public static int L = 2131363385;
        public static int L0 = 2131364829;
        public static int L1 = 2131365721;

        public static int M = 2131363386;
        public static int M0 = 2131364830;
        public static int M1 = 2131365750;

        public static int N = 2131363387;
        public static int N0 = 2131364835;
        public static int N1 = 2131365816;

        public static int O = 2131363394;
        public static int O0 = 2131364840;
        public static int O1 = 2131365817;

        public static int P = 2131363442;
        public static int P0 = 2131364842;
        public static int P1 = 2131365854;

        public static int Q = 2131363451;
        public static int Q0 = 2131364843;
        public static int Q1 = 2131365899;

        public static int R = 2131363456;
        public static int R0 = 2131364845;
        public static int R1 = 2131365915;

        public static int S = 2131363477;
        public static int S0 = 2131364846;
        public static int S1 = 2131365916;

        public static int T = 2131363478;
        public static int T0 = 2131364847;
        public static int T1 = 2131365934;

        public static int U = 2131363489;
        public static int U0 = 2131364941;
        public static int U1 = 2131365935;

        public static int V = 2131363502;
        public static int V0 = 2131364942;
        public static int V1 = 2131365936;

        public static int W = 2131363504;
        public static int W0 = 2131364944;
        public static int W1 = 2131365937;

        public static int X = 2131363635;
        public static int X0 = 2131364996;
        public static int X1 = 2131365940;

        public static int Y = 2131363667;
        public static int Y0 = 2131364997;
        public static int Y1 = 2131366014;

        public static int Z = 2131363668;
        public static int Z0 = 2131364998;
        public static int Z1 = 2131366022;

        public static int a = 2131362045;

        public static int a0 = 2131363701;
        public static int a1 = 2131364999;
        public static int a2 = 2131366041;

        public static int b = 2131362125;

        public static int b0 = 2131363735;
        public static int b1 = 2131365000;
        public static int b2 = 2131366047;

        public static int c = 2131362364;

        public static int c0 = 2131363771;
        public static int c1 = 2131365002;
        public static int c2 = 2131366048;

        public static int d = 2131362378;

        public static int d0 = 2131363772;
        public static int d1 = 2131365004;
        public static int d2 = 2131366096;

        public static int e = 2131362499;

        public static int e0 = 2131363774;
        public static int e1 = 2131365040;
        public static int e2 = 2131366105;

        public static int f = 2131362605;

        public static int f0 = 2131363792;
        public static int f1 = 2131365076;
        public static int f2 = 2131366139;

        public static int g = 2131362684;

        public static int g0 = 2131363794;
        public static int g1 = 2131365077;
        public static int g2 = 2131366141;

        public static int h = 2131362685;

        public static int h0 = 2131363807;
        public static int h1 = 2131365129;
        public static int h2 = 2131366142;

        public static int i = 2131362688;

        public static int i0 = 2131363873;
        public static int i1 = 2131365137;
        public static int i2 = 2131366161;

        public static int j = 2131362714;

        public static int j0 = 2131363913;
        public static int j1 = 2131365139;
        public static int j2 = 2131366197;

        public static int k = 2131362729;

        public static int k0 = 2131363914;
        public static int k1 = 2131365141;

        public static int l = 2131362838;

        public static int l0 = 2131364060;
        public static int l1 = 2131365142;

        public static int m = 2131362841;

        public static int m0 = 2131364113;
        public static int m1 = 2131365166;

        public static int n = 2131362857;

        public static int n0 = 2131364114;
        public static int n1 = 2131365221;

        public static int o = 2131362867;

        public static int o0 = 2131364115;
        public static int o1 = 2131365232;

        public static int p = 2131362868;

        public static int p0 = 2131364120;
        public static int p1 = 2131365252;

        public static int q = 2131362875;

        public static int q0 = 2131364121;
        public static int q1 = 2131365272;

        public static int r = 2131362876;

        public static int r0 = 2131364125;
        public static int r1 = 2131365278;

        public static int s = 2131363044;

        public static int s0 = 2131364183;
        public static int s1 = 2131365303;

        public static int t = 2131363166;

        public static int t0 = 2131364231;
        public static int t1 = 2131365304;

        public static int u = 2131363168;

        public static int u0 = 2131364245;
        public static int u1 = 2131365306;

        public static int v = 2131363221;

        public static int v0 = 2131364246;
        public static int v1 = 2131365376;

        public static int w = 2131363266;

        public static int w0 = 2131364306;
        public static int w1 = 2131365420;

        public static int x = 2131363308;

        public static int x0 = 2131364415;
        public static int x1 = 2131365428;

        public static int y = 2131363323;

        public static int y0 = 2131364484;
        public static int y1 = 2131365466;

        public static int z = 2131363333;

        public static int z0 = 2131364490;
        public static int z1 = 2131365525;
        public static int id_2131364740 = 2131364740;
        public static int id_2131364484 = 2131364484;
        public static int id_2131364120 = 2131364120;
        public static int id_2131366041 = 2131366041;
        public static int id_2131364490 = 2131364490;
        public static int id_2131364121 = 2131364121;
        public static int id_2131365221 = 2131365221;
        public static int id_2131364510 = 2131364510;
        public static int id_2131365232 = 2131365232;
        public static int id_2131364557 = 2131364557;
        public static int id_2131364125 = 2131364125;
        public static int id_2131365278 = 2131365278;
        public static int id_2131364231 = 2131364231;
        public static int id_2131366047 = 2131366047;
        public static int id_2131365655 = 2131365655;
        public static int id_2131365534 = 2131365534;
        public static int id_2131366048 = 2131366048;
        public static int id_2131365166 = 2131365166;

        private id() {}
        public static int id_2131362499 = 2131362499;
        public static int id_2131362378 = 2131362378;
        public static int id_2131363735 = 2131363735;
        public static int id_2131363668 = 2131363668;
    }

    public static final class integer {

        public static int a = 2131427332;

        private integer() {}
    }

    public static final class layout {

        public static int a = 2131558634;

        public static int b = 2131558635;

        public static int c = 2131558636;

        public static int d = 2131558637;

        public static int e = 2131558638;

        public static int f = 2131558639;

        public static int g = 2131558640;

        public static int h = 2131558641;

        public static int i = 2131558643;

        public static int j = 2131558644;

        public static int k = 2131558646;

        public static int l = 2131558647;

        public static int m = 2131559845;
        public static int n = 2131559846;
        public static int o = 2131559847;
        public static int p = 2131559848;
        public static int q = 2131559849;
        public static int r = 2131559850;
        public static int s = 2131559851;
        public static int t = 2131559852;
        public static int u = 2131559853;
        public static int v = 2131559854;
        public static int w = 2131559855;

        public static int x = 2131559857;

        public static int y = 2131559858;

        public static int z = 2131559859;
        public static int A = 2131559860;
        public static int B = 2131559861;
        public static int C = 2131559862;
        public static int D = 2131559863;
        public static int E = 2131559864;
        public static int F = 2131559865;
        public static int G = 2131559866;
        public static int H = 2131559867;
        public static int I = 2131559868;

        public static int J = 2131559870;
        public static int K = 2131559871;
        public static int L = 2131559872;
        public static int M = 2131559873;

        public static int N = 2131559874;
        public static int O = 2131559875;
        public static int P = 2131559876;
        public static int Q = 2131559877;

        public static int R = 2131559880;
        public static int S = 2131559881;
        public static int T = 2131559882;

        public static int U = 2131559884;

        public static int V = 2131559886;
        public static int W = 2131559887;

        public static int X = 2131559890;
        public static int Y = 2131559891;

        public static int Z = 2131559892;

        public static int a0 = 2131559893;

        public static int b0 = 2131559896;

        public static int c0 = 2131559897;

        public static int d0 = 2131559900;

        public static int e0 = 2131559902;

        public static int f0 = 2131559911;
        public static int g0 = 2131559912;

        public static int h0 = 2131559921;

        private layout() {}
        public static int layout_2131559871 = 2131559871;
        public static int layout_2131559872 = 2131559872;
        public static int layout_2131559873 = 2131559873;
        public static int layout_2131559874 = 2131559874;
        public static int layout_2131559875 = 2131559875;
        public static int layout_2131559876 = 2131559876;
        public static int layout_2131559881 = 2131559881;
        public static int layout_2131559855 = 2131559855;
        public static int layout_2131559857 = 2131559857;
    }

    public static final class string {

        public static int a = 2131952409;
        public static int b = 2131952675;
        public static int c = 2131956736;
        public static int d = 2131957102;
        public static int e = 2131957105;
        public static int f = 2131957231;
        public static int g = 2131957402;
        public static int h = 2131957495;
        public static int i = 2131958383;
        public static int j = 2131958422;
        public static int k = 2131958457;
        public static int l = 2131958688;
        public static int m = 2131958689;
        public static int n = 2131958690;
        public static int o = 2131958691;
        public static int p = 2131958692;
        public static int q = 2131958693;
        public static int r = 2131958694;
        public static int s = 2131958695;
        public static int t = 2131958696;
        public static int u = 2131958697;
        public static int v = 2131958698;
        public static int w = 2131958699;
        public static int x = 2131958981;
        public static int y = 2131958983;
        public static int z = 2131958984;
        public static int A = 2131960079;
        public static int B = 2131960365;
        public static int C = 2131960371;
        public static int D = 2131960570;
        public static int E = 2131960571;
        public static int F = 2131960697;
        public static int G = 2131960723;

        private string() {}
        public static int string_2131958383 = 2131958383;
        public static int string_2131958457 = 2131958457;
    }

    public static final class style {

        public static int a = 2132017473;
        public static int b = 2132017489;

        public static int c = 2132017915;
        public static int d = 2132018007;
        public static int e = 2132018008;
        public static int f = 2132018135;
        public static int g = 2132018136;
        public static int h = 2132018192;
        public static int i = 2132018193;
        public static int style_2132018192 = 2132018192;
        public static int style_2132018193 = 2132018193;

        private style() {}
    }

    public static final class styleable {

        public static int A = 3;
        public static int A0 = 2;
        public static int A1 = 8;
        public static int A2 = 7;
        public static int A3 = 19;
        public static int A4 = 33;
        public static int B = 4;
        public static int B0 = 3;
        public static int B1 = 15;
        public static int B2 = 8;
        public static int B4 = 34;
        public static int C = 5;
        public static int C0 = 4;
        public static int C1 = 16;
        public static int C2 = 9;
        public static int C4 = 37;
        public static int D = 6;
        public static int D0 = 5;
        public static int D1 = 17;
        public static int D2 = 10;
        public static int D3;
        public static int D4 = 38;
        public static int E0 = 6;
        public static int E1 = 18;
        public static int E2 = 11;
        public static int E3 = 1;
        public static int E4 = 39;
        public static int F;
        public static int F1 = 20;
        public static int F2 = 12;
        public static int F3 = 2;
        public static int F4 = 40;
        public static int G = 1;
        public static int G0 = 1;
        public static int G1 = 24;
        public static int G2 = 13;
        public static int G3 = 3;
        public static int G4 = 41;
        public static int H = 2;
        public static int H0 = 3;
        public static int H1 = 25;
        public static int H2 = 14;
        public static int H3 = 4;
        public static int H4 = 42;
        public static int I = 3;
        public static int I0 = 8;
        public static int I1 = 26;
        public static int I2 = 15;
        public static int I3 = 5;
        public static int I4 = 43;
        public static int J1 = 27;
        public static int J2 = 17;
        public static int J3 = 6;
        public static int J4 = 44;
        public static int K0 = 1;
        public static int K2 = 18;
        public static int K3 = 7;
        public static int L;
        public static int L0 = 2;
        public static int L2 = 19;
        public static int L3 = 8;
        public static int L4;
        public static int M = 1;
        public static int M2 = 20;
        public static int M3 = 9;
        public static int N = 2;
        public static int N0;
        public static int N3 = 10;
        public static int N4;
        public static int O = 3;
        public static int O0 = 1;
        public static int O1;
        public static int O3 = 11;
        public static int P = 4;
        public static int P1 = 1;
        public static int P2;
        public static int P3 = 12;
        public static int Q = 5;
        public static int Q0;
        public static int Q1 = 2;
        public static int Q2 = 1;
        public static int Q3 = 13;
        public static int R = 6;
        public static int R0 = 1;
        public static int R1 = 3;
        public static int R2 = 2;
        public static int R3 = 14;
        public static int R4 = 1;
        public static int S = 7;
        public static int S0 = 2;
        public static int S1 = 4;
        public static int S2 = 3;
        public static int S3 = 15;
        public static int S4 = 2;
        public static int T = 8;
        public static int T1 = 5;
        public static int T2 = 4;
        public static int T3 = 21;
        public static int T4 = 3;
        public static int U = 9;
        public static int U1 = 6;
        public static int U2 = 5;
        public static int U4 = 4;
        public static int V = 10;
        public static int V1 = 7;
        public static int V2 = 6;
        public static int V3;
        public static int V4 = 5;
        public static int W = 11;
        public static int W0 = 1;
        public static int W1 = 8;
        public static int W2 = 7;
        public static int W3 = 1;
        public static int W4 = 6;
        public static int X = 12;
        public static int X0 = 2;
        public static int X1 = 9;
        public static int X2 = 8;
        public static int X3 = 2;
        public static int X4 = 7;
        public static int Y = 13;
        public static int Y0 = 3;
        public static int Y1 = 10;
        public static int Y2 = 9;
        public static int Y3 = 3;
        public static int Y4 = 8;
        public static int Z = 14;
        public static int Z0 = 4;
        public static int Z1 = 11;
        public static int Z2 = 10;
        public static int Z3 = 4;
        public static int Z4 = 10;
        public static int a0 = 15;
        public static int a1 = 5;
        public static int a2 = 12;
        public static int a3 = 11;
        public static int a4 = 5;
        public static int a5 = 11;
        public static int b;
        public static int b0 = 16;
        public static int b2 = 13;
        public static int b3 = 12;
        public static int b4 = 6;
        public static int b5 = 12;
        public static int c = 1;
        public static int c0 = 17;
        public static int c2 = 14;
        public static int c3 = 13;
        public static int c4 = 7;
        public static int c5 = 13;
        public static int d0 = 18;
        public static int d1;
        public static int d2 = 15;
        public static int d3 = 14;
        public static int d4 = 8;
        public static int d5 = 14;
        public static int e;
        public static int e0 = 19;
        public static int e1 = 1;
        public static int e2 = 16;
        public static int e3 = 15;
        public static int e4 = 9;
        public static int e5 = 15;
        public static int f = 1;
        public static int f0 = 20;
        public static int f1 = 2;
        public static int f2 = 17;
        public static int f3 = 16;
        public static int f4 = 10;
        public static int f5 = 16;
        public static int g = 2;
        public static int g0 = 21;
        public static int g1 = 3;
        public static int g2 = 18;
        public static int g3 = 17;
        public static int g4 = 11;
        public static int g5 = 17;
        public static int h = 3;
        public static int h0 = 22;
        public static int h1 = 4;
        public static int h2 = 19;
        public static int h4 = 12;
        public static int h5 = 18;
        public static int i = 4;
        public static int i0 = 23;
        public static int i1 = 5;
        public static int i2 = 20;
        public static int i3;
        public static int i4 = 13;
        public static int i5 = 19;
        public static int j = 5;
        public static int j0 = 24;
        public static int j1 = 10;
        public static int j3 = 1;
        public static int j4 = 14;
        public static int j5 = 20;
        public static int k = 6;
        public static int k0 = 25;
        public static int k1 = 11;
        public static int k2 = 6;
        public static int k3 = 2;
        public static int k4 = 15;
        public static int k5 = 21;
        public static int l = 7;
        public static int l0 = 26;
        public static int l1 = 12;
        public static int l2 = 7;
        public static int l3 = 3;
        public static int l4 = 16;
        public static int l5 = 22;
        public static int m0 = 27;
        public static int m1 = 14;
        public static int m3 = 4;
        public static int m4 = 17;
        public static int m5 = 23;
        public static int n;
        public static int n0 = 28;
        public static int n1 = 15;
        public static int n2;
        public static int n3 = 5;
        public static int n4 = 18;
        public static int n5 = 24;
        public static int o = 1;
        public static int o0 = 29;
        public static int o1 = 16;
        public static int o2 = 1;
        public static int o3 = 6;
        public static int o4 = 19;
        public static int o5 = 25;
        public static int p = 3;
        public static int p0 = 30;
        public static int p1 = 17;
        public static int p2 = 2;
        public static int p3 = 7;
        public static int p4 = 20;
        public static int p5 = 26;
        public static int q = 4;
        public static int q0 = 31;
        public static int q1 = 18;
        public static int q2 = 3;
        public static int q3 = 8;
        public static int q4 = 21;
        public static int q5 = 27;
        public static int r = 5;
        public static int r0 = 32;
        public static int r2 = 4;
        public static int r3 = 10;
        public static int r4 = 22;
        public static int s = 6;
        public static int s0 = 33;
        public static int s3 = 11;
        public static int s4 = 24;
        public static int t = 7;
        public static int t0 = 34;
        public static int t1 = 1;
        public static int t2;
        public static int t3 = 12;
        public static int t4 = 26;
        public static int t5;
        public static int u = 8;
        public static int u0 = 35;
        public static int u1 = 2;
        public static int u2 = 1;
        public static int u3 = 13;
        public static int u4 = 27;
        public static int u5 = 1;
        public static int v = 9;
        public static int v0 = 36;
        public static int v1 = 3;
        public static int v2 = 2;
        public static int v3 = 14;
        public static int v4 = 28;
        public static int v5 = 2;
        public static int w1 = 4;
        public static int w2 = 3;
        public static int w3 = 15;
        public static int w4 = 29;
        public static int x;
        public static int x1 = 5;
        public static int x2 = 4;
        public static int x3 = 16;
        public static int x4 = 30;
        public static int y = 1;
        public static int y0;
        public static int y1 = 6;
        public static int y2 = 5;
        public static int y3 = 17;
        public static int y4 = 31;
        public static int z = 2;
        public static int z0 = 1;
        public static int z1 = 7;
        public static int z2 = 6;
        public static int z3 = 18;
        public static int z4 = 32;

        public static int[] a = {
            2130968632, 2130968633
        };

        public static int[] d = {
            16843122, 16843124, 16843126, 16843362, 16843363, 16843395, 16843436, 16843437
        };

        public static int[] m = {
            2130969007, 2130969008, 2130969009, 2130969010, 2130969011, 2130969012, 2130969013,
            2130969014, 2130969015, 2130969016
        };

        public static int[] w = {
            2130969000, 2130969001, 2130969002, 2130969003, 2130969004, 2130969005, 2130969006
        };

        public static int[] E = {
            2130969405, 2130969406, 2130969751, 2130970565
        };

        public static int[] J = {
            2130968743, 2130968744, 2130969053, 2130969054, 2130969055, 2130969056
        };

        public static int[] K = {
            2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151,
            2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159,
            2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167,
            2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175,
            2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181
        };

        public static int[] w0 = {
            2130968714, 2130968715, 2130968716, 2130968717, 2130968718
        };

        public static int[] x0 = {
            2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101
        };

        public static int[] F0 = {
            2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189,
            2130969190, 2130969191, 2130969192
        };

        public static int[] J0 = {
            2130969193, 2130969194, 2130969195
        };

        public static int[] M0 = {
            2130969380, 2130969381
        };

        public static int[] P0 = {
            2130969541, 2130969542, 2130969543
        };

        public static int[] T0 = {
            2130969513, 2130969514, 2130969515
        };

        public static int[] U0 = {
            2130969649, 2130969650, 2130969651, 2130969652, 2130969653, 2130969654
        };

        public static int[] V0 = {
            2130969231, 2130969694, 2130969792, 2130970184, 2130970270, 2130970295, 2130970299
        };

        public static int[] b1 = {
            16842927, 16843014, 2130970223, 2130970224, 2130970225, 2130970226, 2130970227,
            2130970228, 2130970229, 2130970230
        };

        public static int[] c1 = {
            2130969386, 2130969450, 2130969451, 2130969452, 2130969453, 2130969454, 2130970101,
            2130970102, 2130970103, 2130970104, 2130970108, 2130970109, 2130970110, 2130970111, 2130970126,
            2130970161, 2130970526, 2130970527, 2130970569
        };

        public static int[] r1 = {
            2130969883, 2130969884, 2130969886, 2130969887, 2130969888, 2130969889, 2130969890,
            2130969891, 2130969892, 2130969893, 2130969894, 2130969895
        };

        public static int[] s1 = {
            2130969896, 2130969897, 2130969898, 2130969899, 2130969900, 2130969901, 2130969902,
            2130969903, 2130969904, 2130969905, 2130969906, 2130969907, 2130969908, 2130969909, 2130969910,
            2130969911, 2130969912, 2130969913, 2130969914, 2130969915, 2130969916, 2130969917, 2130969918,
            2130969919, 2130969920, 2130969921, 2130969922, 2130969923, 2130969924
        };

        public static int[] K1 = {
            2130969943, 2130969944, 2130969945, 2130969946, 2130969947, 2130969948, 2130969949
        };

        public static int[] L1 = {
            2130970525
        };

        public static int[] M1 = {
            2130969936, 2130969937, 2130969938, 2130969939, 2130969940, 2130969941, 2130969942
        };

        public static int[] N1 = {
            2130969950, 2130969951, 2130969952, 2130969953, 2130969954, 2130969955, 2130969956,
            2130969957, 2130969959, 2130969960, 2130969961, 2130969962, 2130969963, 2130969964, 2130969965,
            2130969966, 2130969967, 2130969968, 2130969970, 2130969971, 2130969972
        };

        public static int[] j2 = {
            2130968788, 2130968789, 2130968790, 2130968791, 2130968792, 2130968793, 2130969958,
            2130969969
        };

        public static int[] m2 = {
            2130969218, 2130969512, 2130969778, 2130969779, 2130970094
        };

        public static int[] s2 = {
            2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268,
            2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276,
            2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282
        };

        public static int[] N2 = {
            2130970075
        };

        public static int[] O2 = {
            2130969222, 2130969223, 2130969245, 2130969689, 2130969690, 2130969691, 2130969692,
            2130969693, 2130969975, 2130969976, 2130969977, 2130969978, 2130969979, 2130969984, 2130969985,
            2130970231, 2130970232, 2130970233
        };

        public static int[] h3 = {
            2130969548, 2130969549, 2130969550, 2130969551, 2130969552, 2130969553, 2130969554,
            2130969555, 2130969556, 2130969557, 2130969558, 2130969559, 2130969560, 2130969561, 2130969562,
            2130969563, 2130969564, 2130969565, 2130969566, 2130969567
        };

        public static int[] B3 = {
            2130970142, 2130970143, 2130970144, 2130970145, 2130970146, 2130970147
        };

        public static int[] C3 = {
            16842901, 16842902, 16842903, 16842904, 16842905, 16842906, 16842907, 16843105,
            16843106, 16843107, 16843108, 16843660, 16843692, 16843869, 16843958, 16843959, 16844165, 2130969364,
            2130969373, 2130970271, 2130970302, 2130970522
        };

        public static int[] U3 = {
            16842901, 16842902, 16842903, 16842904, 16842905, 16842906, 16842907, 16842927,
            16843039, 16843040, 16843071, 16843072, 16843089, 16843090, 16843091, 16843092, 16843093, 16843094,
            16843095, 16843096, 16843097, 16843098, 16843099, 16843101, 16843103, 16843104, 16843105, 16843106,
            16843107, 16843108, 16843117, 16843118, 16843119, 16843120, 16843121, 16843287, 16843288, 16843660,
            16843666, 16843667, 16843692, 16843869, 16843958, 16843959, 2130970522
        };

        public static int[] K4 = {
            16842804
        };

        public static int[] M4 = {
            2130970537
        };

        public static int[] O4 = {
            2130969232, 2130969769
        };

        public static int[] P4 = {
            2130969802, 2130969803, 2130969804
        };

        public static int[] Q4 = {
            16842752, 16842851, 16842879, 16842964, 16842965, 16842966, 16842967, 16842968,
            16842969, 16842970, 16842972, 16842976, 16843033, 16843071, 16843072, 16843285, 16843432, 16843433,
            16843434, 16843685, 16843696, 16843697, 16843698, 16843699, 16843700, 16843840, 16843883, 16843884,
            2130969821, 2130969822, 2130970305
        };

        public static int[] r5 = {
            2130969072, 2130969283
        };

        public static int[] s5 = {
            2130970421, 2130970428, 2130970430
        };

        private styleable() {}
    }
}
