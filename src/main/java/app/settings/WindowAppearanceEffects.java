/*
 * Two composable functions that set the system bar appearance of the hosting window for a dark or
 * light theme. Each resolves the Activity from the local Context, wraps its window in a
 * WindowInsetsControllerCompat, remembers an action built from controller, window and flag, and
 * records it as a side effect that runs once composition is applied. They skip work when the flag
 * is known unchanged, and they register themselves to re-run with the same arguments on
 * recomposition.
 */
package app.settings;

import androidx.core.view.WindowInsetsControllerCompat;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.navigation.routes2.ActivityResolver;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

public final class WindowAppearanceEffects {
    public static final void setStatusBarAppearance(
            boolean darkTheme, Composer composer, int $changed) {
        Composer c = composer.startRestartGroup(-1096205712);
        int $dirty;
        // Bits 1 to 3 of $changed describe darkTheme; when mask 6 finds none set, the state is
        // unknown, so the flag is compared here and marked 4 if changed or 2 if the same.
        if (($changed & 6) == 0) {
            $dirty = $changed | (c.changed(darkTheme) ? 4 : 2);
        } else {
            $dirty = $changed;
        }

        // Example: $changed 0 and an unchanged flag give $dirty 2, and 2 & 3 is 2, so the body is
        // skipped; a changed flag gives 4, and 4 & 3 is 0, so the body runs.
        boolean shouldExecute = (($dirty & 3) != 2);
        int maskResult = $dirty & 1;

        if (c.shouldExecute(shouldExecute, maskResult)) {
            Activity findActivity =
                    ActivityResolver.resolve(
                            c.consume(AndroidCompositionLocals_androidKt.getLocalContext()), c);

            // The resolver may return null, leaving window and controller null; the action is
            // still built with those nulls.
            Window window = findActivity != null ? findActivity.getWindow() : null;
            WindowInsetsControllerCompat decorView = null;
            if (window != null) {
                View decor = window.getDecorView();
                decorView = new WindowInsetsControllerCompat(window, decor);
            }

            // The remembered action is rebuilt when the window, its controller or the flag changes.
            boolean needsUpdate = (($dirty & 14) == 4) | c.changedInstance(decorView) | c.changedInstance(window);
            Object value = c.rememberedValue();

            // The action is also built when the slot holds the Composer.Empty marker instead of an
            // earlier action.
            if (needsUpdate || value == Composer.Companion.getEmpty()) {
                value = new SetStatusBarColorAction(decorView, window, darkTheme);
                c.updateRememberedValue(value);
            }

            kotlin.jvm.functions.Function0 effect = (kotlin.jvm.functions.Function0) value;
            c.recordSideEffect(effect);
        } else {
            c.skipToGroupEnd();
        }

        ScopeUpdateScope endRestartGroup = c.endRestartGroup();
        if (endRestartGroup != null) {
            // Re-runs this function with the original darkTheme and $changed when the scope is
            // invalidated.
            endRestartGroup.updateScope(new BooleanContentAction(darkTheme, $changed));
        }
    }

    public static final void setNavigationBarAppearance(
            boolean darkTheme, Composer composer, int $changed) {

        Composer composerImpl = composer.startRestartGroup(2051956153);

        // The flag is always compared here and marked in bits 4 to 6, with 32 for changed or 16
        // for the same, whatever $changed already says.
        int $dirty = $changed | (composerImpl.changed(darkTheme) ? 32 : 16);

        // Example: $changed 0 with an unchanged flag gives $dirty 16, and 16 & 19 is 16, not 18,
        // so the body runs.
        boolean shouldExecute = (($dirty & 19) != 18);
        int maskResult = $dirty & 1;

        if (composerImpl.shouldExecute(shouldExecute, maskResult)) {
            Activity findActivity =
                    ActivityResolver.resolve(
                            (Context)
                                    composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext()),
                            composerImpl);

            Window window = findActivity != null ? findActivity.getWindow() : null;
            WindowInsetsControllerCompat decorView = null;

            if (window != null) {
                View decor = window.getDecorView();
                decorView = new WindowInsetsControllerCompat(window, decor);
            }

            // The remembered action is rebuilt when the window, its controller or the flag changes.
            boolean needsUpdate = (($dirty & 112) == 32) | composerImpl.changedInstance(decorView) | composerImpl.changedInstance(window);
            Object value = composerImpl.rememberedValue();

            if (needsUpdate || value == Composer.Companion.getEmpty()) {
                value = new ResetStatusBarAction(decorView, window, darkTheme);
                composerImpl.updateRememberedValue(value);
            }

            kotlin.jvm.functions.Function0 effect = (kotlin.jvm.functions.Function0) value;
            composerImpl.recordSideEffect(effect);
        } else {
            composerImpl.skipToGroupEnd();
        }

        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new VisibleContentAction(darkTheme, $changed));
        }
    }
}
