package app.blocker.ui5

import android.content.Intent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.blocker.viewmodel2.GBlockerViewModel
import app.schedule.StoredSettings
import app.ui.modifier.adaptiveHeight
import app.ui.modifier.adaptivePadding
import blocker.service.BlockRow
import com.veldelix.focs.feature_focs.data.service.blocker_service.ForegroundService
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel

/**
 * The blocked app list: a leading slot under the pinned info card, one [BlockRow] per app keyed by
 * its id (the last row gets the larger padding), and a trailing spacer.
 */
fun LazyListScope.blockedAppItems(
    blockedApps: List<StoredSettings>,
    eventState: State<EventSystemState>,
    viewModel: EventSystemViewModel,
    blockerViewModel: GBlockerViewModel,
    service: ForegroundService,
    intent: Intent,
    actionState: MutableState<Boolean>,
) {
    item { Spacer(Modifier.adaptiveHeight(50.dp)) }
    itemsIndexed(blockedApps, key = { index, app -> app.sortIndex ?: index }) { index, app ->
        val spacing = if (blockedApps.size - 1 == index) 100f else 2f
        Box(Modifier.animateItem().adaptivePadding(0f, spacing, 0f, 0f, 0f, 0f)) {
            BlockRow(app, eventState, viewModel, actionState.value, blockerViewModel, service, intent)
        }
    }
    item(key = "spacer1") { Spacer(Modifier.adaptiveHeight(20.dp)) }
}
