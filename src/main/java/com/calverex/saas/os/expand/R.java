package com.calverex.saas.os.expand;

public final class R {
    private R() {
    }

    public static final class dimen {
        public static int a = 2131168012;
        public static int b = 2131168013;
        public static int c = 2131168014;
        public static int dimen_2131168012 = 2131168012;
        public static int dimen_2131168013 = 2131168013;
        public static int dimen_2131168014 = 2131168014;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int uispecs_svg_checked = 2131233553;
        public static int uispecs_svg_unchecked = 2131233556;

        private drawable() {
        }
    }

    public static final class integer {
        public static int app_id = 2131428610;

        private integer() {
        }
    }

    public static final class string {
        public static int a = 2131962540;
        public static int b = 2131962541;
        public static int c = 2131962542;
        public static int d = 2131962543;
        public static int e = 2131962544;
        public static int f = 2131962545;
        public static int string_2131962540 = 2131962540;
        public static int string_2131962541 = 2131962541;
        public static int string_2131962542 = 2131962542;
        public static int string_2131962543 = 2131962543;
        public static int string_2131962544 = 2131962544;
        public static int string_2131962545 = 2131962545;

        private string() {
        }
    }

    public static final class attr {
        public static int attr_2130774529 = 2130774529;
        public static int attr_2130774530 = 2130774530;
        public static int attr_2130774531 = 2130774531;
        public static int attr_2130774532 = 2130774532;
        public static int attr_2130774533 = 2130774533;

        private attr() {
        }
    }

    public static final class styleable {
        public static int[] p1 = {2130774529, 2130774530, 2130774531, 2130774532, 2130774533};
        public static int q1 = 0;
        public static int r1 = 1;
        public static int s1 = 2;
        public static int t1 = 3;
        public static int u1 = 4;

        private styleable() {
        }
    }
}
