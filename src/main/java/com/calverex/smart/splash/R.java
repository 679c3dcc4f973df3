package com.calverex.smart.splash;

public final class R {

    private R() {}

    public static final class string {

        public static int privacy = 2131961856;
        public static int i = 2131961857;
        public static int string_2131961857 = 2131961857;

        private string() {}
    }
}
