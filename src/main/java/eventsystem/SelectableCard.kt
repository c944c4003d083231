package eventsystem

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.icons.ThemeColors

/**
 * The card of one item of a list with a selection: rounded, on the card colour, with an accent
 * border while [id] is selected. A tap adds or removes [id] while a selection runs, else calls
 * [onOpen]; a long press starts a selection with [id].
 */
@OptIn(ExperimentalFoundationApi::class)
fun Modifier.selectableCard(
    id: String,
    state: State<EventSystemState>,
    viewModel: EventSystemViewModel,
    colors: ThemeColors,
    onOpen: () -> Unit
): Modifier {
    val isSelected = state.value.eventSignal && state.value.eventList.contains(id)
    return fillMaxWidth()
        .clip(RoundedCornerShape(12.dp))
        .background(colors.card)
        .border(if (isSelected) 2.dp else 0.dp, if (isSelected) colors.accent else colors.card, RoundedCornerShape(12.dp))
        .combinedClickable(
            onClick = {
                if (state.value.eventSignal) {
                    if (isSelected) {
                        viewModel.onEvent(FocsEvent.RemoveItem(id))
                    } else {
                        viewModel.onEvent(FocsEvent.AddItem(id))
                    }
                } else {
                    onOpen()
                }
            },
            onLongClick = {
                if (!state.value.eventSignal) viewModel.onEvent(FocsEvent.OpenEventSignal)
                viewModel.onEvent(FocsEvent.AddItem(id))
            }
        )
        .padding(12.dp)
}
