package app.archive.menu;

import app.dialog.DismissHost;

import ri.F_2;

public final class CancelCallback implements Fi.a_2 {
    public final DismissHost host;

    public CancelCallback(DismissHost dismissHost) {
        this.host = dismissHost;
    }

    @Override
    public final Object invoke() {
        Fi.a_2<F_2> cancel = this.host.cancel;
        // When no cancel callback is set, this does nothing.
        if (cancel != null) {
            cancel.invoke();
        }
        return F_2.a;
    }
}
