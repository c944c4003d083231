/*
 * Walks the owner's `nodes` by position, starting before index 0, and returns `nodes.i(index)`
 * while the next index is below `nodes.h()`. `remove` acts on the element last returned: it nulls
 * that element's `c` field, overwrites its slot in `nodes.c` with `l0_2.a` unless it already holds
 * that value, and sets `nodes.a`. It then moves the position back by one.
 */
package app.navigation.routes;

import Q3.y_2;

import java.util.Iterator;
import java.util.NoSuchElementException;

import y.k0_2;
import y.l0_2;

public final class ChildIterator implements Iterator, Gi.a_2 {
    public boolean canRemove;
    public final NavRouteResolver owner;
    public int position;

    public ChildIterator(NavRouteResolver navRouteResolver) {
        this.owner = navRouteResolver;
        // Starting at -1 makes the first `next()` return index 0.
        this.position = -1;
    }

    @Override
    public final boolean hasNext() {
        if (this.position + 1 < this.owner.nodes.h()) {
            return true;
        }
        return false;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            this.canRemove = true;
            k0_2 nodes = this.owner.nodes;
            int index = this.position + 1;
            this.position = index;
            return (y_2) nodes.i(index);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final void remove() {
        // `remove` is allowed once per `next()`, because `canRemove` is cleared at the end of each
        // removal.
        if (!this.canRemove) {
            throw new IllegalStateException("You must call next() before you can remove an element");
        }
        k0_2 nodes = this.owner.nodes;
        ((y_2) nodes.i(this.position)).c = null;
        int index = this.position;
        Object[] values = nodes.c;
        Object current = values[index];
        Object deleted = l0_2.a;
        // Mark the slot as deleted
        if (current != deleted) {
            values[index] = deleted;
            nodes.a = true;
        }
        this.position = index - 1;
        this.canRemove = false;
    }
}
