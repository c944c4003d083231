/*
 * Composable that shows a ProjectDialog with two string resources and a remembered
 * NavigateBackAction, which sends GoBackScreen to the JoinViewModel. It registers a
 * ConfirmDialogContent so that the runtime can run it again.
 */
package app.confirm;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import app.dialog.ProjectDialog;
import app.join.JoinViewModel;
import app.resources.AppUtils;

import kotlin.jvm.functions.Function0;

public final class ConfirmDialogs {
    public static final void ShowConfirmDialog(JoinViewModel joinViewModel, Composer composer, int n) {
        Composer composerImpl = composer.startRestartGroup(-1486067533);
        // If mask 6 is clear, the caller has not said whether the view model changed, so the flags
        // get 4 for a new instance and 2 for the same one. For example, n = 0 with an unchanged
        // instance gives n2 = 2.
        int n2 = (n & 6) == 0 ? n | (composerImpl.changedInstance(joinViewModel) ? 4 : 2) : n;
        if (composerImpl.shouldExecute((n2 & 3) != 2, n2 & 1)) {
            String string = AppUtils.getStringResource(2131887381, composerImpl);
            String string2 = AppUtils.getStringResource(2131886250, composerImpl);
            boolean bl = composerImpl.changedInstance(joinViewModel);
            Object object = composerImpl.rememberedValue();
            // The action is rebuilt only for a new view model or when nothing is remembered yet,
            // so a stable instance keeps the same lambda.
            if (bl || object == Composer.Companion.getEmpty()) {
                object = new NavigateBackAction(joinViewModel, 0);
                composerImpl.updateRememberedValue(object);
            }
            ProjectDialog.show(string, null, (Function0) object, null, null, null, null, false, false, false, false, false, false, string2, false, false, true, false, 20, 0L, false, false, null, false, false, false, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, composerImpl, 0, 102236160, 0, 0, 2147147770, 31);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new ConfirmDialogContent(joinViewModel, n));
        }
    }
}
