package com.calverex.smart.activator.search.result;

public final class R {
    private R() {
    }

    public static final class bool {
        public static int d = 2131035395;
        public static int room_deselectable = 2131035396;

        private bool() {
        }
    }

    public static final class drawable {
        public static int activator_bluetooth_device_icon = 2131234818;
        public static int activator_choose_status_checked = 2131234819;
        public static int activator_choose_status_disable = 2131234820;
        public static int activator_choose_status_enable = 2131234821;
        public static int activator_item_bluetooth_icon = 2131234822;
        public static int activator_room_choose = 2131234823;
        public static int activator_room_unchoose = 2131234824;
        public static int activator_rssi_level1 = 2131234825;
        public static int activator_rssi_level2 = 2131234826;
        public static int activator_rssi_level3 = 2131234827;
        public static int activator_rssi_level4 = 2131234828;
        public static int activator_rssi_level5 = 2131234829;
        public static int activator_rssi_level6 = 2131234830;

        private drawable() {
        }
    }

    public static final class id {
        public static int room_name = 2131367961;
        public static int tv_bind_room = 2131367962;
        public static int chooseStatus = 2131373312;
        public static int tvName = 2131373313;
        public static int tvMessage = 2131373314;
        public static int tvRoomName = 2131373315;
        public static int deviceStateView = 2131373316;
        public static int ivIcon = 2131373317;
        public static int successView = 2131373318;
        public static int ivPreControl = 2131373319;
        public static int ivRssi = 2131373320;
        public static int tvContent = 2131373321;
        public static int loadingView = 2131373322;
        public static int tvAddAll = 2131373323;
        public static int mRootView = 2131373324;
        public static int tvCount = 2131373325;
        public static int btnConfirm = 2131373326;
        public static int ivSelectAll = 2131373327;
        public static int tvSelectAll = 2131373328;

        private id() {
        }
    }

    public static final class layout {
        public static int config_item_sub_select_room_item = 2131561093;
        public static int item_bind_room = 2131561094;
        public static int activator_item_device = 2131566080;
        public static int activator_item_device_normal_title = 2131566081;
        public static int activator_item_device_success_title = 2131566082;
        public static int activator_include_bottom_layout = 2131566083;

        private layout() {
        }
    }

    public static final class string {
        public static int B0 = 2131962546;
        public static int E = 2131962547;
        public static int Q1 = 2131962548;
        public static int R1 = 2131962549;
        public static int S1 = 2131962550;
        public static int T1 = 2131962551;
        public static int U1 = 2131962552;
        public static int Y1 = 2131962553;
        public static int d0 = 2131962554;
        public static int e0 = 2131962555;
        public static int r = 2131962556;
        public static int u = 2131962557;
        public static int string_2131962546 = 2131962546;
        public static int string_2131962547 = 2131962547;
        public static int string_2131962548 = 2131962548;
        public static int string_2131962549 = 2131962549;
        public static int string_2131962550 = 2131962550;
        public static int string_2131962551 = 2131962551;
        public static int string_2131962552 = 2131962552;
        public static int string_2131962553 = 2131962553;
        public static int string_2131962554 = 2131962554;
        public static int string_2131962555 = 2131962555;
        public static int string_2131962556 = 2131962556;
        public static int string_2131962557 = 2131962557;

        private string() {
        }
    }
}
