/*
 * Compose recomposition callback that redraws the remaining block countdown from two stored
 * integers, a plan id and a mutable state. It passes changed flags computed from the fixed value
 * 3073 rather than from the caller, and only null-checks the incoming integer. The constructor's
 * last int is not stored.
 */
package app.todo.ui5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TodoIndexContent implements Function2 {
    public final int firstIndex;
    public final int secondIndex;
    public final long planId;

    public final MutableState state;


    public TodoIndexContent(int firstIndex, int secondIndex, long planId, MutableState state, int i) {
        this.firstIndex = firstIndex;
        this.secondIndex = secondIndex;
        this.planId = planId;

        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(3073);
        RemainingBlockTimer.renderCountdown(firstIndex, secondIndex, planId,state, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
