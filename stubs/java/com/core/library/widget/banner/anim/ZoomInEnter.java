// Stands in for com.core.library.widget.banner.anim.ZoomInEnter of an outside library that no
// registry serves: a view grows in from half its size.
package com.core.library.widget.banner.anim;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Scales the view from half size to full size.
 */
public class ZoomInEnter extends BaseAnimator {

    @Override
    protected Animator[] animators(View view) {
        return new Animator[]{
                ObjectAnimator.ofFloat(view, "scaleX", 0.5f, 1f),
                ObjectAnimator.ofFloat(view, "scaleY", 0.5f, 1f)
        };
    }
}
