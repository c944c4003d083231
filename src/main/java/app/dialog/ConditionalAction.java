/*
 * Runs at most one of three optional actions, picking the first whose condition flag is true,
 * checked in first, second, third order.
 */
package app.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalAction implements Function0 {
    public final boolean firstCondition;
    public final Function0<Unit> firstAction;
    public final boolean secondCondition;
    public final Function0<Unit> secondAction;
    public final boolean thirdCondition;
    public final Function0<Unit> thirdAction;

    public ConditionalAction(boolean z, Function0<Unit> function0, boolean z2, Function0<Unit> function02, boolean z3, Function0<Unit> function03) {
        this.firstCondition = z;
        this.firstAction = function0;
        this.secondCondition = z2;
        this.secondAction = function02;
        this.thirdCondition = z3;
        this.thirdAction = function03;
    }

    @Override
    public final Object invoke() {
        Function0<Unit> function0;
        Function0<Unit> function02;
        Function0<Unit> function03;
        // Conditions are tested in order and the chain stops at the first true one, so with the
        // second and third both true only secondAction runs.
        if (this.firstCondition) {
            function03 = this.firstAction;
            // A true condition with a null action runs nothing and still blocks the later
            // branches; when all three flags are false the call does nothing.
            if (function03 != null) {
                function03.invoke();
            }
        } else if (this.secondCondition) {
            function02 = this.secondAction;
            if (function02 != null) {
                function02.invoke();
            }
        } else if (this.thirdCondition) {
            function0 = this.thirdAction;
            if (function0 != null) {
                function0.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
