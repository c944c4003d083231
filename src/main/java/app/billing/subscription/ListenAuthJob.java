/*
 * Reacts to one authentication change for the subscription view model. When authenticated, it
 * starts a new user load in the view model's scope on the IO dispatcher and stores that Job
 * through setUserJob. When not authenticated, it clears the user in uiState and keeps every other
 * field. The stored Job is a shared handle on the view model that lets a later event reach the
 * load this one started.
 */
package app.billing.subscription;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import androidx.lifecycle.ViewModelKt;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.scheduling.DefaultIoScheduler;
import kotlinx.coroutines.scheduling.DefaultScheduler;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.billing.subscription.viewmodels.SubscriptionViewModel$listenAuth$1$1$1", f = "SubscriptionViewModel.kt", l = {}, m = "invokeSuspend")
public final class ListenAuthJob extends SuspendLambda implements Function2<Object, Object, Object> {
    // Authentication flag captured at construction; create copies it to each new instance.
    public final boolean $isAuthenticated;
    public final SubscriptionViewModel this$0;

    public ListenAuthJob(boolean z, SubscriptionViewModel subscriptionViewModel, Continuation<? super ListenAuthJob> continuation) {
        super(2, (Continuation) continuation);
        this.$isAuthenticated = z;
        this.this$0 = subscriptionViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ListenAuthJob(this.$isAuthenticated, this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ListenAuthJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // A GetUserCollector that is already running is cancelled before a new one is handed over.
        if (this.$isAuthenticated) {
            CoroutineScope scope = ViewModelKt.getViewModelScope(this.this$0);
            DefaultScheduler defaultScheduler = DefaultScheduler.INSTANCE;
            final DefaultIoScheduler defaultIoScheduler = DefaultIoScheduler.INSTANCE;
            // The null check covers the case where no load has been started yet. Cancelling with a
            // null cause uses the default cancellation exception.
            if (this.this$0.getUserJob() != null) this.this$0.getUserJob().cancel((java.util.concurrent.CancellationException) null);
            // After this line the view model holds the Job of the newest load, replacing the
            // handle that was just cancelled.
            this.this$0.setUserJob(BuildersKt.launch(scope, defaultIoScheduler, kotlinx.coroutines.CoroutineStart.DEFAULT, SubscriptionJobs.getUser(this.this$0)));
        } else {
            MutableState uiState = this.this$0.uiState;
            SubscriptionState current = (SubscriptionState) uiState.getValue();
            // Clears only the user. Rules, variant, products, error and the remaining fields stay
            // as they were.
            uiState.setValue(current.copy(null, current.getRules(), current.getError(), current.getSuccess(), current.getScreenHistory(), current.getProductList(), current.getView(), current.getCurrentSubsVariant(), current.getSubscriptionType(), current.getZenithSubscription(), current.getApexSubscription(), current.getPricingLoading(), current.getPricingError(), current.getBack(), current.getCompulsoryApex(), current.getSubscriptionCompleted(), current.getNetworkStatus()));
        }
        return Unit.INSTANCE;
    }
}
