package app.compose.screen;

import Fi.Function0;

import Ri.CoroutineScope;
import Ri.h0_2;

import app.insertplan.CloseSheetFifthContinuation;
import app.plans.viewmodel.PlanIntent;
import app.plans.viewmodel.PlansViewModel;
import c0.MutableState;
import m0.q_2;
import O.b_2;
import t0.B_2;

import ri.Unit;

/**
 * Holds two click lambdas in one class. kind is set by the constructor and decides how target and
 * secondary are cast.
 */
public final class InsertDataActionBuilder4 implements Function0 {

    public final int kind;
    public final Object target;
    public final MutableState state;
    public final CoroutineScope scope;
    public final Object secondary;

    public InsertDataActionBuilder4(CoroutineScope coroutineScope, MutableState isSubmittingState, q_2 ledgerViewModel, b_2 pagerState) {
        this.kind = 0;
        this.scope = coroutineScope;
        this.state = isSubmittingState;
        this.target = ledgerViewModel;
        this.secondary = pagerState;
    }

    public InsertDataActionBuilder4(PlansViewModel plansViewModel, MutableState mutableState, CoroutineScope coroutineScope, B_2 b2) {
        this.kind = 1;
        this.target = plansViewModel;
        this.state = mutableState;
        this.scope = coroutineScope;
        this.secondary = b2;
    }

    @Override // Fi.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                q_2 ledgerViewModel = (q_2) this.target;
                b_2 pagerState = (b_2) this.secondary;
                MutableState isSubmittingState = this.state;
                // Prevents double submission: the flag is set to true before the coroutine
                // launches, so later calls do nothing while it stays true. This method never
                // clears the flag. NetworkStatusCoroutine receives the same state.
                if (!((Boolean) isSubmittingState.getValue()).booleanValue()) {
                    isSubmittingState.setValue(Boolean.TRUE);
                    h0_2.c(this.scope, null, null, new NetworkStatusCoroutine(ledgerViewModel, pagerState, isSubmittingState, null), 3);
                }
                return Unit.INSTANCE;
            default:
                PlansViewModel plansViewModel = (PlansViewModel) this.target;
                B_2 b2 = (B_2) this.secondary;
                // The time is cleared with an empty string and the state is set to false before
                // the sheet coroutine is launched. Both updates are synchronous and complete even
                // if that coroutine never runs.
                plansViewModel.handleEvent(new PlanIntent.UpdateTime(""));
                this.state.setValue(Boolean.FALSE);
                h0_2.c(this.scope, null, null, new CloseSheetFifthContinuation(b2, null), 3);
                return Unit.INSTANCE;
        }
    }
}
