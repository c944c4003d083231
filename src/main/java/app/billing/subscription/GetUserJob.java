/*
 * Applies a user fetch result to uiState and, on success, starts follow-up loads. A success stores
 * the user, then launches two more coroutines in the view model's scope on the IO dispatcher, one
 * from SubscriptionJobs.getRules and one from SubscriptionJobs.fetchVariant. Both run
 * independently, so their state writes can land in either order. An error clears the user and
 * records the message, and Loading changes nothing.
 */
package app.billing.subscription;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import androidx.lifecycle.ViewModelKt;

import app.common.Resource;

import androidx.compose.runtime.MutableState;

import com.veldelix.focs.feature_focs.domain.model.user.User;

import kotlinx.coroutines.scheduling.DefaultIoScheduler;
import kotlinx.coroutines.scheduling.DefaultScheduler;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.billing.subscription.viewmodels.SubscriptionViewModel$getUser$1$1$1", f = "SubscriptionViewModel.kt", l = {}, m = "invokeSuspend")
public final class GetUserJob extends SuspendLambda implements Function2<Object, Object, Object> {
    // User result captured at construction; create passes it on with the view model.
    public final Resource<User> $userResult;
    public final SubscriptionViewModel this$0;

    public GetUserJob(SubscriptionViewModel subscriptionViewModel, Resource resource, Continuation continuation) {
        super(2, continuation);
        this.$userResult = resource;
        this.this$0 = subscriptionViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new GetUserJob(this.this$0, this.$userResult, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GetUserJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutableState uiState = this.this$0.uiState;
        Resource resource = this.$userResult;
        if (resource instanceof Resource.Success) {
            SubscriptionState current = (SubscriptionState) uiState.getValue();
            // The user is written before either launch, so the follow-up coroutines start with the
            // user already in uiState.
            uiState.setValue(current.copy((User) ((Resource.Success) resource).getData(), current.getRules(), current.getError(), current.getSuccess(), current.getScreenHistory(), current.getProductList(), current.getView(), current.getCurrentSubsVariant(), current.getSubscriptionType(), current.getZenithSubscription(), current.getApexSubscription(), current.getPricingLoading(), current.getPricingError(), current.getBack(), current.getCompulsoryApex(), current.getSubscriptionCompleted(), current.getNetworkStatus()));
            // viewModelScope ties both launches to the view model's lifetime, so they are
            // cancelled when the view model is cleared.
            CoroutineScope scope = ViewModelKt.getViewModelScope(this.this$0);
            DefaultScheduler defaultScheduler = DefaultScheduler.INSTANCE;
            final DefaultIoScheduler defaultIoScheduler = DefaultIoScheduler.INSTANCE;
            // The launches are not awaited and their Jobs are not kept here. This body returns
            // right after starting them, and only the scope can cancel them.
            BuildersKt.launch(scope, defaultIoScheduler, kotlinx.coroutines.CoroutineStart.DEFAULT, SubscriptionJobs.getRules(this.this$0));
            BuildersKt.launch(ViewModelKt.getViewModelScope(this.this$0), defaultIoScheduler, kotlinx.coroutines.CoroutineStart.DEFAULT, SubscriptionJobs.fetchVariant(this.this$0));
        } else if (resource instanceof Resource.Error) {
            SubscriptionState subscriptionState = (SubscriptionState) uiState.getValue();
            String str = ((Resource.Error) resource).getMessage();
            // Sets user to null and error to the message, or to "Error" when the message is null.
            // Rules and the other fields are kept.
            uiState.setValue(subscriptionState.copy(null, subscriptionState.getRules(), str == null ? "Error" : str, subscriptionState.getSuccess(), subscriptionState.getScreenHistory(), subscriptionState.getProductList(), subscriptionState.getView(), subscriptionState.getCurrentSubsVariant(), subscriptionState.getSubscriptionType(), subscriptionState.getZenithSubscription(), subscriptionState.getApexSubscription(), subscriptionState.getPricingLoading(), subscriptionState.getPricingError(), subscriptionState.getBack(), subscriptionState.getCompulsoryApex(), subscriptionState.getSubscriptionCompleted(), subscriptionState.getNetworkStatus()));
        } else if (!(resource instanceof Resource.Loading)) {
            // Loading makes no change; an unhandled subtype throws.
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
