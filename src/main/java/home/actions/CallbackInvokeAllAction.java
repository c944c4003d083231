/*
 * Calls the host's onDismiss callback when present and returns Unit. Kinds 0, 1, 2 and any other
 * value each run the identical null-checked call, so the kind passed to the constructor does not
 * change behaviour. A host whose callback is null makes the action a no-op.
 */
package home.actions;

import dialogs.DismissHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackInvokeAllAction implements Function0 {
    public final int kind;

    public final DismissHost host;

    public CallbackInvokeAllAction(DismissHost host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0 -> {
                Function0<Unit> callback = host.onDismiss;

                // Reading the field once into a local means the check and the call use the same
                // callback.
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
            case 2 -> {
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
