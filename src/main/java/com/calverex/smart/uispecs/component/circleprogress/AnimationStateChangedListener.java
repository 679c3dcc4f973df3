package com.calverex.smart.uispecs.component.circleprogress;

/**
 * A CircleProgressView changed between idle, spinning and animating.
 */
public interface AnimationStateChangedListener {
    void onAnimationStateChanged(AnimationState state);
}
