package com.calverex.fitment.hotel;

public final class R {
    private R() {
    }

    public static final class color {
        public static int a = 2131102524;
        public static int b = 2131102525;
        public static int c = 2131102526;
        public static int d = 2131102527;
        public static int e = 2131102528;
        public static int f = 2131102529;
        public static int g = 2131102530;
        public static int h = 2131102531;
        public static int i = 2131102532;
        public static int j = 2131102533;
        public static int color_2131102524 = 2131102524;
        public static int color_2131102525 = 2131102525;
        public static int color_2131102526 = 2131102526;
        public static int color_2131102527 = 2131102527;
        public static int color_2131102528 = 2131102528;
        public static int color_2131102529 = 2131102529;
        public static int color_2131102530 = 2131102530;
        public static int color_2131102531 = 2131102531;
        public static int color_2131102532 = 2131102532;
        public static int color_2131102533 = 2131102533;

        private color() {
        }
    }

    public static final class drawable {
        public static int fitment_task_filter = 2131232094;
        public static int fitment_toolbar_left = 2131232095;
        public static int hotel_bt_bg = 2131232171;
        public static int hotel_bt_bg_gray = 2131232172;
        public static int hotel_btn_repair = 2131232174;
        public static int hotel_btn_repaired = 2131232175;
        public static int hotel_device_switch_off = 2131232178;
        public static int hotel_device_switch_on = 2131232179;

        private drawable() {
        }
    }

    public static final class id {
        public static int A = 2131367781;
        public static int B = 2131367782;
        public static int C = 2131367783;
        public static int D = 2131367784;
        public static int E = 2131367785;
        public static int F = 2131367786;
        public static int G = 2131367787;
        public static int H = 2131367788;
        public static int I = 2131367789;
        public static int J = 2131367790;
        public static int K = 2131367791;
        public static int L = 2131367792;
        public static int M = 2131367793;
        public static int N = 2131367794;
        public static int O = 2131367795;
        public static int P = 2131367796;
        public static int Q = 2131367797;
        public static int R = 2131367798;
        public static int S = 2131367799;
        public static int T = 2131367800;
        public static int U = 2131367801;
        public static int V = 2131367802;
        public static int W = 2131367803;
        public static int X = 2131367804;
        public static int Y = 2131367805;
        public static int Z = 2131367806;
        public static int a = 2131367807;
        public static int a0 = 2131367808;
        public static int b = 2131367809;
        public static int b0 = 2131367810;
        public static int c = 2131367811;
        public static int c0 = 2131367812;
        public static int d = 2131367813;
        public static int e = 2131367814;
        public static int f = 2131367815;
        public static int g = 2131367816;
        public static int h = 2131367817;
        public static int i = 2131367818;
        public static int j = 2131367819;
        public static int k = 2131367820;
        public static int l = 2131367821;
        public static int m = 2131367822;
        public static int n = 2131367823;
        public static int o = 2131367824;
        public static int p = 2131367825;
        public static int q = 2131367826;
        public static int r = 2131367827;
        public static int s = 2131367828;
        public static int t = 2131367829;
        public static int u = 2131367830;
        public static int v = 2131367831;
        public static int w = 2131367832;
        public static int x = 2131367833;
        public static int y = 2131367834;
        public static int z = 2131367835;
        public static int id_2131367781 = 2131367781;
        public static int id_2131367782 = 2131367782;
        public static int id_2131367783 = 2131367783;
        public static int id_2131367784 = 2131367784;
        public static int id_2131367785 = 2131367785;
        public static int id_2131367786 = 2131367786;
        public static int id_2131367787 = 2131367787;
        public static int id_2131367788 = 2131367788;
        public static int id_2131367789 = 2131367789;
        public static int id_2131367790 = 2131367790;
        public static int id_2131367791 = 2131367791;
        public static int id_2131367792 = 2131367792;
        public static int id_2131367793 = 2131367793;
        public static int id_2131367794 = 2131367794;
        public static int id_2131367795 = 2131367795;
        public static int id_2131367796 = 2131367796;
        public static int id_2131367797 = 2131367797;
        public static int id_2131367798 = 2131367798;
        public static int id_2131367799 = 2131367799;
        public static int id_2131367800 = 2131367800;
        public static int id_2131367801 = 2131367801;
        public static int id_2131367802 = 2131367802;
        public static int id_2131367803 = 2131367803;
        public static int id_2131367804 = 2131367804;
        public static int id_2131367805 = 2131367805;
        public static int id_2131367806 = 2131367806;
        public static int id_2131367807 = 2131367807;
        public static int id_2131367808 = 2131367808;
        public static int id_2131367809 = 2131367809;
        public static int id_2131367810 = 2131367810;
        public static int id_2131367811 = 2131367811;
        public static int id_2131367812 = 2131367812;
        public static int id_2131367813 = 2131367813;
        public static int id_2131367814 = 2131367814;
        public static int id_2131367815 = 2131367815;
        public static int id_2131367816 = 2131367816;
        public static int id_2131367817 = 2131367817;
        public static int id_2131367818 = 2131367818;
        public static int id_2131367819 = 2131367819;
        public static int id_2131367820 = 2131367820;
        public static int id_2131367821 = 2131367821;
        public static int id_2131367822 = 2131367822;
        public static int id_2131367823 = 2131367823;
        public static int id_2131367824 = 2131367824;
        public static int id_2131367825 = 2131367825;
        public static int id_2131367826 = 2131367826;
        public static int id_2131367827 = 2131367827;
        public static int id_2131367828 = 2131367828;
        public static int id_2131367829 = 2131367829;
        public static int id_2131367830 = 2131367830;
        public static int id_2131367831 = 2131367831;
        public static int id_2131367832 = 2131367832;
        public static int id_2131367833 = 2131367833;
        public static int id_2131367834 = 2131367834;
        public static int id_2131367835 = 2131367835;

