/*
 * Animator listener whose kind chooses its target. Kind 0 holds a BottomAppBar and sets its p0 to
 * null when the animation ends. Any other kind holds a bg.c_2, calls h(true) on its b at start,
 * and leaves the end to the base class.
 */
package Ff;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class a_2 extends AnimatorListenerAdapter {
    public final int a;
    public final Object b;

    /**
     * The target must be a BottomAppBar for kind 0 and a bg.c_2 for any other kind, or the casts
     * in the callbacks throw.
     */
    public a_2(Object target, int kind) {
        super();
        a = kind;
        b = target;
    }

    private final void a(Animator animator) {}

    @Override
    public void onAnimationEnd(Animator animator) {
        switch (a) {
            case 0:
                {
                    BottomAppBar bar = (BottomAppBar) this.b;
                    int ignored = BottomAppBar.z0;
                    bar.p0 = null;
                    return;
                }
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (a) {
            case 0:
                break;
            default:
                ((bg.c_2) b).b.h(true);
                break;
        }
    }
}
