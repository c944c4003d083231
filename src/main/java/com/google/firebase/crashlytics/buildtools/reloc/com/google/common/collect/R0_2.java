/*
 * Single-argument Function whose behavior is picked by the int kind fixed at construction; one
 * class serves four unrelated one-step conversions, so callers must pair each kind with the
 * argument type its branch casts to.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;

import j$.util.function.Function$_CC;

import java.util.Map;
import java.util.function.Function;

public final class R0_2 implements Function {
    // Selects which operation the switch in apply performs.
    public final int a;

    public R0_2(int kind) {
        this.a = kind;
    }

    @Override
    public final Function andThen(Function function) {
        int kind = this.a;
        return Function$_CC.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object obj) {
        // Kind 0 turns a Maps.Accumulator into its immutable map, 1 passes a Map.Entry to
        // StandardTable.a, 2 reads a Table.Cell's value, and any other kind, such as 3, hands a
        // Multiset to ImmutableMultiset.g.
        switch (this.a) {
            case 0:
                return ((Maps.Accumulator) obj).toImmutableMap();
            case 1:
                return StandardTable.a((Map.Entry) obj);
            case 2:
                return ((Table.Cell) obj).getValue();
            default:
                return ImmutableMultiset.g((Multiset) obj);
        }
    }

    public final Function compose(Function function) {
        int kind = this.a;
        return Function$_CC.$default$compose(this, function);
    }
}
