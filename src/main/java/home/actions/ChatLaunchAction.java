package home.actions;

import Ri.h0_2;

import X.X0_2;

import app.notes.menu.ArchiveOptionEffect;

import c0.k0_2;
import c0.t0_2;

import eventsystem.EventSystemViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

/**
 * Kind 0 runs ArchiveOptionsCoroutine and any other value runs ArchiveOptionEffect. Both get the
 * same view model, both state holders and the navigator.
 */
public final class ChatLaunchAction implements Function0 {
    public final int kind;

    public final CoroutineScope scope;
    public final EventSystemViewModel viewModel;
    public final k0_2 stateHolder;
    public final t0_2 stateHolderTwo;
    public final X0_2 navigator;

    public ChatLaunchAction(CoroutineScope scope, EventSystemViewModel viewModel, k0_2 stateHolder, t0_2 stateHolderTwo, X0_2 navigator, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.viewModel = viewModel;
        this.stateHolder = stateHolder;
        this.stateHolderTwo = stateHolderTwo;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // A new job is built on each invoke, so repeated clicks never share coroutine
                // state.
                ArchiveOptionsCoroutine job = new ArchiveOptionsCoroutine(this.viewModel, this.stateHolder, this.stateHolderTwo, this.navigator, null);
                h0_2.c(this.scope, null, null, job, 3);
                return Unit.INSTANCE;
            }
            default: {
                ArchiveOptionEffect job = new ArchiveOptionEffect(this.viewModel, this.stateHolder, this.stateHolderTwo, this.navigator, null);
                h0_2.c(this.scope, null, null, job, 3);
                return Unit.INSTANCE;
            }
        }
    }
}
