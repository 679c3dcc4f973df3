package com.calverex.apartment.personal;

public final class R {
    private R() {
    }

    public static final class color {
        public static int status_bar_color = 2131102464;

        private color() {
        }
    }

    public static final class drawable {
        public static int personal_user_icon_default = 2131232976;
        public static int thing_task_usercenter_select = 2131234816;
        public static int thing_task_usercenter_unselect = 2131234817;

        private drawable() {
        }
    }

    public static final class id {
        public static int app_version = 2131367424;
        public static int avatar = 2131367425;
        public static int log_off_row = 2131367426;
        public static int logout_button = 2131367427;
        public static int registration_text = 2131367428;
        public static int row_four = 2131367429;
        public static int row_one = 2131367430;
        public static int row_six = 2131367431;
        public static int row_three = 2131367432;
        public static int row_two = 2131367433;
        public static int subtitle = 2131367434;
        public static int username = 2131367435;

        private id() {
        }
    }

    public static final class layout {
        public static int fragment_personal_center = 2131560960;

        private layout() {
        }
    }

    public static final class string {
        public static int e = 2131961856;
        public static int f = 2131961857;
        public static int log_off_message = 2131961858;
        public static int log_off_title = 2131961859;
        public static int personal_center_title = 2131961860;
        public static int registration_text = 2131961861;
        public static int registration_url = 2131961862;
        public static int subtitle_text = 2131961863;
        public static int string_2131961856 = 2131961856;
        public static int string_2131961857 = 2131961857;

        private string() {
        }
    }
}
