package app.todo.viewmodel

import app.ui.ClickableHelper

/**
 * Forwards a status id to the page counter, with null as the third argument.
 */
internal fun TodoListViewModel.insertTodoStatusLambda(id: Int) {
    ClickableHelper.setPageCounter(
        id,
        pageCounter,
        null
    )
}
