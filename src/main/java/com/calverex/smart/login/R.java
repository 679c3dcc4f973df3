package com.calverex.smart.login;

public final class R {

    private R() {}

    public static final class anim {
        public static int back_enter = 2130969866;
        public static int back_exit = 2130969867;
        public static int login_enter = 2130969868;
        public static int login_exit = 2130969869;

        private anim() {}

        public static int anim_7f01008e = 2130772110;

        public static int anim_7f0100a2 = 2130772130;

        public static int anim_7f0100a4 = 2130772132;

        public static int anim_7f0100a8 = 2130772136;
    }

    public static final class animator {

        private animator() {}
    }

    public static final class array {

        private array() {}
    }

    public static final class attr {

        private attr() {}
    }

    public static final class bool {
        public static int login_support_anonymous = 2131035397;

        private bool() {}

        public static int bool_7f050059 = 2131034201;

        public static int bool_7f05009b = 2131034267;
    }

    public static final class color {
        public static int clickable_text_color = 2131102594;
        public static int colorLowerF = 2131100582;
        public static int login_auth_bottom_background = 2131102595;
        public static int login_link_text = 2131102596;
        public static int login_normal_text = 2131102597;
        public static int login_theme_color = 2131102598;
        public static int pad_background = 2131102599;
        public static int resend_text_highlight = 2131102600;

        private color() {}

        public static int color_7f0600bf = 2131099839;

        public static int color_7f060141 = 2131099969;

        public static int color_7f06042a = 2131100714;

        public static int color_7f060448 = 2131100744;

        public static int color_7f060451 = 2131100753;

        public static int color_7f0604ed = 2131100909;

        public static int color_7f06065e = 2131101278;
    }

    public static final class dimen {

        private dimen() {}
    }

    public static final class drawable {

        private drawable() {}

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

        public static int add_device_button_bg = 2131230874;

        public static int album_divider = 2131230879;

        public static int arrow_more = 2131230895;

        public static int at_global_reddot = 2131230896;

        public static int avd_hide_password = 2131230897;

        public static int avd_show_password = 2131230898;

        public static int baselist_global_reddot = 2131230905;

        public static int baselist_text_more = 2131230906;

        public static int bg_button = 2131230909;

        public static int bg_custom_toast = 2131230910;

        public static int bg_net_state_green = 2131230927;

        public static int bg_net_state_orange = 2131230928;

        public static int bg_pressed = 2131230931;

        public static int bg_pressed_exit_fading = 2131230932;

        public static int bg_text_on_preview = 2131230944;

        public static int bg_update = 2131230946;

        public static int bg_update_button = 2131230947;

        public static int bg_update_guide_button = 2131230948;

        public static int bg_white_round = 2131230949;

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

        public static int confirm_btn_bg = 2131231759;

        public static int cursor_orange = 2131231770;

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

        public static int divider_picker = 2131231793;

        public static int edit_text_bg_layout = 2131231803;

        public static int error_txt_bg = 2131231815;

        public static int exclamation_icon = 2131231826;

        public static int geometry_shadow = 2131232102;

        public static int googleg_disabled_color_18 = 2131232106;

        public static int googleg_standard_color_18 = 2131232107;

        public static int homepage_anim_upgrade = 2131232140;

        public static int homepage_shape_bg_radus_4 = 2131232157;

        public static int hometab_btn_back = 2131232163;

        public static int ic_ai_loading = 2131232184;

        public static int ic_ai_loading_arrow = 2131232185;

        public static int ic_back = 2131232187;

        public static int ic_calendar_black_24dp = 2131232188;

        public static int ic_check = 2131232195;

        public static int ic_clear_black_24dp = 2131232196;

        public static int ic_dialog_close = 2131232201;

        public static int ic_edit_black_24dp = 2131232202;

        public static int ic_keyboard_arrow_left_black_24dp = 2131232238;

        public static int ic_keyboard_arrow_right_black_24dp = 2131232239;

        public static int ic_launcher = 2131232240;

        public static int ic_launcher_48 = 2131232241;

        public static int ic_launcher_background = 2131232242;

        public static int ic_launcher_foreground = 2131232243;

        public static int ic_menu_arrow_down_black_24dp = 2131232246;

        public static int ic_menu_arrow_up_black_24dp = 2131232247;

        public static int ic_mtrl_checked_circle = 2131232266;

        public static int ic_mtrl_chip_checked_black = 2131232267;

        public static int ic_mtrl_chip_checked_circle = 2131232268;

        public static int ic_mtrl_chip_close_circle = 2131232269;

        public static int ic_search = 2131232296;

        public static int ic_search2 = 2131232297;

        public static int ic_search3 = 2131232298;

        public static int ic_uncheck = 2131232307;

        public static int ic_video = 2131232308;

        public static int icon_bluetooth = 2131232321;

        public static int icon_camera = 2131232322;

        public static int icon_extral = 2131232347;

        public static int icon_free = 2131232349;

        public static int icon_hot = 2131232354;

        public static int icon_location = 2131232357;

        public static int icon_microphone = 2131232358;

        public static int icon_new = 2131232361;

        public static int icon_notification = 2131232366;

        public static int image_bg_holder = 2131232402;

        public static int item_background = 2131232418;

        public static int library_drawable_test = 2131232510;

        public static int list_pressed_holo_light = 2131232512;

        public static int list_selector = 2131232513;

        public static int login_agree_checkbox = 2131232532;

        public static int login_bg_button_input_password = 2131232533;

        public static int login_bg_button_login = 2131232534;

        public static int login_bg_button_login_pressed = 2131232535;

        public static int login_bg_button_perfect_infomation = 2131232536;

        public static int login_bg_button_persist_exit = 2131232537;

        public static int login_bg_dark_blue_style2 = 2131232538;

        public static int login_bg_dark_disable_style2 = 2131232539;

        public static int login_bg_dialog_center = 2131232540;

        public static int login_bg_radius_button_style2 = 2131232541;

        public static int login_bg_radius_button_style_black = 2131232542;

        public static int login_bg_radius_button_style_primary = 2131232543;

        public static int login_bg_radius_button_style_uic = 2131232544;

        public static int login_bg_radius_button_style_white = 2131232545;

        public static int login_bg_radius_button_style_white_inner = 2131232546;

        public static int login_bg_toggle_agree_privacy = 2131232547;

        public static int login_change_email_icon = 2131232548;

        public static int login_change_email_icon_deep = 2131232549;

        public static int login_change_phone_icon = 2131232550;

        public static int login_change_phone_icon_deep = 2131232551;

        public static int login_clear = 2131232552;

        public static int login_cmcc_sso_bg = 2131232553;

        public static int login_exit_delete_icon = 2131232554;

        public static int login_facebook_style2 = 2131232555;

        public static int login_family_logo = 2131232556;

        public static int login_google_style2 = 2131232557;

        public static int login_line_style2 = 2131232558;

        public static int login_menu_name_more = 2131232559;

        public static int login_more = 2131232560;

        public static int login_password_off = 2131232561;

        public static int login_password_on = 2131232562;

        public static int login_privacy_check_style1 = 2131232563;

        public static int login_privacy_uncheck_style1 = 2131232564;

        public static int login_qq_style2 = 2131232565;

        public static int login_qrcode_failed = 2131232566;

        public static int login_qrlogin_sure_bg = 2131232567;

        public static int login_scroll_bar = 2131232568;

        public static int login_shape_btn_bg_normal = 2131232569;

        public static int login_shape_code_input_bg = 2131232570;

        public static int login_shape_divider_identifying = 2131232571;

        public static int login_shape_finger_input_bg = 2131232572;

        public static int login_shape_icv_et_bg_focus = 2131232573;

        public static int login_shape_icv_et_bg_normal = 2131232574;

        public static int login_shape_qrcode_failed = 2131232575;

        public static int login_shape_uic_dot_bg = 2131232576;

        public static int login_shape_user_tip = 2131232577;

        public static int login_shape_user_tip_up = 2131232578;

        public static int login_toggle_drawable_selector = 2131232579;

        public static int login_twitter_style2 = 2131232580;

        public static int login_wechat_style2 = 2131232581;

        public static int logoff_bg_button = 2131232582;

        public static int logoff_shape_btn_bg = 2131232583;

        public static int menu_list_middle = 2131232591;

        public static int menu_list_thin_middle = 2131232592;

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

        public static int pad_thing_device_bg = 2131232825;

        public static int per_allow = 2131232902;

        public static int per_not_permission = 2131232903;

        public static int per_ui_background = 2131232904;

        public static int personal_user_icon_default = 2131232976;

        public static int progress_bg_dark = 2131232988;

