package com.calverex.fitment.apartment;

public final class R {

    private R() {
    }

    public static final class anim {

        private anim() {
        }
    }

    public static final class animator {

        private animator() {
        }
    }

    public static final class array {

        private array() {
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

        public static int colorLowerA = 0x7f060357;

        public static int colorLowerB = 0x7f06035b;

        public static int colorLowerC = 0x7f060392;

        public static int colorLowerD = 0x7f060393;

        public static int colorLowerE = 0x7f060396;

        public static int colorLowerF = 0x7f0603a6;

        public static int colorLowerG = 0x7f0603a8;

        public static int colorLowerH = 0x7f06061f;

        public static int colorLowerI = 0x7f060664;
        public static int a = 2131102466;
        public static int b = 2131102467;
        public static int c = 2131102468;
        public static int d = 2131102469;
        public static int e = 2131102470;
        public static int f = 2131102471;
        public static int face_device_background = 2131102472;
        public static int g = 2131102473;
        public static int h = 2131102474;
        public static int i = 2131102475;
        public static int color_2131102466 = 2131102466;
        public static int color_2131102467 = 2131102467;
        public static int color_2131102468 = 2131102468;
        public static int color_2131102469 = 2131102469;
        public static int color_2131102470 = 2131102470;
        public static int color_2131102471 = 2131102471;
        public static int color_2131102473 = 2131102473;
        public static int color_2131102474 = 2131102474;
        public static int color_2131102475 = 2131102475;

        private color() {
        }
    }

    public static final class dimen {

        private dimen() {
        }
    }

    public static final class drawable {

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

        public static int abc_star_black_48dp = 0x7f080046;

        public static int abc_star_half_black_48dp = 0x7f080047;

        public static int abc_switch_thumb_material = 0x7f080048;

        public static int abc_switch_track_mtrl_alpha = 0x7f080049;

        public static int abc_tab_indicator_material = 0x7f08004a;

        public static int abc_tab_indicator_mtrl_alpha = 0x7f08004b;

        public static int abc_text_cursor_material = 0x7f08004c;

        public static int abc_text_select_handle_left_mtrl = 0x7f08004d;

        public static int abc_text_select_handle_middle_mtrl = 0x7f08004e;

        public static int abc_text_select_handle_right_mtrl = 0x7f08004f;

        public static int abc_textfield_activated_mtrl_alpha = 0x7f080050;

        public static int abc_textfield_default_mtrl_alpha = 0x7f080051;

        public static int abc_textfield_search_activated_mtrl_alpha = 0x7f080052;

        public static int abc_textfield_search_default_mtrl_alpha = 0x7f080053;

        public static int abc_textfield_search_material = 0x7f080054;

        public static int abc_vector_test = 0x7f080055;

        public static int activator_bg_freq_item_bottom_corner = 0x7f08006b;

        public static int activator_bg_freq_item_corner = 0x7f08006c;

        public static int activator_bg_freq_item_top_corner = 0x7f08006d;

        public static int activator_dialog_page_bg_shape = 0x7f080079;

        public static int activator_freq_refresh = 0x7f08007a;

        public static int activator_matter_search_failure = 0x7f080084;

        public static int add_device = 0x7f080099;

        public static int add_device_button_bg = 0x7f08009a;

        public static int add_device_to_select = 0x7f08009b;

        public static int album_divider = 0x7f08009f;

        public static int apartment_edit_name = 0x7f0800a5;

        public static int arrow_more = 0x7f0800af;

        public static int at_global_reddot = 0x7f0800b0;

        public static int avd_hide_password = 0x7f0800b1;

        public static int avd_show_password = 0x7f0800b2;

        public static int background_btn_manual = 0x7f0800b3;

        public static int background_btn_try_again = 0x7f0800b4;

        public static int background_shape_auto_find_device = 0x7f0800b6;

        public static int baselist_global_reddot = 0x7f0800b9;

        public static int baselist_text_more = 0x7f0800ba;

        public static int bg_button = 0x7f0800bd;

        public static int bg_device_action_more = 0x7f0800bf;

        public static int bg_item_device_scene_recommend = 0x7f0800c9;

        public static int bg_item_switch_left = 0x7f0800cb;

        public static int bg_item_switch_left_dark = 0x7f0800cc;

        public static int bg_item_switch_right = 0x7f0800cd;

        public static int bg_item_switch_right_dark = 0x7f0800ce;

        public static int bg_net_state_green = 0x7f0800cf;

        public static int bg_net_state_orange = 0x7f0800d0;

        public static int bg_panel_error_btn = 0x7f0800d2;

        public static int bg_pressed = 0x7f0800d3;

        public static int bg_pressed_exit_fading = 0x7f0800d4;

        public static int bg_taskhomepage_apartment = 0x7f0800de;

        public static int bg_text_on_preview = 0x7f0800e0;

        public static int bg_update = 0x7f0800e2;

        public static int bg_update_button = 0x7f0800e3;

        public static int bg_update_guide_button = 0x7f0800e4;

        public static int bg_white_round = 0x7f0800e5;

        public static int ble_dialog_icon1 = 0x7f0800e9;

        public static int ble_dialog_icon2 = 0x7f0800ea;

        public static int ble_dialog_tip1 = 0x7f0800eb;

        public static int ble_dialog_tip2 = 0x7f0800ec;

        public static int bleconfig_bg_device_not_find = 0x7f0800ed;

        public static int bluemesh_group_tip_icon = 0x7f0800ee;

        public static int bluemesh_icon_device = 0x7f0800f0;

        public static int bluemesh_icon_device_default = 0x7f0800f1;

        public static int bluemesh_icon_mesh_warn = 0x7f0800f3;

        public static int bluemesh_round_shape = 0x7f0800f5;

        public static int bluetooth_device_icon = 0x7f0800f6;

        public static int bluetooth_tip_icon = 0x7f0800f7;

        public static int brvah_sample_footer_loading = 0x7f0800f8;

        public static int brvah_sample_footer_loading_progress = 0x7f0800f9;

        public static int btn_add_share_none_bg = 0x7f0800fa;

        public static int btn_checkbox_checked_mtrl = 0x7f0800fc;

        public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800fd;

        public static int btn_checkbox_unchecked_mtrl = 0x7f0800fe;

        public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800ff;

        public static int btn_login_bg = 0x7f080101;

        public static int btn_radio_off_mtrl = 0x7f080102;

        public static int btn_radio_off_to_on_mtrl_animation = 0x7f080103;

        public static int btn_radio_on_mtrl = 0x7f080104;

        public static int btn_radio_on_to_off_mtrl_animation = 0x7f080105;

        public static int button_check_net_again = 0x7f080107;

        public static int button_login_bg = 0x7f080108;

        public static int button_login_bg_hover = 0x7f080109;

        public static int camera_crop = 0x7f0801a1;

        public static int cell_bg_corner_gray = 0x7f080386;

        public static int circle_bg_white = 0x7f080390;

        public static int common_full_open_on_phone = 0x7f08039a;

        public static int common_google_signin_btn_icon_dark = 0x7f08039b;

        public static int common_google_signin_btn_icon_dark_focused = 0x7f08039c;

        public static int common_google_signin_btn_icon_dark_normal = 0x7f08039d;

        public static int common_google_signin_btn_icon_dark_normal_background = 0x7f08039e;

        public static int common_google_signin_btn_icon_disabled = 0x7f08039f;

        public static int common_google_signin_btn_icon_light = 0x7f0803a0;

        public static int common_google_signin_btn_icon_light_focused = 0x7f0803a1;

        public static int common_google_signin_btn_icon_light_normal = 0x7f0803a2;

        public static int common_google_signin_btn_icon_light_normal_background = 0x7f0803a3;

        public static int common_google_signin_btn_text_dark = 0x7f0803a4;

        public static int common_google_signin_btn_text_dark_focused = 0x7f0803a5;

        public static int common_google_signin_btn_text_dark_normal = 0x7f0803a6;

        public static int common_google_signin_btn_text_dark_normal_background = 0x7f0803a7;

        public static int common_google_signin_btn_text_disabled = 0x7f0803a8;

        public static int common_google_signin_btn_text_light = 0x7f0803a9;

        public static int common_google_signin_btn_text_light_focused = 0x7f0803aa;

        public static int common_google_signin_btn_text_light_normal = 0x7f0803ab;

        public static int common_google_signin_btn_text_light_normal_background = 0x7f0803ac;

        public static int community = 0x7f0803ad;

        public static int config_add_device_default_tip = 0x7f0803b0;

        public static int config_add_device_ok_tip = 0x7f0803b1;

        public static int config_back_icon = 0x7f0803b2;

        public static int config_bitmap = 0x7f0803b7;

        public static int config_choose_wifi_input_password_change = 0x7f0803b9;

        public static int config_choose_wifi_input_password_hide = 0x7f0803ba;

        public static int config_choose_wifi_input_password_lock = 0x7f0803bb;

        public static int config_choose_wifi_input_password_look = 0x7f0803bc;

        public static int config_choose_wifi_input_password_wifi = 0x7f0803bd;

        public static int config_close = 0x7f0803be;

        public static int config_close_1 = 0x7f0803bf;

        public static int config_detail_dark = 0x7f0803c3;

        public static int config_device_all_placeholder = 0x7f0803c4;

        public static int config_edit_device_name = 0x7f0803c5;

        public static int config_ez_add_failure = 0x7f0803c6;

        public static int config_fail = 0x7f0803c7;

        public static int config_failure = 0x7f0803c8;

        public static int config_guide_close_icon = 0x7f0803ca;

        public static int config_guide_step_checked = 0x7f0803cb;

        public static int config_guide_step_unchecked = 0x7f0803cc;

        public static int config_item_recycle_line = 0x7f0803ce;

        public static int config_popup_default_ble_icon = 0x7f0803d7;

        public static int config_prepare_close = 0x7f0803d8;

        public static int config_progress_bar = 0x7f0803d9;

        public static int config_progress_image_ground = 0x7f0803da;

        public static int config_progress_image_middle = 0x7f0803db;

        public static int config_progress_image_top1 = 0x7f0803dc;

        public static int config_progress_image_top2 = 0x7f0803dd;

        public static int config_progress_image_top3 = 0x7f0803de;

        public static int config_progress_step2 = 0x7f0803df;

        public static int config_progress_step3 = 0x7f0803e0;

        public static int config_progressbar = 0x7f0803e1;

        public static int config_reset_video = 0x7f0803e2;

        public static int config_scan_icon = 0x7f0803e6;

        public static int config_scan_to_add_select_shape = 0x7f0803e7;

        public static int config_scan_to_add_unselect_shape = 0x7f0803e8;

        public static int config_search_sub_device_btn_bg = 0x7f0803e9;

        public static int config_selected = 0x7f0803ea;

        public static int config_shape_number = 0x7f0803f0;

        public static int config_shape_number_selected = 0x7f0803f1;

        public static int config_smart_button_bg = 0x7f0803f2;

        public static int config_success = 0x7f0803f8;

        public static int config_text_view_shape = 0x7f0803f9;

        public static int config_text_view_shape2 = 0x7f0803fa;

        public static int config_thing_password_normal = 0x7f0803fb;

        public static int config_thing_wifi_selected = 0x7f0803fc;

        public static int config_user_notice_icon = 0x7f0803fd;

        public static int config_wifi_choose_tip_dark = 0x7f080403;

        public static int config_wifi_config_245g = 0x7f080404;

        public static int config_wifi_pwd_lock = 0x7f080405;

        public static int config_wifi_rssi_0 = 0x7f080406;

        public static int config_wifi_rssi_1 = 0x7f080407;

        public static int config_wifi_rssi_2 = 0x7f080408;

        public static int config_wifi_rssi_3 = 0x7f080409;

        public static int config_wifi_rssi_4 = 0x7f08040a;

        public static int config_wifi_wifi_freq1 = 0x7f08040b;

        public static int config_wifi_wifi_freq2 = 0x7f08040c;

        public static int config_wifi_wifi_freq3 = 0x7f08040d;

        public static int config_wifi_wifi_freq4 = 0x7f08040e;

        public static int confirm_btn_bg = 0x7f08040f;

        public static int cursor_orange = 0x7f08041a;

        public static int design_bottom_navigation_item_background = 0x7f08041d;

        public static int design_fab_background = 0x7f08041e;

        public static int design_ic_visibility = 0x7f08041f;

        public static int design_ic_visibility_off = 0x7f080420;

        public static int design_password_eye = 0x7f080421;

        public static int design_snackbar_background = 0x7f080422;

        public static int device_list_dp_icon_bright = 0x7f080425;

        public static int device_list_dp_icon_drop = 0x7f080426;

        public static int device_list_dp_icon_pattle = 0x7f080427;

        public static int device_list_dp_icon_temp = 0x7f080428;

        public static int device_list_light_dp_bright_bg = 0x7f080429;

        public static int device_list_light_dp_temp_bg = 0x7f08042a;

        public static int device_list_light_temp_bg = 0x7f08042b;

        public static int dialog_bg_corner_gray = 0x7f08042c;

        public static int dialog_item_wifi_bg_corner_gray = 0x7f08042e;

        public static int divider_picker = 0x7f080431;

        public static int drawable_bottom_choose_gateway_dialog = 0x7f080435;

        public static int drawable_choose_gateway_dialog = 0x7f080436;

        public static int drawable_wifi_bg_corner_white = 0x7f080438;

        public static int edit_text_bg_layout = 0x7f08043b;

        public static int error_txt_bg = 0x7f080447;

        public static int exclamation_icon = 0x7f080452;

        public static int family_shape_bg_circle = 0x7f0804c8;

        public static int fitment_bt_bg_line_9 = 0x7f0804eb;

        public static int fitment_card_bg = 0x7f0804f3;

        public static int fitment_free_complete_check = 0x7f080505;

        public static int fitment_free_device_tip_bg = 0x7f080506;

        public static int fitment_free_tips_icon = 0x7f08050d;

        public static int fitment_home_task_detail_position = 0x7f08051b;

        public static int fitment_home_task_detail_room = 0x7f08051c;

        public static int fitment_menu_shape_bg = 0x7f080520;

        public static int fitment_nonenet_position_bg = 0x7f080532;

        public static int fitment_nonenet_position_bg_selected = 0x7f080533;

        public static int fitment_nonenet_tip_error = 0x7f080535;

        public static int fitment_power_off = 0x7f080548;

        public static int fitment_power_on = 0x7f080549;

        public static int fitment_right_arrow = 0x7f080554;

        public static int geometry_shadow = 0x7f080566;

        public static int googleg_disabled_color_18 = 0x7f08056a;

        public static int googleg_standard_color_18 = 0x7f08056b;

        public static int group = 0x7f08056c;

