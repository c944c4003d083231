/*
 * Coroutine body that records one TrashItem in the TrashViewModel's uiState. invoke builds a fresh
 * copy through create and runs its invokeSuspend at once with Unit, which never suspends.
 * invokeSuspend reads the current TrashState and writes back a copy in which only the position
 * holding the single item changes.
 */
package trash.state;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import trash.item.TrashItem;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.additional_features.trash.viewmodels.TrashViewModel$updateTrashSingle$1", f = "TrashViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpdateTrashSingleCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TrashViewModel viewModel;
    public final TrashItem trashItem;

    // trashItem is stored as given, so a null item ends up written into the state.
    public UpdateTrashSingleCoroutine(TrashViewModel viewModel, TrashItem trashItem, Continuation<? super UpdateTrashSingleCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.trashItem = trashItem;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The incoming value is ignored; the copy keeps viewModel and trashItem and takes the new
        // continuation.
        return (Continuation<Unit>) (Continuation) new UpdateTrashSingleCoroutine(this.viewModel, this.trashItem, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((UpdateTrashSingleCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object resultValue) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failure; the Unit passed by invoke never is one.
        ResultKt.throwOnFailure(resultValue);
        MutableState uiState = this.viewModel.uiState;
        // Mask 509 is 0b111111101: only bit 1 is clear, so position 1, counting from 0, becomes
        // trashItem and every other position keeps its current value, leaving the list, user and
        // status markers untouched.
        uiState.setValue(TrashState.copy$default((TrashState) uiState.getValue(), null, this.trashItem, null, false, false, false, null, null, 509));
        return Unit.INSTANCE;
    }
}
