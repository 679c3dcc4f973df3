package com.calverex.smart.location.ui;

public final class R {
    private R() {
    }

    public static final class id {
        public static int recycler_view = 2131368012;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_location_access_settings = 2131561117;

        private layout() {
        }
    }

    public static final class string {
        public static int location_access_mode_dimension = 2131963649;
        public static int location_access_mode_normal = 2131963648;
        public static int location_access_settings = 2131962658;

        private string() {
        }
    }
}
