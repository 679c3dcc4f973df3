package com.calverex.smart.ipc.camera.ui;

public final class R {
    private R() {
    }

    public static final class id {
        public static int I9 = 2131368040;
        public static int J9 = 2131368041;

        private id() {
        }
    }
}
