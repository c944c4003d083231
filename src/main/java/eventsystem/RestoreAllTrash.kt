package eventsystem

import app.crash.CrashShieldUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import trash.item.TrashItem

/**
 * Each item gets its own concurrent job, but only items whose key is in mp are restored. Empty
 * data or mp still reaches closeEventSignal.
 */
suspend fun CoroutineScope.restoreAllTrash(
    data: List<TrashItem>,
    viewModel: EventSystemViewModel,
    mp: List<String>
) {
    data.map {
        async {
            if (it.key in mp) {
                // The use case starts its own child job in this scope; wait for it to finish
                viewModel.fileUseCase.restoreAsync(
                    scope = this,
                    data = it,
                    startNumberBlock = {
                        CrashShieldUtils.dispatchInt(
                            viewModel.restoreCounter.value + it,
                            viewModel.restoreCounter,
                            null
                        )
                    },
                    updateNumberBlock = {
                        CrashShieldUtils.dispatchInt(
                            viewModel.pendingCounter.value + 1,
                            viewModel.pendingCounter,
                            null
                        )
                    }
                ).await()
                // This runs once per restored item, and only after that item's restore job has
                // finished.
                CrashShieldUtils.dispatchInt(
                    viewModel.errorCounter.value + 1,
                    viewModel.errorCounter,
                    null
                )
            }
        }
    }.awaitAll()
    // This is reached only after every item's job has completed without throwing.
    viewModel.closeEventSignal()
}
