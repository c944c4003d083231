/*
 * Holds a block that moves the result of a failed purchase into the market screen state. The error
 * field gets the failure's message, and the eleventh field, the one read elsewhere through
 * getPricingLoading, goes back to false. Everything else is copied unchanged, and the block never
 * suspends.
 */
package app.billing;

import androidx.compose.runtime.MutableState;

import app.common.Resource;

import com.revenuecat.purchases.PurchaseResult;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.billing.fcoin_market.viewmodels.FCoinMarketViewModel$continueBuy$1$1$1$1$1", f = "FCoinMarketViewModel.kt", l = {}, m = "invokeSuspend")
public final class ContinueBuyErrorContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // Must hold a Resource.Error when the block runs; invokeSuspend casts it without checking, so
    // any other kind throws ClassCastException.
    public final Resource<PurchaseResult> $PurchaseResult;
    public final FCoinMarketViewModel viewModel;

    public ContinueBuyErrorContinuation(FCoinMarketViewModel fCoinMarketViewModel, Resource<PurchaseResult> resource, Continuation<? super ContinueBuyErrorContinuation> $completion) {
        super(2, (Continuation) $completion);
        viewModel = fCoinMarketViewModel;
        $PurchaseResult = resource;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        FCoinMarketViewModel fCoinMarketViewModel = viewModel;
        // Copies carry the same view model and purchase result, so a rerun reports the same
        // failure.
        return (Continuation<Unit>) (Continuation) new ContinueBuyErrorContinuation(fCoinMarketViewModel, $PurchaseResult, (Continuation) $completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ContinueBuyErrorContinuation) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutableState uiState = viewModel.uiState;
        String str = "Error";
        FCoinMarketState current = (FCoinMarketState) uiState.getValue();
        // A null message is replaced by the literal "Error", so this path never stores a null
        // error; for example, a null message yields "Error", while "declined" stays "declined".
        uiState.setValue(current.copy(current.getUser(), current.getRules(), ((Resource.Error) $PurchaseResult).getMessage() == null ? str : ((Resource.Error) $PurchaseResult).getMessage(), current.getSuccess(), current.getScreenHistory(), current.getView(), current.getFCoinPackageType(), current.getBack(), current.getBuyCompleted(), current.getNetworkStatus(), false, current.getPricingError(), current.getProductList()));
        return Unit.INSTANCE;
    }
}
