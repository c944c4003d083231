package app.settings;

import androidx.core.view.WindowInsetsControllerCompat;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.navigation.routes2.ActivityResolver;

import c0.D0_2;
import c0.J_2;
import c0.M_2;
import c0.i_2;
import c0.j_2;

/**
 * Effects that set the status-bar and navigation-bar appearance from a darkTheme flag, for the
 * current Activity's window.
 */
public final class WindowAppearanceEffects {
    public static final void setStatusBarAppearance(
            boolean darkTheme, i_2 composer, int $changed) {
        j_2 c = composer.i(-1096205712);
        int $dirty;
        // Bits 6 of $changed hold what the caller already knows about darkTheme. Only when they
        // are zero is the flag compared here: 4 means changed, 2 means same.
        if (($changed & 6) == 0) {
            $dirty = $changed | (c.a(darkTheme) ? 4 : 2);
        } else {
            $dirty = $changed;
        }

        // This is false only when the two low bits are exactly 2. For example, $changed 0 with an
        // unchanged flag gives $dirty 2 (false), and a changed flag gives 4 (true).
        boolean shouldExecute = (($dirty & 3) != 2);
        int maskResult = $dirty & 1;

        if (c.p(maskResult, shouldExecute)) {
            Activity findActivity =
                    ActivityResolver.findActivity(
                            (Context) c.t(AndroidCompositionLocals_androidKt.b_4), c);

            // With no Activity in the context, window and decorView stay null and the action is
            // still built with them.
            Window window = findActivity != null ? findActivity.getWindow() : null;
            WindowInsetsControllerCompat decorView = null;
            if (window != null) {
                View decor = window.getDecorView();
                decorView = new WindowInsetsControllerCompat(window, decor);
            }

            // The remembered action is rebuilt when the window, its controller or the flag changes.
            boolean needsUpdate = (($dirty & 14) == 4) | c.A(decorView) | c.A(window);
            Object value = c.y();

            // The action is also built when the slot holds the i_2.a_2.a marker instead of an
            // earlier action.
            if (needsUpdate || value == i_2.a_2.a) {
                value = new SetStatusBarColorAction(decorView, window, darkTheme);
                c.q(value);
            }

            kotlin.jvm.functions.Function0 effect = (kotlin.jvm.functions.Function0) value;
            J_2 effectHolder = M_2.a;
            c.G(effect);
        } else {
            c.E();
        }

        D0_2 endRestartGroup = c.W();
        if (endRestartGroup != null) {
            // A restart re-enters with the caller's original $changed, not $dirty, so the flag is
            // compared again.
            endRestartGroup.d = new BooleanContentAction(darkTheme, $changed);
        }
    }

    public static final void setNavigationBarAppearance(
            boolean darkTheme, i_2 composer, int $changed) {

        j_2 composerImpl = composer.i(2051956153);

        // The flag is always compared here, whatever $changed says: 32 means changed, 16 means
        // same.
        int $dirty = $changed | (composerImpl.a(darkTheme) ? 32 : 16);

        // This is false only when $dirty & 19 is 18, meaning the flag is unchanged and bit 2 of
        // $changed is set. With $changed 0 it is always true.
        boolean shouldExecute = (($dirty & 19) != 18);
        int maskResult = $dirty & 1;

        if (composerImpl.p(maskResult, shouldExecute)) {
            Activity findActivity =
                    ActivityResolver.findActivity(
                            (Context)
                                    composerImpl.t(AndroidCompositionLocals_androidKt.b_4),
                            composerImpl);

            Window window = findActivity != null ? findActivity.getWindow() : null;
            WindowInsetsControllerCompat decorView = null;

            if (window != null) {
                View decor = window.getDecorView();
                decorView = new WindowInsetsControllerCompat(window, decor);
            }

            // The remembered action is rebuilt when the window, its controller or the flag changes.
            boolean needsUpdate = (($dirty & 112) == 32) | composerImpl.A(decorView) | composerImpl.A(window);
            Object value = composerImpl.y();

            if (needsUpdate || value == i_2.a_2.a) {
                value = new ResetStatusBarAction(decorView, window, darkTheme);
                composerImpl.q(value);
            }

            kotlin.jvm.functions.Function0 effect = (kotlin.jvm.functions.Function0) value;
            J_2 effectHolder = M_2.a;
            composerImpl.G(effect);
        } else {
            composerImpl.E();
        }

        D0_2 endRestartGroup = composerImpl.W();
        if (endRestartGroup != null) {
            // As above, the restart keeps the original $changed.
            endRestartGroup.d = new VisibleContentAction(darkTheme, $changed);
        }
    }
}
