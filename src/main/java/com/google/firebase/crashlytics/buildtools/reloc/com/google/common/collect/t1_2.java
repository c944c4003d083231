/*
 * Static helpers that forward to a RowSortedTable's rowKeySet and rowMap and return what the table
 * gives, typed as plain Set and Map.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;

import java.util.Map;
import java.util.Set;

public final class t1_2 {
    public static Set a(RowSortedTable rowSortedTable) {
        return rowSortedTable.rowKeySet();
    }

    public static Map b(RowSortedTable rowSortedTable) {
        return rowSortedTable.rowMap();
    }
}
