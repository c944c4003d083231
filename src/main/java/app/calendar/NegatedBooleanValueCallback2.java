/*
 * Calls the callback with the negation of the stored value. The Boolean argument it receives does
 * not affect what is delivered.
 */
package app.calendar;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class NegatedBooleanValueCallback2 implements Function1 {
    public final Function1 callback;
    public final boolean value;

    public NegatedBooleanValueCallback2(boolean z, Function1 function1) {
        this.callback = function1;
        this.value = z;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        boolean z = !this.value;
        this.callback.invoke(Boolean.valueOf(z));
        return Unit.INSTANCE;
    }
}
