/*
 * A closed set of results for a constraint check: a single shared ConstraintsMet value, or a
 * ConstraintsNotMet that carries an int reason. ConstraintsNotMet compares and hashes by reason
 * alone, so two instances with the same reason are equal.
 */
package app.constraints;

public abstract class ConstraintState {

    public static final class ConstraintsNotMet extends ConstraintState {

        public final int reason;

        public ConstraintsNotMet(int i) {
            this.reason = i;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ConstraintsNotMet)) {
                return false;
            }
            return this.reason == ((ConstraintsNotMet) obj).reason;
        }

        @Override
        public final int hashCode() {
            return this.reason;
        }

        @Override
        public final String toString() {
            return "ConstraintsNotMet(reason=" + this.reason + ")";
        }
    }

    public static final class ConstraintsMet extends ConstraintState {

        /**
         * ConstraintsMet does not override equals, so compare it against this shared INSTANCE.
         */
        public static final ConstraintsMet INSTANCE = new ConstraintsMet();
    }
}
