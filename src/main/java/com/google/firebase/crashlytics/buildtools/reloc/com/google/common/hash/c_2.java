/*
 * Implements a BinaryOperator chosen by the integer code `a`. Code 0 combines two BloomFilters
 * through BloomFilter.b. Any other code merges two JoinState objects by appending the second
 * state's text to the first and returning the first. After the merge the second state's builder is
 * null, so only the returned first state can go on receiving text.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.hash;

import j$.util.function.BiFunction$_CC;

import java.util.function.BiFunction;
import java.util.function.BinaryOperator;
import java.util.function.Function;

import checks.InsertDataActionBuilder5;

import joining.ApplyNetworkStatusCoroutine;

public final class c_2 implements BinaryOperator {
    public final int a;

    public c_2(int i) {
        this.a = i;
    }

    public final BiFunction andThen(Function function) {
        switch (this.a) {
            default:
                return BiFunction$_CC.$default$andThen(this, function);
        }
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        switch (this.a) {
            case 0:
                return BloomFilter.b((BloomFilter) obj, (BloomFilter) obj2);
            default:
                // Moves the text of the second state into the first one.
                ApplyNetworkStatusCoroutine.JoinState joinState = (ApplyNetworkStatusCoroutine.JoinState) obj;
                ApplyNetworkStatusCoroutine.JoinState joinState2 = (ApplyNetworkStatusCoroutine.JoinState) obj2;
                String takeString = ApplyNetworkStatusCoroutine.takeString(joinState2.builder);
                // Once its text has been taken, the second state is left with a null builder, so
                // it must not be passed to the appender or merged again.
                joinState2.builder = null;
                InsertDataActionBuilder5.checkNotNull(joinState.builder);
                // As in b_2: the separator goes between two texts, and a merged text clears the first flag.
                if (!joinState2.first) {
                    // Traced: the first state holds "a", the second holds "b", and the separator
                    // is ",". The second is not first and the first is not first, so "," is
                    // written, giving "a,b". If the first state is still empty, no separator is
                    // written and its flag is cleared. If the second state never received text,
                    // its flag is still true, so no separator is written and the first state's
                    // flag keeps its value.
                    if (!joinState.first) {
                        joinState.builder.append(joinState.separator);
                    }
                    joinState.first = false;
                }
                joinState.builder.append((Object) takeString);
                return joinState;
        }
    }
}
