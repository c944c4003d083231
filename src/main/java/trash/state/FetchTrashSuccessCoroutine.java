/*
 * Coroutine body that stores a successful trash fetch in the TrashViewModel's uiState. invoke
 * builds a fresh copy through create and runs its invokeSuspend at once with Unit, which never
 * suspends. invokeSuspend reads the current TrashState, takes the list from the Resource.Success
 * result and writes back a copy with the list and two cleared positions.
 */
package trash.state;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import trash.item.TrashItem;

import app.common.Resource;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.additional_features.trash.viewmodels.TrashViewModel$fetchTrash$1$2$1", f = "TrashViewModel.kt", l = {}, m = "invokeSuspend")
public final class FetchTrashSuccessCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TrashViewModel viewModel;
    public final Resource<List<TrashItem>> result;

    // result is expected to be a Resource.Success; it is cast only when invokeSuspend runs.
    public FetchTrashSuccessCoroutine(TrashViewModel viewModel, Resource<List<TrashItem>> result, Continuation<? super FetchTrashSuccessCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.result = result;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The incoming value is ignored; the copy keeps viewModel and result and takes the new
        // continuation.
        return (Continuation<Unit>) (Continuation) new FetchTrashSuccessCoroutine(this.viewModel, this.result, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FetchTrashSuccessCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object resultValue) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failure; the Unit passed by invoke never is one.
        ResultKt.throwOnFailure(resultValue);
        MutableState uiState = this.viewModel.uiState;
        TrashState value = (TrashState) uiState.getValue();
        // A result that is not a Resource.Success makes this cast throw ClassCastException.
        List list = (List) ((Resource.Success) this.result).getData();
        // Null data becomes EmptyList, so this write never stores a null list. Mask 462 is
        // 0b111001110: bits 0, 4 and 5 are clear, so position 0 takes the list and positions 4 and
        // 5 become false, undoing the finish and error markers, while the rest keep their current
        // values.
        uiState.setValue(TrashState.copy$default(value, list == null ? EmptyList.INSTANCE : list, null, null, false, false, false, null, null, 462));
        return Unit.INSTANCE;
    }
}
