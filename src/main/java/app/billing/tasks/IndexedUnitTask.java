package app.billing.tasks;

import kotlin.Unit;

public final class IndexedUnitTask implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public IndexedUnitTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Every kind, including unknown ones, returns Unit.INSTANCE, so the kind value never changes the
        // result.
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
