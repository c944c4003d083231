package home.actions;

import Ri.h0_2;

import X.X0_2;

import app.notes.menu.DeleteOptionEffect;

import c0.k0_2;

import eventsystem.EventSystemViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

/**
 * Kind 0 runs DeleteOptionsCoroutine and any other value runs DeleteOptionEffect. Both get the
 * same view model, state holder and navigator.
 */
public final class ScopedLaunchAction implements Function0 {
    public final int kind;

    public final CoroutineScope scope;
    public final EventSystemViewModel viewModel;
    public final k0_2 stateHolder;
    public final X0_2 navigator;

    public ScopedLaunchAction(CoroutineScope scope, EventSystemViewModel viewModel, k0_2 stateHolder, X0_2 navigator, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.viewModel = viewModel;
        this.stateHolder = stateHolder;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // A new job is built on each invoke, so two quick clicks give two independent
                // jobs.
                DeleteOptionsCoroutine job = new DeleteOptionsCoroutine(this.viewModel, this.stateHolder, this.navigator, null);
                h0_2.c(this.scope, null, null, job, 3);
                return Unit.INSTANCE;
            }
            default: {
                DeleteOptionEffect job = new DeleteOptionEffect(this.viewModel, this.stateHolder, this.navigator, null);
                h0_2.c(this.scope, null, null, job, 3);
                return Unit.INSTANCE;
            }
        }
    }
}
