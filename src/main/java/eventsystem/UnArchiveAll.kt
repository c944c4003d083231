package eventsystem

import app.crash.CrashShieldUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import model.snapshot.ItemSnapshot

suspend fun CoroutineScope.unArchiveAll(
    data: List<ItemSnapshot>,
    viewModel: EventSystemViewModel,
    mp: List<String>
) {
    // withContext suspends until the state is updated on Main. This means both animation flags are
    // set before any item job starts, and nothing here sets them back.
    withContext(Dispatchers.Main) {
        viewModel.uiState.value =
            viewModel.uiState.value.copy(deleteStatusAnimation = true, unArchiveAnimation = true)
    }
    data.map {
        async {
            // Items are matched on id, not key. Items not in mp complete at once without calling
            // the use case.
            if (it.id in mp) {
                // The use case starts its own child job in this scope; wait for it to finish
                viewModel.projectUseCase.unArchiveAsync(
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
                // This runs once per unarchived item, after its job has been awaited.
                CrashShieldUtils.dispatchInt(
                    viewModel.errorCounter.value + 1,
                    viewModel.errorCounter,
                    null
                )
            }
        }
    }.awaitAll()
    // This is reached only after all item jobs have completed without throwing.
    viewModel.closeEventSignal()
}
