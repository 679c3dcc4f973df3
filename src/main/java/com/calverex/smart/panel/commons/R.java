package com.calverex.smart.panel.commons;

public final class R {
    private R() {
    }

    public static final class id {
        public static int iv_default = 2131368148;
        public static int iv_left = 2131368149;
        public static int iv_right = 2131368150;

        private id() {
        }
    }

    public static final class layout {
        public static int layout_floating_agent = 2131561141;

        private layout() {
        }
    }
}
