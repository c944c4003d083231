/*
 * No-argument callback that starts a SubmitPromptEffect coroutine in a captured CoroutineScope,
 * passing it the states, view model, keyboard controller, access controller and Context. It
 * returns Unit as soon as the coroutine is launched, without waiting for the effect.
 */
package app.ui.actions2;

import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.plans.viewmodel.PlansViewModel;
import app.bottomsheet.AccessController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchScopeAction implements Function0 {
    public final MutableState mutableState;
    public final PlansViewModel plansViewModel;
    /**
     * Used twice per call: as the scope that launch starts the effect in, and as an argument
     * handed to the effect itself.
     */
    public final CoroutineScope coroutineScope;
    public final State state;
    public final MutableState mutableState2;
    public final SoftwareKeyboardController actionCallback;
    public final AccessController accessController;
    public final Context context;

    /**
     * The constructor takes coroutineScope first, ahead of mutableState, while the effect's
     * constructor takes mutableState first. Keep both orders in mind when changing either argument
     * list.
     */
    public LaunchScopeAction(CoroutineScope coroutineScope, MutableState mutableState, PlansViewModel plansViewModel, State state, MutableState mutableState2, SoftwareKeyboardController actionCallback, AccessController accessController, Context context) {
        this.mutableState = mutableState;
        this.plansViewModel = plansViewModel;
        this.coroutineScope = coroutineScope;
        this.state = state;
        this.mutableState2 = mutableState2;
        this.actionCallback = actionCallback;
        this.accessController = accessController;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // The fields are copied to locals before the effect is built. They are final, so the
        // copies do not change what the effect receives.
        MutableState mutableState = this.mutableState;
        PlansViewModel plansViewModel = this.plansViewModel;
        CoroutineScope coroutineScope = this.coroutineScope;
        State state = this.state;
        MutableState mutableState2 = this.mutableState2;
        SoftwareKeyboardController actionCallback = this.actionCallback;
        AccessController accessController = this.accessController;
        Context context = this.context;
        // Each invocation builds a new SubmitPromptEffect from the captured values and hands it to
        // launch along with coroutineScope. No effect instance is shared between calls.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubmitPromptEffect(mutableState, plansViewModel, coroutineScope, state, mutableState2, actionCallback, accessController, context, null));
        return Unit.INSTANCE;
    }
}
