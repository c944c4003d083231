/*
 * Coroutine body that marks a trash fetch as finished by updating the TrashViewModel's uiState
 * once. invoke builds a fresh copy through create and runs its invokeSuspend immediately with
 * Unit, which never suspends. Unlike the success and error coroutines it carries no result and
 * changes a single position of TrashState.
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

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.additional_features.trash.viewmodels.TrashViewModel$fetchTrash$1$2$3", f = "TrashViewModel.kt", l = {}, m = "invokeSuspend")
public final class FetchTrashFinishCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TrashViewModel viewModel;

    public FetchTrashFinishCoroutine(TrashViewModel viewModel, Continuation<? super FetchTrashFinishCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The incoming value is ignored; only the continuation differs in the new copy.
        return (Continuation<Unit>) (Continuation) new FetchTrashFinishCoroutine(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FetchTrashFinishCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object resultValue) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failure; the Unit passed by invoke never is one.
        ResultKt.throwOnFailure(resultValue);
        MutableState uiState = this.viewModel.uiState;
        // Mask 495 is 0b111101111: bit 4 alone is clear, so only position 4, counting from 0, is
        // applied and set to true, while every other argument here is ignored and keeps its
        // current value. Success sets this same position to false and the error coroutine sets
        // position 5 to true.
        uiState.setValue(TrashState.copy$default((TrashState) uiState.getValue(), null, null, null, false, true, false, null, null, 495));
        return Unit.INSTANCE;
    }
}
