package app.blocker.viewmodel2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;

import androidx.lifecycle.L_2;

import androidx.compose.runtime.MutableState;

import com.veldelix.focs.feature_focs.domain.model.user.User;

import kotlin.Unit;

import app.common.Resource;

/**
 * Applies one user fetch result to the UI state. Success stores the user and then starts loading
 * rules. Error stores a message, and loading changes nothing.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.additional_features.advanced_blocker.viewmodels.GBlockerViewModel$getUser$1$1$1", f = "GBlockerViewModel.kt", l = {}, m = "invokeSuspend")
public final class GetUserCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Resource<User> result;
    public final GBlockerViewModel viewModel;

    public GetUserCoroutine(Resource<User> resource, GBlockerViewModel gBlockerViewModel, kotlin.coroutines.Continuation<? super GetUserCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.result = resource;
        this.viewModel = gBlockerViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new GetUserCoroutine(this.result, this.viewModel, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((GetUserCoroutine) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        Resource<User> resource = this.result;
        if (resource instanceof Resource.Success) {
            // Mask 4194302 is 4194303 minus 1. Only bit 0 is clear, so only the user argument is
            // replaced.
            GBlockerViewModel gBlockerViewModel = this.viewModel;
            MutableState mutableStateFlow = gBlockerViewModel.uiState;
            // set bits in the mask keep the current value of that field
            GBlockerState state = (GBlockerState) mutableStateFlow.getValue();
            mutableStateFlow.setValue(state.copy((User) ((Resource.Success) resource).getData(), state.getRules(), state.getNetworkStatus(), state.getLockedBlocker(), state.getLockedBlockerWindow(), state.getBlockListLive(), state.getBlackAppListLive(), state.getBlackWebListLive(), state.getBlackBDayList(), state.getBlockerSingle(), state.isLoading(), state.isEmpty(), state.getError(), state.getSucces(), state.getRulesInfoTitle(), state.getBlockerTitleSingle(), state.getRulesType(), state.getNotificationLimit(), state.getHardMode(), state.getRunLimit(), state.getActive(), state.getTimeLimitModel()));
            // Rules are requested only after a user arrives. Error and loading results never start
            // that request.
            C2.a_2 scope = L_2.a(gBlockerViewModel);
            kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            BuildersKt.launch$default(scope, kotlinx.coroutines.Dispatchers.getIO(), null, new RulesSuspend(gBlockerViewModel, null), 2, null);
        } else if (resource instanceof Resource.Error) {
            MutableState mutableStateFlow2 = this.viewModel.uiState;
            GBlockerState blockerState = (GBlockerState) mutableStateFlow2.getValue();
            String message = ((Resource.Error) resource).getMessage();
            // A null error message becomes "Error", so this path never stores a null message.
            if (message == null) {
                message = "Error";
            }
            // Mask 4190206 is 4194303 minus 4096 and 1. Bits 12 and 0 are clear, so the message is
            // stored and the user field takes the null passed first.
            GBlockerState state = blockerState;
            mutableStateFlow2.setValue(state.copy(null, state.getRules(), state.getNetworkStatus(), state.getLockedBlocker(), state.getLockedBlockerWindow(), state.getBlockListLive(), state.getBlackAppListLive(), state.getBlackWebListLive(), state.getBlackBDayList(), state.getBlockerSingle(), state.isLoading(), state.isEmpty(), message, state.getSucces(), state.getRulesInfoTitle(), state.getBlockerTitleSingle(), state.getRulesType(), state.getNotificationLimit(), state.getHardMode(), state.getRunLimit(), state.getActive(), state.getTimeLimitModel()));
        } else if (!(resource instanceof Resource.Loading)) {
            // Any Resource subtype other than the three handled here throws.
            throw new kotlin.NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