        public static int homepage_anim_upgrade = 0x7f08058c;

        public static int homepage_classic_guide_line = 0x7f08058e;

        public static int homepage_shape_bg_radus_4 = 0x7f08059d;

        public static int ic_ai_loading = 0x7f0805b8;

        public static int ic_ai_loading_arrow = 0x7f0805b9;

        public static int ic_apartment_face_device = 0x7f0805ba;

        public static int ic_calendar_black_24dp = 0x7f0805bc;

        public static int ic_call_answer = 0x7f0805bd;

        public static int ic_call_answer_low = 0x7f0805be;

        public static int ic_call_answer_video = 0x7f0805bf;

        public static int ic_call_answer_video_low = 0x7f0805c0;

        public static int ic_call_decline = 0x7f0805c1;

        public static int ic_call_decline_low = 0x7f0805c2;

        public static int ic_clear_black_24dp = 0x7f0805c4;

        public static int ic_device_scene_recommend_arrow = 0x7f0805c8;

        public static int ic_dialog_close = 0x7f0805c9;

        public static int ic_edit_black_24dp = 0x7f0805ca;

        public static int ic_keyboard_arrow_left_black_24dp = 0x7f0805ee;

        public static int ic_keyboard_arrow_right_black_24dp = 0x7f0805ef;

        public static int ic_launcher_48 = 0x7f0805f1;

        public static int ic_launcher_background = 0x7f0805f2;

        public static int ic_launcher_foreground = 0x7f0805f3;

        public static int ic_left_switch_on = 0x7f0805f4;

        public static int ic_menu_arrow_down_black_24dp = 0x7f0805f6;

        public static int ic_menu_arrow_up_black_24dp = 0x7f0805f7;

        public static int ic_mtrl_checked_circle = 0x7f08060a;

        public static int ic_mtrl_chip_checked_black = 0x7f08060b;

        public static int ic_mtrl_chip_checked_circle = 0x7f08060c;

        public static int ic_mtrl_chip_close_circle = 0x7f08060d;

        public static int ic_panel_loading_dark = 0x7f080614;

        public static int ic_panel_loading_light = 0x7f080615;

        public static int ic_red_waring = 0x7f080620;

        public static int ic_right_switch_off = 0x7f080621;

        public static int ic_scan_code_back_white = 0x7f080622;

        public static int ic_scan_code_keyboard = 0x7f080624;

        public static int ic_scan_code_photo = 0x7f080625;

        public static int ic_scan_code_torch_close = 0x7f080626;

        public static int ic_scan_code_torch_open = 0x7f080627;

        public static int ic_search = 0x7f080628;

        public static int ic_search2 = 0x7f080629;

        public static int ic_search3 = 0x7f08062a;

        public static int ic_taskhomepage_apartment_repair_arrow = 0x7f08062c;

        public static int ic_taskhomepage_apartment_repair_arrow_g = 0x7f08062d;

        public static int ic_taskhomepage_apartment_right_arrow = 0x7f08062e;

        public static int ic_taskhomepage_list_loc = 0x7f08062f;

        public static int ic_taskhomepage_list_time = 0x7f080630;

        public static int ic_video = 0x7f080634;

        public static int ic_wait_add = 0x7f080636;

        public static int icon_ble_connect_title_tip = 0x7f08063f;

        public static int icon_ble_connect_title_tip_bg = 0x7f080640;

        public static int icon_bluetooth = 0x7f080641;

        public static int icon_camera = 0x7f080642;

        public static int icon_close_popup_switch_activator_way = 0x7f08064a;

        public static int icon_config_progress_step = 0x7f08064b;

        public static int icon_config_success_step = 0x7f08064c;

        public static int icon_config_wifi_check = 0x7f08064d;

        public static int icon_device_batch_association = 0x7f080651;

        public static int icon_device_batch_manager = 0x7f080652;

        public static int icon_device_batch_remove = 0x7f080654;

        public static int icon_extral = 0x7f08065b;

        public static int icon_free = 0x7f08065d;

        public static int icon_hot = 0x7f080662;

        public static int icon_location = 0x7f080665;

        public static int icon_microphone = 0x7f080666;

        public static int icon_new = 0x7f080669;

        public static int icon_new_tag = 0x7f08066a;

        public static int icon_notification = 0x7f08066e;

        public static int icon_searching = 0x7f080682;

        public static int icon_wait_search = 0x7f080688;

        public static int image_bg_holder = 0x7f080692;

        public static int item_background = 0x7f0806a2;

        public static int library_drawable_test = 0x7f0806fe;

        public static int list_pressed_holo_light = 0x7f080700;

        public static int list_selector = 0x7f080701;

        public static int login_facebook_style2 = 0x7f08072b;

        public static int login_google_style2 = 0x7f08072d;

        public static int login_line_style2 = 0x7f08072e;

        public static int login_qq_style2 = 0x7f080735;

        public static int login_twitter_style2 = 0x7f080744;

        public static int login_wechat_style2 = 0x7f080745;

        public static int map_location = 0x7f080749;

        public static int map_search_back = 0x7f08074b;

        public static int map_show_location_pop = 0x7f08074d;

        public static int menu_list_middle = 0x7f08074f;

        public static int menu_list_thin_middle = 0x7f080750;

        public static int mtrl_dialog_background = 0x7f0807a7;

        public static int mtrl_dropdown_arrow = 0x7f0807a8;

        public static int mtrl_ic_arrow_drop_down = 0x7f0807a9;

        public static int mtrl_ic_arrow_drop_up = 0x7f0807aa;

        public static int mtrl_ic_cancel = 0x7f0807ab;

        public static int mtrl_ic_error = 0x7f0807ac;

        public static int mtrl_popupmenu_background = 0x7f0807ad;

        public static int mtrl_popupmenu_background_dark = 0x7f0807ae;

        public static int mtrl_tabs_default_indicator = 0x7f0807af;

        public static int navigation_empty_icon = 0x7f0807c9;

        public static int net_diagnosis_bg_button = 0x7f0807ca;

        public static int net_diagnosis_bg_button_normal = 0x7f0807cb;

        public static int net_diagnosis_bg_button_pressed = 0x7f0807cc;

        public static int net_diagnosis_bg_progressbar = 0x7f0807cd;

        public static int net_diagnosis_bg_share = 0x7f0807ce;

        public static int net_diagnosis_bg_share_normal = 0x7f0807cf;

        public static int net_diagnosis_bg_share_pressed = 0x7f0807d0;

        public static int net_diagnosis_ic_back = 0x7f0807d1;

        public static int net_diagnosis_ic_box = 0x7f0807d2;

        public static int net_diagnosis_ic_copy = 0x7f0807d3;

        public static int net_diagnosis_ic_done = 0x7f0807d4;

        public static int net_diagnosis_ic_mail = 0x7f0807d5;

        public static int net_diagnosis_ic_wechat = 0x7f0807d6;

        public static int net_pool_b4_c2_bg = 0x7f0807d8;

        public static int net_pool_choose_wifi_input_password_lock = 0x7f0807d9;

        public static int net_pool_choose_wifi_input_password_wifi = 0x7f0807da;

        public static int net_pool_choosed = 0x7f0807db;

        public static int net_pool_dialog_close = 0x7f0807dc;

        public static int net_pool_dialog_instruction_bg = 0x7f0807dd;

        public static int net_pool_dialog_net_set_bg = 0x7f0807de;

        public static int net_pool_loading_white = 0x7f0807df;

        public static int net_pool_m1_c1_bg = 0x7f0807e0;

        public static int net_pool_password_off = 0x7f0807e1;

        public static int net_pool_password_on = 0x7f0807e2;

        public static int net_pool_reconfig_bg = 0x7f0807e3;

        public static int net_pool_rotate_loading_white = 0x7f0807e4;

        public static int net_pool_standby_net_delete_red = 0x7f0807e5;

        public static int net_pool_wifi_dark_1 = 0x7f0807e6;

        public static int net_pool_wifi_dark_2 = 0x7f0807e7;

        public static int net_pool_wifi_dark_3 = 0x7f0807e8;

        public static int net_pool_wifi_error_dark = 0x7f0807e9;

        public static int net_pool_wifi_error_light = 0x7f0807ea;

        public static int net_pool_wifi_light_1 = 0x7f0807eb;

        public static int net_pool_wifi_light_2 = 0x7f0807ec;

        public static int net_pool_wifi_light_3 = 0x7f0807ed;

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

        public static int offline = 0x7f080815;

        public static int online = 0x7f080816;

        public static int ota_bg_card_panel = 0x7f08081a;

        public static int ota_bg_dev_icon = 0x7f08081b;

        public static int ota_bg_error_card = 0x7f08081c;

        public static int ota_bg_oval_latest_version = 0x7f08081d;

        public static int ota_bg_warning_card = 0x7f08081e;

        public static int ota_btn_upgrade_normal = 0x7f080822;

        public static int ota_dark_blue_color = 0x7f080823;

        public static int ota_dark_switch_bg = 0x7f080824;

        public static int ota_download_btn_shape = 0x7f080826;

        public static int ota_gradient_progress_style = 0x7f080828;

        public static int ota_green_oval_shape = 0x7f080829;

        public static int ota_ic_warning = 0x7f08082a;

        public static int ota_icon_error_tip = 0x7f08082b;

        public static int ota_icon_warning = 0x7f08082d;

        public static int ota_light_gray_round_corner_bg = 0x7f080830;

        public static int ota_loading = 0x7f080831;

        public static int ota_switch_btn_bg_selector = 0x7f080835;

        public static int ota_tick = 0x7f080836;

        public static int panel_bg_button = 0x7f08083c;

        public static int panel_black_more = 0x7f08083d;

        public static int panel_check_net_background = 0x7f080841;

        public static int panel_check_net_failure_background = 0x7f080842;

        public static int panel_check_net_failure_tool_bar_background = 0x7f080843;

        public static int panel_check_net_good = 0x7f080844;

        public static int panel_check_net_result_failure = 0x7f080845;

        public static int panel_check_net_result_success = 0x7f080846;

        public static int panel_check_net_tool_bar_background = 0x7f080847;

        public static int panel_dev_default_icon = 0x7f08084c;

        public static int panel_device_recommend_goods = 0x7f08084e;

        public static int panel_election_right = 0x7f08084f;

        public static int panel_error = 0x7f080852;

        public static int panel_indicator_shape_gray = 0x7f08085a;

        public static int panel_indicator_shape_red = 0x7f08085b;

        public static int panel_line_bg = 0x7f08085d;

        public static int panel_load_error = 0x7f080862;

        public static int panel_loading = 0x7f080863;

        public static int panel_rotate_loading = 0x7f08086a;

        public static int panel_shap_red_dot = 0x7f080870;

        public static int panle_wifi_icon = 0x7f080884;

        public static int per_allow = 0x7f080886;

        public static int per_not_permission = 0x7f080887;

        public static int per_ui_background = 0x7f080888;

        public static int popup_land_switch_activator_way_bg = 0x7f0808d9;

        public static int popup_switch_activator_way_bg = 0x7f0808da;

        public static int popup_switch_activator_way_bg_night = 0x7f0808db;

        public static int progress_bg_dark = 0x7f0808dc;

        public static int progress_loading = 0x7f0808de;

        public static int progress_normal = 0x7f0808df;

        public static int progress_primary_dark = 0x7f0808e0;

        public static int progress_secondary_dark = 0x7f0808e1;

        public static int redbox_top_border_background = 0x7f0808f4;

        public static int rounded_corners = 0x7f0808fd;

        public static int saas_bg_apartment_item_time = 0x7f0808fe;

        public static int saas_bg_apartment_item_time_overdue = 0x7f0808ff;

        public static int scan = 0x7f080900;

        public static int scan_config_button_5_dark = 0x7f080901;

        public static int scan_config_button_5_light = 0x7f080902;

        public static int scan_config_button_shape1 = 0x7f080903;

        public static int scan_config_choose_gateway_shape = 0x7f080904;

        public static int scan_light = 0x7f080905;

        public static int scene_guide_point = 0x7f08092a;

        public static int scene_indicator_gray_radius = 0x7f080956;

        public static int scene_indicator_radius = 0x7f080957;

        public static int scene_lighting_temp_rectangle_bg2 = 0x7f080958;

        public static int select_blue = 0x7f080980;

        public static int shape_background_scan_device = 0x7f080985;

        public static int shape_btn_able = 0x7f080986;

        public static int shape_btn_disable = 0x7f080987;

        public static int shape_close_btn_background = 0x7f080989;

        public static int shape_connect_fail = 0x7f08098c;

        public static int shape_dev_config_tip = 0x7f08098e;

        public static int shape_oval_button_white = 0x7f08099c;

        public static int shape_progress_step_bg = 0x7f0809a0;

        public static int shape_transparent = 0x7f0809a7;

        public static int shape_white_radius = 0x7f0809a8;

        public static int switch_button_back_color = 0x7f0809cc;

        public static int switch_checked_false = 0x7f0809cd;

        public static int switch_checked_gray_true = 0x7f0809ce;

        public static int switch_checked_true = 0x7f0809cf;

        public static int taskhomepage_bind_status = 0x7f0809d6;

        public static int taskhomepage_bt_bg = 0x7f0809d7;

        public static int taskhomepage_bt_bg_gray = 0x7f0809d8;

        public static int taskhomepage_bt_disable = 0x7f0809da;

        public static int taskhomepage_device_offline_status = 0x7f0809db;

        public static int taskhomepage_device_online_status = 0x7f0809dc;

        public static int taskhomepage_task_date_stroke_line_gray = 0x7f0809de;

        public static int taskhomepage_task_date_stroke_line_red = 0x7f0809df;

        public static int taskhomepage_task_state_little_blue = 0x7f0809e0;

        public static int taskhomepage_task_state_little_gray = 0x7f0809e1;

        public static int taskhomepage_task_state_little_green = 0x7f0809e2;

        public static int taskhomepage_task_state_little_red = 0x7f0809e3;

        public static int taskhomepage_task_state_shape_blue = 0x7f0809e4;

        public static int taskhomepage_task_state_shape_gray = 0x7f0809e6;

        public static int taskhomepage_task_state_shape_green = 0x7f0809e7;

        public static int taskhomepage_task_state_shape_red = 0x7f0809e9;

        public static int taskhomepage_unbind_status = 0x7f0809eb;

        public static int test_custom_background = 0x7f0809ec;

        public static int test_library_drawable_test = 0x7f0809ed;

        public static int thing_activator_bleenable = 0x7f0809f2;

        public static int thing_activator_blelimit_arrow = 0x7f0809f3;

        public static int thing_activator_near_device_permission = 0x7f0809f5;

        public static int thing_base_ui_dialog_scroll = 0x7f0809fa;

