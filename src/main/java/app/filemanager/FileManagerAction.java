/*
 * Base type for actions sent to the file manager. GetFiles is the one case shown, and it is a
 * singleton with no state.
 */
package app.filemanager;

public abstract class FileManagerAction {

    public static final class GetFiles extends FileManagerAction {
        public static final GetFiles INSTANCE = new GetFiles();

        /**
         * Any GetFiles is equal to any other, which matches the fixed hashCode, so extra instances
         * behave like INSTANCE.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof GetFiles)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 1471663697;
        }

        @Override
        public final String toString() {
            return "GetFiles";
        }
    }
}
