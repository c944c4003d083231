package app.blocker.ui5

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.icons.IconResource
import app.icons.LocalThemeColors
import app.schedule.StoredSettings
import app.ui.components.AppText
import app.ui.modifier.scaledPadding
import app.ui.modifier.scaledSize
import com.veldelix.focs.R
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel
import eventsystem.FocsEvent
import kotlinx.coroutines.CoroutineScope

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
) {
    val colors = LocalThemeColors.current
    val selected = eventState.value.eventList
    val ids = blockedApps.map { it.sortIndex.toString() }
    val allSelected = ids.isNotEmpty() && selected.containsAll(ids)
    Row(
        Modifier.fillMaxWidth().background(colors.surface).statusBarsPadding().scaledPadding(horizontal = 15.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        OverlayIcon(IconResource.Close.INSTANCE.resId, stringResource(R.string.close)) {
            viewModel.onEvent(FocsEvent.CloseEventSignal)
        }
        AppText(selected.size.toString(), Modifier.weight(1f).scaledPadding(horizontal = 12.dp), 18, FontWeight.Bold, colors.text)
        OverlayIcon(IconResource.SelectAll.INSTANCE.resId, null) {
            viewModel.onEvent(if (allSelected) FocsEvent.RemoveItemAll else FocsEvent.AddItemAll(ids))
        }
        if (selected.isNotEmpty()) {
            OverlayIcon(IconResource.Trash.INSTANCE.resId, stringResource(R.string.delete)) {
                viewModel.onEvent(FocsEvent.OpenEventDialog(eventType = "DELETE"))
            }
        }
    }
}

@Composable
private fun OverlayIcon(resId: Int, description: String?, onClick: () -> Unit) {
    Icon(
        painterResource(resId), description,
        Modifier.scaledPadding(horizontal = 6.dp).scaledSize(24).clickable(onClick = onClick),
        tint = LocalThemeColors.current.text
    )
}
