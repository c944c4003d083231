package app.solmefen.ui;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import app.bottomsheet.AccessController;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.State;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

/**
 * Restart lambda that calls NBlockerWeeklyRules again with bit 0 of the stored changed mask forced
 * on.
 */
public final class SelectionCallbackAction implements Function2 {
    public final boolean $isSelectionMode;
    public final AccessController $listState;
    public final int $$changed;
    public final Function1 $callback;
    public final State $progress;

    public SelectionCallbackAction(boolean z, State state, AccessController accessController, Function1 function1, int i) {
        this.$isSelectionMode = z;
        this.$progress = state;
        this.$listState = accessController;
        this.$callback = function1;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        ((Integer) changed).getClass();
        // The argument order differs from the constructor's, so keep it matched to
        // NBlockerWeeklyRules.
        NBlockerWeeklyRulesKt.NBlockerWeeklyRules(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$callback, composer, this.$progress, this.$listState, this.$isSelectionMode);
        return Unit.INSTANCE;
    }
}
