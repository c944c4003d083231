/*
 * Coroutine body that writes an error from a failed trash fetch into the TrashViewModel's uiState.
 * invoke builds a fresh copy through create and runs its invokeSuspend at once with Unit.
 * invokeSuspend never suspends: it reads the current TrashState and replaces it with a copy in
 * which three positions change. It shares the create/invoke shape of the success and finish
 * coroutines.
 */
package trash.state;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import trash.item.TrashItem;

import app.common.Resource;

import app.compose.animation.StringFormatter;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.additional_features.trash.viewmodels.TrashViewModel$fetchTrash$1$2$2", f = "TrashViewModel.kt", l = {}, m = "invokeSuspend")
public final class FetchTrashErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TrashViewModel viewModel;
    public final Resource<List<TrashItem>> result;

    // result is expected to be a Resource.Error; it is cast only when invokeSuspend runs.
    public FetchTrashErrorCoroutine(TrashViewModel viewModel, Resource<List<TrashItem>> result, Continuation<? super FetchTrashErrorCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.result = result;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The incoming value is ignored; the copy keeps the same viewModel and result and only
        // takes the new continuation.
        return (Continuation<Unit>) (Continuation) new FetchTrashErrorCoroutine(this.viewModel, this.result, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FetchTrashErrorCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object resultValue) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure; invoke passes Unit, which never
        // does.
        ResultKt.throwOnFailure(resultValue);
        MutableState uiState = this.viewModel.uiState;
        // Mask 399 is 0b110001111; by Kotlin's default-argument rule each set bit keeps the
        // current value at that position, so only positions 4, 5 and 6, counting from 0, change:
        // to false, true, and the text built from "Error " and the error message. A result that is
        // not a Resource.Error makes the cast throw ClassCastException.
        uiState.setValue(TrashState.copy$default((TrashState) uiState.getValue(), null, null, null, false, false, true,
                StringFormatter.concat("Error ", ((Resource.Error) this.result).getMessage()), null, 399));
        return Unit.INSTANCE;
    }
}
