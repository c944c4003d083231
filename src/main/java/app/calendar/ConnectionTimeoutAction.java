/*
 * Runs one of two actions chosen by selector. Selector 0 treats target as a one-argument callback
 * and passes it the negation of flag. Any other selector treats target as an f_2 pool, builds a
 * timeout report from it and hands that report to y_2.A.
 */
package app.calendar;

import Ch.y_2;
import Fi.Function0;
import Fi.Function1;
import android.database.SQLException;
import room.connection.pool.f_2;
import ri.Unit;

public final class ConnectionTimeoutAction implements Function0 {
    public final int selector;
    public final Object target;
    public final boolean flag;

    public ConnectionTimeoutAction(Object obj, int i, boolean z) {
        this.selector = i;
        this.target = obj;
        this.flag = z;
    }

    @Override
    public final Object invoke() {
        // Every selector except 0, including negative ones, takes the report branch.
        switch (this.selector) {
            case 0:
                ((Function1) this.target).invoke(Boolean.valueOf(!this.flag));
                return Unit.INSTANCE;
            default:
                f_2 pool = (f_2) this.target;
                // When flag is true the headline reads "Timed out attempting to acquire a reader
                // connection."; when it is false the headline names a writer.
                String str = this.flag ? "reader" : "writer";
                StringBuilder sb = new StringBuilder();
                sb.append("Timed out attempting to acquire a " + str + " connection.");
                // Both dumps write into the same builder after the headline, so the order of these
                // appends fixes the layout of the report.
                sb.append("\n\nWriter pool:\n");
                pool.b.d(sb);
                sb.append("Reader pool:");
                sb.append('\n');
                pool.a.d(sb);
                String string = sb.toString();
                try {
                    y_2.A(5, string);
                    // The call above is not expected to return
                    throw null;
                } catch (SQLException e) {
                    // An SQLException raised while reporting is printed, and then passed on to
                    // the caller.
                    e.printStackTrace();
                    throw e;
                }
        }
    }
}
