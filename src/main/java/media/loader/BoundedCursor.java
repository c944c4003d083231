/*
 * A cursor over positions 0 through last, inclusive, that starts before the first position.
 */
package media.loader;

public abstract class BoundedCursor implements Cursor2 {

    public final long last;

    public long position;

    public BoundedCursor(long last) {
        this.last = last;
        position = -1;
    }

    @Override
    public final boolean next() {
        // With last = 2, next returns true three times (positions 0, 1 and 2) and then false.
        position++;
        return position <= last;
    }
}
