package com.calverex.group_ui_api;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }
    }

    public static final class anim {
        private anim() {
        }
    }

    public static final class drawable {
        private drawable() {
        }

        public static int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
        public static int abc_action_bar_item_background_material = 0x7f080008;
        public static int abc_btn_borderless_material = 0x7f080009;
        public static int abc_btn_check_material = 0x7f08000a;
        public static int abc_btn_check_material_anim = 0x7f08000b;
        public static int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;
        public static int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;
        public static int abc_btn_colored_material = 0x7f08000e;
        public static int abc_btn_default_mtrl_shape = 0x7f08000f;
        public static int abc_btn_radio_material = 0x7f080010;
        public static int abc_btn_radio_material_anim = 0x7f080011;
        public static int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;
        public static int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;
        public static int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;
        public static int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;
        public static int abc_cab_background_internal_bg = 0x7f080016;
        public static int abc_cab_background_top_material = 0x7f080017;
        public static int abc_cab_background_top_mtrl_alpha = 0x7f080018;
        public static int abc_control_background_material = 0x7f080019;
        public static int abc_dialog_material_background = 0x7f08001a;
        public static int abc_edit_text_material = 0x7f08001b;
        public static int abc_ic_ab_back_material = 0x7f08001c;
        public static int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;
        public static int abc_ic_clear_material = 0x7f08001e;
        public static int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;
        public static int abc_ic_go_search_api_material = 0x7f080020;
        public static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;
        public static int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;
        public static int abc_ic_menu_overflow_material = 0x7f080023;
        public static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;
        public static int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;
        public static int abc_ic_menu_share_mtrl_alpha = 0x7f080026;
        public static int abc_ic_search_api_material = 0x7f080027;
        public static int abc_ic_voice_search_api_material = 0x7f080028;
        public static int abc_item_background_holo_dark = 0x7f080029;
        public static int abc_item_background_holo_light = 0x7f08002a;
        public static int abc_list_divider_material = 0x7f08002b;
        public static int abc_list_divider_mtrl_alpha = 0x7f08002c;
        public static int abc_list_focused_holo = 0x7f08002d;
        public static int abc_list_longpressed_holo = 0x7f08002e;
        public static int abc_list_pressed_holo_dark = 0x7f08002f;
        public static int abc_list_pressed_holo_light = 0x7f080030;
        public static int abc_list_selector_background_transition_holo_dark = 0x7f080031;
        public static int abc_list_selector_background_transition_holo_light = 0x7f080032;
        public static int abc_list_selector_disabled_holo_dark = 0x7f080033;
        public static int abc_list_selector_disabled_holo_light = 0x7f080034;
        public static int abc_list_selector_holo_dark = 0x7f080035;
        public static int abc_list_selector_holo_light = 0x7f080036;
        public static int abc_menu_hardkey_panel_mtrl_mult = 0x7f080037;
        public static int abc_popup_background_mtrl_mult = 0x7f080038;
        public static int abc_ratingbar_indicator_material = 0x7f080039;
        public static int abc_ratingbar_material = 0x7f08003a;
        public static int abc_ratingbar_small_material = 0x7f08003b;
        public static int abc_scrubber_control_off_mtrl_alpha = 0x7f08003c;
        public static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003d;
        public static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08003e;
        public static int abc_scrubber_primary_mtrl_alpha = 0x7f08003f;
        public static int abc_scrubber_track_mtrl_alpha = 0x7f080040;
        public static int abc_seekbar_thumb_material = 0x7f080041;
        public static int abc_seekbar_tick_mark_material = 0x7f080042;
        public static int abc_seekbar_track_material = 0x7f080043;
        public static int abc_spinner_mtrl_am_alpha = 0x7f080044;
        public static int abc_spinner_textfield_background_material = 0x7f080045;
        public static int abc_switch_thumb_material = 0x7f080048;
        public static int abc_switch_track_mtrl_alpha = 0x7f080049;
        public static int abc_tab_indicator_material = 0x7f08004a;
        public static int abc_tab_indicator_mtrl_alpha = 0x7f08004b;
        public static int abc_text_cursor_material = 0x7f08004c;
        public static int abc_textfield_activated_mtrl_alpha = 0x7f080050;
        public static int abc_textfield_default_mtrl_alpha = 0x7f080051;
        public static int abc_textfield_search_activated_mtrl_alpha = 0x7f080052;
        public static int abc_textfield_search_default_mtrl_alpha = 0x7f080053;
        public static int abc_textfield_search_material = 0x7f080054;
        public static int abc_vector_test = 0x7f080055;
        public static int btn_checkbox_checked_mtrl = 0x7f0800fc;
        public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800fd;
        public static int btn_checkbox_unchecked_mtrl = 0x7f0800fe;
        public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800ff;
        public static int btn_radio_off_mtrl = 0x7f080102;
        public static int btn_radio_off_to_on_mtrl_animation = 0x7f080103;
        public static int btn_radio_on_mtrl = 0x7f080104;
        public static int btn_radio_on_to_off_mtrl_animation = 0x7f080105;
        public static int notification_action_background = 0x7f080808;
        public static int notification_bg = 0x7f080809;
        public static int notification_bg_low = 0x7f08080a;
        public static int notification_bg_low_normal = 0x7f08080b;
        public static int notification_bg_low_pressed = 0x7f08080c;
        public static int notification_bg_normal = 0x7f08080d;
        public static int notification_bg_normal_pressed = 0x7f08080e;
        public static int notification_icon_background = 0x7f080810;
        public static int notification_template_icon_bg = 0x7f080811;
        public static int notification_template_icon_low_bg = 0x7f080812;
        public static int notification_tile_bg = 0x7f080813;
        public static int notify_panel_notification_icon_bg = 0x7f080814;
        public static int tooltip_frame_dark = 0x7f080aa3;
        public static int tooltip_frame_light = 0x7f080aa4;
    }

    public static final class string {
        private string() {
        }
    }

    public static final class bool {
        private bool() {
        }
    }

    public static final class color {
        private color() {
        }
    }

    public static final class dimen {
        private dimen() {
        }
    }

    public static final class id {
        private id() {
        }
    }

    public static final class integer {
        private integer() {
        }
    }

    public static final class interpolator {
        private interpolator() {
        }
    }

    public static final class layout {
        private layout() {

        }
    }

    public static final class style {
        private style() {
        }
    }

    public static final class styleable {
        private styleable() {
        }

        public static int[] attrIdsSet01 = {
                2130968693, 2130968701, 2130968702, 2130969112, 2130969113, 2130969114, 2130969115,
                2130969116, 2130969117, 2130969204, 2130969233, 2130969234, 2130969287, 2130969388, 2130969394,
                2130969403, 2130969404, 2130969408, 2130969441, 2130969524, 2130969696, 2130969787, 2130969860,
                2130969876, 2130969877, 2130970207, 2130970210, 2130970481, 2130970491
        };

        public static int[] attrIdsSet02 = {
                16842931
        };

        public static int[] attrIdsSet03 = {
                16843071
        };

        // No attributes
        public static int[] attrIdsSet04 = {
        };

        public static int[] attrIdsSet05 = {
                2130968693, 2130968701, 2130969066, 2130969388, 2130970210, 2130970491
        };

        public static int[] attrIdsSet06 = {
                2130969307, 2130969444
        };

        public static int[] attrIdsSet07 = {
                16842994, 2130968781, 2130968782, 2130969673, 2130969674, 2130969781, 2130970130,
                2130970148
        };

        public static int[] attrIdsSet08 = {
                16843036, 16843156, 16843157, 16843158, 16843532, 16843533
        };

        public static int[] attrIdsSet09 = {
                16842960, 16843161
        };

        public static int[] attrIdsSet10 = {
                16843161, 16843849, 16843850, 16843851
        };

        public static int[] attrIdsSet11 = {
                16843033, 2130970174, 2130970478, 2130970480
        };

        public static int[] attrIdsSet12 = {
                16843074, 2130970473, 2130970474, 2130970475
        };

        public static int[] attrIdsSet13 = {
                16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
        };

        public static int[] attrIdsSet14 = {
                16842804, 2130968675, 2130968676, 2130968677, 2130968678, 2130968679, 2130969247,
                2130969248, 2130969250, 2130969251, 2130969253, 2130969254, 2130969255, 2130969256, 2130969340,
                2130969364, 2130969373, 2130969572, 2130969665, 2130970271, 2130970302
        };

        public static int[] attrIdsSet15 = {
                16842839, 16842926, 2130968588, 2130968589, 2130968590, 2130968591, 2130968592,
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
                2130970616, 2130970617, 2130970618, 2130970619, 2130970620, 2130970621, 2130970622, 2130970623
        };

        public static int[] attrIdsSet16 = {
                2130968648
        };

        public static int[] attrIdsSet17 = {
                16843173, 16843551, 16844359, 2130968649, 2130969568
        };

        public static int[] attrIdsSet18 = {
                16843015, 2130968779, 2130968786, 2130968787
        };

        public static int[] attrIdsSet19 = {
                2130968667, 2130968668, 2130968712, 2130969072, 2130969252, 2130969379, 2130970163,
                2130970307
        };

        public static int[] attrIdsSet20 = {
                2130969365, 2130969366, 2130969367, 2130969368, 2130969369, 2130969370, 2130969371
        };

        public static int[] attrIdsSet21 = {
                16844082, 16844083, 16844095, 16844143, 16844144, 2130969363, 2130969372, 2130969373,
                2130969374, 2130970521
        };

        public static int[] attrIdsSet22 = {
                16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
                16844048, 16844049, 16844050, 16844051
        };

        public static int[] attrIdsSet23 = {
                16843173, 16844052
        };

        public static int[] attrIdsSet24 = {
                16842927, 16842948, 16843046, 16843047, 16843048, 2130969234, 2130969239, 2130969752,
                2130970125
        };

        public static int[] attrIdsSet25 = {
                16842931, 16842996, 16842997, 16843137
        };

        public static int[] attrIdsSet26 = {
                16843436, 16843437
        };

        public static int[] attrIdsSet27 = {
                16842766, 16842960, 16843156, 16843230, 16843231, 16843232
        };

        public static int[] attrIdsSet28 = {
                16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233,
                16843234, 16843235, 16843236, 16843237, 16843375, 2130968601, 2130968621, 2130968623, 2130968650,
                2130969111, 2130969414, 2130969415, 2130969754, 2130969755, 2130969801, 2130970121, 2130970499
        };

        public static int[] attrIdsSet29 = {
                16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969863,
                2130970205
        };

        public static int[] attrIdsSet30 = {
                16843126, 16843465, 2130969811
        };

        public static int[] attrIdsSet31 = {
                2130970185
        };

        public static int[] attrIdsSet32 = {
                2130969820, 2130969823
        };

        public static int[] attrIdsSet33 = {
                16842970, 16843039, 16843296, 16843364, 2130969059, 2130969102, 2130969219, 2130969382,
                2130969419, 2130969574, 2130969927, 2130969928, 2130970092, 2130970093, 2130970206, 2130970213,
                2130970571
        };

        public static int[] attrIdsSet34 = {
                16842930, 16843126, 16843131, 16843362, 2130969860
        };

        public static int[] attrIdsSet35 = {
                16843036, 16843156, 16843157, 16843158, 16843532, 16843533
        };

        public static int[] attrIdsSet36 = {
                16843161
        };

        public static int[] attrIdsSet37 = {
                16843044, 16843045, 16843074, 2130970129, 2130970173, 2130970234, 2130970235,
                2130970237, 2130970470, 2130970471, 2130970472, 2130970511, 2130970512, 2130970513
        };

        public static int[] attrIdsSet38 = {
                16842901, 16842902, 16842903, 16842904, 16842905, 16842906, 16842907, 16843105,
                16843106, 16843107, 16843108, 16843660, 16843692, 16843869, 16843958, 16843959, 16844165, 2130969364,
                2130969373, 2130970271, 2130970302, 2130970522
        };

        public static int[] attrIdsSet39 = {
                16842927, 16843072, 2130968780, 2130969068, 2130969069, 2130969112, 2130969113,
                2130969114, 2130969115, 2130969116, 2130969117, 2130969696, 2130969697, 2130969742, 2130969753,
                2130969785, 2130969786, 2130969860, 2130970207, 2130970208, 2130970209, 2130970481, 2130970483,
                2130970484, 2130970485, 2130970486, 2130970487, 2130970488, 2130970489, 2130970490
        };

        public static int[] attrIdsSet40 = {
                16842752, 16842851, 16842879, 16842964, 16842965, 16842966, 16842967, 16842968,
                16842969, 16842970, 16842972, 16842976, 16843033, 16843071, 16843072, 16843285, 16843432, 16843433,
                16843434, 16843685, 16843696, 16843697, 16843698, 16843699, 16843700, 16843840, 16843883, 16843884,
                2130969821, 2130969822, 2130970305
        };

        public static int[] attrIdsSet41 = {
                16842964, 2130968703, 2130968704
        };

        public static int[] attrIdsSet42 = {
                16842960, 16842994, 16842995
        };
    }
}
