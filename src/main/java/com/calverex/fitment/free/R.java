package com.calverex.fitment.free;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int animResa = 2130772129;
        public static int animResb = 2130772133;
        public static int animResc = 2130772137;
        public static int a = 2130969860;
        public static int b = 2130969861;
        public static int c = 2130969862;
        public static int anim_2130969860 = 2130969860;
        public static int anim_2130969861 = 2130969861;
        public static int anim_2130969862 = 2130969862;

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
        public static int boolResa = 2131034186;
        public static int boolResb = 2131034187;
        public static int a = 2131035392;
        public static int b = 2131035393;
        public static int bool_2131035392 = 2131035392;

        private bool() {
        }
    }

    public static final class color {
        public static int colorResA = 2131101056;
        public static int colorResB = 2131101105;
        public static int colorResC = 2131101154;
        public static int colorResD = 2131101215;
        public static int colorResE = 2131101234;
        public static int colorResF = 2131101284;
        public static int colorResa = 2131099698;
        public static int colorResb = 2131099718;
        public static int colorResc = 2131100096;
        public static int colorResd = 2131100099;
        public static int colorRese = 2131100105;
        public static int colorResf = 2131100106;
        public static int colorResg = 2131100107;
        public static int colorResh = 2131100108;
        public static int colorResi = 2131100110;
        public static int colorResj = 2131100127;
        public static int colorResk = 2131100131;
        public static int colorResl = 2131100135;
        public static int colorResm = 2131100142;
        public static int colorResn = 2131100145;
        public static int colorReso = 2131100146;
        public static int colorResp = 2131100147;
        public static int colorResq = 2131100148;
        public static int colorResr = 2131100149;
        public static int colorRess = 2131100150;
        public static int colorRest = 2131100152;
        public static int colorResu = 2131100214;
        public static int colorResv = 2131100460;
        public static int colorResw = 2131100463;
        public static int colorResx = 2131100564;
        public static int colorResy = 2131100958;
        public static int colorResz = 2131101007;
        public static int A = 2131102482;
        public static int B = 2131102483;
        public static int D = 2131102484;
        public static int E = 2131102485;
        public static int F = 2131102486;
        public static int a = 2131102487;
        public static int b = 2131102488;
        public static int c = 2131102489;
        public static int d = 2131102490;
        public static int f = 2131102491;
        public static int i = 2131102492;
        public static int j = 2131102493;
        public static int k = 2131102494;
        public static int l = 2131102495;
        public static int m = 2131102496;
        public static int n = 2131102497;
        public static int o = 2131102498;
        public static int p = 2131102499;
        public static int q = 2131102500;
        public static int r = 2131102501;
        public static int s = 2131102502;
        public static int t = 2131102503;
        public static int task_detail_header = 2131102504;
        public static int task_detail_primary = 2131102505;
        public static int task_detail_status_bar = 2131102506;
        public static int task_detail_toolbar = 2131102507;
        public static int u = 2131102508;
        public static int v = 2131102509;
        public static int w = 2131102510;
        public static int x = 2131102511;
        public static int y = 2131102512;
        public static int z = 2131102513;
        public static int color_2131102482 = 2131102482;
        public static int color_2131102487 = 2131102487;
        public static int color_2131102488 = 2131102488;
        public static int color_2131102489 = 2131102489;
        public static int color_2131102490 = 2131102490;
        public static int color_2131102491 = 2131102491;
        public static int color_2131102492 = 2131102492;
        public static int color_2131102493 = 2131102493;
        public static int color_2131102494 = 2131102494;
        public static int color_2131102495 = 2131102495;
        public static int color_2131102496 = 2131102496;
        public static int color_2131102497 = 2131102497;
        public static int color_2131102498 = 2131102498;
        public static int color_2131102499 = 2131102499;
        public static int color_2131102500 = 2131102500;
        public static int color_2131102501 = 2131102501;
        public static int color_2131102502 = 2131102502;
        public static int color_2131102503 = 2131102503;
        public static int color_2131102508 = 2131102508;
        public static int color_2131102509 = 2131102509;
        public static int color_2131102510 = 2131102510;
        public static int color_2131102511 = 2131102511;
        public static int color_2131102512 = 2131102512;
        public static int color_2131102513 = 2131102513;

        private color() {
        }
    }

    public static final class dimen {
        public static int dimenResa = 2131165867;
        public static int dimenResb = 2131165870;
        public static int dimenResc = 2131165895;
        public static int dimenResd = 2131166382;
        public static int dimenRese = 2131166425;
        public static int dimenResf = 2131166470;
        public static int dimenResg = 2131166481;
        public static int dimenResh = 2131166498;
        public static int dimenResi = 2131166804;
        public static int a = 2131168001;
        public static int b = 2131168002;
        public static int c = 2131168003;
        public static int d = 2131168004;
        public static int e = 2131168005;
        public static int f = 2131168006;
        public static int g = 2131168007;
        public static int i = 2131168008;
        public static int dimen_2131168001 = 2131168001;
        public static int dimen_2131168002 = 2131168002;
        public static int dimen_2131168003 = 2131168003;
        public static int dimen_2131168004 = 2131168004;
        public static int dimen_2131168005 = 2131168005;
        public static int dimen_2131168006 = 2131168006;
        public static int dimen_2131168007 = 2131168007;
        public static int dimen_2131168008 = 2131168008;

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
        public static int web_bg_circle_grey = 2131233611;
        public static int ic_home_tab_normal = 2131232231;
        public static int ic_home_tab_selected = 2131232232;

        private drawable() {
        }
    }

    public static final class font {
        private font() {
        }
    }

    public static final class id {
        public static int copy_account_button = 2131369984;
        public static int create_time_text = 2131369985;
        public static int customer_account_text = 2131369986;
        public static int extra_info_layout = 2131369987;
        public static int template_name_text = 2131369988;
        public static int template_type_text = 2131369989;
        public static int layout_content = 2131369990;
        public static int layout_empty = 2131369991;
        public static int rv_devices = 2131369992;
        public static int rv_group_list = 2131369993;
        public static int tv_group_switch = 2131369994;
        public static int tip_layout = 2131367467;
        public static int btn_confirm = 2131368051;
        public static int idResA = 2131363298;
        public static int idResA0 = 2131364683;
        public static int idResA1 = 2131365589;
        public static int idResA2 = 2131366161;
        public static int idResB = 2131363304;
        public static int idResB0 = 2131364724;
        public static int idResB1 = 2131365591;
        public static int idResB2 = 2131366197;
        public static int idResC = 2131363311;
        public static int idResC0 = 2131364729;
        public static int idResC1 = 2131365636;
        public static int idResD = 2131363312;
        public static int idResD0 = 2131364732;
        public static int idResD1 = 2131365642;
        public static int idResE = 2131363336;
        public static int idResE0 = 2131364737;
        public static int idResE1 = 2131365658;
        public static int idResF = 2131363341;
        public static int idResF0 = 2131364738;
        public static int idResF1 = 2131365661;
        public static int idResG = 2131363408;
        public static int idResG0 = 2131364739;
        public static int idResG1 = 2131365721;
        public static int idResH = 2131363479;
        public static int idResH0 = 2131364742;
        public static int idResH1 = 2131365735;
        public static int idResI = 2131363480;
        public static int idResI0 = 2131364803;
        public static int idResI1 = 2131365736;
        public static int idResJ = 2131363503;
        public static int idResJ0 = 2131364810;
        public static int idResJ1 = 2131365754;
        public static int idResK = 2131363632;
        public static int idResK0 = 2131364923;
        public static int idResK1 = 2131365763;
        public static int idResL = 2131363653;
        public static int idResL0 = 2131364993;
        public static int idResL1 = 2131365780;
        public static int idResM = 2131363654;
        public static int idResM0 = 2131365055;
        public static int idResM1 = 2131365820;
        public static int idResN = 2131363666;
        public static int idResN0 = 2131365166;
        public static int idResN1 = 2131365822;
        public static int idResO = 2131363673;
        public static int idResO0 = 2131365170;
        public static int idResO1 = 2131365840;
        public static int idResP = 2131363674;
        public static int idResP0 = 2131365309;
        public static int idResP1 = 2131365841;
        public static int idResQ = 2131363676;
        public static int idResQ0 = 2131365358;
        public static int idResQ1 = 2131365844;
        public static int idResR = 2131363677;
        public static int idResR0 = 2131365366;
        public static int idResR1 = 2131365845;
        public static int idResS = 2131363686;
        public static int idResS0 = 2131365376;
        public static int idResS1 = 2131365848;
        public static int idResT = 2131363689;
        public static int idResT0 = 2131365382;
        public static int idResT1 = 2131365853;
        public static int idResU = 2131363692;
        public static int idResU0 = 2131365407;
        public static int idResU1 = 2131365854;
        public static int idResV = 2131363695;
        public static int idResV0 = 2131365409;
        public static int idResV1 = 2131365857;
        public static int idResW = 2131363696;
        public static int idResW0 = 2131365411;
        public static int idResW1 = 2131365865;
        public static int idResX = 2131363712;
        public static int idResX0 = 2131365428;
        public static int idResX1 = 2131365872;
        public static int idResY = 2131363743;
        public static int idResY0 = 2131365432;
        public static int idResY1 = 2131365886;
        public static int idResZ = 2131363796;
        public static int idResZ0 = 2131365449;
        public static int idResZ1 = 2131365887;
        public static int idResa = 2131361862;
        public static int idResa0 = 2131363797;
        public static int idResa1 = 2131365450;
        public static int idResa2 = 2131365933;
        public static int idResb = 2131362083;
        public static int idResb0 = 2131363798;
        public static int idResb1 = 2131365458;
        public static int idResb2 = 2131365939;
        public static int idResc = 2131362166;
        public static int idResc0 = 2131363799;
        public static int idResc1 = 2131365459;
        public static int idResc2 = 2131365940;
        public static int idResd = 2131362169;
        public static int idResd0 = 2131363806;
        public static int idResd1 = 2131365473;
        public static int idResd2 = 2131365956;
        public static int idRese = 2131362330;
        public static int idRese0 = 2131364064;
        public static int idRese1 = 2131365476;
        public static int idRese2 = 2131365961;
        public static int idResf = 2131362545;
        public static int idResf0 = 2131364111;
        public static int idResf1 = 2131365477;
        public static int idResf2 = 2131365977;
        public static int idResg = 2131362546;
        public static int idResg0 = 2131364112;
        public static int idResg1 = 2131365483;
        public static int idResg2 = 2131365978;
        public static int idResh = 2131362575;
        public static int idResh0 = 2131364179;
        public static int idResh1 = 2131365487;
        public static int idResh2 = 2131365981;
        public static int idResi = 2131362576;
        public static int idResi0 = 2131364182;
        public static int idResi1 = 2131365490;
        public static int idResi2 = 2131365982;
        public static int idResj = 2131362716;
        public static int idResj0 = 2131364229;
        public static int idResj1 = 2131365492;
        public static int idResj2 = 2131365983;
        public static int idResk = 2131362843;
        public static int idResk0 = 2131364368;
        public static int idResk1 = 2131365494;
        public static int idResk2 = 2131365986;
        public static int idResl = 2131362846;
        public static int idResl0 = 2131364458;
        public static int idResl1 = 2131365495;
        public static int idResl2 = 2131365987;
        public static int idResm = 2131362849;
        public static int idResm0 = 2131364460;
        public static int idResm1 = 2131365499;
        public static int idResm2 = 2131365989;
        public static int idResn = 2131362962;
        public static int idResn0 = 2131364466;
        public static int idResn1 = 2131365507;
        public static int idResn2 = 2131365993;
        public static int idReso = 2131362963;
        public static int idReso0 = 2131364486;
        public static int idReso1 = 2131365512;
        public static int idReso2 = 2131365995;
        public static int idResp = 2131362966;
        public static int idResp0 = 2131364502;
        public static int idResp1 = 2131365519;
        public static int idResp2 = 2131365998;
        public static int idResq = 2131362967;
        public static int idResq0 = 2131364526;
        public static int idResq1 = 2131365521;
        public static int idResq2 = 2131365999;
        public static int idResr = 2131363079;
        public static int idResr0 = 2131364542;
        public static int idResr1 = 2131365546;
        public static int idResr2 = 2131366000;
        public static int idRess = 2131363206;
        public static int idRess0 = 2131364567;
        public static int idRess1 = 2131365548;
        public static int idRess2 = 2131366014;
        public static int idRest = 2131363207;
        public static int idRest0 = 2131364629;
        public static int idRest1 = 2131365553;
        public static int idRest2 = 2131366022;
        public static int idResu = 2131363209;
        public static int idResu0 = 2131364649;
        public static int idResu1 = 2131365554;
        public static int idResu2 = 2131366040;
        public static int idResv = 2131363212;
        public static int idResv0 = 2131364659;
        public static int idResv1 = 2131365556;
        public static int idResv2 = 2131366123;
        public static int idResw = 2131363219;
        public static int idResw0 = 2131364664;
        public static int idResw1 = 2131365559;
        public static int idResw2 = 2131366128;
        public static int idResx = 2131363221;
        public static int idResx0 = 2131364671;
        public static int idResx1 = 2131365560;
        public static int idResx2 = 2131366136;
        public static int idResy = 2131363238;
        public static int idResy0 = 2131364676;
        public static int idResy1 = 2131365571;
        public static int idResy2 = 2131366138;
        public static int idResz = 2131363268;
        public static int idResz0 = 2131364681;
        public static int idResz1 = 2131365572;
        public static int idResz2 = 2131366157;
        public static int A = 2131367554;
        public static int A2 = 2131367555;
        public static int B = 2131367556;
        public static int B0 = 2131367557;
        public static int B1 = 2131367558;
        public static int B2 = 2131367559;
        public static int C = 2131367560;
        public static int D = 2131367561;
        public static int D0 = 2131367562;
        public static int D1 = 2131367563;
        public static int E = 2131367564;
        public static int E1 = 2131367565;
        public static int F = 2131367566;
        public static int F1 = 2131367567;
        public static int G1 = 2131367568;
        public static int H = 2131367569;
        public static int H0 = 2131367570;
        public static int I = 2131367571;
        public static int I0 = 2131367572;
        public static int I1 = 2131367573;
        public static int J = 2131367574;
        public static int J0 = 2131367575;
        public static int K0 = 2131367576;
        public static int L0 = 2131367577;
        public static int L1 = 2131367578;
        public static int M = 2131367579;
        public static int M0 = 2131367580;
        public static int N0 = 2131367581;
        public static int O = 2131367582;
        public static int O0 = 2131367583;
        public static int O1 = 2131367584;
        public static int P = 2131367585;
        public static int P1 = 2131367586;
        public static int Q = 2131367587;
        public static int Q0 = 2131367588;
        public static int Q1 = 2131367589;
        public static int R = 2131367590;
        public static int R0 = 2131367591;
        public static int R1 = 2131367592;
        public static int S0 = 2131367593;
        public static int S1 = 2131367594;
        public static int T = 2131367595;
        public static int T1 = 2131367596;
        public static int U = 2131367597;
        public static int U0 = 2131367598;
        public static int U1 = 2131367599;
        public static int W1 = 2131367600;
        public static int X = 2131367601;
        public static int X0 = 2131367602;
        public static int X1 = 2131367603;
        public static int Z0 = 2131367604;
        public static int a = 2131367605;
        public static int a2 = 2131367606;
        public static int action_layout = 2131367607;
        public static int action_text = 2131366342;
        public static int address_text = 2131367608;
        public static int b = 2131367609;
        public static int b2 = 2131367610;
        public static int back_image = 2131367611;
        public static int bottom_layout = 2131367612;
        public static int c2 = 2131367613;
        public static int content_container = 2131367614;
        public static int content_frame = 2131367615;
        public static int content_layout = 2131367616;
        public static int control_recycler_view = 2131367617;
        public static int count_text = 2131367618;
        public static int d = 2131367619;
        public static int d1 = 2131367620;
        public static int d2 = 2131367621;
        public static int description_text = 2131367622;
        public static int detail_layout = 2131367623;
        public static int detail_text = 2131367624;
        public static int device_list = 2131367625;
        public static int device_recycler_view = 2131367626;
        public static int e = 2131367627;
        public static int e0 = 2131367628;
        public static int e1 = 2131367629;
        public static int e2 = 2131367630;
        public static int expand_info = 2131367631;
        public static int f = 2131367632;
        public static int f0 = 2131367633;
        public static int f1 = 2131367634;
        public static int fail_list = 2131367635;
        public static int first_label = 2131367636;
        public static int footer_layout = 2131367637;
        public static int footer_text = 2131367638;
        public static int frame_container = 2131367639;
        public static int g = 2131367640;
        public static int g0 = 2131367641;
        public static int g1 = 2131367642;
        public static int h0 = 2131367643;
        public static int h1 = 2131367644;
        public static int header_layout = 2131367645;
        public static int header_view = 2131367646;
        public static int hint_text = 2131367453;
        public static int i0 = 2131367647;
        public static int i2 = 2131367648;
        public static int info_layout = 2131367649;
        public static int j1 = 2131367650;
        public static int k1 = 2131367651;
        public static int k2 = 2131367652;
        public static int l = 2131367653;
        public static int l1 = 2131367654;
        public static int left_label = 2131367655;
        public static int m = 2131367656;
        public static int m1 = 2131367657;
        public static int main_layout = 2131367658;
        public static int n = 2131367659;
        public static int n1 = 2131367660;
        public static int name_text = 2131367661;
        public static int no_template_tip = 2131367662;
        public static int note_text = 2131367663;
        public static int o = 2131367664;
        public static int o0 = 2131367665;
        public static int o1 = 2131367666;
        public static int p = 2131367667;
        public static int p0 = 2131367668;
        public static int pager_tab = 2131367669;
        public static int panel_list = 2131367670;
        public static int position_list = 2131367671;
        public static int q = 2131367672;
        public static int q0 = 2131367673;
        public static int r = 2131367674;
        public static int r0 = 2131367675;
        public static int r1 = 2131367676;
        public static int refresh_layout = 2131367677;
        public static int remove_tabs = 2131367678;
        public static int remove_view_pager = 2131367679;
        public static int right_label = 2131367680;
        public static int room_list = 2131367681;
        public static int room_tabs = 2131367682;
        public static int room_text = 2131367683;
        public static int room_view_pager = 2131367684;
        public static int rv_task_record = 2131367685;
        public static int s = 2131367686;
        public static int s0 = 2131367687;
        public static int s1 = 2131367688;
        public static int scene_layout = 2131367689;
        public static int scene_list = 2131367690;
        public static int scene_recycler_view = 2131367691;
        public static int scene_text = 2131367692;
        public static int second_label = 2131367693;
        public static int select_text = 2131367694;
        public static int spacer_view = 2131367695;
        public static int status_icon = 2131367696;
        public static int status_layout = 2131367697;
        public static int status_text = 2131367462;
        public static int subtitle_text = 2131367463;
        public static int summary_text = 2131367698;
        public static int swipe_refresh = 2131367699;
        public static int t = 2131367700;
        public static int t0 = 2131367701;
        public static int t1 = 2131367702;
        public static int t2 = 2131367703;
        public static int task_list = 2131367704;
        public static int task_recycler_view = 2131367705;
        public static int time_text = 2131367706;
        public static int tip_text = 2131367707;
        public static int title_layout = 2131367708;
        public static int title_text = 2131367709;
        public static int top_bar = 2131367710;
        public static int u = 2131367711;
        public static int u0 = 2131367712;
        public static int u1 = 2131367713;
        public static int u2 = 2131367714;
        public static int v = 2131367715;
        public static int v1 = 2131367716;
        public static int v2 = 2131367717;
        public static int view_pager = 2131367718;
        public static int w = 2131367719;
        public static int w0 = 2131367720;
        public static int w1 = 2131367721;
        public static int w2 = 2131367722;
        public static int x = 2131367723;
        public static int x0 = 2131367724;
        public static int x1 = 2131367725;
        public static int x2 = 2131367726;
        public static int y2 = 2131367727;
        public static int z = 2131367728;
        public static int z0 = 2131367729;
        public static int z1 = 2131367730;
        public static int id_2131367554 = 2131367554;
        public static int id_2131367556 = 2131367556;
        public static int id_2131367557 = 2131367557;
        public static int id_2131367558 = 2131367558;
        public static int id_2131367560 = 2131367560;
        public static int id_2131367561 = 2131367561;
        public static int id_2131367562 = 2131367562;
        public static int id_2131367563 = 2131367563;
        public static int id_2131367564 = 2131367564;
        public static int id_2131367565 = 2131367565;
        public static int id_2131367566 = 2131367566;
        public static int id_2131367567 = 2131367567;
        public static int id_2131367568 = 2131367568;
        public static int id_2131367569 = 2131367569;
        public static int id_2131367570 = 2131367570;
        public static int id_2131367571 = 2131367571;
        public static int id_2131367572 = 2131367572;
        public static int id_2131367573 = 2131367573;
        public static int id_2131367574 = 2131367574;
        public static int id_2131367575 = 2131367575;
        public static int id_2131367576 = 2131367576;
        public static int id_2131367577 = 2131367577;
        public static int id_2131367578 = 2131367578;
        public static int id_2131367579 = 2131367579;
        public static int id_2131367580 = 2131367580;
        public static int id_2131367581 = 2131367581;
        public static int id_2131367582 = 2131367582;
        public static int id_2131367583 = 2131367583;
        public static int id_2131367584 = 2131367584;
        public static int id_2131367585 = 2131367585;
        public static int id_2131367586 = 2131367586;
        public static int id_2131367587 = 2131367587;
        public static int id_2131367588 = 2131367588;
        public static int id_2131367589 = 2131367589;
        public static int id_2131367590 = 2131367590;
        public static int id_2131367591 = 2131367591;
        public static int id_2131367592 = 2131367592;
        public static int id_2131367593 = 2131367593;
        public static int id_2131367594 = 2131367594;
        public static int id_2131367595 = 2131367595;
        public static int id_2131367596 = 2131367596;
        public static int id_2131367597 = 2131367597;
        public static int id_2131367598 = 2131367598;
        public static int id_2131367599 = 2131367599;
        public static int id_2131367600 = 2131367600;
        public static int id_2131367601 = 2131367601;
        public static int id_2131367602 = 2131367602;
        public static int id_2131367603 = 2131367603;
        public static int id_2131367604 = 2131367604;
        public static int id_2131367605 = 2131367605;
        public static int id_2131367606 = 2131367606;
        public static int id_2131367609 = 2131367609;
        public static int id_2131367610 = 2131367610;
        public static int id_2131367613 = 2131367613;
        public static int id_2131367619 = 2131367619;
        public static int id_2131367620 = 2131367620;
        public static int id_2131367621 = 2131367621;
        public static int id_2131367627 = 2131367627;
        public static int id_2131367628 = 2131367628;
        public static int id_2131367629 = 2131367629;
        public static int id_2131367630 = 2131367630;
        public static int id_2131367632 = 2131367632;
        public static int id_2131367633 = 2131367633;
        public static int id_2131367634 = 2131367634;
        public static int id_2131367640 = 2131367640;
        public static int id_2131367641 = 2131367641;
        public static int id_2131367642 = 2131367642;
        public static int id_2131367643 = 2131367643;
        public static int id_2131367644 = 2131367644;
        public static int id_2131367647 = 2131367647;
        public static int id_2131367648 = 2131367648;
        public static int id_2131367650 = 2131367650;
        public static int id_2131367651 = 2131367651;
        public static int id_2131367653 = 2131367653;
        public static int id_2131367654 = 2131367654;
        public static int id_2131367656 = 2131367656;
        public static int id_2131367657 = 2131367657;
        public static int id_2131367659 = 2131367659;
        public static int id_2131367660 = 2131367660;
        public static int id_2131367664 = 2131367664;
        public static int id_2131367665 = 2131367665;
        public static int id_2131367666 = 2131367666;
        public static int id_2131367667 = 2131367667;
        public static int id_2131367668 = 2131367668;
        public static int id_2131367672 = 2131367672;
        public static int id_2131367673 = 2131367673;
        public static int id_2131367674 = 2131367674;
        public static int id_2131367675 = 2131367675;
        public static int id_2131367676 = 2131367676;
        public static int id_2131367686 = 2131367686;
        public static int id_2131367687 = 2131367687;
        public static int id_2131367688 = 2131367688;
        public static int id_2131367700 = 2131367700;
        public static int id_2131367701 = 2131367701;
        public static int id_2131367702 = 2131367702;
        public static int id_2131367711 = 2131367711;
        public static int id_2131367712 = 2131367712;
        public static int id_2131367713 = 2131367713;
        public static int id_2131367715 = 2131367715;
        public static int id_2131367716 = 2131367716;
        public static int id_2131367719 = 2131367719;
        public static int id_2131367720 = 2131367720;
        public static int id_2131367721 = 2131367721;
        public static int id_2131367723 = 2131367723;
        public static int id_2131367724 = 2131367724;
        public static int id_2131367725 = 2131367725;
        public static int id_2131367728 = 2131367728;
        public static int id_2131367729 = 2131367729;
        public static int id_2131367730 = 2131367730;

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
        public static int fitment_free_expand_info = 2131562752;
        public static int fitment_free_layout_eror_tip = 2131562753;
        public static int fitment_free_layout_no_template_tip = 2131562754;
        public static int fitment_activity_unauthorized_devices = 2131562755;
        public static int fitment_smart = 2131562756;
        public static int fragment_device_group_layout = 2131562757;
        public static int layoutResA = 2131559201;
        public static int layoutResB = 2131559202;
        public static int layoutResC = 2131559211;
        public static int layoutResD = 2131559212;
        public static int layoutResE = 2131559213;
        public static int layoutResF = 2131559233;
        public static int layoutResG = 2131559249;
        public static int layoutResH = 2131559250;
        public static int layoutResI = 2131559251;
        public static int layoutResJ = 2131559252;
        public static int layoutResK = 2131559330;
        public static int layoutResL = 2131559346;
        public static int layoutResM = 2131559351;
        public static int layoutResN = 2131559352;
        public static int layoutResO = 2131559353;
        public static int layoutResP = 2131559367;
        public static int layoutResQ = 2131559386;
        public static int layoutResR = 2131559401;
        public static int layoutResS = 2131559404;
        public static int layoutResT = 2131559856;
        public static int layoutResa = 2131558527;
        public static int layoutResb = 2131558543;
        public static int layoutResc = 2131558556;
        public static int layoutResd = 2131558568;
        public static int layoutRese = 2131558587;
        public static int layoutResf = 2131558604;
        public static int layoutResg = 2131558606;
        public static int layoutResh = 2131558607;
        public static int layoutResi = 2131559012;
        public static int layoutResj = 2131559112;
        public static int layoutResk = 2131559114;
        public static int layoutResl = 2131559115;
        public static int layoutResm = 2131559116;
        public static int layoutResn = 2131559117;
        public static int layoutReso = 2131559133;
        public static int layoutResp = 2131559134;
        public static int layoutResq = 2131559146;
        public static int layoutResr = 2131559147;
        public static int layoutRess = 2131559148;
        public static int layoutRest = 2131559151;
        public static int layoutResu = 2131559152;
        public static int layoutResv = 2131559153;
        public static int layoutResw = 2131559154;
        public static int layoutResx = 2131559155;
        public static int layoutResy = 2131559188;
        public static int layoutResz = 2131559196;
        public static int B = 2131560993;
        public static int C = 2131560994;
        public static int D = 2131560995;
        public static int E = 2131560996;
        public static int F = 2131560997;
        public static int G = 2131560998;
        public static int H = 2131560999;
        public static int I = 2131561000;
        public static int J = 2131561001;
        public static int K = 2131561002;
        public static int L = 2131561003;
        public static int M = 2131561004;
        public static int N = 2131561005;
        public static int O = 2131561006;
        public static int P = 2131561007;
        public static int Q = 2131561008;
        public static int R = 2131561009;
        public static int S = 2131561010;
        public static int T = 2131561011;
        public static int activity_batch_remove = 2131561012;
        public static int activity_device_group_list_layout = 2131561013;
        public static int activity_free_task_detail = 2131561014;
        public static int activity_limit_room_detail = 2131561015;
        public static int activity_net_task_detail = 2131561016;
        public static int activity_repair_room_detail = 2131561017;
        public static int activity_repair_select_device = 2131561018;
        public static int f = 2131561019;
        public static int fitment_activity_multi_control_panel = 2131561020;
        public static int fitment_activity_room_scene_layout = 2131561021;
        public static int fitment_activity_scene_details_fail_layout = 2131561022;
        public static int n = 2131561023;
        public static int o = 2131561024;
        public static int p = 2131561025;
        public static int s = 2131561026;
        public static int t = 2131561027;
        public static int v = 2131561028;
        public static int w = 2131561029;
        public static int x = 2131561030;
        public static int z = 2131561031;
        public static int layout_2131560993 = 2131560993;
        public static int layout_2131560994 = 2131560994;
        public static int layout_2131560995 = 2131560995;
        public static int layout_2131560996 = 2131560996;
        public static int layout_2131560997 = 2131560997;
        public static int layout_2131560998 = 2131560998;
        public static int layout_2131560999 = 2131560999;
        public static int layout_2131561000 = 2131561000;
        public static int layout_2131561001 = 2131561001;
        public static int layout_2131561002 = 2131561002;
        public static int layout_2131561003 = 2131561003;
        public static int layout_2131561004 = 2131561004;
        public static int layout_2131561005 = 2131561005;
        public static int layout_2131561006 = 2131561006;
        public static int layout_2131561007 = 2131561007;
        public static int layout_2131561008 = 2131561008;
        public static int layout_2131561009 = 2131561009;
        public static int layout_2131561010 = 2131561010;
        public static int layout_2131561011 = 2131561011;
        public static int layout_2131561019 = 2131561019;
        public static int layout_2131559012 = 2131559012;
        public static int layout_2131559146 = 2131559146;
        public static int layout_2131559147 = 2131559147;
        public static int layout_2131559152 = 2131559152;
        public static int layout_2131561023 = 2131561023;
        public static int layout_2131561024 = 2131561024;
        public static int layout_2131561025 = 2131561025;
        public static int layout_2131561026 = 2131561026;
        public static int layout_2131561027 = 2131561027;
        public static int layout_2131561028 = 2131561028;
        public static int layout_2131561029 = 2131561029;
        public static int layout_2131561030 = 2131561030;
        public static int layout_2131561031 = 2131561031;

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
        public static int stringResA = 2131953690;
        public static int stringResA0 = 2131953820;
        public static int stringResA1 = 2131953965;
        public static int stringResA2 = 2131957489;
        public static int stringResB = 2131953691;
        public static int stringResB0 = 2131953822;
        public static int stringResB1 = 2131953966;
        public static int stringResB2 = 2131957490;
        public static int stringResC = 2131953692;
        public static int stringResC0 = 2131953823;
        public static int stringResC1 = 2131953967;
        public static int stringResC2 = 2131957531;
        public static int stringResD = 2131953693;
        public static int stringResD0 = 2131953825;
        public static int stringResD1 = 2131953969;
        public static int stringResD2 = 2131957685;
        public static int stringResE = 2131953694;
        public static int stringResE0 = 2131953826;
        public static int stringResE1 = 2131953970;
        public static int stringResE2 = 2131957689;
        public static int stringResF = 2131953695;
        public static int stringResF0 = 2131953834;
        public static int stringResF1 = 2131953971;
        public static int stringResF2 = 2131958298;
        public static int stringResG = 2131953696;
        public static int stringResG0 = 2131953838;
        public static int stringResG1 = 2131953972;
        public static int stringResG2 = 2131958383;
        public static int stringResH = 2131953697;
        public static int stringResH0 = 2131953841;
        public static int stringResH1 = 2131953973;
        public static int stringResH2 = 2131958422;
        public static int stringResI = 2131953699;
        public static int stringResI0 = 2131953842;
        public static int stringResI1 = 2131953974;
        public static int stringResI2 = 2131958465;
        public static int stringResJ = 2131953701;
        public static int stringResJ0 = 2131953845;
        public static int stringResJ1 = 2131953975;
        public static int stringResJ2 = 2131958510;
        public static int stringResK = 2131953706;
        public static int stringResK0 = 2131953856;
        public static int stringResK1 = 2131953979;
        public static int stringResK2 = 2131958532;
        public static int stringResL = 2131953708;
        public static int stringResL0 = 2131953871;
        public static int stringResL1 = 2131953980;
        public static int stringResL2 = 2131958553;
        public static int stringResM = 2131953709;
        public static int stringResM0 = 2131953881;
        public static int stringResM1 = 2131953981;
        public static int stringResM2 = 2131958738;
        public static int stringResN = 2131953711;
        public static int stringResN0 = 2131953882;
        public static int stringResN1 = 2131953982;
        public static int stringResN2 = 2131958761;
        public static int stringResO = 2131953714;
        public static int stringResO0 = 2131953883;
        public static int stringResO1 = 2131953985;
        public static int stringResO2 = 2131958762;
        public static int stringResP = 2131953718;
        public static int stringResP0 = 2131953884;
        public static int stringResP1 = 2131953990;
        public static int stringResP2 = 2131958764;
        public static int stringResQ = 2131953719;
        public static int stringResQ0 = 2131953903;
        public static int stringResQ1 = 2131953991;
        public static int stringResQ2 = 2131958765;
        public static int stringResR = 2131953722;
        public static int stringResR0 = 2131953906;
        public static int stringResR1 = 2131953992;
        public static int stringResR2 = 2131958767;
        public static int stringResS = 2131953723;
        public static int stringResS0 = 2131953915;
        public static int stringResS1 = 2131953993;
        public static int stringResS2 = 2131958768;
        public static int stringResT = 2131953726;
        public static int stringResT0 = 2131953921;
        public static int stringResT1 = 2131953994;
        public static int stringResT2 = 2131958769;
        public static int stringResU = 2131953728;
        public static int stringResU0 = 2131953923;
        public static int stringResU1 = 2131953996;
        public static int stringResU2 = 2131958770;
        public static int stringResV = 2131953735;
        public static int stringResV0 = 2131953924;
        public static int stringResV1 = 2131954009;
        public static int stringResV2 = 2131958771;
        public static int stringResW = 2131953740;
        public static int stringResW0 = 2131953927;
        public static int stringResW1 = 2131954010;
        public static int stringResW2 = 2131958772;
        public static int stringResX = 2131953742;
        public static int stringResX0 = 2131953930;
        public static int stringResX1 = 2131954024;
        public static int stringResX2 = 2131958773;
        public static int stringResY = 2131953751;
        public static int stringResY0 = 2131953931;
        public static int stringResY1 = 2131954026;
        public static int stringResY2 = 2131958775;
        public static int stringResZ = 2131953752;
        public static int stringResZ0 = 2131953932;
        public static int stringResZ1 = 2131954028;
        public static int stringResZ2 = 2131958776;
        public static int stringResa = 2131951623;
        public static int stringResa0 = 2131953760;
        public static int stringResa1 = 2131953933;
        public static int stringResa2 = 2131954029;
        public static int stringResa3 = 2131958777;
        public static int stringResb = 2131951808;
        public static int stringResb0 = 2131953762;
        public static int stringResb1 = 2131953934;
        public static int stringResb2 = 2131954048;
        public static int stringResb3 = 2131958778;
        public static int stringResc = 2131951986;
        public static int stringResc0 = 2131953763;
        public static int stringResc1 = 2131953935;
        public static int stringResc2 = 2131954053;
        public static int stringResc3 = 2131958801;
        public static int stringResd = 2131951999;
        public static int stringResd0 = 2131953765;
        public static int stringResd1 = 2131953936;
        public static int stringResd2 = 2131954055;
        public static int stringResd3 = 2131958807;
        public static int stringRese = 2131952000;
        public static int stringRese0 = 2131953770;
        public static int stringRese1 = 2131953937;
        public static int stringRese2 = 2131954056;
        public static int stringRese3 = 2131958808;
        public static int stringResf = 2131952007;
        public static int stringResf0 = 2131953771;
        public static int stringResf1 = 2131953938;
        public static int stringResf2 = 2131954178;
        public static int stringResf3 = 2131958809;
        public static int stringResg = 2131952008;
        public static int stringResg0 = 2131953774;
        public static int stringResg1 = 2131953940;
        public static int stringResg2 = 2131954488;
        public static int stringResg3 = 2131958810;
        public static int stringResh = 2131952025;
        public static int stringResh0 = 2131953784;
        public static int stringResh1 = 2131953941;
        public static int stringResh2 = 2131954493;
        public static int stringResh3 = 2131958811;
        public static int stringResi = 2131952027;
        public static int stringResi0 = 2131953786;
        public static int stringResi1 = 2131953942;
        public static int stringResi2 = 2131954496;
        public static int stringResi3 = 2131958812;
        public static int stringResj = 2131952045;
        public static int stringResj0 = 2131953787;
        public static int stringResj1 = 2131953944;
        public static int stringResj2 = 2131954498;
        public static int stringResj3 = 2131958813;
        public static int stringResk = 2131952053;
        public static int stringResk0 = 2131953798;
        public static int stringResk1 = 2131953945;
        public static int stringResk2 = 2131954499;
        public static int stringResk3 = 2131958840;
        public static int stringResl = 2131952077;
        public static int stringResl0 = 2131953799;
        public static int stringResl1 = 2131953946;
        public static int stringResl2 = 2131954501;
        public static int stringResl3 = 2131958842;
        public static int stringResm = 2131952097;
        public static int stringResm0 = 2131953800;
        public static int stringResm1 = 2131953947;
        public static int stringResm2 = 2131954502;
        public static int stringResm3 = 2131958846;
        public static int stringResn = 2131952100;
        public static int stringResn0 = 2131953801;
        public static int stringResn1 = 2131953948;
        public static int stringResn2 = 2131954513;
        public static int stringResn3 = 2131958848;
        public static int stringReso = 2131952106;
        public static int stringReso0 = 2131953802;
        public static int stringReso1 = 2131953949;
        public static int stringReso2 = 2131954515;
        public static int stringReso3 = 2131958849;
        public static int stringResp = 2131952112;
        public static int stringResp0 = 2131953803;
        public static int stringResp1 = 2131953950;
        public static int stringResp2 = 2131954518;
        public static int stringResp3 = 2131958852;
        public static int stringResq = 2131952134;
        public static int stringResq0 = 2131953805;
        public static int stringResq1 = 2131953951;
        public static int stringResq2 = 2131954519;
        public static int stringResq3 = 2131958853;
        public static int stringResr = 2131952140;
        public static int stringResr0 = 2131953806;
        public static int stringResr1 = 2131953952;
        public static int stringResr2 = 2131954520;
        public static int stringResr3 = 2131958854;
        public static int stringRess = 2131952559;
        public static int stringRess0 = 2131953807;
        public static int stringRess1 = 2131953953;
        public static int stringRess2 = 2131954521;
        public static int stringRess3 = 2131958855;
        public static int stringRest = 2131952561;
        public static int stringRest0 = 2131953808;
        public static int stringRest1 = 2131953954;
        public static int stringRest2 = 2131954523;
        public static int stringRest3 = 2131959013;
        public static int stringResu = 2131952675;
        public static int stringResu0 = 2131953809;
        public static int stringResu1 = 2131953957;
        public static int stringResu2 = 2131954526;
        public static int stringResu3 = 2131959521;
        public static int stringResv = 2131953133;
        public static int stringResv0 = 2131953810;
        public static int stringResv1 = 2131953959;
        public static int stringResv2 = 2131954528;
        public static int stringResv3 = 2131959738;
        public static int stringResw = 2131953136;
        public static int stringResw0 = 2131953816;
        public static int stringResw1 = 2131953960;
        public static int stringResw2 = 2131956289;
        public static int stringResw3 = 2131959818;
        public static int stringResx = 2131953138;
        public static int stringResx0 = 2131953817;
        public static int stringResx1 = 2131953961;
        public static int stringResx2 = 2131957298;
        public static int stringResx3 = 2131960079;
        public static int stringResy = 2131953150;
        public static int stringResy0 = 2131953818;
        public static int stringResy1 = 2131953963;
        public static int stringResy2 = 2131957299;
        public static int stringResy3 = 2131960101;
        public static int stringResz = 2131953526;
        public static int stringResz0 = 2131953819;
        public static int stringResz1 = 2131953964;
        public static int stringResz2 = 2131957361;
        public static int stringResz3 = 2131960133;
        public static int A = 2131961984;
        public static int A0 = 2131961985;
        public static int A1 = 2131961986;
        public static int A2 = 2131961987;
        public static int B = 2131961988;
        public static int B0 = 2131961989;
        public static int B1 = 2131961990;
        public static int B2 = 2131961991;
        public static int C = 2131961992;
        public static int C0 = 2131961993;
        public static int C1 = 2131961994;
        public static int C2 = 2131961995;
        public static int D = 2131961996;
        public static int D0 = 2131961997;
        public static int D2 = 2131961998;
        public static int E = 2131961999;
        public static int E0 = 2131962000;
        public static int E1 = 2131962001;
        public static int E2 = 2131962002;
        public static int F = 2131962003;
        public static int F0 = 2131962004;
        public static int F1 = 2131962005;
        public static int F2 = 2131962006;
        public static int G = 2131962007;
        public static int G0 = 2131962008;
        public static int G1 = 2131962009;
        public static int G2 = 2131962010;
        public static int H = 2131962011;
        public static int H0 = 2131962012;
        public static int H1 = 2131962013;
        public static int H2 = 2131962014;
        public static int I = 2131962015;
        public static int I0 = 2131962016;
        public static int I1 = 2131962017;
        public static int I2 = 2131962018;
        public static int J = 2131962019;
        public static int J0 = 2131962020;
        public static int J1 = 2131962021;
        public static int J2 = 2131962022;
        public static int K0 = 2131962023;
        public static int K1 = 2131962024;
        public static int K2 = 2131962025;
        public static int L = 2131962026;
        public static int L0 = 2131962027;
        public static int L1 = 2131962028;
        public static int L2 = 2131962029;
        public static int M = 2131962030;
        public static int M0 = 2131962031;
        public static int M1 = 2131962032;
        public static int M2 = 2131962033;
        public static int N = 2131962034;
        public static int N0 = 2131962035;
        public static int N1 = 2131962036;
        public static int N2 = 2131962037;
        public static int O = 2131962038;
        public static int O0 = 2131962039;
        public static int O1 = 2131962040;
        public static int O2 = 2131962041;
        public static int P = 2131962042;
        public static int P0 = 2131962043;
        public static int P1 = 2131962044;
        public static int P2 = 2131962045;
        public static int Q = 2131962046;
        public static int Q0 = 2131962047;
        public static int Q1 = 2131962048;
        public static int Q2 = 2131962049;
        public static int R = 2131962050;
        public static int R0 = 2131962051;
        public static int R1 = 2131962052;
        public static int R2 = 2131962053;
        public static int S = 2131962054;
        public static int S0 = 2131962055;
        public static int S1 = 2131962056;
        public static int S2 = 2131962057;
        public static int T = 2131962058;
        public static int T0 = 2131962059;
        public static int T1 = 2131962060;
        public static int T2 = 2131962061;
        public static int U = 2131962062;
        public static int U1 = 2131962063;
        public static int U2 = 2131962064;
        public static int V0 = 2131962065;
        public static int V1 = 2131962066;
        public static int V2 = 2131962067;
        public static int W = 2131962068;
        public static int W0 = 2131962069;
        public static int W1 = 2131962070;
        public static int W2 = 2131962071;
        public static int X = 2131962072;
        public static int X0 = 2131962073;
        public static int X1 = 2131962074;
        public static int X2 = 2131962075;
        public static int Y = 2131962076;
        public static int Y0 = 2131962077;
        public static int Y1 = 2131962078;
        public static int Y2 = 2131962079;
        public static int Z = 2131962080;
        public static int Z0 = 2131962081;
        public static int Z1 = 2131962082;
        public static int Z2 = 2131962083;
        public static int a = 2131962084;
        public static int a0 = 2131962085;
        public static int a1 = 2131962086;
        public static int a2 = 2131962087;
        public static int a3 = 2131962088;
        public static int app_push_trigger = 2131962089;
        public static int app_push_trigger_content = 2131962090;
        public static int b = 2131962091;
        public static int b0 = 2131962092;
        public static int b1 = 2131962093;
        public static int b2 = 2131962094;
        public static int b3 = 2131962095;
        public static int c = 2131962096;
        public static int c0 = 2131962097;
        public static int c1 = 2131962098;
        public static int c2 = 2131962099;
        public static int c3 = 2131962100;
        public static int copied_to_clipboard = 2131962101;
        public static int copy_success = 2131962102;
        public static int create_scene_lack_device = 2131962103;
        public static int create_time_label = 2131962104;
        public static int customer_account_label = 2131962105;
        public static int d = 2131962106;
        public static int d0 = 2131962107;
        public static int d1 = 2131962108;
        public static int d2 = 2131962109;
        public static int d3 = 2131962110;
        public static int device_group = 2131962111;
        public static int dialog_confirm = 2131962112;
        public static int dialog_tip_title = 2131962113;
        public static int e = 2131962114;
        public static int e0 = 2131962115;
        public static int e1 = 2131962116;
        public static int e2 = 2131962117;
        public static int e3 = 2131962118;
        public static int f = 2131962119;
        public static int f0 = 2131962120;
        public static int f1 = 2131962121;
        public static int f2 = 2131962122;
        public static int f3 = 2131962123;
        public static int fitment_authorize_failed = 2131962124;
        public static int fitment_authorize_success = 2131962125;
        public static int fitment_authorizing = 2131962126;
        public static int fitment_device_authorisation_failed = 2131962127;
        public static int g = 2131962128;
        public static int g0 = 2131962129;
        public static int g1 = 2131962130;
        public static int g2 = 2131962131;
        public static int g3 = 2131962132;
        public static int h = 2131962133;
        public static int h1 = 2131962134;
        public static int h2 = 2131962135;
        public static int h3 = 2131962136;
        public static int i = 2131962137;
        public static int i0 = 2131962138;
        public static int i2 = 2131962139;
        public static int i3 = 2131962140;
        public static int j = 2131962141;
        public static int j1 = 2131962142;
        public static int j2 = 2131962143;
        public static int j3 = 2131962144;
        public static int k = 2131962145;
        public static int k0 = 2131962146;
        public static int k1 = 2131962147;
        public static int k2 = 2131962148;
        public static int k3 = 2131962149;
        public static int l = 2131962150;
        public static int l0 = 2131962151;
        public static int l1 = 2131962152;
        public static int l3 = 2131962153;
        public static int m = 2131962154;
        public static int m0 = 2131962155;
        public static int m1 = 2131962156;
        public static int m2 = 2131962157;
        public static int n = 2131962158;
        public static int n0 = 2131962159;
        public static int n1 = 2131962160;
        public static int n2 = 2131962161;
        public static int o0 = 2131962162;
        public static int o1 = 2131962163;
        public static int o2 = 2131962164;
        public static int p0 = 2131962165;
        public static int p1 = 2131962166;
        public static int p2 = 2131962167;
        public static int project_address_label = 2131962168;
        public static int q = 2131962169;
        public static int q0 = 2131962170;
        public static int q1 = 2131962171;
        public static int q2 = 2131962172;
        public static int r = 2131962173;
        public static int r0 = 2131962174;
        public static int r1 = 2131962175;
        public static int r2 = 2131962176;
        public static int room_device_offline = 2131962177;
        public static int s = 2131962178;
        public static int s0 = 2131962179;
        public static int s1 = 2131962180;
        public static int s2 = 2131962181;
        public static int scene_delay = 2131962182;
        public static int t = 2131962183;
        public static int t0 = 2131962184;
        public static int t1 = 2131962185;
        public static int t2 = 2131962186;
        public static int t3 = 2131962187;
        public static int task_changed_tip = 2131962188;
        public static int task_detail_collapse = 2131962189;
        public static int task_detail_expand = 2131962190;
        public static int task_not_operable = 2131962191;
        public static int task_reported_tip = 2131962192;
        public static int template_changed_pid_tip = 2131962193;
        public static int template_changed_tip = 2131962194;
        public static int template_name_label = 2131962195;
        public static int template_type_label = 2131962196;
        public static int template_type_other = 2131962197;
        public static int template_type_pid = 2131962198;
        public static int u = 2131962199;
        public static int u0 = 2131962200;
        public static int u1 = 2131962201;
        public static int u3 = 2131962202;
        public static int unit_minute = 2131962203;
        public static int unit_second = 2131962204;
        public static int v = 2131962205;
        public static int v0 = 2131962206;
        public static int v2 = 2131962207;
        public static int v3 = 2131962208;
        public static int w = 2131962209;
        public static int w0 = 2131962210;
        public static int w2 = 2131962211;
        public static int w3 = 2131962212;
        public static int x = 2131962213;
        public static int x0 = 2131962214;
        public static int x2 = 2131962215;
        public static int x3 = 2131962216;
        public static int y = 2131962217;
        public static int y0 = 2131962218;
        public static int y1 = 2131962219;
        public static int y2 = 2131962220;
        public static int y3 = 2131962221;
        public static int z = 2131962222;
        public static int z0 = 2131962223;
        public static int z1 = 2131962224;
        public static int z2 = 2131962225;
        public static int z3 = 2131962226;
        public static int string_2131961984 = 2131961984;
        public static int string_2131961985 = 2131961985;
        public static int string_2131961986 = 2131961986;
        public static int string_2131961988 = 2131961988;
        public static int string_2131961989 = 2131961989;
        public static int string_2131961990 = 2131961990;
        public static int string_2131961992 = 2131961992;
        public static int string_2131961993 = 2131961993;
        public static int string_2131961994 = 2131961994;
        public static int string_2131961996 = 2131961996;
        public static int string_2131961997 = 2131961997;
        public static int string_2131961999 = 2131961999;
        public static int string_2131962000 = 2131962000;
        public static int string_2131962001 = 2131962001;
        public static int string_2131962003 = 2131962003;
        public static int string_2131962004 = 2131962004;
        public static int string_2131962007 = 2131962007;
        public static int string_2131962008 = 2131962008;
        public static int string_2131962009 = 2131962009;
        public static int string_2131962011 = 2131962011;
        public static int string_2131962012 = 2131962012;
        public static int string_2131962013 = 2131962013;
        public static int string_2131962015 = 2131962015;
        public static int string_2131962016 = 2131962016;
        public static int string_2131962017 = 2131962017;
        public static int string_2131962019 = 2131962019;
        public static int string_2131962020 = 2131962020;
        public static int string_2131962021 = 2131962021;
        public static int string_2131962023 = 2131962023;
        public static int string_2131962024 = 2131962024;
        public static int string_2131962026 = 2131962026;
        public static int string_2131962027 = 2131962027;
        public static int string_2131962028 = 2131962028;
        public static int string_2131962030 = 2131962030;
        public static int string_2131962031 = 2131962031;
        public static int string_2131962032 = 2131962032;
        public static int string_2131962034 = 2131962034;
        public static int string_2131962035 = 2131962035;
        public static int string_2131962036 = 2131962036;
        public static int string_2131962038 = 2131962038;
        public static int string_2131962039 = 2131962039;
        public static int string_2131962040 = 2131962040;
        public static int string_2131962042 = 2131962042;
        public static int string_2131962043 = 2131962043;
        public static int string_2131962044 = 2131962044;
        public static int string_2131962046 = 2131962046;
        public static int string_2131962047 = 2131962047;
        public static int string_2131962048 = 2131962048;
        public static int string_2131962050 = 2131962050;
        public static int string_2131962051 = 2131962051;
        public static int string_2131962052 = 2131962052;
        public static int string_2131962054 = 2131962054;
        public static int string_2131962055 = 2131962055;
        public static int string_2131962056 = 2131962056;
        public static int string_2131962058 = 2131962058;
        public static int string_2131962059 = 2131962059;
        public static int string_2131962060 = 2131962060;
        public static int string_2131962062 = 2131962062;
        public static int string_2131962063 = 2131962063;
        public static int string_2131962066 = 2131962066;
        public static int string_2131962068 = 2131962068;
        public static int string_2131962072 = 2131962072;
        public static int string_2131962073 = 2131962073;
        public static int string_2131962076 = 2131962076;
        public static int string_2131962077 = 2131962077;
        public static int string_2131962078 = 2131962078;
        public static int string_2131962080 = 2131962080;
        public static int string_2131962081 = 2131962081;
        public static int string_2131962084 = 2131962084;
        public static int string_2131962085 = 2131962085;
        public static int string_2131962086 = 2131962086;
        public static int string_2131962091 = 2131962091;
        public static int string_2131962092 = 2131962092;
        public static int string_2131962093 = 2131962093;
        public static int string_2131962096 = 2131962096;
        public static int string_2131962097 = 2131962097;
        public static int string_2131962098 = 2131962098;
        public static int string_2131962106 = 2131962106;
        public static int string_2131962107 = 2131962107;
        public static int string_2131962108 = 2131962108;
        public static int string_2131962114 = 2131962114;
        public static int string_2131962115 = 2131962115;
        public static int string_2131962116 = 2131962116;
        public static int string_2131962119 = 2131962119;
        public static int string_2131962120 = 2131962120;
        public static int string_2131962121 = 2131962121;
        public static int string_2131962128 = 2131962128;
        public static int string_2131962129 = 2131962129;
        public static int string_2131962130 = 2131962130;
        public static int string_2131962133 = 2131962133;
        public static int string_2131962134 = 2131962134;
        public static int string_2131962137 = 2131962137;
        public static int string_2131962138 = 2131962138;
        public static int string_2131962141 = 2131962141;
        public static int string_2131962142 = 2131962142;
        public static int string_2131962145 = 2131962145;
        public static int string_2131962146 = 2131962146;
        public static int string_2131962147 = 2131962147;
        public static int string_2131962150 = 2131962150;
        public static int string_2131962151 = 2131962151;
        public static int string_2131962152 = 2131962152;
        public static int string_2131962154 = 2131962154;
        public static int string_2131962155 = 2131962155;
        public static int string_2131962156 = 2131962156;
        public static int string_2131962158 = 2131962158;
        public static int string_2131962159 = 2131962159;
        public static int string_2131962160 = 2131962160;
        public static int string_2131962162 = 2131962162;
        public static int string_2131962163 = 2131962163;
        public static int string_2131962165 = 2131962165;
        public static int string_2131962166 = 2131962166;
        public static int string_2131962169 = 2131962169;
        public static int string_2131962170 = 2131962170;
        public static int string_2131962171 = 2131962171;
        public static int string_2131962173 = 2131962173;
        public static int string_2131962174 = 2131962174;
        public static int string_2131962175 = 2131962175;
        public static int string_2131962178 = 2131962178;
        public static int string_2131962179 = 2131962179;
        public static int string_2131962180 = 2131962180;
        public static int string_2131962183 = 2131962183;
        public static int string_2131962184 = 2131962184;
        public static int string_2131962185 = 2131962185;
        public static int string_2131962199 = 2131962199;
        public static int string_2131962201 = 2131962201;
        public static int string_2131962205 = 2131962205;
        public static int string_2131962206 = 2131962206;
        public static int string_2131962209 = 2131962209;
        public static int string_2131962210 = 2131962210;
        public static int string_2131962213 = 2131962213;
        public static int string_2131962214 = 2131962214;
        public static int string_2131962217 = 2131962217;
        public static int string_2131962218 = 2131962218;
        public static int string_2131962219 = 2131962219;
        public static int string_2131962222 = 2131962222;
        public static int string_2131962223 = 2131962223;
        public static int string_2131962224 = 2131962224;

        private string() {
        }
    }

    public static final class style {
        public static int styleResa = 2132018137;
        public static int styleResb = 2132018138;
        public static int styleResc = 2132018139;
        public static int a = 2132019458;
        public static int b = 2132019459;
        public static int style_2132019458 = 2132019458;
        public static int style_2132019459 = 2132019459;

        private style() {
        }
    }

    public static final class styleable {

        public static int[] styleableResa = {2130968693, 2130968701, 2130968702, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969204, 2130969233, 2130969234, 2130969287, 2130969388, 2130969394, 2130969403, 2130969404, 2130969408, 2130969441, 2130969524, 2130969696, 2130969787, 2130969860, 2130969876, 2130969877, 2130970207, 2130970210, 2130970481, 2130970491};

        public static int[] styleableResb = {16842931};

        public static int[] styleableResc = {16843071};

        public static int[] styleableResd = new int[0];

        public static int[] styleableRese = {2130968693, 2130968701, 2130969066, 2130969388, 2130970210, 2130970491};

        public static int[] styleableResf = {2130969307, 2130969444};

        public static int[] styleableResg = {2130968624, 2130968626};

        public static int[] styleableResh = {16842755, 2130968587, 2130969207, 2130969208, 2130970266};

        public static int[] styleableResi = {2130968652, 2130970264};

        public static int[] styleableResj = {2130968632, 2130968633};

        public static int[] styleableResk = {16842994, 2130968781, 2130968782, 2130969673, 2130969674, 2130969781, 2130970130, 2130970148};

        public static int[] styleableResl = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};

        public static int[] styleableResm = {16842960, 16843161};

        public static int[] styleableResn = {16843161, 16843849, 16843850, 16843851};

        public static int[] styleableReso = {16843161};

        public static int[] styleableResp = {16842755, 16843213};

        public static int[] styleableResq = {16843073, 16843160, 16843198, 16843199, 16843200, 16843486, 16843487, 2130970562};

        public static int[] styleableResr = {16842964, 16843919, 16844096, 2130969287, 2130969308, 2130969662, 2130969663, 2130970192};

        public static int[] styleableRess = {2130970186, 2130970187, 2130970189, 2130970190};

        public static int[] styleableRest = {2130969646, 2130969647};

        public static int[] styleableResu = {16843033, 2130970174, 2130970478, 2130970480};

        public static int[] styleableResv = {16843074, 2130970473, 2130970474, 2130970475};

        public static int[] styleableResw = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};

        public static int[] styleableResx = {16842804, 2130968675, 2130968676, 2130968677, 2130968678, 2130968679, 2130969247, 2130969248, 2130969250, 2130969251, 2130969253, 2130969254, 2130969255, 2130969256, 2130969340, 2130969364, 2130969373, 2130969572, 2130969665, 2130970271, 2130970302};

        public static int[] styleableResy = {16842839, 16842926, 2130968588, 2130968589, 2130968590, 2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968612, 2130968613, 2130968614, 2130968615, 2130968616, 2130968617, 2130968618, 2130968619, 2130968620, 2130968625, 2130968642, 2130968643, 2130968644, 2130968645, 2130968674, 2130968745, 2130968774, 2130968775, 2130968776, 2130968777, 2130968778, 2130968784, 2130968785, 2130969018, 2130969026, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079, 2130969086, 2130969087, 2130969094, 2130969125, 2130969228, 2130969229, 2130969230, 2130969238, 2130969240, 2130969260, 2130969261, 2130969284, 2130969285, 2130969286, 2130969403, 2130969433, 2130969669, 2130969670, 2130969671, 2130969672, 2130969675, 2130969676, 2130969677, 2130969678, 2130969679, 2130969680, 2130969681, 2130969682, 2130969683, 2130969825, 2130969826, 2130969827, 2130969859, 2130969861, 2130969930, 2130969933, 2130969934, 2130969935, 2130970095, 2130970100, 2130970105, 2130970106, 2130970164, 2130970165, 2130970236, 2130970282, 2130970284, 2130970285, 2130970286, 2130970288, 2130970289, 2130970290, 2130970291, 2130970296, 2130970298, 2130970495, 2130970496, 2130970497, 2130970498, 2130970567, 2130970614, 2130970615, 2130970616, 2130970617, 2130970618, 2130970619, 2130970620, 2130970621, 2130970622, 2130970623};

        public static int[] styleableResz = {2130968669, 2130968670, 2130968671, 2130968672};

        public static int[] styleableResA = {16843122, 16843124, 16843126, 16843362, 16843363, 16843395, 16843436, 16843437};

        public static int[] styleableResB = {2130969760, 2130970303};

        public static int[] styleableResC = {2130968694, 2130968707, 2130968709, 2130969743, 2130969797};

        public static int[] styleableResD = {2130968703, 2130969287, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969395};

        public static int[] styleableResE = {2130968703, 2130969287, 2130969516, 2130969519, 2130969521, 2130969522, 2130969525, 2130969538, 2130969539, 2130969540, 2130969569, 2130969753};

        public static int[] styleableResF = {16843840, 2130968703, 2130968724, 2130968725, 2130968726, 2130968727, 2130968729, 2130968730, 2130968731, 2130970115, 2130970118};

        public static int[] styleableResG = {2130968648};

        public static int[] styleableResH = {2130969929, 2130970120};

        public static int[] styleableResI = {16843071, 16843072, 2130968992, 2130968993, 2130968994, 2130968996, 2130968997, 2130968998, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122};

        public static int[] styleableResJ = {2130969007, 2130969008, 2130969009, 2130969010, 2130969011, 2130969012, 2130969013, 2130969014, 2130969015, 2130969016};

        public static int[] styleableResK = {2130969000, 2130969001, 2130969002, 2130969003, 2130969004, 2130969005, 2130969006};

        public static int[] styleableResL = {2130969405, 2130969406, 2130969751, 2130970565};

        public static int[] styleableResM = {16842804, 16842904, 16842923, 16843039, 16843087, 16843237, 2130969022, 2130969023, 2130969025, 2130969031, 2130969032, 2130969033, 2130969035, 2130969036, 2130969037, 2130969038, 2130969039, 2130969040, 2130969041, 2130969046, 2130969047, 2130969048, 2130969050, 2130969059, 2130969060, 2130969061, 2130969062, 2130969063, 2130969064, 2130969065, 2130969298, 2130969393, 2130969409, 2130969413, 2130970001, 2130970115, 2130970118, 2130970127, 2130970300, 2130970304};

        public static int[] styleableResN = {2130969021, 2130969042, 2130969043, 2130969044, 2130970149, 2130970150};

        public static int[] styleableResO = {2130968743, 2130968744, 2130969053, 2130969054, 2130969055, 2130969056};

        public static int[] styleableResP = {2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181};

        public static int[] styleableResQ = {2130969070, 2130969071, 2130969123, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130970081, 2130970083, 2130970193, 2130970481, 2130970482, 2130970494};

        public static int[] styleableResR = {2130969582, 2130969583};

        public static int[] styleableResS = {2130968714, 2130968715, 2130968716, 2130968717, 2130968718};

        public static int[] styleableResT = {2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101};

        public static int[] styleableResU = {2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192};

        public static int[] styleableResV = {16843173, 16843551, 16844359, 2130968649, 2130969568};

        public static int[] styleableResW = {16843015, 2130968779, 2130968786, 2130968787};

        public static int[] styleableResX = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968653, 2130968719, 2130968720, 2130968721, 2130969017, 2130969107, 2130969108, 2130969246, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969584, 2130969585, 2130969586, 2130969587, 2130969588, 2130969589, 2130969590, 2130969591, 2130969592, 2130969593, 2130969594, 2130969595, 2130969596, 2130969597, 2130969598, 2130969599, 2130969600, 2130969601, 2130969602, 2130969603, 2130969604, 2130969605, 2130969606, 2130969607, 2130969608, 2130969609, 2130969610, 2130969611, 2130969612, 2130969613, 2130969614, 2130969615, 2130969616, 2130969617, 2130969618, 2130969619, 2130969620, 2130969621, 2130969622, 2130969623, 2130969624, 2130969625, 2130969627, 2130969628, 2130969632, 2130969633, 2130969634, 2130969635, 2130969636, 2130969637, 2130969773, 2130969774, 2130969833, 2130969840, 2130970515, 2130970517, 2130970570};

        public static int[] styleableResY = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843840, 2130968719, 2130968720, 2130968721, 2130969017, 2130969104, 2130969107, 2130969108, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969575, 2130969584, 2130969585, 2130969586, 2130969587, 2130969588, 2130969589, 2130969590, 2130969591, 2130969592, 2130969593, 2130969594, 2130969595, 2130969596, 2130969597, 2130969598, 2130969599, 2130969600, 2130969601, 2130969602, 2130969603, 2130969604, 2130969605, 2130969606, 2130969607, 2130969608, 2130969609, 2130969610, 2130969611, 2130969612, 2130969613, 2130969614, 2130969615, 2130969616, 2130969617, 2130969618, 2130969619, 2130969620, 2130969621, 2130969622, 2130969623, 2130969624, 2130969625, 2130969627, 2130969628, 2130969632, 2130969633, 2130969634, 2130969635, 2130969636, 2130969637, 2130969644};

        public static int[] styleableResZ = {2130969110, 2130969845};

        public static int[] styleableResa0 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968653, 2130968719, 2130968720, 2130968721, 2130969017, 2130969107, 2130969108, 2130969226, 2130969246, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969584, 2130969585, 2130969586, 2130969587, 2130969588, 2130969589, 2130969590, 2130969591, 2130969592, 2130969593, 2130969594, 2130969595, 2130969596, 2130969597, 2130969598, 2130969599, 2130969600, 2130969601, 2130969602, 2130969603, 2130969604, 2130969605, 2130969606, 2130969607, 2130969608, 2130969609, 2130969610, 2130969611, 2130969612, 2130969613, 2130969614, 2130969615, 2130969616, 2130969617, 2130969618, 2130969619, 2130969620, 2130969621, 2130969622, 2130969623, 2130969624, 2130969625, 2130969627, 2130969628, 2130969632, 2130969633, 2130969634, 2130969635, 2130969636, 2130969637, 2130969773, 2130969774, 2130969833, 2130969840, 2130970515, 2130970517};

        public static int[] styleableResb0 = {2130969547, 2130970191};

        public static int[] styleableResc0 = {16842931, 2130969579, 2130969580, 2130969581, 2130969626, 2130969638, 2130969639};

        public static int[] styleableResd0 = {2130968673, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969205, 2130969206};

        public static int[] styleablerese0 = {2130969193, 2130969194, 2130969195};

        public static int[] styleableResf0 = {16842755};

        public static int[] styleableResg0 = {2130968747, 2130968751, 2130968752, 2130969655, 2130969659, 2130969660, 2130969993, 2130969997, 2130969998, 2130970500, 2130970504, 2130970505};

        public static int[] styleableResh0 = {2130968667, 2130968668, 2130968712, 2130969072, 2130969252, 2130969379, 2130970163, 2130970307};

        public static int[] styleableResi0 = {2130969287};

        public static int[] styleableResj0 = {2130969383, 2130969384, 2130969739, 2130969757};

        public static int[] styleableResk0 = {16842904, 16842964, 16843512};

        public static int[] styleableResl0 = {16842901, 16842904};

        public static int[] styleableResm0 = {2130969287, 2130969316, 2130969393, 2130970127, 2130970140};

        public static int[] styleableResn0 = {2130968722, 2130968723};

        public static int[] styleableReso0 = {2130968646, 2130968647, 2130969235, 2130969236, 2130969237, 2130969341, 2130969342, 2130969544, 2130969747, 2130970122, 2130970123, 2130970124};

        public static int[] styleableResp0 = {2130969578, 2130969629, 2130969630, 2130969631, 2130969640, 2130969641, 2130969642, 2130969643, 2130969645, 2130969648};

        public static int[] styleableResq0 = {2130968703, 2130968704, 2130968742, 2130969287, 2130969298, 2130969324, 2130969325, 2130969393, 2130969407, 2130969745, 2130969865, 2130970001, 2130970115, 2130970118, 2130970127, 2130970531};

        public static int[] styleableResr0 = {2130968722};

        public static int[] styleableRess0 = {2130969533, 2130969666};

        public static int[] styleableRest0 = {2130969365, 2130969366, 2130969367, 2130969368, 2130969369, 2130969370, 2130969371};

        public static int[] styleableResu0 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969363, 2130969372, 2130969373, 2130969374, 2130970521};

        public static int[] styleableResv0 = {16843017, 16843264, 2130969375};

        public static int[] styleableResw0 = {16842755, 16842960, 16842961};

        public static int[] styleableResx0 = {16842755, 16842961};

        public static int[] styleableResy0 = {16842755};

        public static int[] styleableResz0 = {2130968628, 2130968695, 2130969326, 2130969327, 2130969328, 2130969814, 2130969843, 2130969844, 2130969864, 2130969873, 2130969874, 2130969875, 2130969989, 2130969990, 2130970003, 2130970004, 2130970005, 2130970006, 2130970007, 2130970009, 2130970010, 2130970011, 2130970012, 2130970013, 2130970014, 2130970015, 2130970016, 2130970017, 2130970566};

        public static int[] styleableResA0 = {2130969380, 2130969381};

        public static int[] styleableResB0 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};

        public static int[] styleableResC0 = {16843173, 16844052};

        public static int[] styleableResD0 = {2130969541, 2130969542, 2130969543};

        public static int[] styleableResE0 = {2130968651, 2130968770, 2130969124, 2130969182, 2130969812, 2130970002, 2130970008, 2130970019, 2130970584};

        public static int[] styleableResF0 = {2130969513, 2130969514, 2130969515};

        public static int[] styleableResG0 = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969197, 2130969377, 2130969773, 2130969775, 2130970515, 2130970517};

        public static int[] styleableResH0 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969197, 2130969377, 2130969773, 2130969775, 2130970515, 2130970517, 2130970586, 2130970587, 2130970588, 2130970589};

        public static int[] styleableResI0 = new int[0];

        public static int[] styleableResJ0 = new int[0];

        public static int[] styleableResK0 = new int[0];

        public static int[] styleableResL0 = {2130969197, 2130969246, 2130969377, 2130969546, 2130969775, 2130969833, 2130969835, 2130969836, 2130969837, 2130969838, 2130970155, 2130970515};

        public static int[] styleableResM0 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969197, 2130969377, 2130969773, 2130969775, 2130970515, 2130970517, 2130970585, 2130970586, 2130970587, 2130970588};

        public static int[] styleableResN0 = {2130969377, 2130969775, 2130969776, 2130969777, 2130969805, 2130969807, 2130969808, 2130970518, 2130970519, 2130970520};

        public static int[] styleableResO0 = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968719, 2130968720, 2130968721, 2130969017, 2130969107, 2130969108, 2130969584, 2130969585, 2130969586, 2130969587, 2130969588, 2130969589, 2130969590, 2130969591, 2130969592, 2130969593, 2130969594, 2130969595, 2130969596, 2130969597, 2130969598, 2130969599, 2130969600, 2130969601, 2130969602, 2130969603, 2130969604, 2130969605, 2130969606, 2130969607, 2130969608, 2130969609, 2130969610, 2130969611, 2130969612, 2130969613, 2130969614, 2130969616, 2130969617, 2130969618, 2130969619, 2130969620, 2130969621, 2130969622, 2130969623, 2130969624, 2130969625, 2130969627, 2130969628, 2130969632, 2130969633, 2130969634, 2130969635, 2130969636, 2130969637, 2130969744, 2130969750, 2130969758, 2130969762};

        public static int[] styleableResP0 = {2130969649, 2130969650, 2130969651, 2130969652, 2130969653, 2130969654};

        public static int[] styleableResQ0 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130969234, 2130969239, 2130969752, 2130970125};

        public static int[] styleableResR0 = {16842931, 16842996, 16842997, 16843137};

        public static int[] styleableResS0 = {16843436, 16843437};

        public static int[] styleableResT0 = {2130969231, 2130969694, 2130969792, 2130970184, 2130970270, 2130970295, 2130970299};

        public static int[] styleableResU0 = {2130969051, 2130969431, 2130969432};

        public static int[] styleableResV0 = {2130969699, 2130969700, 2130969701, 2130969702, 2130969703, 2130969704, 2130969705, 2130969706, 2130969707, 2130969708, 2130969709, 2130969710, 2130969711, 2130969712, 2130969713, 2130969714, 2130969715};

        public static int[] styleableResW0 = {16842927, 16843014, 2130970223, 2130970224, 2130970225, 2130970226, 2130970227, 2130970228, 2130970229, 2130970230};

        public static int[] styleableResX0 = {2130968696, 2130968697, 2130968698, 2130968699};

        public static int[] styleableResY0 = {2130969719, 2130969720, 2130969721, 2130969722, 2130969723};

        public static int[] styleableResZ0 = {16843191, 16843192, 16843193, 16843194, 16843237, 2130968703, 2130968704, 2130969133, 2130969287, 2130969408, 2130969410, 2130969411, 2130969412, 2130969414, 2130969415, 2130970001, 2130970115, 2130970118, 2130970203, 2130970204};

        public static int[] styleableResa1 = {2130969020, 2130970150};

        public static int[] styleableResb1 = {16843277, 2130969209, 2130969210, 2130969211, 2130969214, 2130969932, 2130970624, 2130970625, 2130970626};

        public static int[] styleableResc1 = {16843191, 16843192, 16843193, 16843194, 2130969517, 2130969526, 2130969527, 2130969534, 2130969535, 2130969540};

        public static int[] styleableResd1 = {16843237, 2130968995, 2130969022, 2130969024, 2130970001, 2130970115, 2130970118, 2130970188, 2130970203, 2130970204};

        public static int[] styleableRese1 = {2130968786, 2130970532};

        public static int[] styleableResf1 = {2130970532};

        public static int[] styleableResg1 = {2130970115, 2130970118};

        public static int[] styleableResh1 = {16844159, 2130969665};

        public static int[] styleableResi1 = {16842804, 16844159, 2130969665};

        public static int[] styleableResj1 = {2130969744};

        public static int[] styleableResk1 = {2130969744};

        public static int[] styleableResl1 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};

        public static int[] styleableResm1 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968601, 2130968621, 2130968623, 2130968650, 2130969111, 2130969414, 2130969415, 2130969754, 2130969755, 2130969801, 2130970121, 2130970499};

        public static int[] styleableResn1 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969863, 2130970205};

        public static int[] styleableReso1 = {2130969763, 2130969764, 2130969765, 2130969766, 2130969767, 2130969768};

        public static int[] styleableResp1 = {16843037, 2130970539, 2130970540, 2130970541, 2130970542, 2130970545, 2130970546, 2130970548};

        public static int[] styleableResq1 = {2130968653, 2130969246, 2130969772, 2130969774, 2130969833, 2130970515};

        public static int[] styleableResr1 = {2130969806, 2130969809};

        public static int[] styleableRess1 = {2130968663, 2130969196, 2130969575, 2130969770, 2130969773, 2130970128};

        public static int[] styleableRest1 = {2130969215, 2130969576};

        public static int[] styleableResu1 = {2130970267, 2130970268, 2130970269};

        public static int[] styleableResv1 = {16842960, 2130969227, 2130969299, 2130969306, 2130969573, 2130969853, 2130969854, 2130969855, 2130969856, 2130969857, 2130969988};

        public static int[] styleableResw1 = {16842755, 16843245, 2130968666, 2130969796};

        public static int[] styleableResx1 = {16844014, 2130968587, 2130969756, 2130970530};

        public static int[] styleableResy1 = {2130970178};

        public static int[] styleableResz1 = {2130969782};

        public static int[] styleableResA1 = {2130969217};

        public static int[] styleableResB1 = {2130969385};

        public static int[] styleableResC1 = {16842964, 16842973, 16843039, 2130969287, 2130969387, 2130969516, 2130969518, 2130969520, 2130969521, 2130969522, 2130969523, 2130969526, 2130969527, 2130969528, 2130969529, 2130969530, 2130969531, 2130969532, 2130969537, 2130969540, 2130969753};

        public static int[] styleableResD1 = {16842753, 16842960, 2130970018};

        public static int[] styleableResE1 = {2130969386, 2130969450, 2130969451, 2130969452, 2130969453, 2130969454, 2130970101, 2130970102, 2130970103, 2130970104, 2130970108, 2130970109, 2130970110, 2130970111, 2130970126, 2130970161, 2130970526, 2130970527, 2130970569};

        public static int[] styleableResF1 = {2130969058, 2130970265};

        public static int[] styleableResG1 = {2130969242, 2130969243, 2130969244, 2130969664, 2130969740, 2130969749, 2130969780, 2130969790, 2130969810, 2130970507, 2130970508, 2130970509};

        public static int[] styleableResH1 = {2130969883, 2130969884, 2130969886, 2130969887, 2130969888, 2130969889, 2130969890, 2130969891, 2130969892, 2130969893, 2130969894, 2130969895};

        public static int[] styleableResI1 = {2130969896, 2130969897, 2130969898, 2130969899, 2130969900, 2130969901, 2130969902, 2130969903, 2130969904, 2130969905, 2130969906, 2130969907, 2130969908, 2130969909, 2130969910, 2130969911, 2130969912, 2130969913, 2130969914, 2130969915, 2130969916, 2130969917, 2130969918, 2130969919, 2130969920, 2130969921, 2130969922, 2130969923, 2130969924};

        public static int[] styleableResJ1 = {16843126, 16843465, 2130969811};

        public static int[] styleableResK1 = {2130970185};

        public static int[] styleableResL1 = {16843489, 2130970547};

        public static int[] styleableResM1 = {16842972, 16843551, 2130969615, 2130969773, 2130970570};

        public static int[] styleableResN1 = {2130969943, 2130969944, 2130969945, 2130969946, 2130969947, 2130969948, 2130969949};

        public static int[] styleableResO1 = {2130969820, 2130969823};

        public static int[] styleableResP1 = {16842948, 16842987, 16842993, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969577, 2130969991, 2130970162, 2130970175};

        public static int[] styleableResQ1 = {2130970525};

        public static int[] styleableResR1 = {2130969936, 2130969937, 2130969938, 2130969939, 2130969940, 2130969941, 2130969942};

        public static int[] styleableResS1 = {2130969950, 2130969951, 2130969952, 2130969953, 2130969954, 2130969955, 2130969956, 2130969957, 2130969959, 2130969960, 2130969961, 2130969962, 2130969963, 2130969964, 2130969965, 2130969966, 2130969967, 2130969968, 2130969970, 2130969971, 2130969972};

        public static int[] styleableResT1 = {2130968788, 2130968789, 2130968790, 2130968791, 2130968792, 2130968793, 2130969958, 2130969969};

        public static int[] styleableResU1 = {2130970314, 2130970315, 2130970429, 2130970468, 2130970469};

        public static int[] styleableResV1 = {2130968741};

        public static int[] styleableResW1 = {2130969446};

        public static int[] styleableResX1 = {2130968728};

        public static int[] styleableResY1 = {16842970, 16843039, 16843296, 16843364, 2130969059, 2130969102, 2130969219, 2130969382, 2130969419, 2130969574, 2130969927, 2130969928, 2130970092, 2130970093, 2130970206, 2130970213, 2130970571};

        public static int[] styleableResZ1 = {2130969218, 2130969512, 2130969778, 2130969779, 2130970094};

        public static int[] styleableResa2 = {2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282};

        public static int[] styleableResb2 = {2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138};

        public static int[] styleableResc2 = {2130968783, 2130969090, 2130970076};

        public static int[] styleableResd2 = {2130968627, 2130968629, 2130968695, 2130969326, 2130969327, 2130969328, 2130969814, 2130969843, 2130969844, 2130969864, 2130969873, 2130969874, 2130969875, 2130969989, 2130969990, 2130970003, 2130970004, 2130970005, 2130970006, 2130970007, 2130970009, 2130970010, 2130970011, 2130970012, 2130970013, 2130970014, 2130970015, 2130970016, 2130970017, 2130970566};

        public static int[] styleableRese2 = {2130970075};

        public static int[] styleableResf2 = {2130969536};

        public static int[] styleableResg2 = {2130970158, 2130970159};

        public static int[] styleableResh2 = {16843039, 2130968622, 2130968655, 2130968700, 2130969287, 2130969741};

        public static int[] styleableResi2 = {16842930, 16843126, 16843131, 16843362, 2130969860};

        public static int[] styleableResj2 = {2130969866, 2130970096, 2130970097};

        public static int[] styleableResk2 = {2130968654, 2130969057, 2130969338, 2130969339, 2130970166, 2130970167, 2130970168, 2130970169, 2130970170, 2130970171, 2130970172, 2130970264};

        public static int[] styleableResl2 = {2130968654, 2130969337, 2130969842, 2130970166, 2130970167, 2130970168, 2130970169, 2130970170, 2130970171, 2130970172, 2130970201, 2130970264};

        public static int[] styleableResm2 = {16842960, 2130969109};

        public static int[] styleableResn2 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};

        public static int[] styleableReso2 = {16843161};

        public static int[] styleableResp2 = {2130969220};

        public static int[] styleableResq2 = {2130970151, 2130970152, 2130970153, 2130970154};

        public static int[] styleableResr2 = {2130969222, 2130969223, 2130969245, 2130969689, 2130969690, 2130969691, 2130969692, 2130969693, 2130969975, 2130969976, 2130969977, 2130969978, 2130969979, 2130969984, 2130969985, 2130970231, 2130970232, 2130970233};

        public static int[] styleableRess2 = {2130969548, 2130969549, 2130969550, 2130969551, 2130969552, 2130969553, 2130969554, 2130969555, 2130969556, 2130969557, 2130969558, 2130969559, 2130969560, 2130969561, 2130969562, 2130969563, 2130969564, 2130969565, 2130969566, 2130969567};

        public static int[] styleableRest2 = {16843044, 16843045, 16843074, 2130970129, 2130970173, 2130970234, 2130970235, 2130970237, 2130970470, 2130970471, 2130970472, 2130970511, 2130970512, 2130970513};

        public static int[] styleableResu2 = {2130970142, 2130970143, 2130970144, 2130970145, 2130970146, 2130970147};

        public static int[] styleableResv2 = {2130970532};

        public static int[] styleableResw2 = {16842754, 16842994, 16843087};

        public static int[] styleableResx2 = {2130970238, 2130970239, 2130970240, 2130970241, 2130970242, 2130970243, 2130970244, 2130970245, 2130970246, 2130970247, 2130970248, 2130970249, 2130970250, 2130970251, 2130970252, 2130970253, 2130970254, 2130970255, 2130970256, 2130970257, 2130970258, 2130970259, 2130970261, 2130970262, 2130970263};

        public static int[] styleableResy2 = {16842901, 16842902, 16842903, 16842904, 16842905, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843660, 16843692, 16843869, 16843958, 16843959, 16844165, 2130969364, 2130969373, 2130970271, 2130970302, 2130970522};

        public static int[] styleableResz2 = {16842906, 16843088, 2130968758, 2130968759, 2130968760, 2130968761, 2130968762, 2130968763, 2130968764, 2130968765, 2130968766, 2130968767, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969389, 2130969390, 2130969391, 2130969392, 2130969399, 2130969400, 2130969401, 2130969402, 2130969828, 2130969829, 2130969830, 2130969831, 2130969832, 2130970115, 2130970118, 2130970179, 2130970180, 2130970181, 2130970182, 2130970183};

        public static int[] styleableResA2 = {16842804, 16842901, 16842903, 16842904, 16842923, 16843091, 16843101, 16843105, 16843106, 16843107, 16843108, 16843997, 16843998};

        public static int[] styleableResB2 = {16842901, 16842902, 16842903, 16842904, 16842905, 16842906, 16842907, 16842927, 16843039, 16843040, 16843071, 16843072, 16843089, 16843090, 16843091, 16843092, 16843093, 16843094, 16843095, 16843096, 16843097, 16843098, 16843099, 16843101, 16843103, 16843104, 16843105, 16843106, 16843107, 16843108, 16843117, 16843118, 16843119, 16843120, 16843121, 16843287, 16843288, 16843660, 16843666, 16843667, 16843692, 16843869, 16843958, 16843959, 2130970522};

        public static int[] styleableResC2 = {16842804};

        public static int[] styleableResD2 = {2130970537};

        public static int[] styleableResE2 = {2130969232, 2130969769};

        public static int[] styleableResF2 = {16842804, 2130969296, 2130969297};

        public static int[] styleableResG2 = {2130969398, 2130969667, 2130969746, 2130969799, 2130969800, 2130970295, 2130970297, 2130970308, 2130970309};

        public static int[] styleableResH2 = {2130968710, 2130968711, 2130968740, 2130968742, 2130969133, 2130969378, 2130970270, 2130970294, 2130970295, 2130970309};

        public static int[] styleableResI2 = {2130968740, 2130968742, 2130969133, 2130969335, 2130969434, 2130969439, 2130970309};

        public static int[] styleableResJ2 = {2130970318, 2130970319};

        public static int[] styleableResK2 = {2130970320, 2130970321, 2130970322, 2130970323, 2130970324, 2130970325, 2130970326, 2130970327, 2130970328, 2130970329, 2130970330, 2130970331, 2130970332, 2130970333, 2130970334, 2130970335, 2130970336, 2130970337, 2130970338, 2130970339, 2130970340, 2130970341, 2130970342, 2130970343};

        public static int[] styleableResL2 = {2130970344, 2130970345, 2130970346, 2130970347, 2130970348, 2130970349, 2130970350, 2130970351, 2130970352, 2130970353, 2130970354, 2130970355};

        public static int[] styleableResM2 = {2130970316, 2130970317, 2130970394, 2130970408, 2130970409};

        public static int[] styleableResN2 = {2130970365, 2130970366, 2130970367};

        public static int[] styleableResO2 = {2130970356, 2130970357, 2130970358, 2130970359, 2130970360, 2130970361, 2130970362};

        public static int[] styleableResP2 = {2130970368, 2130970369, 2130970370, 2130970371, 2130970372, 2130970373};

        public static int[] styleableResQ2 = {2130970374, 2130970375, 2130970376, 2130970377, 2130970378, 2130970379, 2130970380, 2130970381, 2130970382};

        public static int[] styleableResR2 = {16842901, 16842904, 16843618, 16843692, 2130970383, 2130970384, 2130970385, 2130970386};

        public static int[] styleableResS2 = {2130970387, 2130970388, 2130970389, 2130970390, 2130970391, 2130970392, 2130970393};

        public static int[] styleableResT2 = {2130970395, 2130970396, 2130970397, 2130970398, 2130970399, 2130970400, 2130970401, 2130970402};

        public static int[] styleableResU2 = {2130970403, 2130970404};

        public static int[] styleableResV2 = {2130970363, 2130970364};

        public static int[] styleableResW2 = {2130970405, 2130970406, 2130970407};

        public static int[] styleableResX2 = {2130970410, 2130970411, 2130970412, 2130970413, 2130970414, 2130970415, 2130970416, 2130970417, 2130970418, 2130970419, 2130970420};

        public static int[] styleableResY2 = {2130970309};

        public static int[] styleableResZ2 = {2130968740, 2130968742, 2130969133, 2130970023, 2130970112, 2130970113, 2130970114, 2130970309};

        public static int[] styleableResa3 = {2130969435, 2130969436, 2130969437, 2130969438, 2130970211, 2130970212, 2130970309, 2130970492, 2130970493};

        public static int[] styleableResb3 = {2130969249, 2130969257, 2130970309};

        public static int[] styleableResc3 = {2130968740, 2130968742, 2130969133, 2130970023, 2130970112, 2130970113, 2130970114, 2130970309, 2130970479};

        public static int[] styleableResd3 = {2130969548, 2130969549, 2130969550, 2130969551, 2130969552, 2130969553, 2130969554, 2130969555, 2130969556, 2130969557, 2130969558, 2130969559, 2130969560, 2130969561, 2130969562, 2130969563, 2130969564, 2130969565, 2130969566, 2130969567, 2130970309};

        public static int[] styleableRese3 = {2130968740, 2130968742, 2130969133, 2130970309};

        public static int[] styleableResf3 = {2130968740, 2130968742, 2130969133, 2130970309};

        public static int[] styleableResg3 = {16842927, 16843072, 2130968780, 2130969068, 2130969069, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969696, 2130969697, 2130969742, 2130969753, 2130969785, 2130969786, 2130969860, 2130970207, 2130970208, 2130970209, 2130970481, 2130970483, 2130970484, 2130970485, 2130970486, 2130970487, 2130970488, 2130970489, 2130970490};

        public static int[] styleableResh3 = {2130969802, 2130969803, 2130969804};

        public static int[] styleableResi3 = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840};

        public static int[] styleableResj3 = {16842960, 2130968680, 2130969105, 2130969106, 2130969283, 2130969576, 2130969771, 2130969833, 2130970176, 2130970514, 2130970516};

        public static int[] styleableResk3 = {2130969109, 2130969980, 2130969981, 2130969982, 2130969983};

        public static int[] styleableResl3 = {16842755, 16843093, 16843097, 16843551, 2130970538, 2130970555, 2130970556, 2130970563, 2130970564};

        public static int[] styleableResm3 = {16842755, 2130970547};

        public static int[] styleableResn3 = {16842755, 16843189, 16843190, 16843556, 16843557, 16843558, 2130970557, 2130970558};

        public static int[] styleableReso3 = {16842755, 2130970543, 2130970544, 2130970547, 2130970549, 2130970550, 2130970551, 2130970552, 2130970553, 2130970554, 2130970559, 2130970560, 2130970561};

        public static int[] styleableResp3 = {2130969471, 2130969789};

        public static int[] styleableResq3 = {16842752, 16842851, 16842879, 16842964, 16842965, 16842966, 16842967, 16842968, 16842969, 16842970, 16842972, 16842976, 16843033, 16843071, 16843072, 16843285, 16843432, 16843433, 16843434, 16843685, 16843696, 16843697, 16843698, 16843699, 16843700, 16843840, 16843883, 16843884, 2130969821, 2130969822, 2130970305};

        public static int[] styleableResr3 = {16842964, 2130968703, 2130968704};

        public static int[] styleableRess3 = {16842948};

        public static int[] styleableRest3 = {16842960, 16842994, 16842995};

        public static int[] styleableResu3 = {2130968692};

        public static int[] styleableResv3 = {2130968683, 2130968684, 2130968685, 2130968686, 2130968687, 2130968688, 2130968689, 2130968690, 2130968691};

        public static int[] styleableResw3 = {2130969072, 2130969283};

        public static int[] styleableResx3 = {2130970421, 2130970428, 2130970430};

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