        public static int progress_loading = 2131232990;

        public static int progress_normal = 2131232991;

        public static int progress_primary_dark = 2131232992;

        public static int progress_secondary_dark = 2131232993;

        public static int rounded_corners = 2131233021;

        public static int scan_light = 2131233029;

        public static int scene_indicator_gray_radius = 2131233110;

        public static int scene_indicator_radius = 2131233111;

        public static int scene_lighting_temp_rectangle_bg2 = 2131233112;

        public static int shape_dev_config_tip = 2131233166;

        public static int shape_oval_button_white = 2131233180;

        public static int shape_transparent = 2131233191;

        public static int shape_white_radius = 2131233192;

        public static int shortcuts_config = 2131233193;

        public static int shortcuts_message_center = 2131233194;

        public static int shortcuts_speech = 2131233195;

        public static int splash_skip_ad_bg = 2131233202;

        public static int switch_button_back_color = 2131233228;

        public static int switch_checked_false = 2131233229;

        public static int switch_checked_gray_true = 2131233230;

        public static int switch_checked_true = 2131233231;

        public static int test_custom_background = 2131233260;

        public static int test_library_drawable_test = 2131233261;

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

        public static int thing_device_bg = 2131233331;

        public static int thing_group_selected = 2131233339;

        public static int thing_group_un_select = 2131233340;

        public static int thing_hb_back_icon = 2131233342;

        public static int thing_hb_circle_progress = 2131233343;

        public static int thing_hb_error = 2131233344;

        public static int thing_hb_loading = 2131233345;

        public static int thing_hb_next_icon = 2131233346;

        public static int thing_hb_next_icon_dis = 2131233347;

        public static int thing_hb_refresh_icon = 2131233348;

        public static int thing_hb_stop_icon = 2131233349;

        public static int thing_item_selected = 2131233352;

        public static int thing_mobile_login_privacy_selected = 2131233369;

        public static int thing_mobile_login_privacy_unselected = 2131233370;

        public static int thing_scrollbar_thumb = 2131233378;

        public static int thing_splash_bg = 2131233387;

        public static int thing_splash_icon = 2131233388;

        public static int thing_splash_text = 2131233389;

        public static int thing_tab_red_point = 2131233390;

        public static int thing_toast_bg = 2131233396;

        public static int thing_toast_right = 2131233397;

        public static int thing_web_url_intercept = 2131233431;

        public static int thing_widget_divider = 2131233432;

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

        public static int web_bg_circle_grey = 2131233611;
    }

    public static final class font {

        private font() {}
    }

    public static final class id {
        public static int N0 = 2131368042;
        public static int Q = 2131368043;
        public static int U = 2131368044;
        public static int account_text = 2131368045;
        public static int avatar_image = 2131368046;
        public static int bottom_view = 2131368047;
        public static int btn_agree = 2131368048;
        public static int btn_change = 2131368049;
        public static int btn_complete_info = 2131368050;
        public static int btn_confirm = 2131368051;
        public static int btn_exit = 2131368052;
        public static int btn_exit_app = 2131368053;
        public static int btn_log_off = 2131368054;
        public static int btn_login = 2131368055;
        public static int btn_next = 2131368056;
        public static int btn_notice_agree = 2131368057;
        public static int btn_notice_confirm = 2131368058;
        public static int btn_notice_disagree = 2131368059;
        public static int btn_register = 2131368060;
        public static int btn_start_experience = 2131368061;
        public static int btn_submit = 2131368062;
        public static int btn_view_notice = 2131368063;
        public static int cancel_text = 2131368064;
        public static int clear_input = 2131368065;
        public static int clear_password = 2131368066;
        public static int clear_username = 2131368067;
        public static int complete_button = 2131368068;
        public static int confirm_button = 2131366312;
        public static int country_layout = 2131368069;
        public static int country_name = 2131368070;
        public static int error_text = 2131368071;
        public static int et_account = 2131368072;
        public static int et_input = 2131368073;
        public static int et_password = 2131368074;
        public static int f = 2131368075;
        public static int footer_text = 2131367638;
        public static int forgot_password_link = 2131368076;
        public static int idLowerA = 2131368077;
        public static int idLowerO0 = 2131365505;
        public static int idLowerP0 = 2131365512;
        public static int idLowerQ0 = 2131365513;
        public static int idLowerR0 = 2131365548;
        public static int idUpperJ = 2131365583;
        public static int idUpperJ0 = 2131368078;
        public static int iv_background = 2131368079;
        public static int iv_clear = 2131367950;
        public static int iv_cmcc_back = 2131368080;
        public static int iv_country_arrow = 2131368081;
        public static int iv_icon = 2131368082;
        public static int iv_logo = 2131368083;
        public static int l0 = 2131368084;
        public static int link_text = 2131368085;
        public static int ll_auth_bottom = 2131368086;
        public static int ll_bottom = 2131368087;
        public static int ll_social = 2131368088;
        public static int login_button = 2131368089;
        public static int logoff_button = 2131368090;
        public static int logoff_message_text = 2131368091;
        public static int message_text = 2131368092;
        public static int n0 = 2131368093;
        public static int pager_tab = 2131367669;
        public static int password_edit = 2131368094;
        public static int password_input = 2131368095;
        public static int password_layout = 2131368096;
        public static int password_placeholder = 2131368097;
        public static int password_subtitle_text = 2131368098;
        public static int password_title_text = 2131368099;
        public static int password_toggle = 2131362019;
        public static int pb_cmcc_loading = 2131368100;
        public static int privacy_check = 2131368101;
        public static int privacy_check_view = 2131368102;
        public static int register_link = 2131368103;
        public static int rl_country = 2131368104;
        public static int rv_experience_features = 2131368105;
        public static int rv_feature_list = 2131368106;
        public static int rv_social = 2131368107;
        public static int s = 2131368108;
        public static int sdv_logo = 2131368109;
        public static int show_password_toggle = 2131368110;
        public static int social_container = 2131368111;
        public static int social_list = 2131368112;
        public static int tb_password_visible = 2131368113;
        public static int tip_text = 2131367707;
        public static int title_text = 2131367709;
        public static int toggle_icon = 2131368114;
        public static int toolbar = 2131368115;
        public static int top_view = 2131368015;
        public static int tv_account = 2131368116;
        public static int tv_agreement = 2131368117;
        public static int tv_anonymous = 2131368118;
        public static int tv_cmcc_auth = 2131368119;
        public static int tv_countdown = 2131368120;
        public static int tv_country = 2131368121;
        public static int tv_country_name = 2131368122;
        public static int tv_current_account = 2131368123;
        public static int tv_description = 2131368124;
        public static int tv_error = 2131368125;
        public static int tv_error_tip = 2131368126;
        public static int tv_help = 2131368127;
        public static int tv_hint = 2131368128;
        public static int tv_name = 2131368129;
        public static int tv_not_receive = 2131368130;
        public static int tv_not_receive_code = 2131368131;
        public static int tv_notice = 2131368132;
        public static int tv_notice_content = 2131368133;
        public static int tv_notice_title = 2131368134;
        public static int tv_send_tip = 2131368135;
        public static int tv_server = 2131368136;
        public static int tv_tip = 2131368137;
        public static int tv_title = 2131368138;
        public static int username_input = 2131368139;
        public static int verification_code_view = 2131368140;
        public static int view_pager = 2131367718;
        public static int visibility_toggle = 2131368141;
        public static int web_view = 2131368142;
        public static int web_view_container = 2131368143;
        public static int y = 2131368144;
        public static int z = 2131368145;
        public static int id_2131368042 = 2131368042;
        public static int id_2131368043 = 2131368043;
        public static int id_2131368044 = 2131368044;
        public static int id_2131368075 = 2131368075;
        public static int id_2131368077 = 2131368077;
        public static int id_2131368084 = 2131368084;
        public static int id_2131368093 = 2131368093;
        public static int id_2131368108 = 2131368108;
        public static int id_2131368144 = 2131368144;
        public static int id_2131368145 = 2131368145;

        private id() {}

        public static int id_7f0a051f = 2131363103;

        public static int id_7f0a0f28 = 2131365672;

        public static int id_7f0a0524 = 2131363108;

        public static int id_7f0a0f29 = 2131365673;

        public static int id_7f0a05a0 = 2131363232;

        public static int id_7f0a0f3b = 2131365691;

        public static int id_7f0a05c3 = 2131363267;

        public static int id_7f0a0f72 = 2131365746;

        public static int id_7f0a0607 = 2131363335;

        public static int id_7f0a0fa1 = 2131365793;

        public static int id_7f0a0629 = 2131363369;

        public static int id_7f0a0fa2 = 2131365794;

