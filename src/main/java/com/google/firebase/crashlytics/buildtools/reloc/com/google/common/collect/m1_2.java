/*
 * Consumer that passes each Multiset.Entry to n1_2.e, which reports the entry's element and count
 * once to the ObjIntConsumer held here.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;


import java.util.function.Consumer;
import java.util.function.ObjIntConsumer;

public final class m1_2 implements Consumer {
    public final ObjIntConsumer a;

    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }

    public m1_2(ObjIntConsumer objIntConsumer) {
        this.a = objIntConsumer;
    }

    @Override
    public final void accept(Object obj) {
        n1_2.e(this.a, (Multiset.Entry) obj);
    }
}
