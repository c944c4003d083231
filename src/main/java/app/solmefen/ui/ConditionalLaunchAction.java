/*
 * Action that runs only when the flag held in $showSuccessMessage$delegate is true. It then
 * launches RulesSectionSaveEffect in the captured scope with the edit mode flag, keyboard
 * controller and access controller; otherwise it does nothing.
 */
package app.solmefen.ui;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.BuildersKt;

import androidx.compose.ui.platform.SoftwareKeyboardController;

import androidx.compose.runtime.MutableState;

import app.bottomsheet.AccessController;

import kotlin.Unit;

public final class ConditionalLaunchAction implements kotlin.jvm.functions.Function0 {
    public final boolean $isEditMode;
    public final SoftwareKeyboardController $onEditStatusChange;
    public final AccessController $saveRulesUseCase;
    public final MutableState $showSuccessMessage$delegate;
    public final CoroutineScope this$0;

    public ConditionalLaunchAction(CoroutineScope coroutineScope, MutableState mutableState, boolean z, SoftwareKeyboardController keyboardController, AccessController accessController) {
        this.this$0 = coroutineScope;
        this.$showSuccessMessage$delegate = mutableState;
        this.$isEditMode = z;
        this.$onEditStatusChange = keyboardController;
        this.$saveRulesUseCase = accessController;
    }

    @Override
    public final Object invoke() {
        // The flag is read at call time, so each invoke reflects the latest state value.
        if (((Boolean) this.$showSuccessMessage$delegate.getValue()).booleanValue()) {
            // An empty context and the default start mean the job runs in the scope's own context
            // and is scheduled at once; invoke returns Unit without waiting for it.
            BuildersKt.launch(this.this$0, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RulesSectionSaveEffect(this.$isEditMode, this.$onEditStatusChange, this.$saveRulesUseCase, null));
        }
        return Unit.INSTANCE;
    }
}
