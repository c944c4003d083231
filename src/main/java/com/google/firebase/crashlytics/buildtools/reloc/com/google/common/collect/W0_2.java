/*
 * Binds a Maps.FilteredEntryBiMap and a BiFunction into a BiFunction; apply forwards the key and
 * value with both stored references to Maps.FilteredEntryBiMap.a and returns its result.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;

import j$.util.function.BiFunction$_CC;

import java.util.function.BiFunction;
import java.util.function.Function;

public final class W0_2 implements BiFunction {
    public final Maps.FilteredEntryBiMap a;
    public final BiFunction b;

    public W0_2(Maps.FilteredEntryBiMap filteredEntryBiMap, BiFunction biFunction) {
        this.a = filteredEntryBiMap;
        this.b = biFunction;
    }

    public final BiFunction andThen(Function function) {
        // The composed function feeds this apply's result into the given function.
        return BiFunction$_CC.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object obj, Object value) {
        return Maps.FilteredEntryBiMap.a(this.a, this.b, obj, value);
    }
}
