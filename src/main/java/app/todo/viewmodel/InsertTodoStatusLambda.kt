/*
 * Copies status ids from image saving into the view model's pageCounter.
 */
package app.todo.viewmodel

internal fun TodoListViewModel.insertTodoStatusLambda(id: Int) {
    pageCounter.value = id
}