        public static int id_7f0a062a = 2131363370;

        public static int id_7f0a0fb5 = 2131365813;

        public static int id_7f0a0666 = 2131363430;

        public static int id_7f0a0fb7 = 2131365815;

        public static int id_7f0a0675 = 2131363445;

        public static int id_7f0a1029 = 2131365929;

        public static int id_7f0a06a6 = 2131363494;

        public static int id_7f0a102a = 2131365930;

        public static int id_7f0a0753 = 2131363667;

        public static int id_7f0a1071 = 2131366001;

        public static int id_7f0a0775 = 2131363701;

        public static int id_7f0a1084 = 2131366020;

        public static int id_7f0a07a2 = 2131363746;

        public static int id_7f0a1085 = 2131366021;

        public static int id_7f0a07c4 = 2131363780;

        public static int id_7f0a1086 = 2131366022;

        public static int id_7f0a07df = 2131363807;

        public static int id_7f0a1093 = 2131366035;

        public static int id_7f0a0812 = 2131363858;

        public static int id_7f0a10cf = 2131366095;

        public static int id_7f0a0988 = 2131364232;

        public static int id_7f0a10d2 = 2131366098;

        public static int id_7f0a0994 = 2131364244;

        public static int id_7f0a10dc = 2131366108;

        public static int id_7f0a09f6 = 2131364342;

        public static int id_7f0a113f = 2131366207;

        public static int id_7f0a09fc = 2131364348;

        public static int id_7f0a0a76 = 2131364470;

        public static int id_7f0a0a89 = 2131364489;

        public static int id_7f0a0cac = 2131365036;

        public static int id_7f0a0cbc = 2131365052;

        public static int id_7f0a0cc8 = 2131365064;

        public static int id_7f0a0cce = 2131365070;

        public static int id_7f0a0046 = 2131361862;

        public static int id_7f0a0d0d = 2131365133;

        public static int id_7f0a0126 = 2131362086;

        public static int id_7f0a0d14 = 2131365140;

        public static int id_7f0a0144 = 2131362116;

        public static int id_7f0a0d15 = 2131365141;

        public static int id_7f0a0146 = 2131362118;

        public static int id_7f0a0d16 = 2131365142;

        public static int id_7f0a014a = 2131362122;

        public static int id_7f0a0de2 = 2131365346;

        public static int id_7f0a014f = 2131362127;

        public static int id_7f0a0e00 = 2131365376;

        public static int id_7f0a0151 = 2131362129;

        public static int id_7f0a0e05 = 2131365381;

        public static int id_7f0a015b = 2131362139;

        public static int id_7f0a0e07 = 2131365383;

        public static int id_7f0a015c = 2131362140;

        public static int id_7f0a0e08 = 2131365384;

        public static int id_7f0a015f = 2131362143;

        public static int id_7f0a0e1a = 2131365402;

        public static int id_7f0a0165 = 2131362149;

        public static int id_7f0a0e34 = 2131365428;

        public static int id_7f0a0166 = 2131362150;

        public static int id_7f0a0e46 = 2131365446;

        public static int id_7f0a016e = 2131362158;

        public static int id_7f0a0e96 = 2131365526;

        public static int id_7f0a0171 = 2131362161;

        public static int id_7f0a0eb5 = 2131365557;

        public static int id_7f0a0173 = 2131362163;

        public static int id_7f0a0eb9 = 2131365561;

        public static int id_7f0a0174 = 2131362164;

        public static int id_7f0a0ebc = 2131365564;

        public static int id_7f0a017e = 2131362174;

        public static int id_7f0a0ecb = 2131365579;

        public static int id_7f0a02a3 = 2131362467;

        public static int id_7f0a0ecc = 2131365580;

        public static int id_7f0a0366 = 2131362662;

        public static int id_7f0a0ed4 = 2131365588;

        public static int id_7f0a036b = 2131362667;

        public static int id_7f0a0ee6 = 2131365606;

        public static int id_7f0a036c = 2131362668;

        public static int id_7f0a0ef7 = 2131365623;

        public static int id_7f0a0390 = 2131362704;

        public static int id_7f0a0f23 = 2131365667;

        public static int id_7f0a04f2 = 2131363058;

        public static int id_7f0a0f24 = 2131365668;

        public static int id_7f0a0502 = 2131363074;

        public static int id_7f0a0f25 = 2131365669;

        public static int id_7f0a0514 = 2131363092;

        public static int id_7f0a0f26 = 2131365670;

        public static int id_7f0a051c = 2131363100;

        public static int id_7f0a0f27 = 2131365671;
    }

    public static final class integer {

        private integer() {}
    }

    public static final class interpolator {

        private interpolator() {}
    }

    public static final class layout {
        public static int activity_change_phone_email_input = 2131561118;
        public static int activity_change_phone_email_number = 2131561119;
        public static int activity_experience_exit = 2131561120;
        public static int activity_login = 2131561121;
        public static int activity_password_input = 2131561122;
        public static int activity_register = 2131561123;
        public static int activity_sms_login_phone_bind = 2131561124;
        public static int activity_user_info_complete = 2131561125;
        public static int activity_verification_code_input = 2131561126;
        public static int b = 2131561127;
        public static int fragment_register = 2131561128;
        public static int layoutLowerW = 2131559179;
        public static int layoutLowerX = 2131559180;
        public static int layoutLowerY = 2131559181;
        public static int login_activity_bind_phone_verification_code = 2131561129;
        public static int login_activity_disagree_privacy_second_confirm = 2131561130;
        public static int login_activity_experience_inform = 2131561131;
        public static int login_activity_guide = 2131561132;
        public static int login_activity_logoff_other_user = 2131561133;
        public static int login_activity_logoff_passwordinput = 2131561134;
        public static int login_activity_logout_notice_tips = 2131561135;
        public static int login_activity_user_logoff = 2131561136;
        public static int login_activity_user_tips = 2131561137;
        public static int login_dialog_experience_agreement = 2131561138;
        public static int login_layout_cmcc_auth = 2131561139;
        public static int layout_2131561127 = 2131561127;
        public static int layout_2131559179 = 2131559179;
        public static int layout_2131559180 = 2131559180;
        public static int layout_2131559181 = 2131559181;

        private layout() {}

        public static int layout_7f0d0414 = 2131559444;

        public static int layout_7f0d0415 = 2131559445;

        public static int layout_7f0d0416 = 2131559446;

        public static int layout_7f0d0419 = 2131559449;

        public static int layout_7f0d04b6 = 2131559606;

        public static int layout_7f0d0096 = 2131558550;

        public static int layout_7f0d03f7 = 2131559415;

        public static int layout_7f0d03f8 = 2131559416;

        public static int layout_7f0d03f9 = 2131559417;

        public static int layout_7f0d03fc = 2131559420;

        public static int layout_7f0d03fd = 2131559421;

        public static int layout_7f0d03fe = 2131559422;

        public static int layout_7f0d03ff = 2131559423;

        public static int layout_7f0d0400 = 2131559424;

        public static int layout_7f0d0401 = 2131559425;

        public static int layout_7f0d0402 = 2131559426;

        public static int layout_7f0d0403 = 2131559427;

        public static int layout_7f0d0404 = 2131559428;

        public static int layout_7f0d0405 = 2131559429;

        public static int layout_7f0d0406 = 2131559430;

        public static int layout_7f0d0407 = 2131559431;

        public static int layout_7f0d0408 = 2131559432;

        public static int layout_7f0d0409 = 2131559433;

        public static int layout_7f0d040a = 2131559434;

        public static int layout_7f0d040b = 2131559435;

        public static int layout_7f0d040d = 2131559437;

        public static int layout_7f0d040e = 2131559438;

        public static int layout_7f0d040f = 2131559439;

        public static int layout_7f0d0410 = 2131559440;

        public static int layout_7f0d0411 = 2131559441;

        public static int layout_7f0d0413 = 2131559443;
    }

    public static final class menu {

        private menu() {}
    }

    public static final class mipmap {

        private mipmap() {}
    }

    public static final class plurals {

        private plurals() {}
    }

    public static final class raw {

        private raw() {}
    }

