/*
 * Iterates a Multiset two ways: a visits each occurrence, through l1_2 and d, while b visits each
 * distinct element once with its count, through m1_2 and e; c returns the spliterator from
 * Multisets.spliteratorImpl.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;

import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.annotations.Beta;
import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.base.Preconditions;

import java.util.Spliterator;

import java.util.function.Consumer;
import java.util.function.ObjIntConsumer;

public final class n1_2 {
    public static void a(Multiset multiset, Consumer consumer) {
        // Checked before iterating, so a null consumer fails even on an empty multiset.
        Preconditions.checkNotNull(consumer);
        multiset.entrySet().forEach(new l1_2(consumer));
    }

    @Beta
    public static void b(Multiset multiset, ObjIntConsumer objIntConsumer) {
        Preconditions.checkNotNull(objIntConsumer);
        multiset.entrySet().forEach(new m1_2(objIntConsumer));
    }

    public static Spliterator c(Multiset multiset) {
        return Multisets.spliteratorImpl(multiset);
    }

    // Passes the entry's element once for each occurrence.
    public static void d(Consumer consumer, Multiset.Entry entry) {
        Object element = entry.getElement();
        int count = entry.getCount();
        // For an entry of element x with count 3, consumer receives x three times; a count of 0
        // makes no call.
        for (int i = 0; i < count; i++) {
            consumer.accept(element);
        }
    }

    public static void e(ObjIntConsumer objIntConsumer, Multiset.Entry entry) {
        objIntConsumer.accept(entry.getElement(), entry.getCount());
    }
}
