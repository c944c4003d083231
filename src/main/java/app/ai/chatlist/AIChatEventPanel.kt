package app.ai.chatlist

import ai.chat.viewmodel.AIChatState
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
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel
import eventsystem.FocsEvent
import kotlinx.coroutines.CoroutineScope

/**
 * Bar of the chat list's selection mode: close, the number of selected chats, select all or none
 * of the shown [chats], and archive or delete the selection (each asks first in the event dialog).
 */
@Composable
fun AIChatEventPanel(
    eventSystemViewModel: EventSystemViewModel,
    scope: CoroutineScope,
    state: State<AIChatState>,
    eventState: State<EventSystemState>,
    chats: List<AIChat>
) {
    val colors = LocalThemeColors.current
    val selected = eventState.value.eventList
    val ids = chats.map { it.id.toString() }
    val allSelected = ids.isNotEmpty() && selected.containsAll(ids)
    Row(
        Modifier.fillMaxWidth().background(colors.surface).statusBarsPadding().scaledPadding(horizontal = 15.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        PanelIcon(IconResource.Close.INSTANCE.resId, stringResource(R.string.close)) {
            eventSystemViewModel.onEvent(FocsEvent.CloseEventSignal)
        }
        AppText(selected.size.toString(), Modifier.weight(1f).scaledPadding(horizontal = 12.dp), 18, FontWeight.Bold, colors.text)
        PanelIcon(IconResource.SelectAll.INSTANCE.resId, null) {
            eventSystemViewModel.onEvent(if (allSelected) FocsEvent.RemoveItemAll else FocsEvent.AddItemAll(ids))
        }
        if (selected.isNotEmpty()) {
            PanelIcon(IconResource.Archive.INSTANCE.resId, stringResource(R.string.archive)) {
                eventSystemViewModel.onEvent(FocsEvent.OpenEventDialog(eventType = "ARCHIVE"))
            }
            PanelIcon(IconResource.Trash.INSTANCE.resId, stringResource(R.string.delete)) {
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
