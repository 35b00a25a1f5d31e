// Stands in for the animation base of com.core.library.widget.banner.anim, an outside library
// that no registry serves: the type BaseBanner's setSelectAnimClass takes.
package com.core.library.widget.banner.anim;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;

/**
 * An animation played on a view; subclasses give its animators and need a no-argument
 * constructor.
 */
public abstract class BaseAnimator {

    private static final long DURATION = 300;

    protected abstract Animator[] animators(View view);

    public void playOn(View view) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators(view));
        set.setDuration(DURATION);
        set.start();
    }
}
