/*
 * Re-runs TimeLimitRules with the four arguments captured at construction when invoked with a
 * composer. The flags argument of invoke is never read.
 */
package app.blocker.timelimit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import app.bottomsheet.AccessController;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class StateContentBlock implements Function2 {
    public final boolean newest;
    public final AccessController onDismiss;
    public final State stateHolder;
    public final Function4 onButtonClick;
    public final int changed;

    public StateContentBlock(final boolean newest, final AccessController onDismiss, final State stateHolder, final Function4 onButtonClick, final int changed) {
        this.newest = newest;
        this.onDismiss = onDismiss;
        this.stateHolder = stateHolder;
        this.onButtonClick = onButtonClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The stored flags get their lowest bit set before updateChangedFlags derives the flags
        // for the re-run.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        TimeLimitRulesKt.TimeLimitRules(this.newest, this.onDismiss, this.stateHolder, this.onButtonClick, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
