/*
 * Builds the two view animations for the live-room gift bar: a 500 ms decelerating slide in from
 * the left, and a 500 ms accelerating rise combined with a fade out.
 */
package com.android.liqiang365seller.utils;

import android.content.Context;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * 直播间礼物条的进场、出场动画
 */
public class AnimUtils {

    /** 进场：从左侧滑入 */
    public static Animation getInAnimation(Context context) {
        // Starts at -1 times the view's own width, so a 300 px wide bar begins 300 px to the left
        // and ends in place.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(500);
        animation.setInterpolator(new DecelerateInterpolator());
        return animation;
    }

    /** 出场：向上移动并淡出 */
    public static AnimationSet getOutAnimation(Context context) {
        // true makes both children share the set's interpolator, so the move and the fade
        // accelerate together.
        AnimationSet set = new AnimationSet(true);
        // Rises by 1.5 times the view's own height: a 40 px tall bar moves up 60 px.
        TranslateAnimation translate = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1.5f);
        AlphaAnimation alpha = new AlphaAnimation(1f, 0f);
        set.addAnimation(translate);
        set.addAnimation(alpha);
        set.setDuration(500);
        set.setInterpolator(new AccelerateInterpolator());
        // Keeps the faded, moved end state after the animation instead of snapping back.
        set.setFillAfter(true);
        return set;
    }
}
