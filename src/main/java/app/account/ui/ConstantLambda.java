/*
 * No-argument function object that stores one int and, whatever its value, returns Unit.INSTANCE
 * and does nothing else.
 */
package app.account.ui;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ConstantLambda implements Function0 {
    public final int $constant_field;

    public ConstantLambda(int constantField) {
        this.$constant_field = constantField;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.$constant_field) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