        public static int thing_base_ui_ic_loading_56dp = 0x7f0809fb;

        public static int thing_base_ui_scene_indicator_gray_radius = 0x7f0809fc;

        public static int thing_base_ui_scene_indicator_radius = 0x7f0809fd;

        public static int thing_base_ui_tab_shape_red_dot = 0x7f0809fe;

        public static int thing_base_ui_widget_btn_select = 0x7f0809ff;

        public static int thing_bg_btn_web_url_intercept = 0x7f080a00;

        public static int thing_color_line = 0x7f080a08;

        public static int thing_common_actionsheet_button_background = 0x7f080a09;

        public static int thing_common_cell_ic_arrow_24dp = 0x7f080a0a;

        public static int thing_common_dialog_button_background = 0x7f080a0b;

        public static int thing_common_dialog_guide_button_secondary = 0x7f080a0c;

        public static int thing_common_dialog_ic_close_24dp = 0x7f080a0d;

        public static int thing_common_edittext_curso_style = 0x7f080a0e;

        public static int thing_common_ic_home_btn_delete_ic2_n6 = 0x7f080a0f;

        public static int thing_common_ic_home_topbar_add_ic4_m1 = 0x7f080a10;

        public static int thing_common_ic_home_topbar_energy_ic3_n2 = 0x7f080a11;

        public static int thing_common_ic_home_topbar_gateway_ic3_n2 = 0x7f080a12;

        public static int thing_common_ic_home_topbar_ipc_ic3_n2 = 0x7f080a13;

        public static int thing_common_ic_home_topbar_security_ic3_n2 = 0x7f080a14;

        public static int thing_common_ic_home_topbar_voice_ic3_n2 = 0x7f080a15;

        public static int thing_common_ic_navbar_arrow_left_ic3_b2 = 0x7f080a16;

        public static int thing_common_ic_navbar_arrow_left_ic3_n1 = 0x7f080a17;

        public static int thing_common_ic_navbar_scanning_ic3_n1 = 0x7f080a18;

        public static int thing_common_ic_popover_device_ic3_n1 = 0x7f080a19;

        public static int thing_common_ic_popover_management_ic3_n1 = 0x7f080a1a;

        public static int thing_common_ic_popover_room_ic3_n1 = 0x7f080a1b;

        public static int thing_common_ic_popup_arrow_down_ic3_n4 = 0x7f080a1c;

        public static int thing_common_ic_search = 0x7f080a1d;

        public static int thing_common_ic_smart_topbar_add_ic4_n1 = 0x7f080a1e;

        public static int thing_common_input_delete_ic3_n4 = 0x7f080a1f;

        public static int thing_common_materialedittext_bg = 0x7f080a20;

        public static int thing_common_popver_bg = 0x7f080a21;

        public static int thing_common_searchview_bg_b2 = 0x7f080a22;

        public static int thing_common_searchview_bg_gray = 0x7f080a23;

        public static int thing_common_shape_paragraph_edit_bg = 0x7f080a24;

        public static int thing_common_shape_transparent = 0x7f080a25;

        public static int thing_common_shape_vcv_et_bg_focus = 0x7f080a26;

        public static int thing_common_shape_vcv_et_bg_normal = 0x7f080a27;

        public static int thing_common_shape_vcv_et_divider_verifying = 0x7f080a28;

        public static int thing_common_shape_vcv_et_line_bg_focus = 0x7f080a29;

        public static int thing_common_shape_vcv_et_line_bg_normal = 0x7f080a2a;

        public static int thing_common_shape_vcv_et_line_divider_verifying = 0x7f080a2b;

        public static int thing_common_toast_icon_alarm = 0x7f080a2c;

        public static int thing_common_toast_icon_error = 0x7f080a2d;

        public static int thing_common_toast_icon_success = 0x7f080a2e;

        public static int thing_common_triangle_down = 0x7f080a2f;

        public static int thing_common_triangle_left = 0x7f080a30;

        public static int thing_common_triangle_right = 0x7f080a31;

        public static int thing_common_triangle_up = 0x7f080a32;

        public static int thing_group_selected = 0x7f080a3b;

        public static int thing_group_un_select = 0x7f080a3c;

        public static int thing_guide_arrow = 0x7f080a3d;

        public static int thing_hb_back_icon = 0x7f080a3e;

        public static int thing_hb_circle_progress = 0x7f080a3f;

        public static int thing_hb_error = 0x7f080a40;

        public static int thing_hb_loading = 0x7f080a41;

        public static int thing_hb_next_icon = 0x7f080a42;

        public static int thing_hb_next_icon_dis = 0x7f080a43;

        public static int thing_hb_refresh_icon = 0x7f080a44;

        public static int thing_hb_stop_icon = 0x7f080a45;

        public static int thing_home_weather_empty_background = 0x7f080a46;

        public static int thing_item_selected = 0x7f080a48;

        public static int thing_list_empty = 0x7f080a49;

        public static int thing_room_add_device = 0x7f080a61;

        public static int thing_scrollbar_thumb = 0x7f080a62;

        public static int thing_tab_red_point = 0x7f080a6e;

        public static int thing_task_detail = 0x7f080a6f;

        public static int thing_toast_bg = 0x7f080a74;

        public static int thing_toast_right = 0x7f080a75;

        public static int thing_ui_biz_scene_status_view_grey_bg = 0x7f080a7f;

        public static int thing_ui_biz_scene_status_view_transparent_bg = 0x7f080a80;

        public static int thing_ui_biz_scene_status_view_white_bg = 0x7f080a81;

        public static int thing_ui_biz_weather_cloud_s1 = 0x7f080a84;

        public static int thing_ui_biz_weather_cloud_s3 = 0x7f080a85;

        public static int thing_ui_biz_weather_cloud_s4 = 0x7f080a86;

        public static int thing_ui_biz_weather_fog_s1 = 0x7f080a87;

        public static int thing_ui_biz_weather_fog_s3 = 0x7f080a88;

        public static int thing_ui_biz_weather_fog_s4 = 0x7f080a89;

        public static int thing_ui_biz_weather_none_s1 = 0x7f080a8a;

        public static int thing_ui_biz_weather_none_s3 = 0x7f080a8b;

        public static int thing_ui_biz_weather_none_s4 = 0x7f080a8c;

        public static int thing_ui_biz_weather_rainy_s1 = 0x7f080a8d;

        public static int thing_ui_biz_weather_rainy_s3 = 0x7f080a8e;

        public static int thing_ui_biz_weather_rainy_s4 = 0x7f080a8f;

        public static int thing_ui_biz_weather_snow_s1 = 0x7f080a90;

        public static int thing_ui_biz_weather_snow_s3 = 0x7f080a91;

        public static int thing_ui_biz_weather_snow_s4 = 0x7f080a92;

        public static int thing_ui_biz_weather_sunny_s1 = 0x7f080a93;

        public static int thing_ui_biz_weather_sunny_s3 = 0x7f080a94;

        public static int thing_ui_biz_weather_sunny_s4 = 0x7f080a95;

        public static int thing_web_url_intercept = 0x7f080a97;

        public static int thing_widget_divider = 0x7f080a98;

        public static int things_qrcode_picture_circle_bg = 0x7f080a99;

        public static int things_qrcode_picture_circle_bg_light = 0x7f080a9a;

        public static int thingsmart_back = 0x7f080a9b;

        public static int thingsmart_back_white = 0x7f080a9c;

        public static int thingsmart_selected = 0x7f080a9d;

        public static int thingsmart_toolbar_back = 0x7f080a9e;

        public static int thingsmart_toolbar_close = 0x7f080a9f;

        public static int toolbar_menu_refresh = 0x7f080aa2;

        public static int tooltip_frame_dark = 0x7f080aa3;

        public static int tooltip_frame_light = 0x7f080aa4;

        public static int transpant_bg = 0x7f080aa5;

        public static int triangle = 0x7f080aa6;

        public static int ty_list_selected = 0x7f080aa7;

        public static int ui_biz_homeroomtab_mask = 0x7f080aa8;

        public static int ui_biz_scenescenestab_mask = 0x7f080aa9;

        public static int uispecs_add = 0x7f080aac;

        public static int uispecs_arrow_bottom = 0x7f080aad;

        public static int uispecs_bg_circle = 0x7f080aae;

        public static int uispecs_bg_dialog = 0x7f080aaf;

        public static int uispecs_bg_dialog_btn = 0x7f080ab0;

        public static int uispecs_bg_dialog_btn_left = 0x7f080ab1;

        public static int uispecs_bg_dialog_btn_right = 0x7f080ab2;

        public static int uispecs_bg_dialog_center = 0x7f080ab3;

        public static int uispecs_bg_dialog_no_space = 0x7f080ab4;

        public static int uispecs_bg_loading_dialog = 0x7f080ab5;

        public static int uispecs_bg_operators_radius8 = 0x7f080ab6;

        public static int uispecs_choose_icon_iv_bg = 0x7f080ab7;

        public static int uispecs_choose_image_gray_cover = 0x7f080ab8;

        public static int uispecs_choose_image_iv_bg = 0x7f080ab9;

        public static int uispecs_clear_icon = 0x7f080aba;

        public static int uispecs_color_seekbar_indicator = 0x7f080abb;

        public static int uispecs_color_switch_dark = 0x7f080abc;

        public static int uispecs_delete = 0x7f080abd;

        public static int uispecs_dialog_footer_select_bg = 0x7f080abe;

        public static int uispecs_dialog_footer_select_bg_left = 0x7f080abf;

        public static int uispecs_dialog_footer_select_bg_right = 0x7f080ac0;

        public static int uispecs_dialog_input_clear_btn_drawable = 0x7f080ac1;

        public static int uispecs_dialog_select_bg = 0x7f080ac2;

        public static int uispecs_dialog_select_top_corner_bg = 0x7f080ac3;

        public static int uispecs_disable_action_icon = 0x7f080ac4;

        public static int uispecs_display_view_left = 0x7f080ac5;

        public static int uispecs_display_view_right = 0x7f080ac6;

        public static int uispecs_edit_clear = 0x7f080ac7;

        public static int uispecs_homepage_anim_upgrade = 0x7f080ac8;

        public static int uispecs_icon_add = 0x7f080ac9;

        public static int uispecs_icon_close = 0x7f080aca;

        public static int uispecs_icon_election_gateway = 0x7f080acb;

        public static int uispecs_icon_minus = 0x7f080acc;

        public static int uispecs_icon_tick = 0x7f080acd;

        public static int uispecs_icon_warn = 0x7f080ace;

        public static int uispecs_indicator_color_img = 0x7f080acf;

        public static int uispecs_indicator_tv_bg = 0x7f080ad0;

        public static int uispecs_loading = 0x7f080ad1;

        public static int uispecs_loading_white = 0x7f080ad2;

        public static int uispecs_menu_add = 0x7f080ad3;

        public static int uispecs_menu_back = 0x7f080ad4;

        public static int uispecs_menu_back_black = 0x7f080ad5;

        public static int uispecs_menu_back_white = 0x7f080ad6;

        public static int uispecs_menu_close = 0x7f080ad7;

        public static int uispecs_menu_edit = 0x7f080ad8;

        public static int uispecs_menu_energy = 0x7f080ad9;

        public static int uispecs_menu_ipc = 0x7f080ada;

        public static int uispecs_menu_name_more = 0x7f080adb;

        public static int uispecs_menu_scan = 0x7f080add;

        public static int uispecs_menu_security = 0x7f080ade;

        public static int uispecs_menu_setting = 0x7f080adf;

        public static int uispecs_menu_voice = 0x7f080ae0;

        public static int uispecs_oval_fill_red_nomal = 0x7f080ae1;

        public static int uispecs_oval_fill_red_pressed = 0x7f080ae2;

        public static int uispecs_oval_stroke_gray_nomal = 0x7f080ae3;

        public static int uispecs_oval_stroke_gray_pressed = 0x7f080ae4;

        public static int uispecs_palette_circle_fill = 0x7f080ae5;

        public static int uispecs_rotate_loading = 0x7f080ae6;

        public static int uispecs_rotate_loading_white = 0x7f080ae7;

        public static int uispecs_sbbrightness_icon = 0x7f080ae8;

        public static int uispecs_sbbrightness_left = 0x7f080ae9;

        public static int uispecs_sbbrightness_right = 0x7f080aea;

        public static int uispecs_sbcolor_icon = 0x7f080aeb;

        public static int uispecs_sbcolor_left = 0x7f080aec;

        public static int uispecs_sbcolor_right = 0x7f080aed;

        public static int uispecs_sbsaturation_icon = 0x7f080aee;

        public static int uispecs_sbsaturation_left = 0x7f080aef;

        public static int uispecs_sbsaturation_right = 0x7f080af0;

        public static int uispecs_sbtemp_cold = 0x7f080af1;

        public static int uispecs_sbtemp_cold_icon = 0x7f080af2;

        public static int uispecs_sbtemp_warm = 0x7f080af3;

        public static int uispecs_scene_bg_circle_white_20 = 0x7f080af4;

        public static int uispecs_scene_grey_arrow = 0x7f080af5;

        public static int uispecs_seek_lightness = 0x7f080af6;

        public static int uispecs_seek_temp = 0x7f080af7;

        public static int uispecs_seek_value_data = 0x7f080af8;

        public static int uispecs_seekbar_indicator = 0x7f080af9;

        public static int uispecs_selector_button = 0x7f080afa;

        public static int uispecs_selector_button_white = 0x7f080afb;

        public static int uispecs_selector_countdown_cancel = 0x7f080afc;

        public static int uispecs_selector_countdown_start = 0x7f080afd;

        public static int uispecs_selector_item_bg = 0x7f080afe;

        public static int uispecs_shadow_bg = 0x7f080aff;

        public static int uispecs_shape_btn_disable = 0x7f080b00;

        public static int uispecs_shape_btn_disable_white = 0x7f080b01;

        public static int uispecs_shape_btn_normal = 0x7f080b02;

        public static int uispecs_shape_btn_pressed = 0x7f080b03;

        public static int uispecs_shape_btn_pressed_white = 0x7f080b04;

        public static int uispecs_shape_loading_radius_8 = 0x7f080b05;

        public static int uispecs_shape_progress_dialog_8 = 0x7f080b06;

        public static int uispecs_shape_raduis_14 = 0x7f080b07;

        public static int uispecs_shape_raduis_22 = 0x7f080b08;

        public static int uispecs_shape_raduis_b1_c3_3 = 0x7f080b09;

        public static int uispecs_shape_red_dot = 0x7f080b0a;

        public static int uispecs_shape_red_dot_8 = 0x7f080b0b;

        public static int uispecs_shape_search_item_bg_normal = 0x7f080b0c;

        public static int uispecs_shape_search_item_bg_pressed = 0x7f080b0d;

