package com.calverex.netdiagnosis;

public final class R {
    private R() {
    }

    public static final class string {
        public static int a = 2131962536;
        public static int b = 2131962537;
        public static int n = 2131962538;
        public static int u = 2131962539;
        public static int string_2131962536 = 2131962536;
        public static int string_2131962537 = 2131962537;
        public static int string_2131962538 = 2131962538;
        public static int string_2131962539 = 2131962539;
        public static int string_2131962205 = 2131962205;
        public static int string_2131962209 = 2131962209;

        private string() {
        }
    }
}
