/*
 * Captures the arguments of one ArchiveDialog call and replays them through invoke, which ignores
 * the integer argument apart from its type and returns Unit.
 */
package app.ui.archive;

import c0.t0_2;
import c0.u_2;
import eventsystem.EventSystemViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restarts {@link ArchiveDialogKt#ArchiveDialog} when its scope recomposes.
 */
public final class ArchiveDialogContent implements Function2 {
    public final t0_2 nameState;
    public final t0_2 uiState;
    public final EventSystemViewModel viewModel;
    public final boolean showActions;
    public final int changed;

    public ArchiveDialogContent(t0_2 stateHolder, t0_2 stateHolder2, EventSystemViewModel vm, boolean show, int i) {
        this.nameState = stateHolder;
        this.uiState = stateHolder2;
        this.viewModel = vm;
        this.showActions = show;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object p, Object p2) {
        c0.i_2 restartGroup = (c0.i_2) p;
        ((Integer) p2).getClass();
        // changed | 1 sets bit 0 before the replay, e.g. a captured 0 becomes 1, while the
        // caller's other flag bits pass through unchanged.
        ArchiveDialogKt.ArchiveDialog(this.nameState, this.uiState, this.viewModel, this.showActions, restartGroup, u_2.a(this.changed | 1));
        return Unit.INSTANCE;
    }
}
