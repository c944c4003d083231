package app.todo.dao;

import com.veldelix.focs.feature_focs.domain.model.todo.Todo;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Each Object-returning method takes a continuation to resume, so what it returns may be the
 * coroutine suspension marker rather than the result.
 */
public interface ToDoRepository {
    Object insertTodo(Todo todo, Continuation<? super Long> continuation);

    Object deleteTodo(Todo todo, Continuation<? super Unit> continuation);

    Object deleteTodoById(String todoId, Continuation<? super Unit> continuation);

    Object updateTodo(Todo todo, Continuation<? super Unit> continuation);

    Object searchTodos(String query, Continuation<? super List<Todo>> continuation);

    Flow<List<Todo>> observeTodo(String todoId);

    Flow<List<Todo>> getAllTodos();

    Object getTodoCount(int count, Continuation<? super Todo> continuation);
}
