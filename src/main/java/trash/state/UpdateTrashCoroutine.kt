package trash.state

import kotlinx.coroutines.CoroutineScope

internal suspend fun TrashViewModel.UpdateTrashCoroutine(scope: CoroutineScope) {
	// await() suspends the caller until the update launched in scope completes.
	this.trashUseCase.launch(null, scope).await()
}
