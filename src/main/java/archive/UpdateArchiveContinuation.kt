/*
 * Runs the view model's archive use case for one item snapshot in the caller's scope and suspends
 * until the returned result completes.
 */
package archive

import kotlinx.coroutines.CoroutineScope
import model.snapshot.ItemSnapshot

internal class UpdateArchiveContinuation(
    private val viewModel: ArchiveViewModel,
    private val request: ItemSnapshot
) {
    suspend fun invokeSuspend(scope: CoroutineScope) {
        val result = viewModel.updateArchiveUseCase.updateArchive(
            request,
            scope
        )
        result.await()
    }
}
