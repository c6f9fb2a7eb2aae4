/*
 * Plays a pop effect that shrinks a view from 1.6 to normal scale on both axes over 400 ms,
 * keeping one running animation at a time.
 */
package com.android.liqiang365seller.newhomepage.anim;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.OvershootInterpolator;

public class NumAnim {
    private Animator lastAnimator = null;

    public void start(View v) {
        // Listeners are removed before end so the old set's callbacks don't run. End snaps the
        // view to scale 1.0 before the new set restarts it from 1.6.
        if (lastAnimator != null) {
            lastAnimator.removeAllListeners();
            lastAnimator.end();
            lastAnimator.cancel();
        }
        ObjectAnimator anim = ObjectAnimator.ofFloat(v, "scaleX", 1.6f, 1.0f);
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(v, "scaleY", 1.6f, 1.0f);
        AnimatorSet animSet = new AnimatorSet();
        lastAnimator = animSet;
        animSet.setDuration(400);
        animSet.setInterpolator(new OvershootInterpolator());
        animSet.playTogether(anim, anim2);
        animSet.start();
    }


}
