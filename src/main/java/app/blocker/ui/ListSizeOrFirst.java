/*
 * Supplies a value derived from a list. Mode 0 returns the list size; any other mode returns the
 * value of the first ListItem, which throws IndexOutOfBoundsException on an empty list.
 */
package app.blocker.ui;

import app.ui.misc.ListItem;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ListSizeOrFirst implements Function0 {
    public final int mode;
    public final List list;

    public ListSizeOrFirst(List list, int mode) {
        this.mode = mode;
        this.list = list;
    }

    @Override
    public Object invoke() {
        switch (mode) {
            case 0:
                return list.size();
            default:
                return ((ListItem) list.get(0)).getValue();
        }
    }
}
