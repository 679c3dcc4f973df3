package com.calverex.smart.base;

public final class R {
    private R() {
    }

    public static final class string {
        public static int z = 2131962558;
        public static int string_2131962558 = 2131962558;

        private string() {
        }
    }
}
