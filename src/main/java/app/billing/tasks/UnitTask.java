package app.billing.tasks;

import ri.F_2;

/**
 * Task with no state; every call returns F_2.a and does nothing else.
 */
public final class UnitTask implements Fi.a_2 {
    @Override
    public final Object invoke() {
        return F_2.a;
    }
}
