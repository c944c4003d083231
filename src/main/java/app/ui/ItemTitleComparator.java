package app.ui;

import kotlin.comparisons.ComparisonsKt;

import trash.item.TrashItem;

import java.util.Comparator;

/**
 * Despite the name, this orders TrashItems by timeStamp. Null handling is left to
 * MiscUtils.compareNullable.
 */
public final class ItemTitleComparator<T> implements Comparator {
    // Arguments are swapped, so items are sorted by timeStamp in descending order.
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((TrashItem) second).getTimeStamp(), ((TrashItem) first).getTimeStamp());
    }
}
