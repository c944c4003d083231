package app.ai.chatlist

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icons.IconResource
import app.icons.LocalThemeColors
import app.ui.modifier.scaledPadding
import app.ui.modifier.scaledSize
import com.veldelix.focs.R
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel
import eventsystem.FocsEvent

/*
 * The chat list's selection bar (AnimatedVisibilityContent) and the taps it hands it.
 */

/**
 * The selection bar's row: close ([onCancel]), select all or none ([onShowcaseNextStep], tinted
 * while everything is selected), archive ([onArchiveClick]) and delete ([onDelete]).
 */
@Composable
fun DrawerItems(
    selectAllClickState: Boolean,
    onShowcaseNextStep: () -> Unit,
    onCancel: () -> Unit,
    onArchiveClick: () -> Unit,
    onDelete: () -> Unit
) {
    val colors = LocalThemeColors.current
    Row(
        Modifier.fillMaxWidth().background(colors.surface).statusBarsPadding().scaledPadding(horizontal = 15.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        BarIcon(IconResource.Close.resId, stringResource(R.string.close), colors.text, onCancel)
        Spacer(Modifier.weight(1f))
        BarIcon(IconResource.SelectAll.resId, stringResource(R.string.select_all), if (selectAllClickState) colors.accent else colors.text, onShowcaseNextStep)
        BarIcon(IconResource.Archive.resId, stringResource(R.string.archive), colors.text, onArchiveClick)
        BarIcon(IconResource.Trash.resId, stringResource(R.string.delete), colors.text, onDelete)
    }
}

@Composable
private fun BarIcon(resId: Int, description: String?, tint: Color, onClick: () -> Unit) {
    Icon(
        painterResource(resId), description,
        Modifier.scaledPadding(horizontal = 6.dp).scaledSize(24).clickable(onClick = onClick),
        tint = tint
    )
}

/** The bar's close tap ([kind] 1, and any other kind): leaves the selection mode. */
class ProjectDialogAction(
    private val kind: Int,
    private val viewModel: EventSystemViewModel,
    private val flag: MutableState<Boolean>,
    private val eventState: MutableState<EventSystemState>
) : () -> Unit {
    override fun invoke() = viewModel.onEvent(FocsEvent.CloseEventSignal)
}

/**
 * The bar's archive tap ([kind] 4): asks in the event dialog to archive the selected chats, once
 * one is selected. Any other kind closes the selection mode.
 */
class ArchiveActionLambda(private val viewModel: EventSystemViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() = when {
        kind != 4 -> viewModel.onEvent(FocsEvent.CloseEventSignal)
        viewModel.uiState.value.eventList.isNotEmpty() -> viewModel.onEvent(FocsEvent.OpenEventDialog(eventType = "ARCHIVE"))
        else -> Unit
    }
}

/**
 * The bar's delete tap ([kind] 2): asks in the event dialog to delete the selected chats, once one
 * is selected. Any other kind closes the selection mode.
 */
class EventAction(private val viewModel: EventSystemViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() = when {
        kind != 2 -> viewModel.onEvent(FocsEvent.CloseEventSignal)
        viewModel.uiState.value.eventList.isNotEmpty() -> viewModel.onEvent(FocsEvent.OpenEventDialog(eventType = "DELETE"))
        else -> Unit
    }
}
