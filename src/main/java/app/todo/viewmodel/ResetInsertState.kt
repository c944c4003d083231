/*
 * After an insert, clears the loading flag, the selected image and video URIs, and the web-video
 * flag.
 */
package app.todo.viewmodel

internal fun TodoListViewModel.resetInsertState() {
    uiState.value = uiState.value.copy(
        isLoading = false,
        addImageTodoUriString = "",
        addImageTodoUri = null,
        addVideoTodoUriString = "",
        addVideoTodoUri = null,
        isWebVideoSelected = false
    )
}
