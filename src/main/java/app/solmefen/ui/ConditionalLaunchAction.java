package app.solmefen.ui;

import Ri.G_2;

import Ri.h0_2;

import O0.x1_2;

import c0.k0_2;

import app.bottomsheet.AccessController;

import ri.F_2;

/**
 * Click action that starts the save effect only when the captured flag is set.
 */
public final class ConditionalLaunchAction implements Fi.a_2 {
    public final boolean $isEditMode;
    public final x1_2 $onEditStatusChange;
    public final AccessController $saveRulesUseCase;
    public final k0_2 $showSuccessMessage$delegate;
    public final G_2 this$0;

    public ConditionalLaunchAction(G_2 coroutineScope, k0_2 mutableState, boolean z, x1_2 keyboardController, AccessController accessController) {
        this.this$0 = coroutineScope;
        this.$showSuccessMessage$delegate = mutableState;
        this.$isEditMode = z;
        this.$onEditStatusChange = keyboardController;
        this.$saveRulesUseCase = accessController;
    }

    /**
     * When $showSuccessMessage$delegate holds false, nothing is launched. When it holds true,
     * RulesSectionSaveEffect runs in the captured scope.
     */
    @Override
    public final Object invoke() {
        if (((Boolean) this.$showSuccessMessage$delegate.getValue()).booleanValue()) {
            h0_2.c(this.this$0, null, null, new RulesSectionSaveEffect(this.$isEditMode, this.$onEditStatusChange, this.$saveRulesUseCase, null), 3);
        }
        return F_2.a;
    }
}
