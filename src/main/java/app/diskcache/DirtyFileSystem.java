/*
 * Overrides A so the inherited c receives the file's parent, taken from c(), before the inherited
 * A runs.
 */
package app.diskcache;

import pj.B_2;
import pj.J_2;
import pj.n_2;
import pj.o_2;

public final class DirtyFileSystem extends o_2 {
    public DirtyFileSystem(n_2 fileSystem) {
        super(fileSystem);
    }

    @Override
    public final J_2 A(B_2 file) {
        B_2 parent = file.c();
        // When c() returns null there is no parent, so the c call is skipped.
        if (parent != null) {
            c(parent);
        }
        return super.A(file);
    }
}
