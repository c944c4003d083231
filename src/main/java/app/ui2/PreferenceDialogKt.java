/*
 * Shows a dialog through ProjectDialog.show whose accent color is animated toward the theme's
 * enabled or disabled color, depending on enabled. Two remembered callbacks capture the caller's
 * MutableState. A remembered section lambda built from the theme colors supplies extra content.
 * Like the other restartable composables here, it skips its body when the changed flags allow, and
 * after the group ends it registers a PreferenceDialogUpdate.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.Color;

import app.animation.ColorAnimator;
import app.blocker.timelimit.AuthResponse;
import app.compose.PreferenceDialogUpdate;
import app.dialog.ProjectDialog;
import app.icons.ThemeColors;
import app.icons.ThemeLocals;
import app.projects.dialog.SetFlagAction;
import app.resources.AppUtils;
import app.settings.content.SectionLambda;

import com.veldelix.focs.R;

import kotlin.jvm.functions.Function0;

public final class PreferenceDialogKt {

    public static final void PreferenceDialog(final boolean enabled, final MutableState<Boolean> mutableState, Composer composer, final int changed) {
        ComposerImpl composerStartRestartGroup = (ComposerImpl) composer.startRestartGroup(-442322276);
        // 0x13 is 19, which covers bits 0, 1 and 4. Skipping is possible only when those bits
        // equal 18. For example, changed 18 gives 18 and may skip, while changed 19 gives 19, with
        // bit 0 set, and forces execution.
        if (composerStartRestartGroup.shouldExecute((changed & 0x13) != 18, changed & 1)) {
            ThemeColors themeColors = (ThemeColors) composerStartRestartGroup.consume(ThemeLocals.LocalColors);
            // The target color changes with enabled. The returned state is read below as a Color,
            // and its packed long value goes to the dialog, so this scope recomposes whenever that
            // state changes.
            Object objRememberedValue = ColorAnimator.animateColor(enabled ? themeColors.enabledColor() : themeColors.disabledColor(), composerStartRestartGroup);
            Object composerEmpty = Composer.Companion.Empty;
            MutableState mutableState2 = (MutableState) objRememberedValue;
            String stringResource = AppUtils.getStringResource(R.string.safe_set_flag, composerStartRestartGroup);
            float spacing = 10;
            String stringResource2 = AppUtils.getStringResource(R.string.please_turn_off_blocking, composerStartRestartGroup);
            // Reading the state here subscribes this restart group to the animated color.
            long value = ((Color) mutableState2.getValue()).value;
            Object objRememberedValue2 = composerStartRestartGroup.rememberedValue();
            // Both callbacks are built only on first composition and reused afterwards. They
            // therefore stay bound to the MutableState passed at that time, even if a later call
            // passes a different one.
            if (objRememberedValue2 == composerEmpty) {
                objRememberedValue2 = new AuthResponse(4, mutableState);
                composerStartRestartGroup.updateRememberedValue(objRememberedValue2);
            }
            Function0 function0 = (Function0) objRememberedValue2;
            Object objRememberedValue3 = composerStartRestartGroup.rememberedValue();
            if (objRememberedValue3 == composerEmpty) {
                objRememberedValue3 = new SetFlagAction(10, mutableState);
                composerStartRestartGroup.updateRememberedValue(objRememberedValue3);
            }
            // Besides the animated color, enabled is passed on as is. The content lambda is
            // remembered under a fixed key, so recompositions reuse the same lambda object instead
            // of allocating a new one.
            ProjectDialog.show(stringResource, null, function0, (Function0) objRememberedValue3, null, null, null, false, false, false, false, false, false, stringResource2, true, false, true, false, 18, value, enabled, true, Alignment.Companion.Center, false, false, false, 5, spacing, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, ComposableLambdaKt.rememberComposableLambda(-2028481555, new SectionLambda(themeColors, 1), composerStartRestartGroup), composerStartRestartGroup, 0, 102457344, 12583350, 196608, 1937907698, 15);
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        // A null scope means the body read no state that can change, so no restart block is
        // stored.
        RecomposeScopeImpl scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // Lets the runtime restart this composable with the same arguments
            scopeUpdateScopeEndRestartGroup.block = new PreferenceDialogUpdate(enabled, mutableState, changed);
        }
    }
}
