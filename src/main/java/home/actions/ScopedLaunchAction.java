/*
 * Starts one of two coroutine types in the supplied scope, passing each the event view model, a
 * mutable state and the sheet state. Kind 0 launches DeleteOptionsCoroutine and any other kind
 * launches DeleteOptionEffect. Each uses the scope's context and default start, so invoke returns
 * Unit without waiting for the job to finish.
 */
package home.actions;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.compose.material3.SheetState;

import app.notes.menu.DeleteOptionEffect;

import androidx.compose.runtime.MutableState;

import eventsystem.EventSystemViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class ScopedLaunchAction implements Function0 {
    public final int kind;

    public final CoroutineScope scope;
    public final EventSystemViewModel viewModel;
    public final MutableState stateHolder;
    public final SheetState navigator;

    public ScopedLaunchAction(CoroutineScope scope, EventSystemViewModel viewModel, MutableState stateHolder, SheetState navigator, int kind) {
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
                // Null is given as completion since launch creates the continuation that runs the
                // job.
                DeleteOptionsCoroutine job = new DeleteOptionsCoroutine(this.viewModel, this.stateHolder, this.navigator, null);
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, job);
                return Unit.INSTANCE;
            }
            // Kinds other than 0, including negative values, take this branch.
            default: {
                DeleteOptionEffect job = new DeleteOptionEffect(this.viewModel, this.stateHolder, this.navigator, null);
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, job);
                return Unit.INSTANCE;
            }
        }
    }
}
