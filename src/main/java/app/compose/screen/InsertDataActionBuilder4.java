/*
 * Two click actions share one Function0 class, chosen by which constructor ran. Kind 0 starts a
 * NetworkStatusCoroutine over a SnapshotStateList and a PagerState, but only while a boolean
 * MutableState is false. Kind 1 clears the time in PlansViewModel, sets its MutableState to false,
 * and launches closeSheetSecondContinuation with a FocusRequester. The target and secondary fields
 * hold different types per kind and are cast back in invoke.
 */
package app.compose.screen;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import app.insertplan.CloseSheetSecondContinuationKt;
import app.plans.viewmodel.PlanIntent;
import app.plans.viewmodel.PlansViewModel;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;

public final class InsertDataActionBuilder4 implements Function0 {

    public final int kind;
    /**
     * Holds a SnapshotStateList for kind 0, or a PlansViewModel for kind 1.
     */
    public final Object target;
    public final MutableState state;
    public final CoroutineScope scope;
    /**
     * Holds a PagerState for kind 0, or a FocusRequester for kind 1.
     */
    public final Object secondary;

    public InsertDataActionBuilder4(CoroutineScope coroutineScope, MutableState isSubmittingState, SnapshotStateList ledgerViewModel, PagerState pagerState) {
        this.kind = 0;
        this.scope = coroutineScope;
        this.state = isSubmittingState;
        this.target = ledgerViewModel;
        this.secondary = pagerState;
    }

    public InsertDataActionBuilder4(PlansViewModel plansViewModel, MutableState mutableState, CoroutineScope coroutineScope, FocusRequester b2) {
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
                SnapshotStateList ledgerViewModel = (SnapshotStateList) this.target;
                PagerState pagerState = (PagerState) this.secondary;
                MutableState isSubmittingState = this.state;
                // Guards against repeated taps. The flag is set to true before the launch, so a
                // second invoke made before anything resets it returns without starting another
                // coroutine.
                if (!((Boolean) isSubmittingState.getValue()).booleanValue()) {
                    isSubmittingState.setValue(Boolean.TRUE);
                    // The coroutine receives the same MutableState, together with the list and the
                    // pager.
                    BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NetworkStatusCoroutine(ledgerViewModel, pagerState, isSubmittingState, null));
                }
                return Unit.INSTANCE;
            default:
                PlansViewModel plansViewModel = (PlansViewModel) this.target;
                FocusRequester b2 = (FocusRequester) this.secondary;
                // An empty string is sent as the new time.
                plansViewModel.handleEvent(new PlanIntent.UpdateTime(""));
                this.state.setValue(Boolean.FALSE);
                // The launch comes after the view model event and the state write, which both
                // happen synchronously within this call.
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> CloseSheetSecondContinuationKt.closeSheetSecondContinuation(b2, continuation));
                return Unit.INSTANCE;
        }
    }
}
