package app.blocker.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import app.blocker9.BlockerViewModel
import app.data.files.FileRecord
import app.blocker9.NBlockerState
import app.icons.ThemeColors
import app.notifications.saved.SavedNState
import com.veldelix.focs.R
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel
import eventpanel.SelectionBar
import model.notification.SaveNotificationModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The notification blocker screen's add button: opens the editor for a new notification blocker. */
internal fun lanreLixFab(
    showMenu: MutableState<Boolean>,
    colors: ThemeColors,
    scope: CoroutineScope,
    context: Context,
    isDarkMode: MutableState<Boolean>,
): @Composable () -> Unit = {
    FloatingActionButton(
        onClick = { ActionInvoker(0, showMenu, scope, context).invoke() },
        backgroundColor = colors.accent,
        contentColor = colors.onAccent,
    ) {
        Icon(painterResource(R.drawable.icon_plus), stringResource(R.string.blocker_add))
    }
}

/**
 * The tabs over the two pages: the notification blockers and the saved notifications. In selection
 * mode the selection bar sits over the tabs; its select all picks every listed item of the shown
 * page, or none when all are picked (SyncAction).
 */
internal fun lanreLixContent(
    colors: ThemeColors,
    density: Density,
    blockerViewModel: BlockerViewModel,
    eventState: State<EventSystemState>,
    pagerState: PagerState,
    blockerState: State<NBlockerState>,
    eventViewModel: EventSystemViewModel,
    savedState: State<SavedNState>,
    isDarkMode: MutableState<Boolean>,
    context: Context,
    tabs: List<String>,
    scope: CoroutineScope,
    blockers: Any?,
    savedNotifications: Any?,
): @Composable (PaddingValues) -> Unit = { paddingValues ->
    Column(Modifier.fillMaxSize().background(colors.background).padding(paddingValues)) {
        if (eventState.value.eventSignal) {
            @Suppress("UNCHECKED_CAST")
            val records = blockers as List<FileRecord>
            @Suppress("UNCHECKED_CAST")
            val saved = savedNotifications as List<SaveNotificationModel>
            val ids = if (pagerState.currentPage == 0) records.filter { !it.isDeleted }.map { it.rowId.toString() }
                else saved.map { it.notificationId.toString() }
            val selectAll = SyncAction(eventViewModel, pagerState, scope, eventState, records, saved)
            SelectionBar(eventState, ids, eventViewModel, canArchive = false, onSelectAll = { selectAll.invoke() })
        }
        TabRow(pagerState.currentPage, backgroundColor = colors.primary, contentColor = colors.text) {
            tabs.forEachIndexed { index, title ->
                Tab(
                    selected = pagerState.currentPage == index,
                    onClick = { scope.launch { pagerState.animateScrollToPage(index) } },
                    text = { Text(title) }
                )
            }
        }
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.weight(1f),
            pageContent = PagerHorizontalContent(blockerState, eventState, eventViewModel, blockerViewModel, savedState, isDarkMode)
        )
    }
}
