/*
 * Models an image dimension as either the shared Undefined value or a Px holding a pixel count
 * greater than zero.
 */
package app.imagesize;

public abstract class Dimension {

    public static final class Undefined extends Dimension {
        /**
         * Undefined does not override equals, so comparisons rely on identity; use this shared
         * instance rather than creating new ones.
         */
        public static final Undefined UNDEFINED = new Undefined();

        public Undefined() {
        }

        @Override
        public final String toString() {
            return "Dimension.Undefined";
        }
    }

    public static final class Px extends Dimension {
        public final int px;

        public Px(int i) {
            this.px = i;
            // Zero and negative counts throw, so every Px that is constructed holds at least 1.
            // For example, new Px(0) fails while new Px(1) succeeds.
            if (i <= 0) {
                throw new IllegalArgumentException("px must be > 0.");
            }
        }

        @Override
        public final boolean equals(Object other) {
            // Equality depends only on px, so new Px(5) equals another new Px(5), and both hash to
            // 5.
            return this == other || (other instanceof Px && px == ((Px) other).px);
        }

        @Override
        public final int hashCode() {
            return px;
        }

        @Override
        public final String toString() {
            return String.valueOf(px);
        }
    }
}
