package app.ui.actions2;

import O0.x1_2;

import Ri.G_2;
import Ri.h0_2;

import android.content.Context;

import c0.k0_2;
import c0.k1_2;

import app.plans.viewmodel.PlansViewModel;
import app.bottomsheet.AccessController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchScopeAction implements Function0 {
    public final k0_2 mutableState;
    public final PlansViewModel plansViewModel;
    public final G_2 coroutineScope;
    public final k1_2 state;
    public final k0_2 mutableState2;
    public final x1_2 actionCallback;
    public final AccessController accessController;
    public final Context context;

    /**
     * The argument order differs from the field order: coroutineScope comes first here. Callers
     * must match this order.
     */
    public LaunchScopeAction(G_2 coroutineScope, k0_2 mutableState, PlansViewModel plansViewModel, k1_2 state, k0_2 mutableState2, x1_2 actionCallback, AccessController accessController, Context context) {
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
        k0_2 mutableState = this.mutableState;
        PlansViewModel plansViewModel = this.plansViewModel;
        G_2 coroutineScope = this.coroutineScope;
        k1_2 state = this.state;
        k0_2 mutableState2 = this.mutableState2;
        x1_2 actionCallback = this.actionCallback;
        AccessController accessController = this.accessController;
        Context context = this.context;
        // Each invocation builds a new SubmitPromptEffect from the captured values and hands it to
        // h0_2.c along with coroutineScope. No effect instance is shared between calls.
        h0_2.c(coroutineScope, null, null, new SubmitPromptEffect(mutableState, plansViewModel, coroutineScope, state, mutableState2, actionCallback, accessController, context, null), 3);
        return Unit.INSTANCE;
    }
}