    public static final class string {
        public static int D0 = 2131962659;
        public static int K = 2131962660;
        public static int L = 2131962661;
        public static int U = 2131962662;
        public static int account_exists_tip = 2131962663;
        public static int account_input_hint = 2131962664;
        public static int account_not_register = 2131962665;
        public static int account_type_email = 2131962666;
        public static int action_cancel = 2131962667;
        public static int action_continue = 2131962668;
        public static int attempt_tip_1 = 2131962669;
        public static int attempt_tip_2 = 2131962670;
        public static int attempt_tip_3 = 2131962671;
        public static int bind_account_error = 2131962672;
        public static int bind_email_success_tip = 2131962673;
        public static int bind_email_title = 2131962674;
        public static int bind_email_type = 2131962675;
        public static int bind_phone_success_tip = 2131962676;
        public static int bind_phone_title = 2131962677;
        public static int button_confirm = 2131962678;
        public static int change_account_title = 2131962679;
        public static int change_account_toast = 2131962680;
        public static int change_email = 2131962681;
        public static int change_email_hint = 2131962682;
        public static int change_email_notice = 2131962683;
        public static int change_email_password_tip = 2131962684;
        public static int change_email_title = 2131962685;
        public static int change_phone_hint = 2131962686;
        public static int change_phone_notice = 2131962687;
        public static int change_phone_number = 2131962688;
        public static int change_phone_password_tip = 2131962689;
        public static int change_phone_title = 2131962690;
        public static int click_continue = 2131962691;
        public static int current_email_label = 2131962692;
        public static int current_phone_label = 2131962693;
        public static int default_password_rule = 2131962694;
        public static int dialog_confirm = 2131962112;
        public static int dismiss_family_title = 2131962695;
        public static int email = 2131962696;
        public static int email_account_hint = 2131962697;
        public static int email_format_tip = 2131962698;
        public static int email_input_hint = 2131962699;
        public static int enter_password = 2131962700;
        public static int exit_verify_tip = 2131962701;
        public static int experience_feature_content = 2131962702;
        public static int experience_feature_list = 2131962703;
        public static int experience_feature_title = 2131962704;
        public static int experience_register_title = 2131962705;
        public static int forget_password = 2131962706;
        public static int forgot_password_title = 2131962707;
        public static int global_continue = 2131962708;
        public static int login_account_changed = 2131962709;
        public static int login_and = 2131962710;
        public static int login_cmcc_agreement_prefix = 2131962711;
        public static int login_cmcc_manufacturer_privacy = 2131962712;
        public static int login_cmcc_privacy_policy = 2131962713;
        public static int login_email = 2131962714;
        public static int login_email_account_label = 2131962715;
        public static int login_experience_dialog_cancel = 2131962716;
        public static int login_experience_dialog_ok = 2131962717;
        public static int login_experience_dialog_title = 2131962718;
        public static int login_hub_page_button_style_default = 2131962719;
        public static int login_logout_applied = 2131962720;
        public static int login_multi_device_denied = 2131962721;
        public static int login_not_receive_code = 2131962722;
        public static int login_operator_agreement_mobile = 2131962723;
        public static int login_operator_agreement_telecom = 2131962724;
        public static int login_operator_agreement_unicom = 2131962725;
        public static int login_operator_auth_mobile = 2131962726;
        public static int login_operator_auth_telecom = 2131962727;
        public static int login_operator_auth_unicom = 2131962728;
        public static int login_phone = 2131962729;
        public static int login_phone_account_label = 2131962730;
        public static int login_privacy_policy = 2131962731;
        public static int login_register = 2131962732;
        public static int login_resend_code = 2131962733;
        public static int login_service_agreement = 2131962734;
        public static int login_session_expired = 2131962735;
        public static int logoff_confirm = 2131962736;
        public static int logout_success = 2131962737;
        public static int password_hint_loose = 2131962738;
        public static int password_hint_medium = 2131962739;
        public static int password_hint_strong = 2131962740;
        public static int password_page_title = 2131962741;
        public static int password_regular_default = 2131962742;
        public static int password_rule_basic = 2131962743;
        public static int password_rule_medium = 2131962744;
        public static int password_rule_strong = 2131962745;
        public static int phone_account_hint = 2131962746;
        public static int phone_input_hint = 2131962747;
        public static int phone_number = 2131962748;
        public static int phone_or_email_hint = 2131962749;
        public static int privacy_policy = 2131962750;
        public static int privacy_policy_title = 2131962751;
        public static int register = 2131962752;
        public static int register_email_hint = 2131962753;
        public static int register_email_title = 2131962754;
        public static int register_phone_hint = 2131962755;
        public static int register_phone_title = 2131962756;
        public static int register_title = 2131962757;
        public static int resend_verification_code = 2131962758;
        public static int reset_password_title = 2131962759;
        public static int s = 2131962760;
        public static int service_agreement = 2131962761;
        public static int service_agreement_title = 2131962762;
        public static int thing_logoff_getcode = 2131962763;
        public static int verification_code_error = 2131962764;
        public static int verification_code_page_title = 2131962765;
        public static int verify_password_tip = 2131962766;
        public static int string_2131962659 = 2131962659;
        public static int string_2131962660 = 2131962660;
        public static int string_2131962661 = 2131962661;
        public static int string_2131962662 = 2131962662;
        public static int string_2131962760 = 2131962760;

        private string() {}

        public static int string_7f13127b = 2131956347;

        public static int string_7f131f52 = 2131959634;

        public static int string_7f13127c = 2131956348;

        public static int string_7f131f53 = 2131959635;

        public static int string_7f13127d = 2131956349;

        public static int string_7f131f54 = 2131959636;

        public static int string_7f13127f = 2131956351;

        public static int string_7f131f8f = 2131959695;

        public static int string_7f131287 = 2131956359;

        public static int string_7f1320bc = 2131959996;

        public static int string_7f131288 = 2131956360;

        public static int string_7f13231f = 2131960607;

        public static int string_7f131289 = 2131956361;

        public static int string_7f13232d = 2131960621;

        public static int string_7f13128d = 2131956365;

        public static int string_7f13138e = 2131956622;

        public static int string_7f131393 = 2131956627;

        public static int string_7f131536 = 2131957046;

        public static int string_7f13173f = 2131957567;

        public static int string_7f1319c7 = 2131958215;

        public static int string_7f131a28 = 2131958312;

        public static int string_7f131a2a = 2131958314;

        public static int string_7f131a6f = 2131958383;

        public static int string_7f131a96 = 2131958422;

        public static int string_7f131b8d = 2131958669;

        public static int string_7f131bd6 = 2131958742;

        public static int string_7f131cf1 = 2131959025;

        public static int string_7f131cf5 = 2131959029;

        public static int string_7f131da3 = 2131959203;

        public static int string_7f131da4 = 2131959204;

        public static int string_7f131da5 = 2131959205;

        public static int string_7f131da6 = 2131959206;

        public static int string_7f131da7 = 2131959207;

        public static int string_7f1304be = 2131952830;

        public static int string_7f131da8 = 2131959208;

        public static int string_7f1304bf = 2131952831;

        public static int string_7f131dba = 2131959226;

        public static int string_7f13062f = 2131953199;

        public static int string_7f131dc5 = 2131959237;

        public static int string_7f130800 = 2131953664;

        public static int string_7f131dc8 = 2131959240;

        public static int string_7f130c9d = 2131954845;

        public static int string_7f131dc9 = 2131959241;

        public static int string_7f130cb5 = 2131954869;

        public static int string_7f131dca = 2131959242;

        public static int string_7f130cb6 = 2131954870;

        public static int string_7f131dcd = 2131959245;

        public static int string_7f130cb7 = 2131954871;

        public static int string_7f131dce = 2131959246;

        public static int string_7f130cc1 = 2131954881;

        public static int string_7f131dd1 = 2131959249;

        public static int string_7f131247 = 2131956295;

        public static int string_7f131dd2 = 2131959250;

        public static int string_7f131248 = 2131956296;

        public static int string_7f131dd3 = 2131959251;

        public static int string_7f131249 = 2131956297;

        public static int string_7f131dd6 = 2131959254;

        public static int string_7f13124a = 2131956298;

        public static int string_7f131e55 = 2131959381;

        public static int string_7f131251 = 2131956305;

        public static int string_7f131e80 = 2131959424;

        public static int string_7f131252 = 2131956306;

        public static int string_7f131e84 = 2131959428;

        public static int string_7f131254 = 2131956308;

        public static int string_7f131e85 = 2131959429;

        public static int string_7f131255 = 2131956309;

        public static int string_7f131e87 = 2131959431;

        public static int string_7f131258 = 2131956312;

        public static int string_7f131e88 = 2131959432;

        public static int string_7f131260 = 2131956320;

        public static int string_7f131e89 = 2131959433;

        public static int string_7f131262 = 2131956322;

        public static int string_7f131e8a = 2131959434;

        public static int string_7f131264 = 2131956324;

        public static int string_7f131e8b = 2131959435;

        public static int string_7f13126a = 2131956330;

        public static int string_7f131e8c = 2131959436;

        public static int string_7f13126c = 2131956332;

        public static int string_7f131efc = 2131959548;

