package app.actions;

import app.plans.viewmodel.PlansViewModel;

import c0.i_2;
import c0.k0_2;
import c0.u_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Repeats the showPlans call with the captured arguments, including the caller's changed flags.
 */
public final class ToggleRowContent implements Function2 {

    public final k0_2 firstState;

    public final String text;

    public final k0_2 secondState;

    public final boolean enabled;

    public final PlansViewModel callbacks;

    public final int changedFlags;

    public ToggleRowContent(k0_2 mutableState, String str, k0_2 mutableState2, boolean z, PlansViewModel callbacks, int i) {
        this.firstState = mutableState;
        this.text = str;
        this.secondState = mutableState2;
        this.enabled = z;
        this.callbacks = callbacks;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        i_2 composer = (i_2) obj;
        ((Number) obj2).intValue();
        // Sets the low bit on the captured flags before conversion. The incoming int is unboxed
        // and ignored.
        int changed = u_2.a(this.changedFlags | 1);
        PlanScreen.showPlans(this.firstState, this.text, this.secondState, this.enabled, this.callbacks, composer, changed);
        return Unit.INSTANCE;
    }
}
