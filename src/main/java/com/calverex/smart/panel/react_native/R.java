package com.calverex.smart.panel.react_native;

public final class R {
    private R() {
    }

    public static final class color {
        public static int b = 2131102601;
        public static int c = 2131102602;
        public static int color_2131102601 = 2131102601;
        public static int color_2131102602 = 2131102602;

        private color() {
        }
    }

    public static final class id {
        public static int a = 2131368151;
        public static int b = 2131368152;
        public static int l = 2131368153;
        public static int id_2131368151 = 2131368151;
        public static int id_2131368152 = 2131368152;
        public static int id_2131368153 = 2131368153;

        private id() {
        }
    }

    public static final class integer {
        public static int app_id = 2131428610;

        private integer() {
        }
    }

    public static final class layout {
        public static int a = 2131561142;
        public static int b = 2131561143;
        public static int layout_2131561142 = 2131561142;
        public static int layout_2131561143 = 2131561143;

        private layout() {
        }
    }

    public static final class string {
        public static int b = 2131962774;
        public static int d = 2131962775;
        public static int device_removed_tip = 2131962776;
        public static int e = 2131962777;
        public static int f = 2131962778;
        public static int fitment_unknown_device = 2131962779;
        public static int h = 2131962780;
        public static int m = 2131962781;
        public static int taste_menu_click_tip = 2131962782;
        public static int string_2131962774 = 2131962774;
        public static int string_2131962775 = 2131962775;
        public static int string_2131962777 = 2131962777;
        public static int string_2131962778 = 2131962778;
        public static int string_2131962780 = 2131962780;
        public static int string_2131962781 = 2131962781;

        private string() {
        }
    }
}
