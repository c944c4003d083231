package app.archive.menu;

import app.dialog.DismissHost;

import ri.F_2;

public final class DismissCallback implements Fi.a_2 {
    public final DismissHost host;

    public DismissCallback(DismissHost dismissHost) {
        this.host = dismissHost;
    }

    @Override
    public final Object invoke() {
        Fi.a_2<F_2> dismiss = this.host.cancel;
        // Runs host.cancel when it is set; a null callback does nothing.
        if (dismiss != null) {
            dismiss.invoke();
        }
        return F_2.a;
    }
}
