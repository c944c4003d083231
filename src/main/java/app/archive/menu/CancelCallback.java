/*
 * Runs the host's `onClick` callback when one is set and does nothing when it is null; it always
 * returns `Unit`.
 */
package app.archive.menu;

import app.options.DismissHost;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class CancelCallback implements Function0 {
    public final DismissHost host;

    public CancelCallback(DismissHost dismissHost) {
        this.host = dismissHost;
    }

    @Override
    public final Object invoke() {
        Function0<Unit> cancel = this.host.onClick;
        if (cancel != null) {
            cancel.invoke();
        }
        return Unit.INSTANCE;
    }
}
