/*
 * Sorts AppInfo items by usage time, largest first. The two arguments reach compareValues swapped,
 * so a higher usage time comes earlier.
 */
package app.blocker.viewmodel;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import apps.AppInfo;

public final class ItemComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object other) {
        return ComparisonsKt.compareValues(((AppInfo) other).getUsageTime(), ((AppInfo) obj).getUsageTime());
    }
}