        public static int uispecs_single_choose_bar_select_bg = 0x7f080b0e;

        public static int uispecs_svg_add = 0x7f080b0f;

        public static int uispecs_svg_add_26 = 0x7f080b10;

        public static int uispecs_svg_checked = 0x7f080b11;

        public static int uispecs_svg_home = 0x7f080b12;

        public static int uispecs_svg_selected = 0x7f080b13;

        public static int uispecs_svg_unchecked = 0x7f080b14;

        public static int uispecs_svg_warn = 0x7f080b15;

        public static int uispecs_switch_bg = 0x7f080b16;

        public static int uispecs_switch_close = 0x7f080b17;

        public static int uispecs_switch_close_bg = 0x7f080b18;

        public static int uispecs_switch_open = 0x7f080b19;

        public static int uispecs_switch_open_bg = 0x7f080b1a;

        public static int uispecs_switch_open_center = 0x7f080b1b;

        public static int uispecs_toast_attention = 0x7f080b1c;

        public static int uispecs_toast_bg = 0x7f080b1d;

        public static int uispecs_toast_right = 0x7f080b1e;

        public static int uispecs_toast_theme_bg = 0x7f080b1f;

        public static int uispecs_toast_time = 0x7f080b20;

        public static int uispecs_toast_untheme_bg = 0x7f080b21;

        public static int unbind = 0x7f080b23;

        public static int web_bg_circle_grey = 0x7f080b4b;

        private drawable() {
        }
    }

    public static final class font {

        private font() {
        }
    }

    public static final class id {

        public static int idUpperA = 0x7f0a0e5e;

        public static int idUpperB = 0x7f0a0e7b;

        public static int idUpperC = 0x7f0a0fe8;

        public static int idUpperD = 0x7f0a0fe9;

        public static int idUpperE = 0x7f0a0feb;

        public static int idUpperF = 0x7f0a1034;

        public static int idUpperG = 0x7f0a10d9;

        public static int idLowerA = 0x7f0a00a6;

        public static int idLowerB = 0x7f0a012d;

        public static int idLowerC = 0x7f0a012f;

        public static int idLowerD = 0x7f0a0175;

        public static int idLowerE = 0x7f0a024c;

        public static int idLowerF = 0x7f0a028e;

        public static int idLowerG = 0x7f0a028f;

        public static int idLowerH = 0x7f0a0291;

        public static int idLowerI = 0x7f0a0292;

        public static int idLowerJ = 0x7f0a040e;

        public static int idLowerK = 0x7f0a040f;

        public static int idLowerL = 0x7f0a0608;

        public static int idLowerM = 0x7f0a0642;

        public static int idLowerN = 0x7f0a06ad;

        public static int idLowerO = 0x7f0a0b3d;

        public static int idLowerP = 0x7f0a0b73;

        public static int idLowerQ = 0x7f0a0c3c;

        public static int idLowerR = 0x7f0a0d30;

        public static int idLowerS = 0x7f0a0d55;

        public static int idLowerT = 0x7f0a0d72;

        public static int idLowerU = 0x7f0a0d88;

        public static int idLowerV = 0x7f0a0d89;

        public static int idLowerW = 0x7f0a0d9e;

        public static int idLowerX = 0x7f0a0da0;

        public static int idLowerY = 0x7f0a0de4;

        public static int idLowerZ = 0x7f0a0df2;
        public static int A = 2131367471;
        public static int B = 2131367472;
        public static int C = 2131367473;
        public static int D = 2131367474;
        public static int E = 2131367475;
        public static int F = 2131367476;
        public static int a = 2131367477;
        public static int add_gateway = 2131367478;
        public static int b = 2131367479;
        public static int c = 2131367480;
        public static int cl_gateway = 2131367481;
        public static int d = 2131367482;
        public static int iv_gateway_icon = 2131367483;
        public static int j = 2131367484;
        public static int k = 2131367485;
        public static int l = 2131367486;
        public static int m = 2131367487;
        public static int n = 2131367488;
        public static int o = 2131367489;
        public static int p = 2131367490;
        public static int q = 2131367491;
        public static int r = 2131367492;
        public static int rv_gateway = 2131367493;
        public static int s = 2131367494;
        public static int t = 2131367495;
        public static int tv_gateway_address = 2131367496;
        public static int tv_gateway_name = 2131367497;
        public static int tv_sub_device_count = 2131367498;
        public static int u = 2131367499;
        public static int v = 2131367500;
        public static int w = 2131367501;
        public static int y = 2131367502;
        public static int z = 2131367503;
        public static int id_2131367471 = 2131367471;
        public static int id_2131367472 = 2131367472;
        public static int id_2131367473 = 2131367473;
        public static int id_2131367474 = 2131367474;
        public static int id_2131367475 = 2131367475;
        public static int id_2131367476 = 2131367476;
        public static int id_2131367477 = 2131367477;
        public static int id_2131367479 = 2131367479;
        public static int id_2131367480 = 2131367480;
        public static int id_2131367482 = 2131367482;
        public static int id_2131367484 = 2131367484;
        public static int id_2131367485 = 2131367485;
        public static int id_2131367486 = 2131367486;
        public static int id_2131367487 = 2131367487;
        public static int id_2131367488 = 2131367488;
        public static int id_2131367489 = 2131367489;
        public static int id_2131367490 = 2131367490;
        public static int id_2131367491 = 2131367491;
        public static int id_2131367492 = 2131367492;
        public static int id_2131367494 = 2131367494;
        public static int id_2131367495 = 2131367495;
        public static int id_2131367499 = 2131367499;
        public static int id_2131367500 = 2131367500;
        public static int id_2131367501 = 2131367501;
        public static int id_2131367502 = 2131367502;
        public static int id_2131367503 = 2131367503;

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

        public static int layoutLowerA = 0x7f0d009a;

        public static int layoutLowerB = 0x7f0d02cf;

        public static int layoutLowerC = 0x7f0d0512;

        public static int layoutLowerD = 0x7f0d0538;

        public static int layoutLowerE = 0x7f0d053a;

        public static int layoutLowerF = 0x7f0d053b;

        public static int layoutLowerG = 0x7f0d053c;

        public static int layoutLowerH = 0x7f0d053d;
        public static int activity_gateway_manager = 2131560973;
        public static int c = 2131560974;
        public static int d = 2131560975;
        public static int e = 2131560976;
        public static int f = 2131560977;
        public static int g = 2131560978;
        public static int h = 2131560979;
        public static int item_gateway = 2131560980;
        public static int view_apartment_face_device = 2131560981;
        public static int layout_2131560974 = 2131560974;
        public static int layout_2131560975 = 2131560975;
        public static int layout_2131560976 = 2131560976;
        public static int layout_2131560977 = 2131560977;
        public static int layout_2131560978 = 2131560978;
        public static int layout_2131560979 = 2131560979;

        private layout() {
        }
    }

    public static final class menu {

        private menu() {
        }
    }

    public static final class mipmap {

        private mipmap() {
        }
    }

    public static final class navigation {

        private navigation() {
        }
    }

    public static final class plurals {

        private plurals() {
        }
    }

    public static final class raw {

        private raw() {
        }
    }

    public static final class string {

        public static int stringUpperA = 0x7f1301ac;

        public static int stringUpperB = 0x7f1301ad;

        public static int stringUpperC = 0x7f1301ae;

        public static int stringUpperD = 0x7f1301b0;

        public static int stringUpperE = 0x7f1301ba;

        public static int stringUpperF = 0x7f1301be;

        public static int stringUpperG = 0x7f1301c1;

        public static int stringUpperH = 0x7f1301c6;

        public static int stringUpperI = 0x7f1301d7;

        public static int stringUpperJ = 0x7f1301dc;

        public static int stringUpperK = 0x7f1301e0;

        public static int stringUpperL = 0x7f1301e3;

        public static int stringUpperM = 0x7f1301e5;

        public static int stringUpperN = 0x7f1301e9;

        public static int stringUpperO = 0x7f1301ea;

        public static int stringUpperP = 0x7f1301f0;

        public static int stringUpperQ = 0x7f1301f2;

        public static int stringUpperR = 0x7f1301f3;

        public static int stringUpperS = 0x7f1301f4;

        public static int stringUpperT = 0x7f130201;

        public static int stringUpperU = 0x7f130207;

        public static int stringUpperV = 0x7f130209;

        public static int stringUpperW = 0x7f13020a;

        public static int stringUpperX = 0x7f13052d;

        public static int stringUpperY = 0x7f1305d8;

        public static int stringUpperZ = 0x7f130776;

        public static int stringLowerA = 0x7f130007;

        public static int stringLowerA0 = 0x7f130899;

        public static int stringLowerB = 0x7f130168;

        public static int stringLowerB0 = 0x7f13089a;

        public static int stringLowerC = 0x7f13016c;

        public static int stringLowerC0 = 0x7f130924;

        public static int stringLowerD = 0x7f13016f;

        public static int stringLowerD0 = 0x7f1313f4;

        public static int stringLowerE = 0x7f130172;

        public static int stringLowerE0 = 0x7f1313f5;

        public static int stringLowerF = 0x7f130173;

        public static int stringLowerF0 = 0x7f131594;

        public static int stringLowerG = 0x7f13017a;

        public static int stringLowerG0 = 0x7f131a6f;

        public static int stringLowerH = 0x7f13017d;

        public static int stringLowerH0 = 0x7f131a84;

        public static int stringLowerI = 0x7f13017e;

        public static int stringLowerI0 = 0x7f131a96;

        public static int stringLowerJ = 0x7f13017f;

        public static int stringLowerK = 0x7f130180;

        public static int stringLowerL = 0x7f130186;

        public static int stringLowerM = 0x7f130189;

        public static int stringLowerN = 0x7f13018a;

        public static int stringLowerO = 0x7f13018b;

        public static int stringLowerP = 0x7f13018c;

        public static int stringLowerQ = 0x7f130192;

        public static int stringLowerR = 0x7f130193;

        public static int stringLowerS = 0x7f13019b;

        public static int stringLowerT = 0x7f13019d;

        public static int stringLowerU = 0x7f1301a1;

        public static int stringLowerV = 0x7f1301a2;

        public static int stringLowerW = 0x7f1301a3;

        public static int stringLowerX = 0x7f1301a4;

        public static int stringLowerY = 0x7f1301aa;

        public static int stringLowerZ = 0x7f1301ab;
        public static int A = 2131961889;
        public static int B = 2131961890;
        public static int C = 2131961891;
        public static int D = 2131961892;
        public static int E = 2131961893;
        public static int F = 2131961894;
        public static int G = 2131961895;
        public static int H = 2131961896;
        public static int I = 2131961897;
        public static int J = 2131961898;
        public static int K = 2131961899;
        public static int L = 2131961900;
        public static int M = 2131961901;
        public static int N = 2131961902;
        public static int O = 2131961903;
        public static int P = 2131961904;
        public static int Q = 2131961905;
        public static int R = 2131961906;
        public static int S = 2131961907;
        public static int T = 2131961908;
        public static int U = 2131961909;
        public static int V = 2131961910;
        public static int W = 2131961911;
        public static int Y = 2131961912;
        public static int Z = 2131961913;
        public static int a = 2131961914;
        public static int a0 = 2131961915;
        public static int b = 2131961916;
        public static int b0 = 2131961917;
        public static int c = 2131961918;
        public static int c0 = 2131961919;
        public static int d = 2131961920;
        public static int d0 = 2131961921;
        public static int e0 = 2131961922;
        public static int f = 2131961923;
        public static int f0 = 2131961924;
        public static int g = 2131961925;
        public static int g0 = 2131961926;
        public static int gateway_manager_title = 2131961927;
        public static int h = 2131961928;
        public static int h0 = 2131961929;
        public static int i = 2131961930;
        public static int i0 = 2131961931;
        public static int j = 2131961932;
        public static int k = 2131961933;
        public static int l = 2131961934;
        public static int m = 2131961935;
        public static int n = 2131961936;
        public static int o = 2131961937;
        public static int p = 2131961938;
        public static int q = 2131961939;
        public static int r = 2131961940;
        public static int s = 2131961941;
        public static int sub_device_count_suffix = 2131961942;
        public static int t = 2131961943;
        public static int u = 2131961944;
        public static int v = 2131961945;
        public static int w = 2131961946;
        public static int x = 2131961947;
        public static int y = 2131961948;
        public static int z = 2131961949;
        public static int string_2131961889 = 2131961889;
        public static int string_2131961890 = 2131961890;
        public static int string_2131961891 = 2131961891;
        public static int string_2131961892 = 2131961892;
        public static int string_2131961893 = 2131961893;
        public static int string_2131961894 = 2131961894;
        public static int string_2131961895 = 2131961895;
        public static int string_2131961896 = 2131961896;
        public static int string_2131961897 = 2131961897;
        public static int string_2131961898 = 2131961898;
        public static int string_2131961899 = 2131961899;
        public static int string_2131961900 = 2131961900;
        public static int string_2131961901 = 2131961901;
        public static int string_2131961902 = 2131961902;
        public static int string_2131961903 = 2131961903;
        public static int string_2131961904 = 2131961904;
        public static int string_2131961905 = 2131961905;
        public static int string_2131961906 = 2131961906;
        public static int string_2131961907 = 2131961907;
        public static int string_2131961908 = 2131961908;
        public static int string_2131961909 = 2131961909;
        public static int string_2131961910 = 2131961910;
        public static int string_2131961911 = 2131961911;
        public static int string_2131961912 = 2131961912;
        public static int string_2131961913 = 2131961913;
        public static int string_2131961914 = 2131961914;
        public static int string_2131961915 = 2131961915;
        public static int string_2131961916 = 2131961916;
        public static int string_2131961917 = 2131961917;
        public static int string_2131961918 = 2131961918;
        public static int string_2131961919 = 2131961919;
        public static int string_2131961920 = 2131961920;
        public static int string_2131961921 = 2131961921;
        public static int string_2131961922 = 2131961922;
        public static int string_2131961923 = 2131961923;
        public static int string_2131961924 = 2131961924;
        public static int string_2131961925 = 2131961925;
        public static int string_2131961926 = 2131961926;
        public static int string_2131961928 = 2131961928;
        public static int string_2131961929 = 2131961929;
        public static int string_2131961930 = 2131961930;
        public static int string_2131961931 = 2131961931;
        public static int string_2131961932 = 2131961932;
        public static int string_2131961933 = 2131961933;
        public static int string_2131961934 = 2131961934;
        public static int string_2131961935 = 2131961935;
        public static int string_2131961936 = 2131961936;
        public static int string_2131961937 = 2131961937;
        public static int string_2131961938 = 2131961938;
        public static int string_2131961939 = 2131961939;
        public static int string_2131961940 = 2131961940;
        public static int string_2131961941 = 2131961941;
        public static int string_2131961943 = 2131961943;
        public static int string_2131961944 = 2131961944;
        public static int string_2131961945 = 2131961945;
        public static int string_2131961946 = 2131961946;
        public static int string_2131961947 = 2131961947;
        public static int string_2131961948 = 2131961948;
        public static int string_2131961949 = 2131961949;

