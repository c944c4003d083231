/*
 * Consumer that carries two objects and an int kind fixed at construction; the kind decides how
 * those objects are cast and which static helper receives them with each element.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;

import j$.util.function.Consumer$_CC;

import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;

public final class d_2 implements Consumer {
    // Selects which operation the switch in accept performs.
    public final int a;
    public final Object b;
    public final Object c;

    public d_2(int kind, Object first, Object second) {
        this.a = kind;
        this.b = first;
        this.c = second;
    }

    @Override
    public final void accept(Object obj) {
        // Kind 0 needs a BiConsumer in b and passes it, c and the element to
        // AbstractMapBasedMultimap.c; any other kind, such as 1, needs a Consumer in b and a
        // Function in c for CollectSpliterators$1.a.
        switch (this.a) {
            case 0:
                AbstractMapBasedMultimap.c((BiConsumer) this.b, this.c, obj);
                return;
            default:
                CollectSpliterators$1.a((Consumer) this.b, (Function) this.c, obj);
                return;
        }
    }

    public final Consumer andThen(Consumer consumer) {
        int kind = this.a;
        return Consumer$_CC.$default$andThen(this, consumer);
    }
}
