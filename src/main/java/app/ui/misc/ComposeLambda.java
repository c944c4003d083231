package app.ui.misc;

import app.bottomsheet.AccessController;
import app.insertplan.InsertPlanKt;
import app.plans.viewmodel.PlansViewModel;

import androidx.compose.ui.d_2;

import c0.i_2;
import c0.k0_2;
import c0.k1_2;
import c0.u_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * kind is fixed by the constructor used. It selects which screen invoke renders, and it decides
 * whether modifier holds a d_2 or an AccessController.
 */
public final class ComposeLambda implements Function2 {
    public final int kind;

    public final boolean $enabled;
    public final Object modifier;
    public final PlansViewModel $viewModel;
    public final k1_2 scrollState;
    public final k0_2 state;

    public ComposeLambda(d_2 modifier, k1_2 state, k0_2 mutableState, PlansViewModel plansViewModel, boolean z, int kind) {
        // This constructor always selects the EditPlanTopBar branch.
        this.kind = 0;
        this.modifier = modifier;
        this.scrollState = state;
        this.state = mutableState;
        this.$viewModel = plansViewModel;
        this.$enabled = z;
    }

    public ComposeLambda(k1_2 state, k0_2 mutableState, AccessController accessController, PlansViewModel plansViewModel, boolean z, int kind) {
        // This constructor always selects the InsertPlanScreen branch, and the cast in invoke
        // expects an AccessController.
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
                d_2 modifier = (d_2) this.modifier;
                i_2 composer = (i_2) composerObject;
                ((Integer) changedObject).getClass();
                // 1 | 384 is 385.
                int arg2 = u_2.a(1 | 384);
                EditPlanTopBarKt.EditPlanTopBar(modifier, this.scrollState, this.state, this.$viewModel, this.$enabled, composer, arg2);
                return Unit.INSTANCE;
            default:
                AccessController state = (AccessController) this.modifier;
                i_2 composer2 = (i_2) composerObject;
                ((Integer) changedObject).getClass();
                int flags = u_2.a(1);
                InsertPlanKt.InsertPlanScreen(this.scrollState, this.state, state, this.$viewModel, this.$enabled, composer2, flags);
                return Unit.INSTANCE;
        }
    }
}
