package app.blocker.edit;

import Ri.G_2;
import Ri.h0_2;

import app.bottomsheet.AccessController;

import actions.ActionCallback;

import c0.k0_2;

import ri.F_2;

public final class ConditionalLaunchTask implements Fi.a_2 {
    public final G_2 rulesSectionScope;
    public final k0_2 rulesSectionVisible;
    public final boolean wasRulesSectionVisible;
    public final ActionCallback actionCallback;
    public final AccessController accessController;

    public ConditionalLaunchTask(G_2 coroutineScope, k0_2 mutableState, boolean wasVisible, ActionCallback actionCallback, AccessController accessController) {
        this.rulesSectionScope = coroutineScope;
        this.rulesSectionVisible = mutableState;
        this.wasRulesSectionVisible = wasVisible;
        this.actionCallback = actionCallback;
        this.accessController = accessController;
    }

    @Override
    public final Object invoke() {
        // Launches only while the visible flag reads true; otherwise the call does nothing. The
        // effect gets the visibility captured at construction, not the value read here.
        if (((Boolean) this.rulesSectionVisible.getValue()).booleanValue()) {
            EditAppBlockerRulesSectionKt$RulesSectionEffect$1 effect = new EditAppBlockerRulesSectionKt$RulesSectionEffect$1(this.wasRulesSectionVisible, this.actionCallback, this.accessController, null);
            G_2 coroutineScope = this.rulesSectionScope;
            h0_2.c(coroutineScope, null, null, effect, 3);
        }
        return F_2.a;
    }
}
