/*
 * Captures the arguments of one ConfirmDialog call and replays them through invoke, which checks
 * that the second argument is an Integer, ignores its value and returns Unit.
 */
package app.ui.archive;

import c0.t0_2;
import c0.u_2;
import eventsystem.EventSystemViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restarts {@link ArchiveConfirmDialogKt#ConfirmDialog} when its scope recomposes.
 */
public final class ArchiveDialogRecomposer implements Function2 {
    /**
     * These fields are handed back unchanged on every replay.
     */
    public final t0_2 nameState;
    public final t0_2 uiState;
    public final EventSystemViewModel viewModel;
    public final boolean showActions;
    public final int changed;

    public ArchiveDialogRecomposer(t0_2 stateHolder, t0_2 stateHolder2, EventSystemViewModel vm, boolean show, int i) {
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
        // changed | 1 forces bit 0 on, e.g. a captured 4 becomes 5, leaving the other flag bits as
        // the caller passed them.
        ArchiveConfirmDialogKt.ConfirmDialog(this.nameState, this.uiState, this.viewModel, this.showActions, restartGroup, u_2.a(this.changed | 1));
        return Unit.INSTANCE;
    }
}
