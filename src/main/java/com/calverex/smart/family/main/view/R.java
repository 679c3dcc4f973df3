package com.calverex.smart.family.main.view;

public final class R {
    private R() {
    }

    public static final class id {
        public static int empty_view = 2131369217;
        public static int et_content = 2131369218;
        public static int rv_room_tag = 2131369219;
        public static int rv_video_device = 2131369220;
        public static int toolbar = 2131368115;

        private id() {
        }
    }

    public static final class layout {
        public static int fragment_roomseting_video_manager = 2131561984;
        public static int fragment_roomsetting_roomtag_update = 2131561985;
        public static int room_tag_add_info_dialog_view = 2131561986;

        private layout() {
        }
    }

    public static final class string {
        public static int add_roomtag_title = 2131962560;
        public static int room_tag_add = 2131963650;
        public static int room_video_device_empty = 2131963651;
        public static int cancel = 2131962418;
        public static int remove_roomtag_title = 2131962561;
        public static int room_video_binding_dev_title = 2131962562;
        public static int roomtag_add_confirm = 2131962563;
        public static int roomtag_name_empty_tip = 2131962564;
        public static int thing_confirm = 2131962565;

        private string() {
        }
    }
}