        private string() {
        }
    }

    public static final class style {

        public static int styleLowerA = 0x7f1403d5;

        public static int styleLowerB = 0x7f1403d6;
        public static int a = 2132019456;
        public static int b = 2132019457;
        public static int style_2132019456 = 2132019456;
        public static int style_2132019457 = 2132019457;

        private style() {
        }
    }

    public static final class styleable {

        public static int[] attrsLowerA = { 0x7f040075, 0x7f04007d, 0x7f04007e, 0x7f040218, 0x7f040219, 0x7f04021a, 0x7f04021b, 0x7f04021c, 0x7f04021d, 0x7f040274, 0x7f040291, 0x7f040292, 0x7f0402c7, 0x7f04032c, 0x7f040332, 0x7f04033b, 0x7f04033c, 0x7f040340, 0x7f040361, 0x7f0403b4, 0x7f040460, 0x7f0404bb, 0x7f040504, 0x7f040514, 0x7f040515, 0x7f04065f, 0x7f040662, 0x7f040771, 0x7f04077b };

        public static int[] attrsLowerB = { 0x010100b3 };

        public static int[] attrsLowerC = { 0x0101013f };

        public static int[] attrsLowerD = {  };

        public static int[] attrsLowerE = { 0x7f040075, 0x7f04007d, 0x7f0401ea, 0x7f04032c, 0x7f040662, 0x7f04077b };

        public static int[] attrsLowerF = { 0x7f0402db, 0x7f040364 };

        public static int[] attrsLowerG = { 0x7f040030, 0x7f040032 };

        public static int[] attrsLowerH = { 0x01010003, 0x7f04000b, 0x7f040277, 0x7f040278, 0x7f04069a };

        public static int[] attrsLowerI = { 0x7f04004c, 0x7f040698 };

        public static int[] attrsLowerJ = { 0x7f040038, 0x7f040039 };

        public static int[] attrsLowerK = { 0x010100f2, 0x7f0400cd, 0x7f0400ce, 0x7f040449, 0x7f04044a, 0x7f0404b5, 0x7f040612, 0x7f040624 };

        public static int[] attrsLowerL = { 0x0101011c, 0x01010194, 0x01010195, 0x01010196, 0x0101030c, 0x0101030d };

        public static int[] attrsLowerM = { 0x010100d0, 0x01010199 };

        public static int[] attrsLowerN = { 0x01010199, 0x01010449, 0x0101044a, 0x0101044b };

        public static int[] attrsLowerO = { 0x01010199 };

        public static int[] attrsLowerP = { 0x01010003, 0x010101cd };

        public static int[] attrsLowerQ = { 0x01010141, 0x01010198, 0x010101be, 0x010101bf, 0x010101c0, 0x010102de, 0x010102df, 0x7f0407c2 };

        public static int[] attrsLowerR = { 0x010100d4, 0x0101048f, 0x01010540, 0x7f0402c7, 0x7f0402dc, 0x7f04043e, 0x7f04043f, 0x7f040650 };

        public static int[] attrsLowerS = { 0x7f04064a, 0x7f04064b, 0x7f04064d, 0x7f04064e };

        public static int[] attrsLowerT = { 0x7f04042e, 0x7f04042f };

        public static int[] attrsLowerU = { 0x01010119, 0x7f04063e, 0x7f04076e, 0x7f040770 };

        public static int[] attrsLowerV = { 0x01010142, 0x7f040769, 0x7f04076a, 0x7f04076b };

        public static int[] attrsLowerW = { 0x01010034, 0x0101016d, 0x0101016e, 0x0101016f, 0x01010170, 0x01010392, 0x01010393 };

        public static int[] attrsLowerX = { 0x01010034, 0x7f040063, 0x7f040064, 0x7f040065, 0x7f040066, 0x7f040067, 0x7f04029f, 0x7f0402a0, 0x7f0402a2, 0x7f0402a3, 0x7f0402a5, 0x7f0402a6, 0x7f0402a7, 0x7f0402a8, 0x7f0402fc, 0x7f040314, 0x7f04031d, 0x7f0403e4, 0x7f040441, 0x7f04069f, 0x7f0406be };

        public static int[] attrsLowerY = { 0x01010057, 0x010100ae, 0x7f04000c, 0x7f04000d, 0x7f04000e, 0x7f04000f, 0x7f040010, 0x7f040011, 0x7f040012, 0x7f040013, 0x7f040014, 0x7f040015, 0x7f040016, 0x7f040017, 0x7f040018, 0x7f04001a, 0x7f04001b, 0x7f04001c, 0x7f04001d, 0x7f04001e, 0x7f04001f, 0x7f040020, 0x7f040021, 0x7f040022, 0x7f040023, 0x7f040024, 0x7f040025, 0x7f040026, 0x7f040027, 0x7f040028, 0x7f040029, 0x7f04002a, 0x7f04002b, 0x7f04002c, 0x7f040031, 0x7f040042, 0x7f040043, 0x7f040044, 0x7f040045, 0x7f040062, 0x7f0400a9, 0x7f0400c6, 0x7f0400c7, 0x7f0400c8, 0x7f0400c9, 0x7f0400ca, 0x7f0400d0, 0x7f0400d1, 0x7f0401ba, 0x7f0401c2, 0x7f0401f1, 0x7f0401f2, 0x7f0401f3, 0x7f0401f4, 0x7f0401f5, 0x7f0401f6, 0x7f0401f7, 0x7f0401fe, 0x7f0401ff, 0x7f040206, 0x7f040225, 0x7f04028c, 0x7f04028d, 0x7f04028e, 0x7f040296, 0x7f040298, 0x7f0402ac, 0x7f0402ad, 0x7f0402c4, 0x7f0402c5, 0x7f0402c6, 0x7f04033b, 0x7f040359, 0x7f040445, 0x7f040446, 0x7f040447, 0x7f040448, 0x7f04044b, 0x7f04044c, 0x7f04044d, 0x7f04044e, 0x7f04044f, 0x7f040450, 0x7f040451, 0x7f040452, 0x7f040453, 0x7f0404e1, 0x7f0404e2, 0x7f0404e3, 0x7f040503, 0x7f040505, 0x7f04054a, 0x7f04054d, 0x7f04054e, 0x7f04054f, 0x7f0405ef, 0x7f0405f4, 0x7f0405f9, 0x7f0405fa, 0x7f040634, 0x7f040635, 0x7f04067c, 0x7f0406aa, 0x7f0406ac, 0x7f0406ad, 0x7f0406ae, 0x7f0406b0, 0x7f0406b1, 0x7f0406b2, 0x7f0406b3, 0x7f0406b8, 0x7f0406ba, 0x7f04077f, 0x7f040780, 0x7f040781, 0x7f040782, 0x7f0407c7, 0x7f0407f6, 0x7f0407f7, 0x7f0407f8, 0x7f0407f9, 0x7f0407fa, 0x7f0407fb, 0x7f0407fc, 0x7f0407fd, 0x7f0407fe, 0x7f0407ff };

        public static int[] attrsLowerZ = { 0x7f04005d, 0x7f04005e, 0x7f04005f, 0x7f040060 };

        public static int[] attrsUpperA = { 0x01010172, 0x01010174, 0x01010176, 0x01010262, 0x01010263, 0x01010283, 0x010102ac, 0x010102ad };

        public static int[] attrsUpperB = { 0x7f0404a0, 0x7f0406bf };

        public static int[] attrsUpperC = { 0x7f040076, 0x7f040083, 0x7f040085, 0x7f04048f, 0x7f0404c5 };

        public static int[] attrsUpperD = { 0x7f04007f, 0x7f0402c7, 0x7f0402e7, 0x7f0402e8, 0x7f0402e9, 0x7f0402ea, 0x7f0402eb, 0x7f040333 };

        public static int[] attrsUpperE = { 0x7f04007f, 0x7f0402c7, 0x7f0403ac, 0x7f0403af, 0x7f0403b1, 0x7f0403b2, 0x7f0403b5, 0x7f0403c2, 0x7f0403c3, 0x7f0403c4, 0x7f0403e1, 0x7f040499 };

        public static int[] attrsUpperF = { 0x01010440, 0x7f04007f, 0x7f040094, 0x7f040095, 0x7f040096, 0x7f040097, 0x7f040099, 0x7f04009a, 0x7f04009b, 0x7f040603, 0x7f040606 };

        public static int[] attrsUpperG = { 0x7f040048 };

        public static int[] attrsUpperH = { 0x7f040549, 0x7f040608 };

        public static int[] attrsUpperI = { 0x0101013f, 0x01010140, 0x7f0401a0, 0x7f0401a1, 0x7f0401a2, 0x7f0401a4, 0x7f0401a5, 0x7f0401a6, 0x7f04021e, 0x7f04021f, 0x7f040220, 0x7f040221, 0x7f040222 };

        public static int[] attrsUpperJ = { 0x7f0401af, 0x7f0401b0, 0x7f0401b1, 0x7f0401b2, 0x7f0401b3, 0x7f0401b4, 0x7f0401b5, 0x7f0401b6, 0x7f0401b7, 0x7f0401b8 };

        public static int[] attrsUpperK = { 0x7f0401a8, 0x7f0401a9, 0x7f0401aa, 0x7f0401ab, 0x7f0401ac, 0x7f0401ad, 0x7f0401ae };

        public static int[] attrsUpperL = { 0x7f04033d, 0x7f04033e, 0x7f040497, 0x7f0407c5 };

        public static int[] attrsUpperM = { 0x01010034, 0x01010098, 0x010100ab, 0x0101011f, 0x0101014f, 0x010101e5, 0x7f0401be, 0x7f0401bf, 0x7f0401c1, 0x7f0401c7, 0x7f0401c8, 0x7f0401c9, 0x7f0401cb, 0x7f0401cc, 0x7f0401cd, 0x7f0401ce, 0x7f0401cf, 0x7f0401d0, 0x7f0401d1, 0x7f0401d6, 0x7f0401d7, 0x7f0401d8, 0x7f0401da, 0x7f0401e3, 0x7f0401e4, 0x7f0401e5, 0x7f0401e6, 0x7f0401e7, 0x7f0401e8, 0x7f0401e9, 0x7f0402d2, 0x7f040331, 0x7f040341, 0x7f040345, 0x7f040591, 0x7f040603, 0x7f040606, 0x7f04060f, 0x7f0406bc, 0x7f0406c0 };

        public static int[] attrsUpperN = { 0x7f0401bd, 0x7f0401d2, 0x7f0401d3, 0x7f0401d4, 0x7f040625, 0x7f040626 };

        public static int[] attrsUpperO = { 0x7f0400a7, 0x7f0400a8, 0x7f0401dd, 0x7f0401de, 0x7f0401df, 0x7f0401e0 };

        public static int[] attrsUpperP = { 0x7f040239, 0x7f04023a, 0x7f04023b, 0x7f04023c, 0x7f04023d, 0x7f04023e, 0x7f04023f, 0x7f040240, 0x7f040241, 0x7f040242, 0x7f040243, 0x7f040244, 0x7f040245, 0x7f040246, 0x7f040247, 0x7f040248, 0x7f040249, 0x7f04024a, 0x7f04024b, 0x7f04024c, 0x7f04024d, 0x7f04024e, 0x7f04024f, 0x7f040250, 0x7f040251, 0x7f040252, 0x7f040253, 0x7f040254, 0x7f040255, 0x7f040256, 0x7f040257, 0x7f040258, 0x7f040259, 0x7f04025a, 0x7f04025b, 0x7f04025c, 0x7f04025d };

        public static int[] attrsUpperQ = { 0x7f0401ee, 0x7f0401ef, 0x7f040223, 0x7f0402dd, 0x7f0402de, 0x7f0402df, 0x7f0402e0, 0x7f0402e1, 0x7f0402e2, 0x7f0402e3, 0x7f0405e1, 0x7f0405e3, 0x7f040651, 0x7f040771, 0x7f040772, 0x7f04077e };

        public static int[] attrsUpperR = { 0x7f0403ee, 0x7f0403ef };

        public static int[] attrsUpperS = { 0x7f04008a, 0x7f04008b, 0x7f04008c, 0x7f04008d, 0x7f04008e };

        public static int[] attrsUpperT = { 0x7f040207, 0x7f040208, 0x7f040209, 0x7f04020a, 0x7f04020b, 0x7f04020c, 0x7f04020d };

        public static int[] attrsUpperU = { 0x7f04025f, 0x7f040260, 0x7f040261, 0x7f040262, 0x7f040263, 0x7f040264, 0x7f040265, 0x7f040266, 0x7f040267, 0x7f040268 };

        public static int[] attrsUpperV = { 0x010101a5, 0x0101031f, 0x01010647, 0x7f040049, 0x7f0403e0 };

        public static int[] attrsUpperW = { 0x01010107, 0x7f0400cb, 0x7f0400d2, 0x7f0400d3 };

        public static int[] attrsUpperX = { 0x010100c4, 0x010100d0, 0x010100dc, 0x010100f4, 0x010100f5, 0x010100f7, 0x010100f8, 0x010100f9, 0x010100fa, 0x0101011f, 0x01010120, 0x0101013f, 0x01010140, 0x0101031f, 0x01010320, 0x01010321, 0x01010322, 0x01010323, 0x01010324, 0x01010325, 0x01010326, 0x01010327, 0x01010328, 0x010103b5, 0x010103b6, 0x010103fa, 0x01010440, 0x7f04004d, 0x7f04008f, 0x7f040090, 0x7f040091, 0x7f0401b9, 0x7f040213, 0x7f040214, 0x7f04029e, 0x7f040300, 0x7f040301, 0x7f040302, 0x7f040303, 0x7f040304, 0x7f040305, 0x7f040306, 0x7f040307, 0x7f040308, 0x7f040309, 0x7f04030a, 0x7f04030b, 0x7f04030c, 0x7f04030e, 0x7f04030f, 0x7f040310, 0x7f040311, 0x7f040312, 0x7f0403f0, 0x7f0403f1, 0x7f0403f2, 0x7f0403f3, 0x7f0403f4, 0x7f0403f5, 0x7f0403f6, 0x7f0403f7, 0x7f0403f8, 0x7f0403f9, 0x7f0403fa, 0x7f0403fb, 0x7f0403fc, 0x7f0403fd, 0x7f0403fe, 0x7f0403ff, 0x7f040400, 0x7f040401, 0x7f040402, 0x7f040403, 0x7f040404, 0x7f040405, 0x7f040406, 0x7f040407, 0x7f040408, 0x7f040409, 0x7f04040a, 0x7f04040b, 0x7f04040c, 0x7f04040d, 0x7f04040e, 0x7f04040f, 0x7f040410, 0x7f040411, 0x7f040412, 0x7f040413, 0x7f040414, 0x7f040415, 0x7f040416, 0x7f040417, 0x7f040418, 0x7f040419, 0x7f04041b, 0x7f04041c, 0x7f040420, 0x7f040421, 0x7f040422, 0x7f040423, 0x7f040424, 0x7f040425, 0x7f0404ad, 0x7f0404ae, 0x7f0404e9, 0x7f0404f0, 0x7f040793, 0x7f040795, 0x7f0407ca };

