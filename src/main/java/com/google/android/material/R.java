package com.google.android.material;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int abc_ab_share_pack_mtrl_alpha = 2131230727;
        public static int abc_action_bar_item_background_material = 2131230728;
        public static int abc_btn_borderless_material = 2131230729;
        public static int abc_btn_check_material = 2131230730;
        public static int abc_btn_check_material_anim = 2131230731;
        public static int abc_btn_check_to_on_mtrl_000 = 2131230732;
        public static int abc_btn_check_to_on_mtrl_015 = 2131230733;
        public static int abc_btn_colored_material = 2131230734;
        public static int abc_btn_default_mtrl_shape = 2131230735;
        public static int abc_btn_radio_material = 2131230736;
        public static int abc_btn_radio_material_anim = 2131230737;
        public static int abc_btn_radio_to_on_mtrl_000 = 2131230738;
        public static int abc_btn_radio_to_on_mtrl_015 = 2131230739;
        public static int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
        public static int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
        public static int abc_cab_background_internal_bg = 2131230742;
        public static int abc_cab_background_top_material = 2131230743;
        public static int abc_cab_background_top_mtrl_alpha = 2131230744;
        public static int abc_control_background_material = 2131230745;
        public static int abc_dialog_material_background = 2131230746;
        public static int abc_edit_text_material = 2131230747;
        public static int abc_ic_ab_back_material = 2131230748;
        public static int abc_ic_arrow_drop_right_black_24dp = 2131230749;
        public static int abc_ic_clear_material = 2131230750;
        public static int abc_ic_commit_search_api_mtrl_alpha = 2131230751;
        public static int abc_ic_go_search_api_material = 2131230752;
        public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
        public static int abc_ic_menu_cut_mtrl_alpha = 2131230754;
        public static int abc_ic_menu_overflow_material = 2131230755;
        public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
        public static int abc_ic_menu_selectall_mtrl_alpha = 2131230757;
        public static int abc_ic_menu_share_mtrl_alpha = 2131230758;
        public static int abc_ic_search_api_material = 2131230759;
        public static int abc_ic_voice_search_api_material = 2131230760;
        public static int abc_item_background_holo_dark = 2131230761;
        public static int abc_item_background_holo_light = 2131230762;
        public static int abc_list_divider_material = 2131230763;
        public static int abc_list_divider_mtrl_alpha = 2131230764;
        public static int abc_list_focused_holo = 2131230765;
        public static int abc_list_longpressed_holo = 2131230766;
        public static int abc_list_pressed_holo_dark = 2131230767;
        public static int abc_list_pressed_holo_light = 2131230768;
        public static int abc_list_selector_background_transition_holo_dark = 2131230769;
        public static int abc_list_selector_background_transition_holo_light = 2131230770;
        public static int abc_list_selector_disabled_holo_dark = 2131230771;
        public static int abc_list_selector_disabled_holo_light = 2131230772;
        public static int abc_list_selector_holo_dark = 2131230773;
        public static int abc_list_selector_holo_light = 2131230774;
        public static int abc_menu_hardkey_panel_mtrl_mult = 2131230775;
        public static int abc_popup_background_mtrl_mult = 2131230776;
        public static int abc_ratingbar_indicator_material = 2131230777;
        public static int abc_ratingbar_material = 2131230778;
        public static int abc_ratingbar_small_material = 2131230779;
        public static int abc_scrubber_control_off_mtrl_alpha = 2131230780;
        public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230781;
        public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230782;
        public static int abc_scrubber_primary_mtrl_alpha = 2131230783;
        public static int abc_scrubber_track_mtrl_alpha = 2131230784;
        public static int abc_seekbar_thumb_material = 2131230785;
        public static int abc_seekbar_tick_mark_material = 2131230786;
        public static int abc_seekbar_track_material = 2131230787;
        public static int abc_spinner_mtrl_am_alpha = 2131230788;
        public static int abc_spinner_textfield_background_material = 2131230789;
        public static int abc_switch_thumb_material = 2131230792;
        public static int abc_switch_track_mtrl_alpha = 2131230793;
        public static int abc_tab_indicator_material = 2131230794;
        public static int abc_tab_indicator_mtrl_alpha = 2131230795;
        public static int abc_text_cursor_material = 2131230796;
        public static int abc_textfield_activated_mtrl_alpha = 2131230800;
        public static int abc_textfield_default_mtrl_alpha = 2131230801;
        public static int abc_textfield_search_activated_mtrl_alpha = 2131230802;
        public static int abc_textfield_search_default_mtrl_alpha = 2131230803;
        public static int abc_textfield_search_material = 2131230804;
        public static int abc_vector_test = 2131230805;
        public static int avd_hide_password = 2131230897;
        public static int avd_show_password = 2131230898;
        public static int btn_checkbox_checked_mtrl = 2131230972;
        public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230973;
        public static int btn_checkbox_unchecked_mtrl = 2131230974;
        public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230975;
        public static int btn_radio_off_mtrl = 2131230978;
        public static int btn_radio_off_to_on_mtrl_animation = 2131230979;
        public static int btn_radio_on_mtrl = 2131230980;
        public static int btn_radio_on_to_off_mtrl_animation = 2131230981;
        public static int design_bottom_navigation_item_background = 2131231773;
        public static int design_fab_background = 2131231774;
        public static int design_ic_visibility = 2131231775;
        public static int design_ic_visibility_off = 2131231776;
        public static int design_password_eye = 2131231777;
        public static int design_snackbar_background = 2131231778;
        public static int ic_calendar_black_24dp = 2131232188;
        public static int ic_clear_black_24dp = 2131232196;
        public static int ic_edit_black_24dp = 2131232202;
        public static int ic_keyboard_arrow_left_black_24dp = 2131232238;
        public static int ic_keyboard_arrow_right_black_24dp = 2131232239;
        public static int ic_menu_arrow_down_black_24dp = 2131232246;
        public static int ic_menu_arrow_up_black_24dp = 2131232247;
        public static int ic_mtrl_checked_circle = 2131232266;
        public static int ic_mtrl_chip_checked_black = 2131232267;
        public static int ic_mtrl_chip_checked_circle = 2131232268;
        public static int ic_mtrl_chip_close_circle = 2131232269;
        public static int mtrl_dialog_background = 2131232679;
        public static int mtrl_dropdown_arrow = 2131232680;
        public static int mtrl_ic_arrow_drop_down = 2131232681;
        public static int mtrl_ic_arrow_drop_up = 2131232682;
        public static int mtrl_ic_cancel = 2131232683;
        public static int mtrl_ic_error = 2131232684;
        public static int mtrl_popupmenu_background = 2131232685;
        public static int mtrl_popupmenu_background_dark = 2131232686;
        public static int mtrl_tabs_default_indicator = 2131232687;
        public static int navigation_empty_icon = 2131232713;
        public static int notification_action_background = 2131232776;
        public static int notification_bg = 2131232777;
        public static int notification_bg_low = 2131232778;
        public static int notification_bg_low_normal = 2131232779;
        public static int notification_bg_low_pressed = 2131232780;
        public static int notification_bg_normal = 2131232781;
        public static int notification_bg_normal_pressed = 2131232782;
        public static int notification_icon_background = 2131232784;
        public static int notification_template_icon_bg = 2131232785;
        public static int notification_template_icon_low_bg = 2131232786;
        public static int notification_tile_bg = 2131232787;
        public static int notify_panel_notification_icon_bg = 2131232788;
        public static int test_custom_background = 2131233260;
        public static int tooltip_frame_dark = 2131233443;
        public static int tooltip_frame_light = 2131233444;

        private drawable() {
        }
    }

    public static final class styleable {
        public static int A0 = 16;
        public static int A1 = 8;
        public static int A2 = 8;
        public static int A3 = 4;
        public static int A4 = 2;
        public static int A5 = 40;
        public static int B0 = 17;
        public static int B1 = 9;
        public static int B3 = 5;
        public static int B4 = 3;
        public static int B5 = 41;
        public static int C0 = 18;
        public static int C1 = 10;
        public static int C2;
        public static int C3 = 6;
        public static int C4 = 5;
        public static int C5 = 42;
        public static int D;
        public static int D0 = 19;
        public static int D1 = 11;
        public static int D2 = 1;
        public static int D3 = 7;
        public static int D4 = 6;
        public static int D5 = 45;
        public static int E = 1;
        public static int E0 = 20;
        public static int E1 = 14;
        public static int E2 = 2;
        public static int E3 = 8;
        public static int E4 = 7;
        public static int E5 = 46;
        public static int F = 2;
        public static int F0 = 21;
        public static int F1 = 15;
        public static int F2 = 3;
        public static int F3 = 9;
        public static int F4 = 8;
        public static int F5 = 47;
        public static int G = 3;
        public static int G0 = 22;
        public static int G2 = 4;
        public static int G4 = 9;
        public static int G5 = 48;
        public static int H = 4;
        public static int H0 = 23;
        public static int H1;
        public static int H2 = 5;
        public static int H4 = 10;
        public static int H5 = 49;
        public static int I0 = 24;
        public static int I2 = 6;
        public static int I3;
        public static int I4 = 12;
        public static int J0 = 25;
        public static int J1;
        public static int J2 = 7;
        public static int J3 = 1;
        public static int J4 = 17;
        public static int J5;
        public static int K;
        public static int K0 = 26;
        public static int K1 = 1;
        public static int K2 = 8;
        public static int K3 = 2;
        public static int K4 = 19;
        public static int K5 = 1;
        public static int L = 1;
        public static int L0 = 27;
        public static int L2 = 9;
        public static int L3 = 3;
        public static int L5 = 2;
        public static int M = 2;
        public static int M0 = 28;
        public static int M3 = 4;
        public static int M4;
        public static int N = 3;
        public static int N0 = 29;
        public static int N2;
        public static int N3 = 5;
        public static int N4 = 1;
        public static int O = 4;
        public static int O0 = 30;
        public static int O1;
        public static int O2 = 1;
        public static int O4 = 2;
        public static int P = 5;
        public static int P0 = 31;
        public static int P1 = 1;
        public static int P2 = 2;
        public static int P4 = 3;
        public static int Q = 6;
        public static int Q0 = 32;
        public static int Q1 = 2;
        public static int Q2 = 3;
        public static int Q4 = 4;
        public static int R = 7;
        public static int R0 = 33;
        public static int R2 = 4;
        public static int R4 = 5;
        public static int S = 8;
        public static int S0 = 34;
        public static int S2 = 8;
        public static int S4 = 6;
        public static int T = 9;
        public static int T0 = 35;
        public static int T2 = 9;
        public static int T4 = 7;
        public static int U = 10;
        public static int U0 = 37;
        public static int U3;
        public static int U4 = 8;
        public static int V = 11;
        public static int V0 = 38;
        public static int V2;
        public static int V3 = 1;
        public static int V4 = 9;
        public static int W0 = 39;
        public static int W2 = 1;
        public static int W3 = 2;
        public static int W4 = 10;
        public static int X;
        public static int X4 = 11;
        public static int Y = 1;
        public static int Y0;
        public static int Y2;
        public static int Y3;
        public static int Y4 = 12;
        public static int Z = 2;
        public static int Z0 = 1;
        public static int Z1;
        public static int Z3 = 1;
        public static int Z4 = 13;
        public static int a0 = 3;
        public static int a1 = 2;
        public static int a2 = 1;
        public static int a3;
        public static int a4 = 2;
        public static int a5 = 14;
        public static int b0 = 4;
        public static int b1 = 3;
        public static int b2 = 2;
        public static int b3 = 1;
        public static int b4 = 3;
        public static int b5 = 15;
        public static int c0 = 5;
        public static int c1 = 4;
        public static int c2 = 3;
        public static int c4 = 4;
        public static int c5 = 16;
        public static int d0 = 6;
        public static int d1 = 5;
        public static int d2 = 4;
        public static int d3;
        public static int d4 = 5;
        public static int d5 = 17;
        public static int e0 = 7;
        public static int e2 = 5;
        public static int e3 = 1;
        public static int e4 = 6;
        public static int e5 = 18;
        public static int f0 = 8;
        public static int f2 = 6;
        public static int f4 = 7;
        public static int f5 = 19;
        public static int g0 = 9;
        public static int g1;
        public static int g2 = 7;
        public static int g3;
        public static int g4 = 8;
        public static int g5 = 20;
        public static int h1 = 1;
        public static int h2 = 8;
        public static int h3 = 1;
        public static int h4 = 9;
        public static int h5 = 21;
        public static int i2 = 9;
        public static int i3 = 2;
        public static int i4 = 10;
        public static int i5 = 22;
        public static int j0 = 3;
        public static int j2 = 10;
        public static int j4 = 11;
        public static int j5 = 23;
        public static int k2 = 11;
        public static int k4 = 12;
        public static int k5 = 24;
        public static int l;
        public static int l0;
        public static int l2 = 12;
        public static int l4 = 13;
        public static int l5 = 25;
        public static int m = 1;
        public static int m0 = 2;
        public static int m2 = 13;
        public static int m4 = 14;
        public static int m5 = 26;
        public static int n = 2;
        public static int n0 = 3;
        public static int n2 = 14;
        public static int n4 = 15;
        public static int n5 = 27;
        public static int o = 3;
        public static int o0 = 4;
        public static int o2 = 15;
        public static int o4 = 16;
        public static int o5 = 28;
        public static int p = 4;
        public static int p0 = 5;
        public static int p1;
        public static int p2 = 18;
        public static int p4 = 17;
        public static int p5 = 29;
        public static int q = 5;
        public static int q0 = 6;
        public static int q1 = 1;
        public static int q2 = 19;
        public static int q4 = 18;
        public static int q5 = 30;
        public static int r = 6;
        public static int r0 = 7;
        public static int r4 = 19;
        public static int r5 = 31;
        public static int s = 7;
        public static int s0 = 8;
        public static int s1;
        public static int s4 = 20;
        public static int s5 = 32;
        public static int t0 = 9;
        public static int t1 = 1;
        public static int t2 = 1;
        public static int t3;
        public static int t4 = 21;
        public static int t5 = 33;
        public static int u0 = 10;
        public static int u1 = 2;
        public static int u2 = 2;
        public static int u4 = 22;
        public static int u5 = 34;
        public static int v;
        public static int v0 = 11;
        public static int v1 = 3;
        public static int v2 = 3;
        public static int v4 = 23;
        public static int v5 = 35;
        public static int w = 1;
        public static int w0 = 12;
        public static int w1 = 4;
        public static int w2 = 4;
        public static int w3;
        public static int w4 = 24;
        public static int w5 = 36;
        public static int x0 = 13;
        public static int x1 = 5;
        public static int x2 = 5;
        public static int x3 = 1;
        public static int x5 = 37;
        public static int y0 = 14;
        public static int y1 = 6;
        public static int y2 = 6;
        public static int y3 = 2;
        public static int y4;
        public static int y5 = 38;
        public static int z0 = 15;
        public static int z1 = 7;
        public static int z2 = 7;
        public static int z3 = 3;
        public static int z4 = 1;
        public static int z5 = 39;
        public static int[] a = {2130968693, 2130968701, 2130968702, 2130969112, 2130969113, 2130969114, 2130969115,
                2130969116, 2130969117, 2130969204, 2130969233, 2130969234, 2130969287, 2130969388, 2130969394,
                2130969403, 2130969404, 2130969408, 2130969441, 2130969524, 2130969696, 2130969787, 2130969860,
                2130969876, 2130969877, 2130970207, 2130970210, 2130970481, 2130970491};
        public static int[] b = {16842931};
        public static int[] c = {16843071};
        public static int[] d = new int[0];
        public static int[] e = {2130968693, 2130968701, 2130969066, 2130969388, 2130970210, 2130970491};
        public static int[] f = {2130969307, 2130969444};
        public static int[] g = {16842994, 2130968781, 2130968782, 2130969673, 2130969674, 2130969781, 2130970130,
                2130970148};
        public static int[] h = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        public static int[] i = {16842960, 16843161};
        public static int[] j = {16843161, 16843849, 16843850, 16843851};
        public static int[] k = {16842964, 16843919, 16844096, 2130969287, 2130969308, 2130969662, 2130969663,
                2130970192};
        public static int[] t = {2130970186, 2130970187, 2130970189, 2130970190};
        public static int[] u = {2130969646, 2130969647};
        public static int[] x = {16843033, 2130970174, 2130970478, 2130970480};
        public static int[] y = {16843074, 2130970473, 2130970474, 2130970475};
        public static int[] z = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        public static int[] A = {16842804, 2130968675, 2130968676, 2130968677, 2130968678, 2130968679, 2130969247,
                2130969248, 2130969250, 2130969251, 2130969253, 2130969254, 2130969255, 2130969256, 2130969340,
                2130969364, 2130969373, 2130969572, 2130969665, 2130970271, 2130970302};
        public static int[] B = {16842839, 16842926, 2130968588, 2130968589, 2130968590, 2130968591, 2130968592,
                2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600,
                2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609,
                2130968610, 2130968611, 2130968612, 2130968613, 2130968614, 2130968615, 2130968616, 2130968617,
                2130968618, 2130968619, 2130968620, 2130968625, 2130968642, 2130968643, 2130968644, 2130968645,
                2130968674, 2130968745, 2130968774, 2130968775, 2130968776, 2130968777, 2130968778, 2130968784,
                2130968785, 2130969018, 2130969026, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077,
                2130969078, 2130969079, 2130969086, 2130969087, 2130969094, 2130969125, 2130969228, 2130969229,
                2130969230, 2130969238, 2130969240, 2130969260, 2130969261, 2130969284, 2130969285, 2130969286,
                2130969403, 2130969433, 2130969669, 2130969670, 2130969671, 2130969672, 2130969675, 2130969676,
                2130969677, 2130969678, 2130969679, 2130969680, 2130969681, 2130969682, 2130969683, 2130969825,
                2130969826, 2130969827, 2130969859, 2130969861, 2130969930, 2130969933, 2130969934, 2130969935,
                2130970095, 2130970100, 2130970105, 2130970106, 2130970164, 2130970165, 2130970236, 2130970282,
                2130970284, 2130970285, 2130970286, 2130970288, 2130970289, 2130970290, 2130970291, 2130970296,
                2130970298, 2130970495, 2130970496, 2130970497, 2130970498, 2130970567, 2130970614, 2130970615,
                2130970616, 2130970617, 2130970618, 2130970619, 2130970620, 2130970621, 2130970622, 2130970623};
        public static int[] C = {2130968694, 2130968707, 2130968709, 2130969743, 2130969797};
        public static int[] I = {2130968703, 2130969287, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323,
                2130969395};
        public static int[] J = {2130968703, 2130969287, 2130969516, 2130969519, 2130969521, 2130969522, 2130969525,
                2130969538, 2130969539, 2130969540, 2130969569, 2130969753};
        public static int[] W = {16843840, 2130968703, 2130968724, 2130968725, 2130968726, 2130968727, 2130968729,
                2130968730, 2130968731, 2130970115, 2130970118};
        public static int[] h0 = {2130968648};
        public static int[] i0 = {16843071, 16843072, 2130968992, 2130968993, 2130968994, 2130968996, 2130968997,
                2130968998, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122};
        public static int[] k0 = {16842804, 16842904, 16842923, 16843039, 16843087, 16843237, 2130969022, 2130969023,
                2130969025, 2130969031, 2130969032, 2130969033, 2130969035, 2130969036, 2130969037, 2130969038,
                2130969039, 2130969040, 2130969041, 2130969046, 2130969047, 2130969048, 2130969050, 2130969059,
                2130969060, 2130969061, 2130969062, 2130969063, 2130969064, 2130969065, 2130969298, 2130969393,
                2130969409, 2130969413, 2130970001, 2130970115, 2130970118, 2130970127, 2130970300, 2130970304};
        public static int[] X0 = {2130969021, 2130969042, 2130969043, 2130969044, 2130970149, 2130970150};
        public static int[] e1 = {2130969070, 2130969071, 2130969123, 2130969309, 2130969310, 2130969311, 2130969312,
                2130969313, 2130969314, 2130969315, 2130970081, 2130970083, 2130970193, 2130970481, 2130970482,
                2130970494};
        public static int[] f1 = {2130969582, 2130969583};
        public static int[] i1 = {16843173, 16843551, 16844359, 2130968649, 2130969568};
        public static int[] j1 = {16843015, 2130968779, 2130968786, 2130968787};
        public static int[] k1 = {2130969547, 2130970191};
        public static int[] l1 = {16842931, 2130969579, 2130969580, 2130969581, 2130969626, 2130969638, 2130969639};
        public static int[] m1 = {2130968667, 2130968668, 2130968712, 2130969072, 2130969252, 2130969379, 2130970163,
                2130970307};
        public static int[] n1 = {2130969287, 2130969316, 2130969393, 2130970127, 2130970140};
        public static int[] o1 = {2130968722, 2130968723};
        public static int[] r1 = {2130968703, 2130968704, 2130968742, 2130969287, 2130969298, 2130969324, 2130969325,
                2130969393, 2130969407, 2130969745, 2130969865, 2130970001, 2130970115, 2130970118, 2130970127,
                2130970531};
        public static int[] G1 = {2130968722};
        public static int[] I1 = {2130969533, 2130969666};
        public static int[] L1 = {2130969365, 2130969366, 2130969367, 2130969368, 2130969369, 2130969370, 2130969371};
        public static int[] M1 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969363, 2130969372, 2130969373,
                2130969374, 2130970521};
        public static int[] N1 = {16843017, 16843264, 2130969375};
        public static int[] R1 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
                16844048, 16844049, 16844050, 16844051};
        public static int[] S1 = {16843173, 16844052};
        public static int[] T1 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130969234, 2130969239, 2130969752,
                2130970125};
        public static int[] U1 = {16842931, 16842996, 16842997, 16843137};
        public static int[] V1 = {16843436, 16843437};
        public static int[] W1 = {2130968696, 2130968697, 2130968698, 2130968699};
        public static int[] X1 = {2130969719, 2130969720, 2130969721, 2130969722, 2130969723};
        public static int[] Y1 = {16843191, 16843192, 16843193, 16843194, 16843237, 2130968703, 2130968704, 2130969133,
                2130969287, 2130969408, 2130969410, 2130969411, 2130969412, 2130969414, 2130969415, 2130970001,
                2130970115, 2130970118, 2130970203, 2130970204};
        public static int[] r2 = {2130969020, 2130970150};
        public static int[] s2 = {16843277, 2130969209, 2130969210, 2130969211, 2130969214, 2130969932, 2130970624,
                2130970625, 2130970626};
        public static int[] B2 = {16843191, 16843192, 16843193, 16843194, 2130969517, 2130969526, 2130969527,
                2130969534, 2130969535, 2130969540};
        public static int[] M2 = {16843237, 2130968995, 2130969022, 2130969024, 2130970001, 2130970115, 2130970118,
                2130970188, 2130970203, 2130970204};
        public static int[] U2 = {2130968786, 2130970532};
        public static int[] X2 = {2130970532};
        public static int[] Z2 = {2130970115, 2130970118};
        public static int[] c3 = {16844159, 2130969665};
        public static int[] f3 = {16842804, 16844159, 2130969665};
        public static int[] j3 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        public static int[] k3 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233,
                16843234, 16843235, 16843236, 16843237, 16843375, 2130968601, 2130968621, 2130968623, 2130968650,
                2130969111, 2130969414, 2130969415, 2130969754, 2130969755, 2130969801, 2130970121, 2130970499};
        public static int[] l3 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969863,
                2130970205};
        public static int[] m3 = {16842964, 16842973, 16843039, 2130969287, 2130969387, 2130969516, 2130969518,
                2130969520, 2130969521, 2130969522, 2130969523, 2130969526, 2130969527, 2130969528, 2130969529,
                2130969530, 2130969531, 2130969532, 2130969537, 2130969540, 2130969753};
        public static int[] n3 = {16843126, 16843465, 2130969811};
        public static int[] o3 = {2130970185};
        public static int[] p3 = {2130969820, 2130969823};
        public static int[] q3 = {16842948, 16842987, 16842993, 2130969329, 2130969330, 2130969331, 2130969332,
                2130969333, 2130969577, 2130969991, 2130970162, 2130970175};
        public static int[] r3 = {2130969446};
        public static int[] s3 = {2130968728};
        public static int[] u3 = {16842970, 16843039, 16843296, 16843364, 2130969059, 2130969102, 2130969219,
                2130969382, 2130969419, 2130969574, 2130969927, 2130969928, 2130970092, 2130970093, 2130970206,
                2130970213, 2130970571};
        public static int[] v3 = {2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969134, 2130969135,
                2130969136, 2130969137, 2130969138};
        public static int[] G3 = {2130970158, 2130970159};
        public static int[] H3 = {16843039, 2130968622, 2130968655, 2130968700, 2130969287, 2130969741};
        public static int[] O3 = {16842930, 16843126, 16843131, 16843362, 2130969860};
        public static int[] P3 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        public static int[] Q3 = {16843161};
        public static int[] R3 = {16843044, 16843045, 16843074, 2130970129, 2130970173, 2130970234, 2130970235,
                2130970237, 2130970470, 2130970471, 2130970472, 2130970511, 2130970512, 2130970513};
        public static int[] S3 = {2130970532};
        public static int[] T3 = {16842754, 16842994, 16843087};
        public static int[] X3 = {2130970238, 2130970239, 2130970240, 2130970241, 2130970242, 2130970243, 2130970244,
                2130970245, 2130970246, 2130970247, 2130970248, 2130970249, 2130970250, 2130970251, 2130970252,
                2130970253, 2130970254, 2130970255, 2130970256, 2130970257, 2130970258, 2130970259, 2130970261,
                2130970262, 2130970263};
        public static int[] x4 = {16842901, 16842902, 16842903, 16842904, 16842905, 16842906, 16842907, 16843105,
                16843106, 16843107, 16843108, 16843660, 16843692, 16843869, 16843958, 16843959, 16844165, 2130969364,
                2130969373, 2130970271, 2130970302, 2130970522};
        public static int[] L4 = {16842906, 16843088, 2130968758, 2130968759, 2130968760, 2130968761, 2130968762,
                2130968763, 2130968764, 2130968765, 2130968766, 2130968767, 2130969139, 2130969140, 2130969141,
                2130969142, 2130969143, 2130969144, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294,
                2130969295, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969389,
                2130969390, 2130969391, 2130969392, 2130969399, 2130969400, 2130969401, 2130969402, 2130969828,
                2130969829, 2130969830, 2130969831, 2130969832, 2130970115, 2130970118, 2130970179, 2130970180,
                2130970181, 2130970182, 2130970183};
        public static int[] I5 = {16842804, 2130969296, 2130969297};
        public static int[] M5 = {16842927, 16843072, 2130968780, 2130969068, 2130969069, 2130969112, 2130969113,
                2130969114, 2130969115, 2130969116, 2130969117, 2130969696, 2130969697, 2130969742, 2130969753,
                2130969785, 2130969786, 2130969860, 2130970207, 2130970208, 2130970209, 2130970481, 2130970483,
                2130970484, 2130970485, 2130970486, 2130970487, 2130970488, 2130970489, 2130970490};
        public static int[] N5 = {16842752, 16842851, 16842879, 16842964, 16842965, 16842966, 16842967, 16842968,
                16842969, 16842970, 16842972, 16842976, 16843033, 16843071, 16843072, 16843285, 16843432, 16843433,
                16843434, 16843685, 16843696, 16843697, 16843698, 16843699, 16843700, 16843840, 16843883, 16843884,
                2130969821, 2130969822, 2130970305};
        public static int[] O5 = {16842964, 2130968703, 2130968704};
        public static int[] P5 = {16842948};
        public static int[] Q5 = {16842960, 16842994, 16842995};

        private styleable() {
        }
    }

    public static final class id {
        public static int a = 2131362309;
        public static int b = 2131362457;
        public static int c = 2131362481;
        public static int d = 2131362537;
        public static int e = 2131362539;
        public static int f = 2131362540;
        public static int g = 2131363044;
        public static int h = 2131363548;
        public static int i = 2131364018;
        public static int j = 2131364020;
        public static int k = 2131364021;
        public static int l = 2131364022;
        public static int m = 2131364023;
        public static int n = 2131364032;
        public static int o = 2131364033;
        public static int p = 2131364034;
        public static int q = 2131364035;
        public static int r = 2131364036;
        public static int s = 2131364039;
        public static int t = 2131364040;
        public static int u = 2131364041;
        public static int v = 2131364042;
        public static int w = 2131364045;
        public static int x = 2131364047;
        public static int y = 2131364048;
        public static int z = 2131364049;
        public static int A = 2131364050;
        public static int B = 2131364051;
        public static int C = 2131364893;
        public static int D = 2131364894;
        public static int E = 2131364895;
        public static int F = 2131365059;
        public static int G = 2131365060;
        public static int H = 2131365061;
        public static int I = 2131365151;
        public static int J = 2131366168;

        private id() {
        }
    }

    public static final class bool {
        private bool() {
        }
    }

    public static final class anim {
        private anim() {
        }
    }

    public static final class animator {
        public static int a = 2130837505;
        public static int b = 2130837506;
        public static int c = 2130837517;
        public static int d = 2130837518;
        public static int e = 2130837519;
        public static int f = 2130837523;
        public static int g = 2130837524;

        private animator() {
        }
    }

    public static final class attr {
        public static int a = 2130968644;
        public static int b = 2130968659;
        public static int c = 2130968708;
        public static int d = 2130968753;
        public static int e = 2130968754;
        public static int f = 2130968755;
        public static int g = 2130969018;
        public static int h = 2130969034;
        public static int i = 2130969049;
        public static int j = 2130969076;
        public static int k = 2130969077;
        public static int l = 2130969085;
        public static int m = 2130969086;
        public static int n = 2130969089;
        public static int o = 2130969093;
        public static int p = 2130969286;
        public static int q = 2130969288;
        public static int r = 2130969289;
        public static int s = 2130969343;
        public static int t = 2130969472;
        public static int u = 2130969720;
        public static int v = 2130969725;
        public static int w = 2130969728;
        public static int x = 2130969735;
        public static int y = 2130969736;
        public static int z = 2130969737;
        public static int A = 2130969738;
        public static int B = 2130969930;
        public static int C = 2130970158;
        public static int D = 2130970159;
        public static int E = 2130970186;
        public static int F = 2130970187;
        public static int G = 2130970188;
        public static int H = 2130970189;
        public static int I = 2130970190;
        public static int J = 2130970260;
        public static int K = 2130970283;
        public static int L = 2130970301;
        public static int M = 2130970305;
        public static int N = 2130970496;

        private attr() {
        }
    }

    public static final class color {
        public static int a = 2131099956;
        public static int b = 2131099960;
        public static int c = 2131099961;
        public static int d = 2131099962;
        public static int e = 2131099963;
        public static int f = 2131100338;
        public static int g = 2131100356;
        public static int h = 2131100357;
        public static int i = 2131100360;

        private color() {
        }
    }

    public static final class dimen {
        public static int a = 2131165364;
        public static int b = 2131165365;
        public static int c = 2131165366;
        public static int d = 2131165369;
        public static int e = 2131165370;
        public static int f = 2131165371;
        public static int g = 2131165372;
        public static int h = 2131165373;
        public static int i = 2131165378;
        public static int j = 2131165382;
        public static int k = 2131165383;
        public static int l = 2131165388;
        public static int m = 2131165393;
        public static int n = 2131165402;
        public static int o = 2131165403;
        public static int p = 2131165406;
        public static int q = 2131165408;
        public static int r = 2131165409;
        public static int s = 2131165561;
        public static int t = 2131165562;
        public static int u = 2131165563;
        public static int v = 2131165564;
        public static int w = 2131165566;
        public static int x = 2131165568;
        public static int y = 2131165597;
        public static int z = 2131165598;
        public static int A = 2131165600;
        public static int B = 2131165604;
        public static int C = 2131165605;
        public static int D = 2131165606;
        public static int E = 2131165617;
        public static int F = 2131165618;
        public static int G = 2131165619;
        public static int H = 2131165620;
        public static int I = 2131165621;
        public static int J = 2131165622;
        public static int K = 2131165636;
        public static int L = 2131165637;
        public static int M = 2131165644;
        public static int N = 2131165646;
        public static int O = 2131165665;
        public static int P = 2131165686;
        public static int Q = 2131165691;
        public static int R = 2131165694;
        public static int S = 2131165695;
        public static int T = 2131165696;

        private dimen() {
        }
    }

    public static final class integer {
        public static int a = 2131427335;
        public static int b = 2131427368;

        private integer() {
        }
    }

    public static final class interpolator {
        private interpolator() {
        }
    }

    public static final class layout {
        public static int a = 2131558946;
        public static int b = 2131558947;
        public static int c = 2131558950;
        public static int d = 2131558951;
        public static int e = 2131558953;
        public static int f = 2131558955;
        public static int g = 2131558956;
        public static int h = 2131558958;
        public static int i = 2131558959;
        public static int j = 2131558960;
        public static int k = 2131559477;
        public static int l = 2131559478;
        public static int m = 2131559480;
        public static int n = 2131559482;
        public static int o = 2131559485;
        public static int p = 2131559486;
        public static int q = 2131559490;
        public static int r = 2131559491;
        public static int s = 2131559497;
        public static int t = 2131559498;

        private layout() {
        }
    }

    public static final class plurals {
        public static int a = 2131820544;

        private plurals() {
        }
    }

    public static final class string {
        public static int a = 2131952741;
        public static int b = 2131952742;
        public static int c = 2131952743;
        public static int d = 2131952767;
        public static int e = 2131953456;
        public static int f = 2131953518;
        public static int g = 2131956640;
        public static int h = 2131956641;
        public static int i = 2131956642;
        public static int j = 2131956645;
        public static int k = 2131956648;
        public static int l = 2131956650;
        public static int m = 2131956651;
        public static int n = 2131956652;
        public static int o = 2131956653;
        public static int p = 2131956654;
        public static int q = 2131956655;
        public static int r = 2131956656;
        public static int s = 2131956657;
        public static int t = 2131956658;
        public static int u = 2131956659;
        public static int v = 2131956660;
        public static int w = 2131956662;
        public static int x = 2131956667;
        public static int y = 2131956668;
        public static int z = 2131956669;
        public static int A = 2131956670;
        public static int B = 2131956671;
        public static int C = 2131956672;
        public static int D = 2131956673;
        public static int E = 2131956912;

        private string() {
        }
    }

    public static final class style {
        public static int a = 2132017408;
        public static int b = 2132017493;
        public static int c = 2132017496;
        public static int d = 2132017638;
        public static int e = 2132017699;
        public static int f = 2132017701;
        public static int g = 2132017774;
        public static int h = 2132017996;
        public static int i = 2132017998;
        public static int j = 2132017999;
        public static int k = 2132018001;
        public static int l = 2132018005;
        public static int m = 2132018006;
        public static int n = 2132018020;
        public static int o = 2132018021;
        public static int p = 2132018029;
        public static int q = 2132018041;
        public static int r = 2132018047;
        public static int s = 2132018043;
        public static int t = 2132018048;
        public static int u = 2132018049;
        public static int v = 2132018050;
        public static int w = 2132018052;
        public static int x = 2132018056;
        public static int y = 2132018097;

        private style() {
        }
    }

    public static final class xml {
        private xml() {
        }
    }
}
