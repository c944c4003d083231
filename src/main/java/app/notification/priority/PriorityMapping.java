/*
 * Translates between datatransport Priority values and small integer codes in both directions. A
 * forward HashMap holds the codes, and the static initializer builds a reverse SparseArray from it
 * once.
 */
package app.notification.priority;

import com.google.android.datatransport.Priority;

import android.util.SparseArray;

import java.util.HashMap;

public final class PriorityMapping {
    public static final SparseArray<Priority> priorityByValue = new SparseArray<>();
    public static final HashMap<Priority, Integer> valueByPriority = new HashMap<>();
    static {
        PriorityMapping.valueByPriority.put(Priority.DEFAULT, 0);
        PriorityMapping.valueByPriority.put(Priority.VERY_LOW, 1);
        PriorityMapping.valueByPriority.put(Priority.HIGHEST, 2);
        // HashMap order is unspecified, but SparseArray.append falls back to a sorted insert when
        // a key is not above the last one, so lookups by code still work.
        for (Priority pr : PriorityMapping.valueByPriority.keySet()) {
            PriorityMapping.priorityByValue.append(PriorityMapping.valueByPriority.get(pr).intValue(), pr);
        }
    }

    public static int toValue(Priority p) {
        Integer obj = PriorityMapping.valueByPriority.get(p);
        if (obj == null) {
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + p);
        }
        return obj.intValue();
    }

    /**
     * Only codes 0, 1 and 2 resolve: fromValue(2) gives HIGHEST, while fromValue(3) throws.
     */
    public static Priority fromValue(int p) {
        Priority priority = PriorityMapping.priorityByValue.get(p);
        if (priority == null) {
            throw new IllegalArgumentException("Unknown Priority for value " + p);
        }
        return priority;
    }
}
