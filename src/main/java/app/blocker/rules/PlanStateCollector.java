/*
 * Captures a state holder, a time value, a BlockProjectViewModel and an AccessController when
 * built. Each invoke passes all four, in that order, with the composer to
 * InsertRulesBlockProjectsKt.InsertRulesBlock.
 */
package app.blocker.rules;

import Fi.p_2;

import app.bottomsheet.AccessController;

import block.project.BlockProjectViewModel;

import c0.i_2;
import c0.k1_2;
import c0.u_2;

import ri.F_2;

public final class PlanStateCollector implements p_2 {
    public final k1_2 stateHolder;
    public final long timeMillis;
    public final BlockProjectViewModel repository;
    public final AccessController scope;

    public PlanStateCollector(k1_2 state, long timeMillis, BlockProjectViewModel blockProjectViewModel, AccessController accessController, int flags) {
        this.stateHolder = state;
        this.timeMillis = timeMillis;
        this.repository = blockProjectViewModel;
        this.scope = accessController;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        i_2 composer = (i_2) composerArg;
        // The changed value passed on is computed from a fixed constant rather than from
        // changedArg, and the call always returns F_2.a.
        int changed = u_2.a(3073);
        InsertRulesBlockProjectsKt.InsertRulesBlock(this.stateHolder, this.timeMillis, this.repository, this.scope, composer, changed);
        return F_2.a;
    }
}
