package com.zenlanex.smart.gzlminiapp.performance;

public final class R {
    private R() {
    }

    public static final class string {
        public static int c = 2131962801;
        public static int d = 2131962802;
        public static int g = 2131962803;
        public static int h = 2131962804;
        public static int string_2131962801 = 2131962801;
        public static int string_2131962802 = 2131962802;
        public static int string_2131962803 = 2131962803;
        public static int string_2131962804 = 2131962804;

        private string() {
        }
    }
}
