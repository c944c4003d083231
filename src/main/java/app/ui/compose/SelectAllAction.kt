package app.ui.compose

import androidx.compose.runtime.State
import app.blocker.ui.CompletionCallback
import com.veldelix.focs.feature_focs.domain.model.project.Project
import eventsystem.EventSystemViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The select-all tap of the project home's selection sheet: collects the ids of the shown
 * [options] (projects) in [scope], then selects them all, or clears the selection while
 * everything is selected (CompletionCallback's kind 0).
 */
@Suppress("UNCHECKED_CAST")
fun WalletActions(
    viewModel: EventSystemViewModel,
    scope: CoroutineScope,
    projectState: State<*>,
    uiState: State<*>,
    options: List<Any?>
): () -> Unit = {
    val ids = ArrayList<String>()
    scope.launch { options.forEach { if (it is Project) ids.add(it.id.toString()) } }
        .invokeOnCompletion(CompletionCallback(uiState, viewModel, ids, 0) as (Throwable?) -> Unit)
}
