package trash.components

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.icons.ThemeColors
import app.ui.components.AppText
import com.veldelix.focs.R
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel
import eventsystem.FocsEvent
import eventsystem.selectableCard
import kotlinx.coroutines.launch
import trash.item.TrashItem
import trash.state.TrashState
import trash.state.TrashViewModel

/** The filter tabs of the trash screen; the selected tab is drawn in the accent colour. */
@Composable
fun CategoryMenu(
    items: List<String>,
    selected: String,
    onSelect: (String) -> Unit,
    colors: ThemeColors,
    isDark: Boolean
) {
    LazyRow(
        modifier = Modifier.fillMaxWidth().padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        items(items) { label ->
            val isSelected = label == selected
            AppText(
                text = label,
                modifier = Modifier
                    .clip(RoundedCornerShape(16.dp))
                    .background(if (isSelected) colors.accent else colors.card)
                    .clickable { onSelect(label) }
                    .padding(horizontal = 14.dp, vertical = 6.dp),
                color = if (isSelected) colors.onAccent else if (isDark) colors.lightText else colors.darkText
            )
        }
    }
}

/** Shown when the trash holds nothing. */
@Composable
fun EmptyTrashContent(colors: ThemeColors) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AppText(text = stringResource(R.string.trash_is_empty), color = colors.textSecondary, textAlign = TextAlign.Center)
    }
}

/**
 * One trashed item. A tap picks it for the options sheet (or, while a selection is running, adds
 * or removes it); a long press starts a selection with this item.
 */
@Composable
fun TrashItemCard(
    item: TrashItem,
    trashState: State<TrashState>,
    menuOpen: MutableState<Boolean>,
    activity: Activity,
    viewModel: TrashViewModel,
    optionsSheet: ModalBottomSheetState,
    eventState: State<EventSystemState>,
    eventViewModel: EventSystemViewModel,
    isDark: Boolean
) {
    val colors = ThemeColors.current
    val scope = rememberCoroutineScope()
    Column(
        modifier = Modifier
            .padding(start = 17.dp, top = 10.dp)
            .selectableCard(item.id, eventState, eventViewModel, colors) {
                menuOpen.value = false
                viewModel.uiState.value = trashState.value.copy(trashSingle = item)
                scope.launch { optionsSheet.show() }
            }
    ) {
        AppText(
            // The item's own name; TrashItem.name is the project it belongs to (a project's category).
            text = listOf(item.project?.projectName, item.note?.notName, item.plan?.planName, item.files?.filesName, item.chat?.chatName)
                .firstOrNull { !it.isNullOrEmpty() } ?: activity.getString(R.string.unknown),
            fontSize = 16,
            fontWeight = FontWeight.Bold,
            color = if (isDark) colors.lightText else colors.darkText,
            maxLines = 2
        )
        AppText(text = listOfNotNull(item.type, item.name?.takeIf { it.isNotEmpty() }).joinToString(" · "), color = colors.textSecondary)
    }
}

/** The options sheet of the picked item: delete it for good or restore it, each through a dialog. */
@Composable
fun TrashSheetContent(
    trashState: State<TrashState>,
    optionsSheet: ModalBottomSheetState,
    eventViewModel: EventSystemViewModel
) {
    val colors = ThemeColors.current
    val scope = rememberCoroutineScope()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .background(colors.surface)
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceEvenly
    ) {
        listOf(R.string.delete to "DELETE", R.string.restore to "RESTORE").forEach { (label, type) ->
            AppText(
                text = stringResource(label),
                modifier = Modifier
                    .clip(RoundedCornerShape(12.dp))
                    .clickable {
                        val picked = trashState.value.trashSingle ?: return@clickable
                        eventViewModel.onEvent(FocsEvent.OpenEventDialog(eventType = type))
                        eventViewModel.onEvent(FocsEvent.AddItem(picked.id))
                        scope.launch { optionsSheet.hide() }
                    }
                    .padding(horizontal = 20.dp, vertical = 10.dp),
                color = colors.text
            )
        }
    }
}
