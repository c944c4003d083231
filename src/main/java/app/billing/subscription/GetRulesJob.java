/*
 * Applies a rules fetch result to the view model's uiState. A success stores the returned rules in
 * the second state field. An error clears the rules and records a message. Loading leaves the
 * state untouched. The body runs to completion without suspending.
 */
package app.billing.subscription;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.common.Resource;

import androidx.compose.runtime.MutableState;

import com.veldelix.focs.feature_focs.domain.model.user.Rules;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.billing.subscription.viewmodels.SubscriptionViewModel$getRules$1$1$1", f = "SubscriptionViewModel.kt", l = {}, m = "invokeSuspend")
public final class GetRulesJob extends SuspendLambda implements Function2<Object, Object, Object> {
    // Rules result captured at construction; create copies it into each new instance together with
    // the view model.
    public final Resource<Rules> $rulesResult;
    public final SubscriptionViewModel this$0;

    public GetRulesJob(SubscriptionViewModel subscriptionViewModel, Resource resource, Continuation continuation) {
        super(2, continuation);
        this.$rulesResult = resource;
        this.this$0 = subscriptionViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new GetRulesJob(this.this$0, this.$rulesResult, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GetRulesJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume before the state is touched.
        ResultKt.throwOnFailure(obj);
        MutableState uiState = this.this$0.uiState;
        Resource resource = this.$rulesResult;
        if (resource instanceof Resource.Success) {
            SubscriptionState current = (SubscriptionState) uiState.getValue();
            // The data is stored without a null check. A Success carrying null therefore leaves
            // rules null, while error and all other fields keep their values.
            uiState.setValue(current.copy(current.getUser(), (Rules) ((Resource.Success) resource).getData(), current.getError(), current.getSuccess(), current.getScreenHistory(), current.getProductList(), current.getView(), current.getCurrentSubsVariant(), current.getSubscriptionType(), current.getZenithSubscription(), current.getApexSubscription(), current.getPricingLoading(), current.getPricingError(), current.getBack(), current.getCompulsoryApex(), current.getSubscriptionCompleted(), current.getNetworkStatus()));
        } else if (resource instanceof Resource.Error) {
            SubscriptionState subscriptionState = (SubscriptionState) uiState.getValue();
            String str = ((Resource.Error) resource).getMessage();
            // Clears rules and sets error to the message. A null message becomes "Error", so the
            // error field is non-null after this branch.
            uiState.setValue(subscriptionState.copy(subscriptionState.getUser(), null, str == null ? "Error" : str, subscriptionState.getSuccess(), subscriptionState.getScreenHistory(), subscriptionState.getProductList(), subscriptionState.getView(), subscriptionState.getCurrentSubsVariant(), subscriptionState.getSubscriptionType(), subscriptionState.getZenithSubscription(), subscriptionState.getApexSubscription(), subscriptionState.getPricingLoading(), subscriptionState.getPricingError(), subscriptionState.getBack(), subscriptionState.getCompulsoryApex(), subscriptionState.getSubscriptionCompleted(), subscriptionState.getNetworkStatus()));
        } else if (!(resource instanceof Resource.Loading)) {
            // Loading falls through without a write. Any subtype other than the three handled ones
            // throws here.
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
