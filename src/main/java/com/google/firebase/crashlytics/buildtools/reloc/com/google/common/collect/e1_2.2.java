/*
 * Wraps two conversions as a Function, selected by the int given at construction: selector 0 asks
 * a MoreCollectors.ToOptionalState for its Optional, and any other selector passes a j$ Optional
 * to Comparators.c.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;

import j$.util.Optional;
import j$.util.function.Function$_CC;

import java.util.function.Function;

public final class e1_2 implements Function {
    // Selects which conversion apply performs.
    public final int a;

    public e1_2(int i) {
        this.a = i;
    }

    @Override
    public final Function andThen(Function function) {
        int i = this.a;
        return Function$_CC.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object input) {
        // An input of the wrong type for the chosen branch fails with ClassCastException at the
        // cast.
        switch (this.a) {
            case 0:
                return ((MoreCollectors.ToOptionalState) input).getOptional();
            default:
                return Comparators.c((Optional) input);
        }
    }

    public final Function compose(Function function) {
        int i = this.a;
        return Function$_CC.$default$compose(this, function);
    }
}
