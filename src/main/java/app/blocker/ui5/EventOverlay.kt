package app.blocker.ui5

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.schedule.StoredSettings
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel
import kotlinx.coroutines.CoroutineScope
import eventpanel.SelectionBar

/**
 * Bar of the app blocker's selection mode: close, the number of selected blockers, select all or
 * none of [blockedApps] (keyed by sortIndex, as the delete dialog reads them), and delete the
 * selection after the event dialog asks.
 */
@Composable
fun EventOverlay(
    eventState: State<EventSystemState>,
    scope: CoroutineScope,
    blockedApps: List<StoredSettings>,
    viewModel: EventSystemViewModel
) = SelectionBar(eventState, blockedApps.map { it.sortIndex.toString() }, viewModel, canArchive = false)
