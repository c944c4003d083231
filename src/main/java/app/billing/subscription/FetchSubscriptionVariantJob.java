/*
 * Applies the result of a subscription-variant fetch to the view model's shared uiState. Loading
 * and error results are only logged. A success with non-null data replaces the current variant and
 * copies every other field from the current state. The body never suspends and returns Unit after
 * a single pass.
 */
package app.billing.subscription;


import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import android.util.Log;

import app.common.Resource;

import androidx.compose.runtime.MutableState;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.billing.subscription.viewmodels.SubscriptionViewModel$fetchSubscriptionVariant$1$1$1", f = "SubscriptionViewModel.kt", l = {}, m = "invokeSuspend")
public final class FetchSubscriptionVariantJob extends SuspendLambda implements Function2<Object, Object, Object> {
    // Result captured when the job is built; create passes it unchanged to each new instance along
    // with the view model.
    public final Resource<String> $variantResult;
    public final SubscriptionViewModel this$0;

    public FetchSubscriptionVariantJob(SubscriptionViewModel subscriptionViewModel, Resource resource, Continuation continuation) {
        super(2, continuation);
        this.$variantResult = resource;
        this.this$0 = subscriptionViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Builds a new instance for the given continuation with the same captured view model and
        // result; the scope argument is ignored.
        return new FetchSubscriptionVariantJob(this.this$0, this.$variantResult, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FetchSubscriptionVariantJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any state is read or
        // written.
        ResultKt.throwOnFailure(obj);
        Resource resource = this.$variantResult;
        if (resource instanceof Resource.Success) {
            String str = (String) ((Resource.Success) resource).getData();
            // The log runs before the null check, so null data still appears as "Fetched Variant:
            // null" and then leaves the state unchanged.
            Log.d("SubscriptionViewModel", "Fetched Variant: " + str);
            if (str != null) {
                MutableState uiState = this.this$0.uiState;
                SubscriptionState current = (SubscriptionState) uiState.getValue();
                // Only the eighth argument, the current variant, changes, and an empty string
                // falls back to "subs_view_2". For example, "" is stored as "subs_view_2" while
                // "v3" is stored as is.
                uiState.setValue(current.copy(current.getUser(), current.getRules(), current.getError(), current.getSuccess(), current.getScreenHistory(), current.getProductList(), current.getView(), str.length() == 0 ? "subs_view_2" : str, current.getSubscriptionType(), current.getZenithSubscription(), current.getApexSubscription(), current.getPricingLoading(), current.getPricingError(), current.getBack(), current.getCompulsoryApex(), current.getSubscriptionCompleted(), current.getNetworkStatus()));
            }
        } else if (resource instanceof Resource.Error) {
            Log.e("SubscriptionViewModel", "Error fetching variant: " + ((Resource.Error) resource).getMessage());
        } else {
            if (!(resource instanceof Resource.Loading)) {
                // Success, Error and Loading are the only handled subtypes; any other Resource
                // ends the coroutine with this exception.
                throw new NoWhenBranchMatchedException();
            }
            Log.d("SubscriptionViewModel", "Fetching variant...");
        }
        return Unit.INSTANCE;
    }
}
