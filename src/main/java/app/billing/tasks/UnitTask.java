package app.billing.tasks;

import kotlin.Unit;

/**
 * Task with no state; every call returns Unit.INSTANCE and does nothing else.
 */
public final class UnitTask implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
