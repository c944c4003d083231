package app.ui.actions

import androidx.compose.runtime.State
import app.ui.screens.LaunchEffectTask
import com.veldelix.focs.feature_focs.domain.model.files.Files
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The select-all tap of the file manager's selection bar: LaunchEffectTask's kind 2 collects the
 * paths of [items] in [scope], then selects them all, or clears the selection while everything is
 * selected.
 */
class PanelClickListener(
    private val scope: CoroutineScope,
    private val items: List<Files>,
    private val state: State<EventSystemState>,
    private val viewModel: EventSystemViewModel
) : () -> Unit {
    override fun invoke() {
        LaunchEffectTask(scope, items, state, viewModel).invoke()
    }
}