        public static int string_7f131272 = 2131956338;

        public static int string_7f131eff = 2131959551;

        public static int string_7f131273 = 2131956339;

        public static int string_7f131f50 = 2131959632;

        public static int string_7f13127a = 2131956346;

        public static int string_7f131f51 = 2131959633;
    }

    public static final class style {

        private style() {}

        public static int style_7f140141 = 2132017473;

        public static int style_7f1403d7 = 2132018135;

        public static int style_7f1403d8 = 2132018136;
    }

    public static final class styleable {

        private styleable() {}

        public static int[] attrs_001 = {2130968693, 2130968701, 2130968702, 2130969112, 2130969113, 2130969114, 2130969115,
            2130969116, 2130969117, 2130969204, 2130969233, 2130969234, 2130969287, 2130969388, 2130969394,
            2130969403, 2130969404, 2130969408, 2130969441, 2130969524, 2130969696, 2130969787, 2130969860,
            2130969876, 2130969877, 2130970207, 2130970210, 2130970481, 2130970491};

        public static int[] attrs_002 = {16842931};

        public static int[] attrs_003 = {16843071};

        public static int[] attrs_004 = {};

        public static int[] attrs_005 = {2130968693, 2130968701, 2130969066, 2130969388, 2130970210, 2130970491};

        public static int[] attrs_006 = {2130969307, 2130969444};

        public static int[] attrs_007 = {2130968632, 2130968633};

        public static int[] attrs_008 = {16842994, 2130968781, 2130968782, 2130969673, 2130969674, 2130969781, 2130970130,
            2130970148};

        public static int[] attrs_009 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};

        public static int[] attrs_010 = {16842960, 16843161};

        public static int[] attrs_011 = {16843161, 16843849, 16843850, 16843851};

        public static int[] attrs_012 = {16843161};

        public static int[] attrs_013 = {16842755, 16843213};

        public static int[] attrs_014 = {16843073, 16843160, 16843198, 16843199, 16843200, 16843486, 16843487, 2130970562};

        public static int[] attrs_015 = {16842964, 16843919, 16844096, 2130969287, 2130969308, 2130969662, 2130969663,
            2130970192};

        public static int[] attrs_016 = {2130970186, 2130970187, 2130970189, 2130970190};

        public static int[] attrs_017 = {2130969646, 2130969647};

        public static int[] attrs_018 = {16843033, 2130970174, 2130970478, 2130970480};

        public static int[] attrs_019 = {16843074, 2130970473, 2130970474, 2130970475};

