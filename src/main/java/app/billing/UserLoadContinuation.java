/*
 * Applies one result of fetching the user to the market screen state, chosen by the captured
 * Resource's kind. Success stores the user in the first copy field and then starts the rules
 * fetch, so rules are requested only after a user has loaded. Error clears the user and records a
 * message, and Loading changes nothing. Other fields are copied through, and the block itself
 * never suspends.
 */
package app.billing;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;

import androidx.lifecycle.ViewModelKt;

import androidx.compose.runtime.MutableState;

import app.common.Resource;

import com.veldelix.focs.feature_focs.domain.model.user.User;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.billing.fcoin_market.viewmodels.FCoinMarketViewModel$getUser$1$1$1", f = "FCoinMarketViewModel.kt", l = {}, m = "invokeSuspend")
public final class UserLoadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // Read with instanceof; null or an unknown subtype throws NoWhenBranchMatchedException in the
    // last branch.
    public final Resource<User> $userResult;
    public final FCoinMarketViewModel viewModel;

    public UserLoadContinuation(FCoinMarketViewModel fCoinMarketViewModel, Resource<User> resource, Continuation<? super UserLoadContinuation> $completion) {
        super(2, (Continuation) $completion);
        $userResult = resource;
        viewModel = fCoinMarketViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        Resource<User> resource = $userResult;
        FCoinMarketViewModel fCoinMarketViewModel = viewModel;
        // Each copy holds the same result and view model.
        return (Continuation<Unit>) (Continuation) new UserLoadContinuation(fCoinMarketViewModel, resource, (Continuation) $completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((UserLoadContinuation) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        FCoinMarketViewModel fCoinMarketViewModel = viewModel;
        MutableState uiState = fCoinMarketViewModel.uiState;
        Resource<User> resource = $userResult;
        if (resource instanceof Resource.Loading) {
            // Nothing to update while loading.
        } else if (resource instanceof Resource.Success) {
            FCoinMarketState current = (FCoinMarketState) uiState.getValue();
            // The state is updated before the rules coroutine is launched, so that coroutine
            // starts with the new user already in uiState.
            uiState.setValue(current.copy((User) ((Resource.Success) resource).getData(), current.getRules(), current.getError(), current.getSuccess(), current.getScreenHistory(), current.getView(), current.getFCoinPackageType(), current.getBack(), current.getBuyCompleted(), current.getNetworkStatus(), current.getPricingLoading(), current.getPricingError(), current.getProductList()));
            kotlinx.coroutines.CoroutineScope scope = ViewModelKt.getViewModelScope(fCoinMarketViewModel);
            kotlinx.coroutines.scheduling.DefaultScheduler dispatcher = kotlinx.coroutines.scheduling.DefaultScheduler.INSTANCE;
            // Launched on the view model's scope, so it is cancelled when the view model is
            // cleared, and it runs on the IO dispatcher rather than the caller's thread. launch
            // returns at once without waiting for the rules.
            BuildersKt.launch(scope, kotlinx.coroutines.scheduling.DefaultIoScheduler.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, GetRulesCoroutine.block(fCoinMarketViewModel));
        } else if (resource instanceof Resource.Error) {
            String str = "Error";
            FCoinMarketState current = (FCoinMarketState) uiState.getValue();
            // Clears the user to null instead of keeping an earlier one, and writes the message,
            // or "Error" when the message is null; no rules fetch starts on this path.
            uiState.setValue(current.copy(null, current.getRules(), ((Resource.Error) resource).getMessage() == null ? str : ((Resource.Error) $userResult).getMessage(), current.getSuccess(), current.getScreenHistory(), current.getView(), current.getFCoinPackageType(), current.getBack(), current.getBuyCompleted(), current.getNetworkStatus(), current.getPricingLoading(), current.getPricingError(), current.getProductList()));
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
