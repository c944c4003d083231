package app.join

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class ListenAuthCollector(private val viewModel: JoinViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {

        // AuthStateUpdate runs on Main for each value. The next emission waits until it returns.
        withContext(Dispatchers.Main) {

            AuthStateUpdate(value, viewModel)()

        }
    }
}