        public static int[] attrsUpperY = { 0x010100c4, 0x010100d5, 0x010100d6, 0x010100d7, 0x010100d8, 0x010100d9, 0x010100dc, 0x0101011f, 0x01010120, 0x0101013f, 0x01010140, 0x010103b3, 0x010103b4, 0x01010440, 0x7f04008f, 0x7f040090, 0x7f040091, 0x7f0401b9, 0x7f040210, 0x7f040213, 0x7f040214, 0x7f040300, 0x7f040301, 0x7f040302, 0x7f040303, 0x7f040304, 0x7f040305, 0x7f040306, 0x7f040307, 0x7f040308, 0x7f040309, 0x7f04030a, 0x7f04030b, 0x7f04030c, 0x7f04030e, 0x7f04030f, 0x7f040310, 0x7f040311, 0x7f040312, 0x7f0403e7, 0x7f0403f0, 0x7f0403f1, 0x7f0403f2, 0x7f0403f3, 0x7f0403f4, 0x7f0403f5, 0x7f0403f6, 0x7f0403f7, 0x7f0403f8, 0x7f0403f9, 0x7f0403fa, 0x7f0403fb, 0x7f0403fc, 0x7f0403fd, 0x7f0403fe, 0x7f0403ff, 0x7f040400, 0x7f040401, 0x7f040402, 0x7f040403, 0x7f040404, 0x7f040405, 0x7f040406, 0x7f040407, 0x7f040408, 0x7f040409, 0x7f04040a, 0x7f04040b, 0x7f04040c, 0x7f04040d, 0x7f04040e, 0x7f04040f, 0x7f040410, 0x7f040411, 0x7f040412, 0x7f040413, 0x7f040414, 0x7f040415, 0x7f040416, 0x7f040417, 0x7f040418, 0x7f040419, 0x7f04041b, 0x7f04041c, 0x7f040420, 0x7f040421, 0x7f040422, 0x7f040423, 0x7f040424, 0x7f040425, 0x7f04042c };

        public static int[] attrsUpperZ = { 0x7f040216, 0x7f0404f5 };

        public static int[] attrsLowerA0 = { 0x010100c4, 0x010100d0, 0x010100dc, 0x010100f4, 0x010100f5, 0x010100f7, 0x010100f8, 0x010100f9, 0x010100fa, 0x0101011f, 0x01010120, 0x0101013f, 0x01010140, 0x010101b5, 0x010101b6, 0x0101031f, 0x01010320, 0x01010321, 0x01010322, 0x01010323, 0x01010324, 0x01010325, 0x01010326, 0x01010327, 0x01010328, 0x010103b5, 0x010103b6, 0x010103fa, 0x01010440, 0x7f04004d, 0x7f04008f, 0x7f040090, 0x7f040091, 0x7f0401b9, 0x7f040213, 0x7f040214, 0x7f04028a, 0x7f04029e, 0x7f040300, 0x7f040301, 0x7f040302, 0x7f040303, 0x7f040304, 0x7f040305, 0x7f040306, 0x7f040307, 0x7f040308, 0x7f040309, 0x7f04030a, 0x7f04030b, 0x7f04030c, 0x7f04030e, 0x7f04030f, 0x7f040310, 0x7f040311, 0x7f040312, 0x7f0403f0, 0x7f0403f1, 0x7f0403f2, 0x7f0403f3, 0x7f0403f4, 0x7f0403f5, 0x7f0403f6, 0x7f0403f7, 0x7f0403f8, 0x7f0403f9, 0x7f0403fa, 0x7f0403fb, 0x7f0403fc, 0x7f0403fd, 0x7f0403fe, 0x7f0403ff, 0x7f040400, 0x7f040401, 0x7f040402, 0x7f040403, 0x7f040404, 0x7f040405, 0x7f040406, 0x7f040407, 0x7f040408, 0x7f040409, 0x7f04040a, 0x7f04040b, 0x7f04040c, 0x7f04040d, 0x7f04040e, 0x7f04040f, 0x7f040410, 0x7f040411, 0x7f040412, 0x7f040413, 0x7f040414, 0x7f040415, 0x7f040416, 0x7f040417, 0x7f040418, 0x7f040419, 0x7f04041b, 0x7f04041c, 0x7f040420, 0x7f040421, 0x7f040422, 0x7f040423, 0x7f040424, 0x7f040425, 0x7f0404ad, 0x7f0404ae, 0x7f0404e9, 0x7f0404f0, 0x7f040793, 0x7f040795 };

        public static int[] attrsLowerB0 = { 0x7f0403cb, 0x7f04064f };

        public static int[] attrsLowerC0 = { 0x010100b3, 0x7f0403eb, 0x7f0403ec, 0x7f0403ed, 0x7f04041a, 0x7f040426, 0x7f040427 };

        public static int[] attrsLowerD0 = { 0x7f040061, 0x7f04026e, 0x7f04026f, 0x7f040270, 0x7f040271, 0x7f040272, 0x7f040273, 0x7f040275, 0x7f040276 };

        public static int[] attrsLowerE0 = { 0x7f040269, 0x7f04026a, 0x7f04026b };

        public static int[] attrsLowerF0 = { 0x01010003 };

        public static int[] attrsLowerG0 = { 0x7f0400ab, 0x7f0400af, 0x7f0400b0, 0x7f040437, 0x7f04043b, 0x7f04043c, 0x7f040589, 0x7f04058d, 0x7f04058e, 0x7f040784, 0x7f040788, 0x7f040789 };

        public static int[] attrsLowerH0 = { 0x7f04005b, 0x7f04005c, 0x7f040088, 0x7f0401f0, 0x7f0402a4, 0x7f040323, 0x7f040633, 0x7f0406c3 };

        public static int[] attrsLowerI0 = { 0x7f0402c7 };

        public static int[] attrsLowerJ0 = { 0x7f040327, 0x7f040328, 0x7f04048b, 0x7f04049d };

        public static int[] attrsLowerK0 = { 0x01010098, 0x010100d4, 0x010102f8 };

        public static int[] attrsLowerL0 = { 0x01010095, 0x01010098 };

        public static int[] attrsLowerM0 = { 0x7f0402c7, 0x7f0402e4, 0x7f040331, 0x7f04060f, 0x7f04061c };

        public static int[] attrsLowerN0 = { 0x7f040092, 0x7f040093 };

        public static int[] attrsLowerO0 = { 0x7f040046, 0x7f040047, 0x7f040293, 0x7f040294, 0x7f040295, 0x7f0402fd, 0x7f0402fe, 0x7f0403c8, 0x7f040493, 0x7f04060a, 0x7f04060b, 0x7f04060c };

        public static int[] attrsLowerP0 = { 0x7f0403ea, 0x7f04041d, 0x7f04041e, 0x7f04041f, 0x7f040428, 0x7f040429, 0x7f04042a, 0x7f04042b, 0x7f04042d, 0x7f040430 };

        public static int[] attrsLowerQ0 = { 0x7f04007f, 0x7f040080, 0x7f0400a6, 0x7f0402c7, 0x7f0402d2, 0x7f0402ec, 0x7f0402ed, 0x7f040331, 0x7f04033f, 0x7f040491, 0x7f040509, 0x7f040591, 0x7f040603, 0x7f040606, 0x7f04060f, 0x7f0407a3 };

        public static int[] attrsLowerR0 = { 0x7f040092 };

        public static int[] attrsLowerS0 = { 0x7f0403bd, 0x7f040442 };

        public static int[] attrsLowerT0 = { 0x7f040315, 0x7f040316, 0x7f040317, 0x7f040318, 0x7f040319, 0x7f04031a, 0x7f04031b };

        public static int[] attrsLowerU0 = { 0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f040313, 0x7f04031c, 0x7f04031d, 0x7f04031e, 0x7f040799 };

        public static int[] attrsLowerV0 = { 0x01010109, 0x01010200, 0x7f04031f };

        public static int[] attrsLowerW0 = { 0x01010003, 0x010100d0, 0x010100d1 };

        public static int[] attrsLowerX0 = { 0x01010003, 0x010100d1 };

        public static int[] attrsLowerY0 = { 0x01010003 };

        public static int[] attrsLowerZ0 = { 0x7f040034, 0x7f040077, 0x7f0402ee, 0x7f0402ef, 0x7f0402f0, 0x7f0404d6, 0x7f0404f3, 0x7f0404f4, 0x7f040508, 0x7f040511, 0x7f040512, 0x7f040513, 0x7f040585, 0x7f040586, 0x7f040593, 0x7f040594, 0x7f040595, 0x7f040596, 0x7f040597, 0x7f040599, 0x7f04059a, 0x7f04059b, 0x7f04059c, 0x7f04059d, 0x7f04059e, 0x7f04059f, 0x7f0405a0, 0x7f0405a1, 0x7f0407c6 };

        public static int[] attrsUpperA0 = { 0x7f040324, 0x7f040325 };

        public static int[] attrsUpperB0 = { 0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2, 0x010101a3, 0x010101a4, 0x01010201, 0x0101020b, 0x01010510, 0x01010511, 0x01010512, 0x01010513 };

        public static int[] attrsUpperC0 = { 0x010101a5, 0x01010514 };

        public static int[] attrsUpperD0 = { 0x7f0403c5, 0x7f0403c6, 0x7f0403c7 };

        public static int[] attrsUpperE0 = { 0x7f04004b, 0x7f0400c2, 0x7f040224, 0x7f04025e, 0x7f0404d4, 0x7f040592, 0x7f040598, 0x7f0405a3, 0x7f0407d8 };

        public static int[] attrsUpperF0 = { 0x7f0403a9, 0x7f0403aa, 0x7f0403ab };

        public static int[] attrsUpperG0 = { 0x0101031f, 0x01010320, 0x01010321, 0x01010322, 0x01010323, 0x01010324, 0x01010325, 0x01010326, 0x01010327, 0x01010328, 0x010103fa, 0x01010440, 0x7f04026d, 0x7f040321, 0x7f0404ad, 0x7f0404af, 0x7f040793, 0x7f040795 };

        public static int[] attrsUpperH0 = { 0x0101031f, 0x01010322, 0x01010323, 0x01010324, 0x01010325, 0x01010326, 0x01010327, 0x01010328, 0x010103fa, 0x01010440, 0x7f04026d, 0x7f040321, 0x7f0404ad, 0x7f0404af, 0x7f040793, 0x7f040795, 0x7f0407da, 0x7f0407db, 0x7f0407dc, 0x7f0407dd };

        public static int[] attrsUpperI0 = {  };

        public static int[] attrsUpperJ0 = {  };

        public static int[] attrsUpperK0 = {  };

        public static int[] attrsUpperL0 = { 0x7f04026d, 0x7f04029e, 0x7f040321, 0x7f0403ca, 0x7f0404af, 0x7f0404e9, 0x7f0404eb, 0x7f0404ec, 0x7f0404ed, 0x7f0404ee, 0x7f04062b, 0x7f040793 };

        public static int[] attrsUpperM0 = { 0x0101031f, 0x01010322, 0x01010323, 0x01010324, 0x01010325, 0x01010326, 0x01010327, 0x01010328, 0x010103fa, 0x01010440, 0x7f04026d, 0x7f040321, 0x7f0404ad, 0x7f0404af, 0x7f040793, 0x7f040795, 0x7f0407d9, 0x7f0407da, 0x7f0407db, 0x7f0407dc };

        public static int[] attrsUpperN0 = { 0x7f040321, 0x7f0404af, 0x7f0404b0, 0x7f0404b1, 0x7f0404cd, 0x7f0404cf, 0x7f0404d0, 0x7f040796, 0x7f040797, 0x7f040798 };

        public static int[] attrsUpperO0 = { 0x010100c4, 0x010100f4, 0x010100f5, 0x010100f7, 0x010100f8, 0x010100f9, 0x010100fa, 0x010103b5, 0x010103b6, 0x7f04008f, 0x7f040090, 0x7f040091, 0x7f0401b9, 0x7f040213, 0x7f040214, 0x7f0403f0, 0x7f0403f1, 0x7f0403f2, 0x7f0403f3, 0x7f0403f4, 0x7f0403f5, 0x7f0403f6, 0x7f0403f7, 0x7f0403f8, 0x7f0403f9, 0x7f0403fa, 0x7f0403fb, 0x7f0403fc, 0x7f0403fd, 0x7f0403fe, 0x7f0403ff, 0x7f040400, 0x7f040401, 0x7f040402, 0x7f040403, 0x7f040404, 0x7f040405, 0x7f040406, 0x7f040407, 0x7f040408, 0x7f040409, 0x7f04040a, 0x7f04040b, 0x7f04040c, 0x7f04040d, 0x7f04040e, 0x7f040410, 0x7f040411, 0x7f040412, 0x7f040413, 0x7f040414, 0x7f040415, 0x7f040416, 0x7f040417, 0x7f040418, 0x7f040419, 0x7f04041b, 0x7f04041c, 0x7f040420, 0x7f040421, 0x7f040422, 0x7f040423, 0x7f040424, 0x7f040425, 0x7f040490, 0x7f040496, 0x7f04049e, 0x7f0404a2 };

        public static int[] attrsUpperP0 = { 0x7f040431, 0x7f040432, 0x7f040433, 0x7f040434, 0x7f040435, 0x7f040436 };

        public static int[] attrsUpperQ0 = { 0x010100af, 0x010100c4, 0x01010126, 0x01010127, 0x01010128, 0x7f040292, 0x7f040297, 0x7f040498, 0x7f04060d };

        public static int[] attrsUpperR0 = { 0x010100b3, 0x010100f4, 0x010100f5, 0x01010181 };

        public static int[] attrsUpperS0 = { 0x010102ac, 0x010102ad };

        public static int[] attrsUpperT0 = { 0x7f04028f, 0x7f04045e, 0x7f0404c0, 0x7f040648, 0x7f04069e, 0x7f0406b7, 0x7f0406bb };

