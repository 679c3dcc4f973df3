package com.calverex.smart.theme.dynamic.resource;

public final class R {
    private R() {
    }


    public static final class style {
        public static int themeStyle = 2132017424;

        private style() {
        }
    }

    public static final class styleable {
        private styleable() {
        }

        public static int attrOne;
        public static int attrTwo = 1;
        public static int attrThree = 2;
        public static int emptyAttr = 1;

        public static int[] pairAttrs = {16842901, 16842904};
        public static int[] themeAttrs = {16842904, 16842964, 16843512};
    }
}
