/*
 * Chooses one of three conversions by the selector fixed at construction: a
 * MoreCollectors.ToOptionalState goes to MoreCollectors.b, a Collection gets its spliterator
 * through Collection$_EL, and a Map.Entry is wrapped by Maps.unmodifiableEntry.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;

import j$.util.Collection$_EL;
import j$.util.function.Function$_CC;

import java.util.Collection;
import java.util.Map;
import java.util.function.Function;

public final class g1_2 implements Function {
    // Selects which conversion apply performs.
    public final int a;

    public g1_2(int i) {
        this.a = i;
    }

    @Override
    public final Function andThen(Function function) {
        int i = this.a;
        return Function$_CC.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object input) {
        // Selector values above 1, and negative ones, all take the entry branch, so only 0 and 1
        // reach the first two conversions.
        switch (this.a) {
            case 0:
                return MoreCollectors.b((MoreCollectors.ToOptionalState) input);
            case 1:
                return Collection$_EL.spliterator((Collection) input);
            default:
                return Maps.unmodifiableEntry((Map.Entry) input);
        }
    }

    public final Function compose(Function function) {
        int i = this.a;
        return Function$_CC.$default$compose(this, function);
    }
}
