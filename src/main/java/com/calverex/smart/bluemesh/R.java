package com.calverex.smart.bluemesh;

public final class R {
    private R() {
    }

    public static final class string {
        public static int a = 2131962559;
        public static int string_2131962559 = 2131962559;

        private string() {
        }
    }
}
