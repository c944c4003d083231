/*
 * One-argument callback that starts a ResetPromptEffect coroutine in the captured CoroutineScope,
 * giving it the view model, keyboard controller, mutable state and access controller. The argument
 * it receives is not read.
 */
package app.ui.actions2;

import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import androidx.compose.runtime.MutableState;

import app.plans.viewmodel.PlansViewModel;
import app.bottomsheet.AccessController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ErrorHandlerAction implements Function1 {
    public final PlansViewModel plansViewModel;
    public final SoftwareKeyboardController actionCallback;
    public final CoroutineScope coroutineScope;
    public final MutableState mutableState;
    public final AccessController accessController;

    public ErrorHandlerAction(PlansViewModel plansViewModel, SoftwareKeyboardController actionCallback, CoroutineScope coroutineScope, MutableState mutableState, AccessController accessController) {
        this.plansViewModel = plansViewModel;
        this.actionCallback = actionCallback;
        this.coroutineScope = coroutineScope;
        this.mutableState = mutableState;
        this.accessController = accessController;
    }

    @Override
    public final Object invoke(Object obj) {
        // launch returns at once with the default start mode and no extra context, so this returns
        // Unit before the effect runs or finishes. Calling it twice starts two independent
        // coroutines.
        BuildersKt.launch(this.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResetPromptEffect(this.plansViewModel, this.actionCallback, this.mutableState, this.accessController, null));
        return Unit.INSTANCE;
    }
}
