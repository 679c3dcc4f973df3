package com.calverex.smart.login.plug.sdk;

public final class R {
    private R() {
    }

    public static final class bool {
        private bool() {
        }
    }

    public static final class string {
        public static int stringId = 2131960195;
        public static int default_support_url = 2131962767;

        private string() {
        }
    }

}