        public static int[] attrsUpperU0 = { 0x7f0401db, 0x7f040357, 0x7f040358 };

        public static int[] attrsUpperV0 = { 0x7f040463, 0x7f040464, 0x7f040465, 0x7f040466, 0x7f040467, 0x7f040468, 0x7f040469, 0x7f04046a, 0x7f04046b, 0x7f04046c, 0x7f04046d, 0x7f04046e, 0x7f04046f, 0x7f040470, 0x7f040471, 0x7f040472, 0x7f040473 };

        public static int[] attrsUpperW0 = { 0x010100af, 0x01010106, 0x7f04066f, 0x7f040670, 0x7f040671, 0x7f040672, 0x7f040673, 0x7f040674, 0x7f040675, 0x7f040676 };

        public static int[] attrsUpperX0 = { 0x7f040078, 0x7f040079, 0x7f04007a, 0x7f04007b };

        public static int[] attrsUpperY0 = { 0x7f040477, 0x7f040478, 0x7f040479, 0x7f04047a, 0x7f04047b };

        public static int[] attrsUpperZ0 = { 0x010101b7, 0x010101b8, 0x010101b9, 0x010101ba, 0x010101e5, 0x7f04007f, 0x7f040080, 0x7f04022d, 0x7f0402c7, 0x7f040340, 0x7f040342, 0x7f040343, 0x7f040344, 0x7f040346, 0x7f040347, 0x7f040591, 0x7f040603, 0x7f040606, 0x7f04065b, 0x7f04065c };

        public static int[] attrsLowerA1 = { 0x7f0401bc, 0x7f040626 };

        public static int[] attrsLowerB1 = { 0x0101020d, 0x7f040279, 0x7f04027a, 0x7f04027b, 0x7f04027e, 0x7f04054c, 0x7f040800, 0x7f040801, 0x7f040802 };

        public static int[] attrsLowerC1 = { 0x010101b7, 0x010101b8, 0x010101b9, 0x010101ba, 0x7f0403ad, 0x7f0403b6, 0x7f0403b7, 0x7f0403be, 0x7f0403bf, 0x7f0403c4 };

        public static int[] attrsLowerD1 = { 0x010101e5, 0x7f0401a3, 0x7f0401be, 0x7f0401c0, 0x7f040591, 0x7f040603, 0x7f040606, 0x7f04064c, 0x7f04065b, 0x7f04065c };

        public static int[] attrsLowerE1 = { 0x7f0400d2, 0x7f0407a4 };

        public static int[] attrsLowerF1 = { 0x7f0407a4 };

        public static int[] attrsLowerG1 = { 0x7f040603, 0x7f040606 };

        public static int[] attrsLowerH1 = { 0x0101057f, 0x7f040441 };

        public static int[] attrsLowerI1 = { 0x01010034, 0x0101057f, 0x7f040441 };

        public static int[] attrsLowerJ1 = { 0x7f040490 };

        public static int[] attrsLowerK1 = { 0x7f040490 };

        public static int[] attrsLowerL1 = { 0x0101000e, 0x010100d0, 0x01010194, 0x010101de, 0x010101df, 0x010101e0 };

        public static int[] attrsLowerM1 = { 0x01010002, 0x0101000e, 0x010100d0, 0x01010106, 0x01010194, 0x010101de, 0x010101df, 0x010101e1, 0x010101e2, 0x010101e3, 0x010101e4, 0x010101e5, 0x0101026f, 0x7f040019, 0x7f04002d, 0x7f04002f, 0x7f04004a, 0x7f040217, 0x7f040346, 0x7f040347, 0x7f04049a, 0x7f04049b, 0x7f0404c9, 0x7f040609, 0x7f040783 };

        public static int[] attrsLowerN1 = { 0x010100ae, 0x0101012c, 0x0101012d, 0x0101012e, 0x0101012f, 0x01010130, 0x01010131, 0x7f040507, 0x7f04065d };

        public static int[] attrsLowerO1 = { 0x7f0404a3, 0x7f0404a4, 0x7f0404a5, 0x7f0404a6, 0x7f0404a7, 0x7f0404a8 };

        public static int[] attrsLowerP1 = { 0x0101011d, 0x7f0407ab, 0x7f0407ac, 0x7f0407ad, 0x7f0407ae, 0x7f0407b1, 0x7f0407b2, 0x7f0407b4 };

        public static int[] attrsLowerQ1 = { 0x7f04004d, 0x7f04029e, 0x7f0404ac, 0x7f0404ae, 0x7f0404e9, 0x7f040793 };

        public static int[] attrsLowerR1 = { 0x7f0404ce, 0x7f0404d1 };

        public static int[] attrsLowerS1 = { 0x7f040057, 0x7f04026c, 0x7f0403e7, 0x7f0404aa, 0x7f0404ad, 0x7f040610 };

        public static int[] attrsLowerT1 = { 0x7f04027f, 0x7f0403e8 };

        public static int[] attrsLowerU1 = { 0x7f04069b, 0x7f04069c, 0x7f04069d };

        public static int[] attrsLowerV1 = { 0x010100d0, 0x7f04028b, 0x7f0402d3, 0x7f0402da, 0x7f0403e5, 0x7f0404fd, 0x7f0404fe, 0x7f0404ff, 0x7f040500, 0x7f040501, 0x7f040584 };

        public static int[] attrsLowerW1 = { 0x01010003, 0x010101ed, 0x7f04005a, 0x7f0404c4 };

        public static int[] attrsLowerX1 = { 0x010104ee, 0x7f04000b, 0x7f04049c, 0x7f0407a2 };

        public static int[] attrsLowerY1 = { 0x7f040642 };

        public static int[] attrsLowerZ1 = { 0x7f0404b6 };

        public static int[] attrsUpperA1 = { 0x7f040281 };

        public static int[] attrsUpperB1 = { 0x7f040329 };

        public static int[] attrsUpperC1 = { 0x010100d4, 0x010100dd, 0x0101011f, 0x7f0402c7, 0x7f04032b, 0x7f0403ac, 0x7f0403ae, 0x7f0403b0, 0x7f0403b1, 0x7f0403b2, 0x7f0403b3, 0x7f0403b6, 0x7f0403b7, 0x7f0403b8, 0x7f0403b9, 0x7f0403ba, 0x7f0403bb, 0x7f0403bc, 0x7f0403c1, 0x7f0403c4, 0x7f040499 };

        public static int[] attrsUpperD1 = { 0x01010001, 0x010100d0, 0x7f0405a2 };

        public static int[] attrsUpperE1 = { 0x7f04032a, 0x7f04036a, 0x7f04036b, 0x7f04036c, 0x7f04036d, 0x7f04036e, 0x7f0405f5, 0x7f0405f6, 0x7f0405f7, 0x7f0405f8, 0x7f0405fc, 0x7f0405fd, 0x7f0405fe, 0x7f0405ff, 0x7f04060e, 0x7f040631, 0x7f04079e, 0x7f04079f, 0x7f0407c9 };

        public static int[] attrsUpperF1 = { 0x7f0401e2, 0x7f040699 };

        public static int[] attrsUpperG1 = { 0x7f04029a, 0x7f04029b, 0x7f04029c, 0x7f040440, 0x7f04048c, 0x7f040495, 0x7f0404b4, 0x7f0404be, 0x7f0404d2, 0x7f04078b, 0x7f04078c, 0x7f04078d };

        public static int[] attrsUpperH1 = { 0x7f04051b, 0x7f04051c, 0x7f04051e, 0x7f04051f, 0x7f040520, 0x7f040521, 0x7f040522, 0x7f040523, 0x7f040524, 0x7f040525, 0x7f040526, 0x7f040527 };

        public static int[] attrsUpperI1 = { 0x7f040528, 0x7f040529, 0x7f04052a, 0x7f04052b, 0x7f04052c, 0x7f04052d, 0x7f04052e, 0x7f04052f, 0x7f040530, 0x7f040531, 0x7f040532, 0x7f040533, 0x7f040534, 0x7f040535, 0x7f040536, 0x7f040537, 0x7f040538, 0x7f040539, 0x7f04053a, 0x7f04053b, 0x7f04053c, 0x7f04053d, 0x7f04053e, 0x7f04053f, 0x7f040540, 0x7f040541, 0x7f040542, 0x7f040543, 0x7f040544 };

        public static int[] attrsUpperJ1 = { 0x01010176, 0x010102c9, 0x7f0404d3 };

        public static int[] attrsUpperK1 = { 0x7f040649 };

        public static int[] attrsUpperL1 = { 0x010102e1, 0x7f0407b3 };

        public static int[] attrsUpperM1 = { 0x010100dc, 0x0101031f, 0x7f04040f, 0x7f0404ad, 0x7f0407ca };

        public static int[] attrsUpperN1 = { 0x7f040557, 0x7f040558, 0x7f040559, 0x7f04055a, 0x7f04055b, 0x7f04055c, 0x7f04055d };

        public static int[] attrsUpperO1 = { 0x7f0404dc, 0x7f0404df };

        public static int[] attrsUpperP1 = { 0x010100c4, 0x010100eb, 0x010100f1, 0x7f0402f1, 0x7f0402f2, 0x7f0402f3, 0x7f0402f4, 0x7f0402f5, 0x7f0403e9, 0x7f040587, 0x7f040632, 0x7f04063f };

        public static int[] attrsUpperQ1 = { 0x7f04079d };

        public static int[] attrsUpperR1 = { 0x7f040550, 0x7f040551, 0x7f040552, 0x7f040553, 0x7f040554, 0x7f040555, 0x7f040556 };

        public static int[] attrsUpperS1 = { 0x7f04055e, 0x7f04055f, 0x7f040560, 0x7f040561, 0x7f040562, 0x7f040563, 0x7f040564, 0x7f040565, 0x7f040567, 0x7f040568, 0x7f040569, 0x7f04056a, 0x7f04056b, 0x7f04056c, 0x7f04056d, 0x7f04056e, 0x7f04056f, 0x7f040570, 0x7f040572, 0x7f040573, 0x7f040574 };

        public static int[] attrsUpperT1 = { 0x7f0400d4, 0x7f0400d5, 0x7f0400d6, 0x7f0400d7, 0x7f0400d8, 0x7f0400d9, 0x7f040566, 0x7f040571 };

        public static int[] attrsUpperU1 = { 0x7f0406ca, 0x7f0406cb, 0x7f04073d, 0x7f040764, 0x7f040765 };

        public static int[] attrsUpperV1 = { 0x7f0400a5 };

        public static int[] attrsUpperW1 = { 0x7f040366 };

        public static int[] attrsUpperX1 = { 0x7f040098 };

        public static int[] attrsUpperY1 = { 0x010100da, 0x0101011f, 0x01010220, 0x01010264, 0x7f0401e3, 0x7f04020e, 0x7f040283, 0x7f040326, 0x7f04034b, 0x7f0403e6, 0x7f040547, 0x7f040548, 0x7f0405ec, 0x7f0405ed, 0x7f04065e, 0x7f040665, 0x7f0407cb };

        public static int[] attrsUpperZ1 = { 0x7f040282, 0x7f0403a8, 0x7f0404b2, 0x7f0404b3, 0x7f0405ee };

        public static int[] attrsLowerA2 = { 0x7f0402ae, 0x7f0402af, 0x7f0402b0, 0x7f0402b1, 0x7f0402b2, 0x7f0402b3, 0x7f0402b4, 0x7f0402b5, 0x7f0402b6, 0x7f0402b7, 0x7f0402b8, 0x7f0402b9, 0x7f0402ba, 0x7f0402bb, 0x7f0402bc, 0x7f0402bd, 0x7f0402be, 0x7f0402bf, 0x7f0402c0, 0x7f0402c1, 0x7f0402c2 };

        public static int[] attrsLowerB2 = { 0x7f040228, 0x7f040229, 0x7f04022a, 0x7f04022b, 0x7f04022c, 0x7f04022e, 0x7f04022f, 0x7f040230, 0x7f040231, 0x7f040232 };

        public static int[] attrsLowerC2 = { 0x7f0400cf, 0x7f040202, 0x7f0405dc };

        public static int[] attrsLowerD2 = { 0x7f040033, 0x7f040035, 0x7f040077, 0x7f0402ee, 0x7f0402ef, 0x7f0402f0, 0x7f0404d6, 0x7f0404f3, 0x7f0404f4, 0x7f040508, 0x7f040511, 0x7f040512, 0x7f040513, 0x7f040585, 0x7f040586, 0x7f040593, 0x7f040594, 0x7f040595, 0x7f040596, 0x7f040597, 0x7f040599, 0x7f04059a, 0x7f04059b, 0x7f04059c, 0x7f04059d, 0x7f04059e, 0x7f04059f, 0x7f0405a0, 0x7f0405a1, 0x7f0407c6 };

        public static int[] attrsLowerE2 = { 0x7f0405db };

        public static int[] attrsLowerF2 = { 0x7f0403c0 };

        public static int[] attrsLowerG2 = { 0x7f04062e, 0x7f04062f };

        public static int[] attrsLowerH2 = { 0x0101011f, 0x7f04002e, 0x7f04004f, 0x7f04007c, 0x7f0402c7, 0x7f04048d };

        public static int[] attrsLowerI2 = { 0x010100b2, 0x01010176, 0x0101017b, 0x01010262, 0x7f040504 };

        public static int[] attrsLowerJ2 = { 0x7f04050a, 0x7f0405f0, 0x7f0405f1 };

        public static int[] attrsLowerK2 = { 0x7f04004e, 0x7f0401e1, 0x7f0402fa, 0x7f0402fb, 0x7f040636, 0x7f040637, 0x7f040638, 0x7f040639, 0x7f04063a, 0x7f04063b, 0x7f04063c, 0x7f040698 };

        public static int[] attrsLowerL2 = { 0x7f04004e, 0x7f0402f9, 0x7f0404f2, 0x7f040636, 0x7f040637, 0x7f040638, 0x7f040639, 0x7f04063a, 0x7f04063b, 0x7f04063c, 0x7f040659, 0x7f040698 };

        public static int[] attrsLowerM2 = { 0x010100d0, 0x7f040215 };

        public static int[] attrsLowerN2 = { 0x0101011c, 0x01010194, 0x01010195, 0x01010196, 0x0101030c, 0x0101030d };

        public static int[] attrsLowerO2 = { 0x01010199 };

        public static int[] attrsLowerP2 = { 0x7f040284 };

        public static int[] attrsLowerQ2 = { 0x7f040627, 0x7f040628, 0x7f040629, 0x7f04062a };

