/*
 * Resets the UI state's error, succes, loading, update signal and pending video or image fields.
 */
package app.todo.viewmodel

fun TodoListViewModel.clearMediaErrorState() {
    uiState.value = uiState.value.copy(
        error = "",
        succes = "",
        updateMediaTodoSignal = false,
        isLoading = false,
        addVideoTodoUri = null,
        addImageTodoUri = null,
        addVideoTodoUriString = "",

    )
}
