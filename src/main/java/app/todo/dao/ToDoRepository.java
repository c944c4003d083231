package app.todo.dao;

import Ui.S_2;

import app.todo.InvokeAllContinuation;
import app.todo.InvokeContinuation;
import app.todo3.GetTodoIDContinuation;
import app.todo6.InsertTodoContinuation;

import com.veldelix.focs.feature_focs.domain.model.todo.Todo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Each Object-returning method takes a continuation to resume, so what it returns may be the
 * coroutine suspension marker rather than the result.
 */
public interface ToDoRepository {
    Object insertTodo(Todo todo, InsertTodoContinuation continuation);

    Object deleteTodo(Todo todo, DeleteTodoContinuation continuation);

    Object deleteTodoById(String todoId, InvokeAllContinuation continuation);

    Object updateTodo(Todo todo, InvokeContinuation continuation);

    Object searchTodos(String query, ContinuationImpl continuation);

    S_2 observeTodo(String todoId);

    S_2 getAllTodos();

    Object getTodoCount(int count, GetTodoIDContinuation continuation);
}
