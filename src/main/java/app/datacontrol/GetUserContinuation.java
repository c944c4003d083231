/*
 * Coroutine body that applies a fetched user result to the view model's shared UI state and, on
 * success, starts listening for email verification. The Resource is captured at creation and
 * create copies it with the view model, and invoke then runs invokeSuspend once without
 * suspending. Success stores the user and launches a separate IO job, Error clears the user and
 * stores a message, and Loading changes nothing.
 */
package app.datacontrol;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.Dispatchers;

import app.common.Resource;

import androidx.compose.runtime.MutableState;

import com.veldelix.focs.feature_focs.domain.model.user.User;

import kotlin.Unit;

@kotlin.coroutines.jvm.internal.DebugMetadata(
        c = "com.veldelix.focs.feature_focs.presentation.features.options.settings.data_control.viewmodels.DataControlViewModel$getUser$1$1$1",
        f = "DataControlViewModel.kt",
        l = {},
        m = "invokeSuspend")
public final class GetUserContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Fetch result; for Success its data is cast to User, and for Error only its message is read.
    public final Resource<User> $userResult;
    public final DataControlViewModel this$0;

    public GetUserContinuation(Resource<User> resource, DataControlViewModel viewModel, kotlin.coroutines.Continuation<? super GetUserContinuation> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$userResult = resource;
        this.this$0 = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new GetUserContinuation(this.$userResult, this.this$0, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GetUserContinuation) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Holds the copied state for the Success branch only.
        DataControlState copy$default;
        DataControlViewModel viewModel = this.this$0;
        MutableState mutableStateFlow = viewModel.uiState;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        Resource<User> resource = this.$userResult;
        // On success the user is stored, and nothing else. The verification listener is
        // then launched on viewModelScope, and this body does not wait for it.
        if (resource instanceof Resource.Success) {
            copy$default = DataControlStateCopies.withUser((DataControlState) mutableStateFlow.getValue(), (User) ((Resource.Success) resource).getData());
            mutableStateFlow.setValue(copy$default);
            CoroutineScope viewModelScope = viewModel.getViewModelScope();
            // Runs on the IO dispatcher in viewModelScope, so it is cancelled with the view model
            // and may still be running after this body returns.
            BuildersKt.launch(viewModelScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> new ListenEmailVerificationJob(viewModel).listenVerificationEmailManual(continuation));
        } else if (resource instanceof Resource.Error) {
            // Read right before the write so the copy starts from the latest state.
            DataControlState value = (DataControlState) mutableStateFlow.getValue();
            String str = ((Resource.Error) resource).getMessage();
            // Two fields change: the stored user becomes null and the
            // message is set. A null message falls back to "Error".
            mutableStateFlow.setValue(DataControlStateCopies.withUserError(value, str == null ? "Error" : str));
        } else if (!(resource instanceof Resource.Loading)) {
            // Reached only for a subtype other than Success, Error and Loading; Loading itself
            // falls through with no state change.
            throw new kotlin.NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
