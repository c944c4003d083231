/*
 * Coroutine body that applies the outcome of a user lookup to the TrashViewModel's uiState. invoke
 * builds a fresh copy through create and runs its invokeSuspend immediately with Unit, which never
 * suspends. Success stores the user, Error clears the user and stores a message, and Loading
 * leaves the state untouched.
 */
package trash.state;

import androidx.compose.runtime.MutableState;

import com.veldelix.focs.feature_focs.domain.model.user.User;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.common.Resource;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.additional_features.trash.viewmodels.TrashViewModel$getUser$1$1$1", f = "TrashViewModel.kt", l = {}, m = "invokeSuspend")
public final class GetUserCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Resource<User> result;
    public final TrashViewModel viewModel;

    // Takes raw Resource and Continuation types, so the element type of result is not checked
    // here; the cast to User happens only on success.
    public GetUserCoroutine(TrashViewModel viewModel, Resource result, Continuation continuation) {
        super(2, continuation);
        this.result = result;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The incoming value is ignored; the copy keeps viewModel and result and takes the new
        // continuation.
        Resource<User> result = this.result;
        return (Continuation<Unit>) (Continuation) new GetUserCoroutine(this.viewModel, result, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((GetUserCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object resultValue) {
        MutableState uiState = this.viewModel.uiState;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failure; the Unit passed by invoke never is one.
        ResultKt.throwOnFailure(resultValue);
        Resource<User> result = this.result;
        if (result instanceof Resource.Success) {
            // Mask 507 is 0b111111011: only bit 2 is clear, so position 2, counting from 0,
            // becomes the user and everything else keeps its current value.
            uiState.setValue(TrashState.copy$default((TrashState) uiState.getValue(), null, null, (User) ((Resource.Success) result).getData(), false, false, false, null,
                    null, 507));
        } else if (result instanceof Resource.Error) {
            TrashState value = (TrashState) uiState.getValue();
            String message = ((Resource.Error) result).getMessage();
            // Mask 443 is 0b110111011: bits 2 and 6 are clear, so position 2 is set to null,
            // clearing any earlier user, and position 6 takes the message, or "Error" when the
            // message is null.
            uiState.setValue(TrashState.copy$default(value, null, null, null, false, false, false, message == null ? "Error" : message, null, 443));
        } else if (!(result instanceof Resource.Loading)) {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
