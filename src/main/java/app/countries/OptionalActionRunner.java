/*
 * Invoking runs the stored Function0 and returns Unit.INSTANCE; kind only changes how a null
 * action is handled.
 */
package app.countries;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OptionalActionRunner implements Function0 {
    public final int kind;
    public final Function0 action;

    public OptionalActionRunner(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Kind 0 tolerates a missing action; every other kind requires one
        switch (kind) {
            case 0:
                Function0 optionalAction = this.action;
                if (optionalAction != null) optionalAction.invoke();
                return Unit.INSTANCE;
            // Every nonzero kind, negative ones included, calls action directly, so a null action
            // throws NullPointerException.
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
