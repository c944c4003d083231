/*
 * Runs the host's `onClick` callback when one is set and does nothing when it is null; it always
 * returns `Unit`.
 */
package app.archive.menu;

import app.options.DismissHost;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class DismissCallback implements Function0 {
    public final DismissHost host;

    public DismissCallback(DismissHost dismissHost) {
        this.host = dismissHost;
    }

    @Override
    public final Object invoke() {
        Function0<Unit> dismiss = this.host.onClick;
        if (dismiss != null) {
            dismiss.invoke();
        }
        return Unit.INSTANCE;
    }
}