        public static int[] attrsLowerR2 = { 0x7f040286, 0x7f040287, 0x7f04029d, 0x7f040459, 0x7f04045a, 0x7f04045b, 0x7f04045c, 0x7f04045d, 0x7f040577, 0x7f040578, 0x7f040579, 0x7f04057a, 0x7f04057b, 0x7f040580, 0x7f040581, 0x7f040677, 0x7f040678, 0x7f040679 };

        public static int[] attrsLowerS2 = { 0x7f0403cc, 0x7f0403cd, 0x7f0403ce, 0x7f0403cf, 0x7f0403d0, 0x7f0403d1, 0x7f0403d2, 0x7f0403d3, 0x7f0403d4, 0x7f0403d5, 0x7f0403d6, 0x7f0403d7, 0x7f0403d8, 0x7f0403d9, 0x7f0403da, 0x7f0403db, 0x7f0403dc, 0x7f0403dd, 0x7f0403de, 0x7f0403df };

        public static int[] attrsLowerT2 = { 0x01010124, 0x01010125, 0x01010142, 0x7f040611, 0x7f04063d, 0x7f04067a, 0x7f04067b, 0x7f04067d, 0x7f040766, 0x7f040767, 0x7f040768, 0x7f04078f, 0x7f040790, 0x7f040791 };

        public static int[] attrsLowerU2 = { 0x7f04061e, 0x7f04061f, 0x7f040620, 0x7f040621, 0x7f040622, 0x7f040623 };

        public static int[] attrsLowerV2 = { 0x7f0407a4 };

        public static int[] attrsLowerW2 = { 0x01010002, 0x010100f2, 0x0101014f };

        public static int[] attrsLowerX2 = { 0x7f04067e, 0x7f04067f, 0x7f040680, 0x7f040681, 0x7f040682, 0x7f040683, 0x7f040684, 0x7f040685, 0x7f040686, 0x7f040687, 0x7f040688, 0x7f040689, 0x7f04068a, 0x7f04068b, 0x7f04068c, 0x7f04068d, 0x7f04068e, 0x7f04068f, 0x7f040690, 0x7f040691, 0x7f040692, 0x7f040693, 0x7f040695, 0x7f040696, 0x7f040697 };

        public static int[] attrsLowerY2 = { 0x01010095, 0x01010096, 0x01010097, 0x01010098, 0x01010099, 0x0101009a, 0x0101009b, 0x01010161, 0x01010162, 0x01010163, 0x01010164, 0x0101038c, 0x010103ac, 0x0101045d, 0x010104b6, 0x010104b7, 0x01010585, 0x7f040314, 0x7f04031d, 0x7f04069f, 0x7f0406be, 0x7f04079a };

        public static int[] attrsLowerZ2 = { 0x0101009a, 0x01010150, 0x7f0400b6, 0x7f0400b7, 0x7f0400b8, 0x7f0400b9, 0x7f0400ba, 0x7f0400bb, 0x7f0400bc, 0x7f0400bd, 0x7f0400be, 0x7f0400bf, 0x7f040233, 0x7f040234, 0x7f040235, 0x7f040236, 0x7f040237, 0x7f040238, 0x7f0402ca, 0x7f0402cb, 0x7f0402cc, 0x7f0402cd, 0x7f0402ce, 0x7f0402cf, 0x7f0402d4, 0x7f0402d5, 0x7f0402d6, 0x7f0402d7, 0x7f0402d8, 0x7f0402d9, 0x7f04032d, 0x7f04032e, 0x7f04032f, 0x7f040330, 0x7f040337, 0x7f040338, 0x7f040339, 0x7f04033a, 0x7f0404e4, 0x7f0404e5, 0x7f0404e6, 0x7f0404e7, 0x7f0404e8, 0x7f040603, 0x7f040606, 0x7f040643, 0x7f040644, 0x7f040645, 0x7f040646, 0x7f040647 };

        public static int[] attrsUpperA2 = { 0x01010034, 0x01010095, 0x01010097, 0x01010098, 0x010100ab, 0x01010153, 0x0101015d, 0x01010161, 0x01010162, 0x01010163, 0x01010164, 0x010104dd, 0x010104de };

        public static int[] attrsUpperB2 = { 0x01010095, 0x01010096, 0x01010097, 0x01010098, 0x01010099, 0x0101009a, 0x0101009b, 0x010100af, 0x0101011f, 0x01010120, 0x0101013f, 0x01010140, 0x01010151, 0x01010152, 0x01010153, 0x01010154, 0x01010155, 0x01010156, 0x01010157, 0x01010158, 0x01010159, 0x0101015a, 0x0101015b, 0x0101015d, 0x0101015f, 0x01010160, 0x01010161, 0x01010162, 0x01010163, 0x01010164, 0x0101016d, 0x0101016e, 0x0101016f, 0x01010170, 0x01010171, 0x01010217, 0x01010218, 0x0101038c, 0x01010392, 0x01010393, 0x010103ac, 0x0101045d, 0x010104b6, 0x010104b7, 0x7f04079a };

        public static int[] attrsUpperC2 = { 0x01010034 };

        public static int[] attrsUpperD2 = { 0x7f0407a9 };

        public static int[] attrsUpperE2 = { 0x7f040290, 0x7f0404a9 };

        public static int[] attrsUpperF2 = { 0x01010034, 0x7f0402d0, 0x7f0402d1 };

        public static int[] attrsUpperG2 = { 0x7f040336, 0x7f040443, 0x7f040492, 0x7f0404c7, 0x7f0404c8, 0x7f0406b7, 0x7f0406b9, 0x7f0406c4, 0x7f0406c5 };

        public static int[] attrsUpperH2 = { 0x7f040086, 0x7f040087, 0x7f0400a4, 0x7f0400a6, 0x7f04022d, 0x7f040322, 0x7f04069e, 0x7f0406b6, 0x7f0406b7, 0x7f0406c5 };

        public static int[] attrsUpperI2 = { 0x7f0400a4, 0x7f0400a6, 0x7f04022d, 0x7f0402f7, 0x7f04035a, 0x7f04035f, 0x7f0406c5 };

        public static int[] attrsUpperJ2 = { 0x7f0406ce, 0x7f0406cf };

        public static int[] attrsUpperK2 = { 0x7f0406d0, 0x7f0406d1, 0x7f0406d2, 0x7f0406d3, 0x7f0406d4, 0x7f0406d5, 0x7f0406d6, 0x7f0406d7, 0x7f0406d8, 0x7f0406d9, 0x7f0406da, 0x7f0406db, 0x7f0406dc, 0x7f0406dd, 0x7f0406de, 0x7f0406df, 0x7f0406e0, 0x7f0406e1, 0x7f0406e2, 0x7f0406e3, 0x7f0406e4, 0x7f0406e5, 0x7f0406e6, 0x7f0406e7 };

        public static int[] attrsUpperL2 = { 0x7f0406e8, 0x7f0406e9, 0x7f0406ea, 0x7f0406eb, 0x7f0406ec, 0x7f0406ed, 0x7f0406ee, 0x7f0406ef, 0x7f0406f0, 0x7f0406f1, 0x7f0406f2, 0x7f0406f3 };

        public static int[] attrsUpperM2 = { 0x7f0406cc, 0x7f0406cd, 0x7f04071a, 0x7f040728, 0x7f040729 };

        public static int[] attrsUpperN2 = { 0x7f0406fd, 0x7f0406fe, 0x7f0406ff };

        public static int[] attrsUpperO2 = { 0x7f0406f4, 0x7f0406f5, 0x7f0406f6, 0x7f0406f7, 0x7f0406f8, 0x7f0406f9, 0x7f0406fa };

        public static int[] attrsUpperP2 = { 0x7f040700, 0x7f040701, 0x7f040702, 0x7f040703, 0x7f040704, 0x7f040705 };

        public static int[] attrsUpperQ2 = { 0x7f040706, 0x7f040707, 0x7f040708, 0x7f040709, 0x7f04070a, 0x7f04070b, 0x7f04070c, 0x7f04070d, 0x7f04070e };

        public static int[] attrsUpperR2 = { 0x01010095, 0x01010098, 0x01010362, 0x010103ac, 0x7f04070f, 0x7f040710, 0x7f040711, 0x7f040712 };

        public static int[] attrsUpperS2 = { 0x7f040713, 0x7f040714, 0x7f040715, 0x7f040716, 0x7f040717, 0x7f040718, 0x7f040719 };

        public static int[] attrsUpperT2 = { 0x7f04071b, 0x7f04071c, 0x7f04071d, 0x7f04071e, 0x7f04071f, 0x7f040720, 0x7f040721, 0x7f040722 };

        public static int[] attrsUpperU2 = { 0x7f040723, 0x7f040724 };

        public static int[] attrsUpperV2 = { 0x7f0406fb, 0x7f0406fc };

        public static int[] attrsUpperW2 = { 0x7f040725, 0x7f040726, 0x7f040727 };

        public static int[] attrsUpperX2 = { 0x7f04072a, 0x7f04072b, 0x7f04072c, 0x7f04072d, 0x7f04072e, 0x7f04072f, 0x7f040730, 0x7f040731, 0x7f040732, 0x7f040733, 0x7f040734 };

        public static int[] attrsUpperY2 = { 0x7f0406c5 };

        public static int[] attrsUpperZ2 = { 0x7f0400a4, 0x7f0400a6, 0x7f04022d, 0x7f0405a7, 0x7f040600, 0x7f040601, 0x7f040602, 0x7f0406c5 };

        public static int[] attrsLowerA3 = { 0x7f04035b, 0x7f04035c, 0x7f04035d, 0x7f04035e, 0x7f040663, 0x7f040664, 0x7f0406c5, 0x7f04077c, 0x7f04077d };

        public static int[] attrsLowerB3 = { 0x7f0402a1, 0x7f0402a9, 0x7f0406c5 };

        public static int[] attrsLowerC3 = { 0x7f0400a4, 0x7f0400a6, 0x7f04022d, 0x7f0405a7, 0x7f040600, 0x7f040601, 0x7f040602, 0x7f0406c5, 0x7f04076f };

        public static int[] attrsLowerD3 = { 0x7f0403cc, 0x7f0403cd, 0x7f0403ce, 0x7f0403cf, 0x7f0403d0, 0x7f0403d1, 0x7f0403d2, 0x7f0403d3, 0x7f0403d4, 0x7f0403d5, 0x7f0403d6, 0x7f0403d7, 0x7f0403d8, 0x7f0403d9, 0x7f0403da, 0x7f0403db, 0x7f0403dc, 0x7f0403dd, 0x7f0403de, 0x7f0403df, 0x7f0406c5 };

        public static int[] attrsLowerE3 = { 0x7f0400a4, 0x7f0400a6, 0x7f04022d, 0x7f0406c5 };

        public static int[] attrsLowerF3 = { 0x7f0400a4, 0x7f0400a6, 0x7f04022d, 0x7f0406c5 };

        public static int[] attrsLowerG3 = { 0x010100af, 0x01010140, 0x7f0400cc, 0x7f0401ec, 0x7f0401ed, 0x7f040218, 0x7f040219, 0x7f04021a, 0x7f04021b, 0x7f04021c, 0x7f04021d, 0x7f040460, 0x7f040461, 0x7f04048e, 0x7f040499, 0x7f0404b9, 0x7f0404ba, 0x7f040504, 0x7f04065f, 0x7f040660, 0x7f040661, 0x7f040771, 0x7f040773, 0x7f040774, 0x7f040775, 0x7f040776, 0x7f040777, 0x7f040778, 0x7f040779, 0x7f04077a };

        public static int[] attrsLowerH3 = { 0x7f0404ca, 0x7f0404cb, 0x7f0404cc };

        public static int[] attrsLowerI3 = { 0x01010320, 0x01010321, 0x01010322, 0x01010323, 0x01010324, 0x01010325, 0x01010326, 0x01010327, 0x01010328, 0x010103fa, 0x01010440 };

        public static int[] attrsLowerJ3 = { 0x010100d0, 0x7f040068, 0x7f040211, 0x7f040212, 0x7f0402c3, 0x7f0403e8, 0x7f0404ab, 0x7f0404e9, 0x7f040640, 0x7f040792, 0x7f040794 };

        public static int[] attrsLowerK3 = { 0x7f040215, 0x7f04057c, 0x7f04057d, 0x7f04057e, 0x7f04057f };

        public static int[] attrsLowerL3 = { 0x01010003, 0x01010155, 0x01010159, 0x0101031f, 0x7f0407aa, 0x7f0407bb, 0x7f0407bc, 0x7f0407c3, 0x7f0407c4 };

        public static int[] attrsLowerM3 = { 0x01010003, 0x7f0407b3 };

        public static int[] attrsLowerN3 = { 0x01010003, 0x010101b5, 0x010101b6, 0x01010324, 0x01010325, 0x01010326, 0x7f0407bd, 0x7f0407be };

        public static int[] attrsLowerO3 = { 0x01010003, 0x7f0407af, 0x7f0407b0, 0x7f0407b3, 0x7f0407b5, 0x7f0407b6, 0x7f0407b7, 0x7f0407b8, 0x7f0407b9, 0x7f0407ba, 0x7f0407bf, 0x7f0407c0, 0x7f0407c1 };

        public static int[] attrsLowerP3 = { 0x7f04037f, 0x7f0404bd };

        public static int[] attrsLowerQ3 = { 0x01010000, 0x01010063, 0x0101007f, 0x010100d4, 0x010100d5, 0x010100d6, 0x010100d7, 0x010100d8, 0x010100d9, 0x010100da, 0x010100dc, 0x010100e0, 0x01010119, 0x0101013f, 0x01010140, 0x01010215, 0x010102a8, 0x010102a9, 0x010102aa, 0x010103a5, 0x010103b0, 0x010103b1, 0x010103b2, 0x010103b3, 0x010103b4, 0x01010440, 0x0101046b, 0x0101046c, 0x7f0404dd, 0x7f0404de, 0x7f0406c1 };

        public static int[] attrsLowerR3 = { 0x010100d4, 0x7f04007f, 0x7f040080 };

        public static int[] attrsLowerS3 = { 0x010100c4 };

        public static int[] attrsLowerT3 = { 0x010100d0, 0x010100f2, 0x010100f3 };

        public static int[] attrsLowerU3 = { 0x7f040074 };

        public static int[] attrsLowerV3 = { 0x7f04006b, 0x7f04006c, 0x7f04006d, 0x7f04006e, 0x7f04006f, 0x7f040070, 0x7f040071, 0x7f040072, 0x7f040073 };

        public static int[] attrsLowerW3 = { 0x7f0401f0, 0x7f0402c3 };

        public static int[] attrsLowerX3 = { 0x7f040735, 0x7f04073c, 0x7f04073e };

        private styleable() {
        }
    }

    public static final class transition {

        private transition() {
        }
    }

    public static final class xml {

        private xml() {
        }
    }
}