        private id() {
        }
    }

    public static final class integer {
        public static int a = 2131428609;
        public static int integer_2131428609 = 2131428609;

        private integer() {
        }
    }

    public static final class layout {
        public static int a = 2131561042;
        public static int b = 2131561043;
        public static int c = 2131561044;
        public static int d = 2131561045;
        public static int e = 2131561046;
        public static int f = 2131561047;
        public static int g = 2131561048;
        public static int h = 2131561049;
        public static int i = 2131561050;
        public static int j = 2131561051;
        public static int k = 2131561052;
        public static int l = 2131561053;
        public static int m = 2131561054;
        public static int n = 2131561055;
        public static int o = 2131561056;
        public static int p = 2131561057;
        public static int layout_2131561042 = 2131561042;
        public static int layout_2131561043 = 2131561043;
        public static int layout_2131561044 = 2131561044;
        public static int layout_2131561045 = 2131561045;
        public static int layout_2131561046 = 2131561046;
        public static int layout_2131561047 = 2131561047;
        public static int layout_2131561048 = 2131561048;
        public static int layout_2131561049 = 2131561049;
        public static int layout_2131561050 = 2131561050;
        public static int layout_2131561051 = 2131561051;
        public static int layout_2131561052 = 2131561052;
        public static int layout_2131561053 = 2131561053;
        public static int layout_2131561054 = 2131561054;
        public static int layout_2131561055 = 2131561055;
        public static int layout_2131561056 = 2131561056;
        public static int layout_2131561057 = 2131561057;

        private layout() {
        }
    }

