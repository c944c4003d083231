/*
 * Runs the stored Function0 when invoked and returns Unit.INSTANCE in every branch; kind decides
 * only whether a null action is skipped.
 */
package app.countries;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NullableActionRunner implements Function0 {
    public final int kind;
    public final Function0 action;

    public NullableActionRunner(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Kinds 1 and 2 require an action; the others tolerate a missing one
        switch (kind) {
            case 0:
                Function0 optionalAction = this.action;
                if (optionalAction != null) optionalAction.invoke();
                return Unit.INSTANCE;
            // Here a null action throws NullPointerException instead of being skipped.
            case 1:
                this.action.invoke();
                return Unit.INSTANCE;
            case 2:
                this.action.invoke();
                return Unit.INSTANCE;
            // Any kind other than 1 or 2, including negative values, behaves exactly like kind 0.
            default:
                Function0 defaultAction = this.action;
                if (defaultAction != null) defaultAction.invoke();
                return Unit.INSTANCE;
        }
    }
}
