package app.settings;

import androidx.lifecycle.G_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Supplies initial values. Kind 1 returns a new G_2 on each call, kind 0 falls through to the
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
                return new G_2();
            }
            case 0: 
        }
        return F0.d_2.J(Boolean.FALSE);
    }
}