    public static final class string {
        public static int A = 2131962275;
        public static int B = 2131962276;
        public static int C = 2131962277;
        public static int D = 2131962278;
        public static int E = 2131962279;
        public static int F = 2131962280;
        public static int G = 2131962281;
        public static int H = 2131962282;
        public static int I = 2131962283;
        public static int J = 2131962284;
        public static int K = 2131962285;
        public static int L = 2131962286;
        public static int M = 2131962287;
        public static int N = 2131962288;
        public static int O = 2131962289;
        public static int P = 2131962290;
        public static int Q = 2131962291;
        public static int R = 2131962292;
        public static int S = 2131962293;
        public static int T = 2131962294;
        public static int U = 2131962295;
        public static int V = 2131962296;
        public static int W = 2131962297;
        public static int X = 2131962298;
        public static int Y = 2131962299;
        public static int Z = 2131962300;
        public static int a = 2131962301;
        public static int a0 = 2131962302;
        public static int b = 2131962303;
        public static int b0 = 2131962304;
        public static int c = 2131962305;
        public static int c0 = 2131962306;
        public static int d = 2131962307;
        public static int d0 = 2131962308;
        public static int e = 2131962309;
        public static int e0 = 2131962310;
        public static int f = 2131962311;
        public static int f0 = 2131962312;
        public static int g = 2131962313;
        public static int g0 = 2131962314;
        public static int h = 2131962315;
        public static int h0 = 2131962316;
        public static int i = 2131962317;
        public static int i0 = 2131962318;
        public static int j = 2131962319;
        public static int j0 = 2131962320;
        public static int k = 2131962321;
        public static int k0 = 2131962322;
        public static int l = 2131962323;
        public static int l0 = 2131962324;
        public static int m = 2131962325;
        public static int m0 = 2131962326;
        public static int n = 2131962327;
        public static int o = 2131962328;
        public static int p = 2131962329;
        public static int q = 2131962330;
        public static int r = 2131962331;
        public static int s = 2131962332;
        public static int t = 2131962333;
        public static int u = 2131962334;
        public static int unbound_place_name = 2131962335;
        public static int v = 2131962336;
        public static int w = 2131962337;
        public static int x = 2131962338;
        public static int y = 2131962339;
        public static int z = 2131962340;
        public static int string_2131962275 = 2131962275;
        public static int string_2131962276 = 2131962276;
        public static int string_2131962277 = 2131962277;
        public static int string_2131962278 = 2131962278;
        public static int string_2131962279 = 2131962279;
        public static int string_2131962280 = 2131962280;
        public static int string_2131962281 = 2131962281;
        public static int string_2131962282 = 2131962282;
        public static int string_2131962283 = 2131962283;
        public static int string_2131962284 = 2131962284;
        public static int string_2131962285 = 2131962285;
        public static int string_2131962286 = 2131962286;
        public static int string_2131962287 = 2131962287;
        public static int string_2131962288 = 2131962288;
        public static int string_2131962289 = 2131962289;
        public static int string_2131962290 = 2131962290;
        public static int string_2131962291 = 2131962291;
        public static int string_2131962292 = 2131962292;
        public static int string_2131962293 = 2131962293;
        public static int string_2131962294 = 2131962294;
        public static int string_2131962295 = 2131962295;
        public static int string_2131962296 = 2131962296;
        public static int string_2131962297 = 2131962297;
        public static int string_2131962298 = 2131962298;
        public static int string_2131962299 = 2131962299;
        public static int string_2131962300 = 2131962300;
        public static int string_2131962301 = 2131962301;
        public static int string_2131962302 = 2131962302;
        public static int string_2131962303 = 2131962303;
        public static int string_2131962304 = 2131962304;
        public static int string_2131962305 = 2131962305;
        public static int string_2131962306 = 2131962306;
        public static int string_2131962307 = 2131962307;
        public static int string_2131962308 = 2131962308;
        public static int string_2131962309 = 2131962309;
        public static int string_2131962310 = 2131962310;
        public static int string_2131962311 = 2131962311;
        public static int string_2131962312 = 2131962312;
        public static int string_2131962313 = 2131962313;
        public static int string_2131962314 = 2131962314;
        public static int string_2131962315 = 2131962315;
        public static int string_2131962316 = 2131962316;
        public static int string_2131962317 = 2131962317;
        public static int string_2131962318 = 2131962318;
        public static int string_2131962319 = 2131962319;
        public static int string_2131962320 = 2131962320;
        public static int string_2131962321 = 2131962321;
        public static int string_2131962322 = 2131962322;
        public static int string_2131962323 = 2131962323;
        public static int string_2131962324 = 2131962324;
        public static int string_2131962325 = 2131962325;
        public static int string_2131962326 = 2131962326;
        public static int string_2131962327 = 2131962327;
        public static int string_2131962328 = 2131962328;
        public static int string_2131962329 = 2131962329;
        public static int string_2131962330 = 2131962330;
        public static int string_2131962331 = 2131962331;
        public static int string_2131962332 = 2131962332;
        public static int string_2131962333 = 2131962333;
        public static int string_2131962334 = 2131962334;
        public static int string_2131962336 = 2131962336;
        public static int string_2131962337 = 2131962337;
        public static int string_2131962338 = 2131962338;
        public static int string_2131962339 = 2131962339;
        public static int string_2131962340 = 2131962340;

        private string() {
        }
    }

    public static final class style {
        public static int a = 2132019460;
        public static int b = 2132019461;
        public static int style_2132019460 = 2132019460;
        public static int style_2132019461 = 2132019461;

        private style() {
        }
    }
}
