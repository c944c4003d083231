package app.todo.viewmodel;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.todo.todos.viewmodels.TodoListViewModel$updateTime$1", f = "TodoListViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpdateTimeContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TodoListViewModel viewModel;
    public final String time;

    public UpdateTimeContinuation(TodoListViewModel viewModel, String time, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.time = time;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new UpdateTimeContinuation(viewModel, time, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateTimeContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resumption before any state is touched.
        ResultKt.throwOnFailure(obj);
        MutableState uiState = viewModel.uiState;
        // The time must be non-null, because its length() is read below.
        String time = this.time;
        // The boolean beside the time is true when either the new time or the stored date is
        // non-empty. Example: time "" with date "2024-01-01" gives true, and both empty gives
        // false. Other fields carry over according to the trailing masks, as in Kotlin's
        // copy$default convention.
        uiState.setValue(TodoState.copy$default((TodoState) uiState.getValue(), null, null, null, null, null, null, null, null, null, null, null, false, false, null,
                false, false, null, false, null, false, false, 0, 0, false, false, false, false, false, false, false,
                false, false, false, 0, 0, false, false, false, false, false, false, false, false, false, false, null,
                false, false, false, false, false, false, null, null, null, time, null, false,
                (time.length() > 0) || ((TodoState) uiState.getValue()).getDate().length() > 0, false, null, false, null, false, false, 0.0F,
                false, null, null, null, null, false, false, false, false, false, false, null, false, null, null, null,
                null, false, false, false, null, null, null, false, null, null, null, null, false, false, null, -1,
                -553648129, -1, 63));
        // Returns Unit; the update never suspends.
        return Unit.INSTANCE;
    }
}
