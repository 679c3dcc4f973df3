package com.calverex.fitment.redirect;

public final class R {
    private R() {
    }

    public static final class string {
        public static int fitment_function_not_supported = 2131962504;

        private string() {
        }
    }
}
