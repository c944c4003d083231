/*
 * Action that launches one of two coroutine types in a given scope; both are built from the same
 * view model, two mutable states and a sheet state. Kind 0 starts ArchiveOptionsCoroutine and
 * every other kind starts ArchiveOptionEffect. Each is launched with the scope's own context and
 * default start, so invoke returns Unit without waiting for the coroutine.
 */
package home.actions;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.compose.material3.SheetState;

import app.notes.menu.ArchiveOptionEffect;

import androidx.compose.runtime.MutableState;


import eventsystem.EventSystemViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class ChatLaunchAction implements Function0 {
    public final int kind;

    public final CoroutineScope scope;
    public final EventSystemViewModel viewModel;
    public final MutableState stateHolder;
    public final MutableState stateHolderTwo;
    public final SheetState navigator;

    public ChatLaunchAction(CoroutineScope scope, EventSystemViewModel viewModel, MutableState stateHolder, MutableState stateHolderTwo, SheetState navigator, int kind) {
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
                // A null completion is passed because launch supplies the continuation when it
                // starts the job.
                ArchiveOptionsCoroutine job = new ArchiveOptionsCoroutine(this.viewModel, this.stateHolder, this.stateHolderTwo, this.navigator, null);
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, job);
                return Unit.INSTANCE;
            }
            // Any kind other than 0, not just 1, falls here.
            default: {
                ArchiveOptionEffect job = new ArchiveOptionEffect(this.viewModel, this.stateHolder, this.stateHolderTwo, this.navigator, null);
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, job);
                return Unit.INSTANCE;
            }
        }
    }
}
