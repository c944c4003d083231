package eventpanel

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
import com.veldelix.focs.feature_focs.domain.model.notes.Note
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel
import eventsystem.FocsEvent
import kotlinx.coroutines.CoroutineScope

/**
 * Bar of the notes selection mode: close, the number of selected notes, select all or none of
 * [notes], and archive or delete the selection (each asks first in the event dialog).
 */
@Composable
fun EventPanel(
    eventState: State<EventSystemState>,
    scope: CoroutineScope,
    notes: List<Note>,
    eventSystemViewModel: EventSystemViewModel
) = SelectionBar(eventState, notes.map { it.id.toString() }, eventSystemViewModel)

/**
 * Bar of a list's selection mode: close, the number of selected items, select all or none of
 * [ids], and (when [canArchive]) archive (or, with [unarchive], unarchive) or delete the selection (each asks
 * first in the event dialog). A screen whose select all works by its own rule passes it as [onSelectAll].
 */
@Composable
fun SelectionBar(
    eventState: State<EventSystemState>,
    ids: List<String>,
    eventSystemViewModel: EventSystemViewModel,
    canArchive: Boolean = true,
    unarchive: Boolean = false,
    onSelectAll: (() -> Unit)? = null
) {
    val colors = LocalThemeColors.current
    val selected = eventState.value.eventList
    val allSelected = ids.isNotEmpty() && selected.containsAll(ids)
    Row(
        Modifier.fillMaxWidth().background(colors.surface).statusBarsPadding().scaledPadding(horizontal = 15.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        PanelIcon(IconResource.Close.resId, stringResource(R.string.close)) {
            eventSystemViewModel.onEvent(FocsEvent.CloseEventSignal)
        }
        AppText(selected.size.toString(), Modifier.weight(1f).scaledPadding(horizontal = 12.dp), 18, FontWeight.Bold, colors.text)
        PanelIcon(IconResource.SelectAll.resId, stringResource(R.string.select_all)) {
            if (onSelectAll != null) onSelectAll()
            else eventSystemViewModel.onEvent(if (allSelected) FocsEvent.RemoveItemAll else FocsEvent.AddItemAll(ids))
        }
        if (selected.isNotEmpty()) {
            if (canArchive) {
                PanelIcon(
                    if (unarchive) IconResource.UnArchive.resId else IconResource.Archive.resId,
                    stringResource(if (unarchive) R.string.unarchive else R.string.archive)
                ) {
                    eventSystemViewModel.onEvent(FocsEvent.OpenEventDialog(eventType = if (unarchive) "UNARCHIVE" else "ARCHIVE"))
                }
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
