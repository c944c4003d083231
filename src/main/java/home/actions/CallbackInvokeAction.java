/*
 * Dismiss handler that calls the host's onDismiss callback, if one is set, and returns Unit. The
 * kind chosen at construction selects a branch, but every branch (0, 1 and the default) performs
 * the same null-checked call, so any kind gives the same effect.
 */
package home.actions;

import dialogs.DismissHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackInvokeAction implements Function0 {
    public final int kind;

    public final DismissHost host;

    public CallbackInvokeAction(DismissHost host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0 -> {
                Function0<Unit> callback = host.onDismiss;
                // A host with no callback is allowed; the action then does nothing.
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            }
            case 1 -> {
                Function0<Unit> callback = host.onDismiss;
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            }
            default -> {
                Function0<Unit> callback = host.onDismiss;
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
