package app.todo.ui5;

import app.todo.viewmodel.TodoListViewModel;
import app.todo.viewmodel.TodoViewAction;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.todo.todos.components.todo.TodoContentKt$TodoContent$1$1", f = "TodoContent.kt", l = {}, m = "invokeSuspend")
public final class TodoDragStartCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TodoListViewModel todoHandler;

    public TodoDragStartCollector(TodoListViewModel todoListViewModel, Continuation<? super TodoDragStartCollector> continuation) {
        super(2, (Continuation) continuation);
        this.todoHandler = todoListViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The scope argument is ignored; only the continuation is passed to the new instance.
        return (Continuation<Unit>) (Continuation) new TodoDragStartCollector(this.todoHandler, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TodoDragStartCollector) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, this rethrows, so Refresh is never sent.
        ResultKt.throwOnFailure(obj);
        this.todoHandler.onEvent(TodoViewAction.Refresh.INSTANCE);
        return Unit.INSTANCE;
    }
}
