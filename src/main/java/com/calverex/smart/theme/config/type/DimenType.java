package com.calverex.smart.theme.config.type;

/**
 * The theme's text sizes (sp), T1 largest.
 */
public enum DimenType {
    T1(24f), T2(20f), T3(17f), T4(14f), T5(12f), T6(10f);

    private final float sp;

    DimenType(float sp) {
        this.sp = sp;
    }

    public float getSp() {
        return sp;
    }
}
