/*
 * Listener that calls the bar's C with the stored menu view, position and animate flag, plus
 * false, once its animation ends. It skips that call if the animation was cancelled first.
 */
package Ff;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class d_2 extends AnimatorListenerAdapter {
    /**
     * Set on cancel. Android still calls onAnimationEnd after a cancel, and this flag keeps that
     * end from calling C.
     */
    public boolean a;
    public final BottomAppBar e;
    public final ActionMenuView b;
    public final int c;
    public final boolean d;

    public d_2(BottomAppBar bar, ActionMenuView menuView, int position, boolean animate) {
        super();
        e = bar;
        b = menuView;
        c = position;
        d = animate;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        a = true;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (!a) {
            int position = this.c;
            boolean animate = d;
            e.C(b, position, animate, false);
        }
    }
}
