/*
 * BiConsumer that forwards a key and a Count, together with the ObjIntConsumer captured at
 * construction, to AbstractMapBasedMultiset.a.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;

import j$.util.function.BiConsumer$_CC;

import java.util.function.BiConsumer;
import java.util.function.ObjIntConsumer;

public final class f_2 implements BiConsumer {
    public final ObjIntConsumer a;

    public f_2(ObjIntConsumer f) {
        this.a = f;
    }

    public final BiConsumer andThen(BiConsumer biConsumer) {
        return BiConsumer$_CC.$default$andThen(this, biConsumer);
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // The second argument must be a Count; anything else fails at the cast before the call.
        AbstractMapBasedMultiset.a(this.a, obj, (Count) obj2);
    }
}
