/*
 * Wraps one call of ProjectRecomposer.recompose in a two-argument function object. The state,
 * enabled flag, item list, selection holder and flags are captured once, and each invoke adds the
 * composer, so the same content can be rendered again.
 */
package ai.chat.ui;

import c0.i_2;
import c0.k0_2;
import c0.k1_2;
import c0.u_2;

import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ListContentLambda implements Function2 {
    public final k1_2 state;
    public final boolean enabled;
    public final List items;
    public final k0_2 selection;
    public final int flags;

    public ListContentLambda(k1_2 state, boolean enabled, List items, k0_2 selection, int flags) {
        this.state = state;
        this.enabled = enabled;
        this.items = items;
        this.selection = selection;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        i_2 composer = (i_2) composerArg;
        ((Integer) changedArg).intValue();
        // The low bit is forced on before u_2.a. For example, stored flags 4 become 5.
        int updatedFlags = u_2.a(this.flags | 1);
        ProjectRecomposer.recompose(this.state, this.enabled, this.items, this.selection, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
