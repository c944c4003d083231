/*
 * Implements a BiConsumer whose action is chosen by the integer code `a` given at construction.
 * Code 0 puts the second argument into the BloomFilter passed as the first. Any other code appends
 * a CharSequence to a JoinState, writing the state's separator before every piece except the
 * first.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.hash;

import j$.util.function.BiConsumer$_CC;

import java.util.function.BiConsumer;

import checks.InsertDataActionBuilder5;

import joining.ApplyNetworkStatusCoroutine;

public final class b_2 implements BiConsumer {
    /**
     * Selects the branch in accept: only 0 has its own case, and every other value, such as 1 or
     * -5, takes the joining branch.
     */
    public final int a;

    public b_2(int i) {
        this.a = i;
    }

    public final BiConsumer andThen(BiConsumer biConsumer) {
        switch (this.a) {
            default:
                return BiConsumer$_CC.$default$andThen(this, biConsumer);
        }
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        switch (this.a) {
            case 0:
                ((BloomFilter) obj).put(obj2);
                return;
            default:
                // Appends the sequence, preceded by the separator unless it is the first one.
                ApplyNetworkStatusCoroutine.JoinState joinState = (ApplyNetworkStatusCoroutine.JoinState) obj;
                CharSequence charSequence = (CharSequence) ((CharSequence) obj2);
                InsertDataActionBuilder5.checkNotNull(joinState.builder);
                if (!joinState.first) {
                    joinState.builder.append(joinState.separator);
                }
                joinState.builder.append((Object) charSequence);
                // Clearing the flag after the first append makes every later call write the
                // separator first, so appending "a" and then "b" with separator "," leaves "a,b"
                // in the builder.
                joinState.first = false;
                return;
        }
    }
}
