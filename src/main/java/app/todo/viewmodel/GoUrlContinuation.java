package app.todo.viewmodel;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.todo.todos.viewmodels.TodoListViewModel$goUrl$1", f = "TodoListViewModel.kt", l = {}, m = "invokeSuspend")
public final class GoUrlContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TodoListViewModel this$0;
    public final boolean $external;
    public final String $url;

    public GoUrlContinuation(TodoListViewModel viewModel, boolean external, String url, Continuation<? super GoUrlContinuation> continuation) {
        // Arity 2 matches Function2, which takes a scope and a completion.
        super(2, (Continuation) continuation);
        this.this$0 = viewModel;
        this.$external = external;
        this.$url = url;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        boolean external = this.$external;
        String url = this.$url;
        return (Continuation<Unit>) (Continuation) new GoUrlContinuation(this.this$0, external, url, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each invoke makes a fresh instance through create, so one instance can be started more
        // than once without sharing run state.
        return ((GoUrlContinuation) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the body was resumed with a failure result. With no suspension points, this
        // is the only check on its input.
        ResultKt.throwOnFailure(obj);
        MutableState uiState = this.this$0._uiState;
        // copy$default keeps the current field for each argument whose bit is set in the trailing
        // masks and uses the passed argument otherwise. The real values here are $external and
        // $url.
        uiState.setValue(TodoState.copy$default((TodoState) uiState.getValue(), null, null, null, null, null, null, null, null, null, null, null,
                false, false, null, false, false, null, false, null, false, false, 0, 0, false, false, false, false,
                false, false, false, false, false, false, 0, 0, false, false, false, false, false, false, false, false,
                false, false, null, false, false, false, false, false, false, null, null, null, null, null, false,
                false, false, null, false, null, false, false, 0.0F, this.$external, this.$url, null, null, null, false, false, false, false,
                false, false, null, false, null, null, null, null, false, false, false, null, null, null, false, null,
                null, null, null, false, false, null, -1, -1, -97, 63));
        return Unit.INSTANCE;
    }
}
