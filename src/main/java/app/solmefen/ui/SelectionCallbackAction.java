/*
 * Recomposition callback that calls NBlockerWeeklyRules with the captured selection flag, state,
 * access controller and callback. It passes its own stored changed value, with the lowest bit set,
 * through u_2.a.
 */
package app.solmefen.ui;

import Fi.l_2;

import Fi.p_2;

import app.bottomsheet.AccessController;

import c0.i_2;

import c0.k1_2;

import c0.u_2;

import ri.F_2;

public final class SelectionCallbackAction implements p_2 {
    public final boolean $isSelectionMode;
    public final AccessController $listState;
    public final int $$changed;
    public final l_2 $callback;
    public final k1_2 $progress;

    public SelectionCallbackAction(boolean z, k1_2 state, AccessController accessController, l_2 function1, int i) {
        this.$isSelectionMode = z;
        this.$progress = state;
        this.$listState = accessController;
        this.$callback = function1;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        i_2 composer = (i_2) obj;
        ((Integer) changed).getClass();
        // Arguments go in a different order from the constructor: flags, callback, composer,
        // state, access controller, then the selection flag.
        NBlockerWeeklyRulesKt.NBlockerWeeklyRules(u_2.a(this.$$changed | 1), this.$callback, composer, this.$progress, this.$listState, this.$isSelectionMode);
        return F_2.a;
    }
}
