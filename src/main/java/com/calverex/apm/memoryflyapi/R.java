package com.calverex.apm.memoryflyapi;

public final class R {
    private R() {
    }

    public static final class anim {
        private anim() {
        }
    }

    public static final class attr {
        private attr() {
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
        public static int btn_checkbox_checked_mtrl = 2131230972;
        public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230973;
        public static int btn_checkbox_unchecked_mtrl = 2131230974;
        public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230975;
        public static int btn_radio_off_mtrl = 2131230978;
        public static int btn_radio_off_to_on_mtrl_animation = 2131230979;
        public static int btn_radio_on_mtrl = 2131230980;
        public static int btn_radio_on_to_off_mtrl_animation = 2131230981;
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
        public static int tooltip_frame_dark = 2131233443;
        public static int tooltip_frame_light = 2131233444;

        private drawable() {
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

    public static final class string {
        private string() {
        }
    }

    public static final class style {
        private style() {
        }
    }

    public static final class styleable {
        public static int[] attrIdsGroupA = {2130968693, 2130968701, 2130968702, 2130969112, 2130969113, 2130969114, 2130969115,
                2130969116, 2130969117, 2130969204, 2130969233, 2130969234, 2130969287, 2130969388, 2130969394,
                2130969403, 2130969404, 2130969408, 2130969441, 2130969524, 2130969696, 2130969787, 2130969860,
                2130969876, 2130969877, 2130970207, 2130970210, 2130970481, 2130970491};
        public static int[] attrIdsGroupB = {16842931};
        public static int[] attrIdsGroupC = {16843071};
        public static int[] attrIdsGroupD = new int[0];
        public static int[] attrIdsGroupE = {2130968693, 2130968701, 2130969066, 2130969388, 2130970210, 2130970491};
        public static int[] attrIdsGroupF = {2130969307, 2130969444};
        public static int[] attrIdsGroupG = {16842994, 2130968781, 2130968782, 2130969673, 2130969674, 2130969781, 2130970130,
                2130970148};
        public static int[] attrIdsGroupH = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        public static int[] attrIdsGroupI = {16842960, 16843161};
        public static int[] attrIdsGroupJ = {16843161, 16843849, 16843850, 16843851};
        public static int[] attrIdsGroupK = {16843033, 2130970174, 2130970478, 2130970480};
        public static int[] attrIdsGroupL = {16843074, 2130970473, 2130970474, 2130970475};
        public static int[] attrIdsGroupM = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        public static int[] attrIdsGroupN = {16842804, 2130968675, 2130968676, 2130968677, 2130968678, 2130968679, 2130969247,
                2130969248, 2130969250, 2130969251, 2130969253, 2130969254, 2130969255, 2130969256, 2130969340,
                2130969364, 2130969373, 2130969572, 2130969665, 2130970271, 2130970302};
        public static int[] attrIdsGroupO = {16842839, 16842926, 2130968588, 2130968589, 2130968590, 2130968591, 2130968592,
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
        public static int[] attrIdsGroupP = {2130968648};
        public static int[] attrIdsGroupQ = {16843173, 16843551, 16844359, 2130968649, 2130969568};
        public static int[] attrIdsGroupR = {16843015, 2130968779, 2130968786, 2130968787};
        public static int[] attrIdsGroupS = {2130968667, 2130968668, 2130968712, 2130969072, 2130969252, 2130969379, 2130970163,
                2130970307};
        public static int[] attrIdsGroupT = {2130969365, 2130969366, 2130969367, 2130969368, 2130969369, 2130969370, 2130969371};
        public static int[] attrIdsGroupU = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969363, 2130969372, 2130969373,
                2130969374, 2130970521};
        public static int[] attrIdsGroupV = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
                16844048, 16844049, 16844050, 16844051};
        public static int[] attrIdsGroupW = {16843173, 16844052};
        public static int[] attrIdsGroupX = {16842927, 16842948, 16843046, 16843047, 16843048, 2130969234, 2130969239, 2130969752,
                2130970125};
        public static int[] attrIdsGroupY = {16842931, 16842996, 16842997, 16843137};
        public static int[] attrIdsGroupZ = {16843436, 16843437};
        public static int[] attrIdsGroupAA = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        public static int[] attrIdsGroupBB = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233,
                16843234, 16843235, 16843236, 16843237, 16843375, 2130968601, 2130968621, 2130968623, 2130968650,
                2130969111, 2130969414, 2130969415, 2130969754, 2130969755, 2130969801, 2130970121, 2130970499};
        public static int[] attrIdsGroupCC = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969863,
                2130970205};
        public static int[] attrIdsGroupDD = {16843126, 16843465, 2130969811};
        public static int[] attrIdsGroupEE = {2130970185};
        public static int[] attrIdsGroupFF = {2130969820, 2130969823};
        public static int[] attrIdsGroupGG = {16842970, 16843039, 16843296, 16843364, 2130969059, 2130969102, 2130969219, 2130969382,
                2130969419, 2130969574, 2130969927, 2130969928, 2130970092, 2130970093, 2130970206, 2130970213,
                2130970571};
        public static int[] attrIdsGroupHH = {16842930, 16843126, 16843131, 16843362, 2130969860};
        public static int[] attrIdsGroupII = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        public static int[] attrIdsGroupJJ = {16843161};
        public static int[] attrIdsGroupKK = {16843044, 16843045, 16843074, 2130970129, 2130970173, 2130970234, 2130970235,
                2130970237, 2130970470, 2130970471, 2130970472, 2130970511, 2130970512, 2130970513};
        public static int[] attrIdsGroupLL = {16842901, 16842902, 16842903, 16842904, 16842905, 16842906, 16842907, 16843105,
                16843106, 16843107, 16843108, 16843660, 16843692, 16843869, 16843958, 16843959, 16844165, 2130969364,
                2130969373, 2130970271, 2130970302, 2130970522};
        public static int[] attrIdsGroupMM = {16842927, 16843072, 2130968780, 2130969068, 2130969069, 2130969112, 2130969113,
                2130969114, 2130969115, 2130969116, 2130969117, 2130969696, 2130969697, 2130969742, 2130969753,
                2130969785, 2130969786, 2130969860, 2130970207, 2130970208, 2130970209, 2130970481, 2130970483,
                2130970484, 2130970485, 2130970486, 2130970487, 2130970488, 2130970489, 2130970490};
        public static int[] attrIdsGroupNN = {16842752, 16842851, 16842879, 16842964, 16842965, 16842966, 16842967, 16842968,
                16842969, 16842970, 16842972, 16842976, 16843033, 16843071, 16843072, 16843285, 16843432, 16843433,
                16843434, 16843685, 16843696, 16843697, 16843698, 16843699, 16843700, 16843840, 16843883, 16843884,
                2130969821, 2130969822, 2130970305};
        public static int[] attrIdsGroupOO = {16842964, 2130968703, 2130968704};
        public static int[] attrIdsGroupPP = {16842960, 16842994, 16842995};

        private styleable() {
        }
    }
}
