package com.calverex.fitment.construction;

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

        public static int arrayItemA = 2130903055;
        public static int a = 2130904320;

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

        public static int colorItemA = 2131099844;

        public static int colorItemB = 2131099859;

        public static int colorItemC = 2131101154;

        public static int colorItemD = 2131101284;
        public static int c = 2131102476;
        public static int d = 2131102477;
        public static int minimal_step_text_normal = 2131102478;
        public static int minimal_step_text_selected = 2131102479;
        public static int minimal_toolbar_background = 2131102480;
        public static int minimal_toolbar_color = 2131102481;
        public static int color_2131102476 = 2131102476;
        public static int color_2131102477 = 2131102477;

        private color() {
        }
    }

    public static final class dimen {

        public static int dimenItemA = 2131165943;
        public static int group_title_first_top_margin = 2131168000;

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

        public static int abc_star_black_48dp = 2131230790;

        public static int abc_star_half_black_48dp = 2131230791;

        public static int abc_switch_thumb_material = 2131230792;

        public static int abc_switch_track_mtrl_alpha = 2131230793;

        public static int abc_tab_indicator_material = 2131230794;

        public static int abc_tab_indicator_mtrl_alpha = 2131230795;

        public static int abc_text_cursor_material = 2131230796;

        public static int abc_text_select_handle_left_mtrl = 2131230797;

        public static int abc_text_select_handle_middle_mtrl = 2131230798;

        public static int abc_text_select_handle_right_mtrl = 2131230799;

        public static int abc_textfield_activated_mtrl_alpha = 2131230800;

        public static int abc_textfield_default_mtrl_alpha = 2131230801;

        public static int abc_textfield_search_activated_mtrl_alpha = 2131230802;

        public static int abc_textfield_search_default_mtrl_alpha = 2131230803;

        public static int abc_textfield_search_material = 2131230804;

        public static int abc_vector_test = 2131230805;

        public static int activator_bg_freq_item_bottom_corner = 2131230827;

        public static int activator_bg_freq_item_corner = 2131230828;

        public static int activator_bg_freq_item_top_corner = 2131230829;

        public static int activator_dialog_page_bg_shape = 2131230841;

        public static int activator_freq_refresh = 2131230842;

        public static int activator_matter_search_failure = 2131230852;

        public static int add_device = 2131230873;

        public static int add_device_button_bg = 2131230874;

        public static int add_device_to_select = 2131230875;

        public static int album_divider = 2131230879;

        public static int apm_memory_leak = 2131230886;

        public static int arrow_more = 2131230895;

        public static int at_global_reddot = 2131230896;

        public static int avd_hide_password = 2131230897;

        public static int avd_show_password = 2131230898;

        public static int background_btn_manual = 2131230899;

        public static int background_btn_try_again = 2131230900;

        public static int background_shape_auto_find_device = 2131230902;

        public static int baselist_global_reddot = 2131230905;

        public static int baselist_text_more = 2131230906;

        public static int bg_button = 2131230909;

        public static int bg_device_action_more = 2131230911;

        public static int bg_device_more_action = 2131230912;

        public static int bg_item_device_scene_recommend = 2131230921;

        public static int bg_item_switch_left = 2131230923;

        public static int bg_item_switch_left_dark = 2131230924;

        public static int bg_item_switch_right = 2131230925;

        public static int bg_item_switch_right_dark = 2131230926;

        public static int bg_net_state_green = 2131230927;

        public static int bg_net_state_orange = 2131230928;

        public static int bg_panel_error_btn = 2131230930;

        public static int bg_pressed = 2131230931;

        public static int bg_pressed_exit_fading = 2131230932;

        public static int bg_text_on_preview = 2131230944;

        public static int bg_update = 2131230946;

        public static int bg_update_button = 2131230947;

        public static int bg_update_guide_button = 2131230948;

        public static int bg_white_round = 2131230949;

        public static int ble_dialog_icon1 = 2131230953;

        public static int ble_dialog_icon2 = 2131230954;

        public static int ble_dialog_tip1 = 2131230955;

        public static int ble_dialog_tip2 = 2131230956;

        public static int bleconfig_bg_device_not_find = 2131230957;

        public static int bluemesh_group_tip_icon = 2131230958;

        public static int bluemesh_icon_device = 2131230960;

        public static int bluemesh_icon_device_default = 2131230961;

        public static int bluemesh_icon_mesh_warn = 2131230963;

        public static int bluemesh_round_shape = 2131230965;

        public static int bluetooth_device_icon = 2131230966;

        public static int bluetooth_tip_icon = 2131230967;

        public static int brvah_sample_footer_loading = 2131230968;

        public static int brvah_sample_footer_loading_progress = 2131230969;

        public static int btn_add_share_none_bg = 2131230970;

        public static int btn_checkbox_checked_mtrl = 2131230972;

        public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230973;

        public static int btn_checkbox_unchecked_mtrl = 2131230974;

        public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230975;

        public static int btn_login_bg = 2131230977;

        public static int btn_radio_off_mtrl = 2131230978;

        public static int btn_radio_off_to_on_mtrl_animation = 2131230979;

        public static int btn_radio_on_mtrl = 2131230980;

        public static int btn_radio_on_to_off_mtrl_animation = 2131230981;

        public static int button_check_net_again = 2131230983;

        public static int button_login_bg = 2131230984;

        public static int button_login_bg_hover = 2131230985;

        public static int camera_crop = 2131231137;

        public static int cell_bg_corner_gray = 2131231622;

        public static int check_device = 2131231623;

        public static int check_smart = 2131231624;

        public static int circle_bg_white = 2131231632;

        public static int common_full_open_on_phone = 2131231642;

        public static int common_google_signin_btn_icon_dark = 2131231643;

        public static int common_google_signin_btn_icon_dark_focused = 2131231644;

        public static int common_google_signin_btn_icon_dark_normal = 2131231645;

        public static int common_google_signin_btn_icon_dark_normal_background = 2131231646;

        public static int common_google_signin_btn_icon_disabled = 2131231647;

        public static int common_google_signin_btn_icon_light = 2131231648;

        public static int common_google_signin_btn_icon_light_focused = 2131231649;

        public static int common_google_signin_btn_icon_light_normal = 2131231650;

        public static int common_google_signin_btn_icon_light_normal_background = 2131231651;

        public static int common_google_signin_btn_text_dark = 2131231652;

        public static int common_google_signin_btn_text_dark_focused = 2131231653;

        public static int common_google_signin_btn_text_dark_normal = 2131231654;

        public static int common_google_signin_btn_text_dark_normal_background = 2131231655;

        public static int common_google_signin_btn_text_disabled = 2131231656;

        public static int common_google_signin_btn_text_light = 2131231657;

        public static int common_google_signin_btn_text_light_focused = 2131231658;

        public static int common_google_signin_btn_text_light_normal = 2131231659;

        public static int common_google_signin_btn_text_light_normal_background = 2131231660;

        public static int config_add_device_default_tip = 2131231664;

        public static int config_add_device_ok_tip = 2131231665;

        public static int config_back_icon = 2131231666;

        public static int config_bitmap = 2131231671;

        public static int config_choose_wifi_input_password_change = 2131231673;

        public static int config_choose_wifi_input_password_hide = 2131231674;

        public static int config_choose_wifi_input_password_lock = 2131231675;

        public static int config_choose_wifi_input_password_look = 2131231676;

        public static int config_choose_wifi_input_password_wifi = 2131231677;

        public static int config_close = 2131231678;

        public static int config_close_1 = 2131231679;

        public static int config_detail_dark = 2131231683;

        public static int config_device_all_placeholder = 2131231684;

        public static int config_edit_device_name = 2131231685;

        public static int config_ez_add_failure = 2131231686;

        public static int config_fail = 2131231687;

        public static int config_failure = 2131231688;

        public static int config_guide_close_icon = 2131231690;

        public static int config_guide_step_checked = 2131231691;

        public static int config_guide_step_unchecked = 2131231692;

        public static int config_item_recycle_line = 2131231694;

        public static int config_popup_default_ble_icon = 2131231703;

        public static int config_prepare_close = 2131231704;

        public static int config_progress_bar = 2131231705;

        public static int config_progress_image_ground = 2131231706;

        public static int config_progress_image_middle = 2131231707;

        public static int config_progress_image_top1 = 2131231708;

        public static int config_progress_image_top2 = 2131231709;

        public static int config_progress_image_top3 = 2131231710;

        public static int config_progress_step2 = 2131231711;

        public static int config_progress_step3 = 2131231712;

        public static int config_progressbar = 2131231713;

        public static int config_reset_video = 2131231714;

        public static int config_scan_icon = 2131231718;

        public static int config_scan_to_add_select_shape = 2131231719;

        public static int config_scan_to_add_unselect_shape = 2131231720;

        public static int config_search_sub_device_btn_bg = 2131231721;

        public static int config_selected = 2131231722;

        public static int config_shape_number = 2131231728;

        public static int config_shape_number_selected = 2131231729;

        public static int config_smart_button_bg = 2131231730;

        public static int config_success = 2131231736;

        public static int config_text_view_shape = 2131231737;

        public static int config_text_view_shape2 = 2131231738;

        public static int config_thing_password_normal = 2131231739;

        public static int config_thing_wifi_selected = 2131231740;

        public static int config_user_notice_icon = 2131231741;

        public static int config_wifi_choose_tip_dark = 2131231747;

        public static int config_wifi_config_245g = 2131231748;

        public static int config_wifi_pwd_lock = 2131231749;

        public static int config_wifi_rssi_0 = 2131231750;

        public static int config_wifi_rssi_1 = 2131231751;

        public static int config_wifi_rssi_2 = 2131231752;

        public static int config_wifi_rssi_3 = 2131231753;

        public static int config_wifi_rssi_4 = 2131231754;

        public static int config_wifi_wifi_freq1 = 2131231755;

        public static int config_wifi_wifi_freq2 = 2131231756;

        public static int config_wifi_wifi_freq3 = 2131231757;

        public static int config_wifi_wifi_freq4 = 2131231758;

        public static int confirm_btn_bg = 2131231759;

        public static int cursor_orange = 2131231770;

        public static int custom_rv_divider = 2131231771;

        public static int design_bottom_navigation_item_background = 2131231773;

        public static int design_fab_background = 2131231774;

        public static int design_ic_visibility = 2131231775;

        public static int design_ic_visibility_off = 2131231776;

        public static int design_password_eye = 2131231777;

        public static int design_snackbar_background = 2131231778;

        public static int device_list_dp_icon_bright = 2131231781;

        public static int device_list_dp_icon_drop = 2131231782;

        public static int device_list_dp_icon_pattle = 2131231783;

        public static int device_list_dp_icon_temp = 2131231784;

        public static int device_list_light_dp_bright_bg = 2131231785;

        public static int device_list_light_dp_temp_bg = 2131231786;

        public static int device_list_light_temp_bg = 2131231787;

        public static int dialog_bg_corner_gray = 2131231788;

        public static int dialog_item_wifi_bg_corner_gray = 2131231790;

        public static int divider_picker = 2131231793;

        public static int drawable_bottom_choose_gateway_dialog = 2131231797;

        public static int drawable_choose_gateway_dialog = 2131231798;

        public static int drawable_wifi_bg_corner_white = 2131231800;

        public static int edit_text_bg_layout = 2131231803;

        public static int error_txt_bg = 2131231815;

        public static int exclamation_icon = 2131231826;

        public static int family_shape_bg_circle = 2131231944;

        public static int fitment_add_pairing = 2131231965;

        public static int fitment_association_bg_line_2 = 2131231966;

        public static int fitment_association_gateway_bg_selected = 2131231967;

        public static int fitment_association_gateway_bg_unselected = 2131231968;

        public static int fitment_association_gateway_selector = 2131231969;

        public static int fitment_batch_upgrade = 2131231970;

        public static int fitment_black_dot = 2131231974;

        public static int fitment_bt_batch_bg_2 = 2131231975;

        public static int fitment_bt_bg_line_9 = 2131231979;

        public static int fitment_bt_bg_solid_2 = 2131231981;

        public static int fitment_bt_bg_solid_3 = 2131231982;

        public static int fitment_bt_bg_solid_4 = 2131231983;

        public static int fitment_btn_selector = 2131231984;

        public static int fitment_card_bg = 2131231987;

        public static int fitment_card_bg_12 = 2131231988;

        public static int fitment_change_location_selector = 2131231989;

        public static int fitment_circle_blue_bg = 2131231991;

        public static int fitment_circle_grey_bg = 2131231992;

        public static int fitment_circle_red_bg = 2131231993;

        public static int fitment_device_default = 2131231997;

        public static int fitment_empty = 2131232003;

        public static int fitment_free_complete_check = 2131232005;

        public static int fitment_free_device_tip_bg = 2131232006;

        public static int fitment_free_error_local_auto_bg = 2131232007;

        public static int fitment_free_error_tip_m3_bg = 2131232008;

        public static int fitment_free_error_tip_m4_bg = 2131232009;

        public static int fitment_free_errorl_auto_related_bg = 2131232010;

        public static int fitment_free_info_bg = 2131232011;

        public static int fitment_free_task_room = 2131232012;

        public static int fitment_free_tips_icon = 2131232013;

        public static int fitment_free_transfer_bt_bg_blue = 2131232014;

        public static int fitment_free_transfer_bt_bg_white = 2131232015;

        public static int fitment_free_transfer_wait_ensure = 2131232016;

        public static int fitment_group_card_bg = 2131232017;

        public static int fitment_home_search_tip_bg = 2131232026;

        public static int fitment_home_task_detail_position = 2131232027;

        public static int fitment_home_task_detail_room = 2131232028;

        public static int fitment_issued_icon = 2131232029;

        public static int fitment_item_bg = 2131232030;

        public static int fitment_light = 2131232031;

        public static int fitment_menu_shape_bg = 2131232032;

        public static int fitment_minimal_mode_bg = 2131232033;

        public static int fitment_multi_control_tips = 2131232035;

        public static int fitment_nonenet_device_kg = 2131232042;

        public static int fitment_nonenet_device_other = 2131232043;

        public static int fitment_nonenet_device_wg = 2131232046;

        public static int fitment_nonenet_position_bg = 2131232050;

        public static int fitment_nonenet_position_bg_selected = 2131232051;

        public static int fitment_nonenet_tip_error = 2131232053;

        public static int fitment_nonenet_tip_ok = 2131232054;

        public static int fitment_nonenet_txt_bg_solid = 2131232057;

        public static int fitment_nonet_app_push = 2131232058;

        public static int fitment_nonet_sence = 2131232059;

        public static int fitment_nonet_timer = 2131232060;

        public static int fitment_one_compensate = 2131232061;

        public static int fitment_pop_filter_bg = 2131232071;

        public static int fitment_power_off = 2131232072;

        public static int fitment_power_on = 2131232073;

        public static int fitment_remove_selector = 2131232079;

        public static int fitment_repair_bt_bg_un_enable = 2131232080;

        public static int fitment_repair_data_fail = 2131232081;

        public static int fitment_repair_data_move_icon = 2131232082;

        public static int fitment_repair_icon = 2131232083;

        public static int fitment_right_arrow = 2131232084;

        public static int fitment_room_commit = 2131232085;

        public static int fitment_shape_card_bg = 2131232089;

        public static int fitment_task_arrow = 2131232092;

        public static int fitment_task_building = 2131232093;

        public static int fitment_task_filter = 2131232094;

        public static int fitment_toolbar_left = 2131232095;

        public static int fitment_ui_base_tip_icon = 2131232096;

        public static int fitment_ui_gateway = 2131232097;

        public static int fitment_warn_icon = 2131232099;

        public static int fitment_warn_x_icon = 2131232100;

        public static int fitment_white_dot = 2131232101;

        public static int geometry_shadow = 2131232102;

        public static int googleg_disabled_color_18 = 2131232106;

        public static int googleg_standard_color_18 = 2131232107;

        public static int homepage_anim_upgrade = 2131232140;

        public static int homepage_classic_guide_line = 2131232142;

        public static int homepage_shape_bg_radus_4 = 2131232157;

        public static int hotel_bg_rect_blue = 2131232167;

        public static int hotel_bg_rect_gray = 2131232168;

        public static int hotel_bg_rect_red = 2131232169;

        public static int hotel_bg_upload = 2131232170;

        public static int hotel_bt_bg = 2131232171;

        public static int hotel_bt_bg_gray = 2131232172;

        public static int hotel_bt_bg_line_27 = 2131232173;

        public static int hotel_btn_repair = 2131232174;

        public static int hotel_btn_repaired = 2131232175;

        public static int hotel_close = 2131232176;

        public static int hotel_device_default = 2131232177;

        public static int hotel_device_switch_off = 2131232178;

        public static int hotel_device_switch_on = 2131232179;

        public static int hotel_dot_gray = 2131232180;

        public static int hotel_edit_name = 2131232181;

        public static int hotel_in_arrow = 2131232182;

        public static int hotel_selected = 2131232183;

        public static int ic_ai_loading = 2131232184;

        public static int ic_ai_loading_arrow = 2131232185;

        public static int ic_calendar_black_24dp = 2131232188;

        public static int ic_call_answer = 2131232189;

        public static int ic_call_answer_low = 2131232190;

        public static int ic_call_answer_video = 2131232191;

        public static int ic_call_answer_video_low = 2131232192;

        public static int ic_call_decline = 2131232193;

        public static int ic_call_decline_low = 2131232194;

        public static int ic_clear_black_24dp = 2131232196;

        public static int ic_device_scene_recommend_arrow = 2131232200;

        public static int ic_dialog_close = 2131232201;

        public static int ic_edit_black_24dp = 2131232202;

        public static int ic_keyboard_arrow_left_black_24dp = 2131232238;

        public static int ic_keyboard_arrow_right_black_24dp = 2131232239;

        public static int ic_launcher = 2131232240;

        public static int ic_launcher_48 = 2131232241;

        public static int ic_launcher_background = 2131232242;

        public static int ic_launcher_foreground = 2131232243;

        public static int ic_left_switch_on = 2131232244;

        public static int ic_menu_arrow_down_black_24dp = 2131232246;

        public static int ic_menu_arrow_up_black_24dp = 2131232247;

        public static int ic_mtrl_checked_circle = 2131232266;

        public static int ic_mtrl_chip_checked_black = 2131232267;

        public static int ic_mtrl_chip_checked_circle = 2131232268;

        public static int ic_mtrl_chip_close_circle = 2131232269;

        public static int ic_panel_loading_dark = 2131232276;

        public static int ic_panel_loading_light = 2131232277;

        public static int ic_red_waring = 2131232288;

        public static int ic_right_switch_off = 2131232289;

        public static int ic_scan_code_back_white = 2131232290;

        public static int ic_scan_code_keyboard = 2131232292;

        public static int ic_scan_code_photo = 2131232293;

        public static int ic_scan_code_torch_close = 2131232294;

        public static int ic_scan_code_torch_open = 2131232295;

        public static int ic_search = 2131232296;

        public static int ic_search2 = 2131232297;

        public static int ic_search3 = 2131232298;

        public static int ic_video = 2131232308;

        public static int icon_ble_connect_title_tip = 2131232319;

        public static int icon_ble_connect_title_tip_bg = 2131232320;

        public static int icon_bluetooth = 2131232321;

        public static int icon_camera = 2131232322;

        public static int icon_close_popup_switch_activator_way = 2131232330;

        public static int icon_config_progress_step = 2131232331;

        public static int icon_config_success_step = 2131232332;

        public static int icon_config_wifi_check = 2131232333;

        public static int icon_device_batch_association = 2131232337;

        public static int icon_device_batch_manager = 2131232338;

        public static int icon_device_batch_remove = 2131232340;

        public static int icon_device_monitor_light = 2131232342;

        public static int icon_error_hint = 2131232346;

        public static int icon_extral = 2131232347;

        public static int icon_free = 2131232349;

        public static int icon_hot = 2131232354;

        public static int icon_location = 2131232357;

        public static int icon_microphone = 2131232358;

        public static int icon_more_nonenet_room = 2131232359;

        public static int icon_new = 2131232361;

        public static int icon_new_tag = 2131232362;

        public static int icon_notification = 2131232366;

        public static int icon_searching = 2131232386;

        public static int icon_wait_search = 2131232392;

        public static int image_bg_holder = 2131232402;

        public static int img = 2131232403;

        public static int item_background = 2131232418;

        public static int library_drawable_test = 2131232510;

        public static int list_pressed_holo_light = 2131232512;

        public static int list_selector = 2131232513;

        public static int login_clear = 2131232552;

        public static int login_facebook_style2 = 2131232555;

        public static int login_google_style2 = 2131232557;

        public static int login_line_style2 = 2131232558;

        public static int login_qq_style2 = 2131232565;

        public static int login_twitter_style2 = 2131232580;

        public static int login_wechat_style2 = 2131232581;

        public static int map_location = 2131232585;

        public static int map_search_back = 2131232587;

        public static int map_show_location_pop = 2131232589;

        public static int menu_list_middle = 2131232591;

        public static int menu_list_thin_middle = 2131232592;

        public static int migration_device_checked = 2131232603;

        public static int migration_device_checked_background = 2131232604;

        public static int migration_device_checked_highlight = 2131232605;

        public static int migration_device_code_confirm_selector = 2131232606;

        public static int migration_device_no_checked = 2131232607;

        public static int migration_failed_icon = 2131232608;

        public static int migration_file_icon = 2131232609;

        public static int migration_gateway_device = 2131232610;

        public static int migration_gateway_selected = 2131232611;

        public static int migration_gateway_un_select = 2131232612;

        public static int migration_input_code_bg = 2131232613;

        public static int migration_invite_code_confirm_d = 2131232614;

        public static int migration_invite_code_confirm_highlight = 2131232615;

        public static int migration_retry_button_bg = 2131232616;

        public static int migration_shape_primary_color_circle = 2131232617;

        public static int migration_success_icon = 2131232618;

        public static int minimal_bg_rect_gray = 2131232658;

        public static int minimal_bg_solid_gray = 2131232659;

        public static int minimal_device_icon = 2131232660;

        public static int minimal_gou_icon = 2131232661;

        public static int minimal_no_data = 2131232662;

        public static int minimal_step_one_blue = 2131232663;

        public static int minimal_step_three_blue = 2131232664;

        public static int minimal_step_three_grey = 2131232665;

        public static int minimal_step_two_blue = 2131232666;

        public static int minimal_step_two_grey = 2131232667;

        public static int minimal_switch_close = 2131232668;

        public static int minimal_switch_open = 2131232669;

        public static int minimal_tips_icon = 2131232670;

        public static int minimal_warn_green = 2131232671;

        public static int minimal_warn_icon = 2131232672;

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

        public static int net_diagnosis_bg_button = 2131232714;

        public static int net_diagnosis_bg_button_normal = 2131232715;

        public static int net_diagnosis_bg_button_pressed = 2131232716;

        public static int net_diagnosis_bg_progressbar = 2131232717;

        public static int net_diagnosis_bg_share = 2131232718;

        public static int net_diagnosis_bg_share_normal = 2131232719;

        public static int net_diagnosis_bg_share_pressed = 2131232720;

        public static int net_diagnosis_ic_back = 2131232721;

        public static int net_diagnosis_ic_box = 2131232722;

        public static int net_diagnosis_ic_copy = 2131232723;

        public static int net_diagnosis_ic_done = 2131232724;

        public static int net_diagnosis_ic_mail = 2131232725;

        public static int net_diagnosis_ic_wechat = 2131232726;

        public static int net_diagnosis_upload_log_bg = 2131232727;

        public static int net_pool_m1_c1_bg = 2131232736;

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

        public static int ota_bg_card_panel = 2131232794;

        public static int ota_bg_dev_icon = 2131232795;

        public static int ota_bg_error_card = 2131232796;

        public static int ota_bg_oval_latest_version = 2131232797;

        public static int ota_bg_warning_card = 2131232798;

        public static int ota_btn_upgrade_normal = 2131232802;

        public static int ota_dark_blue_color = 2131232803;

        public static int ota_dark_switch_bg = 2131232804;

        public static int ota_download_btn_shape = 2131232806;

        public static int ota_gradient_progress_style = 2131232808;

        public static int ota_green_oval_shape = 2131232809;

        public static int ota_ic_warning = 2131232810;

        public static int ota_icon_error_tip = 2131232811;

        public static int ota_icon_warning = 2131232813;

        public static int ota_light_gray_round_corner_bg = 2131232816;

        public static int ota_loading = 2131232817;

        public static int ota_switch_btn_bg_selector = 2131232821;

        public static int ota_tick = 2131232822;

        public static int panel_bg_button = 2131232828;

        public static int panel_black_more = 2131232829;

        public static int panel_check_net_background = 2131232833;

        public static int panel_check_net_failure_background = 2131232834;

        public static int panel_check_net_failure_tool_bar_background = 2131232835;

        public static int panel_check_net_good = 2131232836;

        public static int panel_check_net_result_failure = 2131232837;

        public static int panel_check_net_result_success = 2131232838;

        public static int panel_check_net_tool_bar_background = 2131232839;

        public static int panel_dev_default_icon = 2131232844;

        public static int panel_device_recommend_goods = 2131232846;

        public static int panel_election_right = 2131232847;

        public static int panel_error = 2131232850;

        public static int panel_indicator_shape_gray = 2131232858;

        public static int panel_indicator_shape_red = 2131232859;

        public static int panel_line_bg = 2131232861;

        public static int panel_load_error = 2131232866;

        public static int panel_loading = 2131232867;

        public static int panel_rotate_loading = 2131232874;

        public static int panel_shap_red_dot = 2131232880;

        public static int panle_wifi_icon = 2131232900;

        public static int per_allow = 2131232902;

        public static int per_not_permission = 2131232903;

        public static int per_ui_background = 2131232904;

        public static int pop_room_filter_icon = 2131232984;

        public static int popup_land_switch_activator_way_bg = 2131232985;

        public static int popup_switch_activator_way_bg = 2131232986;

        public static int popup_switch_activator_way_bg_night = 2131232987;

        public static int progress_bg_dark = 2131232988;

        public static int progress_loading = 2131232990;

        public static int progress_normal = 2131232991;

        public static int progress_primary_dark = 2131232992;

        public static int progress_secondary_dark = 2131232993;

        public static int redbox_top_border_background = 2131233012;

        public static int repair_select_device = 2131233015;

        public static int repair_unselect_device = 2131233016;

        public static int rounded_corners = 2131233021;

        public static int scan = 2131233024;

        public static int scan_config_button_5_dark = 2131233025;

        public static int scan_config_button_5_light = 2131233026;

        public static int scan_config_button_shape1 = 2131233027;

        public static int scan_config_choose_gateway_shape = 2131233028;

        public static int scan_light = 2131233029;

        public static int scene_execute_ill = 2131233064;

        public static int scene_execute_ok = 2131233065;

        public static int scene_guide_point = 2131233066;

        public static int scene_indicator_gray_radius = 2131233110;

        public static int scene_indicator_radius = 2131233111;

        public static int scene_lighting_temp_rectangle_bg2 = 2131233112;

        public static int scene_mist_icon_qt = 2131233114;

        public static int shape_association_dialog_bg = 2131233156;

        public static int shape_background_scan_device = 2131233157;

        public static int shape_btn_able = 2131233158;

        public static int shape_btn_disable = 2131233159;

        public static int shape_close_btn_background = 2131233161;

        public static int shape_connect_fail = 2131233164;

        public static int shape_dev_config_tip = 2131233166;

        public static int shape_empty_device_add = 2131233168;

        public static int shape_free_task_note = 2131233169;

        public static int shape_oval_button_white = 2131233180;

        public static int shape_progress_step_bg = 2131233184;

        public static int shape_repair_code_verify = 2131233187;

        public static int shape_transparent = 2131233191;

        public static int shape_white_radius = 2131233192;

        public static int switch_button_back_color = 2131233228;

        public static int switch_checked_false = 2131233229;

        public static int switch_checked_gray_true = 2131233230;

        public static int switch_checked_true = 2131233231;

        public static int test_custom_background = 2131233260;

        public static int test_library_drawable_test = 2131233261;

        public static int thing_activator_bleenable = 2131233266;

        public static int thing_activator_blelimit_arrow = 2131233267;

        public static int thing_activator_near_device_permission = 2131233269;

        public static int thing_base_ui_dialog_scroll = 2131233274;

        public static int thing_base_ui_ic_loading_56dp = 2131233275;

        public static int thing_base_ui_scene_indicator_gray_radius = 2131233276;

        public static int thing_base_ui_scene_indicator_radius = 2131233277;

        public static int thing_base_ui_tab_shape_red_dot = 2131233278;

        public static int thing_base_ui_widget_btn_select = 2131233279;

        public static int thing_bg_btn_web_url_intercept = 2131233280;

        public static int thing_color_line = 2131233288;

        public static int thing_common_actionsheet_button_background = 2131233289;

        public static int thing_common_cell_ic_arrow_24dp = 2131233290;

        public static int thing_common_dialog_button_background = 2131233291;

        public static int thing_common_dialog_guide_button_secondary = 2131233292;

        public static int thing_common_dialog_ic_close_24dp = 2131233293;

        public static int thing_common_edittext_curso_style = 2131233294;

        public static int thing_common_ic_home_btn_delete_ic2_n6 = 2131233295;

        public static int thing_common_ic_home_topbar_add_ic4_m1 = 2131233296;

        public static int thing_common_ic_home_topbar_energy_ic3_n2 = 2131233297;

        public static int thing_common_ic_home_topbar_gateway_ic3_n2 = 2131233298;

        public static int thing_common_ic_home_topbar_ipc_ic3_n2 = 2131233299;

        public static int thing_common_ic_home_topbar_security_ic3_n2 = 2131233300;

        public static int thing_common_ic_home_topbar_voice_ic3_n2 = 2131233301;

        public static int thing_common_ic_navbar_arrow_left_ic3_b2 = 2131233302;

        public static int thing_common_ic_navbar_arrow_left_ic3_n1 = 2131233303;

        public static int thing_common_ic_navbar_scanning_ic3_n1 = 2131233304;

        public static int thing_common_ic_popover_device_ic3_n1 = 2131233305;

        public static int thing_common_ic_popover_management_ic3_n1 = 2131233306;

        public static int thing_common_ic_popover_room_ic3_n1 = 2131233307;

        public static int thing_common_ic_popup_arrow_down_ic3_n4 = 2131233308;

        public static int thing_common_ic_search = 2131233309;

        public static int thing_common_ic_smart_topbar_add_ic4_n1 = 2131233310;

        public static int thing_common_input_delete_ic3_n4 = 2131233311;

        public static int thing_common_materialedittext_bg = 2131233312;

        public static int thing_common_popver_bg = 2131233313;

        public static int thing_common_searchview_bg_b2 = 2131233314;

        public static int thing_common_searchview_bg_gray = 2131233315;

        public static int thing_common_shape_paragraph_edit_bg = 2131233316;

        public static int thing_common_shape_transparent = 2131233317;

        public static int thing_common_shape_vcv_et_bg_focus = 2131233318;

        public static int thing_common_shape_vcv_et_bg_normal = 2131233319;

        public static int thing_common_shape_vcv_et_divider_verifying = 2131233320;

        public static int thing_common_shape_vcv_et_line_bg_focus = 2131233321;

        public static int thing_common_shape_vcv_et_line_bg_normal = 2131233322;

        public static int thing_common_shape_vcv_et_line_divider_verifying = 2131233323;

        public static int thing_common_toast_icon_alarm = 2131233324;

        public static int thing_common_toast_icon_error = 2131233325;

        public static int thing_common_toast_icon_success = 2131233326;

        public static int thing_common_triangle_down = 2131233327;

        public static int thing_common_triangle_left = 2131233328;

        public static int thing_common_triangle_right = 2131233329;

        public static int thing_common_triangle_up = 2131233330;

        public static int thing_group_selected = 2131233339;

        public static int thing_group_un_select = 2131233340;

        public static int thing_guide_arrow = 2131233341;

        public static int thing_hb_back_icon = 2131233342;

        public static int thing_hb_circle_progress = 2131233343;

        public static int thing_hb_error = 2131233344;

        public static int thing_hb_loading = 2131233345;

        public static int thing_hb_next_icon = 2131233346;

        public static int thing_hb_next_icon_dis = 2131233347;

        public static int thing_hb_refresh_icon = 2131233348;

        public static int thing_hb_stop_icon = 2131233349;

        public static int thing_home_weather_empty_background = 2131233350;

        public static int thing_item_selected = 2131233352;

        public static int thing_list_empty = 2131233353;

        public static int thing_nonenet_icon_warning = 2131233371;

        public static int thing_scrollbar_thumb = 2131233378;

        public static int thing_tab_red_point = 2131233390;

        public static int thing_task_home_select = 2131233392;

        public static int thing_task_home_unselect = 2131233393;

        public static int thing_toast_bg = 2131233396;

        public static int thing_toast_right = 2131233397;

        public static int thing_ui_biz_scene_status_view_grey_bg = 2131233407;

        public static int thing_ui_biz_scene_status_view_transparent_bg = 2131233408;

        public static int thing_ui_biz_scene_status_view_white_bg = 2131233409;

        public static int thing_ui_biz_weather_cloud_s1 = 2131233412;

        public static int thing_ui_biz_weather_cloud_s3 = 2131233413;

        public static int thing_ui_biz_weather_cloud_s4 = 2131233414;

        public static int thing_ui_biz_weather_fog_s1 = 2131233415;

        public static int thing_ui_biz_weather_fog_s3 = 2131233416;

        public static int thing_ui_biz_weather_fog_s4 = 2131233417;

        public static int thing_ui_biz_weather_none_s1 = 2131233418;

        public static int thing_ui_biz_weather_none_s3 = 2131233419;

        public static int thing_ui_biz_weather_none_s4 = 2131233420;

        public static int thing_ui_biz_weather_rainy_s1 = 2131233421;

        public static int thing_ui_biz_weather_rainy_s3 = 2131233422;

        public static int thing_ui_biz_weather_rainy_s4 = 2131233423;

        public static int thing_ui_biz_weather_snow_s1 = 2131233424;

        public static int thing_ui_biz_weather_snow_s3 = 2131233425;

        public static int thing_ui_biz_weather_snow_s4 = 2131233426;

        public static int thing_ui_biz_weather_sunny_s1 = 2131233427;

        public static int thing_ui_biz_weather_sunny_s3 = 2131233428;

        public static int thing_ui_biz_weather_sunny_s4 = 2131233429;

        public static int thing_web_url_intercept = 2131233431;

        public static int thing_widget_divider = 2131233432;

        public static int things_qrcode_picture_circle_bg = 2131233433;

        public static int things_qrcode_picture_circle_bg_light = 2131233434;

        public static int thingsmart_back = 2131233435;

        public static int thingsmart_back_white = 2131233436;

        public static int thingsmart_selected = 2131233437;

        public static int thingsmart_toolbar_back = 2131233438;

        public static int thingsmart_toolbar_close = 2131233439;

        public static int toolbar_menu_refresh = 2131233442;

        public static int tooltip_frame_dark = 2131233443;

        public static int tooltip_frame_light = 2131233444;

        public static int transpant_bg = 2131233445;

        public static int triangle = 2131233446;

        public static int ty_list_selected = 2131233447;

        public static int ui_biz_homeroomtab_mask = 2131233448;

        public static int ui_biz_scenescenestab_mask = 2131233449;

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

        public static int up_minimal_all_icon = 2131233573;

        public static int web_bg_circle_grey = 2131233611;

        private drawable() {
        }
    }

    public static final class font {
        private font() {
        }
    }

    public static final class id {

        public static int idUpperA = 2131365318;

        public static int idUpperB = 2131365340;

        public static int idUpperC = 2131365357;

        public static int idUpperD = 2131365360;

        public static int idUpperE = 2131365406;

        public static int idUpperF = 2131365412;

        public static int idUpperG = 2131365439;

        public static int idUpperH = 2131365499;

        public static int idUpperI = 2131365512;

        public static int idUpperJ = 2131365583;

        public static int idUpperK = 2131365584;

        public static int idUpperL = 2131365585;

        public static int idUpperM = 2131365586;

        public static int idUpperN = 2131365599;

        public static int idUpperO = 2131365710;

        public static int idUpperP = 2131365729;

        public static int idUpperQ = 2131365802;

        public static int idUpperR = 2131365811;

        public static int idUpperS = 2131365901;

        public static int idUpperT = 2131365933;

        public static int idUpperU = 2131366003;

        public static int idUpperV = 2131366058;

        public static int idUpperW = 2131366128;

        public static int idUpperX = 2131366161;

        public static int idLowerA = 2131361862;

        public static int idLowerB = 2131362855;

        public static int idLowerC = 2131362871;

        public static int idLowerD = 2131362872;

        public static int idLowerE = 2131362873;

        public static int idLowerF = 2131362875;

        public static int idLowerG = 2131363301;

        public static int idLowerH = 2131363505;

        public static int idLowerI = 2131363507;

        public static int idLowerJ = 2131363729;

        public static int idLowerK = 2131363751;

        public static int idLowerL = 2131363788;

        public static int idLowerM = 2131363789;

        public static int idLowerN = 2131363790;

        public static int idLowerO = 2131364010;

        public static int idLowerP = 2131364179;

        public static int idLowerQ = 2131364682;

        public static int idLowerR = 2131364684;

        public static int idLowerS = 2131364699;

        public static int idLowerT = 2131364700;

        public static int idLowerU = 2131364701;

        public static int idLowerV = 2131364702;

        public static int idLowerW = 2131364703;

        public static int idLowerX = 2131364742;

        public static int idLowerY = 2131364923;

        public static int idLowerZ = 2131365013;
        public static int A = 2131367504;
        public static int B = 2131367505;
        public static int C = 2131367506;
        public static int D = 2131367507;
        public static int E = 2131367508;
        public static int F = 2131367509;
        public static int J = 2131367510;
        public static int K = 2131367511;
        public static int L = 2131367512;
        public static int M = 2131367513;
        public static int O = 2131367514;
        public static int P = 2131367515;
        public static int R = 2131367516;
        public static int S = 2131367517;
        public static int T = 2131367518;
        public static int U = 2131367519;
        public static int V = 2131367520;
        public static int W = 2131367521;
        public static int a = 2131367522;
        public static int b = 2131367523;
        public static int c = 2131367524;
        public static int d = 2131367525;
        public static int e = 2131367526;
        public static int f = 2131367527;
        public static int h = 2131367528;
        public static int i = 2131367529;
        public static int iv_device_icon = 2131367530;
        public static int j = 2131367531;
        public static int l = 2131367532;
        public static int ll_product_id = 2131367533;
        public static int m = 2131367534;
        public static int n = 2131367535;
        public static int o = 2131367536;
        public static int p = 2131367537;
        public static int rv_device_list = 2131367538;
        public static int rv_group_device = 2131367539;
        public static int rv_group_smart = 2131367540;
        public static int s = 2131367541;
        public static int t = 2131367542;
        public static int tv_copy = 2131367543;
        public static int tv_device_name = 2131367544;
        public static int tv_device_status = 2131367545;
        public static int tv_group_title = 2131367546;
        public static int tv_product_id = 2131367547;
        public static int u = 2131367548;
        public static int v = 2131367549;
        public static int v_divider = 2131367550;
        public static int w = 2131367551;
        public static int y = 2131367552;
        public static int z = 2131367553;
        public static int id_2131367504 = 2131367504;
        public static int id_2131367505 = 2131367505;
        public static int id_2131367506 = 2131367506;
        public static int id_2131367507 = 2131367507;
        public static int id_2131367508 = 2131367508;
        public static int id_2131367509 = 2131367509;
        public static int id_2131367510 = 2131367510;
        public static int id_2131367511 = 2131367511;
        public static int id_2131367512 = 2131367512;
        public static int id_2131367513 = 2131367513;
        public static int id_2131367514 = 2131367514;
        public static int id_2131367515 = 2131367515;
        public static int id_2131367516 = 2131367516;
        public static int id_2131367517 = 2131367517;
        public static int id_2131367518 = 2131367518;
        public static int id_2131367519 = 2131367519;
        public static int id_2131367520 = 2131367520;
        public static int id_2131367521 = 2131367521;
        public static int id_2131367522 = 2131367522;
        public static int id_2131367523 = 2131367523;
        public static int id_2131367524 = 2131367524;
        public static int id_2131367525 = 2131367525;
        public static int id_2131367526 = 2131367526;
        public static int id_2131367527 = 2131367527;
        public static int id_2131367528 = 2131367528;
        public static int id_2131367529 = 2131367529;
        public static int id_2131367531 = 2131367531;
        public static int id_2131367532 = 2131367532;
        public static int id_2131367534 = 2131367534;
        public static int id_2131367535 = 2131367535;
        public static int id_2131367536 = 2131367536;
        public static int id_2131367537 = 2131367537;
        public static int id_2131367541 = 2131367541;
        public static int id_2131367542 = 2131367542;
        public static int id_2131367548 = 2131367548;
        public static int id_2131367549 = 2131367549;
        public static int id_2131367551 = 2131367551;
        public static int id_2131367552 = 2131367552;
        public static int id_2131367553 = 2131367553;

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

        public static int layoutItemA = 2131558584;

        public static int layoutItemB = 2131558585;

        public static int layoutItemC = 2131559217;

        public static int layoutItemD = 2131559218;

        public static int layoutItemE = 2131559219;

        public static int layoutItemF = 2131559220;

        public static int layoutItemG = 2131559221;

        public static int layoutItemH = 2131559349;

        public static int layoutItemI = 2131559350;

        public static int layoutItemJ = 2131559469;

        public static int layoutItemK = 2131559470;
        public static int a = 2131560982;
        public static int b = 2131560983;
        public static int c = 2131560984;
        public static int d = 2131560985;
        public static int dialog_device_list = 2131560986;
        public static int e = 2131560987;
        public static int f = 2131560988;
        public static int g = 2131560989;
        public static int item_device_config = 2131560990;
        public static int item_minimal_device_complete = 2131560991;
        public static int item_minimal_smart_complete = 2131560992;
        public static int layout_2131560982 = 2131560982;
        public static int layout_2131560983 = 2131560983;
        public static int layout_2131560984 = 2131560984;
        public static int layout_2131560985 = 2131560985;
        public static int layout_2131560987 = 2131560987;
        public static int layout_2131560988 = 2131560988;
        public static int layout_2131560989 = 2131560989;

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

        public static int stringUpperA = 2131956618;

        public static int stringUpperB = 2131956620;

        public static int stringUpperC = 2131957631;

        public static int stringUpperD = 2131958767;

        public static int stringUpperE = 2131958770;

        public static int stringUpperF = 2131958773;

        public static int stringUpperG = 2131958778;

        public static int stringLowerA = 2131951623;

        public static int stringLowerB = 2131951981;

        public static int stringLowerC = 2131951992;

        public static int stringLowerD = 2131952675;

        public static int stringLowerE = 2131953694;

        public static int stringLowerF = 2131953695;

        public static int stringLowerG = 2131953696;

        public static int stringLowerH = 2131953697;

        public static int stringLowerI = 2131953798;

        public static int stringLowerJ = 2131953921;

        public static int stringLowerK = 2131953971;

        public static int stringLowerL = 2131953973;

        public static int stringLowerM = 2131956600;

        public static int stringLowerN = 2131956601;

        public static int stringLowerO = 2131956602;

        public static int stringLowerP = 2131956603;

        public static int stringLowerQ = 2131956604;

        public static int stringLowerR = 2131956605;

        public static int stringLowerS = 2131956606;

        public static int stringLowerT = 2131956607;

        public static int stringLowerU = 2131956608;

        public static int stringLowerV = 2131956609;

        public static int stringLowerW = 2131956610;

        public static int stringLowerX = 2131956611;

        public static int stringLowerY = 2131956612;

        public static int stringLowerZ = 2131956613;
        public static int A = 2131961950;
        public static int B = 2131961951;
        public static int D = 2131961952;
        public static int E = 2131961953;
        public static int F = 2131961954;
        public static int G = 2131961955;
        public static int a = 2131961956;
        public static int b = 2131961957;
        public static int c = 2131961958;
        public static int confirm = 2131961959;
        public static int d = 2131961960;
        public static int device_state_exception = 2131961961;
        public static int device_state_net_deployed = 2131961962;
        public static int device_state_net_deployed_config = 2131961963;
        public static int device_state_not_config = 2131961964;
        public static int devices_abnormal = 2131961965;
        public static int devices_cannot_be_configured = 2131961966;
        public static int devices_failed_validation = 2131961967;
        public static int devices_not_configured = 2131961968;
        public static int e = 2131961969;
        public static int f = 2131961970;
        public static int g = 2131961971;
        public static int go_configure = 2131961972;
        public static int h = 2131961973;
        public static int i = 2131961974;
        public static int j = 2131961975;
        public static int k = 2131961976;
        public static int l = 2131961977;
        public static int m = 2131961978;
        public static int n = 2131961979;
        public static int o = 2131961980;
        public static int p = 2131961981;
        public static int q = 2131961982;
        public static int skip = 2131961983;
        public static int string_2131961950 = 2131961950;
        public static int string_2131961951 = 2131961951;
        public static int string_2131961952 = 2131961952;
        public static int string_2131961953 = 2131961953;
        public static int string_2131961954 = 2131961954;
        public static int string_2131961955 = 2131961955;
        public static int string_2131961956 = 2131961956;
        public static int string_2131961957 = 2131961957;
        public static int string_2131961958 = 2131961958;
        public static int string_2131961960 = 2131961960;
        public static int string_2131961969 = 2131961969;
        public static int string_2131961970 = 2131961970;
        public static int string_2131961971 = 2131961971;
        public static int string_2131961973 = 2131961973;
        public static int string_2131961974 = 2131961974;
        public static int string_2131961975 = 2131961975;
        public static int string_2131961976 = 2131961976;
        public static int string_2131961977 = 2131961977;
        public static int string_2131961978 = 2131961978;
        public static int string_2131961979 = 2131961979;
        public static int string_2131961980 = 2131961980;
        public static int string_2131961981 = 2131961981;
        public static int string_2131961982 = 2131961982;

        private string() {
        }
    }

    public static final class style {
        private style() {
        }
    }

    public static final class styleable {

        public static int[] styleableLowerA = new int[]{2130968693, 2130968701, 2130968702, 2130969112, 2130969113,
                2130969114, 2130969115, 2130969116, 2130969117, 2130969204, 2130969233, 2130969234, 2130969287,
                2130969388, 2130969394, 2130969403, 2130969404, 2130969408, 2130969441, 2130969524, 2130969696,
                2130969787, 2130969860, 2130969876, 2130969877, 2130970207, 2130970210, 2130970481, 2130970491};

        public static int[] styleableLowerB = new int[]{16842931};

        public static int[] styleableLowerC = new int[]{16843071};

        public static int[] styleableLowerD = new int[]{};

        public static int[] styleableLowerE = new int[]{2130968693, 2130968701, 2130969066, 2130969388, 2130970210,
                2130970491};

        public static int[] styleableLowerF = new int[]{2130969307, 2130969444};

        public static int[] styleableLowerG = new int[]{2130968624, 2130968626};

        public static int[] styleableLowerH = new int[]{16842755, 2130968587, 2130969207, 2130969208, 2130970266};

        public static int[] styleableLowerI = new int[]{2130968652, 2130970264};

        public static int[] styleableLowerJ = new int[]{2130968632, 2130968633};

        public static int[] styleableLowerK = new int[]{16842994, 2130968781, 2130968782, 2130969673, 2130969674,
                2130969781, 2130970130, 2130970148};

        public static int[] styleableLowerL = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};

        public static int[] styleableLowerM = new int[]{16842960, 16843161};

        public static int[] styleableLowerN = new int[]{16843161, 16843849, 16843850, 16843851};

        public static int[] styleableLowerO = new int[]{16843161};

        public static int[] styleableLowerP = new int[]{16842755, 16843213};

        public static int[] styleableLowerQ = new int[]{16843073, 16843160, 16843198, 16843199, 16843200, 16843486,
                16843487, 2130970562};

        public static int[] styleableLowerR = new int[]{16842964, 16843919, 16844096, 2130969287, 2130969308,
                2130969662, 2130969663, 2130970192};

        public static int[] styleableLowerS = new int[]{2130970186, 2130970187, 2130970189, 2130970190};

        public static int[] styleableLowerT = new int[]{2130969646, 2130969647};

        public static int[] styleableLowerU = new int[]{16843033, 2130970174, 2130970478, 2130970480};

        public static int[] styleableLowerV = new int[]{16843074, 2130970473, 2130970474, 2130970475};

        public static int[] styleableLowerW = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666,
                16843667};

        public static int[] styleableLowerX = new int[]{16842804, 2130968675, 2130968676, 2130968677, 2130968678,
                2130968679, 2130969247, 2130969248, 2130969250, 2130969251, 2130969253, 2130969254, 2130969255,
                2130969256, 2130969340, 2130969364, 2130969373, 2130969572, 2130969665, 2130970271, 2130970302};

        public static int[] styleableLowerY = new int[]{16842839, 16842926, 2130968588, 2130968589, 2130968590,
                2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598,
                2130968599, 2130968600, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607,
                2130968608, 2130968609, 2130968610, 2130968611, 2130968612, 2130968613, 2130968614, 2130968615,
                2130968616, 2130968617, 2130968618, 2130968619, 2130968620, 2130968625, 2130968642, 2130968643,
                2130968644, 2130968645, 2130968674, 2130968745, 2130968774, 2130968775, 2130968776, 2130968777,
                2130968778, 2130968784, 2130968785, 2130969018, 2130969026, 2130969073, 2130969074, 2130969075,
                2130969076, 2130969077, 2130969078, 2130969079, 2130969086, 2130969087, 2130969094, 2130969125,
                2130969228, 2130969229, 2130969230, 2130969238, 2130969240, 2130969260, 2130969261, 2130969284,
                2130969285, 2130969286, 2130969403, 2130969433, 2130969669, 2130969670, 2130969671, 2130969672,
                2130969675, 2130969676, 2130969677, 2130969678, 2130969679, 2130969680, 2130969681, 2130969682,
                2130969683, 2130969825, 2130969826, 2130969827, 2130969859, 2130969861, 2130969930, 2130969933,
                2130969934, 2130969935, 2130970095, 2130970100, 2130970105, 2130970106, 2130970164, 2130970165,
                2130970236, 2130970282, 2130970284, 2130970285, 2130970286, 2130970288, 2130970289, 2130970290,
                2130970291, 2130970296, 2130970298, 2130970495, 2130970496, 2130970497, 2130970498, 2130970567,
                2130970614, 2130970615, 2130970616, 2130970617, 2130970618, 2130970619, 2130970620, 2130970621,
                2130970622, 2130970623};

        public static int[] styleableLowerZ = new int[]{2130968669, 2130968670, 2130968671, 2130968672};

        public static int[] styleableUpperA = new int[]{16843122, 16843124, 16843126, 16843362, 16843363, 16843395,
                16843436, 16843437};

        public static int[] styleableUpperB = new int[]{2130969760, 2130970303};

        public static int[] styleableUpperC = new int[]{2130968694, 2130968707, 2130968709, 2130969743, 2130969797};

        public static int[] styleableUpperD = new int[]{2130968703, 2130969287, 2130969319, 2130969320, 2130969321,
                2130969322, 2130969323, 2130969395};

        public static int[] styleableUpperE = new int[]{2130968703, 2130969287, 2130969516, 2130969519, 2130969521,
                2130969522, 2130969525, 2130969538, 2130969539, 2130969540, 2130969569, 2130969753};

        public static int[] styleableUpperF = new int[]{16843840, 2130968703, 2130968724, 2130968725, 2130968726,
                2130968727, 2130968729, 2130968730, 2130968731, 2130970115, 2130970118};

        public static int[] styleableUpperG = new int[]{2130968648};

        public static int[] styleableUpperH = new int[]{2130969929, 2130970120};

        public static int[] styleableUpperI = new int[]{16843071, 16843072, 2130968992, 2130968993, 2130968994,
                2130968996, 2130968997, 2130968998, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122};

        public static int[] styleableUpperJ = new int[]{2130969007, 2130969008, 2130969009, 2130969010, 2130969011,
                2130969012, 2130969013, 2130969014, 2130969015, 2130969016};

        public static int[] styleableUpperK = new int[]{2130969000, 2130969001, 2130969002, 2130969003, 2130969004,
                2130969005, 2130969006};

        public static int[] styleableUpperL = new int[]{2130969405, 2130969406, 2130969751, 2130970565};

        public static int[] styleableUpperM = new int[]{16842804, 16842904, 16842923, 16843039, 16843087, 16843237,
                2130969022, 2130969023, 2130969025, 2130969031, 2130969032, 2130969033, 2130969035, 2130969036,
                2130969037, 2130969038, 2130969039, 2130969040, 2130969041, 2130969046, 2130969047, 2130969048,
                2130969050, 2130969059, 2130969060, 2130969061, 2130969062, 2130969063, 2130969064, 2130969065,
                2130969298, 2130969393, 2130969409, 2130969413, 2130970001, 2130970115, 2130970118, 2130970127,
                2130970300, 2130970304};

        public static int[] styleableUpperN = new int[]{2130969021, 2130969042, 2130969043, 2130969044, 2130970149,
                2130970150};

        public static int[] styleableUpperO = new int[]{2130968743, 2130968744, 2130969053, 2130969054, 2130969055,
                2130969056};

        public static int[] styleableUpperP = new int[]{2130969145, 2130969146, 2130969147, 2130969148, 2130969149,
                2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157,
                2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165,
                2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173,
                2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181};

        public static int[] styleableUpperQ = new int[]{2130969070, 2130969071, 2130969123, 2130969309, 2130969310,
                2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130970081, 2130970083, 2130970193,
                2130970481, 2130970482, 2130970494};

        public static int[] styleableUpperR = new int[]{2130969582, 2130969583};

        public static int[] styleableUpperS = new int[]{2130968714, 2130968715, 2130968716, 2130968717, 2130968718};

        public static int[] styleableUpperT = new int[]{2130969095, 2130969096, 2130969097, 2130969098, 2130969099,
                2130969100, 2130969101};

        public static int[] styleableUpperU = new int[]{2130969183, 2130969184, 2130969185, 2130969186, 2130969187,
                2130969188, 2130969189, 2130969190, 2130969191, 2130969192};

        public static int[] styleableUpperV = new int[]{16843173, 16843551, 16844359, 2130968649, 2130969568};

        public static int[] styleableUpperW = new int[]{16843015, 2130968779, 2130968786, 2130968787};

        public static int[] styleableUpperX = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999,
                16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553,
                16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770,
                16843840, 2130968653, 2130968719, 2130968720, 2130968721, 2130969017, 2130969107, 2130969108,
                2130969246, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350,
                2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969358, 2130969359,
                2130969360, 2130969361, 2130969362, 2130969584, 2130969585, 2130969586, 2130969587, 2130969588,
                2130969589, 2130969590, 2130969591, 2130969592, 2130969593, 2130969594, 2130969595, 2130969596,
                2130969597, 2130969598, 2130969599, 2130969600, 2130969601, 2130969602, 2130969603, 2130969604,
                2130969605, 2130969606, 2130969607, 2130969608, 2130969609, 2130969610, 2130969611, 2130969612,
                2130969613, 2130969614, 2130969615, 2130969616, 2130969617, 2130969618, 2130969619, 2130969620,
                2130969621, 2130969622, 2130969623, 2130969624, 2130969625, 2130969627, 2130969628, 2130969632,
                2130969633, 2130969634, 2130969635, 2130969636, 2130969637, 2130969773, 2130969774, 2130969833,
                2130969840, 2130970515, 2130970517, 2130970570};

        public static int[] styleableUpperY = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969,
                16842972, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843840, 2130968719,
                2130968720, 2130968721, 2130969017, 2130969104, 2130969107, 2130969108, 2130969344, 2130969345,
                2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353,
                2130969354, 2130969355, 2130969356, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362,
                2130969575, 2130969584, 2130969585, 2130969586, 2130969587, 2130969588, 2130969589, 2130969590,
                2130969591, 2130969592, 2130969593, 2130969594, 2130969595, 2130969596, 2130969597, 2130969598,
                2130969599, 2130969600, 2130969601, 2130969602, 2130969603, 2130969604, 2130969605, 2130969606,
                2130969607, 2130969608, 2130969609, 2130969610, 2130969611, 2130969612, 2130969613, 2130969614,
                2130969615, 2130969616, 2130969617, 2130969618, 2130969619, 2130969620, 2130969621, 2130969622,
                2130969623, 2130969624, 2130969625, 2130969627, 2130969628, 2130969632, 2130969633, 2130969634,
                2130969635, 2130969636, 2130969637, 2130969644};

        public static int[] styleableUpperZ = new int[]{2130969110, 2130969845};

        public static int[] styleableLowerA0 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999,
                16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551,
                16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701,
                16843702, 16843770, 16843840, 2130968653, 2130968719, 2130968720, 2130968721, 2130969017,
                2130969107, 2130969108, 2130969226, 2130969246, 2130969344, 2130969345, 2130969346, 2130969347,
                2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355,
                2130969356, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969584, 2130969585,
                2130969586, 2130969587, 2130969588, 2130969589, 2130969590, 2130969591, 2130969592, 2130969593,
                2130969594, 2130969595, 2130969596, 2130969597, 2130969598, 2130969599, 2130969600, 2130969601,
                2130969602, 2130969603, 2130969604, 2130969605, 2130969606, 2130969607, 2130969608, 2130969609,
                2130969610, 2130969611, 2130969612, 2130969613, 2130969614, 2130969615, 2130969616, 2130969617,
                2130969618, 2130969619, 2130969620, 2130969621, 2130969622, 2130969623, 2130969624, 2130969625,
                2130969627, 2130969628, 2130969632, 2130969633, 2130969634, 2130969635, 2130969636, 2130969637,
                2130969773, 2130969774, 2130969833, 2130969840, 2130970515, 2130970517};

        public static int[] styleableLowerB0 = new int[]{2130969547, 2130970191};

        public static int[] styleableLowerC0 = new int[]{16842931, 2130969579, 2130969580, 2130969581, 2130969626,
                2130969638, 2130969639};

        public static int[] styleableLowerD0 = new int[]{2130968673, 2130969198, 2130969199, 2130969200, 2130969201,
                2130969202, 2130969203, 2130969205, 2130969206};

        public static int[] styleableLowerE0 = new int[]{2130969193, 2130969194, 2130969195};

        public static int[] styleableLowerF0 = new int[]{16842755};

        public static int[] styleableLowerG0 = new int[]{2130968747, 2130968751, 2130968752, 2130969655, 2130969659,
                2130969660, 2130969993, 2130969997, 2130969998, 2130970500, 2130970504, 2130970505};

        public static int[] styleableLowerH0 = new int[]{2130968667, 2130968668, 2130968712, 2130969072, 2130969252,
                2130969379, 2130970163, 2130970307};

        public static int[] styleableLowerI0 = new int[]{2130969287};

        public static int[] styleableLowerJ0 = new int[]{2130969383, 2130969384, 2130969739, 2130969757};

        public static int[] styleableLowerK0 = new int[]{16842904, 16842964, 16843512};

        public static int[] styleableLowerL0 = new int[]{16842901, 16842904};

        public static int[] styleableLowerM0 = new int[]{2130969287, 2130969316, 2130969393, 2130970127, 2130970140};

        public static int[] styleableLowerN0 = new int[]{2130968722, 2130968723};

        public static int[] styleableLowerO0 = new int[]{2130968646, 2130968647, 2130969235, 2130969236, 2130969237,
                2130969341, 2130969342, 2130969544, 2130969747, 2130970122, 2130970123, 2130970124};

        public static int[] styleableLowerP0 = new int[]{2130969578, 2130969629, 2130969630, 2130969631, 2130969640,
                2130969641, 2130969642, 2130969643, 2130969645, 2130969648};

        public static int[] styleableLowerQ0 = new int[]{2130968703, 2130968704, 2130968742, 2130969287, 2130969298,
                2130969324, 2130969325, 2130969393, 2130969407, 2130969745, 2130969865, 2130970001, 2130970115,
                2130970118, 2130970127, 2130970531};

        public static int[] styleableLowerR0 = new int[]{2130968722};

        public static int[] styleableLowerS0 = new int[]{2130969533, 2130969666};

        public static int[] styleableLowerT0 = new int[]{2130969365, 2130969366, 2130969367, 2130969368, 2130969369,
                2130969370, 2130969371};

        public static int[] styleableLowerU0 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969363,
                2130969372, 2130969373, 2130969374, 2130970521};

        public static int[] styleableLowerV0 = new int[]{16843017, 16843264, 2130969375};

        public static int[] styleableLowerW0 = new int[]{16842755, 16842960, 16842961};

        public static int[] styleableLowerX0 = new int[]{16842755, 16842961};

        public static int[] styleableLowerY0 = new int[]{16842755};

        public static int[] styleableLowerZ0 = new int[]{2130968628, 2130968695, 2130969326, 2130969327, 2130969328,
                2130969814, 2130969843, 2130969844, 2130969864, 2130969873, 2130969874, 2130969875, 2130969989,
                2130969990, 2130970003, 2130970004, 2130970005, 2130970006, 2130970007, 2130970009, 2130970010,
                2130970011, 2130970012, 2130970013, 2130970014, 2130970015, 2130970016, 2130970017, 2130970566};

        public static int[] styleableUpperA0 = new int[]{2130969380, 2130969381};

        public static int[] styleableUpperB0 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172,
                16843265, 16843275, 16844048, 16844049, 16844050, 16844051};

        public static int[] styleableUpperC0 = new int[]{16843173, 16844052};

        public static int[] styleableUpperD0 = new int[]{2130969541, 2130969542, 2130969543};

        public static int[] styleableUpperE0 = new int[]{2130968651, 2130968770, 2130969124, 2130969182, 2130969812,
                2130970002, 2130970008, 2130970019, 2130970584};

        public static int[] styleableUpperF0 = new int[]{2130969513, 2130969514, 2130969515};

        public static int[] styleableUpperG0 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
                16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969197, 2130969377, 2130969773,
                2130969775, 2130970515, 2130970517};

        public static int[] styleableUpperH0 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558,
                16843559, 16843560, 16843770, 16843840, 2130969197, 2130969377, 2130969773, 2130969775, 2130970515,
                2130970517, 2130970586, 2130970587, 2130970588, 2130970589};

        public static int[] styleableUpperI0 = new int[]{};

        public static int[] styleableUpperJ0 = new int[]{};

        public static int[] styleableUpperK0 = new int[]{};

        public static int[] styleableUpperL0 = new int[]{2130969197, 2130969246, 2130969377, 2130969546, 2130969775,
                2130969833, 2130969835, 2130969836, 2130969837, 2130969838, 2130970155, 2130970515};

        public static int[] styleableUpperM0 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558,
                16843559, 16843560, 16843770, 16843840, 2130969197, 2130969377, 2130969773, 2130969775, 2130970515,
                2130970517, 2130970585, 2130970586, 2130970587, 2130970588};

        public static int[] styleableUpperN0 = new int[]{2130969377, 2130969775, 2130969776, 2130969777, 2130969805,
                2130969807, 2130969808, 2130970518, 2130970519, 2130970520};

        public static int[] styleableUpperO0 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001,
                16843002, 16843701, 16843702, 2130968719, 2130968720, 2130968721, 2130969017, 2130969107,
                2130969108, 2130969584, 2130969585, 2130969586, 2130969587, 2130969588, 2130969589, 2130969590,
                2130969591, 2130969592, 2130969593, 2130969594, 2130969595, 2130969596, 2130969597, 2130969598,
                2130969599, 2130969600, 2130969601, 2130969602, 2130969603, 2130969604, 2130969605, 2130969606,
                2130969607, 2130969608, 2130969609, 2130969610, 2130969611, 2130969612, 2130969613, 2130969614,
                2130969616, 2130969617, 2130969618, 2130969619, 2130969620, 2130969621, 2130969622, 2130969623,
                2130969624, 2130969625, 2130969627, 2130969628, 2130969632, 2130969633, 2130969634, 2130969635,
                2130969636, 2130969637, 2130969744, 2130969750, 2130969758, 2130969762};

        public static int[] styleableUpperP0 = new int[]{2130969649, 2130969650, 2130969651, 2130969652, 2130969653,
                2130969654};

        public static int[] styleableUpperQ0 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130969234,
                2130969239, 2130969752, 2130970125};

        public static int[] styleableUpperR0 = new int[]{16842931, 16842996, 16842997, 16843137};

        public static int[] styleableUpperS0 = new int[]{16843436, 16843437};

        public static int[] styleableUpperT0 = new int[]{2130969231, 2130969694, 2130969792, 2130970184, 2130970270,
                2130970295, 2130970299};

        public static int[] styleableUpperU0 = new int[]{2130969051, 2130969431, 2130969432};

        public static int[] styleableUpperV0 = new int[]{2130969699, 2130969700, 2130969701, 2130969702, 2130969703,
                2130969704, 2130969705, 2130969706, 2130969707, 2130969708, 2130969709, 2130969710, 2130969711,
                2130969712, 2130969713, 2130969714, 2130969715};

        public static int[] styleableUpperW0 = new int[]{16842927, 16843014, 2130970223, 2130970224, 2130970225,
                2130970226, 2130970227, 2130970228, 2130970229, 2130970230};

        public static int[] styleableUpperX0 = new int[]{2130968696, 2130968697, 2130968698, 2130968699};

        public static int[] styleableUpperY0 = new int[]{2130969719, 2130969720, 2130969721, 2130969722, 2130969723};

        public static int[] styleableUpperZ0 = new int[]{16843191, 16843192, 16843193, 16843194, 16843237, 2130968703,
                2130968704, 2130969133, 2130969287, 2130969408, 2130969410, 2130969411, 2130969412, 2130969414,
                2130969415, 2130970001, 2130970115, 2130970118, 2130970203, 2130970204};

        public static int[] styleableLowerA1 = new int[]{2130969020, 2130970150};

        public static int[] styleableLowerB1 = new int[]{16843277, 2130969209, 2130969210, 2130969211, 2130969214,
                2130969932, 2130970624, 2130970625, 2130970626};

        public static int[] styleableLowerC1 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969517,
                2130969526, 2130969527, 2130969534, 2130969535, 2130969540};

        public static int[] styleableLowerD1 = new int[]{16843237, 2130968995, 2130969022, 2130969024, 2130970001,
                2130970115, 2130970118, 2130970188, 2130970203, 2130970204};

        public static int[] styleableLowerE1 = new int[]{2130968786, 2130970532};

        public static int[] styleableLowerF1 = new int[]{2130970532};

        public static int[] styleableLowerG1 = new int[]{2130970115, 2130970118};

        public static int[] styleableLowerH1 = new int[]{16844159, 2130969665};

        public static int[] styleableLowerI1 = new int[]{16842804, 16844159, 2130969665};

        public static int[] styleableLowerJ1 = new int[]{2130969744};

        public static int[] styleableLowerK1 = new int[]{2130969744};

        public static int[] styleableLowerL1 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};

        public static int[] styleableLowerM1 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230,
                16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968601, 2130968621,
                2130968623, 2130968650, 2130969111, 2130969414, 2130969415, 2130969754, 2130969755, 2130969801,
                2130970121, 2130970499};

        public static int[] styleableLowerN1 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056,
                16843057, 2130969863, 2130970205};

        public static int[] styleableLowerO1 = new int[]{2130969763, 2130969764, 2130969765, 2130969766, 2130969767,
                2130969768};

        public static int[] styleableLowerP1 = new int[]{16843037, 2130970539, 2130970540, 2130970541, 2130970542,
                2130970545, 2130970546, 2130970548};

        public static int[] styleableLowerQ1 = new int[]{2130968653, 2130969246, 2130969772, 2130969774, 2130969833,
                2130970515};

        public static int[] styleableLowerR1 = new int[]{2130969806, 2130969809};

        public static int[] styleableLowerS1 = new int[]{2130968663, 2130969196, 2130969575, 2130969770, 2130969773,
                2130970128};

        public static int[] styleableLowerT1 = new int[]{2130969215, 2130969576};

        public static int[] styleableLowerU1 = new int[]{2130970267, 2130970268, 2130970269};

        public static int[] styleableLowerV1 = new int[]{16842960, 2130969227, 2130969299, 2130969306, 2130969573,
                2130969853, 2130969854, 2130969855, 2130969856, 2130969857, 2130969988};

        public static int[] styleableLowerW1 = new int[]{16842755, 16843245, 2130968666, 2130969796};

        public static int[] styleableLowerX1 = new int[]{16844014, 2130968587, 2130969756, 2130970530};

        public static int[] styleableLowerY1 = new int[]{2130970178};

        public static int[] styleableLowerZ1 = new int[]{2130969782};

        public static int[] styleableUpperA1 = new int[]{2130969217};

        public static int[] styleableUpperB1 = new int[]{2130969385};

        public static int[] styleableUpperC1 = new int[]{16842964, 16842973, 16843039, 2130969287, 2130969387,
                2130969516, 2130969518, 2130969520, 2130969521, 2130969522, 2130969523, 2130969526, 2130969527,
                2130969528, 2130969529, 2130969530, 2130969531, 2130969532, 2130969537, 2130969540, 2130969753};

        public static int[] styleableUpperD1 = new int[]{16842753, 16842960, 2130970018};

        public static int[] styleableUpperE1 = new int[]{2130969386, 2130969450, 2130969451, 2130969452, 2130969453,
                2130969454, 2130970101, 2130970102, 2130970103, 2130970104, 2130970108, 2130970109, 2130970110,
                2130970111, 2130970126, 2130970161, 2130970526, 2130970527, 2130970569};

        public static int[] styleableUpperF1 = new int[]{2130969058, 2130970265};

        public static int[] styleableUpperG1 = new int[]{2130969242, 2130969243, 2130969244, 2130969664, 2130969740,
                2130969749, 2130969780, 2130969790, 2130969810, 2130970507, 2130970508, 2130970509};

        public static int[] styleableUpperH1 = new int[]{2130969883, 2130969884, 2130969886, 2130969887, 2130969888,
                2130969889, 2130969890, 2130969891, 2130969892, 2130969893, 2130969894, 2130969895};

        public static int[] styleableUpperI1 = new int[]{2130969896, 2130969897, 2130969898, 2130969899, 2130969900,
                2130969901, 2130969902, 2130969903, 2130969904, 2130969905, 2130969906, 2130969907, 2130969908,
                2130969909, 2130969910, 2130969911, 2130969912, 2130969913, 2130969914, 2130969915, 2130969916,
                2130969917, 2130969918, 2130969919, 2130969920, 2130969921, 2130969922, 2130969923, 2130969924};

        public static int[] styleableUpperJ1 = new int[]{16843126, 16843465, 2130969811};

        public static int[] styleableUpperK1 = new int[]{2130970185};

        public static int[] styleableUpperL1 = new int[]{16843489, 2130970547};

        public static int[] styleableUpperM1 = new int[]{16842972, 16843551, 2130969615, 2130969773, 2130970570};

        public static int[] styleableUpperN1 = new int[]{2130969943, 2130969944, 2130969945, 2130969946, 2130969947,
                2130969948, 2130969949};

        public static int[] styleableUpperO1 = new int[]{2130969820, 2130969823};

        public static int[] styleableUpperP1 = new int[]{16842948, 16842987, 16842993, 2130969329, 2130969330,
                2130969331, 2130969332, 2130969333, 2130969577, 2130969991, 2130970162, 2130970175};

        public static int[] styleableUpperQ1 = new int[]{2130970525};

        public static int[] styleableUpperR1 = new int[]{2130969936, 2130969937, 2130969938, 2130969939, 2130969940,
                2130969941, 2130969942};

        public static int[] styleableUpperS1 = new int[]{2130969950, 2130969951, 2130969952, 2130969953, 2130969954,
                2130969955, 2130969956, 2130969957, 2130969959, 2130969960, 2130969961, 2130969962, 2130969963,
                2130969964, 2130969965, 2130969966, 2130969967, 2130969968, 2130969970, 2130969971, 2130969972};

        public static int[] styleableUpperT1 = new int[]{2130968788, 2130968789, 2130968790, 2130968791, 2130968792,
                2130968793, 2130969958, 2130969969};

        public static int[] styleableUpperU1 = new int[]{2130970314, 2130970315, 2130970429, 2130970468, 2130970469};

        public static int[] styleableUpperV1 = new int[]{2130968741};

        public static int[] styleableUpperW1 = new int[]{2130969446};

        public static int[] styleableUpperX1 = new int[]{2130968728};

        public static int[] styleableUpperY1 = new int[]{16842970, 16843039, 16843296, 16843364, 2130969059,
                2130969102, 2130969219, 2130969382, 2130969419, 2130969574, 2130969927, 2130969928, 2130970092,
                2130970093, 2130970206, 2130970213, 2130970571};

        public static int[] styleableUpperZ1 = new int[]{2130969218, 2130969512, 2130969778, 2130969779, 2130970094};

        public static int[] styleableLowerA2 = new int[]{2130969262, 2130969263, 2130969264, 2130969265, 2130969266,
                2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274,
                2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282};

        public static int[] styleableLowerB2 = new int[]{2130969128, 2130969129, 2130969130, 2130969131, 2130969132,
                2130969134, 2130969135, 2130969136, 2130969137, 2130969138};

        public static int[] styleableLowerC2 = new int[]{2130968783, 2130969090, 2130970076};

        public static int[] styleableLowerD2 = new int[]{2130968627, 2130968629, 2130968695, 2130969326, 2130969327,
                2130969328, 2130969814, 2130969843, 2130969844, 2130969864, 2130969873, 2130969874, 2130969875,
                2130969989, 2130969990, 2130970003, 2130970004, 2130970005, 2130970006, 2130970007, 2130970009,
                2130970010, 2130970011, 2130970012, 2130970013, 2130970014, 2130970015, 2130970016, 2130970017,
                2130970566};

        public static int[] styleableLowerE2 = new int[]{2130970075};

        public static int[] styleableLowerF2 = new int[]{2130969536};

        public static int[] styleableLowerG2 = new int[]{2130970158, 2130970159};

        public static int[] styleableLowerH2 = new int[]{16843039, 2130968622, 2130968655, 2130968700, 2130969287,
                2130969741};

        public static int[] styleableLowerI2 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969860};

        public static int[] styleableLowerJ2 = new int[]{2130969866, 2130970096, 2130970097};

        public static int[] styleableLowerK2 = new int[]{2130968654, 2130969057, 2130969338, 2130969339, 2130970166,
                2130970167, 2130970168, 2130970169, 2130970170, 2130970171, 2130970172, 2130970264};

        public static int[] styleableLowerL2 = new int[]{2130968654, 2130969337, 2130969842, 2130970166, 2130970167,
                2130970168, 2130970169, 2130970170, 2130970171, 2130970172, 2130970201, 2130970264};

        public static int[] styleableLowerM2 = new int[]{16842960, 2130969109};

        public static int[] styleableLowerN2 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};

        public static int[] styleableLowerO2 = new int[]{16843161};

        public static int[] styleableLowerP2 = new int[]{2130969220};

        public static int[] styleableLowerQ2 = new int[]{2130970151, 2130970152, 2130970153, 2130970154};

        public static int[] styleableLowerR2 = new int[]{2130969222, 2130969223, 2130969245, 2130969689, 2130969690,
                2130969691, 2130969692, 2130969693, 2130969975, 2130969976, 2130969977, 2130969978, 2130969979,
                2130969984, 2130969985, 2130970231, 2130970232, 2130970233};

        public static int[] styleableLowerS2 = new int[]{2130969548, 2130969549, 2130969550, 2130969551, 2130969552,
                2130969553, 2130969554, 2130969555, 2130969556, 2130969557, 2130969558, 2130969559, 2130969560,
                2130969561, 2130969562, 2130969563, 2130969564, 2130969565, 2130969566, 2130969567};

        public static int[] styleableLowerT2 = new int[]{16843044, 16843045, 16843074, 2130970129, 2130970173,
                2130970234, 2130970235, 2130970237, 2130970470, 2130970471, 2130970472, 2130970511, 2130970512,
                2130970513};

        public static int[] styleableLowerU2 = new int[]{2130970142, 2130970143, 2130970144, 2130970145, 2130970146,
                2130970147};

        public static int[] styleableLowerV2 = new int[]{2130970532};

        public static int[] styleableLowerW2 = new int[]{16842754, 16842994, 16843087};

        public static int[] styleableLowerX2 = new int[]{2130970238, 2130970239, 2130970240, 2130970241, 2130970242,
                2130970243, 2130970244, 2130970245, 2130970246, 2130970247, 2130970248, 2130970249, 2130970250,
                2130970251, 2130970252, 2130970253, 2130970254, 2130970255, 2130970256, 2130970257, 2130970258,
                2130970259, 2130970261, 2130970262, 2130970263};

        public static int[] styleableLowerY2 = new int[]{16842901, 16842902, 16842903, 16842904, 16842905, 16842906,
                16842907, 16843105, 16843106, 16843107, 16843108, 16843660, 16843692, 16843869, 16843958, 16843959,
                16844165, 2130969364, 2130969373, 2130970271, 2130970302, 2130970522};

        public static int[] styleableLowerZ2 = new int[]{16842906, 16843088, 2130968758, 2130968759, 2130968760,
                2130968761, 2130968762, 2130968763, 2130968764, 2130968765, 2130968766, 2130968767, 2130969139,
                2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969290, 2130969291, 2130969292,
                2130969293, 2130969294, 2130969295, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304,
                2130969305, 2130969389, 2130969390, 2130969391, 2130969392, 2130969399, 2130969400, 2130969401,
                2130969402, 2130969828, 2130969829, 2130969830, 2130969831, 2130969832, 2130970115, 2130970118,
                2130970179, 2130970180, 2130970181, 2130970182, 2130970183};

        public static int[] styleableUpperA2 = new int[]{16842804, 16842901, 16842903, 16842904, 16842923, 16843091,
                16843101, 16843105, 16843106, 16843107, 16843108, 16843997, 16843998};

        public static int[] styleableUpperB2 = new int[]{16842901, 16842902, 16842903, 16842904, 16842905, 16842906,
                16842907, 16842927, 16843039, 16843040, 16843071, 16843072, 16843089, 16843090, 16843091, 16843092,
                16843093, 16843094, 16843095, 16843096, 16843097, 16843098, 16843099, 16843101, 16843103, 16843104,
                16843105, 16843106, 16843107, 16843108, 16843117, 16843118, 16843119, 16843120, 16843121, 16843287,
                16843288, 16843660, 16843666, 16843667, 16843692, 16843869, 16843958, 16843959, 2130970522};

        public static int[] styleableUpperC2 = new int[]{16842804};

        public static int[] styleableUpperD2 = new int[]{2130970537};

        public static int[] styleableUpperE2 = new int[]{2130969232, 2130969769};

        public static int[] styleableUpperF2 = new int[]{16842804, 2130969296, 2130969297};

        public static int[] styleableUpperG2 = new int[]{2130969398, 2130969667, 2130969746, 2130969799, 2130969800,
                2130970295, 2130970297, 2130970308, 2130970309};

        public static int[] styleableUpperH2 = new int[]{2130968710, 2130968711, 2130968740, 2130968742, 2130969133,
                2130969378, 2130970270, 2130970294, 2130970295, 2130970309};

        public static int[] styleableUpperI2 = new int[]{2130968740, 2130968742, 2130969133, 2130969335, 2130969434,
                2130969439, 2130970309};

        public static int[] styleableUpperJ2 = new int[]{2130970318, 2130970319};

        public static int[] styleableUpperK2 = new int[]{2130970320, 2130970321, 2130970322, 2130970323, 2130970324,
                2130970325, 2130970326, 2130970327, 2130970328, 2130970329, 2130970330, 2130970331, 2130970332,
                2130970333, 2130970334, 2130970335, 2130970336, 2130970337, 2130970338, 2130970339, 2130970340,
                2130970341, 2130970342, 2130970343};

        public static int[] styleableUpperL2 = new int[]{2130970344, 2130970345, 2130970346, 2130970347, 2130970348,
                2130970349, 2130970350, 2130970351, 2130970352, 2130970353, 2130970354, 2130970355};

        public static int[] styleableUpperM2 = new int[]{2130970316, 2130970317, 2130970394, 2130970408, 2130970409};

        public static int[] styleableUpperN2 = new int[]{2130970365, 2130970366, 2130970367};

        public static int[] styleableUpperO2 = new int[]{2130970356, 2130970357, 2130970358, 2130970359, 2130970360,
                2130970361, 2130970362};

        public static int[] styleableUpperP2 = new int[]{2130970368, 2130970369, 2130970370, 2130970371, 2130970372,
                2130970373};

        public static int[] styleableUpperQ2 = new int[]{2130970374, 2130970375, 2130970376, 2130970377, 2130970378,
                2130970379, 2130970380, 2130970381, 2130970382};

        public static int[] styleableUpperR2 = new int[]{16842901, 16842904, 16843618, 16843692, 2130970383,
                2130970384, 2130970385, 2130970386};

        public static int[] styleableUpperS2 = new int[]{2130970387, 2130970388, 2130970389, 2130970390, 2130970391,
                2130970392, 2130970393};

        public static int[] styleableUpperT2 = new int[]{2130970395, 2130970396, 2130970397, 2130970398, 2130970399,
                2130970400, 2130970401, 2130970402};

        public static int[] styleableUpperU2 = new int[]{2130970403, 2130970404};

        public static int[] styleableUpperV2 = new int[]{2130970363, 2130970364};

        public static int[] styleableUpperW2 = new int[]{2130970405, 2130970406, 2130970407};

        public static int[] styleableUpperX2 = new int[]{2130970410, 2130970411, 2130970412, 2130970413, 2130970414,
                2130970415, 2130970416, 2130970417, 2130970418, 2130970419, 2130970420};

        public static int[] styleableUpperY2 = new int[]{2130970309};

        public static int[] styleableUpperZ2 = new int[]{2130968740, 2130968742, 2130969133, 2130970023, 2130970112,
                2130970113, 2130970114, 2130970309};

        public static int[] styleableLowerA3 = new int[]{2130969435, 2130969436, 2130969437, 2130969438, 2130970211,
                2130970212, 2130970309, 2130970492, 2130970493};

        public static int[] styleableLowerB3 = new int[]{2130969249, 2130969257, 2130970309};

        public static int[] styleableLowerC3 = new int[]{2130968740, 2130968742, 2130969133, 2130970023, 2130970112,
                2130970113, 2130970114, 2130970309, 2130970479};

        public static int[] styleableLowerD3 = new int[]{2130969548, 2130969549, 2130969550, 2130969551, 2130969552,
                2130969553, 2130969554, 2130969555, 2130969556, 2130969557, 2130969558, 2130969559, 2130969560,
                2130969561, 2130969562, 2130969563, 2130969564, 2130969565, 2130969566, 2130969567, 2130970309};

        public static int[] styleableLowerE3 = new int[]{2130968740, 2130968742, 2130969133, 2130970309};

        public static int[] styleableLowerF3 = new int[]{2130968740, 2130968742, 2130969133, 2130970309};

        public static int[] styleableLowerG3 = new int[]{16842927, 16843072, 2130968780, 2130969068, 2130969069,
                2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969696, 2130969697,
                2130969742, 2130969753, 2130969785, 2130969786, 2130969860, 2130970207, 2130970208, 2130970209,
                2130970481, 2130970483, 2130970484, 2130970485, 2130970486, 2130970487, 2130970488, 2130970489,
                2130970490};

        public static int[] styleableLowerH3 = new int[]{2130969802, 2130969803, 2130969804};

        public static int[] styleableLowerI3 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557,
                16843558, 16843559, 16843560, 16843770, 16843840};

        public static int[] styleableLowerJ3 = new int[]{16842960, 2130968680, 2130969105, 2130969106, 2130969283,
                2130969576, 2130969771, 2130969833, 2130970176, 2130970514, 2130970516};

        public static int[] styleableLowerK3 = new int[]{2130969109, 2130969980, 2130969981, 2130969982, 2130969983};

        public static int[] styleableLowerL3 = new int[]{16842755, 16843093, 16843097, 16843551, 2130970538,
                2130970555, 2130970556, 2130970563, 2130970564};

        public static int[] styleableLowerM3 = new int[]{16842755, 2130970547};

        public static int[] styleableLowerN3 = new int[]{16842755, 16843189, 16843190, 16843556, 16843557, 16843558,
                2130970557, 2130970558};

        public static int[] styleableLowerO3 = new int[]{16842755, 2130970543, 2130970544, 2130970547, 2130970549,
                2130970550, 2130970551, 2130970552, 2130970553, 2130970554, 2130970559, 2130970560, 2130970561};

        public static int[] styleableLowerP3 = new int[]{2130969471, 2130969789};

        public static int[] styleableLowerQ3 = new int[]{16842752, 16842851, 16842879, 16842964, 16842965, 16842966,
                16842967, 16842968, 16842969, 16842970, 16842972, 16842976, 16843033, 16843071, 16843072, 16843285,
                16843432, 16843433, 16843434, 16843685, 16843696, 16843697, 16843698, 16843699, 16843700, 16843840,
                16843883, 16843884, 2130969821, 2130969822, 2130970305};

        public static int[] styleableLowerR3 = new int[]{16842964, 2130968703, 2130968704};

        public static int[] styleableLowerS3 = new int[]{16842948};

        public static int[] styleableLowerT3 = new int[]{16842960, 16842994, 16842995};

        public static int[] styleableLowerU3 = new int[]{2130968692};

        public static int[] styleableLowerV3 = new int[]{2130968683, 2130968684, 2130968685, 2130968686, 2130968687,
                2130968688, 2130968689, 2130968690, 2130968691};

        public static int[] styleableLowerW3 = new int[]{2130969072, 2130969283};

        public static int[] styleableLowerX3 = new int[]{2130970421, 2130970428, 2130970430};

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
