/*
 * Forwards a dismiss to the DismissHost's current onClick callback and does nothing when that
 * callback is null; it behaves exactly like ChatsCancelCallback.
 */
package app.aichat3;

import app.options.DismissHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChatsDismissCallback implements Function0 {
    public final DismissHost owner;

    public ChatsDismissCallback(DismissHost dismissHost) {
        this.owner = dismissHost;
    }

    @Override
    public final Object invoke() {
        Function0<Unit> function0 = this.owner.onClick;
        if (function0 != null) {
            function0.invoke();
        }
        return Unit.INSTANCE;
    }
}
