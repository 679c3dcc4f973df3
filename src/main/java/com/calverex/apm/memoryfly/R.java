package com.calverex.apm.memoryfly;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int apm_memory_leak = 2131230886;

        private drawable() {
        }
    }

    public static final class string {
        public static int memoryFlyStringOne = 2131956404;
        public static int memoryFlyStringTwo = 2131956405;

        private string() {
        }
    }
}
