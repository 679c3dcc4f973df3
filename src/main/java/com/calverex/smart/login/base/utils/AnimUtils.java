/*
 * Plays two view animations for the login screens. Each method returns at once on a null view.
 * View.startAnimation replaces any animation already running on that view, so repeated calls
 * restart rather than stack.
 */
package com.calverex.smart.login.base.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * The animations of the login screens: a shake for a wrong input, a fade-in for the footer.
 */
public class AnimUtils {

    public static void shake(View view) {
        if (view == null) {
            return;
        }
        TranslateAnimation shake = new TranslateAnimation(0, 10, 0, 0);
        shake.setDuration(500);
        // CycleInterpolator(4) turns time into a sine of four full cycles. The 0-to-10 shift
        // therefore swings between -10 and +10 px, one cycle every 125 ms, and ends back at 0.
        shake.setInterpolator(new CycleInterpolator(4));
        view.startAnimation(shake);
    }

    public static void playErrorAnim(View view) {
        shake(view);
    }

    public static void startAnim(View view) {
        if (view == null) {
            return;
        }
        AlphaAnimation fade = new AlphaAnimation(0f, 1f);
        fade.setDuration(600);
        view.startAnimation(fade);
    }
}
