package app.ui.actions

import androidx.compose.runtime.State
import app.blocker.ui.CompletionCallback
import app.ui.items.FileUriCollector
import com.veldelix.focs.feature_focs.domain.model.files.Files
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The select-all tap of the file manager's selection bar: collects the paths of [items] in
 * [scope], then selects them all, or clears the selection while everything is selected (as
 * LaunchEffectTask's kind 2 does it).
 */
class PanelClickListener(
    private val scope: CoroutineScope,
    private val items: List<Files>,
    private val state: State<EventSystemState>,
    private val viewModel: EventSystemViewModel
) : () -> Unit {
    override fun invoke() {
        val paths = ArrayList<String>()
        @Suppress("UNCHECKED_CAST")
        scope.launch(block = FileUriCollector(items, paths, null) as suspend CoroutineScope.() -> Unit)
            .invokeOnCompletion(CompletionCallback(state, viewModel, paths, 1) as (Throwable?) -> Unit)
    }
}
