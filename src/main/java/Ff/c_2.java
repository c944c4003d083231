/*
 * Animator listener that mirrors Ff.a_2 by kind. Kind 0 holds a BottomAppBar and sets its q0 to
 * null at the end. Any other kind holds a bg.c_2 and calls h(false) on its b at the end, the
 * counterpart of the h(true) that Ff.a_2 calls at start.
 */
package Ff;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class c_2 extends AnimatorListenerAdapter {
    public final int a;
    public final Object b;

    /**
     * The target must be a BottomAppBar for kind 0 and a bg.c_2 otherwise, or the cast in
     * onAnimationEnd throws.
     */
    public c_2(Object target, int kind) {
        super();
        a = kind;
        b = target;
    }

    private final void a(Animator animator) {}

    @Override
    public final void onAnimationEnd(Animator animator) {
        int kind = a;
        Object target = this.b;
        switch (kind) {
            case 0:
                {
                    BottomAppBar bar = (BottomAppBar) target;
                    int ignored = BottomAppBar.z0;
                    bar.q0 = null;
                    return;
                }
            default:
                ((bg.c_2) target).b.h(false);
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (a) {
            case 0:
                break;
            default:
                super.onAnimationStart(animator);
                break;
        }
    }
}
