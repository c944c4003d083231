/*
 * BiConsumer that routes each key and value, plus the object captured in b, to one of two helpers
 * picked by selector a: ImmutableMapValues.a with b as a Consumer for 0, or
 * RegularImmutableBiMap.Inverse.a with b as a BiConsumer otherwise.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;

import j$.util.function.BiConsumer$_CC;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

public final class m0_2 implements BiConsumer {
    // Selects how each key and value pair is passed on.
    public final int a;
    public final Object b;

    public m0_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    public final BiConsumer andThen(BiConsumer biConsumer) {
        int i = this.a;
        return BiConsumer$_CC.$default$andThen(this, biConsumer);
    }

    @Override
    public final void accept(Object k, Object v) {
        switch (this.a) {
            case 0:
                ImmutableMapValues.a((Consumer) this.b, k, v);
                return;
            default:
                RegularImmutableBiMap.Inverse.a((BiConsumer) this.b, k, v);
                return;
        }
    }
}
