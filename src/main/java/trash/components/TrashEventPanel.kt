package trash.components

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
import app.ui.components.AppText
import app.ui.modifier.scaledPadding
import app.ui.modifier.scaledSize
import com.veldelix.focs.R
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel
import eventsystem.FocsEvent
import kotlinx.coroutines.CoroutineScope
import trash.item.TrashItem

/**
 * Bar of the trash selection mode: close, the number of selected items, select all or none of
 * [trashList], and restore or delete the selection (each asks first in the event dialog).
 */
@Composable
fun TrashEventPanel(
    eventState: State<EventSystemState>,
    scope: CoroutineScope,
    trashList: List<TrashItem>,
    eventSystemViewModel: EventSystemViewModel
) {
    val colors = LocalThemeColors.current
    val selected = eventState.value.eventList
    val ids = trashList.map { it.id }
    val allSelected = ids.isNotEmpty() && selected.containsAll(ids)
    Row(
        Modifier.fillMaxWidth().background(colors.surface).statusBarsPadding().scaledPadding(horizontal = 15.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        PanelIcon(IconResource.Close.resId, stringResource(R.string.close)) {
            eventSystemViewModel.onEvent(FocsEvent.CloseEventSignal)
        }
        AppText(selected.size.toString(), Modifier.weight(1f).scaledPadding(horizontal = 12.dp), 18, FontWeight.Bold, colors.text)
        PanelIcon(IconResource.SelectAll.resId, null) {
            eventSystemViewModel.onEvent(if (allSelected) FocsEvent.RemoveItemAll else FocsEvent.AddItemAll(ids))
        }
        if (selected.isNotEmpty()) {
            PanelIcon(IconResource.Restore.resId, stringResource(R.string.restore)) {
                eventSystemViewModel.onEvent(FocsEvent.OpenEventDialog(eventType = "RESTORE"))
            }
            PanelIcon(IconResource.Trash.resId, stringResource(R.string.delete)) {
                eventSystemViewModel.onEvent(FocsEvent.OpenEventDialog(eventType = "DELETE"))
            }
        }
    }
}

@Composable
private fun PanelIcon(resId: Int, description: String?, onClick: () -> Unit) {
    Icon(
        painterResource(resId), description,
        Modifier.scaledPadding(horizontal = 6.dp).scaledSize(24).clickable(onClick = onClick),
        tint = LocalThemeColors.current.text
    )
}
