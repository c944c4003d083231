/*
 * When invoked, calls the callback with the negation of the stored value, so a value of true
 * delivers false, and then returns Unit.
 */
package app.calendar;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class NegatedBooleanAction implements Function0 {
    public final Function1 callback;
    public final boolean value;

    public NegatedBooleanAction(boolean z, Function1 function1) {
        this.callback = function1;
        this.value = z;
    }

    @Override
    public final Object invoke() {
        // The value is negated again on each call, so repeated calls always deliver the same
        // result.
        boolean z = !this.value;
        this.callback.invoke(Boolean.valueOf(z));
        return Unit.INSTANCE;
    }
}
