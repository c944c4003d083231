package app.billing.tasks;

import ri.F_2;

public final class IndexedUnitTask implements Fi.a_2 {
    public final int kind;

    public IndexedUnitTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Every kind, including unknown ones, returns F_2.a, so the kind value never changes the
        // result.
        switch (this.kind) {
            case 0:
                return F_2.a;
            case 1:
                return F_2.a;
            default:
                return F_2.a;
        }
    }
}
