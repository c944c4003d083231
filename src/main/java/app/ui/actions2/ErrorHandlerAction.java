package app.ui.actions2;

import O0.x1_2;

import Ri.G_2;
import Ri.h0_2;

import c0.k0_2;

import app.plans.viewmodel.PlansViewModel;
import app.bottomsheet.AccessController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ErrorHandlerAction implements Function1 {
    public final PlansViewModel plansViewModel;
    public final x1_2 actionCallback;
    public final G_2 coroutineScope;
    public final k0_2 mutableState;
    public final AccessController accessController;

    public ErrorHandlerAction(PlansViewModel plansViewModel, x1_2 actionCallback, G_2 coroutineScope, k0_2 mutableState, AccessController accessController) {
        this.plansViewModel = plansViewModel;
        this.actionCallback = actionCallback;
        this.coroutineScope = coroutineScope;
        this.mutableState = mutableState;
        this.accessController = accessController;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument passed to invoke is ignored. Every call builds a new ResetPromptEffect from
        // the captured values and hands it to h0_2.c with coroutineScope.
        h0_2.c(this.coroutineScope, null, null, new ResetPromptEffect(this.plansViewModel, this.actionCallback, this.mutableState, this.accessController, null), 3);
        return Unit.INSTANCE;
    }
}
