package app.blocker.rules;

import kotlin.jvm.functions.Function2;

import app.bottomsheet.AccessController;

import block.project.BlockProjectViewModel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

/**
 * Composable content lambda that forwards its captured values to InsertRulesBlock.
 */
public final class PlanStateCollector implements Function2 {
    public final State stateHolder;
    public final long timeMillis;
    public final BlockProjectViewModel repository;
    public final AccessController scope;

    public PlanStateCollector(State state, long timeMillis, BlockProjectViewModel blockProjectViewModel, AccessController accessController, int flags) {
        this.stateHolder = state;
        this.timeMillis = timeMillis;
        this.repository = blockProjectViewModel;
        this.scope = accessController;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The change flags come from a fixed value, not from changedArg.
        int changed = RecomposeScopeImplKt.updateChangedFlags(3073);
        InsertRulesBlockProjectsKt.InsertRulesBlock(this.stateHolder, this.timeMillis, this.repository, this.scope, composer, changed);
        return Unit.INSTANCE;
    }
}
