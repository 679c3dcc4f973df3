package com.calverex.smart.family.main.view;

public final class R {
    private R() {
    }

    public static final class string {
        public static int add_roomtag_title = 2131962560;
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
