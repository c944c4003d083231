/*
 * Click handler that calls the DismissHost's dismiss callback when one is set, and does nothing
 * when it is null.
 */
package app.menu.ui;

import dialogs.DismissHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MenuCallbackAction implements Function0 {
    public final DismissHost owner;

    public MenuCallbackAction(DismissHost owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // The field is read on every invoke, so a callback replaced on the host after construction
        // is still used.
        Function0<Unit> callback = this.owner.onDismiss;
        if (callback != null) {
            callback.invoke();
        }
        return Unit.INSTANCE;
    }
}
