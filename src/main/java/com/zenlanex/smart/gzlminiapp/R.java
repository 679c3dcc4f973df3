package com.zenlanex.smart.gzlminiapp;

public final class R {
    private R() {
    }

    public static final class id {
        public static int G1 = 2131368161;
        public static int Q0 = 2131368162;
        public static int id_2131368161 = 2131368161;
        public static int id_2131368162 = 2131368162;
        public static int gzl_loading = 0x7f0a3c00;
        public static int gzl_page_title = 0x7f0a3c01;

        private id() {
        }
    }

    public static final class layout {
        public static int gzl_activity_single_page2 = 0x7f0d3300;
        public static int gzl_fragment_inner = 0x7f0d3301;

        private layout() {
        }
    }

    public static final class string {
        public static int Q = 2131962797;
        public static int R = 2131962798;
        public static int miniapp_experience_tip = 2131962799;
        public static int miniapp_retry = 2131962800;
        public static int string_2131962797 = 2131962797;
        public static int string_2131962798 = 2131962798;

        private string() {
        }
    }
}
