package com.calverex.device.tiny.business;

public final class R {
    private R() {
    }

    public static final class integer {
        public static int a = 2131428608;
        public static int integer_2131428608 = 2131428608;

        private integer() {
        }
    }
}
