package app.settings;

import androidx.lifecycle.SavedStateHandlesVM;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Supplies initial values. Kind 1 returns a new SavedStateHandlesVM on each call, kind 0 falls through to the
 * return below, and other kinds give Unit.
 */
public final class DefaultValueSupplier implements Function0 {
    public final int kind;

    public DefaultValueSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                return Unit.INSTANCE;
            }
            case 1: {
                return new SavedStateHandlesVM();
            }
            case 0: 
        }
        return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    }
}
