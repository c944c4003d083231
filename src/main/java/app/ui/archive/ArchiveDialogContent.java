package app.ui.archive;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import eventsystem.EventSystemViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restarts {@link ArchiveDialogKt#ArchiveDialog} when its scope recomposes.
 */
public final class ArchiveDialogContent implements Function2 {
    public final MutableState nameState;
    public final MutableState uiState;
    public final EventSystemViewModel viewModel;
    public final boolean showActions;
    public final int changed;

    public ArchiveDialogContent(MutableState stateHolder, MutableState stateHolder2, EventSystemViewModel vm, boolean show, int i) {
        this.nameState = stateHolder;
        this.uiState = stateHolder2;
        this.viewModel = vm;
        this.showActions = show;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object p, Object p2) {
        // The second argument is the restart's change bits and is ignored.
        Composer restartGroup = (Composer) p;
        ((Integer) p2).getClass();
        // Setting bit 0 forces the call, so the restarted dialog runs its body instead of skipping
        // it.
        ArchiveDialogKt.ArchiveDialog(this.nameState, this.uiState, this.viewModel, this.showActions, restartGroup, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
