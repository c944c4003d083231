/*
 * Wraps a call to LockedBlockerDialog as a two-argument function, so Compose can run that dialog
 * again with the state, view model and flags captured at construction.
 */
package app.blocker.ui4;

import kotlin.jvm.functions.Function2;

import app.blocker.viewmodel2.GBlockerViewModel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.State;

import kotlin.Unit;

public final class ComposeHost implements Function2 {
    public final int flags;
    public final GBlockerViewModel navigator;
    public final State state;

    public ComposeHost(State state, GBlockerViewModel navigator, int flags) {
        this.state = state;
        this.navigator = navigator;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        ((Integer) changed).intValue();
        // The incoming changed value is unboxed but ignored. The stored flags are used instead,
        // with the lowest bit set, which Compose reads as a forced recomposition.
        LockedBlockerDialogKt.LockedBlockerDialog(this.state, this.navigator, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
