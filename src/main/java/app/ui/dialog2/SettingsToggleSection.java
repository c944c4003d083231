/*
 * Draws a settings dialog whose look and actions depend on a Boolean MutableState. It reads the
 * theme colours, the Android Context and several string resources, and remembers a colour state
 * plus three actions built around the state. It passes all of these to ProjectDialog.show, along
 * with a content slot that draws a MessageContent. When Compose restarts it, it re-enters Toggle
 * through a DialogContentLambda that holds the same three inputs.
 */
package app.ui.dialog2;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.icons.ThemeColors;
import app.icons.ThemeLocals;

import app.resources.AppUtils;

import app.project.ui.ToggleFlagAction;
import app.project.ui.SetFlagAction;

import app.selravio.ui.ClickActionLambda;


import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.dialog.ProjectDialog;

import kotlin.jvm.functions.Function0;


public final class SettingsToggleSection {
    public static final void Toggle(final boolean checked, final MutableState<Boolean> mutableState, final boolean showDetails, Composer parentComposer, final int changed) {
        Composer composer = parentComposer.startRestartGroup(253312505);
        // Adds one pair of bits per compared parameter: checked adds 4 if it changed since the
        // last composition and 2 if not, and showDetails adds 256 or 128. mutableState adds no
        // bits.
        int dirty = changed | (composer.changed(checked) ? 4 : 2) | (composer.changed(showDetails) ? 256 : 128);
        // 147 keeps bits 0, 1, 4 and 7, and the result equals 146 only when bits 1, 4 and 7 are
        // set and bit 0 is clear. For example, changed = 16 with both booleans unchanged gives
        // dirty = 16|2|128 = 146, so the body may skip. If checked changes, 4 replaces 2 and the
        // masked value becomes 16, which forces execution.
        if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            ThemeColors themeColors = composer.consume(ThemeLocals.LocalColors);
            final Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            final String actionText = AppUtils.getStringResource(2131886330, composer);
            Object rememberedColor = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The colour is chosen only when this slot reads empty: unchecked gives activeColor
            // and checked gives inactiveColor.
            if (rememberedColor == empty) {
                rememberedColor = ColorStates.rememberColorState(!checked ? themeColors.activeColor() : themeColors.inactiveColor(), composer);
            }
            State colorState = (MutableState) rememberedColor;
            String title = AppUtils.getStringResource(2131886972, composer);
            String message = AppUtils.getStringResource(2131887267, composer);
            String confirmText = AppUtils.getStringResource(2131887244, composer);
            float spacing = 10;
            long color = ColorStates.colorValue(colorState);
            Object rememberedToggle = composer.rememberedValue();
            if (rememberedToggle == empty) {
                // ToggleFlagAction and SetFlagAction are built only when their slots are empty,
                // because mutableState, their only input, is never compared for changes.
                rememberedToggle = new ToggleFlagAction(5, mutableState);
                composer.updateRememberedValue(rememberedToggle);
            }
            Function0 toggleAction = (Function0) rememberedToggle;
            // The non-short-circuit | makes both changed calls run every time, so each one uses
            // its slot and the composer's slot order stays the same.
            boolean clickInputsChanged = composer.changedInstance(context) | composer.changed(actionText);
            Object rememberedClick = composer.rememberedValue();
            if (clickInputsChanged || rememberedClick == empty) {
                rememberedClick = new ClickActionLambda(mutableState, 7, context, actionText);
                composer.updateRememberedValue(rememberedClick);
            }
            Function0 clickAction = (Function0) rememberedClick;
            Object rememberedSet = composer.rememberedValue();
            if (rememberedSet == empty) {
                rememberedSet = new SetFlagAction(2, mutableState);
                composer.updateRememberedValue(rememberedSet);
            }
            // dirty & 14 keeps the checked bits, 2 or 4, and ORs them into the third flag word.
            // The content slot calls its block as a (Composer, Int) function, which MessageContent's composable invoke takes.
            MessageContent notice = new MessageContent(showDetails, themeColors);
            ProjectDialog.show(title, message, toggleAction, clickAction, (Function0) rememberedSet, null, null, false, true, false, false, false, false, confirmText, true, false, false, false, 18, color, checked, true, null, false, false, false, 5, spacing, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-1014280502, true, (kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit>) (noticeComposer, noticeChanged) -> {
                // Compose calls this block with its own composer and flags, and the block passes
                // both unchanged to MessageContent.
                notice.invoke(noticeComposer, noticeChanged);
                return kotlin.Unit.INSTANCE;
            }, composer, 54), composer, 113246208, 100884480, (dirty & 14) | 12582960, 196608, 1942167136, 15);
        } else {
            composer.skipToGroupEnd();
        }
        // Registers how to re-run this composable on recomposition.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        // The restart lambda gets the first changed value, not dirty, so each restart works out
        // the change bits from scratch.
        scope.updateScope(new DialogContentLambda(checked, mutableState, showDetails, changed));
    }
}
