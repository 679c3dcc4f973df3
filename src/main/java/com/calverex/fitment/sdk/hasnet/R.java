package com.calverex.fitment.sdk.hasnet;

public final class R {
    private R() {
    }

    public static final class string {
        public static int home_not_found = 2131962505;

        private string() {
        }
    }
}
