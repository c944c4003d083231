package app.ui.panel;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;

import app.icons.ThemeColors;
import app.icons.ThemeLocals;

import app.resources.AppUtils;

import app.ui4.TodoDetailAction;

import app.actions.UiActions;

import app.dialog.ProjectDialog;

import kotlin.jvm.functions.Function0;

import focs.explorer.viewmodel.TodoDetailViewModel;

public final class ItemSection {

    public static final void Section(final boolean checked, final TodoDetailViewModel todoDetailViewModel, Composer parentComposer, final int changed) {
        Composer composer = parentComposer.startRestartGroup(1806594466);
        // Only the view model is compared for changes: it adds 32 when the instance differs and 16
        // when it is the same. checked adds no bits.
        int dirty = changed | (composer.changedInstance(todoDetailViewModel) ? 32 : 16);
        // 17 keeps bits 0 and 4, and a result of 16 means the same view model with no force bit.
        // For example, changed = 0 with the same instance gives dirty = 16, so the body may skip.
        if (composer.shouldExecute((dirty & 17) != 16, dirty & 1)) {
            ThemeColors themeColors = composer.consume(ThemeLocals.LocalColors);
            String title = AppUtils.getStringResource(2131886972, composer);
            String message = AppUtils.getStringResource(2131886242, composer);
            float spacing = 10;
            String confirmText = AppUtils.getStringResource(2131887182, composer);
            long sectionColor = themeColors.sectionColor();
            boolean viewModelChanged = composer.changedInstance(todoDetailViewModel);
            Object rememberedAction = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (viewModelChanged || rememberedAction == empty) {
                rememberedAction = new UiActions(todoDetailViewModel, 6);
                composer.updateRememberedValue(rememberedAction);
            }
            Function0 uiAction = (Function0) rememberedAction;
            // changedInstance is called again because each call uses its own slot. Both actions
            // are therefore rebuilt together when the view-model instance changes.
            boolean viewModelChangedForTask = composer.changedInstance(todoDetailViewModel);
            Object rememberedTask = composer.rememberedValue();
            if (viewModelChangedForTask || rememberedTask == empty) {
                rememberedTask = new TodoDetailAction(todoDetailViewModel, 8);
                composer.updateRememberedValue(rememberedTask);
            }
            ProjectDialog.show(title, message, uiAction, (Function0) rememberedTask, null, null, null, false, false, false, false, false, false, confirmText, true, false, false, false, 18, sectionColor, false, false, null, false, false, false, 5, spacing, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, composer, 0, 100884480, 12582918, 0, 1944264688, 31);
        } else {
            composer.skipToGroupEnd();
        }
        // Registers how to re-run this composable on recomposition.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        // Kind 0 selects the branch of SectionContentLambda that calls Section again with checked
        // and the view model.
        scope.updateScope(new SectionContentLambda(checked, todoDetailViewModel, changed, 0));
    }
}
