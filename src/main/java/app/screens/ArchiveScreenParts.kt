package app.screens

import android.app.Activity
import eventpanel.SelectionBar
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.callbacks2.ActionRunner
import app.icons.IconResource
import app.icons.LocalThemeColors
import app.icons.ThemeColors
import app.ui.components.AppText
import app.ui.modifier.scaledPadding
import app.ui.modifier.scaledSize
import archive.ArchiveState
import archive.ArchiveViewModel
import com.veldelix.focs.R
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel
import eventsystem.FocsEvent
import eventsystem.selectableCard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import model.snapshot.ItemSnapshot
import trash.components.CategoryMenu

/** Newest archived items first. */
class ArchiveItemComparator : Comparator<ItemSnapshot> {
    override fun compare(a: ItemSnapshot, b: ItemSnapshot): Int = b.createdAt.compareTo(a.createdAt)
}

/** The filter tabs of the archive; picking one sets the filter label. */
@Composable
fun ColumnForFilter(
    categoryList: List<String>,
    filter: MutableState<String>,
    colors: ThemeColors,
    isDark: MutableState<Boolean>
) = CategoryMenu(categoryList, filter.value, { filter.value = it }, colors, isDark.value)

/** Shown when the archive holds nothing. */
@Composable
fun ColumnForAnimatedEmptyContent(colors: ThemeColors) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AppText(text = stringResource(R.string.archive_is_empty), color = colors.textSecondary, textAlign = TextAlign.Center)
    }
}

/**
 * One archived item, named the way ActionRunner's kind 3 names a snapshot. A tap picks it for the
 * options sheet (or, while a selection runs, adds or removes it); a long press starts a selection.
 */
@Composable
fun ArchiveItemCard(
    item: ItemSnapshot,
    archiveState: MutableState<ArchiveState>,
    filterOpen: MutableState<Boolean>,
    activity: Activity,
    viewModel: ArchiveViewModel,
    optionsSheet: ModalBottomSheetState,
    eventState: State<EventSystemState>,
    eventViewModel: EventSystemViewModel,
    isDark: MutableState<Boolean>
) {
    val colors = LocalThemeColors.current
    val scope = rememberCoroutineScope()
    val name = (ActionRunner(item, 3).invoke() as String).ifEmpty { item.aiChat?.chatName.orEmpty() }
    Column(
        modifier = Modifier
            .padding(start = 17.dp, top = 10.dp)
            .selectableCard(item.id, eventState, eventViewModel, colors) {
                filterOpen.value = false
                viewModel.state.value = archiveState.value.copy(archiveSingle = item)
                scope.launch { optionsSheet.show() }
            }
    ) {
        AppText(
            text = name.ifEmpty { activity.getString(R.string.unknown) },
            fontSize = 16,
            fontWeight = FontWeight.Bold,
            color = if (isDark.value) colors.lightText else colors.darkText,
            maxLines = 2
        )
        AppText(text = item.tag.orEmpty(), color = colors.textSecondary)
    }
}

/**
 * Bar of the archive selection mode: close, the number of selected items, select all or none of
 * [archiveList], and unarchive or delete the selection (each asks first in the event dialog).
 */
@Composable
fun EventSignalContent(
    eventSystemViewModel: EventSystemViewModel,
    scope: CoroutineScope,
    eventState: State<EventSystemState>,
    archiveList: List<ItemSnapshot>
) = SelectionBar(eventState, archiveList.map { it.id }, eventSystemViewModel, unarchive = true)

/** The options sheet of the picked item: delete it or unarchive it, each through its dialog. */
@Composable
fun BottomSheetContent(
    archiveState: State<ArchiveState>,
    optionsSheet: ModalBottomSheetState,
    eventViewModel: EventSystemViewModel
) {
    val colors = LocalThemeColors.current
    val scope = rememberCoroutineScope()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .background(colors.surface)
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceEvenly
    ) {
        listOf(R.string.delete to "DELETE", R.string.unarchive to "UNARCHIVE").forEach { (label, type) ->
            AppText(
                text = stringResource(label),
                modifier = Modifier
                    .clip(RoundedCornerShape(12.dp))
                    .clickable {
                        val picked = archiveState.value.archiveSingle ?: return@clickable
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
