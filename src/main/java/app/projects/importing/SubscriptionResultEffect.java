/*
 * A coroutine body that applies one Resource holding CustomerInfo for the subscription state. Only
 * Success changes ProjectState, by storing the customer info; it also logs the number of active
 * subscriptions. Error and Loading are only logged. The Resource and view model are captured at
 * construction and copied by create into each new instance.
 */
package app.projects.importing;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import android.util.Log;

import androidx.compose.runtime.MutableState;
import app.common.Resource;
import com.revenuecat.purchases.CustomerInfo;

import java.util.Set;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.projects.viewmodels.ProjectListViewModel$getSubscriptions$1$1$1", f = "ProjectListViewModel.kt", l = {}, m = "invokeSuspend")
public final class SubscriptionResultEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    // The subscription result this instance applies, fixed once constructed.
    public final Resource<CustomerInfo> result;
    public final ProjectListViewModel viewModel;

    public SubscriptionResultEffect(Resource<CustomerInfo> resource, ProjectListViewModel viewModel, Continuation<? super SubscriptionResultEffect> continuation) {
        super(2, (Continuation) continuation);
        this.result = resource;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SubscriptionResultEffect(this.result, this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SubscriptionResultEffect) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume throws before the state is touched or anything is logged.
        ResultKt.throwOnFailure(outcome);
        Resource<CustomerInfo> resource = this.result;
        if (resource instanceof Resource.Success) {
            MutableState mutableStateFlow = this.viewModel.uiState;
            // Stores the payload as it is, even when it is null.
            mutableStateFlow.setValue(ProjectLoadsKt.withSubscriptionDetails((ProjectState) mutableStateFlow.getValue(), (CustomerInfo) ((Resource.Success) resource).data));
            CustomerInfo customerInfo = (CustomerInfo) ((Resource.Success) resource).data;
            Integer num = null;
            // Both a null payload and a null set leave the count null.
            Set<String> activeSubscriptions = customerInfo != null ? customerInfo.getActiveSubscriptions() : null;
            if (activeSubscriptions != null) {
                num = new Integer(activeSubscriptions.size());
            }
            // Logs the count, or the text null when there is no info; for example, two active
            // subscriptions log "Subscription: 2".
            Log.d("Subscription", "Subscription: " + num);
        } else if (resource instanceof Resource.Error) {
            // An error is only logged, so the last stored subscription details stay in state.
            Log.d("Subscription", "Subscription: " + ((Resource.Error) resource).message);
        } else {
            if (!(resource instanceof Resource.Loading)) {
                // Only Loading gets past this check; any other Resource subtype ends the coroutine
                // with this exception.
                throw new kotlin.NoWhenBranchMatchedException();
            }
            Log.d("Subscription", "Subscription: Loading");
        }
        return Unit.INSTANCE;
    }
}
