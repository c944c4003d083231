/*
 * Forwards a cancel to the DismissHost's onClick callback. The callback is read at call time, so a
 * later reassignment is used; a null callback means nothing happens.
 */
package app.aichat3;

import app.options.DismissHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChatsCancelCallback implements Function0 {
    public final DismissHost owner;

    public ChatsCancelCallback(DismissHost dismissHost) {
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
