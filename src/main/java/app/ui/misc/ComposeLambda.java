/*
 * Two-way composable callback. The constructor overload used fixes the kind: 0 renders the
 * edit-plan top bar, and 1 renders the insert-plan screen. Both kinds share the scroll state,
 * mutable state, view model and enabled flag. The modifier field holds a Modifier for kind 0 and
 * an AccessController for kind 1. When called with a composer, invoke casts that field to the type
 * matching its kind and forwards everything with fixed changed flags.
 */
package app.ui.misc;

import app.bottomsheet.AccessController;
import app.insertplan.InsertPlanKtKt;
import app.plans.viewmodel.PlansViewModel;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda implements Function2 {
    /**
     * Set by the constructor overload, not by its trailing kind argument, which neither
     * constructor stores.
     */
    public final int kind;

    public final boolean $enabled;
    /**
     * Typed as Object because it holds different types per kind. The cast in invoke must match the
     * kind set by the constructor, or it throws ClassCastException.
     */
    public final Object modifier;
    public final PlansViewModel $viewModel;
    public final State scrollState;
    public final MutableState state;

    public ComposeLambda(Modifier modifier, State state, MutableState mutableState, PlansViewModel plansViewModel, boolean z, int kind) {
        this.kind = 0;
        this.modifier = modifier;
        this.scrollState = state;
        this.state = mutableState;
        this.$viewModel = plansViewModel;
        this.$enabled = z;
    }

    public ComposeLambda(State state, MutableState mutableState, AccessController accessController, PlansViewModel plansViewModel, boolean z, int kind) {
        this.kind = 1;
        this.scrollState = state;
        this.state = mutableState;
        this.modifier = accessController;
        this.$viewModel = plansViewModel;
        this.$enabled = z;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.kind) {
            case 0:
                Modifier modifier = (Modifier) this.modifier;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                int arg2 = RecomposeScopeImplKt.updateChangedFlags(1 | 384);
                EditPlanTopBarKt.EditPlanTopBar(modifier, this.scrollState, this.state, this.$viewModel, this.$enabled, composer, arg2);
                return Unit.INSTANCE;
            // Any kind other than 0 takes this branch, though only 1 is ever set by the
            // constructors.
            default:
                AccessController state = (AccessController) this.modifier;
                Composer composer2 = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                InsertPlanKtKt.InsertPlanScreen(this.scrollState, this.state, state, this.$viewModel, this.$enabled, composer2, flags);
                return Unit.INSTANCE;
        }
    }
}
