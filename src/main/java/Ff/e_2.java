/*
 * Animator listener that keeps a BottomAppBar and handles only the start of an animation.
 */
package Ff;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class e_2 extends AnimatorListenerAdapter {
    public final BottomAppBar a;

    public e_2(BottomAppBar bar) {
        super();
        a = bar;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        a.getClass();
        throw null;
    }
}
