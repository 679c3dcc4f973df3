package com.calverex.smart.uispecs.component.circleprogress;

/**
 * What a CircleProgressView is doing.
 */
public enum AnimationState {
    IDLE,
    SPINNING,
    ANIMATING
}
