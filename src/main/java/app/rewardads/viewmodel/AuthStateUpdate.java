/*
 * Reacts to one authentication result inside a suspend lambda that belongs to PlanListViewModel.
 * When authenticated is true, it launches ListenAuthContinuation in the view model's scope. When
 * it is false, it clears the user slot of the current RewardAdsState and keeps every other field.
 * The lambda has no suspension point, so every run completes in one pass and returns Unit.
 */
package app.rewardads.viewmodel;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.ViewModelKt;
import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.additional_features.rewards_ads.viewmodels.RewardAdsViewModel$listenAuth$1$2$1", f = "RewardAdsViewModel.kt", l = {}, m = "invokeSuspend")
public final class AuthStateUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean authenticated;
    public final PlanListViewModel viewModel;

    public AuthStateUpdate(boolean authenticated, PlanListViewModel rewardAdsViewModel, Continuation<? super AuthStateUpdate> continuation) {
        super(2, (Continuation) continuation);
        this.authenticated = authenticated;
        this.viewModel = rewardAdsViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets a fresh copy that carries the same authenticated flag and view model and
        // binds only the new continuation.
        return (Continuation<Unit>) (Continuation) new AuthStateUpdate(this.authenticated, this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke creates a fresh instance and runs invokeSuspend on it right away with Unit as the
        // input.
        return ((AuthStateUpdate) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here before either branch runs.
        ResultKt.throwOnFailure(obj);
        if (this.authenticated) {
            // Authenticated: start the follow-up work in the view model's scope.
            PlanListViewModel rewardAdsViewModel = this.viewModel;
            kotlinx.coroutines.CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(rewardAdsViewModel);
            kotlinx.coroutines.scheduling.DefaultScheduler dispatcher = kotlinx.coroutines.scheduling.DefaultScheduler.INSTANCE;
            // Only the authenticated branch starts more work. It passes kotlinx.coroutines.scheduling.DefaultIoScheduler.INSTANCE explicitly rather
            // than leaving that argument null.
            BuildersKt.launch(viewModelScope, kotlinx.coroutines.scheduling.DefaultIoScheduler.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ListenAuthContinuation(rewardAdsViewModel, null));
        } else {
            // The first copy argument is the user, the slot the rules path fills from getUser().
            // Passing null here clears it, and every other argument is read back from current. For
            // example, rules, loading flags and error stay the same.
            MutableState uiState = this.viewModel.uiState;
            RewardAdsState current = (RewardAdsState) uiState.getValue();
            uiState.setValue(current.copy(null, current.getRules(), current.isLoading(), current.isLoadingCurrentFCoin(), current.isLoadingPage(), current.isEmpty(), current.getError(), current.getSuccess(), current.getNetworkStatus(), current.getVerificationCompleted(), current.getVerificationCompletedStatus()));
        }
        return Unit.INSTANCE;
    }
}
