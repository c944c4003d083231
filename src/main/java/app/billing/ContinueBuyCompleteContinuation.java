/*
 * Holds a block that, when run, replaces the market screen state with a copy whose eleventh field
 * is true, leaving the other twelve fields as they were. The other blocks fill that eleventh field
 * from getPricingLoading. The block captures only the view model and never suspends.
 */
package app.billing;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.billing.fcoin_market.viewmodels.FCoinMarketViewModel$continueBuy$1$1$1$1$2", f = "FCoinMarketViewModel.kt", l = {}, m = "invokeSuspend")
public final class ContinueBuyCompleteContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FCoinMarketViewModel viewModel;

    public ContinueBuyCompleteContinuation(FCoinMarketViewModel fCoinMarketViewModel, Continuation<? super ContinueBuyCompleteContinuation> $completion) {
        super(2, (Continuation) $completion);
        viewModel = fCoinMarketViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        // Builds a new instance bound to the same view model, so each run starts from fresh
        // coroutine state.
        FCoinMarketViewModel fCoinMarketViewModel = viewModel;
        return (Continuation<Unit>) (Continuation) new ContinueBuyCompleteContinuation(fCoinMarketViewModel, (Continuation) $completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Runs the fresh copy made by create directly, with Unit as its resume value.
        return ((ContinueBuyCompleteContinuation) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutableState uiState = viewModel.uiState;
        FCoinMarketState current = (FCoinMarketState) uiState.getValue();
        // Every argument but the eleventh is read back from current, so only that flag changes;
        // the arguments must follow copy's parameter order exactly.
        uiState.setValue(current.copy(current.getUser(), current.getRules(), current.getError(), current.getSuccess(), current.getScreenHistory(), current.getView(), current.getFCoinPackageType(), current.getBack(), current.getBuyCompleted(), current.getNetworkStatus(), true, current.getPricingError(), current.getProductList()));
        return Unit.INSTANCE;
    }
}
