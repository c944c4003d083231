package app.todo.ui5;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.runtime.MutableState;

import com.veldelix.focs.feature_focs.domain.model.todo.Todo;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.todo.todos.components.todo.TodoContentKt$TodoContent$reorderableLazyListState$1$1", f = "TodoContent.kt", l = {}, m = "invokeSuspend")
public final class TodoReorderContinuation extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    // Both items are set on a fresh copy inside invoke before invokeSuspend reads them; the
    // instance that invoke is called on is never changed.
    public LazyListItemInfo fromItem;
    public LazyListItemInfo toItem;
    public final MutableState<List<Todo>> todosState;
    public final MutableState<Integer> dragIndexState;

    public TodoReorderContinuation(MutableState<List<Todo>> todosState, MutableState<Integer> dragIndexState, Continuation<? super TodoReorderContinuation> continuation) {
        super(4, (Continuation) continuation);
        this.todosState = todosState;
        this.dragIndexState = dragIndexState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        CoroutineScope scope = (CoroutineScope) obj;
        LazyListItemInfo from = (LazyListItemInfo) obj2;
        LazyListItemInfo to = (LazyListItemInfo) obj3;
        Continuation continuation = (Continuation) obj4;
        // A new instance per call keeps the items of one move from leaking into another.
        TodoReorderContinuation copy = new TodoReorderContinuation(todosState, dragIndexState, continuation);
        copy.fromItem = from;
        copy.toItem = to;
        return copy.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        LazyListItemInfo from = this.fromItem;
        LazyListItemInfo to = this.toItem;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The move is done on a mutable copy, so the current state value stays untouched until
        // setValue publishes the new list.
        MutableState<List<Todo>> todos =this.todosState;
        // List indices are one less than the item indices
        List list = kotlin.collections.CollectionsKt.toMutableList(todos.getValue());
        // The remove runs before the insert. For example, moving from item index 1 to item index 3
        // removes entry 0 and inserts it at entry 2, so [A,B,C] becomes [B,C,A]. An item index of
        // 0 gives position -1, which throws IndexOutOfBoundsException.
        list.add(to.getIndex() - 1, list.remove(from.getIndex() - 1));
        todos.setValue(list);
        int i = to.getIndex() - 1;
        Integer integer = new Integer(i);
       dragIndexState.setValue(integer);
        return Unit.INSTANCE;
    }
}
