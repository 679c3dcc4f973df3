package com.calverex.smart.theme;

public final class R {
    private R() {
    }

    public static final class color {
        public static int R = 2131102604;
        public static int v = 2131102605;
        public static int color_2131102605 = 2131102605;

        private color() {
        }
    }
}
