package com.calverex.fitment.sdk.enums;

/**
 * The doc comment covers both constants, AI_PAD and ACCESS_CONTROL.
 */
public enum FitmentActivatorType {
    /**
     * Ai屏配网 and 门禁配网
     */
    AI_PAD,
    ACCESS_CONTROL
}
