package trash.state

import kotlinx.coroutines.CoroutineScope

internal suspend fun TrashViewModel.UpdateTrashCoroutine(scope: CoroutineScope) {
	// join() suspends the caller until the restore of the selected item, launched in scope, completes.
	this.trashUseCase(uiState.value.trashSingle!!, scope).join()
}
