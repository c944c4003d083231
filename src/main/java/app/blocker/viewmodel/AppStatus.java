/*
 * Status messages for the blocker view model. Refresh is the only variant defined here, a value
 * object whose status is always true.
 */
package app.blocker.viewmodel;


public abstract class AppStatus {

    public static final class Refresh extends AppStatus {
        public final boolean status;

        public Refresh() {
            this.status = true;
        }

        @Override
        public final boolean equals(Object obj) {
            // Two Refresh objects are equal when their status flags match, which always holds for
            // instances from this constructor.
            if (this != obj) {
                if (!(obj instanceof Refresh) || this.status != ((Refresh) obj).status)
                    return false;
                return true;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // 1231 and 1237 are the values Boolean.hashCode returns for true and false, so this
            // hashes exactly like the flag.
            return this.status ? 1231 : 1237;
        }

        @Override
        public final String toString() {
            return "Refresh(status=" + this.status + ")";
        }
    }
}
