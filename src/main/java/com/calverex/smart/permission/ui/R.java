package com.calverex.smart.permission.ui;

/// <summary>
/// 包含本模块资源的索引。
/// </summary>
public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }
    }

    public static final class color {
        private color() {
        }
    }

    public static final class drawable {
        public static int icon_bluetooth = 2131232321;
        public static int icon_camera = 2131232322;
        public static int icon_extral = 2131232347;
        public static int icon_location = 2131232357;
        public static int icon_microphone = 2131232358;
        public static int icon_notification = 2131232366;
        public static int item_background = 2131232418;
        public static int per_allow = 2131232902;
        public static int per_not_permission = 2131232903;
        public static int per_ui_background = 2131232904;

        private drawable() {
        }
    }

    public static final class id {
        public static int view_7f0a0143;
        public static int view_7f0a098a;
        public static int view_7f0a098b;
        public static int view_7f0a098c;
        public static int view_7f0a098d;
        public static int view_7f0a098e;
        public static int view_7f0a09ee;
        public static int view_7f0a0ddd;
        public static int view_7f0a0e10;
        public static int view_7f0a1086;

        static {
            view_7f0a0143 = 2131362115;
            view_7f0a098a = 2131364234;
            view_7f0a098b = 2131364235;
            view_7f0a098c = 2131364236;
            view_7f0a098d = 2131364237;
            view_7f0a098e = 2131364238;
            view_7f0a09ee = 2131364334;
            view_7f0a0ddd = 2131365341;
            view_7f0a0e10 = 2131365392;
            view_7f0a1086 = 2131366022;
        }

        private id() {
        }
    }

    public static final class layout {
        public static int layout_7f0d04b3;
        public static int layout_7f0d04b4;

        static {
            layout_7f0d04b3 = 2131559603;
            layout_7f0d04b4 = 2131559604;
        }

        private layout() {
        }
    }

    public static final class string {
        public static int string_7f131f5a;
        public static int string_7f131f5b;
        public static int string_7f131f5f;
        public static int string_7f131f62;
        public static int string_7f131f63;
        public static int string_7f131f64;
        public static int string_7f131f68;
        public static int string_7f131f69;
        public static int string_7f131f6a;
        public static int string_7f131f6b;
        public static int string_7f131f6c;
        public static int string_7f131f6d;
        public static int string_7f131f74;
        public static int string_7f131f75;
        public static int string_7f131f76;
        public static int string_7f131f77;
        public static int string_7f131f78;
        public static int string_7f131f79;
        public static int string_7f131f7e;

        static {
            string_7f131f5a = 2131959642;
            string_7f131f5b = 2131959643;
            string_7f131f5f = 2131959647;
            string_7f131f62 = 2131959650;
            string_7f131f63 = 2131959651;
            string_7f131f64 = 2131959652;
            string_7f131f68 = 2131959656;
            string_7f131f69 = 2131959657;
            string_7f131f6a = 2131959658;
            string_7f131f6b = 2131959659;
            string_7f131f6c = 2131959660;
            string_7f131f6d = 2131959661;
            string_7f131f74 = 2131959668;
            string_7f131f75 = 2131959669;
            string_7f131f76 = 2131959670;
            string_7f131f77 = 2131959671;
            string_7f131f78 = 2131959672;
            string_7f131f79 = 2131959673;
            string_7f131f7e = 2131959678;
        }

        private string() {
        }
    }

    public static final class styleable {
        public static int[] attributeIds = {2130969744};
        public static int attributeIndex = 0;

        private styleable() {
        }
    }
}
