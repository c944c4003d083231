/*
 * Click handler that launches a RulesSectionSaveEffect in the given coroutine scope, only while
 * the rules section is shown, passing it the captured earlier-visibility flag, keyboard controller
 * and access controller. It returns Unit.INSTANCE at once, without waiting for the launched job.
 */
package app.blocker.edit;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;

import app.bottomsheet.AccessController;

import androidx.compose.ui.platform.SoftwareKeyboardController;

import androidx.compose.runtime.MutableState;

import app.solmefen.ui.RulesSectionSaveEffect;

public final class ConditionalLaunchTask implements kotlin.jvm.functions.Function0 {
    public final CoroutineScope rulesSectionScope;
    public final MutableState rulesSectionVisible;
    public final boolean wasRulesSectionVisible;
    public final SoftwareKeyboardController actionCallback;
    public final AccessController accessController;

    public ConditionalLaunchTask(CoroutineScope coroutineScope, MutableState mutableState, boolean wasVisible, SoftwareKeyboardController actionCallback, AccessController accessController) {
        this.rulesSectionScope = coroutineScope;
        this.rulesSectionVisible = mutableState;
        this.wasRulesSectionVisible = wasVisible;
        this.actionCallback = actionCallback;
        this.accessController = accessController;
    }

    @Override
    public final Object invoke() {
        // Reads the state at click time, not at construction; a false value means nothing is
        // launched.
        if (((Boolean) this.rulesSectionVisible.getValue()).booleanValue()) {
            RulesSectionSaveEffect effect = new RulesSectionSaveEffect(this.wasRulesSectionVisible, this.actionCallback, this.accessController, null);
            // Launches with an empty context and default start, so the effect runs in the scope's
            // own context and is cancelled along with that scope.
            BuildersKt.launch(this.rulesSectionScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, effect);
        }
        return kotlin.Unit.INSTANCE;
    }
}
