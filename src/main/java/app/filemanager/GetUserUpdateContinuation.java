/*
 * Coroutine body that copies the outcome of a user lookup into the FileManagerViewModel's state. A
 * Success stores the returned User, an Error stores its message, and Loading leaves the state
 * untouched. create and invoke rebuild the lambda around the same captured result and view model
 * and run it at once without suspending.
 */
package app.filemanager;

import androidx.compose.runtime.MutableState;

import com.veldelix.focs.feature_focs.domain.model.user.User;

import app.common.Resource;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.NoWhenBranchMatchedException;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.additional_features.file_manager.viewmodels.FileManagerViewModel$getUser$1$1$1", f = "FileManagerViewModel.kt", l = {}, m = "invokeSuspend")
public final class GetUserUpdateContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Resource<User> $userResult;
    public final FileManagerViewModel viewModel;

    public GetUserUpdateContinuation(Resource<User> resource, FileManagerViewModel fileManagerViewModel, Continuation<? super GetUserUpdateContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.$userResult = resource;
        this.viewModel = fileManagerViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new GetUserUpdateContinuation(this.$userResult, this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GetUserUpdateContinuation) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // This is read before throwOnFailure. Each branch below reads its current value and writes
        // back one new copy.
        MutableState state = this.viewModel.state;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Resource<User> resource = this.$userResult;
        // the last copy argument marks which fields keep their current value
        if (resource instanceof Resource.Success) {
            // The Success payload becomes the state's User. The other fields are kept from the
            // current value, as the mask selects.
            state.setValue(FileManagerState.copy((FileManagerState) state.getValue(), null, (User) ((Resource.Success) resource).getData(), false, null, false, null, 507));
        } else if (resource instanceof Resource.Error) {
            FileManagerState value = (FileManagerState) state.getValue();
            String message = ((Resource.Error) resource).getMessage();
            // A null error message is replaced by the literal "Error", so the stored message is
            // never null on this path. For example, an Error with a null message stores "Error".
            state.setValue(FileManagerState.copy(value, null, null, false, message == null ? "Error" : message, false, null, 475));
        } else if (!(resource instanceof Resource.Loading)) {
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
