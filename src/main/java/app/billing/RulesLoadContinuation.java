/*
 * Applies one result of fetching the rules to the market screen state, chosen by the captured
 * Resource's kind. Loading changes nothing, Success stores the rules in the second copy field, and
 * Error clears the rules to null and records a message. All other fields, including the
 * pricing-loading flag, are copied through unchanged.
 */
package app.billing;

import androidx.compose.runtime.MutableState;

import app.common.Resource;

import com.veldelix.focs.feature_focs.domain.model.user.Rules;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.billing.fcoin_market.viewmodels.FCoinMarketViewModel$getRules$1$1$1", f = "FCoinMarketViewModel.kt", l = {}, m = "invokeSuspend")
public final class RulesLoadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // Null or an unrecognised Resource subtype falls to the last branch and throws
    // NoWhenBranchMatchedException.
    public final Resource<Rules> $rulesResult;
    public final FCoinMarketViewModel viewModel;

    public RulesLoadContinuation(FCoinMarketViewModel fCoinMarketViewModel, Resource<Rules> resource, Continuation<? super RulesLoadContinuation> $completion) {
        super(2, (Continuation) $completion);
        $rulesResult = resource;
        viewModel = fCoinMarketViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        // A copy carries the same result and view model, so each run applies the same update.
        Resource<Rules> resource = $rulesResult;
        FCoinMarketViewModel fCoinMarketViewModel = viewModel;
        return (Continuation<Unit>) (Continuation) new RulesLoadContinuation(fCoinMarketViewModel, resource, (Continuation) $completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RulesLoadContinuation) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutableState uiState = viewModel.uiState;
        Resource<Rules> resource = $rulesResult;
        if (resource instanceof Resource.Loading) {
            // Nothing to update while loading.
        } else if (resource instanceof Resource.Success) {
            FCoinMarketState current = (FCoinMarketState) uiState.getValue();
            // The Success data is stored as is, so a Success holding null also leaves the rules
            // null, as the Error branch does, but without an error message.
            uiState.setValue(current.copy(current.getUser(), (Rules) ((Resource.Success) resource).getData(), current.getError(), current.getSuccess(), current.getScreenHistory(), current.getView(), current.getFCoinPackageType(), current.getBack(), current.getBuyCompleted(), current.getNetworkStatus(), current.getPricingLoading(), current.getPricingError(), current.getProductList()));
        } else if (resource instanceof Resource.Error) {
            String str = "Error";
            FCoinMarketState current = (FCoinMarketState) uiState.getValue();
            // The rules are dropped rather than kept from an earlier load, and a null message
            // becomes "Error"; both reads of the message go to one captured object, since resource
            // and $rulesResult are the same reference.
            uiState.setValue(current.copy(current.getUser(), null, ((Resource.Error) resource).getMessage() == null ? str : ((Resource.Error) $rulesResult).getMessage(), current.getSuccess(), current.getScreenHistory(), current.getView(), current.getFCoinPackageType(), current.getBack(), current.getBuyCompleted(), current.getNetworkStatus(), current.getPricingLoading(), current.getPricingError(), current.getProductList()));
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
