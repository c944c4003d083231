package app.todo.viewmodel

/**
 * Resets error, success, demo and current-recording fields; all other fields keep their values.
 */
fun TodoListViewModel.clearMediaErrorState() {
    uiState.value = uiState.value.copy(
        err = null,
        successMessage = "",
        isDemoFailure = false,
        showSuccess = false,
        currentVideoRecordingId = null,
        currentVideoRecordingName = null,
        demoErrorType = "",

    )
}
