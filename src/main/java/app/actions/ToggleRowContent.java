/*
 * A two-argument content function that calls PlanScreen.showPlans with the two states, the text,
 * the enabled flag and the view model captured at construction, along with the composer it
 * receives. The int it gets as its second argument is unboxed but not otherwise used, and the call
 * returns Unit.
 */
package app.actions;

import app.plans.viewmodel.PlansViewModel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToggleRowContent implements Function2 {

    public final MutableState firstState;

    public final String text;

    public final MutableState secondState;

    public final boolean enabled;

    public final PlansViewModel callbacks;

    public final int changedFlags;

    public ToggleRowContent(MutableState mutableState, String str, MutableState mutableState2, boolean z, PlansViewModel callbacks, int i) {
        this.firstState = mutableState;
        this.text = str;
        this.secondState = mutableState2;
        this.enabled = z;
        this.callbacks = callbacks;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The lowest bit of the captured changedFlags is forced on before updateChangedFlags
        // adjusts them, so showPlans gets flags derived from the flags stored at construction, not
        // from the int passed in now.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        PlanScreen.showPlans(this.firstState, this.text, this.secondState, this.enabled, this.callbacks, composer, changed);
        return Unit.INSTANCE;
    }
}
