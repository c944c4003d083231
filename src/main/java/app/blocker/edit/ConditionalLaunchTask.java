package app.blocker.edit;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;

import app.bottomsheet.AccessController;

import actions.ActionCallback;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class ConditionalLaunchTask implements kotlin.jvm.functions.Function0 {
    public final CoroutineScope rulesSectionScope;
    public final MutableState rulesSectionVisible;
    public final boolean wasRulesSectionVisible;
    public final ActionCallback actionCallback;
    public final AccessController accessController;

    public ConditionalLaunchTask(CoroutineScope coroutineScope, MutableState mutableState, boolean wasVisible, ActionCallback actionCallback, AccessController accessController) {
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
            CoroutineScope coroutineScope = this.rulesSectionScope;
            BuildersKt.launch$default(coroutineScope, null, null, effect, 3, null);
        }
        return Unit.INSTANCE;
    }
}
