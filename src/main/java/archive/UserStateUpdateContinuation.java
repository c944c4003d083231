/*
 * Coroutine body that merges one Resource<User> into the view model's ArchiveState. Success stores
 * the user, Error clears the user and stores a message, and Loading leaves the state unchanged.
 * invoke builds a fresh copy through create and runs invokeSuspend once, and the body never
 * suspends.
 */
package archive;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;
import app.common.Resource;
import com.veldelix.focs.feature_focs.domain.model.user.User;
import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.additional_features.archive.viewmodels.ArchiveViewModel$getUser$1$1$1", f = "ArchiveViewModel.kt", l = {}, m = "invokeSuspend")
public final class UserStateUpdateContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Resource<User> $resource;
    public final ArchiveViewModel this$0;

    public UserStateUpdateContinuation(Resource<User> resource, ArchiveViewModel archiveViewModel, Continuation<? super UserStateUpdateContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.$resource = resource;
        this.this$0 = archiveViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UserStateUpdateContinuation(this.$resource, this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UserStateUpdateContinuation) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The current state is read when the update runs, so any fields changed since this
        // coroutine was built are kept.
        MutableState stateHolder = this.this$0.state;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown before the state is read or written.
        ResultKt.throwOnFailure(obj);
        Resource<User> resource = this.$resource;
        // The last argument of copy$default marks which fields keep their current value
        if (resource instanceof Resource.Success) {
            // The mask 251 clears only bit 2 (value 4), so only the third field, the user, takes
            // the passed value and all other fields stay as they are.
            stateHolder.setValue(ArchiveState.copy$default((ArchiveState) stateHolder.getValue(), null, null, (User) ((Resource.Success) resource).getData(), false, false, false, null, 251));
        } else if (resource instanceof Resource.Error) {
            String message = ((Resource.Error) resource).getMessage();
            // The mask 187 clears bits 2 and 6, so the user is set to null and the message is set.
            // A null error message is stored as "Error".
            stateHolder.setValue(ArchiveState.copy$default((ArchiveState) stateHolder.getValue(), null, null, null, false, false, false, message == null ? "Error" : message, 187));
        } else if (!(resource instanceof Resource.Loading)) {
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
