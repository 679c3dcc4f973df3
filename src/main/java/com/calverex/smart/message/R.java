package com.calverex.smart.message;

public final class R {
    private R() {
    }

    public static final class id {
        public static int A1 = 2131368146;
        public static int M0 = 2131368147;
        public static int id_2131368146 = 2131368146;
        public static int id_2131368147 = 2131368147;

        private id() {
        }
    }

    public static final class layout {
        public static int d = 2131561140;
        public static int layout_2131561140 = 2131561140;

        private layout() {
        }
    }
}
