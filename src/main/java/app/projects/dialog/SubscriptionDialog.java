/*
 * Shows a ProjectDialog whose title and message come from string resources and whose colour
 * follows enabled. Two MutableStates built from Boolean.FALSE, termsOfUse and userAccountDialog,
 * are handed both to the OptionsCallback used as the click action and to the ExportDialogLambda
 * content, together with the Context; flagState goes to the callback. Afterwards a
 * ToggleDialogComposable of kind 0 is stored on the scope so showDialog can be called again with
 * the same enabled and flagState.
 */
package app.projects.dialog;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.callbacks2.ExportDialogLambda;
import app.dialog.ProjectDialog;
import app.icons.ThemeColors;
import app.icons.ThemeLocals;
import app.resources.AppUtils;
import app.trash.options.OptionsCallback;

import c0.D0_2;

import kotlin.jvm.functions.Function0;

public final class SubscriptionDialog {

    public static final void showDialog(boolean enabled, MutableState<Boolean> flagState, c0.i_2 composer, int changed) {
        c0.j_2 composerImpl = composer.i(992095803);
        // Adds 4 or 2 to changed depending on the Boolean from a(enabled); e.g. changed 0 gives
        // dirty 4 when it returns true and 2 when it returns false.
        int dirty = changed | (composerImpl.a(enabled) ? 4 : 2);
        // The mask 0x13 keeps bits 0, 1 and 4: with changed 16 and the 2 case, dirty is 18 and the
        // second argument is false, while dirty 4 masks to 0 and gives true. When p returns false,
        // the else branch calls E() instead of building the dialog.
        if (composerImpl.p(dirty & 1, (dirty & 0x13) != 18)) {
            Context context = (Context) composerImpl.t(AndroidCompositionLocals_androidKt.b_4);
            ThemeColors colors = (ThemeColors) composerImpl.t(ThemeLocals.colors);
            // enabled picks the colour that is passed to ProjectDialog.show along with enabled
            // itself.
            long selectedColor = enabled ? colors.selectedColor() : colors.unselectedColor();
            Object termsOfUseValue = composerImpl.y();
            Object empty = c0.i_2.a_2.a;
            // Each state is created only when the value read back equals the sentinel empty;
            // otherwise the value already there is cast and used as is.
            if (termsOfUseValue == empty) {
                termsOfUseValue = F0.d_2.J(Boolean.FALSE);
                composerImpl.q(termsOfUseValue);
            }
            MutableState termsOfUse = (MutableState) termsOfUseValue;
            Object userAccountDialogValue = composerImpl.y();
            if (userAccountDialogValue == empty) {
                userAccountDialogValue = F0.d_2.J(Boolean.FALSE);
                composerImpl.q(userAccountDialogValue);
            }
            MutableState userAccountDialog = (MutableState) userAccountDialogValue;
            String title = AppUtils.getStringResource(2131886108, composerImpl);
            String message = AppUtils.getStringResource(2131887293, composerImpl);
            boolean contextChanged = composerImpl.A(context);
            Object onClick = composerImpl.y();
            // The callback is rebuilt when A(context) returns true or the value read back is the
            // sentinel, so a new Context gets a new OptionsCallback holding it.
            if (contextChanged || onClick == empty) {
                OptionsCallback optionsCallback = new OptionsCallback(termsOfUse, context, userAccountDialog, flagState, 1);
                composerImpl.q(optionsCallback);
                onClick = optionsCallback;
            }
            // Of the many arguments, the data from here is title, the callback, message, the
            // constant 20, selectedColor, enabled and the content built around ExportDialogLambda;
            // the trailing integers are fixed except dirty & 0xe | 0x30, which keeps bits 1 to 3
            // of dirty and sets bits 4 and 5.
            ProjectDialog.show(title, null, (Function0) onClick, null, null, null, null, false, false, false, false, false, false, message, true,
                    false, true, false, 20, selectedColor, enabled, true, null, false, false, false, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, false, false, k0.c_2.b(-468467638, new ExportDialogLambda(context, termsOfUse, userAccountDialog, colors), composerImpl), composerImpl, 12582912,
                    102260736, dirty & 0xe | 0x30, 196608, 2143461242, 15);
        } else {
            composerImpl.E();
        }
        // recompose this dialog with the same arguments when its scope is invalidated
        D0_2 scope = composerImpl.W();
        if (scope != null) {
            // Kind 0 of ToggleDialogComposable routes back to this showDialog; the changed passed
            // here is not kept by that class, which supplies its own fixed value.
            scope.d = new ToggleDialogComposable(enabled, flagState, changed, 0);
        }
    }
}
