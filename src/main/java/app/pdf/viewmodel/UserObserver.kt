/*
 * Reads the current network flag on the main dispatcher and, only when that flag is true, collects
 * the user flow from the repository. Each emitted Resource is handed to GetUserCoroutine on the
 * main dispatcher.
 */
package app.pdf.viewmodel

import app.common.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class UserObserver(private val viewModel: PDFViewModel) {
    suspend operator fun invoke() {
        val networkStatus = withContext(Dispatchers.Main) {
            NetworkStatusLoader(viewModel).run()
        }

        // When the flag is false, nothing is collected and invoke returns at once.
        if (networkStatus) viewModel.pdfRepository.userRepository.getUser().collect(UserEmitter(viewModel))

    }

    class NetworkStatusLoader(private val viewModel: PDFViewModel) {
        fun run(): Boolean {
            return viewModel.uiState.value.networkStatus
        }
    }

    class UserEmitter(private val viewModel: PDFViewModel) : FlowCollector<Resource<*>> {
        override suspend fun emit(value: Resource<*>) {
            // GetUserCoroutine is called as a suspend lambda with this scope as its receiver, and
            // its result is discarded.
            withContext(Dispatchers.Main) { (GetUserCoroutine(viewModel, value, null) as suspend CoroutineScope.() -> Any?)(this) }
        }
    }
}
