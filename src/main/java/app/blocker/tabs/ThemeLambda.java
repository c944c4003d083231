/*
 * Composable content that draws InsertRulesBlock for a block project, with a color worked out from
 * a mutable state on each pass. When the composer says the pass can be skipped, it jumps to the
 * end of the group instead.
 */
package app.blocker.tabs;

import block.project.BlockProjectViewModel;
import app.bottomsheet.AccessController;
import app.blocker.rules.InsertRulesBlockProjectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotMutableState;
import kotlin.Unit;

public final class ThemeLambda implements kotlin.jvm.functions.Function2 {
    public final State state;
    public final BlockProjectViewModel viewModel;
    public final AccessController accessController;
    public final MutableState mutableState;

    public ThemeLambda(SnapshotMutableState state, BlockProjectViewModel viewModel, AccessController accessController, MutableState mutableState) {
        this.state = state;
        this.viewModel = viewModel;
        this.accessController = accessController;
        this.mutableState = mutableState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
        int changed = ((Number)changedArg).intValue();
        // For example, changed 3 gives (3 & 3) != 2 as true, while changed 2 gives false with bit
        // 0 clear, and shouldExecute makes the decision.
        if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // The value is read at call time, so each pass that runs uses the current state and
            // not a value captured at construction.
            long color = PackedColorKt.packedColor(this.mutableState.getValue());
            InsertRulesBlockProjectsKt.InsertRulesBlock(this.state, color, this.viewModel, this.accessController, composer, 3072);
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
