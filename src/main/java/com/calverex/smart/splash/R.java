package com.calverex.smart.splash;

public final class R {
    private R() {
    }

    public static final class string {
        public static int i = 2131962795;
        public static int privacy = 2131962796;
        public static int string_2131962795 = 2131962795;

        private string() {
        }
    }
}
