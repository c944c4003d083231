package archive

import kotlinx.coroutines.CoroutineScope

internal class UpdateArchiveContinuation(
    private val viewModel: ArchiveViewModel
) {
    suspend fun invokeSuspend(scope: CoroutineScope) {
        val result = viewModel.updateArchiveUseCase.updateArchive(
            null,
            scope
        )
        // Suspends until the archive update has finished, so this call returns only after that
        // result completes.
        result.await()
    }
}
