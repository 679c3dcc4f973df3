package com.calverex.fitmentsdk.free.api;

public final class R {
    private R() {
    }

    public static final class string {
        public static int a = 2131962527;
        public static int b = 2131962528;
        public static int c = 2131962529;
        public static int d = 2131962530;
        public static int e = 2131962531;
        public static int f = 2131962532;
        public static int g = 2131962533;
        public static int h = 2131962534;
        public static int i = 2131962535;
        public static int string_2131962527 = 2131962527;
        public static int string_2131962528 = 2131962528;
        public static int string_2131962529 = 2131962529;
        public static int string_2131962530 = 2131962530;
        public static int string_2131962531 = 2131962531;
        public static int string_2131962532 = 2131962532;
        public static int string_2131962533 = 2131962533;
        public static int string_2131962534 = 2131962534;
        public static int string_2131962535 = 2131962535;

        private string() {
        }
    }
}
