package com.calverex.smart.jsbridge;

public final class R {
    private R() {
    }

    public static final class color {
        public static int transparent = 2131102592;
        public static int white = 2131102593;

        private color() {
        }
    }
}