        public static int[] attrs_020 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};

        public static int[] attrs_021 = {16842804, 2130968675, 2130968676, 2130968677, 2130968678, 2130968679, 2130969247,
            2130969248, 2130969250, 2130969251, 2130969253, 2130969254, 2130969255, 2130969256, 2130969340,
            2130969364, 2130969373, 2130969572, 2130969665, 2130970271, 2130970302};

        public static int[] attrs_022 = {16842839, 16842926, 2130968588, 2130968589, 2130968590, 2130968591, 2130968592,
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

        public static int[] attrs_023 = {2130968669, 2130968670, 2130968671, 2130968672};

        public static int[] attrs_024 = {16843122, 16843124, 16843126, 16843362, 16843363, 16843395, 16843436, 16843437};

        public static int[] attrs_025 = {2130968694, 2130968707, 2130968709, 2130969743, 2130969797};

        public static int[] attrs_026 = {2130968703, 2130969287, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323,
            2130969395};

        public static int[] attrs_027 = {2130968703, 2130969287, 2130969516, 2130969519, 2130969521, 2130969522, 2130969525,
            2130969538, 2130969539, 2130969540, 2130969569, 2130969753};

        public static int[] attrs_028 = {16843840, 2130968703, 2130968724, 2130968725, 2130968726, 2130968727, 2130968729,
            2130968730, 2130968731, 2130970115, 2130970118};

        public static int[] attrs_029 = {2130968648};

        public static int[] attrs_030 = {2130969929, 2130970120};

        public static int[] attrs_031 = {16843071, 16843072, 2130968992, 2130968993, 2130968994, 2130968996, 2130968997,
            2130968998, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122};

        public static int[] attrs_032 = {2130969007, 2130969008, 2130969009, 2130969010, 2130969011, 2130969012, 2130969013,
            2130969014, 2130969015, 2130969016};

        public static int[] attrs_033 = {2130969000, 2130969001, 2130969002, 2130969003, 2130969004, 2130969005, 2130969006};

        public static int[] attrs_034 = {16842804, 16842904, 16842923, 16843039, 16843087, 16843237, 2130969022, 2130969023,
            2130969025, 2130969031, 2130969032, 2130969033, 2130969035, 2130969036, 2130969037, 2130969038,
            2130969039, 2130969040, 2130969041, 2130969046, 2130969047, 2130969048, 2130969050, 2130969059,
            2130969060, 2130969061, 2130969062, 2130969063, 2130969064, 2130969065, 2130969298, 2130969393,
            2130969409, 2130969413, 2130970001, 2130970115, 2130970118, 2130970127, 2130970300, 2130970304};

        public static int[] attrs_035 = {2130969021, 2130969042, 2130969043, 2130969044, 2130970149, 2130970150};

        public static int[] attrs_036 = {2130968743, 2130968744, 2130969053, 2130969054, 2130969055, 2130969056};

        public static int[] attrs_037 = {2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151,
            2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159,
            2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167,
            2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175,
            2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181};

        public static int[] attrs_038 = {2130969070, 2130969071, 2130969123, 2130969309, 2130969310, 2130969311, 2130969312,
            2130969313, 2130969314, 2130969315, 2130970081, 2130970083, 2130970193, 2130970481, 2130970482,
            2130970494};

        public static int[] attrs_039 = {2130969582, 2130969583};

        public static int[] attrs_040 = {2130968714, 2130968715, 2130968716, 2130968717, 2130968718};

        public static int[] attrs_041 = {2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101};

        public static int[] attrs_042 = {2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189,
            2130969190, 2130969191, 2130969192};

        public static int[] attrs_043 = {16843173, 16843551, 16844359, 2130968649, 2130969568};

        public static int[] attrs_044 = {16843015, 2130968779, 2130968786, 2130968787};

        public static int[] attrs_045 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001,
            16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555,
            16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968653,
            2130968719, 2130968720, 2130968721, 2130969017, 2130969107, 2130969108, 2130969246, 2130969344,
            2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352,
            2130969353, 2130969354, 2130969355, 2130969356, 2130969358, 2130969359, 2130969360, 2130969361,
            2130969362, 2130969584, 2130969585, 2130969586, 2130969587, 2130969588, 2130969589, 2130969590,
            2130969591, 2130969592, 2130969593, 2130969594, 2130969595, 2130969596, 2130969597, 2130969598,
            2130969599, 2130969600, 2130969601, 2130969602, 2130969603, 2130969604, 2130969605, 2130969606,
            2130969607, 2130969608, 2130969609, 2130969610, 2130969611, 2130969612, 2130969613, 2130969614,
            2130969615, 2130969616, 2130969617, 2130969618, 2130969619, 2130969620, 2130969621, 2130969622,
            2130969623, 2130969624, 2130969625, 2130969627, 2130969628, 2130969632, 2130969633, 2130969634,
            2130969635, 2130969636, 2130969637, 2130969773, 2130969774, 2130969833, 2130969840, 2130970515,
            2130970517, 2130970570};

        public static int[] attrs_046 = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039,
            16843040, 16843071, 16843072, 16843699, 16843700, 16843840, 2130968719, 2130968720, 2130968721,
            2130969017, 2130969104, 2130969107, 2130969108, 2130969344, 2130969345, 2130969346, 2130969347,
            2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355,
            2130969356, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969575, 2130969584,
            2130969585, 2130969586, 2130969587, 2130969588, 2130969589, 2130969590, 2130969591, 2130969592,
            2130969593, 2130969594, 2130969595, 2130969596, 2130969597, 2130969598, 2130969599, 2130969600,
            2130969601, 2130969602, 2130969603, 2130969604, 2130969605, 2130969606, 2130969607, 2130969608,
            2130969609, 2130969610, 2130969611, 2130969612, 2130969613, 2130969614, 2130969615, 2130969616,
            2130969617, 2130969618, 2130969619, 2130969620, 2130969621, 2130969622, 2130969623, 2130969624,
            2130969625, 2130969627, 2130969628, 2130969632, 2130969633, 2130969634, 2130969635, 2130969636,
            2130969637, 2130969644};

        public static int[] attrs_047 = {2130969110, 2130969845};

        public static int[] attrs_048 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001,
            16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553,
            16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770,
            16843840, 2130968653, 2130968719, 2130968720, 2130968721, 2130969017, 2130969107, 2130969108,
            2130969226, 2130969246, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349,
            2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969358,
            2130969359, 2130969360, 2130969361, 2130969362, 2130969584, 2130969585, 2130969586, 2130969587,
            2130969588, 2130969589, 2130969590, 2130969591, 2130969592, 2130969593, 2130969594, 2130969595,
            2130969596, 2130969597, 2130969598, 2130969599, 2130969600, 2130969601, 2130969602, 2130969603,
            2130969604, 2130969605, 2130969606, 2130969607, 2130969608, 2130969609, 2130969610, 2130969611,
            2130969612, 2130969613, 2130969614, 2130969615, 2130969616, 2130969617, 2130969618, 2130969619,
            2130969620, 2130969621, 2130969622, 2130969623, 2130969624, 2130969625, 2130969627, 2130969628,
            2130969632, 2130969633, 2130969634, 2130969635, 2130969636, 2130969637, 2130969773, 2130969774,
            2130969833, 2130969840, 2130970515, 2130970517};

        public static int[] attrs_049 = {2130969547, 2130970191};

        public static int[] attrs_050 = {16842931, 2130969579, 2130969580, 2130969581, 2130969626, 2130969638, 2130969639};

        public static int[] attrs_051 = {2130968673, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203,
            2130969205, 2130969206};

        public static int[] attrs_052 = {2130969193, 2130969194, 2130969195};

        public static int[] attrs_053 = {2130968747, 2130968751, 2130968752, 2130969655, 2130969659, 2130969660, 2130969993,
            2130969997, 2130969998, 2130970500, 2130970504, 2130970505};

        public static int[] attrs_054 = {2130968667, 2130968668, 2130968712, 2130969072, 2130969252, 2130969379, 2130970163,
            2130970307};

        public static int[] attrs_055 = {2130969287};

        public static int[] attrs_056 = {16842904, 16842964, 16843512};

        public static int[] attrs_057 = {16842901, 16842904};

        public static int[] attrs_058 = {2130969287, 2130969316, 2130969393, 2130970127, 2130970140};

        public static int[] attrs_059 = {2130968722, 2130968723};

        public static int[] attrs_060 = {2130968646, 2130968647, 2130969235, 2130969236, 2130969237, 2130969341, 2130969342,
            2130969544, 2130969747, 2130970122, 2130970123, 2130970124};

        public static int[] attrs_061 = {2130969578, 2130969629, 2130969630, 2130969631, 2130969640, 2130969641, 2130969642,
            2130969643, 2130969645, 2130969648};

        public static int[] attrs_062 = {2130968703, 2130968704, 2130968742, 2130969287, 2130969298, 2130969324, 2130969325,
            2130969393, 2130969407, 2130969745, 2130969865, 2130970001, 2130970115, 2130970118, 2130970127,
            2130970531};

        public static int[] attrs_063 = {2130968722};

        public static int[] attrs_064 = {2130969533, 2130969666};

        public static int[] attrs_065 = {2130969365, 2130969366, 2130969367, 2130969368, 2130969369, 2130969370, 2130969371};

        public static int[] attrs_066 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969363, 2130969372, 2130969373,
            2130969374, 2130970521};

        public static int[] attrs_067 = {16843017, 16843264, 2130969375};

        public static int[] attrs_068 = {16842755, 16842960, 16842961};

        public static int[] attrs_069 = {16842755, 16842961};

        public static int[] attrs_070 = {2130968628, 2130968695, 2130969326, 2130969327, 2130969328, 2130969814, 2130969843,
            2130969844, 2130969864, 2130969873, 2130969874, 2130969875, 2130969989, 2130969990, 2130970003,
            2130970004, 2130970005, 2130970006, 2130970007, 2130970009, 2130970010, 2130970011, 2130970012,
            2130970013, 2130970014, 2130970015, 2130970016, 2130970017, 2130970566};

        public static int[] attrs_071 = {2130969380, 2130969381};

        public static int[] attrs_072 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
            16844048, 16844049, 16844050, 16844051};

        public static int[] attrs_073 = {16843173, 16844052};

        public static int[] attrs_074 = {2130969541, 2130969542, 2130969543};

        public static int[] attrs_075 = {2130968651, 2130968770, 2130969124, 2130969182, 2130969812, 2130970002, 2130970008,
            2130970019, 2130970584};

        public static int[] attrs_076 = {2130969513, 2130969514, 2130969515};

        public static int[] attrs_077 = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558,
            16843559, 16843560, 16843770, 16843840, 2130969197, 2130969377, 2130969773, 2130969775, 2130970515,
            2130970517};

        public static int[] attrs_078 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840, 2130969197, 2130969377, 2130969773, 2130969775, 2130970515, 2130970517, 2130970586,
            2130970587, 2130970588, 2130970589};

        public static int[] attrs_079 = {};

        public static int[] attrs_080 = {};

        public static int[] attrs_081 = {};

        public static int[] attrs_082 = {2130969197, 2130969246, 2130969377, 2130969546, 2130969775, 2130969833, 2130969835,
            2130969836, 2130969837, 2130969838, 2130970155, 2130970515};

        public static int[] attrs_083 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840, 2130969197, 2130969377, 2130969773, 2130969775, 2130970515, 2130970517, 2130970585,
            2130970586, 2130970587, 2130970588};

        public static int[] attrs_084 = {2130969377, 2130969775, 2130969776, 2130969777, 2130969805, 2130969807, 2130969808,
            2130970518, 2130970519, 2130970520};

        public static int[] attrs_085 = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701,
            16843702, 2130968719, 2130968720, 2130968721, 2130969017, 2130969107, 2130969108, 2130969584,
            2130969585, 2130969586, 2130969587, 2130969588, 2130969589, 2130969590, 2130969591, 2130969592,
            2130969593, 2130969594, 2130969595, 2130969596, 2130969597, 2130969598, 2130969599, 2130969600,
            2130969601, 2130969602, 2130969603, 2130969604, 2130969605, 2130969606, 2130969607, 2130969608,
            2130969609, 2130969610, 2130969611, 2130969612, 2130969613, 2130969614, 2130969616, 2130969617,
            2130969618, 2130969619, 2130969620, 2130969621, 2130969622, 2130969623, 2130969624, 2130969625,
            2130969627, 2130969628, 2130969632, 2130969633, 2130969634, 2130969635, 2130969636, 2130969637,
            2130969744, 2130969750, 2130969758, 2130969762};

        public static int[] attrs_086 = {2130969649, 2130969650, 2130969651, 2130969652, 2130969653, 2130969654};

        public static int[] attrs_087 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130969234, 2130969239, 2130969752,
            2130970125};

        public static int[] attrs_088 = {16842931, 16842996, 16842997, 16843137};

        public static int[] attrs_089 = {16843436, 16843437};

        public static int[] attrs_090 = {2130969231, 2130969694, 2130969792, 2130970184, 2130970270, 2130970295, 2130970299};

        public static int[] attrs_091 = {2130969051, 2130969431, 2130969432};

        public static int[] attrs_092 = {2130969699, 2130969700, 2130969701, 2130969702, 2130969703, 2130969704, 2130969705,
            2130969706, 2130969707, 2130969708, 2130969709, 2130969710, 2130969711, 2130969712, 2130969713,
            2130969714, 2130969715};

        public static int[] attrs_093 = {16842927, 16843014, 2130970223, 2130970224, 2130970225, 2130970226, 2130970227,
            2130970228, 2130970229, 2130970230};

        public static int[] attrs_094 = {2130968696, 2130968697, 2130968698, 2130968699};

        public static int[] attrs_095 = {2130969719, 2130969720, 2130969721, 2130969722, 2130969723};

        public static int[] attrs_096 = {16843191, 16843192, 16843193, 16843194, 16843237, 2130968703, 2130968704, 2130969133,
            2130969287, 2130969408, 2130969410, 2130969411, 2130969412, 2130969414, 2130969415, 2130970001,
            2130970115, 2130970118, 2130970203, 2130970204};

        public static int[] attrs_097 = {2130969020, 2130970150};

        public static int[] attrs_098 = {16843277, 2130969209, 2130969210, 2130969211, 2130969214, 2130969932, 2130970624,
            2130970625, 2130970626};

        public static int[] attrs_099 = {16843191, 16843192, 16843193, 16843194, 2130969517, 2130969526, 2130969527,
            2130969534, 2130969535, 2130969540};

        public static int[] attrs_100 = {16843237, 2130968995, 2130969022, 2130969024, 2130970001, 2130970115, 2130970118,
            2130970188, 2130970203, 2130970204};

        public static int[] attrs_101 = {2130968786, 2130970532};

        public static int[] attrs_102 = {2130970532};

        public static int[] attrs_103 = {2130970115, 2130970118};

        public static int[] attrs_104 = {16844159, 2130969665};

        public static int[] attrs_105 = {16842804, 16844159, 2130969665};

        public static int[] attrs_106 = {2130969744};

        public static int[] attrs_107 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};

        public static int[] attrs_108 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233,
            16843234, 16843235, 16843236, 16843237, 16843375, 2130968601, 2130968621, 2130968623, 2130968650,
            2130969111, 2130969414, 2130969415, 2130969754, 2130969755, 2130969801, 2130970121, 2130970499};

        public static int[] attrs_109 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969863,
            2130970205};

        public static int[] attrs_110 = {2130969763, 2130969764, 2130969765, 2130969766, 2130969767, 2130969768};

        public static int[] attrs_111 = {16843037, 2130970539, 2130970540, 2130970541, 2130970542, 2130970545, 2130970546,
            2130970548};

        public static int[] attrs_112 = {2130968653, 2130969246, 2130969772, 2130969774, 2130969833, 2130970515};

        public static int[] attrs_113 = {2130969806, 2130969809};

        public static int[] attrs_114 = {2130968663, 2130969196, 2130969575, 2130969770, 2130969773, 2130970128};

        public static int[] attrs_115 = {2130969215, 2130969576};

        public static int[] attrs_116 = {2130970267, 2130970268, 2130970269};

        public static int[] attrs_117 = {16842964, 16842973, 16843039, 2130969287, 2130969387, 2130969516, 2130969518,
            2130969520, 2130969521, 2130969522, 2130969523, 2130969526, 2130969527, 2130969528, 2130969529,
            2130969530, 2130969531, 2130969532, 2130969537, 2130969540, 2130969753};

        public static int[] attrs_118 = {2130969386, 2130969450, 2130969451, 2130969452, 2130969453, 2130969454, 2130970101,
            2130970102, 2130970103, 2130970104, 2130970108, 2130970109, 2130970110, 2130970111, 2130970126,
            2130970161, 2130970526, 2130970527, 2130970569};

        public static int[] attrs_119 = {2130969058, 2130970265};

        public static int[] attrs_120 = {2130969242, 2130969243, 2130969244, 2130969664, 2130969740, 2130969749, 2130969780,
            2130969790, 2130969810, 2130970507, 2130970508, 2130970509};

        public static int[] attrs_121 = {2130969883, 2130969884, 2130969886, 2130969887, 2130969888, 2130969889, 2130969890,
            2130969891, 2130969892, 2130969893, 2130969894, 2130969895};

        public static int[] attrs_122 = {2130969896, 2130969897, 2130969898, 2130969899, 2130969900, 2130969901, 2130969902,
            2130969903, 2130969904, 2130969905, 2130969906, 2130969907, 2130969908, 2130969909, 2130969910,
            2130969911, 2130969912, 2130969913, 2130969914, 2130969915, 2130969916, 2130969917, 2130969918,
            2130969919, 2130969920, 2130969921, 2130969922, 2130969923, 2130969924};

        public static int[] attrs_123 = {16843126, 16843465, 2130969811};

        public static int[] attrs_124 = {2130970185};

        public static int[] attrs_125 = {2130969019, 2130969793, 2130969870, 2130969871, 2130969872};

        public static int[] attrs_126 = {16843489, 2130970547};

        public static int[] attrs_127 = {16842972, 16843551, 2130969615, 2130969773, 2130970570};

        public static int[] attrs_128 = {2130969943, 2130969944, 2130969945, 2130969946, 2130969947, 2130969948, 2130969949};

        public static int[] attrs_129 = {2130969820, 2130969823};

        public static int[] attrs_130 = {16842948, 16842987, 16842993, 2130969329, 2130969330, 2130969331, 2130969332,
            2130969333, 2130969577, 2130969991, 2130970162, 2130970175};

        public static int[] attrs_131 = {2130970525};

        public static int[] attrs_132 = {2130969936, 2130969937, 2130969938, 2130969939, 2130969940, 2130969941, 2130969942};

        public static int[] attrs_133 = {2130969950, 2130969951, 2130969952, 2130969953, 2130969954, 2130969955, 2130969956,
            2130969957, 2130969959, 2130969960, 2130969961, 2130969962, 2130969963, 2130969964, 2130969965,
            2130969966, 2130969967, 2130969968, 2130969970, 2130969971, 2130969972};

        public static int[] attrs_134 = {2130968788, 2130968789, 2130968790, 2130968791, 2130968792, 2130968793, 2130969958,
            2130969969};

        public static int[] attrs_135 = {2130970314, 2130970315, 2130970429, 2130970468, 2130970469};

        public static int[] attrs_136 = {2130969446};

        public static int[] attrs_137 = {2130968728};

        public static int[] attrs_138 = {16842970, 16843039, 16843296, 16843364, 2130969059, 2130969102, 2130969219,
            2130969382, 2130969419, 2130969574, 2130969927, 2130969928, 2130970092, 2130970093, 2130970206,
            2130970213, 2130970571};

        public static int[] attrs_139 = {2130969218, 2130969512, 2130969778, 2130969779, 2130970094};

        public static int[] attrs_140 = {2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268,
            2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276,
            2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282};

        public static int[] attrs_141 = {2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969134, 2130969135,
            2130969136, 2130969137, 2130969138};

        public static int[] attrs_142 = {2130968783, 2130969090, 2130970076};

        public static int[] attrs_143 = {2130968627, 2130968629, 2130968695, 2130969326, 2130969327, 2130969328, 2130969814,
            2130969843, 2130969844, 2130969864, 2130969873, 2130969874, 2130969875, 2130969989, 2130969990,
            2130970003, 2130970004, 2130970005, 2130970006, 2130970007, 2130970009, 2130970010, 2130970011,
            2130970012, 2130970013, 2130970014, 2130970015, 2130970016, 2130970017, 2130970566};

        public static int[] attrs_144 = {2130970075};

        public static int[] attrs_145 = {2130970158, 2130970159};

        public static int[] attrs_146 = {16843039, 2130968622, 2130968655, 2130968700, 2130969287, 2130969741};

        public static int[] attrs_147 = {16842930, 16843126, 16843131, 16843362, 2130969860};

        public static int[] attrs_148 = {16842960, 2130969109};

        public static int[] attrs_149 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};

        public static int[] attrs_150 = {16843161};

        public static int[] attrs_151 = {2130969220};

        public static int[] attrs_152 = {2130969222, 2130969223, 2130969245, 2130969689, 2130969690, 2130969691, 2130969692,
            2130969693, 2130969975, 2130969976, 2130969977, 2130969978, 2130969979, 2130969984, 2130969985,
            2130970231, 2130970232, 2130970233};

        public static int[] attrs_153 = {2130969548, 2130969549, 2130969550, 2130969551, 2130969552, 2130969553, 2130969554,
            2130969555, 2130969556, 2130969557, 2130969558, 2130969559, 2130969560, 2130969561, 2130969562,
            2130969563, 2130969564, 2130969565, 2130969566, 2130969567};

        public static int[] attrs_154 = {16843044, 16843045, 16843074, 2130970129, 2130970173, 2130970234, 2130970235,
            2130970237, 2130970470, 2130970471, 2130970472, 2130970511, 2130970512, 2130970513};

        public static int[] attrs_155 = {2130970142, 2130970143, 2130970144, 2130970145, 2130970146, 2130970147};

        public static int[] attrs_156 = {2130970532};

        public static int[] attrs_157 = {16842754, 16842994, 16843087};

        public static int[] attrs_158 = {2130970238, 2130970239, 2130970240, 2130970241, 2130970242, 2130970243, 2130970244,
            2130970245, 2130970246, 2130970247, 2130970248, 2130970249, 2130970250, 2130970251, 2130970252,
            2130970253, 2130970254, 2130970255, 2130970256, 2130970257, 2130970258, 2130970259, 2130970261,
            2130970262, 2130970263};

        public static int[] attrs_159 = {16842901, 16842902, 16842903, 16842904, 16842905, 16842906, 16842907, 16843105,
            16843106, 16843107, 16843108, 16843660, 16843692, 16843869, 16843958, 16843959, 16844165, 2130969364,
            2130969373, 2130970271, 2130970302, 2130970522};

        public static int[] attrs_160 = {16842906, 16843088, 2130968758, 2130968759, 2130968760, 2130968761, 2130968762,
            2130968763, 2130968764, 2130968765, 2130968766, 2130968767, 2130969139, 2130969140, 2130969141,
            2130969142, 2130969143, 2130969144, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294,
            2130969295, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969389,
            2130969390, 2130969391, 2130969392, 2130969399, 2130969400, 2130969401, 2130969402, 2130969828,
            2130969829, 2130969830, 2130969831, 2130969832, 2130970115, 2130970118, 2130970179, 2130970180,
            2130970181, 2130970182, 2130970183};

        public static int[] attrs_161 = {16842804, 16842901, 16842903, 16842904, 16842923, 16843091, 16843101, 16843105,
            16843106, 16843107, 16843108, 16843997, 16843998};

        public static int[] attrs_162 = {16842901, 16842902, 16842903, 16842904, 16842905, 16842906, 16842907, 16842927,
            16843039, 16843040, 16843071, 16843072, 16843089, 16843090, 16843091, 16843092, 16843093, 16843094,
            16843095, 16843096, 16843097, 16843098, 16843099, 16843101, 16843103, 16843104, 16843105, 16843106,
            16843107, 16843108, 16843117, 16843118, 16843119, 16843120, 16843121, 16843287, 16843288, 16843660,
            16843666, 16843667, 16843692, 16843869, 16843958, 16843959, 2130970522};

        public static int[] attrs_163 = {16842804};

        public static int[] attrs_164 = {2130970537};

        public static int[] attrs_165 = {2130969232, 2130969769};

        public static int[] attrs_166 = {16842804, 2130969296, 2130969297};

        public static int[] attrs_167 = {2130969398, 2130969667, 2130969746, 2130969799, 2130969800, 2130970295, 2130970297,
            2130970308, 2130970309};

        public static int[] attrs_168 = {2130968710, 2130968711, 2130968740, 2130968742, 2130969133, 2130969378, 2130970270,
            2130970294, 2130970295, 2130970309};

        public static int[] attrs_169 = {2130968740, 2130968742, 2130969133, 2130969335, 2130969434, 2130969439, 2130970309};

        public static int[] attrs_170 = {2130970318, 2130970319};

        public static int[] attrs_171 = {2130970320, 2130970321, 2130970322, 2130970323, 2130970324, 2130970325, 2130970326,
            2130970327, 2130970328, 2130970329, 2130970330, 2130970331, 2130970332, 2130970333, 2130970334,
            2130970335, 2130970336, 2130970337, 2130970338, 2130970339, 2130970340, 2130970341, 2130970342,
            2130970343};

        public static int[] attrs_172 = {2130970344, 2130970345, 2130970346, 2130970347, 2130970348, 2130970349, 2130970350,
            2130970351, 2130970352, 2130970353, 2130970354, 2130970355};

        public static int[] attrs_173 = {2130970316, 2130970317, 2130970394, 2130970408, 2130970409};

        public static int[] attrs_174 = {2130970365, 2130970366, 2130970367};

        public static int[] attrs_175 = {2130970356, 2130970357, 2130970358, 2130970359, 2130970360, 2130970361, 2130970362};

        public static int[] attrs_176 = {2130970368, 2130970369, 2130970370, 2130970371, 2130970372, 2130970373};

        public static int[] attrs_177 = {2130970374, 2130970375, 2130970376, 2130970377, 2130970378, 2130970379, 2130970380,
            2130970381, 2130970382};

        public static int[] attrs_178 = {16842901, 16842904, 16843618, 16843692, 2130970383, 2130970384, 2130970385,
            2130970386};

        public static int[] attrs_179 = {2130970387, 2130970388, 2130970389, 2130970390, 2130970391, 2130970392, 2130970393};

        public static int[] attrs_180 = {2130970395, 2130970396, 2130970397, 2130970398, 2130970399, 2130970400, 2130970401,
            2130970402};

        public static int[] attrs_181 = {2130970403, 2130970404};

        public static int[] attrs_182 = {2130970363, 2130970364};

        public static int[] attrs_183 = {2130970405, 2130970406, 2130970407};

        public static int[] attrs_184 = {2130970410, 2130970411, 2130970412, 2130970413, 2130970414, 2130970415, 2130970416,
            2130970417, 2130970418, 2130970419, 2130970420};

        public static int[] attrs_185 = {2130970309};

        public static int[] attrs_186 = {2130968740, 2130968742, 2130969133, 2130970023, 2130970112, 2130970113, 2130970114,
            2130970309};

        public static int[] attrs_187 = {2130969435, 2130969436, 2130969437, 2130969438, 2130970211, 2130970212, 2130970309,
            2130970492, 2130970493};

        public static int[] attrs_188 = {2130969249, 2130969257, 2130970309};

        public static int[] attrs_189 = {2130968740, 2130968742, 2130969133, 2130970023, 2130970112, 2130970113, 2130970114,
            2130970309, 2130970479};

        public static int[] attrs_190 = {2130969548, 2130969549, 2130969550, 2130969551, 2130969552, 2130969553, 2130969554,
            2130969555, 2130969556, 2130969557, 2130969558, 2130969559, 2130969560, 2130969561, 2130969562,
            2130969563, 2130969564, 2130969565, 2130969566, 2130969567, 2130970309};

        public static int[] attrs_191 = {2130968740, 2130968742, 2130969133, 2130970309};

        public static int[] attrs_192 = {2130968740, 2130968742, 2130969133, 2130970309};

        public static int[] attrs_193 = {16842927, 16843072, 2130968780, 2130969068, 2130969069, 2130969112, 2130969113,
            2130969114, 2130969115, 2130969116, 2130969117, 2130969696, 2130969697, 2130969742, 2130969753,
            2130969785, 2130969786, 2130969860, 2130970207, 2130970208, 2130970209, 2130970481, 2130970483,
            2130970484, 2130970485, 2130970486, 2130970487, 2130970488, 2130970489, 2130970490};

        public static int[] attrs_194 = {2130969802, 2130969803, 2130969804};

        public static int[] attrs_195 = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840};

        public static int[] attrs_196 = {16842960, 2130968680, 2130969105, 2130969106, 2130969283, 2130969576, 2130969771,
            2130969833, 2130970176, 2130970514, 2130970516};

        public static int[] attrs_197 = {2130969109, 2130969980, 2130969981, 2130969982, 2130969983};

        public static int[] attrs_198 = {16842755, 16843093, 16843097, 16843551, 2130970538, 2130970555, 2130970556,
            2130970563, 2130970564};

        public static int[] attrs_199 = {16842755, 2130970547};

        public static int[] attrs_200 = {16842755, 16843189, 16843190, 16843556, 16843557, 16843558, 2130970557, 2130970558};

        public static int[] attrs_201 = {16842755, 2130970543, 2130970544, 2130970547, 2130970549, 2130970550, 2130970551,
            2130970552, 2130970553, 2130970554, 2130970559, 2130970560, 2130970561};

        public static int[] attrs_202 = {2130969420, 2130969421, 2130969422, 2130969423, 2130969424, 2130969425, 2130969426,
            2130969427, 2130969428, 2130969429};

        // Indices into attrs_202
        public static int attrs_202_0;

        public static int attrs_202_1 = 1;

        public static int attrs_202_2 = 2;

        public static int attrs_202_3 = 3;

        public static int attrs_202_4 = 4;

        public static int attrs_202_5 = 5;

        public static int attrs_202_6 = 6;

        public static int attrs_202_7 = 7;

        public static int attrs_202_8 = 8;

        public static int attrs_202_9 = 9;

        public static int[] attrs_203 = {16842752, 16842851, 16842879, 16842964, 16842965, 16842966, 16842967, 16842968,
            16842969, 16842970, 16842972, 16842976, 16843033, 16843071, 16843072, 16843285, 16843432, 16843433,
            16843434, 16843685, 16843696, 16843697, 16843698, 16843699, 16843700, 16843840, 16843883, 16843884,
            2130969821, 2130969822, 2130970305};

        public static int[] attrs_204 = {16842964, 2130968703, 2130968704};

        public static int[] attrs_205 = {16842948};

        public static int[] attrs_206 = {16842960, 16842994, 16842995};

        public static int[] attrs_207 = {2130968683, 2130968684, 2130968685, 2130968686, 2130968687, 2130968688, 2130968689,
            2130968690, 2130968691};

        public static int[] attrs_208 = {2130969072, 2130969283};

        public static int[] attrs_209 = {2130970421, 2130970428, 2130970430};

        public static int[] attrs_210 = {2130968757, 2130968768, 2130968769, 2130969027, 2130969028, 2130969029, 2130969030,
            2130969445, 2130969819};
    }

    public static final class transition {

        private transition() {}
    }

    public static final class xml {

        private xml() {}
    }
}
