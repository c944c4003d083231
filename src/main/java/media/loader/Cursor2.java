/*
 * A forward-only cursor over time ranges. next advances and reports whether an item exists, and
 * the getters return the current item's start and end in microseconds.
 */
package media.loader;

import java.util.NoSuchElementException;

public interface Cursor2 {
    /**
     * A shared empty cursor: next always returns false and both getters throw
     * NoSuchElementException.
     */
    public static final Cursor2 EMPTY = new Cursor2() {
        @Override
        public final boolean next() {
            return false;
        }

        @Override
        public final long getStartTimeUs() {
            throw new NoSuchElementException();
        }

        @Override
        public final long getEndTimeUs() {
            throw new NoSuchElementException();
        }
    };

    public boolean next();

    public long getStartTimeUs();

    public long getEndTimeUs();
}
