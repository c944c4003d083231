/*
 * Wraps three conversions as a Function, chosen by the selector fixed at construction: build an
 * ImmutableListMultimap from its Builder, turn a String into its string form, or read text from a
 * TextValues.Holder through TextValues.asString and then clear the holder.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;

import j$.util.function.Function$_CC;

import java.util.function.Function;

import text.TextValues;

public final class e0_2 implements Function {
    // Selects which conversion apply performs.
    public final int a;

    public e0_2(int i) {
        this.a = i;
    }

    @Override
    public final Function andThen(Function function) {
        int i = this.a;
        return Function$_CC.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object input) {
        switch (this.a) {
            case 0:
                return ((ImmutableListMultimap.Builder) input).build();
            case 1:
                return String.valueOf((String) input);
            default:
                TextValues.Holder holder = (TextValues.Holder) input;
                String text = TextValues.asString(holder.value);
                // Clearing after the read means a second apply on the same holder passes null to
                // asString.
                holder.value = null;
                return text;
        }
    }

    public final Function compose(Function function) {
        int i = this.a;
        return Function$_CC.$default$compose(this, function);
    }
}
