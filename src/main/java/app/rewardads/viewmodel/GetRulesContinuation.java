/*
 * Applies the outcome of one rules request to the view model's RewardAdsState. It switches on the
 * Resource subtype: Success stores the rules, and Error stores a message and clears the rules.
 * Loading leaves the state as it is. Both Success and Error set the fifth copy argument, the
 * isLoadingPage slot, to false and keep the other fields from the current state. Any other subtype
 * throws NoWhenBranchMatchedException.
 */
package app.rewardads.viewmodel;

import app.common.Resource;
import androidx.compose.runtime.MutableState;
import com.veldelix.focs.feature_focs.domain.model.user.Rules;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.additional_features.rewards_ads.viewmodels.RewardAdsViewModel$getRules$1$1$1", f = "RewardAdsViewModel.kt", l = {}, m = "invokeSuspend")
public final class GetRulesContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Resource<Rules> result;
    public final PlanListViewModel viewModel;

    public GetRulesContinuation(Resource<Rules> resource, PlanListViewModel rewardAdsViewModel, Continuation<? super GetRulesContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.result = resource;
        this.viewModel = rewardAdsViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GetRulesContinuation(this.result, this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GetRulesContinuation) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Resource<Rules> resource = this.result;
        if (resource instanceof Resource.Success) {
            MutableState uiState = this.viewModel.uiState;
            RewardAdsState current = (RewardAdsState) uiState.getValue();
            // On success the rules come from getData() and isLoadingPage becomes false. The user,
            // error, success and the other flags are copied unchanged.
            uiState.setValue(current.copy(current.getUser(), (Rules) ((Resource.Success) resource).getData(), current.isLoading(), current.isLoadingCurrentFCoin(), false, current.isEmpty(), current.getError(), current.getSuccess(), current.getNetworkStatus(), current.getVerificationCompleted(), current.getVerificationCompletedStatus()));
        } else {
            if (resource instanceof Resource.Error) {
                MutableState uiState2 = this.viewModel.uiState;
                String message = ((Resource.Error) resource).getMessage();
                // A Resource.Error with no message still produces a non-null error string, so the
                // state always shows "Error" instead of null.
                if (message == null) {
                    message = "Error";
                }
                RewardAdsState current = (RewardAdsState) uiState2.getValue();
                // This branch clears the rules and stops the page loading while leaving the user
                // and the other flags as they were.
                uiState2.setValue(current.copy(current.getUser(), null, current.isLoading(), current.isLoadingCurrentFCoin(), false, current.isEmpty(), message, current.getSuccess(), current.getNetworkStatus(), current.getVerificationCompleted(), current.getVerificationCompletedStatus()));
            } else if (!(resource instanceof Resource.Loading)) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
        }
        return Unit.INSTANCE;
    }
}
