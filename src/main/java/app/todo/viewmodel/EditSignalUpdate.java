package app.todo.viewmodel;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.todo.todos.viewmodels.TodoListViewModel$editSignal$1", f = "TodoListViewModel.kt", l = {}, m = "invokeSuspend")
public final class EditSignalUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TodoListViewModel viewModel;
    public final boolean signal;

    public EditSignalUpdate(TodoListViewModel viewModel, Continuation completion, boolean signal) {
        super(2, completion);
        this.viewModel = viewModel;
        this.signal = signal;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new EditSignalUpdate(viewModel, completion, signal);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EditSignalUpdate) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stops on a failed resumption before any state is read or written.
        ResultKt.throwOnFailure(obj);
        MutableState uiState = viewModel.uiState;
        // copy$default starts from the current value, so the other fields carry over. The
        // surrounding nulls and falses are only placeholders, and the trailing masks govern which
        // positions are applied, as in Kotlin's copy$default convention.
        uiState.setValue(TodoState.copy$default((TodoState) uiState.getValue(), null, null, null, null, null, null, null, null, null, null, null,
                false, false, null, false, false, null, false, null, false, false, 0, 0, false, false, false, false,
                false, false, false, false, false, false, 0, 0, false, false, false, false, false, false, false, false,
                false, false, null, false, false, false, false, false, false, null, null, null, null, null, false,
                false, false, null, false, null, false, false, 0.0F, false, null, null, null, null, false, false, signal,
                false, false, false, null, false, null, null, null, null, false, false, false, null, null, null, false,
                null, null, null, null, false, false, null, -1, -1, -8193, 63));
        // Completes with Unit straight away; a single state write is the whole effect.
        return Unit.INSTANCE;
    }
}
